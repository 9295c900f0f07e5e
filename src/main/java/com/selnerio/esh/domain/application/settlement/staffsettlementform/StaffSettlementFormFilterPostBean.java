/*
 * Collects a staff settlement filter as a list of staff strings and a start and end date, each
 * kept exactly as its setter receives it.
 */
package com.selnerio.esh.domain.application.settlement.staffsettlementform;

import java.util.List;

/**
 * 员工结算单筛选条件：员工和结算时间（提交时转成 JSON 的 condition）
 */
public class StaffSettlementFormFilterPostBean {

    private List<String> Stafflist;
    private String Startdate;
    private String Enddate;

    public List<String> getStafflist() {
        return Stafflist;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setStafflist(List<String> stafflist) {
        Stafflist = stafflist;
    }

    public String getStartdate() {
        return Startdate;
    }

    public void setStartdate(String startdate) {
        Startdate = startdate;
    }

    public String getEnddate() {
        return Enddate;
    }

    public void setEnddate(String enddate) {
        Enddate = enddate;
    }
}
