/*
 * Wraps a list of categories in a reply envelope. Each category holds its name and a nested list
 * of articles, and all of it is read-only.
 */
package com.selnerio.esh.domain.msg;

import java.util.List;

/**
 * Help-center categories of one type, each with its list of help articles.
 */
public class MsgTypeBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String Name;
        /**
         * Stays null unless filled, so code that iterates getHelpList must check for null first.
         */
        private List<HelpListBean> HelpList;

        public String getName() {
            return Name;
        }

        public List<HelpListBean> getHelpList() {
            return HelpList;
        }

        public static class HelpListBean {
            /**
             * Each article carries a caption, an abstract and two URL strings for the image and
             * the link, all kept as text without validation.
             */
            private String Abstract;
            private String Caption;
            private String ImgUrl;
            private String LinkUrl;

            public String getAbstract() {
                return Abstract;
            }

            public String getCaption() {
                return Caption;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public String getLinkUrl() {
                return LinkUrl;
            }
        }
    }
}
