/*
 * Sends image loads on to the GlideUtil in another package. scaletype is ignored, and mView must
 * be an ImageView or the cast fails.
 */
package com.mk.live.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class GlideUtil {
    private static Context mContext;

    public static final int FIT_CENTER = 1;
    public static final int CENTER_CROP = 2;


    /**
     * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    private static int EXPIRATION_TIME_AVATAR = 1000 * 60 * 60 * 24;

    public static void loadImageDefault(Context context, String url, int scaletype, View mView) {
        ImageView mTargetView = (ImageView) mView;
        com.hp.torderio.utils.GlideUtil.loadImage(context, mTargetView, url);
    }

    private static final int EXPIRATION_TIME_DEFAULT = 450588672;
    public static int AVATAR_SIZE = 240;


}
