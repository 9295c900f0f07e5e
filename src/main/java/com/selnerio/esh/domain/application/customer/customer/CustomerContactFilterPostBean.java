package com.selnerio.esh.domain.application.customer.customer;

import java.util.List;

/**
 * 联系人筛选条件: what the contact filter popup sends as the condition; a second instance holds the
 * chosen names for the labels.
 */
public class CustomerContactFilterPostBean {

    private List<String> customerlist;
    private String area;
    private String startdate;
    private String enddate;

    public List<String> getCustomerlist() {
        return customerlist;
    }

    public void setCustomerlist(List<String> customerlist) {
        this.customerlist = customerlist;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }
}
