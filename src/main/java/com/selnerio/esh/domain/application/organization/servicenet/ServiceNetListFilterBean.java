/*
 * Holds the filter choices for a list query inside the usual ErrorMsg, ResultCode and ResultValue
 * envelope. ResultValue groups area, city and province lists, built from CityFilterBean's nested
 * types, plus a list of BaseFilter entries. The accessors only store and return list references
 * and do no filtering, copying or cross-checking between the levels.
 */
package com.selnerio.esh.domain.application.organization.servicenet;

import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.common.CityFilterBean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested ResultValueBean implements Serializable; this outer envelope does not.
 */
public class ServiceNetListFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Java serialization of this type succeeds only if the stored list implementations and their
     * element types are also serializable, and nothing here checks that.
     */
    public static class ResultValueBean implements Serializable{
        private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList;
        private List<CityFilterBean.ResultValueBean.CityBean> cityList;
        private List<CityFilterBean.ResultValueBean> provinceList;
        /**
         * This field is capitalized, unlike the three location lists, and its accessors are
         * getTypeList and setTypeList.
         */
        private List<BaseFilter> TypeList;

        public List<CityFilterBean.ResultValueBean.CityBean.AreaBean> getAreaList() {
            return areaList;
        }

        public List<CityFilterBean.ResultValueBean.CityBean> getCityList() {
            return cityList;
        }

        public List<CityFilterBean.ResultValueBean> getProvinceList() {
            return provinceList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public void setAreaList(List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList) {
            this.areaList = areaList;
        }

        public void setCityList(List<CityFilterBean.ResultValueBean.CityBean> cityList) {
            this.cityList = cityList;
        }

        public void setProvinceList(List<CityFilterBean.ResultValueBean> provinceList) {
            this.provinceList = provinceList;
        }

        public void setTypeList(List<BaseFilter> TypeList) {
            this.TypeList = TypeList;
        }
    }
}
