package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class CustomerShopServiceDetailBean extends BaseResponse<CustomerShopServiceDetailBean.ResultValueBean> {


    public static class ResultValueBean implements Serializable {

        private String CategoryName;
        private String Count;
        private String CreateTime;
        private String CustomerName;
        private String EndTime;
        private String FeeItemID;
        private List<String> FeeItemList;
        private String FeeItemName;
        private String GoodsName;
        private String OrderID;
        private String OrderNumber;
        private String UsedCount;
        private String CustomerID;
        private String ServiceSpaceID;

        public String getCategoryName() {
            return CategoryName;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String value) {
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

        public List<String> getFeeItemList() {
            return FeeItemList;
        }

        public void setFeeItemList(List<String> value) {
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
