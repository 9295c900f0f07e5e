/*
 * Collects the network settlement filter a user picks: lists of service space, network and state
 * strings, and a start and end date as text, each with a getter and setter.
 */
package com.selnerio.esh.domain.application.settlement.netsettlementform;

import java.util.List;

/**
 * NetSettlementFormFilterPostBean：接口返回的数据
 */
public class NetSettlementFormFilterPostBean {

    /**
     * The setters keep the caller's list object rather than a copy, so later edits to that list
     * change this filter too.
     */
    private List<String> Servicespacelist;
    private List<String> Networklist;
    private List<String> Statelist;
    /**
     * The dates are stored as given, with no parsing or check.
     */
    private String Startdate;
    private String Enddate;

    public List<String> getServicespacelist() {
        return Servicespacelist;
    }

    public void setServicespacelist(List<String> servicespacelist) {
        Servicespacelist = servicespacelist;
    }

    public List<String> getNetworklist() {
        return Networklist;
    }

    public void setNetworklist(List<String> networklist) {
        Networklist = networklist;
    }

    public List<String> getStatelist() {
        return Statelist;
    }

    public void setStatelist(List<String> statelist) {
        Statelist = statelist;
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
