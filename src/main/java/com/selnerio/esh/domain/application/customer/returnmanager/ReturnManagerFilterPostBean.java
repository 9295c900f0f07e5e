package com.selnerio.esh.domain.application.customer.returnmanager;

import com.selnerio.esh.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class ReturnManagerFilterPostBean {

    private String Actualamount1;
    private String Actualamount2;
    private String actualdate1;
    private String actualdate2;
    private String planedamount1;
    private String planedamount2;
    private String planeddate1;
    private String planeddate2;
    private List<String> statuslist;

    public void setActualamount1(String value) {
        this.Actualamount1 = value;
    }

    public void setActualamount2(String value) {
        this.Actualamount2 = value;
    }

    public void setactualdate1(String value) {
        this.actualdate1 = value;
    }

    public void setactualdate2(String value) {
        this.actualdate2 = value;
    }

    public void setplanedamount1(String value) {
        this.planedamount1 = value;
    }

    public void setplanedamount2(String value) {
        this.planedamount2 = value;
    }

    public void setplaneddate1(String value) {
        this.planeddate1 = value;
    }

    public void setplaneddate2(String value) {
        this.planeddate2 = value;
    }

    public void setstatuslist(List<String> value) {
        this.statuslist = value;
    }
}
