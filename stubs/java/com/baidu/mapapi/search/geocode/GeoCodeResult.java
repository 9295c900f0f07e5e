/*
 * Stand-in for Baidu search's GeoCodeResult (com.baidu.mapapi.search.geocode), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult extends com.baidu.mapapi.search.core.SearchResult {
}
