/*
 * Reply with a result code and a ResultValueBean holding two lists of one Bean shape, named for
 * used products and used accessories, plus an int Type. Each Bean holds two BaseAccessoryBean
 * references with separate counts, a creation time and a work order number, and only TypeInt can
 * be changed after loading.
 */
package com.selnerio.esh.domain.application.accessory.stafftakesummary;

import com.selnerio.esh.domain.common.BaseAccessoryBean;

import java.util.List;

/**
 * 员工使用汇总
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
        /**
         * Type reads 0 when absent; its values are not defined in this class.
         */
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
            private BaseAccessoryBean Accessory;
            private BaseAccessoryBean AccessoryProduct;
            /**
             * The counts are plain ints that read 0 when missing, and nothing ties a count to
             * whether its reference is null.
             */
            private int AccessoryCount;
            private int ProductCount;
            private String CreateTime;
            private String WorkOrderNumber;

            public int getTypeInt() {
                return TypeInt;
            }

            public BaseAccessoryBean getAccessory() {
                return Accessory;
            }

            public BaseAccessoryBean getAccessoryProduct() {
                return AccessoryProduct;
            }

            public int getAccessoryCount() {
                return AccessoryCount;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getWorkOrderNumber() {
                return WorkOrderNumber;
            }

            /**
             * The only setter here; a caller can retag an item but cannot change its counts or
             * references.
             */
            public void setTypeInt(int typeInt) {
                TypeInt = typeInt;
            }
        }
    }
}
