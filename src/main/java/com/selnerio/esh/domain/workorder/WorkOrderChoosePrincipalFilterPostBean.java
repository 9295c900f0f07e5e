/*
 * Stores a query's selections as two strings, disstart and disend, and three string lists. Setters
 * keep the caller's list references, so later changes to a passed list show up here.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

/**
 * 工单派单-查询筛选条件实体类
 */
public class WorkOrderChoosePrincipalFilterPostBean {

    /**
     * Kept as a String; nothing here parses it or compares it with disstart.
     */
    private String disend;
    private String disstart;
    private List<String> orderbys;
    private List<String> skillids;
    private List<String> workings;

    public String getDisend() {
        return disend;
    }

    public String getDisstart() {
        return disstart;
    }

    public List<String> getOrderbys() {
        return orderbys;
    }

    public List<String> getSkillids() {
        return skillids;
    }

    public List<String> getWorkings() {
        return workings;
    }

    public void setDisend(String disend) {
        this.disend = disend;
    }

    public void setDisstart(String disstart) {
        this.disstart = disstart;
    }

    public void setOrderbys(List<String> orderbys) {
        this.orderbys = orderbys;
    }

    public void setSkillids(List<String> skillids) {
        this.skillids = skillids;
    }

    public void setWorkings(List<String> workings) {
        this.workings = workings;
    }
}
