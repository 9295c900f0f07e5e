/*
 * Stand-in for Baidu map's MapStatusUpdate (com.baidu.mapapi.map), not the real library, which no registry serves.
 * A new centre or a new zoom for the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
