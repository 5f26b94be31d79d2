/*
 * Turns a mode number into a 4x5 colour matrix and sets it as the view's colour filter. setMode
 * only records the mode; nothing changes on screen until updateStyle is called. updateStyle either
 * applies the new matrix at once or fades to it from the matrix shown last. The shown field is the
 * state they share: every applied frame replaces it, so the next transition starts from whatever
 * is on screen.
 */
package com.teltator.photoselector.filters;

import android.animation.ValueAnimator;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Applies a colour filter mode to an image view, optionally fading from the previous mode.
 */
public class Styler {

    /** The filter modes; values are what ThumbnailItem.getFilter carries. */
    public static final class Mode {
        public static final int NONE = 0;
        public static final int GREY_SCALE = 1;
        public static final int INVERT = 2;
        public static final int RGB_TO_BGR = 3;
        public static final int SEPIA = 4;
        public static final int BLACK_AND_WHITE = 5;
        public static final int BRIGHT = 6;
        public static final int VINTAGE_PINHOLE = 7;
        public static final int KODACHROME = 8;
        public static final int TECHNICOLOR = 9;
        public static final int SATURATION = 10;

        private Mode() {
        }
    }

    private final ImageView view;
    private final long animationDuration;
    /**
     * Starts at NONE to match the identity matrix held in shown.
     */
    private int mode = Mode.NONE;
    /**
     * The 20 values last passed to the view, which become the start of the next transition.
     */
    private float[] shown = matrix(Mode.NONE);

    private Styler(Builder builder) {
        view = builder.view;
        animationDuration = builder.animationDuration;
        view.setBackgroundColor(builder.backgroundColor);
    }

    public Styler setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * With the builder's default duration of 0 the change is immediate; only enableAnimation with
     * a positive duration makes it fade.
     */
    public void updateStyle() {
        final float[] from = shown;
        final float[] to = matrix(mode);
        if (animationDuration <= 0) {
            apply(to);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float[] step = new float[20];
                for (int i = 0; i < 20; i++) {
                    // Each entry is blended in a straight line, so a value going from 1 to 0 is
                    // 0.5 at t = 0.5.
                    step[i] = from[i] + (to[i] - from[i]) * t;
                }
                apply(step);
            }
        });
        animator.start();
    }

    private void apply(float[] values) {
        shown = values;
        view.setColorFilter(new ColorMatrixColorFilter(values));
        view.invalidate();
    }

    /**
     * An unknown mode falls to the default branch and yields the identity matrix, the same as
     * NONE; each call builds a fresh ColorMatrix.
     */
    private static float[] matrix(int mode) {
        ColorMatrix matrix = new ColorMatrix();
        switch (mode) {
            case Mode.GREY_SCALE:
                matrix.setSaturation(0f);
                break;
            case Mode.INVERT:
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case Mode.RGB_TO_BGR:
                matrix.set(new float[]{0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0});
                break;
            case Mode.SEPIA:
                matrix.set(new float[]{.39f, .77f, .19f, 0, 0, .35f, .69f, .17f, 0, 0, .27f, .53f, .13f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case Mode.BLACK_AND_WHITE:
                matrix.set(new float[]{1.5f, 1.5f, 1.5f, 0, -255, 1.5f, 1.5f, 1.5f, 0, -255, 1.5f, 1.5f, 1.5f, 0, -255, 0, 0, 0, 1, 0});
                break;
            case Mode.BRIGHT:
                matrix.setScale(1.25f, 1.25f, 1.25f, 1f);
                break;
            case Mode.VINTAGE_PINHOLE:
                matrix.set(new float[]{.6f, .3f, .1f, 0, 30, .2f, .6f, .1f, 0, 20, .2f, .2f, .5f, 0, 10, 0, 0, 0, 1, 0});
                break;
            case Mode.KODACHROME:
                matrix.setSaturation(1.4f);
                // postConcat applies this tint after the saturation boost, so the two steps must
                // stay in this order.
                matrix.postConcat(new ColorMatrix(new float[]{1.1f, 0, 0, 0, 10, 0, 1f, 0, 0, 0, 0, 0, .9f, 0, -10, 0, 0, 0, 1, 0}));
                break;
            case Mode.TECHNICOLOR:
                matrix.set(new float[]{1.4f, -.2f, -.2f, 0, 0, -.2f, 1.3f, -.1f, 0, 0, -.2f, -.2f, 1.4f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case Mode.SATURATION:
                matrix.setSaturation(2f);
                break;
            default:
                break;
        }
        return matrix.getArray();
    }

    /**
     * Collects the view, the background colour and an optional animation length; the Styler
     * constructor paints the background once.
     */
    public static class Builder {
        private final ImageView view;
        private final int backgroundColor;
        private long animationDuration;

        /** backgroundColor fills the view around the picture. */
        public Builder(ImageView view, int backgroundColor) {
            this.view = view;
            this.backgroundColor = backgroundColor;
        }

        /**
         * A duration of 0 or less turns the fade off again.
         */
        public Builder enableAnimation(long duration) {
            animationDuration = duration;
            return this;
        }

        public Styler build() {
            return new Styler(this);
        }
    }
}
