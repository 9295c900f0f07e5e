/*
 * Holds the knowledge views from a reply; each view has an ID, a name and two lists of BaseFilter
 * entries, one for sort options and one for categories.
 */
package com.selnerio.esh.domain.application.office.knowledgeshare;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * KnowledgeCategoryBean：接口返回的数据 (knowledge views, each with its sort options and categories)
 */
public class KnowledgeCategoryBean {

    private List<ResultValueBean> ResultValue;

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ViewID;
        private String Name;
        /**
         * Either list is null rather than empty when the reply leaves it out, since nothing here
         * sets a default.
         */
        private List<BaseFilter> SortList;
        private List<BaseFilter> CategoryList;

        public String getViewID() {
            return ViewID;
        }

        public String getName() {
            return Name;
        }

        public List<BaseFilter> getSortList() {
            return SortList;
        }

        public List<BaseFilter> getCategoryList() {
            return CategoryList;
        }
    }
}
