/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), not the real library, which no registry serves.
 * The share platforms the app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
