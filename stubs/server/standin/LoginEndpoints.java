/*
 * Stand-in for the sign-in service's routes (not here): password, SMS, one-key and WeChat sign-in,
 * token refresh, the profile and the login events, over the state of Accounts. It issues codes and
 * tokens and checks them, no more.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

import javax.imageio.ImageIO;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class LoginEndpoints {

    private final Accounts accounts;
    private final StandInServer server;

    public LoginEndpoints(StandInServer server, Accounts accounts) {
        this.accounts = accounts;
        this.server = server;
        server.route("GET", "/intouch-core-configuration/qa/mobile.json", request -> regions());
        server.route("POST", "/api/devices_api", request -> ok(object("id", UUID.randomUUID().toString())));
        server.route("GET", "/api/auth_captcha", this::captcha);
        server.route("POST", "/api/auth_sms_code", this::smsCode);
        server.route("POST", "/api/auth_public_tokens", this::signIn);
        server.route("PUT", "/api/auth_public_tokens", this::refresh);
        server.route("GET", "/api/user_profile/{id}", this::profile);
        server.route("POST", "/api/login_event/{appName}/{deviceId}", this::loginEvent);
        server.route("POST", "/api/chuanglan_login", this::oneKey);
        server.route("POST", "/api/auth_wechat_tokens", this::wechatSignIn);
        server.route("POST", "/api/oauth_wechat_binding", this::wechatBinding);
        server.route("POST", "/api/auth_wechat_accounts", this::wechatAccounts);
        server.route("GET", "/wx/head/{unionId}", request -> headImage(request.pathParams.get("unionId")));
    }

    /** The app's BaseResponse: {"code", "message", "data"}. */
    static Response answer(int code, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", data);
        return Response.ok(body);
    }

    static Response ok(JsonElement data) {
        return answer(200, "success", data);
    }

    static JsonObject object(String... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            object.addProperty(pairs[i], pairs[i + 1]);
        }
        return object;
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private Accounts.User caller(Request request) {
        String token = request.bearer();
        return accounts.userOf(token != null ? token : request.query.get("access_token"));
    }

    private Response regions() {
        JsonObject body = new JsonObject();
        body.add("area_codes", accounts.regions);
        return Response.ok(body);
    }

    /** A new captcha for the device, drawn as a PNG. */
    private Response captcha(Request request) throws IOException {
        String code = accounts.newCaptcha(request.query.getOrDefault("device_id", ""));
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 44);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(code, 20, 32);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Response(200, "image/png", png.toByteArray());
    }

    /** A WeChat user's head image: a square in a colour of its own (headColor). */
    private static Response headImage(String unionId) throws IOException {
        BufferedImage image = new BufferedImage(132, 132, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(headColor(unionId)));
        g.fillRect(0, 0, 132, 132);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Response(200, "image/png", png.toByteArray());
    }

    /** The colour (RGB) of the WeChat user's head image. */
    public static int headColor(String unionId) {
        return unionId.hashCode() & 0xffffff;
    }

    /** Sends an SMS code once the device has answered its captcha; 429 asks for the captcha. */
    private Response smsCode(Request request) {
        JsonObject body = request.json();
        String mobile = text(body, "account");
        String captcha = text(body, "code");
        if (captcha.isEmpty()) {
            return answer(429, "请输入图形验证码", null);
        }
        if (!accounts.takeCaptcha(text(body, "device_id"), captcha)) {
            return answer(429, "图形验证码错误，请重新输入", null);
        }
        if (accounts.find(mobile) == null) {
            return answer(100036, "该手机号未绑定账号", null);
        }
        accounts.sendSmsCode(mobile);
        return ok(new JsonObject());
    }

    /** Password or SMS-code sign-in (LoginRequestBean). */
    private Response signIn(Request request) {
        JsonObject body = request.json();
        String name = text(body, "login_name");
        String password = text(body, "password");
        Accounts.User user = accounts.find(name);
        if ("VERIFICATION_CODE".equals(text(body, "password_type"))) {
            if (user == null || !accounts.takeSmsCode(name, password)) {
                return answer(100012, "验证码错误或已过期", null);
            }
        } else if (user == null || !accounts.passwordMatches(user, password)) {
            return answer(100010, "账号或密码错误", null);
        }
        return ok(accounts.signIn(user));
    }

    /** A refresh token for a new session; an unknown one is refused (403). */
    private Response refresh(Request request) {
        JsonObject token = accounts.refresh(text(request.json(), "refresh_token"));
        if (token == null) {
            return Response.json(403, answerBody(100011, "登录已失效，请重新登录"));
        }
        return ok(token);
    }

    private static JsonObject answerBody(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    /** The caller's profile ("self" or its own contact id); 401 without a live token. */
    private Response profile(Request request) {
        Accounts.User user = caller(request);
        if (user == null) {
            return Response.json(401, answerBody(401, "unauthorized"));
        }
        String id = request.pathParams.get("id");
        if (!"self".equalsIgnoreCase(id) && !user.contactId.equals(id)) {
            return Response.json(403, answerBody(403, "forbidden"));
        }
        return ok(user.profile);
    }

    private Response loginEvent(Request request) {
        JsonObject event = request.json();
        event.addProperty("app_name", request.pathParams.get("appName"));
        event.addProperty("device_id", request.pathParams.get("deviceId"));
        synchronized (accounts) {
            accounts.loginEvents.add(event);
        }
        return ok(new JsonObject());
    }

    /** One-key sign-in: the SDK's token carries the device's number after its last ".". */
    private Response oneKey(Request request) {
        String token = text(request.json(), "chuanglan_token");
        int dot = token.lastIndexOf('.');
        if (dot < 0 || !accounts.useOneKeyToken(token)) {
            return answer(100001, "一键登录失败，请使用其他方式登录", null);
        }
        Accounts.User user = accounts.find(token.substring(dot + 1));
        if (user == null) {
            return answer(100057, "该手机号未绑定账号", null);
        }
        JsonObject session = accounts.signIn(user);
        JsonArray list = new JsonArray();
        list.add(object("account_type", "MOBILE", "account_id", user.mobile));
        session.add("accounts", list);
        return ok(session);
    }

    /** WeChat sign-in: a bound WeChat user gets a session, another one a binding code. */
    private Response wechatSignIn(Request request) {
        Accounts.WechatUser wechatUser = accounts.takeWechatCode(text(request.json(), "wechat_code"));
        if (wechatUser == null) {
            return answer(100040, "微信授权已失效", object("errcode", "40029", "errmsg", "invalid code"));
        }
        Accounts.User user = accounts.byUnionId(wechatUser.unionId);
        if (user != null) {
            return ok(accounts.signIn(user));
        }
        JsonObject data = new JsonObject();
        data.addProperty("binding_code", accounts.bindingCode(wechatUser));
        data.addProperty("has_mobile", false);
        data.add("user_info", object("union_id", wechatUser.unionId, "open_id", wechatUser.unionId,
                "nick_name", wechatUser.nickName, "head_img_url", server.baseUrl() + "/wx/head/" + wechatUser.unionId));
        return ok(data);
    }

    /** Binds the WeChat user of a binding code to the account of the bearer token. */
    private Response wechatBinding(Request request) {
        Accounts.User user = caller(request);
        Accounts.WechatUser wechatUser = accounts.takeBindingCode(text(request.json(), "binding_code"));
        if (user == null || wechatUser == null) {
            return Response.ok(object("error_code", "101002", "error_message", "请按正确的流程操作"));
        }
        return Response.ok(bind(user, wechatUser));
    }

    /** Binds the WeChat user of an authorisation code to the signed-in caller (the web pages' way). */
    private Response wechatAccounts(Request request) {
        Accounts.User user = caller(request);
        if (user == null) {
            return Response.json(401, answerBody(401, "unauthorized"));
        }
        Accounts.WechatUser wechatUser = accounts.takeWechatCode(text(request.json(), "wechat_code"));
        JsonObject data = wechatUser == null
                ? object("error_code", "101002", "error_message", "请按正确的流程操作") : bind(user, wechatUser);
        data.addProperty("error", data.has("error_code"));
        if (!data.has("error_code")) {
            JsonArray bound = new JsonArray();
            bound.add(object("account_id", wechatUser.unionId, "account_type", "WECHAT"));
            data.add("bound_accounts", bound);
        }
        return answer(data.has("error_code") ? 400 : 200, "", data);
    }

    /** Empty on success; "100069" when the WeChat user is bound to another account. */
    private JsonObject bind(Accounts.User user, Accounts.WechatUser wechatUser) {
        synchronized (accounts) {
            Accounts.User owner = accounts.byUnionId(wechatUser.unionId);
            if (owner != null && owner != user) {
                return object("error_code", "100069", "error_message", "该微信号已经绑定其他账号");
            }
            user.wechatUnionId = wechatUser.unionId;
        }
        return new JsonObject();
    }
}
