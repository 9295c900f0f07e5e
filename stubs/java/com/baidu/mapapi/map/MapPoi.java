/*
 * Stand-in for Baidu map's MapPoi (com.baidu.mapapi.map), not the real library, which no registry serves.
 * A point of interest on the map; this stand-in's map has none.
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
