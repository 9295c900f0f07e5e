package com.selnerio.esh.domain.application.customerservice.customeremail;

import java.util.List;

/**
 * CallCenterEamilFilterPostBean：接口返回的数据
 */
public class CallCenterEamilFilterPostBean {

    private List<String> Customerids;
    private List<String> State;
    private boolean Startdate;
    private boolean Enddate;

    public List<String> getCustomerids() {
        return Customerids;
    }

    public List<String> getState() {
        return State;
    }

    public boolean getStartdate() {
        return Startdate;
    }

    public boolean getEnddate() {
        return Enddate;
    }
}
