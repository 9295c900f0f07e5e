package com.selnerio.esh.domain.application.customer.product;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class CustomerProductBomBean extends BaseResponse<List<AccessoryItemDetail>> {

}
