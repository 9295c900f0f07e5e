package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 人员列表: reply whose ResultValue is the staff.
 */
public class StaffInfoResult extends BaseResponse<List<StaffInfo>> {
}
