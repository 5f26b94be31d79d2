/*
 * Stand-in for the BGAQRCode scanner library's QRCodeView (cn.bingoogolapple.qrcode, not served).
 * The camera is a device and is not here: the view keeps the camera/spot state the page sets, and
 * a result reaches the Delegate (on the main thread) either from an image decoded with ZXing
 * (decodeQRCode) or from deliverResult(), which stands for a code seen by the camera while spotting.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public abstract class QRCodeView extends RelativeLayout {
  private final ScanBoxView scanBoxView;
  private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
  private Delegate delegate;
  private boolean cameraOpen;
  private boolean spotting;

  public QRCodeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    scanBoxView = new ScanBoxView(context);
    scanBoxView.setVisibility(View.GONE);
    addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
  }

  public ScanBoxView getScanBoxView() {
    return scanBoxView;
  }

  public void setDelegate(Delegate delegate) {
    this.delegate = delegate;
  }

  public void setType(BarcodeType type, Map<DecodeHintType, Object> hintMap) {
    hints.clear();
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    if (hintMap != null) hints.putAll(hintMap);
    if (type == BarcodeType.ONLY_QR_CODE) {
      hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
    }
  }

  public void startCamera() {
    cameraOpen = true;
  }

  public void stopCamera() {
    stopSpot();
    cameraOpen = false;
  }

  public void startSpot() {
    spotting = cameraOpen;
  }

  public void stopSpot() {
    spotting = false;
  }

  public void showScanRect() {
    scanBoxView.setVisibility(View.VISIBLE);
  }

  public void onDestroy() {
    stopCamera();
    delegate = null;
  }

  /** A code seen by the camera: reaches the Delegate only while the view is spotting. */
  public void deliverResult(String text) {
    if (spotting) {
      spotting = false;
      answer(text);
    }
  }

  public void decodeQRCode(String path) {
    decodeQRCode(BitmapFactory.decodeFile(path));
  }

  /** Decodes the image with ZXing; the text, or null when none is found, reaches the Delegate. */
  public void decodeQRCode(Bitmap bitmap) {
    String text = null;
    if (bitmap != null) {
      int w = bitmap.getWidth();
      int h = bitmap.getHeight();
      int[] pixels = new int[w * h];
      bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
      try {
        text = new MultiFormatReader()
            .decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints)
            .getText();
      } catch (ReaderException e) {
        text = null;
      }
    }
    answer(text);
  }

  private void answer(String text) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (delegate != null) delegate.onScanQRCodeSuccess(text);
    });
  }

  public interface Delegate {
    void onScanQRCodeSuccess(String result);

    void onCameraAmbientBrightnessChanged(boolean isDark);

    void onScanQRCodeOpenCameraError();
  }
}
