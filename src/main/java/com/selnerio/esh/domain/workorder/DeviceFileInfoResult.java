/*
 * Pairs an ID with the list of DeviceFileItemInfo form fields that belong to it; the list is
 * returned by reference, not copied.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

public class DeviceFileInfoResult {

    private String ID;

    private List<DeviceFileItemInfo> Fields;

    public List<DeviceFileItemInfo> getFields() {
        return Fields;
    }

    public String getID() {
        return ID;
    }

    public void setFields(List<DeviceFileItemInfo> fields) {
        Fields = fields;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
