package com.selnerio.esh.domain.application.customer.serviceremind;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.base.BaseFilter;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of getServiceReminderFilter: the process state options of the reminder filter popup.
 */
public class ServiceRemindFilterBean extends BaseResponse<ServiceRemindFilterBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        private List<BaseFilter> ProcessStateList;

        public List<BaseFilter> getProcessStateList() {
            return ProcessStateList;
        }

    }
}
