package com.selnerio.esh.domain.mine;

import java.util.List;

/**
 * Feedback types: each a key sent with the feedback, a label shown, and whether it is the one
 * chosen on screen.
 */
public class FaceBackBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String Key;
        private String Value;
        private boolean IsChecked;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public boolean isIsChecked() {
            return IsChecked;
        }

        public void setIsChecked(boolean IsChecked) {
            this.IsChecked = IsChecked;
        }
    }
}
