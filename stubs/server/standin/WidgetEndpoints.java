/*
 * Stand-in for the backend's home-screen widget services: today's to-dos of the signed-in user
 * (widget_todo) and the quick tools with their pending counts and the next marketing festival
 * (widget_dashboard), worked out from the data file widgets.json and today's date. Each user
 * (bearer token) gets their own copy of the to-do items.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WidgetEndpoints {
    /** Each user's to-do items by bearer token: title, pending, total, coverImageUrl. */
    public final Map<String, List<JsonObject>> todos = new LinkedHashMap<>();
    private final JsonObject data;

    WidgetEndpoints(StandInServer server) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/standin/widgets.json")), "UTF-8")).getAsJsonObject();
        server.route("GET", "/api/widget_todo", request -> {
            String user = request.bearer();
            if (user == null) {
                return StandInServer.Response.error(401, "unauthorized", "no access token");
            }
            LocalDate today = LocalDate.now();
            int pending = 0;
            int total = 0;
            JsonArray list = new JsonArray();
            for (JsonObject item : todosOf(user)) {
                int open = item.get("pending").getAsInt();
                pending += open;
                total += item.get("total").getAsInt();
                if (open > 0) {
                    JsonObject row = new JsonObject();
                    row.add("title", item.get("title"));
                    row.addProperty("todoCount", open);
                    row.add("coverImageUrl", item.get("coverImageUrl"));
                    list.add(row);
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("monthDay", today.format(DateTimeFormatter.ofPattern("MM.dd")));
            body.addProperty("weekDay", today.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINESE));
            body.addProperty("followDate", today.toString());
            body.addProperty("todayTodo", (total - pending) + "/" + total);
            body.add("todayTodoList", list);
            body.addProperty("todayTodoStatus", total == 0 ? 0 : pending > 0 ? 1 : 2);
            return StandInServer.Response.ok(body);
        });
        server.route("GET", "/api/widget_dashboard", request -> {
            String user = request.bearer();
            if (user == null) {
                return StandInServer.Response.error(401, "unauthorized", "no access token");
            }
            int pending = 0;
            for (JsonObject item : todosOf(user)) {
                pending += item.get("pending").getAsInt();
            }
            JsonArray dashboards = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("tools")) {
                JsonObject tool = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("appId", tool.get("appId"));
                row.addProperty("unTodoCount", tool.has("unTodoCount") ? tool.get("unTodoCount").getAsInt() : pending);
                dashboards.add(row);
            }
            LocalDate today = LocalDate.now();
            JsonObject next = null;
            LocalDate nextDate = null;
            for (JsonElement element : data.getAsJsonArray("festivals")) {
                JsonObject festival = element.getAsJsonObject();
                LocalDate date = MonthDay.parse("--" + festival.get("date").getAsString()).atYear(today.getYear());
                if (date.isBefore(today)) {
                    date = date.plusYears(1);
                }
                if (nextDate == null || date.isBefore(nextDate)) {
                    next = festival;
                    nextDate = date;
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("todayMarketingFestival", today.equals(nextDate));
            if (next != null) {
                JsonObject festival = new JsonObject();
                festival.add("marketingFestivalId", next.get("id"));
                festival.add("marketingName", next.get("name"));
                festival.addProperty("marketingDate", nextDate.toString());
                body.add("marketingFestival", festival);
            }
            body.add("dashboards", dashboards);
            return StandInServer.Response.ok(body);
        });
    }

    /** The user's to-do items, copied from the data file on first use. */
    public synchronized List<JsonObject> todosOf(String bearer) {
        return todos.computeIfAbsent(bearer, key -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("todos")) {
                items.add(element.getAsJsonObject().deepCopy());
            }
            return items;
        });
    }
}
