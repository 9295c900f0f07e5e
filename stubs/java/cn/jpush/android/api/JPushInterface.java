/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package cn.jpush.android.api;

public class JPushInterface {
}
