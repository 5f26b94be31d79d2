/*
 * Handles the reply to the password or verification-code login request that LoginViewModel.doLogin
 * sends. When the body carries code 200, it either posts the token straight to the view model's
 * resultData (resultOnly) or saves the token and continues into fetchProfile, which posts the
 * final login event later. Any other code, a missing body or a transport error dismisses the view
 * model's shared loadingDialog and shows a toast. It reads the view model's fields directly, so it
 * must be built with the same view model that opened the dialog.
 */
package com.hp.torderio.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hp.torderio.AppConfig;
import com.hp.torderio.extension.UtilsExtensionKt;
import com.hp.torderio.model.BaseResponse;
import com.hp.torderio.model.login.AuthTokenBean;
import com.hp.torderio.model.login.LoginResponse;
import com.hp.torderio.service.CObserver;
import com.hp.torderio.utils.ToastUtil2;

import io.reactivex.annotations.NonNull;

import kotlin.Unit;

import strings.CommonStringIds;

import org.jetbrains.annotations.NotNull;

import loginstate.LoginEvent;
import loginstate.LoginResult;

import retrofit2.Response;

/**
 * Observes the Retrofit Response wrapper, not the bare body, so that a non-2xx reply (whose body()
 * is null) can still be read through errorBody().
 */
class AuthTokenObserver extends CObserver<Response<BaseResponse<AuthTokenBean>>> {

      final LoginViewModel viewModel;

      /**
       * When true, the token is returned in a LoginResult as is: it is not saved and no profile is
       * fetched.
       */
      final boolean resultOnly;

      /**
       * Passed on to fetchProfile so that the profile request is bound to the same lifecycle as
       * the login request.
       */
      final LifecycleOwner owner;

      AuthTokenObserver(LoginViewModel viewModel,
                        boolean resultOnly,
                        LifecycleOwner owner) {
            this.viewModel = viewModel;
            this.resultOnly = resultOnly;
            this.owner = owner;
      }

      /**
       * Returns Unit so it fits the Kotlin lambda type that handleNetworkError accepts.
       */
      private static Unit showNetworkError() {
            ToastUtil2.showShortToastRes(CommonStringIds.networkError);
            return null;
      }

      @Override
      public void onError(@NotNull Throwable e) {
            super.onError(e);
            if (viewModel.loadingDialog != null && viewModel.loadingDialog.isShowing()) {
                  viewModel.loadingDialog.dismiss();
            }
            // handleNetworkError receives the throwable and a callback that shows the generic
            // network-error toast; whether that callback runs is decided inside
            // handleNetworkError.
            UtilsExtensionKt.handleNetworkError(e,
                  () -> showNetworkError()
            );
      }

      @Override
      public void onNext(@NonNull Response<BaseResponse<com.hp.torderio.model.login.AuthTokenBean>> authTokenBeanBaseResponse) {
            if (authTokenBeanBaseResponse.body() != null) {
                  BaseResponse<com.hp.torderio.model.login.AuthTokenBean> loginResponse = authTokenBeanBaseResponse.body();
                  // Success is judged by the application code in the body. The HTTP status needs
                  // no separate check because body() is non-null only for a successful HTTP reply.
                  if (loginResponse.getCode() == 200) {
                        com.hp.torderio.model.login.AuthTokenBean token = loginResponse.getData();
                        if (resultOnly) {
                              viewModel.resultData.setValue(
                                    new LoginEvent(new LoginResult(token, resultOnly)));
                        } else {
                              // The token is saved before fetchProfile starts; fetchProfile's
                              // failure paths clear the token manager again, so a failed profile
                              // fetch leaves no stored token.
                              AppConfig.INSTANCE.getTokenManager()
                                .saveTokenBean(token);
                              // The loading dialog stays open on this path; fetchProfile dismisses
                              // it when its own request finishes.
                              viewModel.fetchProfile(token, owner);
                        }
                  } else {
                        // The dismiss is wrapped so that a failure while closing the dialog still
                        // lets the error toast below run.
                        try {
                              if (viewModel.loadingDialog != null && viewModel.loadingDialog.isShowing()) {
                                    viewModel.loadingDialog.dismiss();
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        // Example: code 100057 gives the fixed binding prompt; code 500 with
                        // message "x" gives "x"; code 500 with an empty message gives the generic
                        // fallback text.
                        ToastUtil2.showShortToast(
                              LoginViewModel.errorMessageFor(loginResponse.getCode(),
                                    loginResponse.getMessage()));
                  }
            } else {
                  try {
                        if (viewModel.loadingDialog != null && viewModel.loadingDialog.isShowing()) {
                              viewModel.loadingDialog.dismiss();
                        }
                        Gson gson = new Gson();
                        LoginResponse loginResponse = new LoginResponse();
                        // string() reads the error body stream. A null error body or JSON that
                        // does not parse ends in the catch, and then no toast is shown.
                        loginResponse = gson.fromJson(
                              authTokenBeanBaseResponse.errorBody().string(), LoginResponse.class);
                        ToastUtil2.showShortToast(loginResponse.getMessage());
                  } catch (Exception e) {
                        e.printStackTrace();
                  }
            }
      }
}
