/*
 * Holds the configuration and state shared with FlowerAnimation: sizes, interpolators, the three
 * path points, the start view and the speed level. The constructor derives these from a
 * ModelFlowerProperty through initBaseConfing, whose order matters because the current level is
 * computed from the interval and level maximum set just before it.
 */
package com.mk.live.widget.flowanimation;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import java.util.Random;

public class FlowerSendAnimation {

    protected static final byte ANIMATION_SIZE_NORMAL = 1;
    protected static final byte ANIMATION_SIZE_LARGE = 2;
    protected static final byte ANIMATION_SIZE_CHANGE = 3;
    protected static final int ANIMATION_HEIGHT_DEFAULT = 200;//动画高度
    protected static  final int FLOWERMOVEWIDTH_DEFAULT = 80;//默认动画宽度

    protected Interpolator[] interpolators;
    protected int animationHeight = 0;


    protected PointF pointFStart = null;
    protected PointF pointFMiddle = null;


    protected PointF pointFEnd = null;
    protected boolean isOnDestory = true;
    protected Random random = new Random();
    protected int animationLevelMax = 1;
    protected int animationLevelCurrent = 1;
    protected int animationInterval = 0;
    protected int onlineUserNumber = 0;

    protected int flowerMoveWidth = FLOWERMOVEWIDTH_DEFAULT;


    protected View viewStart;
    protected ViewGroup.LayoutParams layoutParams;

    protected Context context;
    //最大送花数
    protected int maxNumber;

    protected ModelFlowerProperty flowerProperty;


    public FlowerSendAnimation(@NonNull ModelFlowerProperty flowerProperty, Context context) {
        this.flowerProperty = flowerProperty;


        this.context = context;
        initBaseConfing();
    }

    protected void getCurrentLevelByNumbers(int onLineNumbers) {
        // Example: 25 users with interval 10 gives ceil(2.5) = 3, then clamped to the max; with
        // interval 0 a positive count divides to Infinity, casts to Integer.MAX_VALUE and is
        // clamped too.
        animationLevelCurrent = (int) Math.ceil((double) onLineNumbers / animationInterval);
        if (animationLevelCurrent > animationLevelMax) {
            animationLevelCurrent = animationLevelMax;
        }

    }

    private void initAnimationHeight() {
        if (flowerProperty != null) {
            animationHeight = flowerProperty.getAnimationHeight();

            if (animationHeight == 0) {
                animationHeight = ANIMATION_HEIGHT_DEFAULT;
            }
            // Height is given in dp, 0 meaning 200 dp, and stored in pixels.
            animationHeight = dip2px(animationHeight);
        }
    }

    private void initInterpolator() {
        interpolators = new Interpolator[1];

        interpolators[0] = new DecelerateInterpolator();//插值


    }

    private void initOthers() {
        getCurrentLevelByNumbers(flowerProperty.getOnLineNumbers());
        layoutParams = new ViewGroup.LayoutParams(dip2px(50), dip2px(50));
    }

    //计算送花的最大层级与阶梯数量
    private void initIntervalLevelMaxNumber() {
        if (flowerProperty != null) {
            maxNumber = flowerProperty.getMaxNumber();
            animationInterval = flowerProperty.getInterval();
            if (maxNumber != 0 && animationInterval != 0) {
                // maxNumber / animationInterval is integer division before rounding, so 100 / 30
                // gives 3; if either is 0 the max stays 1.
                animationLevelMax = Math.round(maxNumber / animationInterval);
            }
        }
    }

    protected void initBaseConfing() {
        initAnimationHeight();
        initInterpolator();
        initIntervalLevelMaxNumber();
        initOthers();
    }

    protected int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 50 dp at density 2.75 is 137.5 + 0.5,
        // giving 138 px.
        return (int) (dpValue * scale + 0.5f);
    }


}
