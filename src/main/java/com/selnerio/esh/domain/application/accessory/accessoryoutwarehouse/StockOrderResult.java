package com.selnerio.esh.domain.application.accessory.accessoryoutwarehouse;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.common.StockOrder;

/**
 * 领料单详情
 */
public class StockOrderResult extends BaseResponse<StockOrder> {
}
