/*
 * Holds the criteria chosen for filtering network transfers: lists of type, product type, state
 * and requesting-network ids, plus start and end date strings. Each field has a plain getter and
 * setter.
 */
package com.selnerio.esh.domain.application.accessory.netallocation;

import java.util.List;

/**
 * AllocationFilterResulter：接口返回的数据
 */
public class AllocationFilterResulter {

    /**
     * Lists are stored by reference. A caller that reuses a list it passed to a setter and later
     * clears it also clears what this bean holds.
     */
    private List<String> Type;
    private List<String> Producttype;
    private List<String> State;
    private List<String> Requestnetworkids;
    /**
     * Startdate and Enddate are free strings, and nothing here checks their format or order.
     */
    private String Startdate;
    private String Enddate;

    public List<String> getType() {
        return Type;
    }

    public void setType(List<String> type) {
        Type = type;
    }

    public List<String> getProducttype() {
        return Producttype;
    }

    public void setProducttype(List<String> producttype) {
        Producttype = producttype;
    }

    public List<String> getState() {
        return State;
    }

    public void setState(List<String> state) {
        State = state;
    }

    public List<String> getRequestnetworkids() {
        return Requestnetworkids;
    }

    public void setRequestnetworkids(List<String> requestnetworkids) {
        Requestnetworkids = requestnetworkids;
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
