/*
 * Shows the set-password layout and is reachable through the router path in its Route annotation.
 * It prepares a LoginViewModel whose progress dialog uses this activity as its Context.
 */
package com.hp.torderio.basebusiness.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hp.torderio.BaseActivity;

import resources.Layouts;

import org.jetbrains.annotations.Nullable;

@Route(path = "/login/SetPasswordActivity")
public final class SetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Nullable
    private LoginViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_password);
        // The factory supplies the LoginViewModel, and initDialog receives this activity before
        // initView(true) runs.
        viewModel = ViewModelProviders.of(this, new LoginViewModelFactory())
                .get(LoginViewModel.class);
        if (viewModel != null) {
            viewModel.initDialog(this);
        }
        initView(true);
    }

    /**
     * The action bar, widget, listener and click hooks are all empty, so the screen shows only its
     * layout.
     */
    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(@Nullable View v) {

    }
}
