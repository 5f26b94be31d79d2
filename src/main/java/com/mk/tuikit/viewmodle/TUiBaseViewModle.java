/*
 * Base for the page view models. It holds the root view that createView builds and caches, and it
 * declares initView for binding after creation. onFront is an empty hook that subclasses override
 * to refresh when their page returns to the front.
 */
package com.mk.tuikit.viewmodle;

import android.view.ViewGroup;

import com.hp.torderio.viewmodel.BaseViewModel;
import com.mk.tuikit.view.TUiPageLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TUiBaseViewModle extends BaseViewModel {

    @Nullable
    private TUiPageLayout rootView;

    public final void setRootView(@Nullable TUiPageLayout rootView) {
        this.rootView = rootView;
    }

    @Nullable
    public final TUiPageLayout getRootView() {
        return this.rootView;
    }

    @NotNull
    public abstract TUiPageLayout createView(@Nullable ViewGroup container);

    public abstract void initView();

    public void onFront() {
    }
}
