package com.selnerio.esh.utils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

/** Marker icons of the track map (start and end of a route), made once and shared. */
public class BitmapUtil {

    public static BitmapDescriptor bmStart;
    public static BitmapDescriptor bmEnd;

    public static void init() {
        if (bmStart == null) {
            bmStart = BitmapDescriptorFactory.fromResource(android.R.drawable.presence_online);
            bmEnd = BitmapDescriptorFactory.fromResource(android.R.drawable.presence_busy);
        }
    }
}
