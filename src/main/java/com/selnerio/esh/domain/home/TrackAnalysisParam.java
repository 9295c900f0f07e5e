/*
 * Carries the settings for analysing a location track: three int thresholds in ResultValue, and a
 * nested ProcessOptionBean with three boolean switches, a double radius threshold and an int
 * transport mode. Every field is read-only, and the class records no units for the intervals,
 * radius or time.
 */
package com.selnerio.esh.domain.home;

/**
 * 轨迹分析参数：停留、离线判断和纠偏选项
 */
public class TrackAnalysisParam {

    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

        private int OfflineInterval;
        private int StayRadius;
        private int StayTime;
        /**
         * getProcessOption returns null when no option object was assigned, so check it before
         * reading the flags.
         */
        private ProcessOptionBean ProcessOption;

        public int getOfflineInterval() {
            return OfflineInterval;
        }

        public int getStayRadius() {
            return StayRadius;
        }

        public int getStayTime() {
            return StayTime;
        }

        public ProcessOptionBean getProcessOption() {
            return ProcessOption;
        }

        public static class ProcessOptionBean {

            private boolean NeedDenoise;
            private boolean NeedMapMatch;
            private boolean NeedVacuate;
            /**
             * Unlike the int StayRadius, RadiusThreshold is a double and can hold a fractional
             * value.
             */
            private double RadiusThreshold;
            private int TransportMode;

            public boolean isNeedDenoise() {
                return NeedDenoise;
            }

            public boolean isNeedMapMatch() {
                return NeedMapMatch;
            }

            public boolean isNeedVacuate() {
                return NeedVacuate;
            }

            public double getRadiusThreshold() {
                return RadiusThreshold;
            }

            public int getTransportMode() {
                return TransportMode;
            }
        }
    }
}
