/*
 * Stand-in for Baidu map's MapStatus (com.baidu.mapapi.map), not the real library, which no registry serves.
 * Where the map is centred and how far it is zoomed.
 */
package com.baidu.mapapi.map;

public class MapStatus {
    public final com.baidu.mapapi.model.LatLng target;
    public final float zoom;

    MapStatus(com.baidu.mapapi.model.LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
