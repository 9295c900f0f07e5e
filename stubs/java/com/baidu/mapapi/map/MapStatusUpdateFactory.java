/*
 * Stand-in for Baidu map's MapStatusUpdateFactory (com.baidu.mapapi.map), not the real library, which no registry serves.
 * Makes map status updates.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target, null);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }
}
