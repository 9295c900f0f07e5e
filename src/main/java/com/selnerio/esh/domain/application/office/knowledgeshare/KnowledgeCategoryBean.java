package com.selnerio.esh.domain.application.office.knowledgeshare;

import java.util.List;

/**
 * KnowledgeCategoryBean：接口返回的数据
 */
public class KnowledgeCategoryBean {

    private List<ResultValueBean> ResultValue;

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ViewID;
        private String SortList;

        public String getViewID() {
            return ViewID;
        }

        public String getSortList() {
            return SortList;
        }
    }
}
