/*
 * Holds one customer email in detail, inside a reply that also carries a result code and an error
 * message. The payload adds the body, the linked customer and contact names, a remark and a list
 * of further actions.
 */
package com.selnerio.esh.domain.application.customerservice.customeremail;

import com.selnerio.esh.domain.base.BaseActionBean;

import java.util.List;

/**
 * 客户邮件详情：接口返回的数据
 */
public class CallCenterEmailDetailBean {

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

    /**
     * The payload exposes only getters, so every field is filled by field access from outside the
     * class and reads null when absent.
     */
    public static class ResultValueBean {
        private String ID;
        private String Subject;
        private String FromAddress;
        /**
         * Content is held as a single string with no processing here, so how it is shown is left
         * to the reader.
         */
        private String Content;
        private String StateName;
        private String CustomerName;
        private String ContactName;
        private String Remark;
        private String ReceiveTime;
        /**
         * Unlike the complaint detail, only OtherActionList exists here; there is no ActionList.
         */
        private List<BaseActionBean> OtherActionList;

        public String getID() {
            return ID;
        }

        public String getSubject() {
            return Subject;
        }

        public String getFromAddress() {
            return FromAddress;
        }

        public String getContent() {
            return Content;
        }

        public String getStateName() {
            return StateName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getReceiveTime() {
            return ReceiveTime;
        }

        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }
    }
}
