/*
 * Models the province, city and district tree a reply carries. Each province holds a list of
 * cities and each city a list of districts, and every level has its own name and isChecked flag.
 * The flags are independent: setChecked sets only that node's field. A screen that wants a
 * province and its cities to agree has to walk the lists itself.
 */
package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 省市区: reply whose ResultValue is the provinces, each with its cities and their districts.
 */
public class CityFilterBean extends BaseResponse<List<CityFilterBean.ResultValueBean>> {

    /**
     * 省.
     */
    public static class ResultValueBean {

        private String Name;
        /**
         * City has no initializer or setter, so it stays null unless the reply fills it. Check it
         * before iterating.
         */
        private List<CityBean> City;
        private boolean isChecked;

        public String getName() {
            return Name;
        }

        public List<CityBean> getCity() {
            return City;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * 市.
         */
        public static class CityBean {

            private String Name;
            /**
             * Area likewise stays null unless the reply fills it.
             */
            private List<AreaBean> Area;
            private boolean isChecked;

            public String getName() {
                return Name;
            }

            public List<AreaBean> getArea() {
                return Area;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            /**
             * 区.
             */
            public static class AreaBean {

                /**
                 * A district is a leaf node with a name and a flag, and no further list.
                 */
                private String Name;
                private boolean isChecked;

                public String getName() {
                    return Name;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }
            }
        }
    }
}
