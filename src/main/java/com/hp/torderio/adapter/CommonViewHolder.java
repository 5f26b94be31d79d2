/*
 * Wraps a RecyclerView item view as a holder, binding it through DataBindingUtil and keeping its
 * Context, and lets an adapter fetch the item view or attach a click listener to it.
 */
package com.hp.torderio.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    private View view;
    private Context context;
    private ViewDataBinding binding;

    public CommonViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        this.view = itemView;
        context = itemView.getContext();
    }

    public View getView() {
        return view;
    }

    /**
     * The listener goes on the root item view, so a tap anywhere in the row triggers it.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

}
