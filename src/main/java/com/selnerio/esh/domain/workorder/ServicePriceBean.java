/*
 * Reply of a pricing step's details: accessories, service and other fees, totals and the notice channels.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.OtherServiceItem;
import java.util.ArrayList;

/**
 * A reply envelope whose ResultValue gathers every part of a pricing step's details.
 */
public class ServicePriceBean {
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
         * The spelling Accessorys is kept as it stands; the list holds the AccessoryItemDetail
         * rows and is null when absent.
         */
        private ArrayList<AccessoryItemDetail> Accessorys;
        /**
         * FeeItems and OtherFeeItems share the ServiceItem type but are kept in separate lists, so
         * the two kinds of fee stay apart.
         */
        private ArrayList<OtherServiceItem.ServiceItem> FeeItems;
        private ArrayList<OtherServiceItem.ServiceItem> OtherFeeItems;
        /**
         * FavorablePrice and TotalPrice are strings given as they come; this class does not work
         * out either from the fee lists.
         */
        private String FavorablePrice;
        private String TotalPrice;
        /**
         * The three channel flags are booleans, so each reads false when never set.
         */
        private boolean IsEnabledWeChat;
        private boolean IsEnabledMail;
        private boolean IsEnabledSMS;
        /**
         * Free text, null when not given.
         */
        private String Remark;

        public ArrayList<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public void setAccessorys(ArrayList<AccessoryItemDetail> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public ArrayList<OtherServiceItem.ServiceItem> getFeeItems() {
            return FeeItems;
        }

        public void setFeeItems(ArrayList<OtherServiceItem.ServiceItem> FeeItems) {
            this.FeeItems = FeeItems;
        }

        public ArrayList<OtherServiceItem.ServiceItem> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public void setOtherFeeItems(ArrayList<OtherServiceItem.ServiceItem> OtherFeeItems) {
            this.OtherFeeItems = OtherFeeItems;
        }

        public String getFavorablePrice() {
            return FavorablePrice;
        }

        public void setFavorablePrice(String FavorablePrice) {
            this.FavorablePrice = FavorablePrice;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(String TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public boolean isIsEnabledWeChat() {
            return IsEnabledWeChat;
        }

        public void setIsEnabledWeChat(boolean IsEnabledWeChat) {
            this.IsEnabledWeChat = IsEnabledWeChat;
        }

        public boolean isIsEnabledMail() {
            return IsEnabledMail;
        }

        public void setIsEnabledMail(boolean IsEnabledMail) {
            this.IsEnabledMail = IsEnabledMail;
        }

        public boolean isIsEnabledSMS() {
            return IsEnabledSMS;
        }

        public void setIsEnabledSMS(boolean IsEnabledSMS) {
            this.IsEnabledSMS = IsEnabledSMS;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
