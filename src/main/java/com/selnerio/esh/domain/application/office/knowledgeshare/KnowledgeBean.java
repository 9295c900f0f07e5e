/*
 * Holds a list of knowledge articles from a reply; each entry has its page Url, an ID, title,
 * category name, author name, creation time and two flags for whether it is thumbed up and
 * star-marked.
 */
package com.selnerio.esh.domain.application.office.knowledgeshare;

import java.util.List;

/**
 * KnowledgeBean：接口返回的数据
 */
public class KnowledgeBean {

    private List<ResultValueBean> ResultValue;

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String Url;
        private String ID;
        private String Title;
        private String CategoryName;
        private String CreateUserName;
        private String CreateTime;
        /**
         * Both flags default to false when the reply leaves them out, since no constructor or
         * setter assigns them.
         */
        private boolean IsThumbsup;
        private boolean IsStarMarker;

        public String getUrl() {
            return Url;
        }

        public String getTitle() {
            return Title;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
        }

        public boolean isIsThumbsup() {
            return IsThumbsup;
        }

        public boolean isIsStarMarker() {
            return IsStarMarker;
        }
    }
}
