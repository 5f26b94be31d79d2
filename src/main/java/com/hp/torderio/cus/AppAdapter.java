/*
 * Shows a list of resolved activities, one row per entry with its icon and label, and reports a
 * tapped row to a listener. onCreateViewHolder inflates the share item layout into a
 * BindingHolder, which binds the view once. onBindViewHolder then casts that binding to the share
 * item binding type to fill the row. The list and listener are stored as passed in, so later
 * changes to the list need an adapter notification before the rows reflect them.
 */
package com.hp.torderio.cus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.jslib.databinding.DialogCustomerShareItemViewBinding;

import java.util.List;

import app.res.LayoutIds;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ResolveInfo> apps;
    private final OnAppClickListener listener;


    public interface OnAppClickListener {
        void onAppClick(ResolveInfo info);
    }

    public AppAdapter(List<ResolveInfo> apps, OnAppClickListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ResolveInfo info = apps.get(position);
        Context context = holder.itemView.getContext();
        PackageManager pm = context.getPackageManager();
        // The cast depends on every holder coming from onCreateViewHolder, whose inflated layout
        // yields this binding type.
        DialogCustomerShareItemViewBinding dialogCustomerShareLayoutBinding = (DialogCustomerShareItemViewBinding) ((BindingHolder) holder).getBinding();
        dialogCustomerShareLayoutBinding.shareIcon.setImageDrawable(info.loadIcon(pm));
        dialogCustomerShareLayoutBinding.shareText.setText(info.loadLabel(pm));
        // The click listener is replaced on every bind, so a recycled row reports the item at its
        // current position and not an earlier one.
        holder.itemView.setOnClickListener(v -> listener.onAppClick(info));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params here.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.dialogCustomerShareItemView, parent, false);
        return new BindingHolder(view);
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
            // Binding once per holder lets each later bind reuse it instead of looking up the
            // views again.
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
