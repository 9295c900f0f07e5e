/*
 * Holds the goods or service list reply: a result code and one entry per item, holding an ID, a
 * name, a price and a count that can be changed.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

import java.io.Serializable;
import java.util.List;

/**
 * 商品（服务）列表：GetGoods 返回的数据；Count 为下单数量
 */
public class CallCenterGoodsRightBean implements Serializable {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean implements Serializable {
        private String ID;
        private String Name;
        /**
         * Price is a double read as sent, and nothing here rounds it.
         */
        private double Price;
        private int Count;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public double getPrice() {
            return Price;
        }

        public int getCount() {
            return Count;
        }

        /**
         * Count is the only field that can be set. setCount stores any int as given, zero and
         * negatives included, and the field starts at 0.
         */
        public void setCount(int count) {
            Count = count;
        }
    }
}
