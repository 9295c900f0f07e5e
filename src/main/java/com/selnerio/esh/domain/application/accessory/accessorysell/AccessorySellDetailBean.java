/*
 * Models one accessory sales order in detail. An outer result code and error message surround a
 * ResultValueBean that bundles recipient data, two item lists of DetailsBean, a progress trail of
 * ProcessesBean and two action lists. Every class here implements Serializable, so once populated
 * the tree can be handed on through java.io serialisation as long as the base types it uses are
 * serialisable too. Only getters exist, so consumers can read the order but never change it.
 */
package com.selnerio.esh.domain.application.accessory.accessorysell;

import com.selnerio.esh.domain.base.BaseActionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 配件销售订单详情：商品、进度与可执行的操作
 */
public class AccessorySellDetailBean implements Serializable {

    /**
     * Nothing ties ResultCode or ErrorMsg to whether ResultValue is filled, so callers should
     * check ResultValue for null before reading the order.
     */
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
        /**
         * Details and ProductDetails both use DetailsBean, so accessory lines and product lines
         * have the same shape. Either list may be null.
         */
        private List<DetailsBean> Details;
        private List<DetailsBean> ProductDetails;
        /**
         * OrderID and OrderNumber are held separately from this record's own ID and Number.
         */
        private String OrderID;
        /**
         * ActionList uses the local ActionBean subclass, while OtherActionList uses BaseActionBean
         * directly. Elements of both lists carry the same fields.
         */
        private List<ActionBean> ActionList;
        private List<BaseActionBean> OtherActionList;
        private String Number;
        private String StateName;
        private String StateClass;
        private String CustomerName;
        private String RecManName;
        private String RecManMobile;
        private String DeliveryTypeName;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        private String OrderNumber;

        public String getID() {
            return ID;
        }

        public List<ProcessesBean> getProcesses() {
            return Processes;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public List<DetailsBean> getProductDetails() {
            return ProductDetails;
        }

        public String getOrderID() {
            return OrderID;
        }

        public List<ActionBean> getActionList() {
            return ActionList;
        }

        public List<BaseActionBean> getOtherActionList() {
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

        public String getOrderNumber() {
            return OrderNumber;
        }

        public static class DetailsBean implements Serializable {
            private String ID;
            private String Name;
            private String Code;
            private String Brand;
            private String Type;
            private int Count;
            /**
             * Price is a double, so totals built from Price and Count can carry binary rounding
             * error. For example, three lines at 0.1 sum to 0.30000000000000004, so round before
             * showing money.
             */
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

        public static class ProcessesBean implements Serializable {
            private String ActionName;
            private String HandedTime;
            private String Description;
            private String ServiceNetworkName;
            /**
             * Action is the numeric code stored beside the ActionName text. It is the only int in
             * ProcessesBean and reads as 0 when absent.
             */
            private int Action;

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

            public String getServiceNetworkName() {
                return ServiceNetworkName;
            }
        }

        /**
         * ActionBean adds no members; it only gives ActionList its own element type and marks it
         * Serializable.
         */
        public static class ActionBean extends BaseActionBean implements Serializable {
        }
    }
}
