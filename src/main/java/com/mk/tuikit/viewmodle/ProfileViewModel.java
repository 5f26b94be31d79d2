/*
 * Builds the profile page. createView inflates the layout once and caches it as the root view, and
 * initView looks up the profile layout inside that root, so createView must run first.
 */
package com.mk.tuikit.viewmodle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mk.tuikit.R;
import com.mk.tuikit.view.ProfileLayout;
import com.mk.tuikit.view.TUiPageLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 个人信息页
 */
public class ProfileViewModel extends TUiBaseViewModle {

    private ProfileLayout mProfileLayout;

    @NotNull
    @Override
    public TUiPageLayout createView(@Nullable ViewGroup container) {
        // A cached root is returned as it is, so the layout is inflated only on the first call.
        TUiPageLayout view = getRootView();
        if (view != null) {
            return view;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        view = (TUiPageLayout) inflater.inflate(R.layout.profile_fragment, container, false);
        view.setViewModel(this);
        setRootView(view);
        setMContext(container.getContext());
        return view;
    }

    @Override
    public void initView() {
        TUiPageLayout root = getRootView();
        ProfileLayout view = root.findViewById(R.id.profile_view);
        mProfileLayout = view;
    }
}
