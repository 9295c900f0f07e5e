/*
 * Stand-in for Tencent's Tencent (QQ) (com.tencent.tauth), not the real library, which no registry serves.
 * QQ sign-in and sharing are an outside service; only the privacy consent switch the app sets is taken.
 */
package com.tencent.tauth;

public class Tencent {
    public static void setIsPermissionGranted(boolean granted) {
    }
}
