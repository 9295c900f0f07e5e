/*
 * Models the response for one customer order: a result code, an error message, and a
 * ResultValueBean holding the order. The order carries header fields as text: number, state name
 * and colour class, contact, area, address, customer, amounts, invoice state name and creation
 * time. It then holds lists of goods lines, processing steps, linked return or exchange orders,
 * and two lists of BaseActionBean actions. Only the remark, the contact and address fields and the
 * operator ID have setters. Those are the only parts a caller can change on a received object.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

import com.selnerio.esh.domain.base.BaseActionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户订单详情：接口返回的数据
 */
public class CallCenterOrderDetailBean implements Serializable {

    /**
     * Left at 0 if never filled. This class does not compare it against any value, so callers
     * decide what counts as success before reading ResultValue.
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
        private String Number;          //订单编号
        private String StateName;
        private String StateClass;      //状态颜色
        private String Remark;
        private String ContactID;
        private String ContactName;
        private String ContactTelephone;
        private String Area;
        private String Address;
        private String CustomerID;
        private String CustomerName;
        private String OperatorID;
        /**
         * The three amounts are kept as text and nothing here links them arithmetically. PayAmount
         * is therefore never recomputed from Amount and DiscountAmount.
         */
        private String Amount;          //商品金额
        private String DiscountAmount;  //优惠金额
        private String PayAmount;       //实付金额
        private String InvoiceStateName;
        private String CreateTime;
        private List<DetailsBean> Details;          //商品
        private List<ProcessesBean> Processes;      //处理进度
        private List<SaledOrdersBean> SaledOrders;  //退换货单
        /**
         * ActionList and OtherActionList share the BaseActionBean type. This class attaches no
         * meaning to which list an action sits in.
         */
        private List<BaseActionBean> ActionList;
        private List<BaseActionBean> OtherActionList;

        public String getID() {
            return ID;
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

        public String getRemark() {
            return Remark;
        }

        /**
         * The remark and the contact fields (ContactID, name, telephone, area, address) are
         * editable. ID, Number, the states and the amounts have getters only.
         */
        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getContactID() {
            return ContactID;
        }

        public void setContactID(String contactID) {
            ContactID = contactID;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String contactName) {
            ContactName = contactName;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public void setContactTelephone(String contactTelephone) {
            ContactTelephone = contactTelephone;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String area) {
            Area = area;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        /**
         * OperatorID can be set but has no getter in this class.
         */
        public void setOperatorID(String operatorID) {
            OperatorID = operatorID;
        }

        public String getAmount() {
            return Amount;
        }

        public String getDiscountAmount() {
            return DiscountAmount;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public String getInvoiceStateName() {
            return InvoiceStateName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public List<ProcessesBean> getProcesses() {
            return Processes;
        }

        public List<SaledOrdersBean> getSaledOrders() {
            return SaledOrders;
        }

        public List<BaseActionBean> getActionList() {
            return ActionList;
        }

        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

        /**
         * 订单商品
         */
        public static class DetailsBean implements Serializable {
            /**
             * Price and Quantity are strings, so any line total, such as "2" × "9.90", has to be
             * parsed and computed by the caller.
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
         * 处理进度
         */
        public static class ProcessesBean implements Serializable {
            /**
             * Steps come in whatever order the list holds. Nothing here sorts them by HandedTime.
             */
            private String ActionName;
            private String HandedTime;
            private String Description;

            public String getActionName() {
                return ActionName;
            }

            public String getHandedTime() {
                return HandedTime;
            }

            public String getDescription() {
                return Description;
            }
        }

        /**
         * 退换货单
         */
        public static class SaledOrdersBean implements Serializable {
            /**
             * Each linked order has the same ID, Number, TypeName, StateName and CreateTime fields
             * as an entry of CallCenterSaledBean, which adds only CustomerName.
             */
            private String ID;
            private String Number;
            private String TypeName;
            private String StateName;
            private String CreateTime;

            public String getID() {
                return ID;
            }

            public String getNumber() {
                return Number;
            }

            public String getTypeName() {
                return TypeName;
            }

            public String getStateName() {
                return StateName;
            }

            public String getCreateTime() {
                return CreateTime;
            }
        }
    }
}
