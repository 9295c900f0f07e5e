package com.selnerio.esh.domain.application.customer.serviceremind;

import java.util.List;

/**
 * 服务提醒筛选条件: what the reminder filter popup sends as the condition; a second instance holds
 * the chosen names for the labels.
 */
public class ServiceRemindFilterPostBean {

    private List<String> Processstatelist;
    private String Servicedate1;
    private String Servicedate2;

    public List<String> getProcessstatelist() {
        return Processstatelist;
    }

    public void setProcessstatelist(List<String> value) {
        this.Processstatelist = value;
    }

    public String getServicedate1() {
        return Servicedate1;
    }

    public void setServicedate1(String value) {
        this.Servicedate1 = value;
    }

    public String getServicedate2() {
        return Servicedate2;
    }

    public void setServicedate2(String value) {
        this.Servicedate2 = value;
    }
}
