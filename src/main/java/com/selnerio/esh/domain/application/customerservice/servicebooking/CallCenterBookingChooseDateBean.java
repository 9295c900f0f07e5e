/*
 * Holds the bookable dates reply: a result code and a list of days, each with a date, a weekday
 * string and its time periods. Each period has a start and end time, a numeric status and a
 * message, so a caller walks day by day and then period by period to decide what can be chosen.
 */
package com.selnerio.esh.domain.application.customerservice.servicebooking;

import java.util.List;

/**
 * CallCenterBookingChooseDateBean：接口返回的数据
 */
public class CallCenterBookingChooseDateBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String Date;
        private String Week;
        /**
         * TimePeriods reads null for a day when absent, so check it before looping.
         */
        private List<TimePeriodsBean> TimePeriods;

        public String getDate() {
            return Date;
        }

        public String getWeek() {
            return Week;
        }

        public List<TimePeriodsBean> getTimePeriods() {
            return TimePeriods;
        }

        /**
         * 时间段：Status 为 3 时不可预约，Msg 为提示
         */
        public static class TimePeriodsBean {
            private String StartTime;
            private String EndTime;
            /**
             * Status is an int and reads 0 when unset, which is not the unavailable value named
             * above.
             */
            private int Status;
            private String Msg;

            public String getStartTime() {
                return StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public int getStatus() {
                return Status;
            }

            public String getMsg() {
                return Msg;
            }
        }
    }
}
