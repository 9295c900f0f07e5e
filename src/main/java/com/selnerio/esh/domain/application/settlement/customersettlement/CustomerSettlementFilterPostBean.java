/*
 * Collects the customer settlement filter a user picks: lists of customer, product and category
 * strings and a start and end date, each set and read through plain accessors.
 */
package com.selnerio.esh.domain.application.settlement.customersettlement;

import java.util.List;

/**
 * CustomerSettlementFilterPostBean：接口返回的数据
 */
public class CustomerSettlementFilterPostBean {

    /**
     * The setters store the caller's list itself, so later changes to that list show up here too.
     */
    private List<String> Customerlist;
    private List<String> Prolist;
    private List<String> Categorylist;
    /**
     * Dates are kept as text in whatever form the caller gives, with no parsing or check.
     */
    private String Startdate;
    private String Enddate;

    public List<String> getCustomerlist() {
        return Customerlist;
    }

    public void setCustomerlist(List<String> customerlist) {
        Customerlist = customerlist;
    }

    public List<String> getProlist() {
        return Prolist;
    }

    public void setProlist(List<String> prolist) {
        Prolist = prolist;
    }

    public List<String> getCategorylist() {
        return Categorylist;
    }

    public void setCategorylist(List<String> categorylist) {
        Categorylist = categorylist;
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
