package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;
import java.util.List;

/**
 * 工单列表: reply whose ResultValue is one page of work orders.
 */
public class SpaceWorkOrderList extends BaseResponse<List<WorkOrderItemDetail>> {
}
