package com.selnerio.esh.domain.application.customerservice.shopreturnexchange;

import java.util.List;
import java.io.Serializable;

/**
 * CallCenterSaledDetailBean：接口返回的数据
 */
public class CallCenterSaledDetailBean implements Serializable {

    private int ResultCode;
    private String ResultValue;
    private String ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public String getResultValue() {
        return ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public static class ResultValueBean implements Serializable {
        private String Process;
        private String ExchangeOrderID;
        private String OrderID;
        private boolean TradeNo;
        private String ID;
        private List<DetailsBean> Details;
        private String Dist;
        private int Type;
        private String Number;
        private String StateName;
        private String StateClass;
        private String CustomerName;
        private String ContactName;
        private String ReasonTypeName;
        private String ContactTelephone;
        private String Area;
        private String Address;
        private List<UploadImgsBean> UploadImgs;
        private String Amount;
        private String DiscountAmount;
        private int State;
        private String ChargeAmount;
        private String PayAmount;
        private String TypeName;
        private String Remark;
        private String CreateTime;
        private String OrderNumber;
        private int GoodsType;
        private List<String> OtherActionList;
        private List<ActionBean> ActionList;
        private String CustomerID;

        public String getProcess() {
            return Process;
        }

        public String getExchangeOrderID() {
            return ExchangeOrderID;
        }

        public String getOrderID() {
            return OrderID;
        }

        public boolean getTradeNo() {
            return TradeNo;
        }

        public String getID() {
            return ID;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public String getDist() {
            return Dist;
        }

        public int getType() {
            return Type;
        }

        public String getNumber() {
            return Number;
        }

        public String getStateName() {
            return StateName;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getReasonTypeName() {
            return ReasonTypeName;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public String getArea() {
            return Area;
        }

        public String getAddress() {
            return Address;
        }

        public List<UploadImgsBean> getUploadImgs() {
            return UploadImgs;
        }

        public String getAmount() {
            return Amount;
        }

        public String getDiscountAmount() {
            return DiscountAmount;
        }

        public int getState() {
            return State;
        }

        public String getChargeAmount() {
            return ChargeAmount;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public List<String> getOtherActionList() {
            return OtherActionList;
        }

        public List<ActionBean> getActionList() {
            return ActionList;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public static class ProcessesBean implements Serializable {
            private int Action;

            public int getAction() {
                return Action;
            }
        }

        public static class DetailsBean implements Serializable {

        }

        public static class UploadImgsBean implements Serializable {

        }

        public static class ActionBean implements Serializable {

        }
    }
}
