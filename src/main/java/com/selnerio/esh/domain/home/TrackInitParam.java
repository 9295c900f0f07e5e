/*
 * Carries location-tracking setup as read-only values: two boolean switches and three int
 * intervals inside ResultValue. Booleans read false and intervals read 0 when never assigned.
 */
package com.selnerio.esh.domain.home;

/**
 * 轨迹采集参数：是否需要定位、采集和上传周期
 */
public class TrackInitParam {

    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

        private boolean IsNeedLoaction;
        private boolean IsGetLoaction;
        private int GatherInterval;
        private int PackInterval;
        /**
         * All three intervals are ints with no unit stated in this class.
         */
        private int LoactionPackInterval;

        public boolean isIsNeedLoaction() {
            return IsNeedLoaction;
        }

        public boolean isGetLoaction() {
            return IsGetLoaction;
        }

        public int getGatherInterval() {
            return GatherInterval;
        }

        public int getPackInterval() {
            return PackInterval;
        }

        public int getLoactionPackInterval() {
            return LoactionPackInterval;
        }
    }
}
