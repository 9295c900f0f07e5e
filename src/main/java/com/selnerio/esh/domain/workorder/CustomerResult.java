/*
 * Pairs a customer ID with its list of CustomerField entries; both are stored and returned as
 * given, and the list is shared by reference.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

public class CustomerResult {

    private String ID;//客户ID

    private List<CustomerField> Fields;

    public List<CustomerField> getFields() {
        return Fields;
    }

    public String getID() {
        return ID;
    }

    public void setFields(List<CustomerField> fields) {
        Fields = fields;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
