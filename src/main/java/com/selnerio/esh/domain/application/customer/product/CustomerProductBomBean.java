package com.selnerio.esh.domain.application.customer.product;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import java.util.List;

/**
 * Reply of getCustomerProductBoms: the accessories of a device's BOM.
 */
public class CustomerProductBomBean extends BaseResponse<List<AccessoryItemDetail>> {

}
