/*
 * Stand-in for Baidu trace's FilterCondition (com.baidu.trace.api.entity), not the real library, which no registry serves.
 * Which entities a list query asks for: active since a time (seconds), with given attribute values.
 */
package com.baidu.trace.api.entity;

import java.util.HashMap;
import java.util.Map;

public class FilterCondition {
    long activeTime;
    Map<String, String> columns = new HashMap<>();

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public void setColumns(Map<String, String> columns) {
        this.columns = columns;
    }
}
