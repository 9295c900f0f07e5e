package com.selnerio.esh.domain.application.accessory.accessoryinwarehouse;

/**
 * AccessoryInstorageFilterBean：接口返回的数据
 */
public class AccessoryInstorageFilterBean {


    public static class ResultValueBean {

    }
}
