/*
 * Carries two strings, createtime1 and createtime2, and two string lists, statelist and typelist,
 * through plain getters and setters with no parsing or validation.
 */
package com.selnerio.esh.domain.application.accessory.sellexchange;

import java.util.List;

public class SaledExchangeFilterPostBean {
    private String createtime1;
    private String createtime2;
    /**
     * Both lists start null and the setters store the given list itself, so later changes by the
     * caller show through here.
     */
    private List<String> statelist;
    private List<String> typelist;

    public String getCreatetime1() {
        return createtime1;
    }

    public String getCreatetime2() {
        return createtime2;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    public List<String> getTypelist() {
        return typelist;
    }

    public void setCreatetime1(String createtime1) {
        this.createtime1 = createtime1;
    }

    public void setCreatetime2(String createtime2) {
        this.createtime2 = createtime2;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }

    public void setTypelist(List<String> typelist) {
        this.typelist = typelist;
    }
}
