/*
 * A Glide bitmap transformation that center-crops the source to the requested aspect ratio and
 * draws it with rounded corners through a BitmapShader. The radius is given in dp, converted once
 * in the constructor, and scaled on each call by how much larger the crop is than the output. The
 * setCorners flags are read on every transform, so set them before the transformation is used.
 */
package com.hp.torderio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    /**
     * Comes from Glide.get(context). It is used both to reuse an output bitmap and to hand the
     * result back through BitmapResource.obtain.
     */
    private BitmapPool bitmapPool;
    private float radius;
    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;

    /**
     * Returns the name of this class's implementation.
     */
    private String getClassName() {
        return this.getClass().getName();
    }

    /**
     * @param context Context
     * @param radius  radius for rounded corners
     */
    public RoundedCornersTransformation(Context context, int radius) {
        super();
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = DensityUtils.dp2px(context, radius);
    }

    /**
     * A true flag paints a radius-sized square over that corner after the rounded rectangle is
     * drawn, so that corner ends up square. A false flag leaves it rounded.
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        roundTopLeft = topLeft;
        roundTopRight = topRight;
        roundBottomLeft = bottomLeft;
        roundBottomRight = bottomRight;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();
        int width;
        int height;
        //按输出宽高比计算原图中居中裁剪的区域
        if (outWidth > outHeight) {
            float ratio = outHeight / (float) outWidth;
            width = source.getWidth();
            height = (int) (source.getWidth() * ratio);
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) (source.getHeight() * (outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            float ratio = outWidth / (float) outHeight;
            width = (int) (source.getHeight() * ratio);
            height = source.getHeight();
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (source.getWidth() * (outHeight / (float) outWidth));
            }
        } else {
            // When the output sides are equal, the source height is used for both sides of the
            // crop.
            width = source.getHeight();
            height = source.getHeight();
        }
        // sy is the crop-to-output scale. The radius therefore grows with the crop and returns to
        // about its set size when the crop is shown at outWidth x outHeight.
        float sy = height / (float) outHeight;
        // The scaled radius is kept local, so the stored field stays the same across calls.
        float radius = this.radius * sy;

        //优先从BitmapPool复用位图
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        int x = (source.getWidth() - width) / 2;
        int y = (source.getHeight() - height) / 2;
        // Translating the shader by -x, -y shifts the source so the middle of it lands on the
        // output bitmap, which produces the centered crop.
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rect = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (roundTopLeft)
            canvas.drawRect(0, 0, radius, radius, paint);
        if (roundTopRight)
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        if (roundBottomLeft)
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        if (roundBottomRight)
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        return BitmapResource.obtain(bitmap, bitmapPool);

    }


    @Override
    public int hashCode() {
        // The hash covers only the class name and the radius; the corner flags are not part of it.
        return Util.hashCode(getClassName().hashCode(), Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

}
