/*
 * Stand-in for the backend's live events area: the paged list of live events, one event by id and
 * its page views. The events come from stubs/server/live_events.json; the views counted are kept in
 * memory. The live pages' tracking events go to jwt_track (DeviceEndpoints keeps them).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LiveEndpoints {
    private final Map<String, JsonObject> events = new LinkedHashMap<>();

    LiveEndpoints(StandInServer server) throws IOException {
        String text = new String(Files.readAllBytes(new File("stubs/server/live_events.json").toPath()), StandardCharsets.UTF_8);
        for (JsonElement event : JsonParser.parseString(text).getAsJsonArray()) {
            events.put(event.getAsJsonObject().get("id").getAsString(), event.getAsJsonObject());
        }
        server.route("GET", "/api/live_events_api", this::list);
        server.route("GET", "/api/live_events_api/{id}", this::detail);
        server.route("POST", "/api/live_events_api/{id}/pageviews", this::pageviews);
    }

    /** The views counted for an event (its starting count from the data file included). */
    public synchronized int viewCount(int id) {
        JsonObject event = events.get(String.valueOf(id));
        return event == null ? -1 : event.get("view_count").getAsInt();
    }

    private synchronized StandInServer.Response list(StandInServer.Request request) {
        if (request.bearer() == null) {
            return StandInServer.Response.error(401, "unauthorized", "no access token");
        }
        int pageNum = intParam(request, "page_num", 1);
        int pageSize = intParam(request, "page_size", 10);
        List<JsonObject> all = new ArrayList<>(events.values());
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * pageSize); i < all.size() && i < pageNum * pageSize; i++) {
            page.add(all.get(i).deepCopy());
        }
        JsonObject results = new JsonObject();
        results.addProperty("page_num", pageNum);
        results.addProperty("page_size", pageSize);
        results.addProperty("total", all.size());
        results.add("list", page);
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.add("results", results);
        return StandInServer.Response.ok(body);
    }

    private synchronized StandInServer.Response detail(StandInServer.Request request) {
        if (request.bearer() == null) {
            return StandInServer.Response.error(401, "unauthorized", "no access token");
        }
        JsonObject event = events.get(request.pathParams.get("id"));
        if (event == null) {
            return StandInServer.Response.error(404, "not_found", "no live event " + request.pathParams.get("id"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.add("result", event.deepCopy());
        return StandInServer.Response.ok(body);
    }

    private synchronized StandInServer.Response pageviews(StandInServer.Request request) {
        if (request.bearer() == null) {
            return StandInServer.Response.error(401, "unauthorized", "no access token");
        }
        JsonObject event = events.get(request.pathParams.get("id"));
        if (event == null) {
            return StandInServer.Response.error(404, "not_found", "no live event " + request.pathParams.get("id"));
        }
        event.addProperty("view_count", event.get("view_count").getAsInt() + 1);
        JsonObject body = new JsonObject();
        body.add("view_count", event.get("view_count"));
        return StandInServer.Response.ok(body);
    }

    private static int intParam(StandInServer.Request request, String name, int fallback) {
        try {
            return Integer.parseInt(request.query.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
