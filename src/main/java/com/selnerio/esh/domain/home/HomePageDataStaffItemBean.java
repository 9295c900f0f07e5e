/*
 * Holds one titled list of name/value rows. Value is a String, unlike the float Value in
 * HomePageDataWorkItemBean, so any numeric use first needs parsing.
 */
package com.selnerio.esh.domain.home;

import java.util.List;

/**
 * 数据看板的排行：人员排行、网点排行
 */
public class HomePageDataStaffItemBean {

    private String Title;
    private List<DataListBean> DataList;

    public String getTitle() {
        return Title;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean {

        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }
    }
}
