/*
 * Drives a login screen through two paths, a one-key phone login and a WeChat code login, and
 * shows a shared loading dialog while they run. The one-key path fetches a carrier token from
 * OneKeyLoginCache, exchanges it for access and refresh tokens, saves them, and then loads the
 * user profile. The WeChat path posts the code to the server on a new thread and passes the reply
 * to the fragment for binding or re-login. init must run first, because the Toast calls and the
 * dialog use the stored context. eventType, written by whichever login method ran last, decides
 * which outside id is sent with the login analytics event.
 */
package com.hp.torderio.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.hp.torderio.model.login.OneKeyLoginRequest;
import com.hp.torderio.model.login.OneKeyLoginResponse;
import com.hp.torderio.model.login.WeChatLoginResponse;
import com.hp.torderio.model.user.ProfileBean;
import com.hp.torderio.net.HttpUserApi;
import com.hp.torderio.net.LoginApi;
import com.hp.torderio.net.UserApi;
import com.hp.torderio.net.converter.RetrofitException;
import com.hp.torderio.service.CObserver;
import com.hp.torderio.service.RequestManagerKt;
import com.hp.torderio.ui.fragment.DashBoardOneKeyLoginFragment;
import com.hp.torderio.utils.OneKeyLoginCache;
import com.hp.torderio.utils.PreferenceUtils;
import com.hp.torderio.utils.UmengErrorReporter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import res.CommonStringIds;

import org.jetbrains.annotations.NotNull;

import loginstate.LoginEvent;
import loginstate.LoginResult;
import loginstate.LoginResult2;

import retrofit2.HttpException;
import retrofit2.Response;

public class OnKeyLoginViewModel extends BaseViewModel {
    private Context context;

    public MutableLiveData<LoginResult2> loginResult = new MutableLiveData<>();
    public MutableLiveData<LoginEvent> loginEvent = new MutableLiveData<>();

    /**
     * Loading dialog shared by every path; each success or failure branch dismisses it so it does
     * not stay on screen.
     */
    public Dialog dialog;

    /**
     * Profiles read back from the "profileBeanList" preferences in init, then extended with each
     * newly loaded profile.
     */
    List<ProfileBean> profileList = new ArrayList<>();
    private DashBoardOneKeyLoginFragment fragment;

    /**
     * Deduplicated list built from profileList, written back to preferences as JSON after each
     * profile load.
     */
    ArrayList<ProfileBean> profileBeans=new ArrayList<>();
    /**
     * Tracks direct seller ids already copied into profileBeans; Set.add returning false is how
     * duplicates are skipped.
     */
    private Set<String> directSellerIds=new HashSet<>();
    /**
     * Set to MOBILE_QUICK_SIGN or WECHAT_APP by the login method that started, and read in
     * loadProfile to choose the outside id.
     */
    public String eventType="";


    private void dismissDialog(){
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Reached from runLoginOnUiThread on the UI thread; the WeChat request itself is made by
     * loginWithWechat.
     */
    private void prepareLogin(String token, LifecycleOwner lifecycleOwner) {
        LoginRequestBean loginRequestBean=new LoginRequestBean();
        loginRequestBean.setDevice_id(MKCSettings.INSTANCE.getDeviceId());
        loginRequestBean.setLogin_name(token);
        loginWithWechat(token,lifecycleOwner);
    }

    /**
     * Codes 100057 and 100036 always map to a fixed prompt to bind phone and consultant number;
     * any other code returns the server message, or a default text if it is empty. Example: code
     * 500 with message "" gives the default text.
     */
    private static String getLoginErrorMessage(int code, String message) {
        if (code == 100057 || code == 100036) {
            return "对不起，请先绑定您的手机号和美容顾问编号后再登录";
        }
        return TextUtils.isEmpty(message) ? "登录失败,请稍后再试(A007)" : message;
    }

    /**
     * Gets the HTTP response from either exception type, parses its error body as BaseResponse and
     * passes code and message on. Example: a body with code 100057 gives the binding prompt.
     */
    private String resolveErrorMessage(Throwable e) {
        Response<?> response = null;
        if (e instanceof RetrofitException) {
            response = ((RetrofitException) e).getResponse();
        } else if (e instanceof HttpException) {
            response = ((HttpException) e).response();
        }
        // Network errors without a response, such as timeouts, fall back to the default message
        // through code -1.
        if (response == null || response.errorBody() == null) {
            return getLoginErrorMessage(-1, null);
        }
        // Malformed JSON or a failed body read also falls back to the default message instead of
        // throwing from the error handler.
        try {
            String json = response.errorBody().string();
            BaseResponse baseResponse = new Gson().fromJson(json, BaseResponse.class);
            if (baseResponse != null) {
                return getLoginErrorMessage(baseResponse.getCode(), baseResponse.getMessage());
            }
            return getLoginErrorMessage(-1, null);
        } catch (Exception ex) {
            return getLoginErrorMessage(-1, null);
        }
    }

    /**
     * The callback is set on the singleton loader before fetchToken, so the result reaches this
     * request's lifecycleOwner.
     */
    public void startOneKeyLogin(LifecycleOwner lifecycleOwner) {
        showDialog();
        OneKeyLoginCache.Loader loader = OneKeyLoginCache.INSTANCE;
        loader.setCallback(new OneKeyLoginCache.Loader.Callback() {
            @Override
            public void onSuccess(@NonNull String token) {
                // The cache is reset on both success and failure before going on.
                OneKeyLoginCache.INSTANCE.reset();
                loginWithOneKey(token, lifecycleOwner);
            }

            @Override
            public void onFailure(int code, @NonNull String failInfo) {
                dismissDialog();
                OneKeyLoginCache.INSTANCE.reset();
                UmengErrorReporter.INSTANCE.reportOneKeyLoginError(code, failInfo);
                Toast.makeText(context, CommonStringIds.oneKeyTokenFailed, Toast.LENGTH_SHORT).show();
            }
        });
        loader.fetchToken();
    }

    /**
     * Marks this login as MOBILE_QUICK_SIGN so loadProfile later sends the quick-sign temp string
     * as the outside id.
     */
    private void loginWithOneKey(String token, LifecycleOwner lifecycleOwner) {
        eventType= MKAppLoginEventType.MOBILE_QUICK_SIGN.toString();
        OneKeyLoginRequest request = new OneKeyLoginRequest();
        request.setDevice_id(MKCSettings.INSTANCE.getDeviceId());
        request.setChuanglan_token(token);
        // Sent without an access token, because none exists yet; failures go to onError and are
        // shown through resolveErrorMessage.
        RequestManagerKt.requestNotToken(LoginApi.INSTANCE.oneKeyLogin(request), new CObserver<BaseResponse<OneKeyLoginResponse>>() {
            @Override
            public void onNext(BaseResponse<OneKeyLoginResponse> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    OneKeyLoginResponse authTokenBean = response.getData();
                    AuthTokenBean tokenBean = new AuthTokenBean();
                    tokenBean.access_token = authTokenBean.getAccess_token();
                    tokenBean.refresh_token = authTokenBean.getRefresh_token();
                    tokenBean.expires_in = authTokenBean.getExpires_in();
                    tokenBean.contact_id = authTokenBean.getContact_id();
                    // The tokens are saved before the profile request is issued, and are cleared
                    // again in loadProfile if that request fails.
                    AppConfig.INSTANCE.getTokenManager().saveTokenBean(tokenBean);
                    loadProfile(tokenBean, lifecycleOwner);
                } else {
                    closeDialog();
                    Toast.makeText(context, getLoginErrorMessage(response.getCode(), response.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                if (dialog!=null&& dialog.isShowing()){
                    dialog.dismiss();
                }
                Toast.makeText(context, resolveErrorMessage(e), Toast.LENGTH_SHORT).show();
            }
        }, lifecycleOwner);
    }
    /**
     * Loads the profile for the token's contact id, or for "self" when no token bean is given. On
     * success it stores the profile in several places, publishes a successful LoginEvent and sends
     * analytics. On failure it publishes loadProfileFailed and clears the saved tokens.
     */
    public void loadProfile(AuthTokenBean authTokenBean, LifecycleOwner lifecycleOwner) {
        String contactId = "self";
        if (authTokenBean != null) {
            contactId = authTokenBean.contact_id;
        }
        RequestManagerKt.request(HttpUserApi.INSTANCE.getProfile3(contactId), new CObserver<BaseResponse<ProfileBean>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseResponse<ProfileBean> baseResponse) {
                dismissDialog();
                if (baseResponse.getCode() == 200 && baseResponse.getData()!=null) {
                    ProfileBean profileBean = baseResponse.getData();
                    // Example: stored profiles A and B plus new profile A give profileBeans of A
                    // and B, since A's seller id is already in the set.
                    profileList.add(profileBean);
                    if(profileList!=null&&profileList.size()>0){
                        for (ProfileBean p : profileList){
                            if(directSellerIds.add(p.getDirect_seller_id())){
                                profileBeans.add(p);
                            }
                        }
                    }




                    // Remembers the direct seller id of the account that just logged in, apart
                    // from the profile list.
                    context.getSharedPreferences("login_user",Context.MODE_PRIVATE)
                            .edit().putString("login_user_id",profileBean.getDirect_seller_id())
                            .apply();

                    // The whole deduplicated list is written again on each successful load,
                    // replacing the earlier JSON.
                    SharedPreferences.Editor editor= context.getSharedPreferences("profileBeanList",Context.MODE_PRIVATE).edit();
                    Gson gson=new Gson();
                    String profileBeanJson = gson.toJson(profileBeans);
                    editor.putString("profileBeanJson",profileBeanJson);
                    editor.apply();

                    // Clears the previously saved profile before saving the new one, so the stored
                    // profile is always the latest login.
                    ProfileBean.clear();
                    ProfileBean.save(profileBean);

                    BaseApplication.getInstance().setProfile(profileBean);

                    // The token manager is told about the new access token before observers
                    // receive the success event.
                    AppConfig.INSTANCE.getTokenManager().notifyNewAccessToken(authTokenBean.access_token);
                    loginEvent.setValue(new LoginEvent(new LoginResult(authTokenBean, false)));

                    // The launch event is only sent when the stored need_record_flag preference is
                    // true; the login event below is always sent.
                    boolean need_record_flag = PreferenceUtils.getBoolean2("need_record_flag");//是否记录标志


                    String Id = String.valueOf(profileBean.getContact_id());
                    if (need_record_flag) {

                        // The endpoint template has ${appName} and ${deviceId} replaced, then the
                        // contact id is added as the user_id query parameter when it is not empty.
                        String url = AppConfig.INSTANCE.getEndpoint().launch_event;
                        url = url.replace("${appName}", MKCSettings.INSTANCE.getAppName());
                        url = url.replace("${deviceId}", MKCSettings.INSTANCE.getDeviceId());
                        String launchUrl = url;
                        if (!TextUtils.isEmpty(Id)) {
                            launchUrl = url + "?user_id=" + Id;
                        }
                        EventViewModel.Companion.launchEvent(launchUrl, BaseApplication.getInstance().getCurrentActivity(), MKCSettings.INSTANCE.getAppVersionName(), Id, "CONTACT", "self");
                    }

                    String urlLogin = AppConfig.INSTANCE.getEndpoint().login_event;
                    urlLogin = urlLogin.replace("${appName}", MKCSettings.INSTANCE.getAppName());
                    urlLogin = urlLogin.replace("${deviceId}", MKCSettings.INSTANCE.getDeviceId());

                    String eventUrl = urlLogin;
                    if (!TextUtils.isEmpty(Id)) {
                        eventUrl = urlLogin + "?user_id=" + Id;
                    }
                    // Stays empty unless this login came from the one-key path.
                    String stringTem="";
                    if (eventType.equals(MKAppLoginEventType.MOBILE_QUICK_SIGN.toString())){

                        stringTem= BaseApplication.instance.tempString;
                    }
                    // WeChat logins send the profile's OAuth union id; any other event type sends
                    // stringTem, which is empty unless eventType is MOBILE_QUICK_SIGN.
                    String outId="";
                    if (eventType.equals(MKAppLoginEventType.WECHAT_APP.toString())){
                        outId=profileBean.getOauth_union_id();
                    }else {
                        outId=stringTem;
                    }
                    EventViewModel.loginEvent(BaseApplication.instance.getCurrentActivity(), eventUrl, MKCSettings.INSTANCE.getAppVersionName(), eventType, String.valueOf(profileBean.getContact_id()), "CONTACT", outId);
                } else {
                    // A non-200 code or missing data counts as failure, and the saved tokens are
                    // dropped just as in onError.
                    loginEvent.setValue(new LoginEvent(CommonStringIds.loadProfileFailed));
                    AppConfig.INSTANCE.getTokenManager().clear();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                dismissDialog();
                loginEvent.setValue(new LoginEvent(CommonStringIds.loadProfileFailed));
                AppConfig.INSTANCE.getTokenManager().clear();
            }
        }, lifecycleOwner);
    }

    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Makes sure the device is registered first, then runs the WeChat login through
     * runLoginOnUiThread once that is done.
     */
    public void createDeviceThenLogin(String token, LifecycleOwner lifecycleOwner) {
        HttpUserApi.INSTANCE.createDeviceIfNotExistsThen(() -> runLoginOnUiThread(token, lifecycleOwner));
    }

    /**
     * Returns Unit (as null) to satisfy the Kotlin callback type expected by
     * createDeviceIfNotExistsThen; the login itself is posted to the current activity's UI thread.
     */
    private Unit runLoginOnUiThread(String token, LifecycleOwner lifecycleOwner) {
        BaseApplication.getInstance().getCurrentActivity().runOnUiThread(() -> prepareLogin(token, lifecycleOwner));
        return null;
    }

    /**
     * On the first call the dialog is only created and set not to close on outside touches; show
     * is called only when it already exists and is hidden.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialog.setCanceledOnTouchOutside(false);
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void cancelDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Must be called before any login method, because the Toast calls, the dialog and the WeChat
     * callbacks use the context and fragment stored here.
     */
    public void init(Context context, DashBoardOneKeyLoginFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        // A missing or empty saved value leaves profileList as the empty list it started with.
        String profileBeanJson = context.getSharedPreferences("profileBeanList", Context.MODE_PRIVATE).getString("profileBeanJson", null);
        if(!TextUtils.isEmpty(profileBeanJson)){
            profileList=new Gson().fromJson(profileBeanJson,new TypeToken<List<ProfileBean>>(){}.getType());
        }
    }

    /**
     * Marks this login as WECHAT_APP and sends the WeChat code with the device id and app id. The
     * reply is handed to the fragment rather than to loadProfile.
     */
    public void loginWithWechat(String token, LifecycleOwner lifecycleOwner) {
        eventType= MKAppLoginEventType.WECHAT_APP.toString();
        LoginRequest loginRequestBean = new LoginRequest();
        loginRequestBean.setDevice_id(MKCSettings.INSTANCE.getDeviceId());
        loginRequestBean.setWechat_app_id(AppConfig.TX_WEIXIN_APP_ID);
        loginRequestBean.setWechat_code(token);
        // The subscription is made on a new thread, so the callbacks may run off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserApi.INSTANCE.weChatLogin2(loginRequestBean).subscribe(new CObserver<Response<WeChatLoginResponse>>() {


                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<WeChatLoginResponse> weChatLoginResponseBaseResponse) {
                        if(dialog!=null&&dialog.isShowing()){
                            dialog.dismiss();
                        }
                        // Both the HTTP status and the body's own code must be 200 before the
                        // reply is used.
                        if (weChatLoginResponseBaseResponse.code() == 200 && weChatLoginResponseBaseResponse.body() != null) {
                            WeChatLoginResponse response = weChatLoginResponseBaseResponse.body();
                            if (response.getCode() == 200) {
                                // A non-empty binding code sends the user to binding; otherwise
                                // re-login only happens when both tokens are present, and nothing
                                // happens if either is empty.
                                if (!TextUtils.isEmpty(response.getData().getBinding_code())) {
                                    //跳转至绑定页面
                                    fragment.doBinding(weChatLoginResponseBaseResponse.body());
                                } else {
                                    if (!TextUtils.isEmpty(response.getData().getAccess_token()) && !TextUtils.isEmpty(response.getData().getRefresh_token())) {
                                        //  登录
                                        fragment.doReLogin(weChatLoginResponseBaseResponse.body());
                                    }
                                }
                            } else {
                                // When the body code is not 200, the failure Toast is only shown
                                // if data is present.
                                if (response.getData() != null) {
                                    // Looper.prepare gives this background thread a message queue
                                    // so that a Toast can be created on it, and Looper.loop then
                                    // runs that queue.
                                    Looper.prepare();
                                    Toast.makeText(context, CommonStringIds.weChatLoginFailed, Toast.LENGTH_SHORT).show();
                                    Looper.loop();
                                }
                            }
                        } else {
                            Looper.prepare();
                            Toast.makeText(context, CommonStringIds.weChatLoginFailed, Toast.LENGTH_SHORT).show();
                            Looper.loop();
                        }
                    }


                    @Override
                   public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        if(dialog!=null&&dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }
                });
            }
        }).start();

    }

}
