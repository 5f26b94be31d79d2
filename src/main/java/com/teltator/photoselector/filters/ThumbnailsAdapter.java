/*
 * RecyclerView adapter that shows ThumbnailItem entries as filter previews. Each bound row shows
 * the item's bitmap and name, styles the thumbnail with the item's filter code through a Styler
 * built with white, then fades it in. A tap reports that filter code to OnFilterItemClick.
 * lastPosition suppresses repeat reports for the row that was reported last.
 */
package com.teltator.photoselector.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.photoselector.R;
import com.teltator.photoselector.view.RotateImageView;

import java.util.List;

import animation.AlphaHelper;
import animation.ViewAnimation;

public class ThumbnailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ThumbnailItem> dataSet;
    private OnFilterItemClick mListener;
    /**
     * The last clicked position of this adapter instance. A new adapter starts with no position
     * picked.
     */
    private int lastPosition = -1;

    public ThumbnailsAdapter(List<ThumbnailItem> data, OnFilterItemClick listener) {
        this.dataSet = data;
        this.mListener = listener;
    }


    public interface OnFilterItemClick {
        void onFilterItemClick(int filter);
    }



    public static class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public RotateImageView thumbnail;

        public ThumbnailsViewHolder(View v) {
            super(v);
            thumbnail = (RotateImageView) v.findViewById(R.id.thumbnail);
            txtName = (TextView) v.findViewById(R.id.txt_name);
        }
    }

    // Fades the view in from fully transparent
    private void setAnimation(View viewToAnimate) {
        // Alpha is forced to zero first so the fade always starts from invisible; it replays on
        // every rebind, including when a recycled row scrolls back in.
        AlphaHelper.setAlpha(viewToAnimate, 0.0f);
        ViewAnimation.animate(viewToAnimate).alpha(1.0f).setDuration(250L).start();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_filter_item, parent, false);
        return new ThumbnailsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        final ThumbnailItem thumbnailItem = dataSet.get(i);
        // The cast holds because onCreateViewHolder only ever creates ThumbnailsViewHolder.
        ThumbnailsViewHolder dataHolder = (ThumbnailsViewHolder) holder;
        dataHolder.thumbnail.setImageBitmap(thumbnailItem.getImage());
        dataHolder.txtName.setText(thumbnailItem.getName());

        Styler.Builder builder = new Styler.Builder(dataHolder.thumbnail,
                android.graphics.Color.WHITE);

        builder.build().setMode(thumbnailItem.getFilter()).updateStyle();
        setAnimation(dataHolder.thumbnail);

        // The click handler captures the bind-time position i rather than reading the holder's
        // current position.
        dataHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a tap on row 2 reports and sets lastPosition to 2; a second tap on
                // row 2 does nothing; a tap on row 3 reports again. With no listener, lastPosition
                // never changes.
                if (lastPosition != i && mListener != null) {
                    mListener.onFilterItemClick(thumbnailItem.getFilter());
                    lastPosition = i;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
