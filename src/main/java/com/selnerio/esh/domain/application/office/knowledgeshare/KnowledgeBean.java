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
        private boolean IsThumbsup;
        private boolean IsStarMarker;

        public String getUrl() {
            return Url;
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
