/*
 * Handles the reply to the SMS code request sent by LoginViewModel.doSmsLogin. Code 200 closes the
 * shared loading dialog and asks the login fragment to show the code-entry view. Any other code
 * closes the dialog, refreshes the captcha when the code is 429, and toasts the server message. A
 * missing body shows the SMS error toast; a transport error hands that same toast to
 * handleNetworkError as its callback.
 */
package com.hp.torderio.viewmodel;

import com.hp.torderio.extension.UtilsExtensionKt;
import com.hp.torderio.model.BaseResponse;
import com.hp.torderio.model.dashboard.smsResponse;
import com.hp.torderio.service.CObserver;
import com.hp.torderio.utils.ToastUtil2;

import io.reactivex.annotations.NonNull;

import kotlin.Unit;

import strings.CommonStringIds;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

class SmsCodeObserver extends CObserver<Response<BaseResponse<smsResponse>>> {

      final LoginViewModel viewModel;

      SmsCodeObserver(LoginViewModel viewModel) {
            this.viewModel = viewModel;
      }

      /**
       * Returns Unit so it fits the Kotlin lambda type that handleNetworkError accepts.
       */
      private static Unit showSmsError() {
            ToastUtil2.showShortToastRes(CommonStringIds.smsCodeError);
            return null;
      }

      @Override
      public void onError(@NotNull Throwable e) {
            super.onError(e);
            if (viewModel.loadingDialog != null && viewModel.loadingDialog.isShowing()) {
                  viewModel.loadingDialog.dismiss();
            }
            UtilsExtensionKt.handleNetworkError(e,
                  () -> showSmsError()
            );
      }

      @Override
      public void onNext(@NonNull Response<BaseResponse<smsResponse>> smsResponse) {
            // body() is null for a non-2xx reply; the error body is not read, and the generic SMS
            // error string is shown instead.
            if (smsResponse.body() != null) {
                  BaseResponse<smsResponse> response = smsResponse.body();
                  if (response.getCode() == 200) {
                        if (viewModel.loadingDialog != null && viewModel.loadingDialog.isShowing()) {
                              viewModel.loadingDialog.dismiss();
                        }
                        LoginViewModel.loginFragmentOf(viewModel).showCodeView();
                  } else {
                        try {
                              if (viewModel.loadingDialog != null && viewModel.loadingDialog.isShowing()) {
                                    viewModel.loadingDialog.dismiss();
                              }
                              // Code 429 triggers refreshCaptcha, which waits on device creation
                              // and then passes a new captcha URL to the fragment.
                              if (response.getCode() == 429) {
                                    viewModel.refreshCaptcha();
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        // Sits outside the try, so the server message is still shown if dismissing
                        // or refreshing throws.
                        ToastUtil2.showShortToast(response.getMessage());
                  }
            } else {
                  try {
                        if (viewModel.loadingDialog != null && viewModel.loadingDialog.isShowing()) {
                              viewModel.loadingDialog.dismiss();
                        }
                  } catch (Exception e) {
                        e.printStackTrace();
                  }
                  ToastUtil2.showShortToastRes(CommonStringIds.smsCodeError);
            }
      }
}
