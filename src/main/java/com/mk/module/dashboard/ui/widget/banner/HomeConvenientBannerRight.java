/*
 * Inflates a pager and a dot row through a binding, and fills the pager with a new adapter on each
 * setPages call, one fresh holder per page. The dots mirror the data list and are re-marked by a
 * listener added once in the constructor. Automatic turning is the turn Runnable posted on this
 * view, which advances one page and posts itself again; setScrollDuration replaces ViewPager's
 * private scroller so each slide takes the chosen time.
 */
package com.mk.module.dashboard.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mk.module.dashboard.databinding.HomeViewpagerRightBinding;
import com.mk.module.dashboard.ui.widget.banner.holder.CBViewHolderCreator;
import com.mk.module.dashboard.ui.widget.banner.holder.Holder;
import com.mk.module.dashboard.ui.widget.banner.view.CBLoopViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages made by holders, with a row of page dots and timed turning. Without looping the
 * turning stops at the last page.
 */
public class HomeConvenientBannerRight extends RelativeLayout {
    private final HomeViewpagerRightBinding binding;
    /**
     * Never null after setPages; both the adapter and the dot row read it.
     */
    private List<?> datas = new ArrayList<>();
    /**
     * Kept so that setPages can rebuild the dots for new data.
     */
    private int[] indicatorIds;
    private int scrollDuration;
    private long turningTime;
    private boolean turning;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            CBLoopViewPager pager = binding.cbLoopViewPager;
            // Returns without reposting, so once the chain stops, startTurning is needed to begin
            // again.
            if (!turning || pager.getAdapter() == null || pager.getAdapter().getCount() == 0) {
                return;
            }
            int next = pager.getCurrentItem() + 1;
            // With 3 pages on item 2, next is 3: a looping pager wraps to 0, a non-looping one
            // clears turning and stops.
            if (next >= pager.getAdapter().getCount()) {
                if (!pager.isCanLoop()) {
                    turning = false;
                    return;
                }
                next = 0;
            }
            pager.setCurrentItem(next, true);
            postDelayed(this, turningTime);
        }
    };

    public HomeConvenientBannerRight(Context context) {
        this(context, null);
    }

    public HomeConvenientBannerRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HomeViewpagerRightBinding.inflate(LayoutInflater.from(context), this, true);
        // Registered once here, not in setPages, so new adapters do not pile up listeners.
        binding.cbLoopViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public HomeConvenientBannerRight setPages(final CBViewHolderCreator creator, final List<?> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        binding.cbLoopViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return HomeConvenientBannerRight.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new holder for every page, so no holder is shared between positions.
                Holder holder = creator.createHolder();
                View page = holder.createView(container.getContext());
                holder.UpdateUI(container.getContext(), position, HomeConvenientBannerRight.this.datas.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Rebuilds the dots only when ids were given earlier, so their count follows the new data.
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    /**
     * One dot per page: ids[0] for the pages not shown, ids[1] for the page shown.
     */
    public HomeConvenientBannerRight setPageIndicator(int[] ids) {
        indicatorIds = ids;
        LinearLayout dots = binding.loPageTurningPoint;
        dots.removeAllViews();
        // One dot per item; called before setPages it builds none, but the ids are kept and
        // setPages rebuilds the row.
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Raw pixels, not dp.
            dot.setPadding(5, 0, 5, 0);
            dots.addView(dot);
        }
        selectDot(binding.cbLoopViewPager.getCurrentItem());
        return this;
    }

    public HomeConvenientBannerRight setShopIndicator(int[] ids) {
        return setPageIndicator(ids);
    }

    private void selectDot(int position) {
        LinearLayout dots = binding.loPageTurningPoint;
        // Page changes before setPageIndicator have no ids to draw with.
        if (indicatorIds == null) {
            return;
        }
        // Index 1 marks the dot at position and index 0 all others, so ids needs at least two
        // entries.
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(indicatorIds[i == position ? 1 : 0]);
        }
    }

    public HomeConvenientBannerRight setCanLoop(boolean canLoop) {
        binding.cbLoopViewPager.setCanLoop(canLoop);
        return this;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    /**
     * Length in milliseconds of the slide from one page to the next.
     */
    public void setScrollDuration(int duration) {
        scrollDuration = duration;
        try {
            // Both are private ViewPager fields; if a lookup fails, the exception is printed and
            // the old scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            field.set(binding.cbLoopViewPager, new Scroller(getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    // ViewPager's requested duration is dropped in favour of scrollDuration, e.g.
                    // 800 makes every slide take 800 ms.
                    super.startScroll(startX, startY, dx, dy, scrollDuration);
                }
            });
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public CBLoopViewPager getViewPager() {
        return binding.cbLoopViewPager;
    }

    public HomeConvenientBannerRight startTurning(long time) {
        // Dropping any pending run first means repeated calls still give one turn per interval.
        removeCallbacks(turn);
        turningTime = time;
        turning = true;
        // The first turn waits a full interval, so the current page stays up for time ms.
        postDelayed(turn, time);
        return this;
    }
}
