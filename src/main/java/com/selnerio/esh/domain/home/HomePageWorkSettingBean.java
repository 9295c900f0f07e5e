/*
 * Lists modules with an ID, a name and a Position string; isShow derives the visible state from
 * Position.
 */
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
        /**
         * 模块所在的位置，"0" 为首页，未放到首页时为空
         */
        private String Position;

        public String getID() {
            return ID;
        }

        public String getModuleName() {
            return ModuleName;
        }

        /**
         * Comparing from the constant side keeps a null Position from throwing: "0" gives true,
         * while null or "1" give false.
         */
        public boolean isShow() {
            return "0".equals(Position);
        }
    }
}
