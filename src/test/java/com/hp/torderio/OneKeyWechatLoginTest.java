/*
 * Tests the one-key login page and WeChat login. Setting the line number and operator on the
 * telephony shadow before launch brings the app up on the one-key page with the number
 * pre-fetched. refuseWith on OneKeyLoginManager decides whether the login call fails. WeChat
 * answers are built as SendAuth.Resp with codes the backend issues for a given WeChat user, and
 * they are delivered through fromWechat. The Before and After hooks reset the cached prefetch
 * result and the refusal, so no test inherits another's state.
 */
package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.hp.torderio.model.user.ProfileBean;
import com.hp.torderio.service.TokenManager;
import com.hp.torderio.utils.OneKeyLoginCache;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.LoginEndpoints;

public class OneKeyWechatLoginTest extends AppTest {

    @Before
    public void freshSdk() {
        OneKeyLoginCache.OneKeyLoginApi.setPrefetchModel(null);
    }

    @After
    public void sdkAnswers() {
        OneKeyLoginManager.refuseWith(null, null);
    }

    /** From the start with the device's line (China Mobile): the one-key page, with its number pre-fetched. */
    private static void startOnOneKeyPage(AppTest test) {
        ShadowTelephonyManager line = shadowOf((TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE));
        // The page later masks this number, keeping the first three and last four digits:
        // 138****0002.
        line.setLine1Number("13800000002");
        line.setSimOperator("46000");
        test.launch();
        Screen.click("同意");
        Screen.waitUntil("the one-key page", () -> Screen.view(R.id.tv_myinfo) != null);
    }

    /** The WeChat app's answer to the app's sign-in request: the WeChat user authorises the app. */
    private static void wechatAnswers(String unionId, String nickName) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // The backend issues a code tied to this WeChat user, which the app exchanges at
        // auth_wechat_tokens.
        resp.code = backend.accounts.wechatCode(new Accounts.WechatUser(unionId, nickName));
        fromWechat(resp);
        // Idling lets the app handle the answer before this returns.
        Screen.idle();
    }

    private static void assertSessionOf(String account) {
        // The token must map back to this account on the backend, and the stored profile must
        // carry its login name.
        Accounts.User user = backend.accounts.find(account);
        assertEquals(user, backend.accounts.userOf(TokenManager.INSTANCE.getAccessToken()));
        assertEquals(user.loginName, ProfileBean.getProfile().getDirect_seller_id());
    }

    @Test
    public void oneKeyLoginReachesTheHomePage() {
        startOnOneKeyPage(this);
        assertTrue(Screen.texts().contains("138****0002"));
        int served = backend.server.log().size();
        Screen.tap(R.id.tv_myinfo);
        // A tap before fl_second is tapped only brings the agreement toast; the same tap
        // afterwards logs in.
        assertEquals("请先阅读并勾选同意协议", ShadowToast.getTextOfLatestToast());
        Screen.tap(R.id.fl_second);
        Screen.tap(R.id.tv_myinfo);
        Screen.waitUntil("the home page", () -> servedSince(served, "GET /api/dashboard_api_v2"));
        // The one-key login goes through chuanglan_login and logs in account 860000000002,
        // recorded as MOBILE_QUICK_SIGN.
        assertTrue(servedSince(served, "POST /api/chuanglan_login"));
        assertTrue(Screen.texts().contains("李丽"));
        assertSessionOf("860000000002");
        assertEquals("MOBILE_QUICK_SIGN", backend.accounts.loginEvents.get(backend.accounts.loginEvents.size() - 1).get("login_type").getAsString());
    }

    @Test
    public void theTermsLinksOpenTheCarriersAndTheAppsTerms() {
        startOnOneKeyPage(this);
        TextView line = Screen.view(R.id.one_key_privacy_text);
        assertEquals("登录即同意《中国移动认证服务条款》和《隐私政策》以及《服务协议》并授权获取本机号码", line.getText().toString());
        for (String terms : new String[] {"中国移动认证服务条款", "隐私政策", "服务协议"}) {
            // Each link is clicked through the ClickableSpan on its first character; the term is
            // the assertion's message, and back returns to the one-key page before the next link.
            int at = line.getText().toString().indexOf(terms);
            ((Spanned) line.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(line);
            assertTrue(terms, Page.waitForTop(null).load().contains("<h1>" + terms + "</h1>"));
            Screen.activity().onBackPressed();
            Screen.idle();
        }
    }

    @Test
    public void anSdkRefusalFallsBackToThePasswordPage() {
        startOnOneKeyPage(this);
        // The refusal is set after the page is shown, so the pre-fetch has already succeeded and
        // only the login call fails.
        OneKeyLoginManager.refuseWith(1011, "用户取消");
        Screen.tap(R.id.fl_second);
        Screen.tap(R.id.tv_myinfo);
        Screen.waitUntil("the refusal", () -> "一键登录失败，请使用其他方式登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TokenManager.INSTANCE.isLoggedIn());
        Screen.click("其他方式登录");
        assertNotNull(Screen.view(R.id.login_account));
        // Other login takes the user to the password page, replacing the one-key page.
        assertNull(Screen.view(R.id.tv_myinfo));
    }

    @Test
    public void aWechatAnswerLogsInTheBoundAccount() {
        startOnOneKeyPage(this);
        Screen.tap(R.id.fl_second);
        Screen.tap(R.id.iv_third_image);
        int served = backend.server.log().size();
        // The user turns the request down in WeChat: an answer without a code.
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = SendAuth.Resp.ErrCode.ERR_USER_CANCEL;
        fromWechat(cancelled);
        Screen.idle();
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        // The app must show the failure without asking the server for a token; the next tap starts
        // a fresh request.
        assertFalse(servedSince(served, "POST /api/auth_wechat_tokens"));
        Screen.tap(R.id.iv_third_image);
        wechatAnswers("union-wx-li", "李丽");
        Screen.waitUntil("the home page", () -> servedSince(served, "GET /api/dashboard_api_v2"));
        assertTrue(servedSince(served, "POST /api/auth_wechat_tokens"));
        assertTrue(Screen.texts().contains("李丽"));
        assertSessionOf("860000000002");
    }

    @Test
    public void aWechatAnswerLeadsAnUnboundUserThroughBinding() {
        startLoggedOut();
        Screen.tap(R.id.login_agreement_check);
        Screen.tap(R.id.login_wechat);
        wechatAnswers("union-wx-new", "新朋友");
        // A union id the backend has no account for leads to the binding page, not to the home
        // page.
        Screen.waitUntil("the binding page", () -> Screen.view(R.id.wechat_binding_account) != null);
        assertTrue(Screen.texts().contains("新朋友"));
        Screen.waitUntil("the WeChat avatar", () -> ((ImageView) Screen.view(R.id.wechat_binding_avatar)).getDrawable() instanceof BitmapDrawable);
        Bitmap avatar = ((BitmapDrawable) ((ImageView) Screen.view(R.id.wechat_binding_avatar)).getDrawable()).getBitmap();
        // Masking with 0xffffff drops the alpha byte, so the pixel's RGB is compared with the
        // colour the endpoints give this union id.
        assertEquals(LoginEndpoints.headColor("union-wx-new"), avatar.getPixel(66, 66) & 0xffffff);
        Screen.tap(R.id.wechat_binding_submit);
        // Submitting empty fields only asks for the account and password.
        assertEquals("请输入您的美容顾问编号和密码", ShadowToast.getTextOfLatestToast());
        Screen.type(R.id.wechat_binding_account, "860000000003");
        Screen.type(R.id.wechat_binding_password, "Customer@2025");
        Screen.tap(R.id.wechat_binding_submit);
        Screen.waitUntil("the answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must leave the account unbound: its wechatUnionId is still null.
        assertNull(backend.accounts.find("860000000003").wechatUnionId);
        Screen.type(R.id.wechat_binding_password, "Customer@2024");
        int served = backend.server.log().size();
        Screen.tap(R.id.wechat_binding_submit);
        Screen.waitUntil("the home page", () -> servedSince(served, "GET /api/dashboard_api_v2"));
        assertTrue(servedSince(served, "POST /api/oauth_wechat_binding"));
        // After binding, the account carries the WeChat union id and the session is that
        // account's.
        assertEquals("union-wx-new", backend.accounts.find("860000000003").wechatUnionId);
        assertTrue(Screen.texts().contains("陈敏"));
        assertSessionOf("860000000003");
    }
}
