package com.selnerio.esh.domain.application.customerservice.complaintadvice;

import java.util.List;

/**
 * CallCenterAdviceFilterPostBean：接口返回的数据
 */
public class CallCenterAdviceFilterPostBean {

    private List<String> Source;
    private boolean Startdate;
    private boolean Enddate;

    public List<String> getSource() {
        return Source;
    }

    public void setSource(List<String> source) {
        Source = source;
    }

    public boolean getStartdate() {
        return Startdate;
    }

    public void setStartdate(boolean startdate) {
        Startdate = startdate;
    }

    public boolean getEnddate() {
        return Enddate;
    }

    public void setEnddate(boolean enddate) {
        Enddate = enddate;
    }
}
