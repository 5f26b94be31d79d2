/*
 * Rebuilds a centred horizontal row of dots on each setViewPager call, one 6 dp ImageView per
 * page. With a pager, the dot at its current item is marked at once and a page-change listener
 * re-marks on every selection; with a null pager the dots are added but get no image.
 */
package com.mk.module.dashboard.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.mk.module.dashboard.R;

/**
 * Row of dots under a pager, one per page; the dot of the page shown is the highlighted one.
 */
public class ViewPagerIndicator extends LinearLayout {

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager, int count) {
        removeAllViews();
        int size = MZBannerView.dpToPx(6);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // Half the dot size on each side puts one full dot width between neighbours.
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        if (viewPager == null) {
            return;
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        // Every dot is reset, so only the one at position shows red_point; a position beyond the
        // last dot leaves all of them grey.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position ? R.drawable.red_point : R.drawable.grey_point);
        }
    }
}
