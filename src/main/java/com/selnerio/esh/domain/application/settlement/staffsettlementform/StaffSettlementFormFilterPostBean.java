package com.selnerio.esh.domain.application.settlement.staffsettlementform;

/**
 * StaffSettlementFormFilterPostBean：接口返回的数据
 */
public class StaffSettlementFormFilterPostBean {

    private String Stafflist;
    private String Startdate;
    private String Enddate;

    public String getStafflist() {
        return Stafflist;
    }

    public String getStartdate() {
        return Startdate;
    }

    public String getEnddate() {
        return Enddate;
    }
}
