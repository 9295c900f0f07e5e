/*
 * Collects the values for a new call-center order through setters only. No getters exist, so
 * nothing in this class reads the fields back. The invoice, customer and contact IDs, delivery
 * area and address, type, goods lines, three text amounts, invoice state, remark, service-space
 * and service-network IDs and creator are each set independently, in any order. Any field left
 * unset stays null, or 0 for InvoiceState.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

import java.util.List;

/**
 * CallCenterOrderCreateBean：接口返回的数据
 */
public class CallCenterOrderCreateBean {

    /**
     * The invoice and its nested subject are built separately with
     * CallCenterOrderCreateInvoiceBean and attached here as one object.
     */
    private CallCenterOrderCreateInvoiceBean Invoice;
    private String CustomerID;
    private String ContactID;
    private String ContactName;
    private String ContactTelephone;
    private String Area;
    private String Address;
    private String Type;
    /**
     * The goods lines reuse CallCenterGoodsRightBean's result entries instead of a type of their
     * own.
     */
    private List<CallCenterGoodsRightBean.ResultValueBean> Details;
    /**
     * Amount, DiscountAmount and ChargeAmount are strings. Nothing here parses them or checks how
     * they relate.
     */
    private String Amount;
    private String DiscountAmount;
    private String ChargeAmount;
    private int InvoiceState;
    private String Remark;
    private String ServiceSpaceID;
    private String ServiceNetworkID;
    private String CreateID;     //创建人

    public void setInvoice(CallCenterOrderCreateInvoiceBean invoice) {
        Invoice = invoice;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public void setContactID(String contactID) {
        ContactID = contactID;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public void setContactTelephone(String contactTelephone) {
        ContactTelephone = contactTelephone;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setDetails(List<CallCenterGoodsRightBean.ResultValueBean> details) {
        Details = details;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        ChargeAmount = chargeAmount;
    }

    public void setInvoiceState(int invoiceState) {
        InvoiceState = invoiceState;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public void setCreateID(String createID) {
        CreateID = createID;
    }
}
