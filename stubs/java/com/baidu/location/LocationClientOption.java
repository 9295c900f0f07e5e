/*
 * Stand-in for Baidu location's LocationClientOption (com.baidu.location), not the real library, which no registry serves.
 * Options of a location request; the stand-in's position comes from a setting, so they change nothing.
 */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setAddrType(String addrType) {
    }

    public void setPriority(int priority) {
    }

    public void disableCache(boolean disable) {
    }
}
