/*
 * Carries the filter choices for a return and exchange list query: type and state lists of
 * strings, plus two creation-time bounds as text. There are plain getters and setters only, with
 * no validation.
 */
package com.selnerio.esh.domain.application.customerservice.shopreturnexchange;

import java.util.List;

/**
 * CallCenterShopReturnExchangeFilterPostBean：接口返回的数据
 */
public class CallCenterShopReturnExchangeFilterPostBean {

    private List<String> Typelist;
    private List<String> Statelist;
    /**
     * Createtime1 and Createtime2 are the two time bounds. This class does not check which one is
     * earlier or what format they use.
     */
    private String Createtime1;
    private String Createtime2;

    public List<String> getTypelist() {
        return Typelist;
    }

    public void setTypelist(List<String> typelist) {
        Typelist = typelist;
    }

    public List<String> getStatelist() {
        return Statelist;
    }

    public void setStatelist(List<String> statelist) {
        Statelist = statelist;
    }

    public String getCreatetime1() {
        return Createtime1;
    }

    public void setCreatetime1(String createtime1) {
        Createtime1 = createtime1;
    }

    public String getCreatetime2() {
        return Createtime2;
    }

    public void setCreatetime2(String createtime2) {
        Createtime2 = createtime2;
    }
}
