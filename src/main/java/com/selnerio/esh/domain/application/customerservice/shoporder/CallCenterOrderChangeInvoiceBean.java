/*
 * Holds an order's invoice details inside a reply with a result code and an error message. The
 * payload has setters for the type, the remark, the contact fields and the invoice subject, so an
 * instance can be edited in place. Both levels are Serializable.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

import java.io.Serializable;

/**
 * 订单开票信息：接口返回的数据，编辑后原样提交
 */
public class CallCenterOrderChangeInvoiceBean implements Serializable {

    private int ResultCode;
    private ResultValueBean ResultValue;
    private String ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public static class ResultValueBean implements Serializable {
        /**
         * ID has no getter or setter, and Amount and TypeName have getters only. An edit made
         * through methods therefore leaves these three as received.
         */
        private String ID;              //订单id
        private String Amount;          //开票金额
        private String Type;            //1 普通发票，2 增值税发票
        private String TypeName;
        private String Remark;
        private String ContactName;
        private String ContactMail;
        private String ContactTelephone;
        /**
         * InvoiceSubject starts as a new empty object, so getInvoiceSubject returns non-null until
         * something replaces it with null.
         */
        private CallCenterOrderCreateInvoiceSubjectBean InvoiceSubject = new CallCenterOrderCreateInvoiceSubjectBean();

        public String getAmount() {
            return Amount;
        }

        public String getType() {
            return Type;
        }

        /**
         * setType does not update TypeName, so after a change the name still shows the old type.
         */
        public void setType(String type) {
            Type = type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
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

        public CallCenterOrderCreateInvoiceSubjectBean getInvoiceSubject() {
            return InvoiceSubject;
        }

        /**
         * The setter accepts null, and the getter then returns null.
         */
        public void setInvoiceSubject(CallCenterOrderCreateInvoiceSubjectBean invoiceSubject) {
            InvoiceSubject = invoiceSubject;
        }
    }
}
