/*
 * Stand-in for the sign-in service's accounts (the service is not here): the users seeded from
 * users.json beside this file, and the sessions, SMS codes, captchas and WeChat identities it
 * hands out, all in memory. Other areas' routes ask userOf(bearer token) whose request it is.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Accounts {

    /** Seconds an access token lives. */
    public static final int EXPIRES_IN = 7200;

    public static final class User {
        public final String contactId;
        public final String loginName;
        /** With its area code, e.g. "+8613800000001". */
        public final String mobile;
        final String password;
        /** The profile the app reads (model.user.ProfileBean). */
        public final JsonObject profile;
        public String wechatUnionId;

        User(JsonObject seed) {
            profile = seed.getAsJsonObject("profile");
            contactId = profile.get("contact_id").getAsString();
            loginName = profile.get("direct_seller_id").getAsString();
            mobile = seed.get("mobile").getAsString();
            password = seed.get("password").getAsString();
            wechatUnionId = seed.has("wechat_union_id") ? seed.get("wechat_union_id").getAsString() : null;
        }
    }

    /** A WeChat user as the WeChat app reports it. */
    public static final class WechatUser {
        public final String unionId;
        public final String nickName;

        public WechatUser(String unionId, String nickName) {
            this.unionId = unionId;
            this.nickName = nickName;
        }
    }

    private static final class Session {
        final User user;
        final String accessToken = UUID.randomUUID().toString();
        final String refreshToken = UUID.randomUUID().toString();
        final long expiresAt = System.currentTimeMillis() + EXPIRES_IN * 1000L;

        Session(User user) {
            this.user = user;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    public final JsonArray regions;
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, WechatUser> wechatCodes = new HashMap<>();
    private final Map<String, WechatUser> bindingCodes = new HashMap<>();
    private final Set<String> usedOneKeyTokens = new HashSet<>();
    /** The login events the app reported, newest last. */
    public final List<JsonObject> loginEvents = new ArrayList<>();

    private Accounts(JsonObject seed) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.add(new User(user.getAsJsonObject()));
        }
        regions = seed.getAsJsonArray("regions");
    }

    /** The seeded users of stubs/server/standin/users.json. */
    public static Accounts load() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/standin/users.json")), StandardCharsets.UTF_8);
        return new Accounts(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The user of a live access token, or null. */
    public synchronized User userOf(String accessToken) {
        Session session = accessToken == null ? null : byAccess.get(accessToken);
        return session == null || session.expiresAt < System.currentTimeMillis() ? null : session.user;
    }

    /** The user with this login name (direct seller id) or mobile number, or null. */
    public synchronized User find(String name) {
        for (User user : users) {
            if (user.loginName.equals(name) || user.mobile.equals(name)
                    || user.profile.get("cell_phone").getAsString().equals(name)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byUnionId(String unionId) {
        for (User user : users) {
            if (unionId != null && unionId.equals(user.wechatUnionId)) {
                return user;
            }
        }
        return null;
    }

    public boolean passwordMatches(User user, String password) {
        return user.password.equals(password);
    }

    /** A new session of the user, as the app's AuthTokenBean. */
    public synchronized JsonObject signIn(User user) {
        Session session = new Session(user);
        byAccess.put(session.accessToken, session);
        byRefresh.put(session.refreshToken, session);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", session.accessToken);
        token.addProperty("refresh_token", session.refreshToken);
        token.addProperty("expires_in", EXPIRES_IN);
        token.addProperty("contact_id", user.contactId);
        token.addProperty("customer_id", user.contactId);
        token.addProperty("scope", "openid profile");
        token.addProperty("has_wechat", user.wechatUnionId != null);
        return token;
    }

    /** Swaps a refresh token for a new session (the old one ends), or null when it is unknown. */
    public synchronized JsonObject refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefresh.remove(refreshToken);
        if (old == null) {
            return null;
        }
        byAccess.remove(old.accessToken);
        return signIn(old.user);
    }

    /** Ends every session of the user, so its tokens are refused. */
    public synchronized void revokeSessions(User user) {
        byAccess.values().removeIf(session -> session.user == user);
        byRefresh.values().removeIf(session -> session.user == user);
    }

    /** Ends the user's access tokens, as their time running out does; the refresh tokens still work. */
    public synchronized void expireAccessTokens(User user) {
        byAccess.values().removeIf(session -> session.user == user);
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /** Sends a new 6-digit code to the mobile number (with its area code). */
    public synchronized String sendSmsCode(String mobile) {
        String code = digits(6);
        smsCodes.put(mobile, code);
        return code;
    }

    /** The last code sent to the number, as its phone shows it, or null. */
    public synchronized String smsCodeFor(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True when the code is the one sent to the number; a matched code is used up. */
    public synchronized boolean takeSmsCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** A new 4-digit captcha for the device, which replaces the one it had. */
    public synchronized String newCaptcha(String deviceId) {
        String code = digits(4);
        captchas.put(deviceId, code);
        return code;
    }

    /** The captcha the device was last shown, or null. */
    public synchronized String captchaFor(String deviceId) {
        return captchas.get(deviceId);
    }

    /** True when the answer matches the device's captcha; each captcha is answered once. */
    public synchronized boolean takeCaptcha(String deviceId, String answer) {
        String code = captchas.remove(deviceId);
        return code != null && code.equalsIgnoreCase(answer);
    }

    /** The code the WeChat app hands back when this WeChat user authorises the app. */
    public synchronized String wechatCode(WechatUser wechatUser) {
        String code = UUID.randomUUID().toString();
        wechatCodes.put(code, wechatUser);
        return code;
    }

    /** The WeChat user of an authorisation code, which works once; null when unknown. */
    public synchronized WechatUser takeWechatCode(String code) {
        return code == null ? null : wechatCodes.remove(code);
    }

    /** A code that lets a signed-in account bind this WeChat user. */
    public synchronized String bindingCode(WechatUser wechatUser) {
        String code = UUID.randomUUID().toString();
        bindingCodes.put(code, wechatUser);
        return code;
    }

    public synchronized WechatUser takeBindingCode(String code) {
        return code == null ? null : bindingCodes.remove(code);
    }

    /** True the first time a one-key token is presented. */
    public synchronized boolean useOneKeyToken(String token) {
        return usedOneKeyTokens.add(token);
    }
}
