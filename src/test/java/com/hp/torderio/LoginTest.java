/*
 * Drives the login screen end to end: each test launches the app, works the views through Screen
 * and Page, then checks both sides, namely the toast or page shown, the token in TokenManager, the
 * stored ProfileBean, and what the shared backend recorded. Tests that look for a request take the
 * log size first, so servedSince counts only requests made after that point. reopen relaunches the
 * app so its start-up checks of the stored token run again.
 */
package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.model.user.ProfileBean;
import com.hp.torderio.service.TokenManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;

public class LoginTest extends AppTest {

    /**
     * Takes the newest recorded login event, so call it only after a login; on an empty list
     * get(-1) throws.
     */
    private static JsonObject lastLoginEvent() {
        return backend.accounts.loginEvents.get(backend.accounts.loginEvents.size() - 1);
    }

    /**
     * The captcha is looked up by the device id the app uses, so it is this app's captcha; tests
     * poll until it is non-null before typing it.
     */
    private static String captcha() {
        return backend.accounts.captchaFor(MKCSettings.INSTANCE.getDeviceId());
    }

    /** The user is logged in as the server knows them: a live token of theirs and their profile stored. */
    private static void assertSessionOf(String account) {
        Accounts.User user = backend.accounts.find(account);
        // Mapping the stored access token back to a user proves the token is live and is this
        // account's, not merely present.
        assertEquals(user, backend.accounts.userOf(TokenManager.INSTANCE.getAccessToken()));
        assertEquals(user.loginName, ProfileBean.getProfile().getDirect_seller_id());
    }

    /** The user leaves the app with the back key and opens it again. */
    private void reopen() {
        Screen.activity().onBackPressed();
        Screen.idle();
        launch();
    }

    @Test
    public void passwordLoginReachesTheHomePage() {
        startLoggedIn("860000000001", "Seller@2024");
        assertTrue(Screen.texts().contains("王小美"));
        assertSessionOf("860000000001");
        assertEquals("ACCOUNT_PASSWORD", lastLoginEvent().get("login_type").getAsString());
        assertEquals("860000000001", lastLoginEvent().get("login_name").getAsString());
    }

    @Test
    public void theTermsLinksOpenTheirPages() {
        startLoggedOut();
        Screen.tap(R.id.login_privacy_policy);
        assertTrue(Page.waitForTop(null).load().contains("<h1>隐私政策</h1>"));
        Screen.activity().onBackPressed();
        Screen.idle();
        Screen.tap(R.id.login_shop_policy);
        assertTrue(Page.waitForTop(null).load().contains("<h1>服务协议</h1>"));
    }

    @Test
    public void smsLoginInTheRegionPickedAsksForTheCaptchaThenTheCode() {
        startLoggedOut();
        Screen.click("验证码登录");
        Screen.tap(R.id.login_zone_layout);
        Screen.waitUntil("the regions", () -> Screen.texts().contains("+852 中国香港"));
        Screen.click("+852 中国香港");
        Screen.click("确定");
        Screen.type(R.id.login_account, "60000003");
        Screen.tap(R.id.login_agreement_check);
        Screen.click("获取验证码");
        Screen.waitUntil("the captcha", () -> captcha() != null && Screen.view(R.id.graphic_code_input) != null);
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        Screen.type(R.id.graphic_code_input, captcha());
        Screen.tap(R.id.graphic_code_confirm);
        Screen.waitUntil("the code entry", () -> Screen.view(R.id.code_verification) != null);
        assertTrue(Screen.texts().contains("+852 60000003"));
        // Taken before the code is typed, so the dashboard request found later is one this login
        // caused.
        int served = backend.server.log().size();
        // SMS codes are keyed by the full number, region prefix plus local number: +852 and
        // 60000003 give +85260000003.
        Screen.type(R.id.code_verification, backend.accounts.smsCodeFor("+85260000003"));
        Screen.waitUntil("the home page", () -> servedSince(served, "GET /api/dashboard_api_v2"));
        assertTrue(Screen.texts().contains("陈敏"));
        assertSessionOf("+85260000003");
        assertEquals("MOBILE_SMS", lastLoginEvent().get("login_type").getAsString());
    }

    @Test
    public void passwordMistakesShowTheCodesMessages() {
        startLoggedOut();
        Screen.type(R.id.login_account, "860000000001");
        // The form checks in a fixed order: without a password it asks for both fields, with a
        // password but no ticked agreement it asks for the agreement, and only then does the
        // request reach the server.
        Screen.click("登录");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        Screen.type(R.id.login_password, "Seller@2025");
        Screen.click("登录");
        assertEquals(BaseApplication.getInstance().getString(R.string.login_agreement_required), ShadowToast.getTextOfLatestToast());
        Screen.tap(R.id.login_agreement_check);
        Screen.click("登录");
        // The server refuses the wrong password; the app stays logged out with the password form
        // still shown.
        Screen.waitUntil("the answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TokenManager.INSTANCE.isLoggedIn());
        assertNotNull(Screen.view(R.id.login_password));
    }

    @Test
    public void smsMistakesShowTheCodesMessages() {
        startLoggedOut();
        Screen.click("验证码登录");
        Screen.type(R.id.login_account, "13900000000");
        Screen.tap(R.id.login_agreement_check);
        Screen.click("获取验证码");
        Screen.waitUntil("the captcha", () -> captcha() != null && Screen.view(R.id.graphic_code_input) != null);
        // Prefixing x to the issued captcha makes the answer wrong whatever its value.
        Screen.type(R.id.graphic_code_input, "x" + captcha());
        Screen.tap(R.id.graphic_code_confirm);
        // A wrong captcha must bring both the error toast and a fresh captcha, which is answered
        // correctly next.
        Screen.waitUntil("a new captcha", () -> "图形验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast())
                && captcha() != null && Screen.view(R.id.graphic_code_input) != null);
        Screen.type(R.id.graphic_code_input, captcha());
        Screen.tap(R.id.graphic_code_confirm);
        // This number has no account, so the code entry never opens.
        Screen.waitUntil("the answer", () -> "该手机号未绑定账号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Screen.view(R.id.code_verification));

        Screen.type(R.id.login_account, "13800000001");
        Screen.click("获取验证码");
        Screen.waitUntil("the captcha", () -> captcha() != null && Screen.view(R.id.graphic_code_input) != null);
        Screen.type(R.id.graphic_code_input, captcha());
        Screen.tap(R.id.graphic_code_confirm);
        Screen.waitUntil("the code entry", () -> Screen.view(R.id.code_verification) != null);
        String code = backend.accounts.smsCodeFor("+8613800000001");
        // The typed code always differs from the issued one: 000000, or 111111 when 000000 was
        // issued.
        Screen.type(R.id.code_verification, code.equals("000000") ? "111111" : "000000");
        Screen.waitUntil("the answer", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TokenManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void logoutClearsTheSession() {
        startLoggedIn("860000000001", "Seller@2024");
        logOut();
        // Logging out must drop the login state, the access token and the stored profile together.
        assertFalse(TokenManager.INSTANCE.isLoggedIn());
        assertNull(TokenManager.INSTANCE.getAccessToken());
        assertNull(ProfileBean.getProfile());
        launch();
        Screen.waitUntil("the login page", () -> Screen.view(R.id.login_account) != null);
    }

    @Test
    public void aSavedAccountFillsTheForm() {
        startLoggedIn("860000000001", "Seller@2024");
        // With its sessions revoked, the reopened app ends on the login page instead of the home
        // page.
        backend.accounts.revokeSessions(backend.accounts.find("860000000001"));
        reopen();
        Screen.waitUntil("the login page", () -> Screen.view(R.id.login_account) != null);
        // Clearing the field first means any text found after picking comes from the saved-account
        // choice, not from earlier typing.
        Screen.type(R.id.login_account, "");
        Screen.tap(R.id.login_account_list);
        Screen.waitUntil("the saved accounts", () -> Screen.texts().contains("860000000001"));
        Screen.click("860000000001");
        Screen.waitUntil("the login page", () -> Screen.view(R.id.login_account) != null);
        assertEquals("860000000001", Screen.<android.widget.TextView>view(R.id.login_account).getText().toString());
    }

    @Test
    public void aRefusedTokenLeadsBackToLogin() {
        startLoggedIn("860000000001", "Seller@2024");
        backend.accounts.revokeSessions(backend.accounts.find("860000000001"));
        int served = backend.server.log().size();
        reopen();
        Screen.waitUntil("the login page", () -> Screen.view(R.id.login_account) != null);
        // The count taken before the relaunch shows the app tried to renew its token at start-up
        // and was refused.
        assertTrue(servedSince(served, "PUT /api/auth_public_tokens"));
        assertFalse(TokenManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void anEndedAccessTokenIsRenewed() {
        startLoggedIn("860000000001", "Seller@2024");
        // Only the access tokens are ended, so the start-up renewal succeeds and yields a token
        // the backend maps to the user.
        backend.accounts.expireAccessTokens(backend.accounts.find("860000000001"));
        int served = backend.server.log().size();
        reopen();
        Screen.waitUntil("the renewed token", () -> servedSince(served, "PUT /api/auth_public_tokens")
                && backend.accounts.userOf(TokenManager.INSTANCE.getAccessToken()) != null);
        Screen.waitUntil("the home page", () -> Screen.texts().contains("王小美"));
        assertSessionOf("860000000001");
    }
}
