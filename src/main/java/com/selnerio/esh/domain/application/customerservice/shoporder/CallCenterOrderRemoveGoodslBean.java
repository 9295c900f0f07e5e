/*
 * Wraps a result code, an error message and the after-sales form for one order. The form carries
 * fixed order facts: order number, goods type and order state. It also carries fields the caller
 * fills in: type, reason type, remark, contact, area, address, uploaded images and per-line
 * quantities. Three key-value lists supply reason options for service returns, accessory exchanges
 * and accessory returns. The caller edits one ResultValueBean in place through its setters, so the
 * fields with no accessor, such as OrderID and the line IDs, stay inside the same object
 * unchanged.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

import com.selnerio.esh.domain.base.BaseKeyValueBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后（退换货）：GetCreateSaled 返回的数据，填写后原样提交 CreateSaled
 */
public class CallCenterOrderRemoveGoodslBean implements Serializable {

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
         * OrderID has neither a getter nor a setter, so it only travels with the object as
         * received.
         */
        private String OrderID;
        private String OrderNumber;
        private int GoodsType;
        private int OrderState;
        /**
         * Type and ReasonType are write-only ints that stay 0 until set. This class does not
         * decide which reason list a ReasonType value comes from.
         */
        private int Type;
        private int ReasonType;
        private String Remark;
        private String ContactName;
        private String ContactTelephone;
        private String Area;
        private String Address;
        /**
         * Starts as an empty mutable list, so getUploadImgs returns a list callers can add to even
         * when no image exists yet. The other lists have no initializer and can be null.
         */
        private List<UploadImgsBean> UploadImgs = new ArrayList<>();
        private List<DetailsBean> Details;
        /**
         * Three separate reason-option lists. Nothing here picks one by GoodsType or Type.
         */
        private List<BaseKeyValueBean> ServiceReturnReasonTypeList;
        private List<BaseKeyValueBean> AccessoryExchangeReasonTypeList;
        private List<BaseKeyValueBean> AccessoryReturnReasonTypeList;

        public String getOrderNumber() {
            return OrderNumber;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public int getOrderState() {
            return OrderState;
        }

        public void setType(int type) {
            Type = type;
        }

        public void setReasonType(int reasonType) {
            ReasonType = reasonType;
        }

        public void setRemark(String remark) {
            Remark = remark;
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

        public List<UploadImgsBean> getUploadImgs() {
            return UploadImgs;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public List<BaseKeyValueBean> getServiceReturnReasonTypeList() {
            return ServiceReturnReasonTypeList;
        }

        public List<BaseKeyValueBean> getAccessoryExchangeReasonTypeList() {
            return AccessoryExchangeReasonTypeList;
        }

        public List<BaseKeyValueBean> getAccessoryReturnReasonTypeList() {
            return AccessoryReturnReasonTypeList;
        }

        /**
         * 订单商品：Count 为购买数量，HoldenCount 为本次退换数量
         */
        public static class DetailsBean implements Serializable {
            /**
             * ID has no accessor, so each line keeps its identity exactly as received.
             */
            private String ID;
            private String ProductName;
            private String Price;
            private int Count;
            /**
             * setHoldenCount stores any int as given. Nothing in this class compares it with
             * Count.
             */
            private int HoldenCount;

            public String getProductName() {
                return ProductName;
            }

            public String getPrice() {
                return Price;
            }

            public int getCount() {
                return Count;
            }

            public int getHoldenCount() {
                return HoldenCount;
            }

            public void setHoldenCount(int holdenCount) {
                HoldenCount = holdenCount;
            }
        }

        /**
         * There is only a setter. A caller creates one entry per image, calls setFileUrl, and adds
         * it to the list from getUploadImgs.
         */
        public static class UploadImgsBean implements Serializable {
            private String FileUrl;

            public void setFileUrl(String fileUrl) {
                FileUrl = fileUrl;
            }
        }
    }
}
