/*
 * Describes one staff member from a position reply, with phone, last coordinates as text and
 * whether location is required, and derives online status from those.
 */
package com.selnerio.esh.domain.application.office.staffposition;

import android.text.TextUtils;

/**
 * StaffPositionInfo：人员定位接口返回的一个服务人员，带最后上传的位置（LastLat / LastLng）
 */
public class StaffPositionInfo {
    private String ID;
    private String Name;
    private String Telephone;
    private String LastLat;
    private String LastLng;
    private boolean NeedLocation;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getLastLat() {
        return LastLat;
    }

    public String getLastLng() {
        return LastLng;
    }

    public boolean isNeedLocation() {
        return NeedLocation;
    }

    /** 需要定位并且上传过位置的人员为在线 */
    public boolean isOnline() {
        // TextUtils.isEmpty counts both null and "" as empty, so NeedLocation true with LastLat
        // "31.2" and LastLng null gives false.
        return NeedLocation && !TextUtils.isEmpty(LastLat) && !TextUtils.isEmpty(LastLng);
    }
}
