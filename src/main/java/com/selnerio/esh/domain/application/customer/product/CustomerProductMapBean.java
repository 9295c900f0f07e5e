package com.selnerio.esh.domain.application.customer.product;

import com.selnerio.esh.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class CustomerProductMapBean extends BaseResponse<List<ProductInfo>> {

}
