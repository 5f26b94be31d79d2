/*
 * Shows a two-column grid of images inside a reusable FrameLayout, built from a comma-separated
 * string of image sources. The grid is built only once three things are present: a context, a page
 * size with nonzero width and the source string. Whichever of createView(LayoutInflater,
 * ViewGroup) and setPageSize supplies the last of them builds it. Tapping any cell navigates to a
 * route that carries the whole encoded string.
 */
package com.mk.live;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.hp.torderio.BaseApplication;
import com.hp.torderio.utils.GlideUtil;
import com.mk.live.model.ESize;
import com.mk.live.view.BaseViewWidget;

public class FragmentResTab implements BaseViewWidget {
    private FrameLayout mViewContent;
    ESize pagerSize;
    View luaView;
    Context context;
    String resView;

    public View createView(String data) {
        GridView grid = new GridView(mViewContent.getContext());
        grid.setNumColumns(2);
        // The same margin_15 dimension, truncated from float pixels to int, is used for the
        // padding and both spacings.
        int value = (int) context.getResources().getDimension(R.dimen.margin_15);
        grid.setPadding(value, value, value, value);
        grid.setVerticalSpacing((int) context.getResources().getDimension(R.dimen.margin_15));
        grid.setHorizontalSpacing((int) context.getResources().getDimension(R.dimen.margin_15));

        // Each comma-separated entry becomes one cell, so "a.jpg,b.jpg" gives two cells;
        // String.split drops trailing empty entries, so a trailing comma adds no cell.
        GridAdapter adapter = new GridAdapter(data.split(","));
        grid.setAdapter(adapter);
        grid.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is not used: every cell opens the same route with the full
                // URI-encoded list.
                String url = "mk:///Native?module=liveshow_traininfo&images=" + Uri.encode(data);
                BaseApplication.getInstance().navigateTo(url);
            }
        });
        return grid;
    }

    public class GridAdapter extends BaseAdapter {

        String[] items;

        public GridAdapter(String[] items) {
            super();
            this.items = items;

        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 如果convertView为空，则加载布局
            if (convertView == null) {
                // A recycled view is reused as it is; only its image is reloaded for the new
                // position.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_train_res, parent, false);
            }
            ImageView image = convertView.findViewById(R.id.image);
            GlideUtil.loadImageWithSize(context, image, items[position], 0, 0, -1, true);
            return convertView;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        if (mViewContent == null) {
            mViewContent = new FrameLayout(inflater.getContext());
        }
        context = inflater.getContext();
        // A view can have only one parent, so the reused container is detached from where it was
        // last shown before being returned again.
        ViewGroup versionParent = (ViewGroup) mViewContent.getParent();
        if (versionParent != null) {
            versionParent.removeView(mViewContent);
        }
        // Once built, the grid is kept in luaView and re-added on later calls rather than rebuilt.
        if (luaView == null) {
            if (pagerSize != null && pagerSize.width != 0 && resView != null) {
                luaView = createView(resView);
            }
        }
        if (luaView != null) {
            mViewContent.removeAllViews();
            mViewContent.addView(luaView);
        }
        return mViewContent;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public void setArguments(Bundle args) {

    }

    public void setPageSize(ESize pagerSize, String resView) {
        this.pagerSize = pagerSize;
        this.resView=resView;
        // Builds here only when createView has already run and set the context and container;
        // otherwise building waits for the next createView call.
        if (context != null && luaView == null) {
            if(pagerSize.width != 0){
                luaView = createView(resView);
                mViewContent.addView(luaView);
            }
        }
    }

    @Override
    public void destroyView() {

    }

    @Override
    public void destroy() {

    }
}
