/*
 * Reply of the shipment read, and the shipment that is posted: sender, receiver, goods, delivery mode with its courier order, pickup or delivery details, and the express companies offered.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.AccessoryItemDetail;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one shipment record in a result code and error message. The record holds IDs that link it
 * to a work order, customer, user and network, sender and receiver contacts and addresses, pickup
 * and delivery staff with times, the goods as accessory and product lists, one courier order, and
 * the courier companies to choose from. Numeric codes such as GoodsType, DeliveryType and
 * PaymentType travel beside their display names, and nothing here derives one from the other. All
 * members are plain accessors, so unset strings, lists and nested objects stay null, numbers 0 and
 * flags false.
 */
public class LogisticsBean {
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

    public static class ResultValueBean {
        /**
         * ID, WorkOrderID, CustomerID, UserID and ServiceNetworkID are opaque strings; none is
         * checked for format, and null and empty are stored as given.
         */
        private String ID;
        private String WorkOrderID;
        private String CustomerID;
        private String UserID;
        private String ServiceNetworkID;
        /**
         * A primitive, so it is false until set, and an absent value reads the same as false.
         */
        private boolean Modify;
        /**
         * A bare int code whose values are not defined here; 0 is also what an unset field holds.
         */
        private int GoodsType;
        /**
         * A numeric code stored apart from DeliveryTypeName; setting one does not update the
         * other, so a caller that changes the code must also set the name wherever both are shown.
         */
        private int DeliveryType;
        private String DeliveryTypeName;
        /**
         * Sender name, mobile, area and street are four independent strings with no format or
         * length checks; the receiver block below has the same four.
         */
        private String SendManName;
        private String SendManMobile;
        private String SendManPrintArea;
        private String SendManPrintStreet;
        private String RecManName;
        private String RecManMobile;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        private String Remark;
        /**
         * The pickup and delivery blocks each hold a person, a mobile and a time as free strings,
         * set independently of DeliveryType.
         */
        private String PickUpPersonnel;
        private String PickUpPersonnelMobile;
        /**
         * Times are plain strings, not parsed dates, so their format is whatever the sender wrote,
         * and nothing here compares or orders them.
         */
        private String PickUpTime;
        private String DeliveryPersonnel;
        private String DeliveryPersonnelMobile;
        private String DeliveryTime;
        /**
         * Declared as ArrayList, so setAccessorys and setProducts accept only ArrayList instances.
         */
        private ArrayList<AccessoryItemDetail> Accessorys;
        /**
         * The element type is the nested Bean of ProductNewBean's reply, so this list and that
         * reply share one product shape.
         */
        private ArrayList<ProductNewBean.ResultValueBean.Bean> Products;
        /**
         * A single nested courier order, null until set; a caller reading its fields has to check
         * for null first.
         */
        private ExpressOrderBean ExpressOrder;
        /**
         * Each entry is a key and a display value; KeyValueBean in this package lists the same
         * element type.
         */
        private List<ExpressCompanyListBean> ExpressCompanyList;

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

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public boolean isModify() {
            return Modify;
        }

        public void setModify(boolean Modify) {
            this.Modify = Modify;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public void setGoodsType(int GoodsType) {
            this.GoodsType = GoodsType;
        }

        public int getDeliveryType() {
            return DeliveryType;
        }

        public void setDeliveryType(int DeliveryType) {
            this.DeliveryType = DeliveryType;
        }

        public String getDeliveryTypeName() {
            return DeliveryTypeName;
        }

        public void setDeliveryTypeName(String DeliveryTypeName) {
            this.DeliveryTypeName = DeliveryTypeName;
        }

        public String getSendManName() {
            return SendManName;
        }

        public void setSendManName(String SendManName) {
            this.SendManName = SendManName;
        }

        public String getSendManMobile() {
            return SendManMobile;
        }

        public void setSendManMobile(String SendManMobile) {
            this.SendManMobile = SendManMobile;
        }

        public String getSendManPrintArea() {
            return SendManPrintArea;
        }

        public void setSendManPrintArea(String SendManPrintArea) {
            this.SendManPrintArea = SendManPrintArea;
        }

        public String getSendManPrintStreet() {
            return SendManPrintStreet;
        }

        public void setSendManPrintStreet(String SendManPrintStreet) {
            this.SendManPrintStreet = SendManPrintStreet;
        }

        public String getRecManName() {
            return RecManName;
        }

        public void setRecManName(String RecManName) {
            this.RecManName = RecManName;
        }

        public String getRecManMobile() {
            return RecManMobile;
        }

        public void setRecManMobile(String RecManMobile) {
            this.RecManMobile = RecManMobile;
        }

        public String getRecManPrintArea() {
            return RecManPrintArea;
        }

        public void setRecManPrintArea(String RecManPrintArea) {
            this.RecManPrintArea = RecManPrintArea;
        }

        public String getRecManPrintStreet() {
            return RecManPrintStreet;
        }

        public void setRecManPrintStreet(String RecManPrintStreet) {
            this.RecManPrintStreet = RecManPrintStreet;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getPickUpPersonnel() {
            return PickUpPersonnel;
        }

        public void setPickUpPersonnel(String PickUpPersonnel) {
            this.PickUpPersonnel = PickUpPersonnel;
        }

        public String getPickUpPersonnelMobile() {
            return PickUpPersonnelMobile;
        }

        public void setPickUpPersonnelMobile(String PickUpPersonnelMobile) {
            this.PickUpPersonnelMobile = PickUpPersonnelMobile;
        }

        public String getPickUpTime() {
            return PickUpTime;
        }

        public void setPickUpTime(String PickUpTime) {
            this.PickUpTime = PickUpTime;
        }

        public String getDeliveryPersonnel() {
            return DeliveryPersonnel;
        }

        public void setDeliveryPersonnel(String DeliveryPersonnel) {
            this.DeliveryPersonnel = DeliveryPersonnel;
        }

        public String getDeliveryPersonnelMobile() {
            return DeliveryPersonnelMobile;
        }

        public void setDeliveryPersonnelMobile(String DeliveryPersonnelMobile) {
            this.DeliveryPersonnelMobile = DeliveryPersonnelMobile;
        }

        public String getDeliveryTime() {
            return DeliveryTime;
        }

        public void setDeliveryTime(String DeliveryTime) {
            this.DeliveryTime = DeliveryTime;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this
         * record.
         */
        public ArrayList<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public void setAccessorys(ArrayList<AccessoryItemDetail> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public ArrayList<ProductNewBean.ResultValueBean.Bean> getProducts() {
            return Products;
        }

        /**
         * Stores the caller's list reference, so the caller and this record share one list after
         * the call.
         */
        public void setProducts(ArrayList<ProductNewBean.ResultValueBean.Bean> Products) {
            this.Products = Products;
        }

        public ExpressOrderBean getExpressOrder() {
            return ExpressOrder;
        }

        public void setExpressOrder(ExpressOrderBean ExpressOrder) {
            this.ExpressOrder = ExpressOrder;
        }

        /**
         * Returns the list object as stored; it is null when no list was set, so iterating without
         * a check throws NullPointerException.
         */
        public List<ExpressCompanyListBean> getExpressCompanyList() {
            return ExpressCompanyList;
        }

        public void setExpressCompanyList(List<ExpressCompanyListBean> ExpressCompanyList) {
            this.ExpressCompanyList = ExpressCompanyList;
        }

        /**
         * Courier order details: company key and name, tracking number, goods category, weight,
         * payment, freight and pickup slot, each kept in its own field with no cross-checks.
         */
        public static class ExpressOrderBean {
            /**
             * Com and ComName are stored separately, so the key and the shown name can disagree
             * when only one of them is set.
             */
            private String Com;
            private String ComName;
            private String ExpressNumber;
            private String GoodsCategoryTypeName;
            /**
             * A binary double, so a decimal weight such as 0.1 is stored approximately; it reads
             * 0.0 when unset.
             */
            private double GoodsWeight;
            /**
             * A code paired with PaymentTypeName; neither setter touches the other.
             */
            private int PaymentType;
            private String PaymentTypeName;
            /**
             * Also a double, so decimal amounts are held approximately, and 0.0 means either a
             * zero amount or an unset one.
             */
            private double Freight;
            /**
             * An int code beside PickupDate and PickupDateSlot, which are strings; nothing here
             * checks that the code, the date and the slot agree.
             */
            private int PickupDayType;
            private String PickupDate;
            private String PickupDateSlot;
            /**
             * This Remark belongs to the courier order and is separate from the shipment record's
             * own Remark.
             */
            private String Remark;

            public String getCom() {
                return Com;
            }

            public void setCom(String Com) {
                this.Com = Com;
            }

            public String getComName() {
                return ComName;
            }

            public void setComName(String ComName) {
                this.ComName = ComName;
            }

            /**
             * The tracking number as given, with no format check; null until set.
             */
            public String getExpressNumber() {
                return ExpressNumber;
            }

            public void setExpressNumber(String ExpressNumber) {
                this.ExpressNumber = ExpressNumber;
            }

            public String getGoodsCategoryTypeName() {
                return GoodsCategoryTypeName;
            }

            public void setGoodsCategoryTypeName(String GoodsCategoryTypeName) {
                this.GoodsCategoryTypeName = GoodsCategoryTypeName;
            }

            public double getGoodsWeight() {
                return GoodsWeight;
            }

            public void setGoodsWeight(double GoodsWeight) {
                this.GoodsWeight = GoodsWeight;
            }

            public int getPaymentType() {
                return PaymentType;
            }

            public void setPaymentType(int PaymentType) {
                this.PaymentType = PaymentType;
            }

            public String getPaymentTypeName() {
                return PaymentTypeName;
            }

            public void setPaymentTypeName(String PaymentTypeName) {
                this.PaymentTypeName = PaymentTypeName;
            }

            public double getFreight() {
                return Freight;
            }

            public void setFreight(double Freight) {
                this.Freight = Freight;
            }

            public int getPickupDayType() {
                return PickupDayType;
            }

            public void setPickupDayType(int PickupDayType) {
                this.PickupDayType = PickupDayType;
            }

            public String getPickupDate() {
                return PickupDate;
            }

            public void setPickupDate(String PickupDate) {
                this.PickupDate = PickupDate;
            }

            public String getPickupDateSlot() {
                return PickupDateSlot;
            }

            public void setPickupDateSlot(String PickupDateSlot) {
                this.PickupDateSlot = PickupDateSlot;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }

        /**
         * A key/value pair for one courier company; both strings are null until set, and the list
         * is not checked for duplicate keys.
         */
        public static class ExpressCompanyListBean {
            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
