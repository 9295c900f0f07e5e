/*
 * Stand-in for Baidu map's Marker (com.baidu.mapapi.map), not the real library, which no registry serves.
 * A marker the map keeps: where it stands, its icon and its extra data.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;
    final float scale;
    private final Bundle extraInfo;

    Marker(LatLng position, BitmapDescriptor icon, float scale, Bundle extraInfo) {
        this.position = position;
        this.icon = icon;
        this.scale = scale;
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
