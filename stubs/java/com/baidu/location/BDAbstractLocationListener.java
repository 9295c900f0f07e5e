/*
 * Stand-in for Baidu location's BDAbstractLocationListener (com.baidu.location), not the real library, which no registry serves.
 * Told of each position report.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
