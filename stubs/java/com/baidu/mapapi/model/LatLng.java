/*
 * Stand-in for Baidu map's LatLng (com.baidu.mapapi.model), not the real library, which no registry serves.
 * A latitude and longitude.
 */
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
