package com.selnerio.esh.domain.application.accessory.accessoryinwarehouse;

import java.util.List;

/**
 * InStorageListBean：接口返回的数据
 */
public class InStorageListBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ID;
        private int ProductType;
        private int Type;

        public String getID() {
            return ID;
        }

        public int getProductType() {
            return ProductType;
        }

        public int getType() {
            return Type;
        }
    }
}
