/*
 * Stand-in for the backend's device and release services: registers devices (register_device,
 * update_device), answers the update check (app_upgrade) against the release it holds, and keeps
 * the behaviour logs the app sends (jwt_track, signed with the app's JWT; behavior_log tokens).
 */
package standin;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DeviceEndpoints {
    /** The devices registered, by id: what the app sent last. */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** The behaviour logs received. */
    public final List<JsonObject> traces = new ArrayList<>();

    /** While false, device registration answers 503, as a backend that is down. */
    public volatile boolean registrationUp = true;

    private String latestVersion = "5.4.0";
    private String minimumVersion = "0";
    private String updateUrl = "";
    private String updateMessage = "";
    private final Algorithm jwt;

    DeviceEndpoints(StandInServer server) throws Exception {
        jwt = Algorithm.RSA256(publicKey(), null);
        server.route("POST", "/api/register_device/{appName}", request -> {
            if (!registrationUp) {
                return StandInServer.Response.error(503, "unavailable", "device registration is down");
            }
            String id = UUID.randomUUID().toString();
            synchronized (this) {
                devices.put(id, request.json());
            }
            return StandInServer.Response.ok(device(id));
        });
        server.route("PUT", "/api/update_device/{appName}/{deviceId}", request -> {
            String id = request.pathParams.get("deviceId");
            synchronized (this) {
                if (!devices.containsKey(id)) {
                    return StandInServer.Response.error(404, "device_not_found", id);
                }
                devices.put(id, request.json());
            }
            return StandInServer.Response.ok(device(id));
        });
        server.route("GET", "/api/app_upgrade", request -> {
            JsonObject body = new JsonObject();
            body.addProperty("code", 200);
            String version = request.query.getOrDefault("app_version", "0");
            synchronized (this) {
                if (compare(version, latestVersion) < 0) {
                    JsonObject data = new JsonObject();
                    data.addProperty("client_status", compare(version, minimumVersion) < 0 ? "FORBIDDEN" : "OUTDATED");
                    data.addProperty("update_url", updateUrl);
                    data.addProperty("update_message", updateMessage);
                    body.add("data", data);
                }
            }
            return StandInServer.Response.ok(body);
        });
        server.route("POST", "/api/behavior_log/v1/analytics/tokens", request -> {
            JsonObject body = new JsonObject();
            body.addProperty("token", UUID.randomUUID().toString());
            body.addProperty("expire_at", System.currentTimeMillis() / 1000 + 3600);
            return StandInServer.Response.ok(body);
        });
        server.route("POST", "/api/jwt_track/", request -> {
            String token = request.bearer();
            try {
                JWT.require(jwt).build().verify(token);
            } catch (Exception e) {
                return StandInServer.Response.error(401, "invalid_token", String.valueOf(e.getMessage()));
            }
            synchronized (this) {
                traces.add(request.json());
            }
            return StandInServer.Response.ok(new JsonObject());
        });
    }

    /** The release the update check compares the app's version with. */
    public synchronized void release(String latest, String minimum, String url, String message) {
        latestVersion = latest;
        minimumVersion = minimum;
        updateUrl = url;
        updateMessage = message;
    }

    private static JsonObject device(String id) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    /** Compares dotted versions number by number ("5.10.0" is above "5.9.1"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The public half of the key the app signs its behaviour logs with. */
    private static RSAPublicKey publicKey() throws Exception {
        String pem = new String(Files.readAllBytes(new File("stubs/server/standin/jwt-rsa256-public.pem").toPath()));
        byte[] der = Base64.getDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", ""));
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }
}
