/*
 * One attribute row of a customer's details (the customer detail tab's list element): the field's
 * name and its value as text.
 */
package com.selnerio.esh.domain.workorder;

public class CustomerAttribute {

    private String Name;
    private String Value;

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }
}
