/*
 * Serves both as the form data received for a new bill and as the body sent to create it. The user
 * fills the fields that have setters before posting.
 */
package com.selnerio.esh.domain.application.customer.returnmanager;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getReceivablesBill: the new bill (回款单) form of a receivables plan; the same bean is
 * posted to create the bill.
 */
public class CreateReturnOrderBean extends BaseResponse<CreateReturnOrderBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        /**
         * ReceivablesPlanID has no accessor; it travels from the reply into the post only through
         * serialisation.
         */
        private String ReceivablesPlanID;
        private String Amount;
        /**
         * MaxAmount has no setter, and Amount is a free string. Nothing here compares Amount with
         * MaxAmount.
         */
        private String MaxAmount;
        private String ReceivablesDate;
        private String Remark;
        private String PaymentMode;
        private String ServiceSpaceID;

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String value) {
            this.Amount = value;
        }

        public String getMaxAmount() {
            return MaxAmount;
        }

        public String getReceivablesDate() {
            return ReceivablesDate;
        }

        public void setReceivablesDate(String value) {
            this.ReceivablesDate = value;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String value) {
            this.Remark = value;
        }

        /**
         * PaymentMode and ServiceSpaceID have only setters: they are written for the post and
         * never read back here.
         */
        public void setPaymentMode(String value) {
            this.PaymentMode = value;
        }

        public void setServiceSpaceID(String value) {
            this.ServiceSpaceID = value;
        }

    }
}
