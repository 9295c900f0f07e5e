/*
 * Wraps a list of ranking groups; ResultCode and ErrorMsg have no getters, so only ResultValue is
 * readable.
 */
package com.selnerio.esh.domain.home;

import java.util.List;

/**
 * 数据看板的人员、网点排行
 */
public class HomePageDataStaffBean {

    private int ResultCode;
    private String ErrorMsg;
    private List<HomePageDataStaffItemBean> ResultValue;

    public List<HomePageDataStaffItemBean> getResultValue() {
        return ResultValue;
    }
}
