/*
 * Handles the reply to the bind call from LoginViewModel.doWechatBinding, which delivers it on the
 * main thread. The dialog is closed first in every case. With HTTP 200, a body and an empty error
 * message, the pre-login token is saved and login continues through fetchProfile, as after a
 * password login. A non-empty error message gives a fixed toast for three known codes, or else the
 * server's text. A non-200 status gives a generic failure toast, and a 200 with no body does
 * nothing more.
 */
package com.hp.torderio.viewmodel;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.hp.torderio.AppConfig;
import com.hp.torderio.model.login.AuthTokenBean;
import com.hp.torderio.model.login.WeChatBindingResponse;
import com.hp.torderio.service.CObserver;

import io.reactivex.annotations.NonNull;

import strings.CommonStringIds;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

class WeChatBindingObserver extends CObserver<Response<WeChatBindingResponse>> {

      final LoginViewModel viewModel;

      /**
       * Tokens from the WeChat pre-login; they are saved only once binding succeeds.
       */
      final AuthTokenBean bean;

      final LifecycleOwner owner;

      WeChatBindingObserver(LoginViewModel viewModel, AuthTokenBean bean, LifecycleOwner owner) {
            this.viewModel = viewModel;
            this.bean = bean;
            this.owner = owner;
      }

      @Override
      public void onError(@NotNull Throwable e) {
            super.onError(e);
            if (viewModel.loadingDialog != null && viewModel.loadingDialog.isShowing()) {
                  viewModel.loadingDialog.dismiss();
            }
      }

      @Override
      public void onNext(@NonNull Response<WeChatBindingResponse> weChatBindingResponseResponse) {
            // Closing the dialog here is safe to repeat: fetchProfile's later dismiss checks
            // isShowing first.
            if (viewModel.loadingDialog != null && viewModel.loadingDialog.isShowing()) {
                  viewModel.loadingDialog.dismiss();
            }
            if (weChatBindingResponseResponse.code() == 200) {
                  WeChatBindingResponse bindingResponse = weChatBindingResponseResponse.body();
                  if (bindingResponse != null) {
                        // Success is judged by the absence of error_message, not by a separate
                        // success code.
                        if (TextUtils.isEmpty(bindingResponse.getError_message())) { //绑定成功
                              AppConfig.INSTANCE.getTokenManager()
                                    .saveTokenBean(bean);
                              viewModel.fetchProfile(bean, owner);
                        } else { //绑定失败
                              String errorCode = bindingResponse.getError_code();
                              // The string literal is the receiver of equals, so a null error_code
                              // falls through to the last branch without an exception.
                              if ("100069".equals(errorCode)) {
                                    Toast.makeText(LoginViewModel.contextOf(viewModel),
                                          "该微信号已经绑定其他账号，换个微信号进行绑定吧",
                                          Toast.LENGTH_SHORT).show();
                              } else if ("100048".equals(errorCode)) {
                                    Toast.makeText(LoginViewModel.contextOf(viewModel), "账号冲突",
                                          Toast.LENGTH_SHORT).show();
                              } else if ("101002".equals(errorCode)) {
                                    Toast.makeText(LoginViewModel.contextOf(viewModel),
                                          "请按正确的流程操作",
                                          Toast.LENGTH_SHORT).show();
                              } else {
                                    // For any other code, the server's own error text is shown as
                                    // is.
                                    Toast.makeText(LoginViewModel.contextOf(viewModel),
                                          bindingResponse.getError_message(),
                                          Toast.LENGTH_SHORT).show();
                              }
                        }
                  }
            } else {
                  // Any HTTP status other than 200 gives the generic request-failed string
                  // resource, whatever the body contains.
                  Toast.makeText(LoginViewModel.contextOf(viewModel), CommonStringIds.requestFailed,
                        Toast.LENGTH_SHORT).show();
            }
      }
}
