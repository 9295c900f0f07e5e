/*
 * Holds one category ID for a notice filter; it can be set from outside but not read.
 */
package com.selnerio.esh.domain.application.office.notification;

/**
 * NoticeFilterPostBean：接口返回的数据
 */
public class NoticeFilterPostBean {

    private String Sys_categoryid;

    public void setSys_categoryid(String sys_categoryid) {
        Sys_categoryid = sys_categoryid;
    }
}
