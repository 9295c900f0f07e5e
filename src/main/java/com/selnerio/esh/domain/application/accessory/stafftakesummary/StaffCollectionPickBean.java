package com.selnerio.esh.domain.application.accessory.stafftakesummary;

import java.util.List;

/**
 * StaffCollectionPickBean：接口返回的数据
 */
public class StaffCollectionPickBean {

    private ResultValueBean ResultValue;
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public static class ResultValueBean {
        private List<Bean> PickingProduct;
        private List<Bean> PickingAccessory;
        private int Type;

        public List<Bean> getPickingProduct() {
            return PickingProduct;
        }

        public List<Bean> getPickingAccessory() {
            return PickingAccessory;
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
