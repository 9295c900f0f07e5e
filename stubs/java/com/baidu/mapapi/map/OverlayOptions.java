/*
 * Stand-in for Baidu map's OverlayOptions (com.baidu.mapapi.map), not the real library, which no registry serves.
 * The description of an overlay to add.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
