/*
 * Stand-in for Baidu map's MarkerOptions (com.baidu.mapapi.map), not the real library, which no registry serves.
 * The description of a marker to add.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType {
        grow
    }

    private LatLng position;
    private BitmapDescriptor icon;
    private Bundle extraInfo;
    private float scale = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions scaleX(float scale) {
        this.scale = scale;
        return this;
    }

    public MarkerOptions scaleY(float scale) {
        this.scale = scale;
        return this;
    }

    /** No animation in this stand-in: the marker just appears. */
    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    @Override
    Overlay create() {
        return new Marker(position, icon, scale, extraInfo);
    }
}
