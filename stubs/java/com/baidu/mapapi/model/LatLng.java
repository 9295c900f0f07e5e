/*
 * Stand-in for Baidu map's LatLng (com.baidu.mapapi.model), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.mapapi.model;

public class LatLng {
}
