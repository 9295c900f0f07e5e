/*
 * Holds the option lists for the project filter popup. Every list except ProvinceList can be
 * filled only by parsing. ProvinceList also has a setter, so provinces from a separate request can
 * be attached to this same object; until that happens it holds only what the reply carried,
 * possibly null.
 */
package com.selnerio.esh.domain.application.customer.project;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.common.CityFilterBean;
import java.util.List;

/**
 * Reply of the project (and contact) filter request: the options of the filter popup; the
 * provinces are added afterwards from getCity.
 */
public class CustomerProjectFilterBean extends BaseResponse<CustomerProjectFilterBean.ResultValueBean> {

    /**
     * Unlike the sibling reply beans, this one is not Serializable, so as it stands it cannot be
     * passed as a Serializable extra.
     */
    public static class ResultValueBean {

        private List<BaseFilter> CustomerList;
        private List<BaseFilter> ProjectTypeList;
        private List<BaseFilter> WarrantyTypeList;
        private List<BaseFilter> WarrantyPeriodList;
        private List<BaseFilter> GuaranteedStateList;
        private List<CityFilterBean.ResultValueBean> ProvinceList;

        public List<BaseFilter> getCustomerList() {
            return CustomerList;
        }

        public List<BaseFilter> getProjectTypeList() {
            return ProjectTypeList;
        }

        public List<BaseFilter> getWarrantyTypeList() {
            return WarrantyTypeList;
        }

        public List<BaseFilter> getWarrantyPeriodList() {
            return WarrantyPeriodList;
        }

        public List<BaseFilter> getGuaranteedStateList() {
            return GuaranteedStateList;
        }

        public List<CityFilterBean.ResultValueBean> getProvinceList() {
            return ProvinceList;
        }

        /**
         * Stores the given reference and replaces any earlier list; passing null clears it.
         */
        public void setProvinceList(List<CityFilterBean.ResultValueBean> provinceList) {
            ProvinceList = provinceList;
        }
    }
}
