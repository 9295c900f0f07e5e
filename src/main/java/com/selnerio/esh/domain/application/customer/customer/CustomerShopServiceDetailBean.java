/*
 * Holds one equity record as the nested ResultValueBean in BaseResponse. Most fields are
 * read-only, but Count, EndTime, FeeItemList, CustomerID and ServiceSpaceID have setters. A caller
 * can therefore fill in those values on an instance before posting it.
 */
package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.common.OtherServiceItem;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of getCustomerFeeItem: one customer equity; the same bean is posted to create or edit one.
 */
public class CustomerShopServiceDetailBean extends BaseResponse<CustomerShopServiceDetailBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        private String CategoryName;
        /**
         * Count is an int while UsedCount is a String, so comparing used against total requires
         * parsing UsedCount first. Count defaults to 0 when not set.
         */
        private int Count;
        private String CreateTime;
        private String CustomerName;
        private String EndTime;
        private String FeeItemID;
        /**
         * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances.
         */
        private ArrayList<OtherServiceItem.ServiceItem> FeeItemList;
        private String FeeItemName;
        private String GoodsName;
        private String OrderID;
        private String OrderNumber;
        private String UsedCount;
        /**
         * CustomerID and ServiceSpaceID have setters but no getters, so within this class they are
         * write-only and no accessor reads them back.
         */
        private String CustomerID;
        private String ServiceSpaceID;
        private String ID;

        public String getCategoryName() {
            return CategoryName;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int value) {
            this.Count = value;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String value) {
            this.EndTime = value;
        }

        public String getFeeItemID() {
            return FeeItemID;
        }

        public ArrayList<OtherServiceItem.ServiceItem> getFeeItemList() {
            return FeeItemList;
        }

        /**
         * Stores the given ArrayList itself, so later changes to it by the caller show up in this
         * bean.
         */
        public void setFeeItemList(ArrayList<OtherServiceItem.ServiceItem> value) {
            this.FeeItemList = value;
        }

        public String getFeeItemName() {
            return FeeItemName;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public String getOrderID() {
            return OrderID;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public String getUsedCount() {
            return UsedCount;
        }

        public void setCustomerID(String value) {
            this.CustomerID = value;
        }

        public void setServiceSpaceID(String value) {
            this.ServiceSpaceID = value;
        }

    }
}
