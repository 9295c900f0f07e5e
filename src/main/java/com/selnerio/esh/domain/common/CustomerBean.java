package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 客户: reply whose ResultValue is customers to choose from.
 */
public class CustomerBean extends BaseResponse<List<CustomerBean.ResultValueBean>> {

    /**
     * One customer; isChecked marks the chosen one.
     */
    public static class ResultValueBean {

        private String ID;
        private String Name;
        private boolean isChecked;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
