/*
 * Carries the service plan filter condition as plain strings and string lists, with one getter and
 * one setter per field. Nothing is derived, checked or defaulted, so every field stays null until
 * its setter runs.
 */
package com.selnerio.esh.domain.application.customer.serviceplan;

import java.util.List;

/**
 * 服务计划筛选条件: what the plan filter popup sends as the condition; a second instance holds the
 * chosen names for the labels.
 */
public class ServicePlanFilterPostBean {

    /**
     * Createtime1 and Createtime2 are independent strings. Their format and their order against
     * each other are not checked, so an unset bound simply stays null.
     */
    private String Createtime1;
    private String Createtime2;
    private String Executioncycle1;
    private String Executioncycle2;
    /**
     * The list setters store the caller's list reference as it is, so items added to that list
     * later show up here too.
     */
    private List<String> Planstatelist;
    private List<String> Plantypelist;
    private List<String> Servicecategorylist;

    public String getCreatetime1() {
        return Createtime1;
    }

    public void setCreatetime1(String value) {
        this.Createtime1 = value;
    }

    public String getCreatetime2() {
        return Createtime2;
    }

    public void setCreatetime2(String value) {
        this.Createtime2 = value;
    }

    public String getExecutioncycle1() {
        return Executioncycle1;
    }

    public void setExecutioncycle1(String value) {
        this.Executioncycle1 = value;
    }

    public String getExecutioncycle2() {
        return Executioncycle2;
    }

    public void setExecutioncycle2(String value) {
        this.Executioncycle2 = value;
    }

    public List<String> getPlanstatelist() {
        return Planstatelist;
    }

    public void setPlanstatelist(List<String> value) {
        this.Planstatelist = value;
    }

    public List<String> getPlantypelist() {
        return Plantypelist;
    }

    public void setPlantypelist(List<String> value) {
        this.Plantypelist = value;
    }

    public List<String> getServicecategorylist() {
        return Servicecategorylist;
    }

    public void setServicecategorylist(List<String> value) {
        this.Servicecategorylist = value;
    }
}
