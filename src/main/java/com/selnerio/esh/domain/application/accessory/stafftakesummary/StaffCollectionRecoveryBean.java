package com.selnerio.esh.domain.application.accessory.stafftakesummary;

import java.util.List;

/**
 * StaffCollectionRecoveryBean：接口返回的数据
 */
public class StaffCollectionRecoveryBean {

    private ResultValueBean ResultValue;
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public static class ResultValueBean {
        private List<Bean> RecoveryProduct;
        private List<Bean> RecoveryAccessory;
        private int Type;

        public List<Bean> getRecoveryProduct() {
            return RecoveryProduct;
        }

        public List<Bean> getRecoveryAccessory() {
            return RecoveryAccessory;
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
