/*
 * Holds a response envelope whose result is a single entry rather than a list: an error message,
 * an integer result code and one object with abstract, caption, creation time, ID, image URL and
 * link URL strings. Field names and types mirror the sample in the class comment, and the code
 * treats every field as free text with no validation.
 */
package com.selnerio.esh.domain.msg;

public class MsgWebShareBean {

    /**
     * ErrorMsg : string
     * ResultCode : 0
     * ResultValue : {"Abstract":"测试内容","Caption":"分享标题","CreateTime":"string","ID":"view","ImgUrl":"string","LinkUrl":"string"}
     */

    private String ErrorMsg;
    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    private int ResultCode;
    /**
     * Null until set; unlike MsgTypeSearchBean this holds one ResultValueBean, so a payload
     * carrying an array here would not match this field's type.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Same six string fields as the entry type in MsgTypeSearchBean, but a separate nested class,
     * so the two can't be used in place of each other.
     */
    public static class ResultValueBean {
        /**
         * Abstract : 测试内容
         * Caption : 分享标题
         * CreateTime : string
         * ID : view
         * ImgUrl : string
         * LinkUrl : string
         */

        private String Abstract;
        private String Caption;
        private String CreateTime;
        private String ID;
        private String ImgUrl;
        private String LinkUrl;

        public String getAbstract() {
            return Abstract;
        }

        public String getCaption() {
            return Caption;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setAbstract(String Abstract) {
            this.Abstract = Abstract;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }
    }
}
