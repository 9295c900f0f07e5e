/*
 * Stand-in for BGA QRCode's QRCodeEncoder (cn.bingoogolapple.qrcode.zxing), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package cn.bingoogolapple.qrcode.zxing;

public class QRCodeEncoder {
}
