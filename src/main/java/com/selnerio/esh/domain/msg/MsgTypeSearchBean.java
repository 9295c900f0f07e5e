/*
 * Holds one response envelope: an error message, an integer result code and a list of entries,
 * each carrying an abstract, caption, creation time, ID, image URL and link URL, all as strings.
 * The fields mirror the sample in the class comment key for key, capitalisation included, and
 * every accessor is a plain read or write with no checks or copying.
 */
package com.selnerio.esh.domain.msg;

import java.util.List;

public class MsgTypeSearchBean {

    /**
     * ErrorMsg : string
     * ResultCode : 0
     * ResultValue : [{"Abstract":"string","Caption":"string","CreateTime":"string","ID":"string","ImgUrl":"string","LinkUrl":"string"}]
     */

    private String ErrorMsg;
    /**
     * Primitive int, so an unset code reads as 0 and can't be told apart from a response that sent
     * 0.
     */
    private int ResultCode;
    /**
     * Stays null until setResultValue is called; the getter hands back the same list reference, so
     * changes made through it are seen by every holder of this bean.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        /**
         * Abstract : string
         * Caption : string
         * CreateTime : string
         * ID : string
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
