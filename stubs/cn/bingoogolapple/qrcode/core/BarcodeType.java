/* Stand-in for the BGAQRCode scanner library (cn.bingoogolapple.qrcode, not served): which codes to decode. */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
  ONLY_QR_CODE
}
