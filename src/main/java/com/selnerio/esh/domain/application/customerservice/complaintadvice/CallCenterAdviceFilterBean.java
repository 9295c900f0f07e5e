/*
 * Holds the complaint filter options reply: a result code and the source channel list used to
 * build the filter choices.
 */
package com.selnerio.esh.domain.application.customerservice.complaintadvice;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 投诉建议筛选项：接口返回的数据
 */
public class CallCenterAdviceFilterBean {

    private int ResultCode;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<ChannlBean> ChannlList;    //来源

        public List<ChannlBean> getChannlList() {
            return ChannlList;
        }

        /**
         * ChannlBean adds nothing to BaseFilter. It exists as its own type for the channel list.
         */
        public static class ChannlBean extends BaseFilter {
        }
    }
}
