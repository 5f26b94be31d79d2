/*
 * Stand-in for the backend's push registry (mkms_devices_api, the URL the push module binds to):
 * keeps the vendor push token of each device, with the user (bearer token) it was bound for.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PushEndpoints {
    /** The bindings by device id: what the app sent, with the bearer token under "user". */
    public final Map<String, JsonObject> byDevice = new LinkedHashMap<>();
    /** The bindings by the bearer token of the user who bound them. */
    public final Map<String, JsonObject> byUser = new LinkedHashMap<>();

    PushEndpoints(StandInServer server) {
        server.route("POST", "/api/mkms_devices_api", request -> {
            String user = request.bearer();
            if (user == null || user.isEmpty()) {
                return StandInServer.Response.error(401, "unauthorized", "no access token");
            }
            JsonObject body = request.json();
            for (String field : new String[] {"device_id", "push_type", "push_token"}) {
                if (!body.has(field) || body.get(field).getAsString().isEmpty()) {
                    return StandInServer.Response.error(400, "invalid_request", field + " missing");
                }
            }
            body.addProperty("user", user);
            synchronized (this) {
                byDevice.put(body.get("device_id").getAsString(), body);
                byUser.put(user, body);
            }
            return StandInServer.Response.ok(body);
        });
    }

    /** The push token bound for this user, or null. */
    public synchronized String tokenOf(String bearer) {
        JsonObject binding = byUser.get(bearer);
        return binding == null ? null : binding.get("push_token").getAsString();
    }
}
