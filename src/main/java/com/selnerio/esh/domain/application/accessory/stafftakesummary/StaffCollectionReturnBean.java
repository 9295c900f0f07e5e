package com.selnerio.esh.domain.application.accessory.stafftakesummary;

import java.util.List;

/**
 * StaffCollectionReturnBean：接口返回的数据
 */
public class StaffCollectionReturnBean {

    private ResultValueBean ResultValue;
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public static class ResultValueBean {
        private List<Bean> RefundProduct;
        private List<Bean> RefundAccessory;
        private int Type;

        public List<Bean> getRefundProduct() {
            return RefundProduct;
        }

        public List<Bean> getRefundAccessory() {
            return RefundAccessory;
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
