/*
 * Returns the service space and network in effect after a switch, as IDs, names and an int network
 * type; none of the fields has a setter, so the values can only be read.
 */
package com.selnerio.esh.domain.home;

/**
 * 切换服务空间的结果
 */
public class SpaceTransferResult {

    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

        private String ServiceSpaceID;
        private String ServiceSpaceName;
        private String ServiceNetworkID;
        private String NetworkName;
        /**
         * ServiceNetworkType is a bare int; no constants for its values are defined here.
         */
        private int ServiceNetworkType;

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getNetworkName() {
            return NetworkName;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }
    }
}
