/*
 * Reply of the refund read (getRefund), and the refund that is posted.
 */
package com.selnerio.esh.domain.workorder;


/**
 * The same class serves both the reply envelope and, through ResultValueBean, the refund record
 * that is posted.
 */
public class RefundBean {
    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Every ID is held as a string; the amounts are mostly strings too, and only MaxRefundAmount
     * is numeric.
     */
    public static class ResultValueBean {
        private String ID;
        private String WorkOrderID;
        private String OperatorID;
        private String ServiceSpaceID;
        private String ServiceNetworkID;
        /**
         * Amount, BuyerAmount and RefundsAmount are strings, so any sum or comparison with
         * MaxRefundAmount has to parse them first.
         */
        private String Amount;
        private String BuyerAmount;
        private String RefundsAmount;
        /**
         * A double, unlike the other amounts, and 0.0 when never set.
         */
        private double MaxRefundAmount;
        /**
         * Free text, null until set.
         */
        private String RefundReason;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getBuyerAmount() {
            return BuyerAmount;
        }

        public void setBuyerAmount(String BuyerAmount) {
            this.BuyerAmount = BuyerAmount;
        }

        public String getRefundsAmount() {
            return RefundsAmount;
        }

        public void setRefundsAmount(String RefundsAmount) {
            this.RefundsAmount = RefundsAmount;
        }

        public double getMaxRefundAmount() {
            return MaxRefundAmount;
        }

        public void setMaxRefundAmount(double MaxRefundAmount) {
            this.MaxRefundAmount = MaxRefundAmount;
        }

        public String getRefundReason() {
            return RefundReason;
        }

        public void setRefundReason(String RefundReason) {
            this.RefundReason = RefundReason;
        }
    }
}
