/*
 * Stand-in for Baidu search's OnGetGeoCoderResultListener (com.baidu.mapapi.search.geocode), not the real library, which no registry serves.
 * Told of geocoding answers.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
