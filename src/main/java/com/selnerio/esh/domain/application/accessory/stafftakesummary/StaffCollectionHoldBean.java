package com.selnerio.esh.domain.application.accessory.stafftakesummary;

import java.util.List;

/**
 * StaffCollectionHoldBean：接口返回的数据
 */
public class StaffCollectionHoldBean {

    private ResultValueBean ResultValue;
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public static class ResultValueBean {
        private List<AccessoryBean> Product;
        private List<AccessoryBean> Accessory;
        private int Type;

        public List<AccessoryBean> getProduct() {
            return Product;
        }

        public List<AccessoryBean> getAccessory() {
            return Accessory;
        }

        public int getType() {
            return Type;
        }

        public static class AccessoryBean {
            private int TypeInt;

            public void setTypeInt(int typeInt) {
                TypeInt = typeInt;
            }
        }
    }
}
