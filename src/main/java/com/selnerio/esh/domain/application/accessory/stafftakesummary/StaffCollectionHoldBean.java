/*
 * Reply with a result code and a ResultValueBean that holds two lists of the same AccessoryBean
 * shape, one named for products and one for accessories, plus an int Type. Items are read-only
 * except for TypeInt, which callers can set after loading.
 */
package com.selnerio.esh.domain.application.accessory.stafftakesummary;

import java.util.List;

/**
 * 员工持有配件汇总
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
        /**
         * Type is a plain int whose meaning is not defined here; it reads 0 when not supplied.
         */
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
            private String Name;
            private String Code;
            private String Brand;
            private String Type;
            private String ImgUrl;
            /**
             * Count and BackCount are independent ints, and no relation between them is enforced,
             * so either may be larger.
             */
            private int Count;
            private int BackCount;

            public int getTypeInt() {
                return TypeInt;
            }

            public String getName() {
                return Name;
            }

            public String getCode() {
                return Code;
            }

            public String getBrand() {
                return Brand;
            }

            public String getType() {
                return Type;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public int getCount() {
                return Count;
            }

            public int getBackCount() {
                return BackCount;
            }

            /**
             * This is the only setter in the file, which makes TypeInt the single item field a
             * caller can change after loading.
             */
            public void setTypeInt(int typeInt) {
                TypeInt = typeInt;
            }
        }
    }
}
