package com.selnerio.esh.domain.application.accessory.sellexchange;

import java.io.Serializable;
import java.util.List;

/**
 * SaledExchangeDetailBean：接口返回的数据
 */
public class SaledExchangeDetailBean implements Serializable {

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
        private String ID;
        private List<ProcessesBean> Processes;
        private DetailsBean Details;
        private String ProductDetails;
        private String SaledID;
        private List<ActionBean> ActionList;
        private List<String> OtherActionList;
        private String Number;
        private String StateName;
        private String StateClass;
        private String CustomerName;
        private String RecManName;
        private String RecManMobile;
        private String DeliveryTypeName;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        private String SaledNumber;

        public String getID() {
            return ID;
        }

        public List<ProcessesBean> getProcesses() {
            return Processes;
        }

        public DetailsBean getDetails() {
            return Details;
        }

        public String getProductDetails() {
            return ProductDetails;
        }

        public String getSaledID() {
            return SaledID;
        }

        public List<ActionBean> getActionList() {
            return ActionList;
        }

        public List<String> getOtherActionList() {
            return OtherActionList;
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

        public String getRecManName() {
            return RecManName;
        }

        public String getRecManMobile() {
            return RecManMobile;
        }

        public String getDeliveryTypeName() {
            return DeliveryTypeName;
        }

        public String getRecManPrintArea() {
            return RecManPrintArea;
        }

        public String getRecManPrintStreet() {
            return RecManPrintStreet;
        }

        public String getSaledNumber() {
            return SaledNumber;
        }

        public static class ProcessesBean implements Serializable {
            private int Action;

            public int getAction() {
                return Action;
            }
        }

        public static class DetailsBean implements Serializable {

        }

        public static class ActionBean implements Serializable {

        }
    }
}
