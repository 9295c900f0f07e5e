/*
 * Stand-in for Baidu location's BDLocationListener (com.baidu.location), not the real library, which no registry serves.
 * Told of each position report.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
