package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 配件列表: reply whose ResultValue is the accessories.
 */
public class AccessoryResult extends BaseResponse<List<AccessoryItemDetail>> {
}
