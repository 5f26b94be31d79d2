/*
 * Stand-in for the backend's storage and publishing endpoints (part of the app's backend, which is
 * not here): storage authorisation hands out upload addresses on this server, the upload target
 * keeps what it receives, topic_challenge stores a post whose media were uploaded here, and
 * events_plannings_s3_api authorises a signed audio upload.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;

public final class PublishEndpoints {

    /** An upload address handed out, and what was put there. */
    public static final class Upload {
        public final String key;
        public final String contentType;
        final String authorization;
        final String sha256;
        public byte[] content;

        Upload(String key, String contentType, String authorization, String sha256) {
            this.key = key;
            this.contentType = contentType;
            this.authorization = authorization;
            this.sha256 = sha256;
        }
    }

    private final StandInServer server;
    private final Accounts accounts;
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** Posts by the contact id of the account that published them. */
    private final Map<String, List<JsonObject>> posts = new LinkedHashMap<>();
    /** True: storage authorisations wait until it is false again, as on a slow network. */
    public volatile boolean storageHeld;
    /** False: storage authorisations are refused, as when the storage service fails. */
    public volatile boolean storageUp = true;

    public PublishEndpoints(StandInServer server, Accounts accounts) {
        this.server = server;
        this.accounts = accounts;
        server.route("POST", "/api/aws_storageauth_eks", this::authorizeStorage);
        server.route("POST", "/api/events_plannings_s3_api", this::authorizeAudio);
        server.route("PUT", "/upload/{key}", this::receive);
        server.route("GET", "/files/{key}", this::serve);
        server.route("POST", "/api/topic_challenge", this::publish);
    }

    /** One presigned address per object asked for, in the same order. */
    private StandInServer.Response authorizeStorage(StandInServer.Request request) {
        while (storageHeld) {
            LockSupport.parkNanos(10_000_000);
        }
        if (!storageUp) {
            return StandInServer.Response.error(503, "storage_unavailable", "storage is unavailable");
        }
        JsonElement objects = request.json().get("objects");
        if (objects == null || !objects.isJsonArray() || objects.getAsJsonArray().size() == 0) {
            return StandInServer.Response.error(400, "invalid_objects", "objects are required");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : objects.getAsJsonArray()) {
            JsonObject object = element.getAsJsonObject();
            String key = key(string(object, "object_key"));
            issue(new Upload(key, string(object, "content_type"), null, string(object, "content_sha256")));
            JsonObject target = new JsonObject();
            target.addProperty("presign_url", server.baseUrl() + "/upload/" + key);
            target.addProperty("cdn_url", server.baseUrl() + "/files/" + key);
            data.add(target);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return StandInServer.Response.ok(body);
    }

    /** A signed upload address for one audio file; the upload must carry the signature and hash. */
    private StandInServer.Response authorizeAudio(StandInServer.Request request) {
        JsonObject item = request.json();
        String hash = string(item, "content_hash");
        if (hash == null || string(item, "file_name") == null) {
            return StandInServer.Response.error(400, "invalid_item", "content_hash and file_name are required");
        }
        String key = key(string(item, "file_name"));
        Upload upload = issue(new Upload(key, string(item, "content_type"), "StandIn " + UUID.randomUUID(), hash));
        JsonObject body = new JsonObject();
        body.addProperty("url", server.baseUrl() + "/upload/" + key);
        body.addProperty("authorization", upload.authorization);
        body.addProperty("x_amz_date", java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")
                .format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)));
        body.addProperty("external_url", server.baseUrl() + "/files/" + key);
        return StandInServer.Response.ok(body);
    }

    /** A new file key keeping the name's extension. */
    private static String key(String name) {
        String extension = name == null || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        return UUID.randomUUID() + extension.replaceAll("[^A-Za-z0-9.]", "");
    }

    private synchronized Upload issue(Upload upload) {
        uploads.put(upload.key, upload);
        return upload;
    }

    private StandInServer.Response receive(StandInServer.Request request) throws Exception {
        Upload upload;
        synchronized (this) {
            upload = uploads.get(request.pathParams.get("key"));
        }
        if (upload == null) {
            return StandInServer.Response.error(403, "not_authorized", "no upload was authorised here");
        }
        if (upload.authorization != null && !upload.authorization.equals(request.header("Authorization"))) {
            return StandInServer.Response.error(403, "bad_signature", "the upload is not signed");
        }
        if (upload.authorization != null && upload.sha256 != null && !upload.sha256.equalsIgnoreCase(sha256(request.body))) {
            return StandInServer.Response.error(400, "bad_digest", "the content does not match its hash");
        }
        synchronized (this) {
            upload.content = request.body;
        }
        return new StandInServer.Response(200, "text/plain", new byte[0]);
    }

    private StandInServer.Response serve(StandInServer.Request request) {
        Upload upload = upload(request.pathParams.get("key"));
        if (upload == null || upload.content == null) {
            return StandInServer.Response.error(404, "not_found", "no such file");
        }
        return new StandInServer.Response(200, upload.contentType == null ? "application/octet-stream" : upload.contentType, upload.content);
    }

    /**
     * Stores a post of the caller. It needs text, images or a video, and every image, video and
     * cover it names must have been uploaded here.
     */
    private StandInServer.Response publish(StandInServer.Request request) {
        Accounts.User user = accounts.userOf(request.bearer());
        if (user == null) {
            return StandInServer.Response.error(401, "unauthorized", "login required");
        }
        JsonObject post = request.json();
        List<String> media = new ArrayList<>();
        JsonElement images = post.get("images");
        if (images != null && images.isJsonArray()) {
            for (JsonElement image : images.getAsJsonArray()) {
                media.add(string(image.getAsJsonObject(), "url"));
            }
        }
        JsonElement video = post.get("video");
        if (video != null && video.isJsonObject() && string(video.getAsJsonObject(), "url") != null) {
            media.add(string(video.getAsJsonObject(), "url"));
            if (string(video.getAsJsonObject(), "cover_url") != null) {
                media.add(string(video.getAsJsonObject(), "cover_url"));
            }
        }
        String comment = string(post, "comment");
        if (media.isEmpty() && (comment == null || comment.trim().isEmpty())) {
            return StandInServer.Response.error(400, "empty_post", "a post needs text, images or a video");
        }
        for (String url : media) {
            Upload upload = url == null ? null : upload(url.substring(url.lastIndexOf('/') + 1));
            if (upload == null || upload.content == null || !url.startsWith(server.baseUrl() + "/files/")) {
                return StandInServer.Response.error(400, "invalid_media", "not uploaded: " + url);
            }
        }
        int id;
        synchronized (this) {
            posts.computeIfAbsent(user.contactId, t -> new ArrayList<>()).add(post);
            id = 0;
            for (List<JsonObject> list : posts.values()) {
                id += list.size();
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        return StandInServer.Response.ok(body);
    }

    private synchronized Upload upload(String key) {
        return uploads.get(key);
    }

    /** The posts the user published, oldest first. */
    public synchronized List<JsonObject> posts(Accounts.User user) {
        return new ArrayList<>(posts.getOrDefault(user.contactId, new ArrayList<>()));
    }

    /** All posts, oldest first. */
    public synchronized List<JsonObject> allPosts() {
        List<JsonObject> all = new ArrayList<>();
        for (List<JsonObject> list : posts.values()) {
            all.addAll(list);
        }
        return all;
    }

    /** What was uploaded at a file address of this server, or null. */
    public synchronized byte[] file(String url) {
        Upload upload = uploads.get(url.substring(url.lastIndexOf('/') + 1));
        return upload == null ? null : upload.content;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
