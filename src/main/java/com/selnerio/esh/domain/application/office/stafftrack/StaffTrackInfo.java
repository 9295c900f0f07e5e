package com.selnerio.esh.domain.application.office.stafftrack;

/**
 * StaffTrackInfo：接口返回的数据
 */
public class StaffTrackInfo {

    private boolean NeedLocation;

    public boolean isNeedLocation() {
        return NeedLocation;
    }
}
