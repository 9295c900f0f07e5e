/*
 * Holds one titled list of key/value points whose Value is a float, usable as a number directly; a
 * float keeps only about seven significant digits.
 */
package com.selnerio.esh.domain.home;

import java.util.List;

/**
 * 数据看板中的一组统计数据（折线图、饼图），每项为名称和数值
 */
public class HomePageDataWorkItemBean {

    private String Title;
    private List<DataListBean> DataList;

    public String getTitle() {
        return Title;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean {

        private String Key;
        private float Value;

        public String getKey() {
            return Key;
        }

        public float getValue() {
            return Value;
        }
    }
}
