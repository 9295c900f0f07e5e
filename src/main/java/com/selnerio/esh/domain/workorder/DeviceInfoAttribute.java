/*
 * Stores a key, a value and an int ShowType with no checks. ShowType is 0 until set, and this
 * class gives its values no meaning, so interpreting them is left to whoever reads the attribute.
 */
package com.selnerio.esh.domain.workorder;

/********************************************************
 *Description:
 * 设备详情 - 信息 之 属性 字段
 *******************************************************/
public class DeviceInfoAttribute {

    private String Key;//键名
    private String Value;//键值
    private int ShowType;//显示类型

    public String getKey() {
        return Key;
    }

    public int getShowType() {
        return ShowType;
    }

    public String getValue() {
        return Value;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setShowType(int showType) {
        ShowType = showType;
    }

    public void setValue(String value) {
        Value = value;
    }
}
