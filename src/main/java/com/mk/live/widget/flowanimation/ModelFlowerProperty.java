/*
 * Plain settings holder read by FlowerSendAnimation's constructor: images, animation height, the
 * starting user count, and the maximum and step that set the speed levels.
 */
package com.mk.live.widget.flowanimation;

import androidx.annotation.NonNull;

public class  ModelFlowerProperty {
/**
 * Must hold at least one drawable ID, as a flower picks one with nextInt(length).
 */
private  @NonNull int[] flowsRes;
/**
 * In dp; 0 selects the 200 dp default.
 */
private  int animationHeight;
//送花的最大数量
private  @NonNull int  maxNumber;
//送花的阶梯数量
private  @NonNull int interval;
private byte interpolator;

/**
 * Starting user count, divided by interval to pick the first level.
 */
private  int onLineNumbers;

public  int[] getFlowsRes() {
        return flowsRes;
        }

public void setFlowsRes( int[] flowsRes) {
        this.flowsRes = flowsRes;
        }

public int getAnimationHeight() {
        return animationHeight;
        }

public void setAnimationHeight(int animationHeight) {
        this.animationHeight = animationHeight;
        }

public int getMaxNumber() {
        return maxNumber;
        }

public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        }

public int getInterval() {
        return interval;
        }

public void setInterval(int interval) {
        this.interval = interval;
        }

public byte getInterpolator() {
        return interpolator;
        }

public void setInterpolator(byte interpolator) {
        this.interpolator = interpolator;
        }

public int getOnLineNumbers() {
        return onLineNumbers;
        }

public void setOnLineNumbers(int onLineNumbers) {
        this.onLineNumbers = onLineNumbers;
        }
        }
