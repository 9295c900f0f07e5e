/*
 * Mutable holder for the chosen receivables-plan filter: a status list plus four pairs of strings
 * for planned and actual dates and amounts, all starting null. Nothing here checks the pairs or
 * converts the amounts, which stay strings such as "500".
 */
package com.selnerio.esh.domain.application.customer.returnmanager;

import java.util.List;

/**
 * 回款计划筛选条件: what the receivables-plan filter popup sends as the condition; a second instance
 * holds the chosen names for the labels.
 */
public class ReturnManagerFilterPostBean {

    /**
     * If the bean is sent through Gson, the keys come from the field names, not from these
     * accessors, so accessor spelling does not change the JSON.
     */
    private List<String> statuslist;
    private String planeddate1;
    private String planeddate2;
    private String planedamount1;
    private String planedamount2;
    private String actualamount1;
    private String actualamount2;
    private String actualdate1;
    private String actualdate2;

    /**
     * Accessor names are mostly lower-case after get and set, while the actual amount pair uses a
     * capital; call them exactly as declared.
     */
    public List<String> getstatuslist() {
        return statuslist;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list are seen here.
     */
    public void setstatuslist(List<String> statuslist) {
        this.statuslist = statuslist;
    }

    public String getplaneddate1() {
        return planeddate1;
    }

    public void setplaneddate1(String planeddate1) {
        this.planeddate1 = planeddate1;
    }

    public String getplaneddate2() {
        return planeddate2;
    }

    public void setplaneddate2(String planeddate2) {
        this.planeddate2 = planeddate2;
    }

    public String getplanedamount1() {
        return planedamount1;
    }

    public void setplanedamount1(String planedamount1) {
        this.planedamount1 = planedamount1;
    }

    public String getplanedamount2() {
        return planedamount2;
    }

    public void setplanedamount2(String planedamount2) {
        this.planedamount2 = planedamount2;
    }

    public String getActualamount1() {
        return actualamount1;
    }

    public void setActualamount1(String actualamount1) {
        this.actualamount1 = actualamount1;
    }

    public String getActualamount2() {
        return actualamount2;
    }

    public void setActualamount2(String actualamount2) {
        this.actualamount2 = actualamount2;
    }

    public String getactualdate1() {
        return actualdate1;
    }

    public void setactualdate1(String actualdate1) {
        this.actualdate1 = actualdate1;
    }

    public String getactualdate2() {
        return actualdate2;
    }

    public void setactualdate2(String actualdate2) {
        this.actualdate2 = actualdate2;
    }
}
