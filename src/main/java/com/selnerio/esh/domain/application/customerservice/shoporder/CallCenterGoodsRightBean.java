package com.selnerio.esh.domain.application.customerservice.shoporder;

import java.io.Serializable;

/**
 * CallCenterGoodsRightBean：接口返回的数据
 */
public class CallCenterGoodsRightBean implements Serializable {


    public static class ResultValueBean implements Serializable {
        private String Price;
        private String Count;

        public String getPrice() {
            return Price;
        }

        public String getCount() {
            return Count;
        }
    }
}
