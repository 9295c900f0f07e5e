/*
 * Wraps a list of statistic groups; only ResultValue has a getter, and ResultCode and ErrorMsg
 * cannot be read.
 */
package com.selnerio.esh.domain.home;

import java.util.List;

/**
 * 数据看板的工单统计、关键业绩
 */
public class HomePageDataWorkBean {

    private int ResultCode;
    private String ErrorMsg;
    private List<HomePageDataWorkItemBean> ResultValue;

    public List<HomePageDataWorkItemBean> getResultValue() {
        return ResultValue;
    }
}
