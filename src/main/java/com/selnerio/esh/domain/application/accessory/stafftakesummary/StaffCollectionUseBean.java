package com.selnerio.esh.domain.application.accessory.stafftakesummary;

import java.util.List;

/**
 * StaffCollectionUseBean：接口返回的数据
 */
public class StaffCollectionUseBean {

    private ResultValueBean ResultValue;
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public static class ResultValueBean {
        private List<Bean> UseProduct;
        private List<Bean> UseAccessory;
        private int Type;

        public List<Bean> getUseProduct() {
            return UseProduct;
        }

        public List<Bean> getUseAccessory() {
            return UseAccessory;
        }

        public int getType() {
            return Type;
        }

        public static class Bean {
            private int TypeInt;

            public void setTypeInt(int typeInt) {
                TypeInt = typeInt;
            }
        }
    }
}
