/*
 * Stand-in for Baidu search's ReverseGeoCodeOption (com.baidu.mapapi.search.geocode), not the real library, which no registry serves.
 * The point to look an address up for.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
