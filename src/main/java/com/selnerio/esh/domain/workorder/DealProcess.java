/*
 * Holds a processing-progress reply made of a result code, an error message and a list of
 * DealProcessItem steps. Each item records the service network that handled the step, when it was
 * handled, the action as a code and a name, a deadline, timeout data and some flags. The classes
 * only store values, nothing is derived from anything else, and the list keeps whatever order it
 * was given.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

/********************************************************
 *Description: 处理进度模型
 *******************************************************/
public class DealProcess {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so code that walks the steps must guard against null as well as an empty
     * list.
     */
    private List<DealProcessItem> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<DealProcessItem> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<DealProcessItem> resultValue) {
        ResultValue = resultValue;
    }

    public static class DealProcessItem {

        private String ServiceNetworkName;
        private String Description;
        private String HandedTime;
        /**
         * Action is a numeric code and ActionName its text; they are set separately, so nothing
         * keeps them in step.
         */
        private int Action;
        private String ActionName;
        /**
         * Typed Object, so the caller must check the runtime type before treating it as a date or
         * a string.
         */
        private Object Deadline;
        /**
         * IsTimeOut, OverMinute and FormatOverMinute are independent of each other. The flag and
         * the formatted text are never computed from OverMinute, so whoever fills the item must
         * set all three.
         */
        private boolean IsTimeOut;
        private double OverMinute;
        private String FormatOverMinute;

        private boolean IsShowBtn;//处理进度是否显示按钮
        private boolean IsHasReport;//是否可以报告
        private String ID;//处理步骤/处理进度 id

        public int getAction() {
            return Action;
        }

        public String getActionName() {
            return ActionName;
        }

        public Object getDeadline() {
            return Deadline;
        }

        public String getDescription() {
            return Description;
        }

        public String getFormatOverMinute() {
            return FormatOverMinute;
        }

        public String getHandedTime() {
            return HandedTime;
        }

        public String getID() {
            return ID;
        }

        /**
         * This accessor uses the get prefix, whereas the other flags use isHasReport and
         * isShowBtn; its setter is setIsTimeOut.
         */
        public boolean getIsTimeOut() {
            return IsTimeOut;
        }

        public double getOverMinute() {
            return OverMinute;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public boolean isHasReport() {
            return IsHasReport;
        }

        public boolean isShowBtn() {
            return IsShowBtn;
        }

        public void setAction(int action) {
            Action = action;
        }

        public void setActionName(String actionName) {
            ActionName = actionName;
        }

        public void setDeadline(Object deadline) {
            Deadline = deadline;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setFormatOverMinute(String formatOverMinute) {
            FormatOverMinute = formatOverMinute;
        }

        public void setHandedTime(String handedTime) {
            HandedTime = handedTime;
        }

        /**
         * Writes IsHasReport; the setter drops the Is prefix, so setHasReport and isHasReport are
         * the matching pair.
         */
        public void setHasReport(boolean hasReport) {
            IsHasReport = hasReport;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsTimeOut(boolean isTimeOut) {
            IsTimeOut = isTimeOut;
        }

        public void setOverMinute(double overMinute) {
            OverMinute = overMinute;
        }

        public void setServiceNetworkName(String serviceNetworkName) {
            ServiceNetworkName = serviceNetworkName;
        }

        public void setShowBtn(boolean showBtn) {
            IsShowBtn = showBtn;
        }


    }
}
