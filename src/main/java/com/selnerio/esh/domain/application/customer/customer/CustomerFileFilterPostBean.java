/*
 * Mutable holder of customer filter conditions, with a getter and setter per criterion and no
 * checks. Every unset field stays null and every set value is returned exactly as given.
 * Multi-choice criteria are lists of strings, while area, country and the date ranges are single
 * strings.
 */
package com.selnerio.esh.domain.application.customer.customer;

import java.util.List;

/**
 * 客户筛选条件: what the customer filter popup sends as the condition of the customer list; a second
 * instance holds the chosen names for the labels under the search box.
 */
public class CustomerFileFilterPostBean {

    /**
     * List setters keep the caller's list object. If one list is shared between the condition
     * instance and the label instance, edits to one appear in the other.
     */
    private List<String> labellist;
    private List<String> sourcelist;
    private List<String> levellist;
    private List<String> defaultnetworkids;
    private List<String> maintenancelist;
    private String country;
    private String area;
    /**
     * Each range is a pair of start and end strings. Nothing here orders them, parses them as
     * dates, or requires both to be set.
     */
    private String startdate;
    private String enddate;
    /**
     * The service date range is separate from startdate and enddate and can be set independently
     * of it.
     */
    private String startservicedate;
    private String endservicedate;

    public List<String> getlabellist() {
        return labellist;
    }

    public void setlabellist(List<String> labellist) {
        this.labellist = labellist;
    }

    public List<String> getsourcelist() {
        return sourcelist;
    }

    public void setsourcelist(List<String> sourcelist) {
        this.sourcelist = sourcelist;
    }

    public List<String> getlevellist() {
        return levellist;
    }

    public void setlevellist(List<String> levellist) {
        this.levellist = levellist;
    }

    public List<String> getDefaultnetworkids() {
        return defaultnetworkids;
    }

    public void setDefaultnetworkids(List<String> defaultnetworkids) {
        this.defaultnetworkids = defaultnetworkids;
    }

    public List<String> getmaintenancelist() {
        return maintenancelist;
    }

    public void setmaintenancelist(List<String> maintenancelist) {
        this.maintenancelist = maintenancelist;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getstartdate() {
        return startdate;
    }

    public void setstartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getenddate() {
        return enddate;
    }

    public void setenddate(String enddate) {
        this.enddate = enddate;
    }

    public String getstartservicedate() {
        return startservicedate;
    }

    public void setstartservicedate(String startservicedate) {
        this.startservicedate = startservicedate;
    }

    public String getendservicedate() {
        return endservicedate;
    }

    public void setendservicedate(String endservicedate) {
        this.endservicedate = endservicedate;
    }
}
