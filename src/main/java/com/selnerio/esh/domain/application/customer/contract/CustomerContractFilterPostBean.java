/*
 * Mutable holder of contract filter conditions, with a plain getter and setter per criterion and
 * no validation or conversion, so whatever a caller sets is what a reader gets back. Ranges are
 * pairs of strings ending in 1 and 2. Nothing checks that the first is below the second or that
 * either parses as a date or number, and unset fields stay null.
 */
package com.selnerio.esh.domain.application.customer.contract;

import java.util.List;

/**
 * 合同筛选条件: what the contract filter popup sends as the condition; a second instance holds the
 * chosen names for the labels.
 */
public class CustomerContractFilterPostBean {

    /**
     * The list setters store the caller's list itself, so later changes to that list show through
     * this bean.
     */
    private List<String> statuslist;
    private List<String> typelist;
    private String contractdate1;
    private String contractdate2;
    private String signingdate1;
    private String signingdate2;
    /**
     * Amount bounds are strings, not numbers, so a value such as 1000.5 is passed on as text and
     * never parsed here.
     */
    private String contractamount1;
    private String contractamount2;

    public List<String> getstatuslist() {
        return statuslist;
    }

    public void setstatuslist(List<String> statuslist) {
        this.statuslist = statuslist;
    }

    public List<String> gettypelist() {
        return typelist;
    }

    public void settypelist(List<String> typelist) {
        this.typelist = typelist;
    }

    public String getcontractdate1() {
        return contractdate1;
    }

    public void setcontractdate1(String contractdate1) {
        this.contractdate1 = contractdate1;
    }

    public String getcontractdate2() {
        return contractdate2;
    }

    public void setcontractdate2(String contractdate2) {
        this.contractdate2 = contractdate2;
    }

    public String getsigningdate1() {
        return signingdate1;
    }

    public void setsigningdate1(String signingdate1) {
        this.signingdate1 = signingdate1;
    }

    public String getsigningdate2() {
        return signingdate2;
    }

    public void setsigningdate2(String signingdate2) {
        this.signingdate2 = signingdate2;
    }

    public String getcontractamount1() {
        return contractamount1;
    }

    public void setcontractamount1(String contractamount1) {
        this.contractamount1 = contractamount1;
    }

    public String getcontractamount2() {
        return contractamount2;
    }

    public void setcontractamount2(String contractamount2) {
        this.contractamount2 = contractamount2;
    }
}
