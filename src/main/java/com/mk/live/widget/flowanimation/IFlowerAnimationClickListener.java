/*
 * Control calls for a flower animation: start, stop, add a click burst, or reset speed from a user
 * count.
 */
package com.mk.live.widget.flowanimation;

import android.view.View;

public interface IFlowerAnimationClickListener {

    public void resetFlowerSpeedByNumber(int onlineUserNumber) ;//重新设置发放动画速度
    public void startAnimation(View view);//重新设置发放动画速度
    public void addFlowerClick();
    public void stopAnimation();

}
