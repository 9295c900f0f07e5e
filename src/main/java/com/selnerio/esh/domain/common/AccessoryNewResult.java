package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 配件目录: reply whose ResultValue holds one level of the category tree, its sub-categories and
 * the accessories in it.
 */
public class AccessoryNewResult extends BaseResponse<AccessoryNewResult.ResultValueBean> {

    /**
     * One level: the child categories and the accessories.
     */
    public static class ResultValueBean {

        private List<AccessoryItemDetail> Category;
        private List<AccessoryItemDetail> Accessory;

        public List<AccessoryItemDetail> getCategory() {
            return Category;
        }

        public List<AccessoryItemDetail> getAccessory() {
            return Accessory;
        }
    }
}
