package com.selnerio.esh.domain.application.customer.serviceremind;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.base.BaseFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class ServiceRemindFilterBean extends BaseResponse<ServiceRemindFilterBean.ResultValueBean> {


    public static class ResultValueBean implements Serializable {

        private List<BaseFilter> ProcessStateList;

        public List<BaseFilter> getProcessStateList() {
            return ProcessStateList;
        }

    }
}
