/*
 * Collects the customer email filter choices: customer ids, states and a date range. Each has a
 * getter and a setter that store the values unchanged.
 */
package com.selnerio.esh.domain.application.customerservice.customeremail;

import java.util.List;

/**
 * 客户邮件筛选条件：序列化后作为 condition 提交
 */
public class CallCenterEamilFilterPostBean {

    /**
     * The list setters keep the caller's list reference, so clearing that list afterwards also
     * clears the condition.
     */
    private List<String> Customerids;
    private List<String> State;
    /**
     * The date bounds stay null until set, and nothing compares them.
     */
    private String Startdate;
    private String Enddate;

    public List<String> getCustomerids() {
        return Customerids;
    }

    public void setCustomerids(List<String> customerids) {
        Customerids = customerids;
    }

    public List<String> getState() {
        return State;
    }

    public void setState(List<String> state) {
        State = state;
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
