/*
 * RecyclerView adapter that lists StickerItem entries as images. Each row shows the drawable
 * resource named by the sticker's id. When a listener was supplied, a tap forwards the tapped
 * StickerItem to it. The sticker list is kept by reference, so item count and binding follow later
 * changes to it.
 */
package com.teltator.photoselector.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltator.photoselector.R;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "STICKER_ADAPTER";
    private Context mContext;
    private List<StickerItem> mStickers;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void OnStickerItemClick(StickerItem sticker);
    }

    public StickerAdapter(Context context, List<StickerItem> stickers, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mStickers = stickers;
        this.mListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mStickers.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {

        StickerViewHolder stickerViewHolder = ((StickerViewHolder) holder);
        if (stickerViewHolder != null) {

            final StickerItem sticker = mStickers.get(i);

            // getId is used directly as a drawable resource id, so it must name a valid resource.
            stickerViewHolder.imageView.setImageResource(sticker.getId());

            // The listener is fixed at construction, so either every row gets a click handler or
            // none does.
            if (mListener != null) {
                stickerViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                          // The handler captures the StickerItem bound at this time, not the
                          // position.
                          mListener.OnStickerItemClick(sticker);
                    }
                });
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_sticker_item, parent, false);
        return new StickerViewHolder(v);
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView imageView;

        public StickerViewHolder(View inflate) {
            super(inflate);
            // itemView is the inflated row passed to super, so the lookup finds the thumbnail
            // inside this row.
            imageView = (RoundedImageView) itemView.findViewById(R.id.thumbnail);
        }
    }
}
