/*
 * Stand-in for Baidu search's PoiInfo (com.baidu.mapapi.search.core), not the real library, which no registry serves.
 * A named place with its address and point.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
