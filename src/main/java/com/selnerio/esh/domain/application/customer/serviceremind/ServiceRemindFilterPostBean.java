package com.selnerio.esh.domain.application.customer.serviceremind;

import com.selnerio.esh.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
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
