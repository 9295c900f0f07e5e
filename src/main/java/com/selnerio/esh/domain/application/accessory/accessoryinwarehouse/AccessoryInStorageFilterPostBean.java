package com.selnerio.esh.domain.application.accessory.accessoryinwarehouse;

import java.util.List;

/**
 * AccessoryInStorageFilterPostBean：接口返回的数据
 */
public class AccessoryInStorageFilterPostBean {

    private List<String> Warehouselist;
    private List<String> Categorylist;
    private String Startdate;
    private String Enddate;
    private List<String> Targetwarehouselist;
    private List<String> Statelist;

    public List<String> getWarehouselist() {
        return Warehouselist;
    }

    public void setWarehouselist(List<String> warehouselist) {
        Warehouselist = warehouselist;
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

    public List<String> getTargetwarehouselist() {
        return Targetwarehouselist;
    }

    public List<String> getStatelist() {
        return Statelist;
    }

    public void setStatelist(List<String> statelist) {
        Statelist = statelist;
    }
}
