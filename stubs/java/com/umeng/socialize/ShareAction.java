/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.umeng.socialize;

public class ShareAction {
}
