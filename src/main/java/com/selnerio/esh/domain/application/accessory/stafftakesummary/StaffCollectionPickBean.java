/*
 * Reply with a result code and a ResultValueBean holding two lists of one Bean shape, named for
 * picked products and picked accessories, plus an int Type. Each Bean pairs two BaseAccessoryBean
 * references with their own counts and a creation time, and only TypeInt can be set afterwards.
 */
package com.selnerio.esh.domain.application.accessory.stafftakesummary;

import com.selnerio.esh.domain.common.BaseAccessoryBean;

import java.util.List;

/**
 * 员工领料汇总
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
            /**
             * Accessory and AccessoryProduct are separate references, each with its own count;
             * either may be null if the reply omits it, and the counts then still read 0.
             */
            private BaseAccessoryBean Accessory;
            private BaseAccessoryBean AccessoryProduct;
            private int AccessoryCount;
            private int ProductCount;
            /**
             * CreateTime is a String, so ordering by it is character ordering unless it is parsed
             * first.
             */
            private String CreateTime;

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

            /**
             * The only setter, so TypeInt is the one Bean field a caller can change after loading.
             */
            public void setTypeInt(int typeInt) {
                TypeInt = typeInt;
            }
        }
    }
}
