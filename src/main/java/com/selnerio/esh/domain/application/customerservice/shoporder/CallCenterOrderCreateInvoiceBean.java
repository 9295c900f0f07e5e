/*
 * Holds the invoice part of a new order: the invoice type, a nested subject with the buyer's title
 * and bank details, a contact name, mail and telephone, and a remark. Each field has a plain
 * getter and setter with no validation. The object is attached to an order through
 * CallCenterOrderCreateBean.setInvoice.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

import java.io.Serializable;

/**
 * CallCenterOrderCreateInvoiceBean：接口返回的数据
 */
public class CallCenterOrderCreateInvoiceBean implements Serializable {

    private String Type;
    /**
     * Null until setInvoiceSubject is called. The getter returns that same object, so changes made
     * through it show up in this invoice.
     */
    private CallCenterOrderCreateInvoiceSubjectBean InvoiceSubject;
    private String ContactName;
    private String ContactMail;
    private String ContactTelephone;
    private String Remark;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public CallCenterOrderCreateInvoiceSubjectBean getInvoiceSubject() {
        return InvoiceSubject;
    }

    public void setInvoiceSubject(CallCenterOrderCreateInvoiceSubjectBean invoiceSubject) {
        InvoiceSubject = invoiceSubject;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactMail() {
        return ContactMail;
    }

    public void setContactMail(String contactMail) {
        ContactMail = contactMail;
    }

    public String getContactTelephone() {
        return ContactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        ContactTelephone = contactTelephone;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
