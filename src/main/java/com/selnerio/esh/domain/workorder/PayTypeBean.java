/*
 * A payment type offered when settling (Key, Value, checked from KeyValueBean), handed to the settlement picker.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.KeyValueBean;

public class PayTypeBean extends KeyValueBean {
    private String Desc;
    private String Icon;

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

}
