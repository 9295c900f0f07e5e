/*
 * Stand-in for Baidu map's BitmapDescriptor (com.baidu.mapapi.map), not the real library, which no registry serves.
 * The drawable resource a marker shows.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
