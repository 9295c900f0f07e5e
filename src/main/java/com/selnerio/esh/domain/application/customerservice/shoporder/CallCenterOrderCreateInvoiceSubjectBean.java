/*
 * Holds the invoice subject: a type, a title, USCI, address, fixed phone, bank name and bank
 * account, all as text. Every field except TypeName has both a setter and a getter. TypeName has
 * only a getter, so it keeps whatever value something outside these setters put there, or null.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

import java.io.Serializable;

/**
 * CallCenterOrderCreateInvoiceSubjectBean：接口返回的数据
 */
public class CallCenterOrderCreateInvoiceSubjectBean implements Serializable {

    private String Type;
    private String TypeName;
    private String Title;
    private String USCI;
    private String Address;
    private String FixedPhone;
    private String BankName;
    private String BankAccount;

    /**
     * Each setter stores its argument as given, including null or empty strings, with no checks.
     */
    public void setType(String type) {
        Type = type;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUSCI(String uSCI) {
        USCI = uSCI;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setFixedPhone(String fixedPhone) {
        FixedPhone = fixedPhone;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public String getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getTitle() {
        return Title;
    }

    public String getUSCI() {
        return USCI;
    }

    public String getAddress() {
        return Address;
    }

    public String getFixedPhone() {
        return FixedPhone;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBankAccount() {
        return BankAccount;
    }
}
