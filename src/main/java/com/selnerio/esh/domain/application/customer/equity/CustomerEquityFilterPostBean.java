/*
 * Mutable holder of equity filter conditions, with a getter and setter per criterion and no
 * checks. Unset values stay null and set values come back unchanged. Apart from the customer list,
 * each criterion is one end of a range, named with a _start or _end suffix, for count, used count,
 * creation time and end time.
 */
package com.selnerio.esh.domain.application.customer.equity;

import java.util.List;

/**
 * 客户权益筛选条件: what the equity filter popup sends as the condition; a second instance holds the
 * chosen names for the labels.
 */
public class CustomerEquityFilterPostBean {

    /**
     * Bounds are strings even for counts, so 5 is stored as "5". Nothing here parses them or
     * checks that a start is not above its end.
     */
    private String Sys_count_end;
    private String Sys_count_start;
    private String Sys_createtime_end;
    private String Sys_createtime_start;
    /**
     * The setter stores the caller's list itself, so changing that list afterwards changes this
     * condition.
     */
    private List<String> Sys_customerlist;
    private String Sys_endtime_end;
    private String Sys_endtime_start;
    private String Sys_usedcount_end;
    private String Sys_usedcount_start;

    public String getSys_count_end() {
        return Sys_count_end;
    }

    public void setSys_count_end(String value) {
        this.Sys_count_end = value;
    }

    public String getSys_count_start() {
        return Sys_count_start;
    }

    public void setSys_count_start(String value) {
        this.Sys_count_start = value;
    }

    public String getSys_createtime_end() {
        return Sys_createtime_end;
    }

    public void setSys_createtime_end(String value) {
        this.Sys_createtime_end = value;
    }

    public String getSys_createtime_start() {
        return Sys_createtime_start;
    }

    public void setSys_createtime_start(String value) {
        this.Sys_createtime_start = value;
    }

    public List<String> getSys_customerlist() {
        return Sys_customerlist;
    }

    public void setSys_customerlist(List<String> value) {
        this.Sys_customerlist = value;
    }

    public String getSys_endtime_end() {
        return Sys_endtime_end;
    }

    public void setSys_endtime_end(String value) {
        this.Sys_endtime_end = value;
    }

    public String getSys_endtime_start() {
        return Sys_endtime_start;
    }

    public void setSys_endtime_start(String value) {
        this.Sys_endtime_start = value;
    }

    public String getSys_usedcount_end() {
        return Sys_usedcount_end;
    }

    public void setSys_usedcount_end(String value) {
        this.Sys_usedcount_end = value;
    }

    public String getSys_usedcount_start() {
        return Sys_usedcount_start;
    }

    public void setSys_usedcount_start(String value) {
        this.Sys_usedcount_start = value;
    }
}
