/*
 * Write-only holder for the chosen filter values: callers fill it through the setters, and since
 * there are no getters the values can only be read by code that accesses the fields directly, such
 * as a serializer working on fields.
 */
package com.selnerio.esh.domain.application.accessory.netallocation;

import java.util.List;

/**
 * 网点调拨明细筛选条件：序列化后作为 condition 参数提交
 */
public class NetAllocationInfoPostFilter {

    private List<String> Typelist;
    private List<String> Producttypelist;
    private List<String> Statelist;
    private List<String> Requestnetworkids;
    /**
     * Both dates are plain strings, and no format is checked, so whatever text is set is exactly
     * what is carried.
     */
    private String Startdate;
    private String Enddate;

    public void setTypelist(List<String> typelist) {
        Typelist = typelist;
    }

    public void setProducttypelist(List<String> producttypelist) {
        Producttypelist = producttypelist;
    }

    public void setStatelist(List<String> statelist) {
        Statelist = statelist;
    }

    public void setRequestnetworkids(List<String> requestnetworkids) {
        Requestnetworkids = requestnetworkids;
    }

    public void setStartdate(String startdate) {
        Startdate = startdate;
    }

    public void setEnddate(String enddate) {
        Enddate = enddate;
    }
}
