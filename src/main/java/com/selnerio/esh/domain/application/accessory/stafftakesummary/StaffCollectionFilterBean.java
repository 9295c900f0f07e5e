/*
 * Read-only option lists for filtering staff summaries, one of staff and one of types, both
 * wrapped in ResultValueBean; an absent list reads as null.
 */
package com.selnerio.esh.domain.application.accessory.stafftakesummary;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 员工配件汇总筛选项：员工、类型
 */
public class StaffCollectionFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<BaseFilter> StaffList;
        private List<BaseFilter> TypeList;

        public List<BaseFilter> getStaffList() {
            return StaffList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }
    }
}
