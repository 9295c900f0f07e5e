/*
 * Stand-in for BGA QRCode's BGAQRCodeUtil (cn.bingoogolapple.qrcode.core), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package cn.bingoogolapple.qrcode.core;

public class BGAQRCodeUtil {
}
