/*
 * Collects what the user picked in the work-order filter. It holds nine lists of selected values,
 * one product category id, and four start/end date pairs kept as strings. It is a plain holder
 * filled through setters and read through getters, and it checks nothing. An unset field stays
 * null, a list may be empty, and nothing ensures a start date comes before its end date.
 */
package com.selnerio.esh.domain.common;

import java.util.List;

/**
 * 工单筛选结果: the options chosen in the work-order filter, sent as the list query's parameters.
 */
public class FilterResulter {

    /**
     * The list setters keep the caller's list itself, not a copy. Adding to or clearing that list
     * after the call changes what this object holds.
     */
    private List<String> categorylist;
    /**
     * The field names are lower case and uneven in form (channel, pendstate, prolist). If these
     * names are used as the query's parameter names, renaming one changes the parameter sent.
     */
    private List<String> channel;
    private List<String> guaranteedstatelist;
    private List<String> networklist;
    private List<String> pendstate;
    private List<String> prescriptionlist;
    private List<String> prolist;
    private List<String> servicemodelist;
    private List<String> servicepersonlist;
    /**
     * procategoryid is a single string rather than a list, so it holds one product category at a
     * time.
     */
    private String procategoryid;
    /**
     * The eight date strings form four start/end pairs: overall, report, service and finish. Their
     * format is whatever the caller sets, since nothing here parses them.
     */
    private String startdate;
    private String enddate;
    private String reportstartdate;
    private String reportenddate;
    private String servicestartdate;
    private String serviceenddate;
    private String finishstartdate;
    private String finishenddate;

    public List<String> getCategorylist() {
        return categorylist;
    }

    /**
     * Accepts null as well as an empty list and stores either as given.
     */
    public void setCategorylist(List<String> categorylist) {
        this.categorylist = categorylist;
    }

    public List<String> getChannel() {
        return channel;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public List<String> getGuaranteedstatelist() {
        return guaranteedstatelist;
    }

    public void setGuaranteedstatelist(List<String> guaranteedstatelist) {
        this.guaranteedstatelist = guaranteedstatelist;
    }

    public List<String> getNetworklist() {
        return networklist;
    }

    public void setNetworklist(List<String> networklist) {
        this.networklist = networklist;
    }

    public List<String> getPendstate() {
        return pendstate;
    }

    public void setPendstate(List<String> pendstate) {
        this.pendstate = pendstate;
    }

    public List<String> getPrescriptionlist() {
        return prescriptionlist;
    }

    public void setPrescriptionlist(List<String> prescriptionlist) {
        this.prescriptionlist = prescriptionlist;
    }

    public List<String> getProlist() {
        return prolist;
    }

    public void setProlist(List<String> prolist) {
        this.prolist = prolist;
    }

    public List<String> getServicemodelist() {
        return servicemodelist;
    }

    public void setServicemodelist(List<String> servicemodelist) {
        this.servicemodelist = servicemodelist;
    }

    public List<String> getServicepersonlist() {
        return servicepersonlist;
    }

    public void setServicepersonlist(List<String> servicepersonlist) {
        this.servicepersonlist = servicepersonlist;
    }

    public String getProcategoryid() {
        return procategoryid;
    }

    public void setProcategoryid(String procategoryid) {
        this.procategoryid = procategoryid;
    }

    public String getStartdate() {
        return startdate;
    }

    /**
     * Setting only the start date leaves enddate null. Nothing here requires the pair to be filled
     * together.
     */
    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getReportstartdate() {
        return reportstartdate;
    }

    public void setReportstartdate(String reportstartdate) {
        this.reportstartdate = reportstartdate;
    }

    public String getReportenddate() {
        return reportenddate;
    }

    public void setReportenddate(String reportenddate) {
        this.reportenddate = reportenddate;
    }

    public String getServicestartdate() {
        return servicestartdate;
    }

    public void setServicestartdate(String servicestartdate) {
        this.servicestartdate = servicestartdate;
    }

    public String getServiceenddate() {
        return serviceenddate;
    }

    public void setServiceenddate(String serviceenddate) {
        this.serviceenddate = serviceenddate;
    }

    public String getFinishstartdate() {
        return finishstartdate;
    }

    public void setFinishstartdate(String finishstartdate) {
        this.finishstartdate = finishstartdate;
    }

    public String getFinishenddate() {
        return finishenddate;
    }

    public void setFinishenddate(String finishenddate) {
        this.finishenddate = finishenddate;
    }
}
