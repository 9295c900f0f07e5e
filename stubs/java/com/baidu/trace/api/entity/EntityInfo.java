/*
 * Stand-in for Baidu trace's EntityInfo (com.baidu.trace.api.entity), not the real library, which no registry serves.
 * An entity found by a list query, with its latest gathered point.
 */
package com.baidu.trace.api.entity;

import java.util.Map;

public class EntityInfo {
    final String entityName;
    final double latitude;
    final double longitude;
    final long locTime;
    final Map<String, String> columns;

    public EntityInfo(String entityName, double latitude, double longitude, long locTime, Map<String, String> columns) {
        this.entityName = entityName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locTime = locTime;
        this.columns = columns;
    }
}
