package com.selnerio.esh.domain.application.customer.project;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.common.CityFilterBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class CustomerProjectFilterBean extends BaseResponse<CustomerProjectFilterBean.ResultValueBean> {


    public static class ResultValueBean implements Serializable {

        private List<CityFilterBean.ResultValueBean> ProvinceList;

        public void setProvinceList(List<CityFilterBean.ResultValueBean> value) {
            this.ProvinceList = value;
        }

    }
}
