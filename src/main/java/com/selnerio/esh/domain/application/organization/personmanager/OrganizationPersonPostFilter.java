/*
 * Holds three lists of string identifiers that together form a filter for a person query. Each
 * setter stores the given list reference and each getter returns it, and every list is null until
 * set.
 */
package com.selnerio.esh.domain.application.organization.personmanager;

import java.util.List;

public class OrganizationPersonPostFilter {

    // exposed as "Flaglist"; holds the selected skill ids
    private List<String> skillids;
    /**
     * The accessors are getNetworkList/setNetworkList and getTypeList/setTypeList, whose case
     * differs from the field names.
     */
    private List<String> networklist;
    private List<String> typelist;

    public List<String> getFlaglist() {
        return skillids;
    }

    public void setFlaglist(List<String> skillids) {
        this.skillids = skillids;
    }

    public List<String> getNetworkList() {
        return networklist;
    }

    public void setNetworkList(List<String> networklist) {
        this.networklist = networklist;
    }

    public List<String> getTypeList() {
        return typelist;
    }

    public void setTypeList(List<String> typelist) {
        this.typelist = typelist;
    }
}
