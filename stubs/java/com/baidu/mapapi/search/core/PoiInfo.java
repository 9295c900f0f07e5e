/*
 * Stand-in for Baidu search's PoiInfo (com.baidu.mapapi.search.core), not the real library, which no registry serves.
 * A named place with its address.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
