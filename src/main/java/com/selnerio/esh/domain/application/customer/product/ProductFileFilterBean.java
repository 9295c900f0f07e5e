/*
 * Carries the option lists for the product filter as the nested ResultValueBean inside
 * BaseResponse. The six BaseFilter lists are read-only. Only ProvinceList has a setter, and it
 * holds CityFilterBean entries.
 */
package com.selnerio.esh.domain.application.customer.product;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.common.CityFilterBean;
import java.util.List;

/**
 * Reply of getCustomerProductFilter: the options of the product filter popup; the provinces are
 * added afterwards from getCity.
 */
public class ProductFileFilterBean extends BaseResponse<ProductFileFilterBean.ResultValueBean> {

    /**
     * Unlike CustomerFileFilterBean.ResultValueBean, this nested class does not implement
     * Serializable, so writing an instance with Java serialization throws
     * NotSerializableException.
     */
    public static class ResultValueBean {

        private List<BaseFilter> ProductList;
        private List<BaseFilter> WarrantyTypeList;
        private List<BaseFilter> WarrantyPeriodList;
        private List<BaseFilter> GuaranteedStateList;
        private List<BaseFilter> CustomerList;
        private List<BaseFilter> ProjectList;
        private List<CityFilterBean.ResultValueBean> ProvinceList;

        public List<BaseFilter> getProductList() {
            return ProductList;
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

        public List<BaseFilter> getCustomerList() {
            return CustomerList;
        }

        public List<BaseFilter> getProjectList() {
            return ProjectList;
        }

        /**
         * Unless the field was filled otherwise, this returns null until setProvinceList is
         * called, so callers must check before iterating.
         */
        public List<CityFilterBean.ResultValueBean> getProvinceList() {
            return ProvinceList;
        }

        public void setProvinceList(List<CityFilterBean.ResultValueBean> provinceList) {
            ProvinceList = provinceList;
        }
    }
}
