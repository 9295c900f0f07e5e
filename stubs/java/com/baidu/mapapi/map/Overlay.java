/*
 * Stand-in for Baidu map's Overlay (com.baidu.mapapi.map), not the real library, which no registry serves.
 * Something placed on the map.
 */
package com.baidu.mapapi.map;

public class Overlay {
}
