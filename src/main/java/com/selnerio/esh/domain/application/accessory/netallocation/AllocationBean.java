/*
 * Represents one network transfer document and serves both as a list row and as the detail view.
 * It holds header fields, a total amount, accessory lines and a process trail, all read-only.
 * AllocationListBean holds a list of these as its result.
 */
package com.selnerio.esh.domain.application.accessory.netallocation;

import com.selnerio.esh.domain.base.BaseProcessBean;
import com.selnerio.esh.domain.common.AccessoryItemDetail;

import java.util.List;

/**
 * 网点调拨单：列表与详情
 */
public class AllocationBean {

    private String ID;
    private String Number;
    /**
     * Type and State are numeric codes paired with TypeName and StateName for display. Both ints
     * read 0 when absent.
     */
    private int Type;
    private String TypeName;
    private int State;
    private String StateName;
    private String RequestNetworkName;
    private String TargetNetworkName;
    private String WarehouseName;
    private String CreateTime;
    private String Remark;
    /**
     * TotalAmount is kept as a String, so it may be null and must be parsed before any arithmetic.
     */
    private String TotalAmount;
    private List<AccessoryItemDetail> AccessoryDetails;
    private List<BaseProcessBean> Processes;

    public String getID() {
        return ID;
    }

    public String getNumber() {
        return Number;
    }

    public int getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public int getState() {
        return State;
    }

    public String getStateName() {
        return StateName;
    }

    public String getRequestNetworkName() {
        return RequestNetworkName;
    }

    public String getTargetNetworkName() {
        return TargetNetworkName;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getRemark() {
        return Remark;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public List<AccessoryItemDetail> getAccessoryDetails() {
        return AccessoryDetails;
    }

    public List<BaseProcessBean> getProcesses() {
        return Processes;
    }
}
