/*
 * Stand-in for Baidu search's GeoCodeResult (com.baidu.mapapi.search.geocode), not the real library, which no registry serves.
 * The answer to an address search.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
