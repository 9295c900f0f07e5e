/*
 * A result holder whose ResultValue is a list of full permission group trees, each an
 * OrganizationRoleGroupBean, alongside an error message and an integer result code. The setter
 * stores the list reference as given, and the list is null until set.
 */
package com.selnerio.esh.domain.application.organization.rolemanager;

import java.util.List;

public class OrganizationRoleCreateBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<OrganizationRoleGroupBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<OrganizationRoleGroupBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<OrganizationRoleGroupBean> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
