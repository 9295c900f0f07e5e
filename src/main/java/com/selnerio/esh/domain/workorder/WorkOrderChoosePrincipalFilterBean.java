/*
 * Holds a response made of an error message, an integer result code and a payload of four lists of
 * BaseFilter entries. Nothing here fetches, validates or filters. Each setter stores the reference
 * it receives, and each getter returns that same reference, so a list read from the payload is the
 * stored list itself.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 工单派单-查询筛选条件
 */
public class WorkOrderChoosePrincipalFilterBean {

    private String ErrorMsg;
    /**
     * Being an int, it reads 0 when never set, so an unset code looks the same as a returned 0.
     */
    private int ResultCode;
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * getResultValue() returns null until setResultValue is called, so check it before reading any
     * of these lists, each of which is also null until set.
     */
    public static class ResultValueBean {
        private List<BaseFilter> DistanceList;
        private List<BaseFilter> OrderByList;
        private List<BaseFilter> SkillTagList;
        private List<BaseFilter> WorkingList;

        public List<BaseFilter> getDistanceList() {
            return DistanceList;
        }

        public List<BaseFilter> getOrderByList() {
            return OrderByList;
        }

        public List<BaseFilter> getSkillTagList() {
            return SkillTagList;
        }

        public List<BaseFilter> getWorkingList() {
            return WorkingList;
        }

        public void setDistanceList(List<BaseFilter> DistanceList) {
            this.DistanceList = DistanceList;
        }

        public void setOrderByList(List<BaseFilter> OrderByList) {
            this.OrderByList = OrderByList;
        }

        public void setSkillTagList(List<BaseFilter> SkillTagList) {
            this.SkillTagList = SkillTagList;
        }

        public void setWorkingList(List<BaseFilter> WorkingList) {
            this.WorkingList = WorkingList;
        }
    }
}
