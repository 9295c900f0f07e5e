/*
 * Holds the booking filter options reply: a state list, a booking type list and a source channel
 * list. Each list has its own empty BaseFilter subtype, and there is no result code field.
 */
package com.selnerio.esh.domain.application.customerservice.servicebooking;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 服务预约筛选项：接口返回的数据
 */
public class CallCenterBookingFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<StateBean> StateList;          //预约状态
        private List<CategoryBean> CategoryList;    //预约类型
        private List<ChannlBean> ChannlList;        //来源

        public List<StateBean> getStateList() {
            return StateList;
        }

        public List<CategoryBean> getCategoryList() {
            return CategoryList;
        }

        public List<ChannlBean> getChannlList() {
            return ChannlList;
        }

        /**
         * The three subtypes add nothing to BaseFilter. Keeping them separate makes each list's
         * element type distinct, so a state entry cannot be added to the category list.
         */
        public static class StateBean extends BaseFilter {
        }

        public static class CategoryBean extends BaseFilter {
        }

        public static class ChannlBean extends BaseFilter {
        }
    }
}
