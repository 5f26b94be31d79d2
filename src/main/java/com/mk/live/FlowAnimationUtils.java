/*
 * Builds a flower animation over a given ViewGroup from one fixed property set, created fresh on
 * every call, and optionally applies a width and height margin.
 */
package com.mk.live;

import android.content.Context;
import android.view.ViewGroup;

import com.mk.live.widget.flowanimation.FlowerAnimation;
import com.mk.live.widget.flowanimation.ModelFlowerProperty;

public class FlowAnimationUtils {

    private static ModelFlowerProperty initBaseProperty() {
        int flowerRes[] = {R.drawable.ic_animation_balloon, R.drawable.ic_animation_car, R.drawable.ic_animation_cosmetic, R.drawable.ic_animation_flower, R.drawable.ic_animation_lipstick,  R.drawable.ic_animation_mascara};

        ModelFlowerProperty modelFlower = new ModelFlowerProperty();
        modelFlower.setAnimationHeight(320);//飘起的高度
        modelFlower.setFlowsRes(flowerRes);//花朵
        modelFlower.setInterval(40);//间隔
        modelFlower.setOnLineNumbers(400);//在线人数
        modelFlower.setMaxNumber(500);//同时存在最多花朵

        return modelFlower;
    }


    public static FlowerAnimation initFlowerAnimationView(Context context, ViewGroup viewGroup, int... outWidthANDheight) {
        ModelFlowerProperty modelFlower = initBaseProperty();
        FlowerAnimation flowerAnim = new FlowerAnimation(modelFlower, context, viewGroup);
        // Margins apply only when at least two values are passed: (ctx, group, 100, 200) calls
        // setMarginLengh(100, 200), a single value is ignored, and any values after the second go
        // unused.
        if (outWidthANDheight != null && outWidthANDheight.length > 1) {
            flowerAnim.setMarginLengh(outWidthANDheight[0], outWidthANDheight[1]);
        }
        return flowerAnim;
    }

}
