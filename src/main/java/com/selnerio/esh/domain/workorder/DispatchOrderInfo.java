/*
 * What a dispatch posts: the work order, the dispatching user and network, the principal engineer, the collaborators and a remark.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.StaffInfo;
import java.util.ArrayList;

/**
 * Every field has a plain getter and setter, and nothing is copied or checked, so a dispatch is
 * built by calling the setters before the object is sent.
 */
public class DispatchOrderInfo {
    private String WorkOrderID;
    private String UserID;
    private String ServiceNetworkID;
    /**
     * A single StaffInfo holds the principal, kept apart from the collaborator list; nothing here
     * stops the same person from appearing in both.
     */
    private StaffInfo PrincipalPerson;
    private ArrayList<StaffInfo> SynergeticPersons;
    /**
     * Remark is free text and stays null if it is never set.
     */
    private String Remark;

    public String getWorkOrderID() {
        return WorkOrderID;
    }

    public void setWorkOrderID(String WorkOrderID) {
        this.WorkOrderID = WorkOrderID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public StaffInfo getPrincipalPerson() {
        return PrincipalPerson;
    }

    public void setPrincipalPerson(StaffInfo PrincipalPerson) {
        this.PrincipalPerson = PrincipalPerson;
    }

    public ArrayList<StaffInfo> getSynergeticPersons() {
        return SynergeticPersons;
    }

    /**
     * Keeps the passed ArrayList itself, so adding to that list afterwards also changes the
     * dispatch; null is stored as is.
     */
    public void setSynergeticPersons(ArrayList<StaffInfo> SynergeticPersons) {
        this.SynergeticPersons = SynergeticPersons;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
