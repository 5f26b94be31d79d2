/*
 * Subclasses must implement onRefresh, while onfinish and onRefreshLoadMore have empty bodies, so
 * overriding them is optional.
 */
package com.mk.widget.refresh;

import org.jetbrains.annotations.Nullable;

public abstract class MaterialRefreshListener {

    public MaterialRefreshListener() {
    }

    public abstract void onRefresh(@Nullable MaterialRefreshLayout materialRefreshLayout);

    public void onfinish() {
    }

    public void onRefreshLoadMore(@Nullable MaterialRefreshLayout materialRefreshLayout){

    }
}
