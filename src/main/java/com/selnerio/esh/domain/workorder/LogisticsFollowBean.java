/*
 * Reply of the express tracking read (getWorkOrderExpress): the tracks, each with its latest result and its steps.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

/**
 * Wraps express tracking in a chain of nested objects: the result value, then TrackList, then
 * LastResult, then a list of time and context entries. Reaching an entry takes four getter calls,
 * and any link in the chain may be null because nothing is set by default.
 */
public class LogisticsFollowBean {
    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        /**
         * Despite its name, this field holds one TrackListBean, not a collection.
         */
        private TrackListBean TrackList;

        public TrackListBean getTrackList() {
            return TrackList;
        }

        public void setTrackList(TrackListBean TrackList) {
            this.TrackList = TrackList;
        }

        public static class TrackListBean {
            private LastResultBean LastResult;

            public LastResultBean getLastResult() {
                return LastResult;
            }

            public void setLastResult(LastResultBean LastResult) {
                this.LastResult = LastResult;
            }

            public static class LastResultBean {
                /**
                 * Entries keep the order in which the list was set; nothing here sorts them by
                 * Time.
                 */
                private List<DataBean> Data;

                /**
                 * Returns the stored list itself; null here means no entries were set.
                 */
                public List<DataBean> getData() {
                    return Data;
                }

                public void setData(List<DataBean> Data) {
                    this.Data = Data;
                }

                public static class DataBean {
                    /**
                     * Time is kept as a string, so any sorting or date arithmetic needs the caller
                     * to parse it first.
                     */
                    private String Time;
                    /**
                     * Holds the step's text as given, with no trimming.
                     */
                    private String Context;

                    public String getTime() {
                        return Time;
                    }

                    public void setTime(String Time) {
                        this.Time = Time;
                    }

                    public String getContext() {
                        return Context;
                    }

                    public void setContext(String Context) {
                        this.Context = Context;
                    }
                }
            }
        }
    }
}
