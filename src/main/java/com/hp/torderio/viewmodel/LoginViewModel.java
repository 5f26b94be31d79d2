/*
 * Drives the login screen: password and verification-code login, the SMS code request, WeChat
 * login and binding, captcha refresh, and the profile fetch that completes a login. The password,
 * account and SMS entries wait for HttpUserApi.createDeviceIfNotExistsThen, then hop to the
 * current activity's UI thread before building their request. Replies go to AuthTokenObserver,
 * SmsCodeObserver, WeChatBindingObserver or inline observers. These share the single
 * loadingDialog, the context and loginFragment, and report back through resultData or direct calls
 * on loginFragment. A token leads to fetchProfile, which caches profiles, sends analytics events
 * and posts the LoginResult. initialize must run first, because context and loginFragment are used
 * without null checks.
 */
package com.hp.torderio.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hp.torderio.AppConfig;
import com.hp.torderio.BaseApplication;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.widget.LoadingDialog;
import com.hp.torderio.event.MKAppLoginEventType;
import com.hp.torderio.event.viewmodel.EventViewModel;
import com.hp.torderio.model.BaseResponse;
import com.hp.torderio.model.login.AuthTokenBean;
import com.hp.torderio.model.login.LoginRequest;
import com.hp.torderio.model.login.LoginRequestBean;
import com.hp.torderio.model.login.RegionAreaCode;
import com.hp.torderio.model.login.LoginRequestModel;
import com.hp.torderio.model.login.WeChatLoginResponse;
import com.hp.torderio.model.login.WechatBindingRequest;
import com.hp.torderio.model.user.ProfileBean;
import com.hp.torderio.net.HttpUserApi;
import com.hp.torderio.net.UserApi;
import com.hp.torderio.service.CObserver;
import com.hp.torderio.service.RequestManagerKt;
import com.hp.torderio.ui.dialog.ZonePicker;
import com.hp.torderio.ui.fragment.DashBoardLoginFragment;
import com.hp.torderio.utils.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import strings.CommonStringIds;

import binding.BindingApi;

import loginstate.LoginEvent;
import loginstate.LoginResult;
import loginstate.LoginResult2;

import retrofit2.Response;

public class LoginViewModel extends BaseViewModel {

      /**
       * Shared with the observer classes in this package, which dismiss it directly. showDialog
       * creates it lazily from the current context.
       */
      public Dialog loadingDialog;

      private Context context;

      public MutableLiveData<LoginResult2> statusData = new MutableLiveData<>();

      /**
       * Receives a LoginEvent wrapping either a LoginResult on success or a string id on failure.
       * It is written with setValue, so every writer must be on the main thread.
       */
      public MutableLiveData<LoginEvent> resultData = new MutableLiveData<>();

      /**
       * Filled from the "profileBeanJson" preference in initialize, with each fetched profile
       * appended in fetchProfile; it may hold several entries with the same seller id.
       */
      List<ProfileBean> profileBeans = new ArrayList<>();
      /**
       * The deduplicated list that is written back to preferences. It and sellerIds persist across
       * logins in this instance, so a seller id seen earlier is never added twice.
       */
      ArrayList<ProfileBean> uniqueProfileBeans = new ArrayList<>();
      private Set<String> sellerIds = new HashSet<>();

      /**
       * Its area code is prefixed to the account in verification-code login and in the SMS
       * request. Example: area code "86" and account "12345" give "8612345".
       */
      public RegionAreaCode selectedRegion = ZonePicker.Companion.getDefaultRegion();

      /**
       * Set only by loginWithSms and loginWithWechat, and kept between logins; fetchProfile reads
       * it to choose the contact id for the login event.
       */
      public String loginEventType = "";

      private DashBoardLoginFragment loginFragment;

      /**
       * Package-level accessors that let the observer classes reach the private fragment and
       * context.
       */
      static DashBoardLoginFragment loginFragmentOf(LoginViewModel model) {
            return model.loginFragment;
      }

      static Context contextOf(LoginViewModel model) {
            return model.context;
      }

      static String errorMessageFor(int code, String message) {
            return resolveErrorMessage(code, message);
      }

      private void dismissDialog() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                  loadingDialog.dismiss();
            }
      }

      /**
       * Two specific codes always map to a fixed prompt asking the user to bind their phone number
       * and consultant number first. Otherwise the server message is used when non-empty, else a
       * fallback text carrying its own tag.
       */
      private static String resolveErrorMessage(int code, String message) {
            if (code == 100057 || code == 100036) {
                  return "对不起，请先绑定您的手机号和美容顾问编号后再登录";
            }
            if (!TextUtils.isEmpty(message)) {
                  return message;
            }
            return "登录失败,请稍后再试(B011)";
      }

      /**
       * isSwitched selects verification-code login: the account gets the area-code prefix and
       * password_type is VERIFICATION_CODE. Otherwise the raw account is sent with PASSWORD, and
       * the password argument carries either the code or the password.
       */
      private void doLogin(String password,
                           boolean isSwitched,
                           String account,
                           boolean resultOnly,
                           LifecycleOwner owner) {
            // Opened before the request; AuthTokenObserver, or fetchProfile on the saving path,
            // closes it.
            showDialog();
            LoginRequestBean request = new LoginRequestBean();
            request.setDevice_id(MKCSettings.INSTANCE.getDeviceId());
            request.setPassword(password);
            if (isSwitched) {
                  request.setLogin_name(selectedRegion.getArea_code() + account);
                  request.setPassword_type("VERIFICATION_CODE");
            } else {
                  request.setLogin_name(account);
                  request.setPassword_type("PASSWORD");
            }
            RequestManagerKt.requestNotToken(UserApi.INSTANCE.login2(request),
                    new AuthTokenObserver(this, resultOnly, owner),
                    owner);
      }

      /**
       * Returns Unit so it can serve as the Function0 callback. It runs doLogin on the UI thread
       * because showDialog builds a Dialog and the observers later call setValue, both of which
       * need the main thread.
       */
      private Unit doLoginOnUi(String password,
                               boolean isSwitched,
                               String account,
                               boolean resultOnly,
                               LifecycleOwner owner) {
            BaseApplication.getInstance().getCurrentActivity().runOnUiThread(() ->
                  doLogin(password, isSwitched, account, resultOnly, owner)
            );
            return null;
      }

      /**
       * The account string becomes the wechat_code of a WeChat login; the LoginRequestBean built
       * here is not passed anywhere.
       */
      private void doAccountLogin(String account, LifecycleOwner owner) {
            LoginRequestBean request = new LoginRequestBean();
            request.setDevice_id(MKCSettings.INSTANCE.getDeviceId());
            request.setLogin_name(account);
            loginWithWechat(account, owner);
      }

      private Unit doAccountLoginOnUi(String account, LifecycleOwner owner) {
            BaseApplication.getInstance().getCurrentActivity().runOnUiThread(() ->
                  doAccountLogin(account, owner)
            );
            return null;
      }

      /**
       * Sends the area-code-prefixed account and the sms value to requestSmsCode. SmsCodeObserver
       * then shows the code view on success, or refreshes the captcha on code 429.
       */
      private void doSmsLogin(String account, String sms, LifecycleOwner owner) {
            showDialog();

            LoginRequestModel request = new LoginRequestModel();
            request.setDevice_id(MKCSettings.INSTANCE.getDeviceId());
            request.setAccount(selectedRegion.getArea_code() + account);
            request.setCode(sms);

            RequestManagerKt.requestNotToken(UserApi.INSTANCE.requestSmsCode(request),
                    new SmsCodeObserver(this),
                    owner);
      }

      private Unit doSmsLoginOnUi(String account, String sms, LifecycleOwner owner) {
            BaseApplication.getInstance().getCurrentActivity().runOnUiThread(() ->
                  doSmsLogin(account, sms, owner)
            );
            return null;
      }

      /**
       * Authorises the bind call with the access token from the WeChat pre-login. Results are
       * delivered on the main thread because WeChatBindingObserver shows toasts and may call
       * fetchProfile, which sets LiveData.
       */
      private void doWechatBinding(WechatBindingRequest request,
                                   AuthTokenBean bean,
                                   LifecycleOwner owner) {
            BindingApi.INSTANCE.bindWechat(request, bean.access_token)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WeChatBindingObserver(this, bean, owner));
      }

      /**
       * Unlike loginWithSms and loginWithWechat, this does not update loginEventType, so
       * fetchProfile sees whatever value was set last.
       */
      public void loginWithPassword(String account,
                                    String password,
                                    LifecycleOwner owner,
                                    boolean isSwitched,
                                    boolean resultOnly) {
            HttpUserApi.INSTANCE.createDeviceIfNotExistsThen(
                    () -> doLoginOnUi(password, isSwitched, account, resultOnly, owner));
      }


      public void loginWithAccount(String account, LifecycleOwner owner) {
            HttpUserApi.INSTANCE.createDeviceIfNotExistsThen(() -> doAccountLoginOnUi(account, owner));
      }

      /**
       * Uses cancel rather than dismiss, so any cancel listener on the dialog also fires.
       */
      public void cancelDialog() {
            if (loadingDialog != null) {
                  loadingDialog.cancel();
            }
      }

      public void setContext(Context context) {
            this.context = context;
      }

      /**
       * Restores the cached profile list. A missing or empty preference leaves profileBeans as the
       * empty list created at construction.
       */
      public void initialize(Context context, DashBoardLoginFragment loginFragment) {
            this.context = context;
            this.loginFragment = loginFragment;

            SharedPreferences profileSp = context.getSharedPreferences("profileBeanList", Context.MODE_PRIVATE);
            String profileListLocal = profileSp.getString("profileBeanJson", null);
            if (!TextUtils.isEmpty(profileListLocal)) {
                  Gson gson = new Gson();
                  profileBeans = gson.fromJson(profileListLocal, new TypeToken<List<ProfileBean>>(){}.getType());
            }
      }

      /**
       * The event type is set before the request so that fetchProfile, which runs after the token
       * arrives, can pick the phone number as contact id.
       */
      public void loginWithSms(String account, String sms, LifecycleOwner owner) {
            loginEventType = MKAppLoginEventType.MOBILE_SMS.toString();
            HttpUserApi.INSTANCE.createDeviceIfNotExistsThen(
                    () -> doSmsLoginOnUi(account, sms, owner));
      }

      /**
       * The dialog is shown on the caller's thread, while the bind request is started from a new
       * thread; WeChatBindingObserver dismisses the dialog.
       */
      public void bindWechatAccount(String bindingCode, AuthTokenBean bean, LifecycleOwner owner) {
            showDialog();

            WechatBindingRequest request = new WechatBindingRequest();
            request.setBinding_code(bindingCode);

            new Thread(() -> doWechatBinding(request, bean, owner)).start();
      }

      /**
       * The subscription is made on a new plain thread with no observeOn, so these callbacks run
       * on whichever thread the Observable emits on, not necessarily the main thread.
       */
      public void loginWithWechat(String wxCode, LifecycleOwner owner) {
            loginEventType = MKAppLoginEventType.WECHAT_APP.toString();
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setDevice_id(MKCSettings.INSTANCE.getDeviceId());
            loginRequest.setWechat_app_id(AppConfig.TX_WEIXIN_APP_ID);
            loginRequest.setWechat_code(wxCode);
            Thread thread = new Thread(new Runnable() {
                  @Override
                  public void run() {
                        UserApi.INSTANCE.weChatLogin2(loginRequest)
                                .subscribe(
                                        new CObserver<Response<WeChatLoginResponse>>() {

                                              @Override
                                              public void onError(@NotNull Throwable e) {
                                                    super.onError(e);
                                                    dismissDialog();
                                              }

                                              @Override
                                              public void onSubscribe(@NotNull Disposable d) {
                                                    super.onSubscribe(d);
                                              }

                                              @Override
                                              public void onNext(@NonNull Response<WeChatLoginResponse> weChatLoginResponse) {
                                                    dismissDialog();
                                                    // Needs both HTTP 200 and a body, and then
                                                    // application code 200. With a binding code present
                                                    // the fragment starts binding; with both tokens
                                                    // present it re-logs in. If neither holds, nothing
                                                    // further happens beyond the dismissed dialog.
                                                    if (weChatLoginResponse.code() == 200 && weChatLoginResponse.body() != null) {
                                                          WeChatLoginResponse weChatLogin = weChatLoginResponse.body();
                                                          if (weChatLogin.getCode() == 200) {//登录状态成功
                                                                if (!TextUtils.isEmpty(weChatLogin.getData().getBinding_code())) {//预登录，需要绑定接口
                                                                      loginFragment.doBinding(weChatLoginResponse.body());
                                                                } else if (!TextUtils.isEmpty(weChatLogin.getData().getAccess_token()) && !TextUtils.isEmpty(weChatLogin.getData().getRefresh_token())) {//预登录，无需绑定接口
                                                                      loginFragment.doReLogin(weChatLoginResponse.body());
                                                                }
                                                          } else {
                                                                if (weChatLogin.getData() != null) {
                                                                      Looper.prepare();
                                                                      Toast.makeText(context, CommonStringIds.loginFailed, Toast.LENGTH_SHORT).show();
                                                                      Looper.loop();
                                                                }
                                                          }

                                                    } else { //登录失败
                                                          Looper.prepare();
                                                          Toast.makeText(context, CommonStringIds.loginFailed, Toast.LENGTH_SHORT).show();
                                                          Looper.loop();
                                                    }
                                              }
                                        }
                                );
                  }
            });
            thread.start();
      }


      /**
       * Builds the captcha image URL and hands it to the fragment. Example: endpoint
       * ".../captcha", device id "d1" and random value 42 give ".../captcha?device_id=d1&uuid=42".
       * The random uuid ranges from 0 to 999, so successive calls usually differ.
       */
      public void refreshCaptcha() {
            HttpUserApi.INSTANCE.createDeviceIfNotExistsThen(new Function0<Unit>() {
                  @Override
                  public Unit invoke() {
                        String imgUrl = AppConfig.INSTANCE.getEndpoint().auth_captcha;

                        imgUrl += "?device_id=" + MKCSettings.INSTANCE.getDeviceId();
                        Random random = new Random();
                        int r = random.nextInt(1000);
                        imgUrl += "&uuid=" + r;
                        System.out.println("url =- " + imgUrl);
                        loginFragment.showPic(imgUrl);
                        return null;
                  }
            });
      }

      /**
       * Uses the bean's contact_id, or "self" when no bean is given. The request is bound to
       * owner, and every outcome dismisses the loading dialog.
       */
      public void fetchProfile(AuthTokenBean bean, LifecycleOwner owner) {
            String id = bean != null ? bean.contact_id : "self";
            RequestManagerKt.request(HttpUserApi.INSTANCE.getProfile3(id), new CObserver<BaseResponse<ProfileBean>>() {
                  @Override
                  public void onError(@NotNull Throwable e) {
                        // Clearing the token manager undoes the saveTokenBean done just before
                        // this call, so a failed fetch leaves no half-finished login.
                        super.onError(e);
                        dismissDialog();
                        resultData.setValue(new LoginEvent(
                              CommonStringIds.networkError
                        ));
                        // 失败了出resultData, 这里重置manager
                        AppConfig.INSTANCE.getTokenManager().clear();
                  }

                  @Override
                  public void onNext(@NonNull BaseResponse<ProfileBean> profileBeanBaseResponse) {
                        dismissDialog();
                        if (profileBeanBaseResponse.getCode() == 200 && profileBeanBaseResponse.getData() != null) {
                              ProfileBean profileBean = profileBeanBaseResponse.getData();
                              // Read up front; it decides below whether the launch event is also
                              // sent.
                              boolean recordFlag = PreferenceUtils.getBoolean2("need_record_flag");

                              //拿到profileBean，添加到本地缓存中
                              profileBeans.add(profileBean);

                              //筛选唯一的美容顾问编码
                              if (profileBeans != null && profileBeans.size() > 0) {
                                    for (ProfileBean item : profileBeans) {
                                          // Set.add returns true only for a seller id not yet
                                          // seen. Example: profiles with ids A, B, A in order give
                                          // uniqueProfileBeans A, B.
                                          boolean empty = sellerIds.add(item.getDirect_seller_id());
                                          if (empty) {
                                                uniqueProfileBeans.add(item);
                                          }
                                    }
                              }
                              // Stores the newest profile's seller id even when that id was
                              // already in the unique list.
                              SharedPreferences sellerIdSp = context.getSharedPreferences("login_user", Context.MODE_PRIVATE);
                              //默认登录用户保存id
                              sellerIdSp.edit().putString("login_user_id", profileBean.getDirect_seller_id()).apply();

                              //SP缓存jsonStr
                              SharedPreferences profileSp = context.getSharedPreferences("profileBeanList", Context.MODE_PRIVATE);
                              SharedPreferences.Editor profileEdit = profileSp.edit();
                              Gson gson = new Gson();
                              // Only the deduplicated list is persisted; the next initialize
                              // reloads it into profileBeans.
                              String json = gson.toJson(uniqueProfileBeans);
                              profileEdit.putString("profileBeanJson", json);
                              profileEdit.apply();

                              // Replaces the stored profile and sets the application-wide profile
                              // before any event is sent.
                              ProfileBean.clear();
                              ProfileBean.save(profileBean);
                              BaseApplication.getInstance().setProfile(profileBean);
                              String userId = String.valueOf(profileBean.getContact_id());
                              if (recordFlag) {
                                    String launchEvent = AppConfig.INSTANCE.getEndpoint().launch_event;
                                    // Placeholders ${appName} and ${deviceId} in the endpoint
                                    // template are replaced, then user_id is appended as a query.
                                    // Example: "x/${appName}/${deviceId}" with app "a", device
                                    // "d1" and contact 7 gives "x/a/d1?user_id=7".
                                    launchEvent = launchEvent.replace("${appName}",
                                          com.hp.torderio.config.MKCSettings.INSTANCE.getAppName());
                                    launchEvent = launchEvent.replace("${deviceId}",
                                          com.hp.torderio.config.MKCSettings.INSTANCE.getDeviceId());
                                    if (!TextUtils.isEmpty(userId)) {
                                          launchEvent += "?user_id=" + userId;
                                    }
                                    EventViewModel.Companion.launchEvent(
                                          launchEvent,
                                          BaseApplication.getInstance().getCurrentActivity(),
                                          com.hp.torderio.config.MKCSettings.INSTANCE.getAppVersionName(),
                                          userId,
                                          "CONTACT",
                                          "self");
                              }

                              String loginEvent = AppConfig.INSTANCE.getEndpoint().login_event;
                              loginEvent = loginEvent.replace("${appName}",
                                  com.hp.torderio.config.MKCSettings.INSTANCE.getAppName());
                              loginEvent = loginEvent.replace("${deviceId}",
                                  com.hp.torderio.config.MKCSettings.INSTANCE.getDeviceId());
                              if (!TextUtils.isEmpty(userId)) {
                                    loginEvent += "?user_id=" + userId;
                              }

                              String mobile = "";
                              if (loginEventType.equals(MKAppLoginEventType.MOBILE_SMS.toString())) {
                                    mobile = profileBean.getCell_phone();
                              }

                              String wechat = "";
                              if (loginEventType.equals(MKAppLoginEventType.WECHAT_APP.toString())) {
                                    wechat = profileBean.getOauth_union_id();
                              }

                              // Contact id by event type: MOBILE_SMS gives the cell phone,
                              // WECHAT_APP the union id, and ACCOUNT_PASSWORD the seller id. With
                              // the initial empty type none of these match, and contactId stays
                              // empty.
                              String contactId = mobile;
                              if (loginEventType.equals(MKAppLoginEventType.ACCOUNT_PASSWORD.toString())) {
                                    contactId = profileBean.getDirect_seller_id();
                              } else if (loginEventType.equals(MKAppLoginEventType.WECHAT_APP.toString())) {
                                    contactId = wechat;
                              }

                              EventViewModel.loginEvent(
                                BaseApplication.instance.getCurrentActivity(),
                                loginEvent,
                                MKCSettings.INSTANCE.getAppVersionName(),
                                loginEventType,
                                String.valueOf(profileBean.getContact_id()),
                                "CONTACT",
                                contactId);

                              // The new access token is announced before the result is posted, so
                              // observers of resultData see a token manager that already holds it.
                              AppConfig.INSTANCE.getTokenManager()
                                .notifyNewAccessToken(bean.access_token);
                              resultData.setValue(new LoginEvent(new LoginResult(bean, false)));
                        } else {
                              // Both a non-200 code and a null profile count as failure and clear
                              // the saved token.
                              resultData.setValue(new LoginEvent(
                                    CommonStringIds.loginFailed
                              ));
                              // 失败了出resultData, 这里重置manager
                              AppConfig.INSTANCE.getTokenManager().clear();
                        }
                  }
            }, owner);
      }

      public void hideLoading() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                  loadingDialog.dismiss();
            }
      }
      
      /**
       * LoadingDialog is built from context, so initialize or setContext must have run before the
       * first call.
       */
      public void showDialog() {
            if (loadingDialog == null) {
                  //首次调用时只创建Dialog，不显示
                  loadingDialog = new LoadingDialog(context);
                  loadingDialog.setCanceledOnTouchOutside(false);
            } else if (!loadingDialog.isShowing()) {
                  // 如果Dialog已经存在，且没有显示，则显示Dialog
                  loadingDialog.show();
            }
      }
}
