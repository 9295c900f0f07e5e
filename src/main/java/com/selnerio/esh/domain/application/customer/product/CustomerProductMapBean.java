package com.selnerio.esh.domain.application.customer.product;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * Reply of getNearCustomerProducts: the product files near a position.
 */
public class CustomerProductMapBean extends BaseResponse<List<ProductInfo>> {

}
