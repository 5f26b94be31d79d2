/*
 * Spawns flower images in a root ViewGroup and flies each along a random cubic Bezier path upward
 * from a start view, fading and scaling it. A java.util.Timer task picks new points on its own
 * thread and posts message 1 to the Handler, whose addFlower reads those shared point fields, adds
 * an ImageView and starts an AnimatorSet that removes it at the end. startAnimation must run
 * first: it records the view, its width and the spawn period from the base class's level.
 * addFlowerClick adds faster bursts on a second timer.
 */
package com.mk.live.widget.flowanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FlowerAnimation extends FlowerSendAnimation implements IGetPointFType,IFlowerAnimationClickListener
{

    private static final int FLOWER_GET_SPEED_BASE = 1000;//刷新率
    private static final int ANIMATION_DURATION = 2000;//完整动画时间
    private static final int SPEED_MAX = 150;//点击面板时刷新的最大频率


    /**
     * Sets that onActivityDestroy cancels; entries are added and removed only while isOnDestory is
     * false.
     */
    private List<AnimatorSet> animatorSets = new ArrayList<>();

    /**
     * CHANGE uses the animationSize keyframes, LARGE grows one flower from 1x to 2x and then
     * switches to NORMAL, NORMAL adds no scaling.
     */
    private byte animtaionSizeType = ANIMATION_SIZE_CHANGE;

    private int leftMarghinLength = 0;
    private int topMarginLength = 0;
    private int flowerSpeed;//刷新率
    private ViewGroup rootView;

    public FlowerAnimation(@NonNull ModelFlowerProperty flowerProperty, Context context,ViewGroup rootView) {
        super(flowerProperty, context);
        this.rootView = rootView;
    }

    public void setMarginLengh(int topMarginLength,int leftMarghinLength){
        this.leftMarghinLength = leftMarghinLength;
        this.topMarginLength = topMarginLength;
    }

    @Override
    public PointF getStartPoint() {
        // For start-view width w, x is in [location[0] - w/2, location[0] + w/2) minus the left
        // offset; y lies the view's height plus its top above its screen top, minus the top
        // offset.
        float x = location[0] - flowerMoveWidth / 2 + random.nextInt(flowerMoveWidth)  - leftMarghinLength;
        int top = viewStart.getTop();
        float y = location[1] - viewStart.getHeight() - top - topMarginLength;
        pointFStart = new PointF(x, y);

        return pointFStart;
    }

    @Override
    public PointF getMiddle1Point() {

        float x = getXByRandom() - leftMarghinLength;
        // y is uniform over the animationHeight band above the start view, so the control point
        // can sit anywhere in it.
        float y = location[1] - animationHeight + random.nextFloat() * animationHeight - topMarginLength;
        pointFMiddle = new PointF(x, y);
        return pointFMiddle;
    }

    @Override
    public PointF getMiddle2Point() {
        return null;
    }

    @Override
    public PointF getEndPoint() {
        float x = getXByRandom() - leftMarghinLength;
        float y = location[1] - animationHeight - topMarginLength;
        pointFEnd = new PointF(x, y);
        return pointFEnd;
    }

    /**
     * 使用一个贝塞尔曲线作为运行轨迹，计算起点、中间点与终点
     */

    private void getPoint() {
        // Runs on the timer thread; location must be refreshed first since all three point methods
        // read it.
        viewStart.getLocationOnScreen(location);

        getStartPoint();
        getMiddle1Point();

        getEndPoint();
    }

    /**
     * Cubic Bezier whose first two control points are both pointF1, then pointF2 and the end
     * value; startValue is not read. At t = 0.5 the weights are 0.125, 0.375, 0.375, 0.125, so x =
     * 0.5*start.x + 0.375*middle.x + 0.125*end.x.
     */
    public static class MyTypeEvaluator implements TypeEvaluator<PointF> {

        // PointF 是一个点的类封装类，只含有一个 float x;以及一个float y;
        // pointF1为起始点（同时作为第一个控制点），pointF2为中间控制点
        private PointF pointF1;
        private PointF pointF2;

        public MyTypeEvaluator(PointF point1, PointF point2) {
            pointF1 = point1;
            pointF2 = point2;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            // 这里根据贝塞尔曲线公式重新计算每个点的位置坐标：
            // pointF1为起始点，endValue为结束点，pointF2为中间的点坐标值
            float f = 1 - t;
            PointF point = new PointF();

            point.x = f * f * f * pointF1.x
                    + 3 * f * f * t * pointF1.x
                    + 3 * f * t * t * pointF2.x
                    + t * t * t * endValue.x;

            point.y = f * f * f * pointF1.y
                    + 3 * f * f * t * pointF1.y
                    + 3 * f * t * t * pointF2.y
                    + t * t * t * endValue.y;
            return point;
        }
    }

    /**
     * Half the time x is in [location[0], location[0] + w), otherwise in (location[0] - w/2,
     * location[0]], so flowers lean right of the start view's left edge.
     */
    private float getXByRandom() {
        float mAddNewFlowX;
        if (random.nextBoolean()) {
            mAddNewFlowX = location[0] + random.nextInt(flowerMoveWidth);
        } else {
            mAddNewFlowX = location[0] - random.nextInt((int) (flowerMoveWidth * 0.5));
        }
        return mAddNewFlowX;
    }

    private final int[] location = new int[2];
    private List<View> iv_flowers = new ArrayList<>();

    /**
     * 19 keyframes each, spread evenly over the set's 2000 ms, about 111 ms apart: grow from 0.4
     * and fade in from 0.2, hold at full, then shrink and fade at the end.
     */
    private float[] animationSize = new float[]{0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0.8f, 0.5f};
    private float[] animationAlpha = new float[]{0.2f, 0.3f, 0.4f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0.8f, 0.5f, 0.2f};

    /**
     * 通过ValueAnimator 实现贝塞尔曲线
     *
     * @param view  属性动画需要操作的view
     */
    private ValueAnimator getValueAnimator(@NonNull final View view) {
        ValueAnimator valueAnimator = null;
        //设置贝塞尔曲线控制点
        valueAnimator = ValueAnimator.ofObject(new MyTypeEvaluator(pointFStart, pointFMiddle), pointFEnd);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(interpolators[random.nextInt(interpolators.length)]);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                view.setX(point.x);
                view.setY(point.y);
            }
        });
        return valueAnimator;
    }

    private void addFlower() {
        ImageView iv_flower = new ImageView(context);

        // getFlowsRes must be non-empty, since nextInt(0) throws IllegalArgumentException.
        int i = random.nextInt(flowerProperty.getFlowsRes().length);
        iv_flower.setImageResource(flowerProperty.getFlowsRes()[i]);


        iv_flower.setX(pointFStart.x);
        iv_flower.setY(pointFStart.y);
        if (rootView != null) {
            rootView.addView(iv_flower, layoutParams);
        }

        addFlowerByValueAnim(iv_flower);
    }

    /**
     * @param iv_flower1 动画需要操作的view，本例中是imageview，只有这个view会动。
     */

    public void addFlowerByValueAnim(@NonNull final View iv_flower1) {

        //透明度变化
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(iv_flower1, "alpha", animationAlpha );
        final AnimatorSet set = new AnimatorSet();
        if (!isOnDestory) {
            animatorSets.add(set);
        }
        iv_flowers.add(iv_flower1);
        set.setDuration(ANIMATION_DURATION);
        if (animtaionSizeType == ANIMATION_SIZE_LARGE) {
            ObjectAnimator xSize = ObjectAnimator.ofFloat(iv_flower1, "scaleX", new float[]{1f, 2f});
            ObjectAnimator ySize = ObjectAnimator.ofFloat(iv_flower1, "scaleY", new float[]{1f, 2f});
            set.play(alphaAnimator).with(xSize).with(ySize).with(getValueAnimator(iv_flower1));
            animtaionSizeType = ANIMATION_SIZE_NORMAL;
        } else if (animtaionSizeType == ANIMATION_SIZE_CHANGE) {
            ObjectAnimator xSize = ObjectAnimator.ofFloat(iv_flower1, "scaleX", animationSize);
            ObjectAnimator ySize = ObjectAnimator.ofFloat(iv_flower1, "scaleY", animationSize);
            set.play(alphaAnimator).with(xSize).with(ySize).with(getValueAnimator(iv_flower1));

        } else {
            set.play(alphaAnimator).with(getValueAnimator(iv_flower1));
        }

        set.setInterpolator(interpolators[random.nextInt(interpolators.length)]);


        // A cancel is followed by an end callback, so cleanup runs twice; removing a view or set
        // already gone does nothing.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (rootView != null) {
                    rootView.removeView(iv_flower1);
                }
                iv_flowers.remove(iv_flower1);
                // Skipped while destroying, because onActivityDestroy is iterating this list and
                // then nulls it.
                if (!isOnDestory) {
                    animatorSets.remove(set);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (rootView != null) {
                    rootView.removeView(iv_flower1);
                }
                iv_flowers.remove(iv_flower1);
                if (!isOnDestory) {
                    animatorSets.remove(set);
                }
            }
        });

        set.start();
    }

    /**
     * Message 1 is the only action: it creates one flower from the latest points on this Handler's
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addFlower();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    // 定时器对象
    private Timer timer = new Timer();
    // 任务对象
    private TimerTask task = null;

    @Override
    public void startAnimation(View view) {
        // A cancelled Timer or TimerTask cannot be scheduled again, so both are replaced before
        // scheduling.
        this.viewStart = view;
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        initTask();
        if (timer == null) {
            timer = new Timer();
        }

        if (viewStart != null) {
            flowerMoveWidth = viewStart.getWidth();
            // A view not yet laid out reports width 0, and nextInt(0) in the point methods would
            // throw, so the 80 px default is used.
            if (flowerMoveWidth == 0) {
                flowerMoveWidth = FLOWERMOVEWIDTH_DEFAULT;
            }
            flowerSpeed = getAnimationSpeed();
            // Example: max level 10 at level 10 gives 1000 / 10 * 1 = 100 ms, raised to 150 ms.
            if (flowerSpeed < SPEED_MAX) {
                flowerSpeed = SPEED_MAX;
            }
            timer.schedule(task, 0, flowerSpeed);
        }

    }

    private void initTask() {
        task = new TimerTask() {
            @Override
            public void run() {
                getPoint();
                handler.sendEmptyMessage(1);
            }
        };
    }

    private int getAnimationSpeed() {
        // Divides first in integers: with max 5, 1000 / 5 = 200, so level 1 gives 1000 ms and
        // level 5 gives 200 ms; level 0 gives 1200 ms.
        return FLOWER_GET_SPEED_BASE / animationLevelMax * (animationLevelMax + 1 - animationLevelCurrent);
    }

    public void onActivityDestroy() {
        // Set first so the cancel listeners fired below do not remove from the list being
        // iterated, and no set is recorded after the list is nulled.
        isOnDestory = true;
        for (AnimatorSet set : animatorSets) {
            if (set != null && set.isRunning()) {
                set.cancel();
            }
        }
        animatorSets.clear();
        animatorSets = null;
        System.gc();
    }

    public boolean isAnimationRunning() {
        return (timer != null && task != null);
    }

    @Override
    public void stopAnimation() {

        // Flower views are detached here but their sets are not cancelled; each end listener still
        // removes its view from iv_flowers.
        if (task != null && timer != null) {
            for (View anim : iv_flowers) {
                if (rootView != null)
                    rootView.removeView(anim);
            }

            timer.cancel();
            timer = null;
            task.cancel();
            task = null;
        }
    }



    private long exitTime = 0;

    @Override
    public void addFlowerClick() {

        // Bursts need the main task to exist and getPoint to have produced a start point at least
        // once.
        if (task != null) {

            if ( pointFStart!=null) {
                addFlowerMore();
            }
        }
    }

    private Timer timers = null;
    private TimerTask tasks = null;
    private int index = 0;
    private int speedMore = SPEED_MAX;
    private int times = 1;


    private void addFlowerMore() {
        stopMoreFlower();
        // times runs 1 to 10, raised by each burst that ends or is cut short by a new click,
        // giving periods 150, 75, 50, 37, 30, 25, 21, 18, 16, 15 ms; it only grows, so repeated
        // clicks settle at 15 ms.
        speedMore = SPEED_MAX / (times);

        timers = new Timer();
        tasks = new TimerTask() {
            @Override
            public void run() {
                // Ticks 1 to 9 spawn a flower and tick 10 ends the burst, so each full burst adds
                // nine flowers.
                index++;
                if (index < 10) {
                    getPoint();
                    handler.sendEmptyMessage(1);
                } else {
                    stopMoreFlower();
                }


            }
        };
        timers.schedule(tasks, 0, speedMore);


    }

    private void stopMoreFlower() {
        index = 0;
        if (null != timers) {
            times++;
            if (times >= 10) {
                times = 10;
            }
            timers.cancel();
            timers = null;
        }
        if (null != tasks) {
            tasks.cancel();
            tasks = null;
        }
    }


    public void resetFlowerSpeedByView(View view) {
        startAnimation(view);
    }

    @Override
    public void resetFlowerSpeedByNumber(int onlineUserNumber) {

        this.onlineUserNumber = onlineUserNumber;
        // Restarting applies the new level, since the period is fixed when the task is scheduled.
        getCurrentLevelByNumbers(onlineUserNumber);

        startAnimation(viewStart);
    }

    public void startAnimation() {
        startAnimation(viewStart);
    }
}
