/*
 * Collects the booking list filter: customer, category and product ids, a product category id,
 * states, channels and a date range. Every field has a getter but only some have setters, which
 * limits what a caller can fill through methods.
 */
package com.selnerio.esh.domain.application.customerservice.servicebooking;

import java.util.List;

/**
 * CallCenterBookingFilterPostBean：接口返回的数据
 */
public class CallCenterBookingFilterPostBean {

    private List<String> Customerids;
    private List<String> Categoryids;
    /**
     * Procategoryid and Productids have getters but no setters, so they stay null unless set by
     * field access from outside the class.
     */
    private String Procategoryid;
    private List<String> Productids;
    private List<String> State;
    private List<String> Channel;
    private String Startdate;
    private String Enddate;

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

    public String getStartdate() {
        return Startdate;
    }

    public String getEnddate() {
        return Enddate;
    }

    /**
     * The setters keep the list references they are given, without copying them or checking for
     * duplicates.
     */
    public void setCustomerids(List<String> customerids) {
        Customerids = customerids;
    }

    public void setCategoryids(List<String> categoryids) {
        Categoryids = categoryids;
    }

    public void setState(List<String> state) {
        State = state;
    }

    public void setChannel(List<String> channel) {
        Channel = channel;
    }

    public void setStartdate(String startdate) {
        Startdate = startdate;
    }

    public void setEnddate(String enddate) {
        Enddate = enddate;
    }
}
