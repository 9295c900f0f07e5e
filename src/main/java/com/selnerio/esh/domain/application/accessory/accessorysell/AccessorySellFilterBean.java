/*
 * Holds the state options offered when filtering sales orders, as one list of BaseFilter entries
 * inside ResultValue. Both ResultValue and the list may be null before population.
 */
package com.selnerio.esh.domain.application.accessory.accessorysell;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 配件销售订单筛选项
 */
public class AccessorySellFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<BaseFilter> StateList;

        public List<BaseFilter> getStateList() {
            return StateList;
        }
    }
}
