/*
 * Pairs an ImageView with a CropOverlayView and converts between the overlay's view coordinates
 * and bitmap pixels through the image view's matrix. setImageBitmap hands the drawn bitmap area to
 * the overlay only after layout, and getCroppedImage runs the same mapping backwards. The other
 * setters pass crop settings straight to the overlay.
 */
package com.teltator.photoselector.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.teltator.photoselector.R;

/**
 * A picture with a crop window over it (layout crop_image_view); getCroppedImage cuts the window's
 * part out of the bitmap at the bitmap's own scale.
 */
public class CropImageView extends FrameLayout {

    private final ImageView imageView;
    private final CropOverlayView overlayView;
    /**
     * Needed for both directions of the mapping; getCroppedImage needs a bitmap to have been set
     * first.
     */
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.crop_image_view, this, true);
        imageView = findViewById(R.id.ImageView_image);
        overlayView = findViewById(R.id.CropOverlayView);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        // Posted because the image matrix and the image view's position are only final after
        // layout; read earlier, they would place the overlay bounds over the wrong area.
        post(new Runnable() {
            @Override
            public void run() {
                overlayView.setBitmapRect(bitmapRect());
            }
        });
    }

    /** Where the bitmap is drawn, in this view's coordinates. */
    private RectF bitmapRect() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The image matrix maps bitmap pixels into the image view's content, e.g. a 1000x500
        // bitmap fitted to 500 px wide becomes 500x250; the offset then adds the view's position
        // and padding.
        imageView.getImageMatrix().mapRect(rect);
        rect.offset(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
        return rect;
    }

    public void resetCropOverlay() {
        overlayView.reset();
    }

    public void setCropOverlayCornerBitmap(Bitmap bitmap) {
        overlayView.setCornerBitmap(bitmap);
    }

    /** 0: no guidelines, 1: while the window is touched, 2: always. */
    public void setGuidelines(int guidelines) {
        overlayView.setGuidelines(guidelines);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        overlayView.setFixedAspectRatio(fixedAspectRatio, 1f);
    }

    public Bitmap getCroppedImage() {
        RectF window = overlayView.cropWindow();
        // Undoes the offset added in bitmapRect, turning overlay coordinates back into the image
        // view's content coordinates.
        window.offset(-imageView.getLeft() - imageView.getPaddingLeft(), -imageView.getTop() - imageView.getPaddingTop());
        Matrix inverse = new Matrix();
        imageView.getImageMatrix().invert(inverse);
        // The inverted matrix takes the window to bitmap pixels; with the fit above, a 100x100
        // window becomes 200x200.
        inverse.mapRect(window);
        // Clamping keeps the area inside the bitmap and at least 1x1, since createBitmap rejects
        // an area of zero size or one that runs past the bitmap's edges.
        int left = Math.max(0, Math.round(window.left));
        int top = Math.max(0, Math.round(window.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(window.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(window.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
