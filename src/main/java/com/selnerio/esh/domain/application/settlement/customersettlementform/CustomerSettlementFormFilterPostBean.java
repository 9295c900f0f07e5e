/*
 * Carries a date range, held as two strings, and five lists of string values, all stored and
 * returned without checks. Each list lines up by name with one of the option lists in
 * CustomerSettlementFormFilterBean.ResultValueBean; for example, servicestafflist lines up with
 * ServiceStaffID.
 */
package com.selnerio.esh.domain.application.settlement.customersettlementform;

import java.util.List;

public class CustomerSettlementFormFilterPostBean {

    /**
     * Every field name here is lower case, unlike the response beans, and any name-based mapping
     * of this object sees exactly these spellings.
     */
    private List<String> categorylist;
    /**
     * startdate and enddate are plain strings. Nothing checks their format or that startdate comes
     * before enddate, and either may be null.
     */
    private String enddate;
    private List<String> guaranteedstate;
    private List<String> servicestafflist;
    private String startdate;
    private List<String> statementstates;
    private List<String> statementtypes;

    public List<String> getCategorylist() {
        return categorylist;
    }

    public String getEnddate() {
        return enddate;
    }

    public List<String> getGuaranteedstate() {
        return guaranteedstate;
    }

    public List<String> getServicestafflist() {
        return servicestafflist;
    }

    public String getStartdate() {
        return startdate;
    }

    public List<String> getStatementstates() {
        return statementstates;
    }

    public List<String> getStatementtypes() {
        return statementtypes;
    }

    public void setCategorylist(List<String> categorylist) {
        this.categorylist = categorylist;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setGuaranteedstate(List<String> guaranteedstate) {
        this.guaranteedstate = guaranteedstate;
    }

    public void setServicestafflist(List<String> servicestafflist) {
        this.servicestafflist = servicestafflist;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatementstates(List<String> statementstates) {
        this.statementstates = statementstates;
    }

    public void setStatementtypes(List<String> statementtypes) {
        this.statementtypes = statementtypes;
    }
}
