/*
 * Stand-in for Tencent's Tencent (com.tencent.tauth), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.tencent.tauth;

public class Tencent {
}
