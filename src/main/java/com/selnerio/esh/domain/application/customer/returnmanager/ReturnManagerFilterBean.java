package com.selnerio.esh.domain.application.customer.returnmanager;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.base.BaseFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class ReturnManagerFilterBean extends BaseResponse<ReturnManagerFilterBean.ResultValueBean> {


    public static class ResultValueBean implements Serializable {

        private List<BaseFilter> StatusList;

        public List<BaseFilter> getStatusList() {
            return StatusList;
        }

    }
}
