/*
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize.media), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.umeng.socialize.media;

public class UMWeb {
}
