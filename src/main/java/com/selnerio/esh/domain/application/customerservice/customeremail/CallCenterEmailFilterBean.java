/*
 * Holds the email filter options reply, which here is only the list of email states, with no
 * result code field.
 */
package com.selnerio.esh.domain.application.customerservice.customeremail;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 客户邮件筛选项：接口返回的数据
 */
public class CallCenterEmailFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<StateBean> StateList;  //邮件状态

        public List<StateBean> getStateList() {
            return StateList;
        }

        /**
         * StateBean is an empty BaseFilter subtype that serves as the element type of the state
         * list.
         */
        public static class StateBean extends BaseFilter {
        }
    }
}
