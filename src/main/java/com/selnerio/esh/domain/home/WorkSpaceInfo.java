/*
 * Holds the current service space's name, network name, edition name and three status flags, all
 * read-only. A flag that was never assigned reads false, so such a space reports not expired, no
 * network and not disabled.
 */
package com.selnerio.esh.domain.home;

/**
 * 当前服务空间的信息：名称、网点、版本和可用状态
 */
public class WorkSpaceInfo {

    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

        private String Name;
        private String NetworkName;
        private String EditionName;
        private boolean IsExpire;
        private boolean HasNetwork;
        private boolean Disable;

        public String getName() {
            return Name;
        }

        public String getNetworkName() {
            return NetworkName;
        }

        public String getEditionName() {
            return EditionName;
        }

        /**
         * This boolean getter uses a get prefix, unlike the is-prefixed getters below.
         */
        public boolean getIsExpire() {
            return IsExpire;
        }

        public boolean isHasNetwork() {
            return HasNetwork;
        }

        public boolean isDisable() {
            return Disable;
        }
    }
}
