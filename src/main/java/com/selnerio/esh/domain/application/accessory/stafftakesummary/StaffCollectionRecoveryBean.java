/*
 * Reply with a result code and a ResultValueBean holding two lists of one Bean shape, named for
 * recovered products and recovered accessories, plus an int Type. Each Bean holds two
 * BaseAccessoryBean references with separate counts, a creation time and a work order number, all
 * read-only except TypeInt.
 */
package com.selnerio.esh.domain.application.accessory.stafftakesummary;

import com.selnerio.esh.domain.common.BaseAccessoryBean;

import java.util.List;

/**
 * 员工回收汇总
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
            private BaseAccessoryBean Accessory;
            /**
             * The two references are independent and each may be null; AccessoryCount and
             * ProductCount are plain ints that read 0 when absent, and no check links a count to
             * its reference.
             */
            private BaseAccessoryBean AccessoryProduct;
            private int AccessoryCount;
            private int ProductCount;
            private String CreateTime;
            /**
             * WorkOrderNumber is stored as text and is never checked against any other field.
             */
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
             * The only setter in the file; every other field can be filled only by direct field
             * access.
             */
            public void setTypeInt(int typeInt) {
                TypeInt = typeInt;
            }
        }
    }
}
