package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.base.BaseFilter;
import java.util.List;

/**
 * 库存筛选条件: reply whose ResultValue is the options of the stock filter.
 */
public class InventoryFilterBean extends BaseResponse<InventoryFilterBean.ResultValueBean> {

    /**
     * The stock types to filter by.
     */
    public static class ResultValueBean {

        private List<BaseFilter> TypeList;

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }
    }
}
