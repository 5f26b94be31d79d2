/*
 * Picks drawable resource IDs for player controls. Each getter returns the pl_p_ variant when the
 * source type is 1 and the plain pl_ variant for any other value. The class holds no state, so the
 * getters can be called from anywhere.
 */
package com.mk.live.utils;

import com.mk.live.R;

public class IconUtils {

    /**
     * Example: getDownload(1) gives pl_p_download_icon_n, while 0, 2 or any other value gives
     * pl_download_icon_n.
     */
    public static int getDownload(int mSourceType) {
        return 1 == mSourceType ? R.drawable.pl_p_download_icon_n : R.drawable.pl_download_icon_n;
    }

    public static int getDownloadLoading(int mSourceType) {
        return 1 == mSourceType ? R.drawable.pl_p_download_icon_h : R.drawable.pl_download_icon_h;
    }

    public static int getDownloadFinish(int mSourceType) {
        return 1 == mSourceType ? R.drawable.pl_p_download_finish_icon : R.drawable.pl_download_finish_icon;
    }

    public static int getDownloadPauseIcon(int mSourceType) {
        return 1 == mSourceType ? R.drawable.pl_p_download_pause_icon : R.drawable.pl_download_pause_icon;
    }

    public static int getAnimationOpen(int mSourceType) {
        return 1 == mSourceType ? R.drawable.pl_p_animation_open : R.drawable.pl_animation_open;
    }

    public static int getAnimationClose(int mSourceType) {
        return 1 == mSourceType ? R.drawable.pl_p_animation_close : R.drawable.pl_animation_close;
    }

    public static int getMediaPlayIcon(int mSourceType) {
        return 1 == mSourceType ? R.drawable.pl_p_ic_media_play : R.drawable.pl_ic_media_play;
    }

    public static int getMediaPauseIcon(int mSourceType) {
        return 1 == mSourceType ? R.drawable.pl_p_ic_media_pause : R.drawable.pl_ic_media_pause;
    }
}
