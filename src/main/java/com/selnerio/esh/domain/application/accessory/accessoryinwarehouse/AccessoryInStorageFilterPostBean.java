/*
 * Mutable filter criteria for stock documents: four id lists and a start and end date pair. Each
 * field has a plain getter and setter that store and return the reference as given, so a caller
 * that later edits a list it passed in changes this bean too.
 */
package com.selnerio.esh.domain.application.accessory.accessoryinwarehouse;

import java.util.List;

/**
 * 出入库、调拨筛选条件：序列化后作为 condition 参数提交
 */
public class AccessoryInStorageFilterPostBean {

    private List<String> Warehouselist;
    private List<String> Categorylist;
    /**
     * Startdate and Enddate are free strings. Nothing here checks their format or that the start
     * comes before the end, and null means the field was never set.
     */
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

    public void setTargetwarehouselist(List<String> targetwarehouselist) {
        Targetwarehouselist = targetwarehouselist;
    }

    public List<String> getStatelist() {
        return Statelist;
    }

    public void setStatelist(List<String> statelist) {
        Statelist = statelist;
    }
}
