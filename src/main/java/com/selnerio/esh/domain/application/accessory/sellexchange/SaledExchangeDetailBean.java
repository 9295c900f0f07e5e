/*
 * Read-only reply for one return or exchange document. A result code and an error message wrap a
 * ResultValueBean, which holds header text, two lists of DetailsBean items, a list of
 * ProcessesBean steps and two lists of action beans. Every nested type implements Serializable so
 * the whole tree can go through Java serialization as one object. That works only if every object
 * it holds is serializable too, including the BaseActionBean entries in the action lists.
 */
package com.selnerio.esh.domain.application.accessory.sellexchange;

import com.selnerio.esh.domain.base.BaseActionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 销售退换货单详情：商品、进度与可执行的操作
 */
public class SaledExchangeDetailBean implements Serializable {

    /**
     * No field is assigned in this class, so values come only from whatever fills the fields
     * directly; otherwise ResultCode reads 0 and the references read null.
     */
    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Header values are all strings, including the address parts, so no format is enforced on any
     * of them.
     */
    public static class ResultValueBean implements Serializable {
        private String ID;
        private String Number;
        private String SaledID;
        private String SaledNumber;
        private String StateName;
        private String StateClass;
        private String CustomerName;
        private String RecManName;
        private String RecManMobile;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        private String DeliveryTypeName;
        /**
         * Details and ProductDetails use the same DetailsBean shape, so one item layout can serve
         * both lists; either list may be null when absent.
         */
        private List<DetailsBean> Details;
        private List<DetailsBean> ProductDetails;
        private List<ProcessesBean> Processes;
        /**
         * ActionList and OtherActionList hold the same BaseActionBean type; which list an action
         * ends up in is decided by whatever fills the bean, not here.
         */
        private List<BaseActionBean> ActionList;
        private List<BaseActionBean> OtherActionList;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getSaledID() {
            return SaledID;
        }

        public String getSaledNumber() {
            return SaledNumber;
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

        public String getRecManPrintArea() {
            return RecManPrintArea;
        }

        public String getRecManPrintStreet() {
            return RecManPrintStreet;
        }

        public String getDeliveryTypeName() {
            return DeliveryTypeName;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public List<DetailsBean> getProductDetails() {
            return ProductDetails;
        }

        public List<ProcessesBean> getProcesses() {
            return Processes;
        }

        public List<BaseActionBean> getActionList() {
            return ActionList;
        }

        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

        /**
         * Count is an int and Price a double, so a value such as 0.1 is not stored exactly; any
         * total built from these inherits double rounding.
         */
        public static class DetailsBean implements Serializable {
            private String ID;
            private String Name;
            private String Code;
            private String Brand;
            private String Type;
            private int Count;
            private double Price;
            private String ImgUrl;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getCode() {
                return Code;
            }

            public String getBrand() {
                return Brand;
            }

            public String getType() {
                return Type;
            }

            public int getCount() {
                return Count;
            }

            public double getPrice() {
                return Price;
            }

            public String getImgUrl() {
                return ImgUrl;
            }
        }

        /**
         * Action is kept as an int next to the string ActionName, and nothing here ties the two
         * together.
         */
        public static class ProcessesBean implements Serializable {
            private int Action;
            private String ActionName;
            /**
             * HandedTime is a String rather than a date type, so any sorting or comparison has to
             * parse it first.
             */
            private String HandedTime;
            private String Description;
            private String OperatorName;

            public int getAction() {
                return Action;
            }

            public String getActionName() {
                return ActionName;
            }

            public String getHandedTime() {
                return HandedTime;
            }

            public String getDescription() {
                return Description;
            }

            public String getOperatorName() {
                return OperatorName;
            }
        }
    }
}
