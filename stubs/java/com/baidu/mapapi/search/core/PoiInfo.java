/*
 * Stand-in for Baidu search's PoiInfo (com.baidu.mapapi.search.core), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {
}
