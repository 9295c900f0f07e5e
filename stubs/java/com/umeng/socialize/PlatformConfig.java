/*
 * Stand-in for Umeng share's PlatformConfig (com.umeng.socialize), not the real library, which no registry serves.
 * The share platforms' keys; there are no platforms to give them to.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
