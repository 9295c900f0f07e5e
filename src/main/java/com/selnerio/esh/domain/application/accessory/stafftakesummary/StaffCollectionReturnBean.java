/*
 * Reply with a result code and a ResultValueBean holding two lists of one Bean shape, named for
 * refunded products and refunded accessories, plus an int Type. Compared with the similar
 * summaries, each Bean also carries AccessoryType as an int and AccessoryTypeClass as a string.
 * Only TypeInt can be set after loading.
 */
package com.selnerio.esh.domain.application.accessory.stafftakesummary;

import com.selnerio.esh.domain.common.BaseAccessoryBean;

import java.util.List;

/**
 * 员工退料汇总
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
            private BaseAccessoryBean Accessory;
            /**
             * Accessory and AccessoryProduct are separate references with separate counts; either
             * reference may be null while its count reads 0.
             */
            private BaseAccessoryBean AccessoryProduct;
            private int AccessoryCount;
            private int ProductCount;
            private String CreateTime;
            /**
             * AccessoryType and AccessoryTypeClass are independent fields with no code linking one
             * to the other, so each must be read on its own.
             */
            private int AccessoryType;
            private String AccessoryTypeClass;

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

            public int getAccessoryType() {
                return AccessoryType;
            }

            public String getAccessoryTypeClass() {
                return AccessoryTypeClass;
            }

            /**
             * TypeInt is the single field with a setter; all others are read-only through methods.
             */
            public void setTypeInt(int typeInt) {
                TypeInt = typeInt;
            }
        }
    }
}
