/*
 * Holds a date range and a list of network strings as plain text and a list reference; nothing
 * checks that startdate precedes enddate, that the dates parse, or that the list is non-null or
 * non-empty.
 */
package com.selnerio.esh.domain.application.settlement.netsettlementform;

import java.util.List;

public class NetSettlementFormOverFilterPostBean {
    private String startdate;
    private String enddate;
    private List<String> networklist;

    public String getEnddate() {
        return enddate;
    }

    public List<String> getNetworklist() {
        return networklist;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setNetworklist(List<String> networklist) {
        this.networklist = networklist;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
