/*
 * Stand-in for Baidu map's BitmapDescriptorFactory (com.baidu.mapapi.map), not the real library, which no registry serves.
 * Makes marker icons from drawable resources.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
