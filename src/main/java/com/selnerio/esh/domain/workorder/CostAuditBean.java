/*
 * Reply of the cost approval read (getCostApproval): the fee totals and the accessory, service and other fee rows, plus the approval fields posted back.
 */
package com.selnerio.esh.domain.workorder;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope with a getter and a setter for each of its three parts, so it can be assembled in
 * code as well as read.
 */
public class CostAuditBean {
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set; getResultValue returns whatever was stored, which may be null.
     */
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

    /**
     * Replaces the whole value object; the envelope keeps a reference to it, not a copy.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * This class and its rows are Serializable, but the outer envelope is not. Java serialization
     * of the value works only if the List instances stored in it are serializable themselves, as
     * ArrayList is. The other fields are Strings, primitives or AccessorysBean.
     */
    public static class ResultValueBean implements Serializable {
        private String ID;
        /**
         * A list of ints rather than a single ID; setApprovalID stores the list as given, without
         * copying it.
         */
        private List<Integer> ApprovalID;
        /**
         * Defaults to false until set; setIsApproval and setRemark assign their values without any
         * checks.
         */
        private boolean IsApproval;
        private String Remark;
        private String UserID;
        private String ServiceSpaceID;
        private String ServiceNetworkID;
        /**
         * ServiceNetworkType is an int code that this class does not interpret.
         */
        private int ServiceNetworkType;
        /**
         * Each fee group has three totals: the plain fee, a network fee and a staff fee, such as
         * Accessoryfee, AccessoryNetworkfee and AccessoryStafffee. The same pattern repeats for
         * service and other fees. Nothing here computes these totals from the rows, so they hold
         * whatever was set.
         */
        private double Accessoryfee;
        private double AccessoryNetworkfee;
        private double AccessoryStafffee;
        private double Servicefee;
        private double ServiceNetworkfee;
        private double ServiceStafffee;
        private double Otherfee;
        private double OtherNetworkfee;
        private double OtherStafffee;
        /**
         * All three row lists use the AccessorysBean type, so accessory, service and other fee
         * rows have the same fields; the list a row belongs to marks its kind.
         */
        private List<AccessorysBean> Accessorys;
        private List<AccessorysBean> FeeItems;
        private List<AccessorysBean> OtherFeeItems;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public List<Integer> getApprovalID() {
            return ApprovalID;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show up here.
         */
        public void setApprovalID(List<Integer> ApprovalID) {
            this.ApprovalID = ApprovalID;
        }

        public boolean isIsApproval() {
            return IsApproval;
        }

        public void setIsApproval(boolean IsApproval) {
            this.IsApproval = IsApproval;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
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

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public double getAccessoryfee() {
            return Accessoryfee;
        }

        /**
         * Fee setters only assign. No setter checks for negative values or recalculates another
         * total, so changing Accessoryfee leaves AccessoryNetworkfee and AccessoryStafffee as they
         * were.
         */
        public void setAccessoryfee(double Accessoryfee) {
            this.Accessoryfee = Accessoryfee;
        }

        public double getAccessoryNetworkfee() {
            return AccessoryNetworkfee;
        }

        public void setAccessoryNetworkfee(double AccessoryNetworkfee) {
            this.AccessoryNetworkfee = AccessoryNetworkfee;
        }

        public double getAccessoryStafffee() {
            return AccessoryStafffee;
        }

        public void setAccessoryStafffee(double AccessoryStafffee) {
            this.AccessoryStafffee = AccessoryStafffee;
        }

        public double getServicefee() {
            return Servicefee;
        }

        public void setServicefee(double Servicefee) {
            this.Servicefee = Servicefee;
        }

        public double getServiceNetworkfee() {
            return ServiceNetworkfee;
        }

        public void setServiceNetworkfee(double ServiceNetworkfee) {
            this.ServiceNetworkfee = ServiceNetworkfee;
        }

        public double getServiceStafffee() {
            return ServiceStafffee;
        }

        public void setServiceStafffee(double ServiceStafffee) {
            this.ServiceStafffee = ServiceStafffee;
        }

        public double getOtherfee() {
            return Otherfee;
        }

        public void setOtherfee(double Otherfee) {
            this.Otherfee = Otherfee;
        }

        public double getOtherNetworkfee() {
            return OtherNetworkfee;
        }

        public void setOtherNetworkfee(double OtherNetworkfee) {
            this.OtherNetworkfee = OtherNetworkfee;
        }

        public double getOtherStafffee() {
            return OtherStafffee;
        }

        public void setOtherStafffee(double OtherStafffee) {
            this.OtherStafffee = OtherStafffee;
        }

        public List<AccessorysBean> getAccessorys() {
            return Accessorys;
        }

        public void setAccessorys(List<AccessorysBean> Accessorys) {
            // The fee row lists are stored by reference, in the same way as ApprovalID.
            this.Accessorys = Accessorys;
        }

        public List<AccessorysBean> getFeeItems() {
            return FeeItems;
        }

        public void setFeeItems(List<AccessorysBean> FeeItems) {
            this.FeeItems = FeeItems;
        }

        public List<AccessorysBean> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public void setOtherFeeItems(List<AccessorysBean> OtherFeeItems) {
            this.OtherFeeItems = OtherFeeItems;
        }

        /**
         * One fee row, with a count and four prices. Nothing here multiplies Count by any price,
         * so a row with Count 2 and Price 15.0 keeps exactly those two values, and any product
         * must be computed where it is needed.
         */
        public static class AccessorysBean implements Serializable {
            private String ID;
            private String Name;
            /**
             * Count is an int and the prices are doubles; they default to 0 and 0.0.
             */
            private int Count;
            private double Price;
            /**
             * NetworkPrice and StaffPrice match the parent's network and staff totals only by
             * name; nothing in the code links them.
             */
            private double NetworkPrice;
            private double StaffPrice;
            /**
             * ShowPrice is a separate stored value and is not computed here from Price,
             * NetworkPrice or StaffPrice.
             */
            private double ShowPrice;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getNetworkPrice() {
                return NetworkPrice;
            }

            public void setNetworkPrice(double NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public double getStaffPrice() {
                return StaffPrice;
            }

            public void setStaffPrice(double StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            public double getShowPrice() {
                return ShowPrice;
            }

            public void setShowPrice(double ShowPrice) {
                this.ShowPrice = ShowPrice;
            }
        }
    }
}
