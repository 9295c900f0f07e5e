/*
 * Holds the customer email list reply: a result code plus one entry per email with ID, subject,
 * sender, state name and receive time.
 */
package com.selnerio.esh.domain.application.customerservice.customeremail;

import java.util.List;

/**
 * 客户邮件列表：接口返回的数据
 */
public class CallCenterEmailBean {

    /**
     * Neither field has a setter, so ResultCode and ResultValue change only by field access from
     * outside the class. An unset code reads 0 and an unset list reads null.
     */
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ID;
        private String Subject;         //主题
        private String FromAddress;     //发件人
        private String StateName;
        /**
         * ReceiveTime stays a string exactly as received.
         */
        private String ReceiveTime;

        public String getID() {
            return ID;
        }

        public String getSubject() {
            return Subject;
        }

        public String getFromAddress() {
            return FromAddress;
        }

        public String getStateName() {
            return StateName;
        }

        public String getReceiveTime() {
            return ReceiveTime;
        }
    }
}
