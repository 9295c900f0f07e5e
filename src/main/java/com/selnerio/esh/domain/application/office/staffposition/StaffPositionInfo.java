package com.selnerio.esh.domain.application.office.staffposition;

/**
 * StaffPositionInfo：接口返回的数据
 */
public class StaffPositionInfo {


}
