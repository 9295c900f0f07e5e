package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 配件搜索结果: reply whose ResultValue is the matching accessories.
 */
public class AccessorySearchBean extends BaseResponse<List<AccessoryItemDetail>> {
}
