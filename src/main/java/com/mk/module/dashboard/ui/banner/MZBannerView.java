/*
 * Builds its ViewPager in code and refills it through a new adapter on every setPages call. For
 * each page the adapter asks the creator for a fresh holder, which creates the view and binds the
 * page's item; the view itself is the page key, so isViewFromObject is identity and destroyItem
 * just removes it. A listener added once in the constructor keeps mCurrentItem at the selected
 * position. setmDatas keeps a separate list that the adapter does not read.
 */
package com.mk.module.dashboard.ui.banner;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mk.module.dashboard.ui.banner.holder.MZHolderCreator;
import com.mk.module.dashboard.ui.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages in a ViewPager. Each page's view comes from a holder that the creator makes;
 * mCurrentItem follows the page shown, and mDatas keeps the items behind the pages for callers
 * that act on the current one.
 */
public class MZBannerView extends RelativeLayout {
    public int mCurrentItem;
    private List<?> mDatas = new ArrayList<>();
    private final ViewPager viewPager;
    private boolean indicatorVisible = true;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A generated id lets the pager save and restore its state like an inflated view.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }
        });
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel with the system density, e.g. 6 dp at density 2.75 is 16.5,
        // plus 0.5 gives 17 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public void setmDatas(List<?> datas) {
        // Null becomes an empty list, so mDatas is never null.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
    }

    public <T> void setPages(final List<T> pages, final MZHolderCreator creator) {
        // Back to 0 so it matches the first page of the new adapter before any selection is
        // reported.
        mCurrentItem = 0;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list counts as no pages, so the pager never asks instantiateItem for one.
                return pages == null ? 0 : pages.size();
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
                MZViewHolder<T> holder = creator.createViewHolder();
                View page = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
