package com.selnerio.esh.domain.home;

import java.util.List;

/**
 * 首页模块配置：用户可在首页显示的模块
 */
public class HomePageWorkSettingBean {

    private int ResultCode;
    private String ErrorMsg;
    private List<ResultValueBean> ResultValue;

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

        private String ID;
        private String ModuleName;
        private boolean IsShow;

        public String getID() {
            return ID;
        }

        public String getModuleName() {
            return ModuleName;
        }

        public boolean isShow() {
            return IsShow;
        }
    }
}
