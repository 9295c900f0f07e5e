/*
 * Stand-in for Baidu map's BaiduMap (com.baidu.mapapi.map), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.mapapi.map;

public class BaiduMap {
}
