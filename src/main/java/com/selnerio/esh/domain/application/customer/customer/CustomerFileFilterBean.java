/*
 * Carries the option lists for the customer filter, wrapped in BaseResponse via the nested
 * ResultValueBean. The five BaseFilter lists are read-only. Only the province list has a setter,
 * and it holds CityFilterBean entries rather than BaseFilter.
 */
package com.selnerio.esh.domain.application.customer.customer;

import java.io.Serializable;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.common.CityFilterBean;
import java.util.List;

/**
 * Reply of getCustomerFilter: the options of the customer filter popup; the provinces are added
 * afterwards from getCity.
 */
public class CustomerFileFilterBean extends BaseResponse<CustomerFileFilterBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        private List<BaseFilter> LabelList;
        private List<BaseFilter> SourceList;
        private List<BaseFilter> LevelList;
        private List<BaseFilter> NetworkList;
        private List<BaseFilter> MaintenanceList;
        /**
         * Unless it was filled with the rest, this stays null until setProvinceList is called, so
         * readers of getProvinceList must handle null.
         */
        private List<CityFilterBean.ResultValueBean> ProvinceList;

        public List<BaseFilter> getLabelList() {
            return LabelList;
        }

        public List<BaseFilter> getSourceList() {
            return SourceList;
        }

        public List<BaseFilter> getLevelList() {
            return LevelList;
        }

        public List<BaseFilter> getNetworkList() {
            return NetworkList;
        }

        public List<BaseFilter> getMaintenanceList() {
            return MaintenanceList;
        }

        public List<CityFilterBean.ResultValueBean> getProvinceList() {
            return ProvinceList;
        }

        /**
         * Stores the given list itself, not a copy.
         */
        public void setProvinceList(List<CityFilterBean.ResultValueBean> provinceList) {
            ProvinceList = provinceList;
        }
    }
}
