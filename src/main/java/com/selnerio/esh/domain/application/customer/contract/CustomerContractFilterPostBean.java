package com.selnerio.esh.domain.application.customer.contract;

import com.selnerio.esh.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class CustomerContractFilterPostBean {

    private String contractamount1;
    private String contractamount2;
    private String contractdate1;
    private String contractdate2;
    private String signingdate1;
    private String signingdate2;
    private List<String> statuslist;
    private List<String> typelist;

    public void setcontractamount1(String value) {
        this.contractamount1 = value;
    }

    public void setcontractamount2(String value) {
        this.contractamount2 = value;
    }

    public void setcontractdate1(String value) {
        this.contractdate1 = value;
    }

    public void setcontractdate2(String value) {
        this.contractdate2 = value;
    }

    public void setsigningdate1(String value) {
        this.signingdate1 = value;
    }

    public void setsigningdate2(String value) {
        this.signingdate2 = value;
    }

    public void setstatuslist(List<String> value) {
        this.statuslist = value;
    }

    public void settypelist(List<String> value) {
        this.typelist = value;
    }
}
