/*
 * Lists selectable document types as name and ID pairs with a Checked flag. Checked is the only
 * writable field, so a screen can toggle selection on the received objects. Because both levels
 * are Serializable, the whole list can be passed on with the flags it carries.
 */
package com.selnerio.esh.domain.application.accessory.accessoryinwarehouse;

import java.io.Serializable;
import java.util.List;

/**
 * InStorageTypeBean：接口返回的数据
 */
public class InStorageTypeBean implements Serializable {

    private List<ResultValueBean> ResultValue;

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean implements Serializable {
        private String Name;
        private String ID;
        private boolean Checked;

        public String getName() {
            return Name;
        }

        public String getID() {
            return ID;
        }

        public boolean isChecked() {
            return Checked;
        }

        public void setChecked(boolean checked) {
            Checked = checked;
        }
    }
}
