/*
 * Lets ViewModelProvider create the login and dashboard view models, each built with no arguments.
 */
package com.hp.torderio.ui.activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hp.torderio.viewmodel.LoginViewModel;
import com.hp.torderio.viewmodel.OnKeyLoginViewModel;
import com.hp.torderio.viewmodel.fragment.NewDashBoardFragmentViewModel;

public class LoginViewModelFactory implements ViewModelProvider.Factory {

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches a supertype, so the first branch whose model fits wins; an
        // unlisted class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel();
        } else if (modelClass.isAssignableFrom(OnKeyLoginViewModel.class)) {
            return (T) new OnKeyLoginViewModel();
        } else if (modelClass.isAssignableFrom(NewDashBoardFragmentViewModel.class)) {
            return (T) new NewDashBoardFragmentViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
