/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
}
