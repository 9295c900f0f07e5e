/*
 * Holds a result code and a list of invoice-title entries, each with a title, USCI, address, fixed
 * phone, bank name and bank account as text. Every field here is read-only because the class has
 * no setters, so values stay null, or 0 for ResultCode, unless something fills the private fields
 * directly.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

import java.util.List;
import java.io.Serializable;

/**
 * CallCenterOrderChooseTitleBean：接口返回的数据
 */
public class CallCenterOrderChooseTitleBean implements Serializable {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    /**
     * One selectable title entry. Its six fields have the same names as six setters of
     * CallCenterOrderCreateInvoiceSubjectBean, so a chosen entry can be copied across field by
     * field.
     */
    public static class ResultValueBean implements Serializable {
        private String Title;
        private String USCI;
        private String Address;
        private String FixedPhone;
        private String BankName;
        private String BankAccount;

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
}
