/*
 * Wraps the list of StaffTrackInfo entries from a reply; the list stays null if the reply has no
 * ResultValue.
 */
package com.selnerio.esh.domain.application.office.stafftrack;

import com.selnerio.esh.domain.application.office.stafftrack.StaffTrackInfo;
import java.util.List;

/**
 * StaffTrackInfoResult：接口返回的数据
 */
public class StaffTrackInfoResult {

    private List<StaffTrackInfo> ResultValue;

    public List<StaffTrackInfo> getResultValue() {
        return ResultValue;
    }
}
