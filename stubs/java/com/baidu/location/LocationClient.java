/*
 * Stand-in for Baidu location's LocationClient (com.baidu.location), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.location;

public class LocationClient {
}
