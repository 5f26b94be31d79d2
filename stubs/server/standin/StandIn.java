/*
 * Stand-in for the app's backend (see StandInServer): starts the server with the routes of every
 * area of the backend, and writes the endpoint files that point the app at it.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class StandIn {
    /** The endpoint files the app reads (config.MKCConfigurationManager), one per endpoint class. */
    public static final String[] ENDPOINT_FILES = {
            "MKCBaseEndpoint.json", "MKCIntouchEndpoint.json", "MKCRCAppEndpoint.json", "MKCECollegeEndpoint.json"};

    public final StandInServer server;
    public DeviceEndpoints devices;
    public ChatEndpoints chat;
    public PublishEndpoints publish;
    /** The sign-in service's users and sessions; userOf(token) tells whose a request is. */
    public final Accounts accounts;
    public LiveEndpoints live;
    public PushEndpoints push;
    public WidgetEndpoints widgets;
    public WebEndpoints web;
    public DashboardEndpoints dashboard;

    private StandIn(StandInServer server) throws IOException {
        this.server = server;
        this.accounts = Accounts.load();
    }

    /** Starts the backend on the port (0: a free one) with every area's routes. */
    public static StandIn start(int port) throws IOException {
        StandInServer server = StandInServer.start(port);
        StandIn standIn = new StandIn(server);
        try {
            standIn.devices = new DeviceEndpoints(server);
            standIn.live = new LiveEndpoints(server);
            standIn.push = new PushEndpoints(server);
            standIn.widgets = new WidgetEndpoints(server);
        } catch (Exception e) {
            server.stop();
            throw new IOException(e);
        }
        new LoginEndpoints(server, standIn.accounts);
        standIn.chat = new ChatEndpoints(server);
        standIn.publish = new PublishEndpoints(server);
        standIn.web = new WebEndpoints(server);
        standIn.dashboard = new DashboardEndpoints(server, standIn.accounts);
        // The endpoint files themselves, which the app refreshes from "{host}/config/<name>".
        server.route("GET", "/config/{name}", request ->
                StandInServer.Response.ok(standIn.endpointFile(request.pathParams.get("name"))));
        return standIn;
    }

    /**
     * Writes "<env>_<name>" into the app's external files folder for every endpoint file, the
     * bundled asset with its "{host}" pointing at this server; the app reads these first.
     */
    public void pointAppAt(File externalFilesDir, String environmentCode) throws IOException {
        externalFilesDir.mkdirs();
        for (String name : ENDPOINT_FILES) {
            Files.write(new File(externalFilesDir, environmentCode + "_" + name).toPath(),
                    endpointFile(name).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The bundled endpoint file with its host set to this server. */
    String endpointFile(String name) throws IOException {
        try (InputStream in = StandIn.class.getClassLoader().getResourceAsStream("assets/" + name)) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(new File("src/main/assets", name).toPath()), StandardCharsets.UTF_8);
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            JsonObject host = new JsonObject();
            host.addProperty("default", server.baseUrl());
            JsonObject pattern = new JsonObject();
            pattern.add("{host}", host);
            json.add("env_pattern", pattern);
            return json.toString();
        }
    }

    public void stop() {
        server.stop();
    }
}
