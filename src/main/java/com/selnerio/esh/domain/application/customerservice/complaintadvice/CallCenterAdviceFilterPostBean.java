/*
 * Collects the chosen sources and a start and end date for the complaint list filter, with plain
 * getters and setters and no checks.
 */
package com.selnerio.esh.domain.application.customerservice.complaintadvice;

import java.util.List;

/**
 * 投诉建议筛选条件：序列化后作为 condition 提交
 */
public class CallCenterAdviceFilterPostBean {

    private List<String> Source;
    /**
     * Startdate and Enddate are free strings, and their order and format are not checked here.
     */
    private String Startdate;
    private String Enddate;

    public List<String> getSource() {
        return Source;
    }

    public void setSource(List<String> source) {
        Source = source;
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
