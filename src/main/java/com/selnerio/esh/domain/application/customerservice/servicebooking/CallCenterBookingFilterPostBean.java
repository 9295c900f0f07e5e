package com.selnerio.esh.domain.application.customerservice.servicebooking;

import java.util.List;

/**
 * CallCenterBookingFilterPostBean：接口返回的数据
 */
public class CallCenterBookingFilterPostBean {

    private List<String> Customerids;
    private List<String> Categoryids;
    private String Procategoryid;
    private List<String> Productids;
    private List<String> State;
    private List<String> Channel;
    private boolean Startdate;
    private boolean Enddate;

    public List<String> getCustomerids() {
        return Customerids;
    }

    public List<String> getCategoryids() {
        return Categoryids;
    }

    public String getProcategoryid() {
        return Procategoryid;
    }

    public List<String> getProductids() {
        return Productids;
    }

    public List<String> getState() {
        return State;
    }

    public List<String> getChannel() {
        return Channel;
    }

    public boolean getStartdate() {
        return Startdate;
    }

    public boolean getEnddate() {
        return Enddate;
    }
}
