/*
 * Holds registration lists: industries with a name, value and image URL, and business types with a
 * key, a value and a checked flag. Unlike most of these reply classes, it gives ResultCode a
 * getter, so callers can read the outcome code.
 */
package com.selnerio.esh.domain.launch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 注册时的系统参数：行业列表和售后业务类型
 */
public class GetRegisterBean {

    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

        /**
         * IndustryList is an ArrayList of Serializable items, and ArrayList is itself
         * Serializable, so the whole list can be serialized as one object; BusinessTypeListBean
         * items are not Serializable.
         */
        private ArrayList<IndustryListBean> IndustryList;
        private List<BusinessTypeListBean> BusinessTypeList;

        public ArrayList<IndustryListBean> getIndustryList() {
            return IndustryList;
        }

        public List<BusinessTypeListBean> getBusinessTypeList() {
            return BusinessTypeList;
        }

        public static class IndustryListBean implements Serializable {

            private String Name;
            private String Value;
            private String ImageUrl;

            public String getName() {
                return Name;
            }

            public String getValue() {
                return Value;
            }

            public String getImageUrl() {
                return ImageUrl;
            }
        }

        public static class BusinessTypeListBean {

            private String Key;
            private String Value;
            /**
             * checked starts false and is the only field here with a setter, so the selection
             * state is kept on each item.
             */
            private boolean checked;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
