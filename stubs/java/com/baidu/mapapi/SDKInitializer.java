/*
 * Stand-in for Baidu map's SDKInitializer (com.baidu.mapapi), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.mapapi;

public class SDKInitializer {
}
