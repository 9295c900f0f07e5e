/*
 * Models the response for one return or exchange order: a result code, an error message, and a
 * ResultValueBean holding the order. The order holds processing steps, returned goods, a linked
 * order (Dist), images, and amounts as text. It keeps integer Type, State and GoodsType beside
 * their display names. It also carries the source order's ID and number, an exchange order ID, a
 * trade number, and two BaseActionBean action lists. The class defines getters and no setters, so
 * values come only from whatever fills the private fields.
 */
package com.selnerio.esh.domain.application.customerservice.shopreturnexchange;

import com.selnerio.esh.domain.base.BaseActionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 退换货单详情：接口返回的数据
 */
public class CallCenterSaledDetailBean implements Serializable {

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
         * Steps keep their list order. Nothing here sorts them by HandedTime.
         */
        private List<ProcessesBean> Process;
        /**
         * Three order references sit side by side: OrderID with OrderNumber, ExchangeOrderID, and
         * Dist. This class does not link or check them against each other.
         */
        private String ExchangeOrderID;
        private String OrderID;
        private String TradeNo;
        private String ID;
        private List<DetailsBean> Details;
        private DistBean Dist;
        /**
         * Type and State are int codes, and TypeName and StateName hold separate display text.
         * Nothing here maps a code to its name, so both must be read from the same filled object.
         */
        private int Type;
        private String Number;
        private String StateName;
        private String StateClass;
        private String CustomerID;
        private String CustomerName;
        private String ContactName;
        private String ReasonTypeName;
        private String ContactTelephone;
        private String Area;
        private String Address;
        private List<UploadImgsBean> UploadImgs;
        /**
         * Amount, DiscountAmount, ChargeAmount and PayAmount are all strings. None of them is
         * derived from the others in this class.
         */
        private String Amount;
        private String DiscountAmount;
        private int State;
        private String ChargeAmount;
        private String PayAmount;
        private String TypeName;
        private String Remark;
        private String CreateTime;
        private String OrderNumber;
        /**
         * Same name and int type as GoodsType in CallCenterOrderRemoveGoodslBean's form.
         */
        private int GoodsType;
        private List<BaseActionBean> OtherActionList;
        private List<BaseActionBean> ActionList;

        public List<ProcessesBean> getProcess() {
            return Process;
        }

        public String getExchangeOrderID() {
            return ExchangeOrderID;
        }

        public String getOrderID() {
            return OrderID;
        }

        public String getTradeNo() {
            return TradeNo;
        }

        public String getID() {
            return ID;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public DistBean getDist() {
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

        public String getCustomerID() {
            return CustomerID;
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

        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

        public List<BaseActionBean> getActionList() {
            return ActionList;
        }

        /**
         * 处理进度：Action 为 7 时关联订单
         */
        public static class ProcessesBean implements Serializable {
            /**
             * Action is an int code beside its ActionName text. Compared with the process steps in
             * CallCenterOrderDetailBean, this type adds Action and ServiceNetworkName.
             */
            private int Action;
            private String ActionName;
            private String HandedTime;
            private String Description;
            private String ServiceNetworkName;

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
         * 退换商品
         */
        public static class DetailsBean implements Serializable {
            /**
             * Same four text fields as the goods lines of CallCenterOrderDetailBean, kept as a
             * separate type.
             */
            private String ProductName;
            private String ProductModel;
            private String Price;
            private String Quantity;

            public String getProductName() {
                return ProductName;
            }

            public String getProductModel() {
                return ProductModel;
            }

            public String getPrice() {
                return Price;
            }

            public String getQuantity() {
                return Quantity;
            }
        }

        /**
         * 关联的销售退换货单
         */
        public static class DistBean implements Serializable {
            /**
             * Carries only an ID and a number. The getDist reference is null unless filled.
             */
            private String ID;
            private String Number;

            public String getID() {
                return ID;
            }

            public String getNumber() {
                return Number;
            }
        }

        public static class UploadImgsBean implements Serializable {
            /**
             * Read-only counterpart of the image entry in CallCenterOrderRemoveGoodslBean, which
             * has only a setter.
             */
            private String FileUrl;

            public String getFileUrl() {
                return FileUrl;
            }
        }
    }
}
