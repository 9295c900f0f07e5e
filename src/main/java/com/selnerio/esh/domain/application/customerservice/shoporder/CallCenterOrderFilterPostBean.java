/*
 * Carries the filter choices for an order-list query. Customer IDs, order types, states, invoice
 * states and channels are lists of strings, and the start and end dates are text. There are plain
 * getters and setters only. Dates are stored as given, with no check of their format or order, and
 * a list that is never set stays null.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

import java.util.List;

/**
 * CallCenterOrderFilterPostBean：接口返回的数据
 */
public class CallCenterOrderFilterPostBean {

    /**
     * Each list is stored by reference, so changing a list after passing it to a setter also
     * changes what this bean holds.
     */
    private List<String> Customerids;
    private List<String> Type;
    private List<String> State;
    private List<String> Invoicestate;
    private List<String> Channel;
    private String Startdate;
    private String Enddate;

    public List<String> getCustomerids() {
        return Customerids;
    }

    public void setCustomerids(List<String> customerids) {
        Customerids = customerids;
    }

    public List<String> getType() {
        return Type;
    }

    public void setType(List<String> type) {
        Type = type;
    }

    public List<String> getState() {
        return State;
    }

    public void setState(List<String> state) {
        State = state;
    }

    public List<String> getInvoicestate() {
        return Invoicestate;
    }

    public void setInvoicestate(List<String> invoicestate) {
        Invoicestate = invoicestate;
    }

    public List<String> getChannel() {
        return Channel;
    }

    public void setChannel(List<String> channel) {
        Channel = channel;
    }

    public String getStartdate() {
        return Startdate;
    }

    public void setStartdate(String startdate) {
        Startdate = startdate;
    }

    public String getEnddate() {
        return Enddate;
    }

    public void setEnddate(String enddate) {
        Enddate = enddate;
    }
}
