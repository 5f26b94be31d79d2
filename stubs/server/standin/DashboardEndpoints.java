/*
 * Stand-in for the backend of the dashboard area (home page sections, agreements, materials and
 * their sharing, the e-card, push preferences): serves the sections and materials of
 * dashboard.json beside this file, and keeps each user's agreements, e-card, shares and
 * preferences in memory. A user is known by the contact id of the account whose session the
 * request's bearer token is.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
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

import javax.imageio.ImageIO;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class DashboardEndpoints {
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** The data the sections, agreements, certificates and materials are served from. */
    private final JsonObject data;
    private final StandInServer server;
    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Set<String>> agreedVersions = new HashMap<>();
    private final Map<String, String> vatAnswers = new HashMap<>();
    private final Map<String, Set<String>> readCertificates = new HashMap<>();
    private final Map<String, JsonObject> ecards = new HashMap<>();
    private final Map<String, Map<String, Boolean>> pushPrefs = new HashMap<>();
    private final Map<String, Integer> shareCounts = new HashMap<>();
    private final Map<String, JsonObject> passphrases = new HashMap<>();
    /** Every share, share track and mini-program code request, oldest first. */
    public final List<JsonObject> shares = new ArrayList<>();
    public final List<JsonObject> shareTracks = new ArrayList<>();
    public final List<JsonObject> codeRequests = new ArrayList<>();
    private boolean hasUnreadMessages = true;
    /** False: the home page's data (sections, messages, materials) cannot be fetched, as offline. */
    public volatile boolean sectionsUp = true;
    /** False: mini-program codes are refused, as when the WeChat service fails. */
    public volatile boolean codesUp = true;

    public DashboardEndpoints(StandInServer server, Accounts accounts) throws IOException {
        this.server = server;
        this.accounts = accounts;
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/standin/dashboard.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server.route("GET", "/api/dashboard_api_v2", request -> sectionsUp ? Response.ok(hosted(sections())) : down());
        server.route("GET", "/api/dynamic_message_module", this::messages);
        server.route("GET", "/api/wecom_user_status", request -> {
            JsonObject enroll = hosted(data.getAsJsonObject("enroll"));
            enroll.addProperty("ret_code", "0");
            return Response.ok(enroll);
        });
        server.route("GET", "/api/message_read_status", request -> {
            JsonObject status = new JsonObject();
            status.addProperty("hasUnread", hasUnreadMessages());
            return Response.ok(status);
        });
        server.route("GET", "/api/certificates_new", this::certificates);
        server.route("POST", "/api/certificates_read/{id}", this::readCertificate);
        server.route("GET", "/api/check_agreement", request -> {
            JsonObject body = new JsonObject();
            body.add("data", hosted(data.getAsJsonObject("agreement")));
            return Response.ok(body);
        });
        server.route("POST", "/api/check_privacy_api", this::checkPrivacy);
        server.route("POST", "/api/record_privacy", this::recordPrivacy);
        server.route("POST", "/api/vat_agreement_confirm", this::confirmVat);
        server.route("GET", "/api/ecard_api/", this::ecard);
        server.route("PUT", "/api/ecard_api/", this::saveEcard);
        server.route("GET", "/api/ecard_api/v1/backgroundtemplates", this::backgroundTemplates);
        server.route("GET", "/api/ecard_api_tag", request -> {
            JsonObject body = new JsonObject();
            body.add("Tags", data.get("tags"));
            return Response.ok(body);
        });
        server.route("GET", "/api/consultant_profile_dscard_flag/{contactId}", request -> {
            JsonObject body = new JsonObject();
            body.addProperty("have_dscard_flag", true);
            return Response.ok(body);
        });
        server.route("GET", "/api/mkms_prefs", this::pushPrefs);
        server.route("PUT", "/api/mkms_prefs", this::savePushPrefs);
        server.route("GET", "/api/sales_material", request -> sectionsUp ? Response.ok(hosted(materials())) : down());
        server.route("POST", "/api/material_share", this::shareMaterial);
        server.route("POST", "/api/material_share_track", request -> {
            record(shareTracks, request);
            return ok();
        });
        server.route("POST", "/api/generate_passphrase", this::passphrase);
        server.route("POST", "/api/customer_ordering_core_wxa_code_batch_get", this::miniProgramCodes);
        server.route("POST", "/api/customer_ordering_core_wxa_code", this::shopCode);
        server.route("GET", "/dash/img/{name}", request -> image(request.pathParams.get("name")));
        server.route("GET", "/dash/qr/{text}", request -> qrCode(request.pathParams.get("text")));
    }

    // ---- what tests and other areas change or read ----

    /** The home page sections that dashboard_api_v2 serves; changes show on the next load. */
    public synchronized JsonObject sections() {
        return data.getAsJsonObject("sections");
    }

    /** The messages module that dynamic_message_module serves. */
    public synchronized JsonObject messageModule() {
        return data.getAsJsonObject("messages");
    }

    /** The materials that sales_material serves. */
    public synchronized JsonObject materials() {
        JsonObject materials = data.getAsJsonObject("materials");
        for (JsonObject item : materialItems(materials)) {
            String key = item.has("sku") ? item.get("sku").getAsString() : item.get("id").getAsString();
            Integer shared = shareCounts.get(key);
            if (shared != null) {
                item.addProperty("material_share_count", shared);
            }
        }
        return materials;
    }

    /** Whether the server asks the users who have not answered to confirm the VAT agreement. */
    public synchronized void requireVatConfirmation(boolean required) {
        data.addProperty("vat_agreement_need_confirm", required);
    }

    /** A new version of the privacy terms, which no one has agreed to yet. */
    public synchronized void publishAgreementVersion(String version) {
        data.getAsJsonObject("agreement").addProperty("version", version);
    }

    public synchronized boolean hasAgreed(String user, String version) {
        return agreedVersions.getOrDefault(user, new HashSet<>()).contains(version);
    }

    public synchronized String vatAnswerOf(String user) {
        return vatAnswers.get(user);
    }

    public synchronized JsonObject ecardOf(String user) {
        return ecards.computeIfAbsent(user, u -> data.getAsJsonObject("ecard").deepCopy());
    }

    public synchronized Boolean pushPrefOf(String user, String appId) {
        return pushPrefs.getOrDefault(user, new HashMap<>()).get(appId);
    }

    public synchronized void setHasUnreadMessages(boolean hasUnread) {
        hasUnreadMessages = hasUnread;
    }

    private synchronized boolean hasUnreadMessages() {
        return hasUnreadMessages;
    }

    // ---- routes ----

    /** Whose request it is: the contact id of the token's account (an empty key without a session). */
    private String userOf(Request request) {
        Accounts.User user = accounts.userOf(request.bearer());
        return user == null ? "" : user.contactId;
    }

    private synchronized Response messages(Request request) {
        if (!sectionsUp) {
            return down();
        }
        JsonObject body = hosted(messageModule());
        JsonObject vat = new JsonObject();
        vat.addProperty("vat_agreement_need_confirm",
                data.get("vat_agreement_need_confirm").getAsBoolean() && !vatAnswers.containsKey(userOf(request)));
        body.add("vat_agreement", vat);
        return Response.ok(body);
    }

    private synchronized Response certificates(Request request) {
        Set<String> read = readCertificates.getOrDefault(userOf(request), new HashSet<>());
        JsonArray list = new JsonArray();
        for (JsonElement certificate : hosted(data.getAsJsonArray("certificates"))) {
            if (!read.contains(certificate.getAsJsonObject().get("id").getAsString())) {
                list.add(certificate);
            }
        }
        JsonObject inner = new JsonObject();
        inner.add("list", list);
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.add("data", inner);
        return Response.ok(body);
    }

    private synchronized Response readCertificate(Request request) {
        if (!"READ".equals(string(request.json(), "read_status"))) {
            return Response.error(400, "bad_status", "read_status must be READ");
        }
        readCertificates.computeIfAbsent(userOf(request), u -> new HashSet<>()).add(request.pathParams.get("id"));
        return ok();
    }

    private synchronized Response checkPrivacy(Request request) {
        JsonObject log = request.json();
        JsonObject agreement = hosted(data.getAsJsonObject("agreement"));
        JsonObject body = new JsonObject();
        body.addProperty("has_agreed", String.valueOf(hasAgreed(userOf(request), string(log, "version"))));
        body.addProperty("agreement_url", string(agreement, "url"));
        body.addProperty("agreement_title", "隐私协议");
        return Response.ok(body);
    }

    private synchronized Response recordPrivacy(Request request) {
        JsonObject log = request.json();
        if (string(log, "version").isEmpty()) {
            return Response.error(400, "no_version", "version is required");
        }
        agreedVersions.computeIfAbsent(userOf(request), u -> new HashSet<>()).add(string(log, "version"));
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", "0");
        body.addProperty("message", "recorded");
        return Response.ok(body);
    }

    private synchronized Response confirmVat(Request request) {
        String value = string(request.json(), "confirm_value");
        if (value.isEmpty()) {
            return Response.error(400, "no_value", "confirm_value is required");
        }
        vatAnswers.put(userOf(request), value);
        return ok();
    }

    private synchronized Response ecard(Request request) {
        JsonObject ecard = ecardOf(request);
        if (ecard == null) {
            return Response.error(401, "unauthorized", "login required");
        }
        JsonObject body = new JsonObject();
        body.add("EcardBaseInfo", ecard);
        return Response.ok(body);
    }

    /** The card of the request's user, at first the template with the names and phone of the profile; null without a session. */
    private JsonObject ecardOf(Request request) {
        Accounts.User user = accounts.userOf(request.bearer());
        if (user == null) {
            return null;
        }
        JsonObject ecard = ecardOf(user.contactId);
        if (!ecard.has("LastName")) {
            ecard.addProperty("LastName", string(user.profile, "last_name"));
            ecard.addProperty("FirstName", string(user.profile, "first_name"));
            ecard.addProperty("PhoneNumber", string(user.profile, "cell_phone"));
        }
        return ecard;
    }

    private synchronized Response saveEcard(Request request) {
        JsonObject saved = request.json();
        JsonObject ecard = ecardOf(request);
        if (ecard == null) {
            return Response.error(401, "unauthorized", "login required");
        }
        for (Map.Entry<String, JsonElement> field : saved.entrySet()) {
            // The card keeps its template id as a string; the save request sends it as a number.
            ecard.add(field.getKey(), "BackGroundTemplateId".equals(field.getKey())
                    ? new com.google.gson.JsonPrimitive(field.getValue().getAsString()) : field.getValue());
        }
        return Response.ok(new JsonObject());
    }

    private synchronized Response backgroundTemplates(Request request) {
        JsonArray templates = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("background_templates")) {
            JsonObject template = element.getAsJsonObject().deepCopy();
            template.addProperty("BackGroundTemplateUrl",
                    server.baseUrl() + "/dash/img/head-bg-" + template.get("BackGroundTemplateId").getAsInt() + ".png");
            templates.add(template);
        }
        JsonObject body = new JsonObject();
        body.add("BackGroundTemplates", templates);
        return Response.ok(body);
    }

    private synchronized Response pushPrefs(Request request) {
        Boolean push = pushPrefOf(userOf(request), request.query.get("app_id"));
        JsonObject body = new JsonObject();
        body.addProperty("push", push == null || push);
        return Response.ok(body);
    }

    private synchronized Response savePushPrefs(Request request) {
        JsonObject prefs = request.json();
        if (string(prefs, "app_id").isEmpty() || !prefs.has("push")) {
            return Response.error(400, "bad_prefs", "app_id and push are required");
        }
        pushPrefs.computeIfAbsent(userOf(request), u -> new HashMap<>())
                .put(string(prefs, "app_id"), prefs.get("push").getAsBoolean());
        return ok();
    }

    /**
     * A share of a whole material (category_id) or of one product (sku): its posters, the
     * mini-program parameters for their codes, the texts to send with it and the pass phrase
     * parameters. The share is recorded and counted.
     */
    private synchronized Response shareMaterial(Request request) {
        JsonObject share = request.json();
        boolean byProduct = "product".equals(string(share, "type"));
        String key = byProduct ? string(share, "sku") : string(share, "category_id");
        JsonObject item = null;
        for (JsonObject candidate : materialItems(data.getAsJsonObject("materials"))) {
            if (candidate.has(byProduct ? "sku" : "id") && key.equals(candidate.get(byProduct ? "sku" : "id").getAsString())) {
                item = candidate;
            }
        }
        JsonObject body = new JsonObject();
        if (item == null) {
            body.addProperty("ret_code", 1);
            body.addProperty("ret_message", "no such material: " + key);
            return Response.ok(body);
        }
        item = hosted(item);
        share.addProperty("user", userOf(request));
        shares.add(share);
        shareCounts.merge(key, 1, Integer::sum);

        String target = byProduct ? "product" : "material";
        JsonArray posters = item.getAsJsonArray("posters");
        JsonArray qrPosters = new JsonArray();
        for (JsonElement poster : posters) {
            JsonObject qrPoster = new JsonObject();
            qrPoster.add("image_url", poster);
            qrPoster.addProperty("share_parameters", "target=" + target + "&id=" + key);
            qrPosters.add(qrPoster);
        }
        JsonObject passphrase = new JsonObject();
        passphrase.addProperty("platform", "intouch");
        passphrase.addProperty("source", string(share, "source"));
        passphrase.addProperty("page_path", "pages/material/index");
        passphrase.addProperty("target", target);
        passphrase.addProperty("template_param", key);
        passphrase.addProperty("recommend_item_name", string(item, "name"));
        passphrase.add("optional_parameters", new JsonArray());

        body.addProperty("ret_code", 0);
        body.addProperty("platform", "intouch");
        body.addProperty("source", string(share, "source"));
        body.addProperty("share_mini_program_name", "gh_materials");
        body.addProperty("wechat_share_title", string(item, "name"));
        body.addProperty("wechat_share_img_url", posters.get(0).getAsString());
        body.addProperty("wechat_page_path", "pages/material/index?id=" + key);
        body.addProperty("share_path", "pages/material/index?id=" + key);
        body.addProperty("qr_code_url", server.baseUrl() + "/dash/qr/" + target + "-" + key);
        body.addProperty("wechat_short_link", server.baseUrl() + "/s/" + key);
        body.addProperty("target_info", key);
        body.addProperty("short_code_params", passphrase.toString());
        body.add("wechat_share_posters", byProduct ? new JsonArray() : posters);
        body.add("product_wechat_share_posters", byProduct ? posters : new JsonArray());
        body.addProperty("product_wechat_share_poster_extension", "");
        body.add("forbidden_share_platform", new JsonArray());
        body.add("wechat_share_qr_posters", qrPosters);
        body.add("wechat_share_desc_list", item.getAsJsonArray("texts"));
        return Response.ok(body);
    }

    /** A new pass phrase for the page of the request; the same parameters keep their phrase. */
    private synchronized Response passphrase(Request request) {
        JsonObject params = request.json();
        params.addProperty("user", userOf(request));
        String code = null;
        for (Map.Entry<String, JsonObject> issued : passphrases.entrySet()) {
            if (issued.getValue().equals(params)) {
                code = issued.getKey();
            }
        }
        if (code == null) {
            do {
                StringBuilder phrase = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    phrase.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
                }
                code = "￥" + phrase + "￥";
            } while (passphrases.containsKey(code));
            passphrases.put(code, params);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", 0);
        body.addProperty("short_code", code);
        return Response.ok(body);
    }

    /** The page parameters a pass phrase stands for, or null. */
    public synchronized JsonObject passphraseParams(String code) {
        return passphrases.get(code);
    }

    /** Mini-program codes for posters: one image per requested scene, under the caller's code_id. */
    private synchronized Response miniProgramCodes(Request request) {
        JsonObject body = new JsonObject();
        if (!codesUp) {
            body.addProperty("ret_code", "40001");
            return Response.ok(body);
        }
        JsonArray codes = new JsonArray();
        for (JsonElement element : request.json().getAsJsonArray("store_wxa_codes")) {
            JsonObject scene = element.getAsJsonObject();
            codeRequests.add(scene);
            StringBuilder text = new StringBuilder(string(scene, "target"));
            for (JsonElement parameter : scene.getAsJsonArray("optional_parameters")) {
                text.append('-').append(parameter.getAsString().replace('=', '-'));
            }
            JsonObject code = new JsonObject();
            code.addProperty("code_id", string(scene, "code_id"));
            code.addProperty("url", server.baseUrl() + "/dash/qr/" + text + "-" + string(scene, "contact_id"));
            codes.add(code);
        }
        body.addProperty("ret_code", "0");
        body.add("get_store_wxa_codes", codes);
        return Response.ok(body);
    }

    /** The code of the user's shop, for the e-card. */
    private synchronized Response shopCode(Request request) {
        JsonObject shop = request.json();
        codeRequests.add(shop);
        JsonObject body = new JsonObject();
        body.addProperty("url", server.baseUrl() + "/dash/qr/shop-" + string(shop, "contact_id"));
        return Response.ok(body);
    }

    /** A plain picture in a colour of its own, sized by what it is for. */
    private static Response image(String name) throws IOException {
        int width = 200;
        int height = 200;
        if (name.startsWith("banner")) {
            width = 750;
            height = 260;
        } else if (name.startsWith("poster")) {
            width = 640;
            height = 1136;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(0x808080 | (name.hashCode() & 0x7f7f7f));
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        return png(image);
    }

    /** The QR code of the text. */
    private static Response qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        return png(image);
    }

    private static Response png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Response(200, "image/png", out.toByteArray());
    }

    // ---- helpers ----

    /** The materials and products under every category of the materials, in order. */
    private static List<JsonObject> materialItems(JsonObject materials) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement category : materials.getAsJsonArray("sub_categories")) {
            for (JsonElement material : category.getAsJsonObject().getAsJsonArray("sub_categories")) {
                items.add(material.getAsJsonObject());
                if (material.getAsJsonObject().has("products")) {
                    for (JsonElement product : material.getAsJsonObject().getAsJsonArray("products")) {
                        items.add(product.getAsJsonObject());
                    }
                }
            }
        }
        return items;
    }

    private void record(List<JsonObject> list, Request request) {
        JsonObject entry = request.json();
        entry.addProperty("user", userOf(request));
        synchronized (this) {
            list.add(entry);
        }
    }

    /** A copy of the data with "{host}" replaced by this server's address. */
    @SuppressWarnings("unchecked")
    private <T extends JsonElement> T hosted(T element) {
        return (T) JsonParser.parseString(element.toString().replace("{host}", server.baseUrl()));
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Response down() {
        return Response.error(503, "unavailable", "the home page data is unavailable");
    }

    private static Response ok() {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("message", "ok");
        return Response.ok(body);
    }
}
