/*
 * Plain mutable holder for the chosen project filter: five string lists of chosen option values,
 * one area string and three pairs of date strings. Every field starts null and is set one by one
 * through its setter; nothing here validates the fields or links them to each other. The field
 * names are lower-case, so if the bean is posted through a default Gson, those names are the JSON
 * keys and any null field is left out.
 */
package com.selnerio.esh.domain.application.customer.project;

import java.util.List;

/**
 * 客户项目筛选条件: what the project filter popup sends as the condition; a second instance holds the
 * chosen names for the labels.
 */
public class CustomerProjectFilterPostBean {

    /**
     * The list setters keep the caller's list itself, not a copy, so later changes to that list
     * show up here.
     */
    private List<String> projecttypelist;
    private List<String> warrantytypelist;
    private List<String> warrantyperiodlist;
    private List<String> guaranteedstatelist;
    private List<String> customerlist;
    /**
     * area is a single string, not a list, so it holds only one area value at a time.
     */
    private String area;
    /**
     * Each date comes as a pair suffixed 1 and 2, set independently. Nothing here checks their
     * order, and the strings go out in whatever format the caller produced.
     */
    private String deliverydate1;
    private String deliverydate2;
    private String acceptancedate1;
    private String acceptancedate2;
    private String warrantyend1;
    private String warrantyend2;

    public List<String> getProjecttypelist() {
        return projecttypelist;
    }

    public void setProjecttypelist(List<String> projecttypelist) {
        this.projecttypelist = projecttypelist;
    }

    public List<String> getWarrantytypelist() {
        return warrantytypelist;
    }

    public void setWarrantytypelist(List<String> warrantytypelist) {
        this.warrantytypelist = warrantytypelist;
    }

    public List<String> getWarrantyperiodlist() {
        return warrantyperiodlist;
    }

    public void setWarrantyperiodlist(List<String> warrantyperiodlist) {
        this.warrantyperiodlist = warrantyperiodlist;
    }

    public List<String> getGuaranteedstatelist() {
        return guaranteedstatelist;
    }

    public void setGuaranteedstatelist(List<String> guaranteedstatelist) {
        this.guaranteedstatelist = guaranteedstatelist;
    }

    public List<String> getCustomerlist() {
        return customerlist;
    }

    public void setCustomerlist(List<String> customerlist) {
        this.customerlist = customerlist;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDeliverydate1() {
        return deliverydate1;
    }

    public void setDeliverydate1(String deliverydate1) {
        this.deliverydate1 = deliverydate1;
    }

    public String getDeliverydate2() {
        return deliverydate2;
    }

    public void setDeliverydate2(String deliverydate2) {
        this.deliverydate2 = deliverydate2;
    }

    public String getAcceptancedate1() {
        return acceptancedate1;
    }

    public void setAcceptancedate1(String acceptancedate1) {
        this.acceptancedate1 = acceptancedate1;
    }

    public String getAcceptancedate2() {
        return acceptancedate2;
    }

    public void setAcceptancedate2(String acceptancedate2) {
        this.acceptancedate2 = acceptancedate2;
    }

    public String getWarrantyend1() {
        return warrantyend1;
    }

    public void setWarrantyend1(String warrantyend1) {
        this.warrantyend1 = warrantyend1;
    }

    public String getWarrantyend2() {
        return warrantyend2;
    }

    public void setWarrantyend2(String warrantyend2) {
        this.warrantyend2 = warrantyend2;
    }
}
