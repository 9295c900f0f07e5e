package com.selnerio.esh.domain.common;

/**
 * 标签页: a tab title with the count shown on it, or whether the tab shows its red dot.
 */
public class StaffNum {

    private int StaffNum;
    private String TitleName;
    private boolean isShow;

    public int getStaffNum() {
        return StaffNum;
    }

    public void setStaffNum(int staffNum) {
        StaffNum = staffNum;
    }

    public String getTitleName() {
        return TitleName;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public StaffNum(int staffNum, String titleName) {
        this(staffNum, titleName, false);
    }

    public StaffNum(int staffNum, String titleName, boolean show) {
        this.StaffNum = staffNum;
        this.TitleName = titleName;
        this.isShow = show;
    }

    public StaffNum(String titleName, boolean show) {
        this(0, titleName, show);
    }
}
