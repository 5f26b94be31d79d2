/*
 * Stand-in for the backend's web side (part of the app's backend, which is not here): the pages
 * the web container opens, the offline bundles the container keeps on the device (a build number
 * and a zip of the bundle's files, both made from the files under stubs/server/web/bundles or a
 * folder that a test publishes as a new build), the files pages download, and the user's language
 * setting.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class WebEndpoints {

    private final File root;
    /** Bundles given a new build since the start (see publish), by name. */
    private final Map<String, File> published = new ConcurrentHashMap<>();
    /** The language each signed-in user chose, by the token that set it. */
    private final Map<String, String> languages = new LinkedHashMap<>();

    public WebEndpoints(StandInServer server) {
        this(server, new File("stubs/server/web"));
    }

    public WebEndpoints(StandInServer server, File root) {
        this.root = root;
        server.route("GET", "/pages/{name}", request -> page(server, request.pathParams.get("name")));
        server.route("GET", "/downloads/{name}", request -> file(new File(root, "downloads"), request.pathParams.get("name")));
        server.route("GET", "/bundles/{bundle}/{name}", request -> bundle(request.pathParams.get("bundle"), request.pathParams.get("name")));
        server.route("PUT", "/api/api_user_language/{lang}", this::language);
        // The terms pages that the endpoint files name ("{host}/api/<name>"), from pages/<name>.html.
        for (String terms : new String[] {"privacy_policy", "shop_policy", "vat_policy",
                "user_service_policy", "user_privacy_policy", "register_customer_policy"}) {
            server.route("GET", "/api/" + terms, request -> page(server, terms + ".html"));
        }
    }

    /** The pages the web container opens: {base}/pages/store.html and so on. */
    public static String pageUrl(StandInServer server, String name) {
        return server.baseUrl() + "/pages/" + name;
    }

    /** A page, with "{host}" in its links set to this server (the app's links need full addresses). */
    private StandInServer.Response page(StandInServer server, String name) throws IOException {
        StandInServer.Response file = file(new File(root, "pages"), name);
        if (file.status != 200) {
            return file;
        }
        String text = new String(file.body, "UTF-8").replace("{host}", server.baseUrl());
        return new StandInServer.Response(200, file.contentType, text.getBytes("UTF-8"));
    }

    /** From now on the bundle is served from the folder's files: a new build, as its owners publish one. */
    public void publish(String bundle, File dir) {
        published.put(bundle, dir);
    }

    /** A bundle's files online, its build number (buildnumber.txt) and the zip of that build. */
    private StandInServer.Response bundle(String bundle, String name) throws Exception {
        File dir = published.containsKey(bundle) ? published.get(bundle) : child(new File(root, "bundles"), bundle);
        if (dir == null || !dir.isDirectory()) {
            return StandInServer.Response.error(404, "not_found", "no bundle " + bundle);
        }
        String build = buildNumber(dir);
        if ("buildnumber.txt".equals(name)) {
            return new StandInServer.Response(200, "text/plain; charset=utf-8", build.getBytes("UTF-8"));
        }
        if (name.endsWith(".zip")) {
            if (!name.equals(build + ".zip")) {
                return StandInServer.Response.error(404, "not_found", "no build " + name);
            }
            return new StandInServer.Response(200, "application/zip", zip(dir));
        }
        return file(dir, name);
    }

    /** The build number (digits) changes whenever a file of the bundle changes. */
    private static String buildNumber(File dir) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (File file : files(dir)) {
            digest.update(file.getName().getBytes("UTF-8"));
            digest.update(Files.readAllBytes(file.toPath()));
        }
        byte[] hash = digest.digest();
        long number = 0;
        for (int i = 0; i < 4; i++) {
            number = (number << 8) | (hash[i] & 0xff);
        }
        return Long.toString(number);
    }

    private static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (File file : files(dir)) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static File[] files(File dir) {
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    private static StandInServer.Response file(File dir, String name) throws IOException {
        File file = child(dir, name);
        if (file == null || !file.isFile()) {
            return StandInServer.Response.error(404, "not_found", "no file " + name);
        }
        return new StandInServer.Response(200, contentType(name), Files.readAllBytes(file.toPath()));
    }

    /** The named file directly inside dir, or null for a name that leaves it. */
    private static File child(File dir, String name) {
        File file = new File(dir, name);
        return file.getParentFile().equals(dir) && !name.startsWith(".") ? file : null;
    }

    private static String contentType(String name) {
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        } else if (name.endsWith(".css")) {
            return "text/css; charset=utf-8";
        } else if (name.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        } else if (name.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    /** The user's language, named in the address and sent with the user's token. */
    private StandInServer.Response language(StandInServer.Request request) {
        String token = request.bearer();
        String language = request.pathParams.get("lang");
        if (token == null || token.isEmpty()) {
            return StandInServer.Response.error(401, "unauthorized", "login required");
        }
        if (language == null || language.isEmpty()) {
            return StandInServer.Response.error(400, "invalid_language", "a language is required");
        }
        synchronized (this) {
            languages.put(token, language);
        }
        return StandInServer.Response.ok("{\"code\":200,\"data\":true}");
    }

    /** The language last set with this token, or null. */
    public synchronized String language(String token) {
        return languages.get(token);
    }
}
