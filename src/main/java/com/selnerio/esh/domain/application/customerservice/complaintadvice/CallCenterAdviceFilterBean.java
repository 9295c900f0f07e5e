package com.selnerio.esh.domain.application.customerservice.complaintadvice;

import java.util.List;

/**
 * CallCenterAdviceFilterBean：接口返回的数据
 */
public class CallCenterAdviceFilterBean {

    private List<ResultValueBean> ResultValue;

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<ChannlBean> ChannlList;

        public List<ChannlBean> getChannlList() {
            return ChannlList;
        }

        public static class ChannlBean {

        }
    }
}
