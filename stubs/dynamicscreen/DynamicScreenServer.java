// Stand-in for the dynamic-screen service (its server cannot be had): a small HTTP server on loopback
// that serves one patch built from the directory it is given (patch_manifest.json and the plain-text
// layouts beside it). GET /v3/abtest answers {"abtest_id"}, the manifest's patches_id; POST
// /v3/dynamic-screen with that abtest_id answers {"patch_id","abtest_variation"} (one variation, the
// manifest's patch_id); POST /v3/download with that patch_id answers the directory zipped, with its
// Content-Length. Other ids, and a directory without a manifest (no patch published), answer 404. point() sets the setting toonify.dynamicScreen.url.
package dynamicscreen;

import static standin.server.Loopback.reply;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import standin.server.Loopback;

public final class DynamicScreenServer {
    public static final String URL_PROPERTY = "toonify.dynamicScreen.url";

    private final File patchDir;
    private final HttpServer server;
    /** When set, a download announces the whole zip's length but sends half of it and drops the connection. */
    public volatile boolean dropDownloadsHalfway;

    public DynamicScreenServer(File patchDir) throws IOException {
        this.patchDir = patchDir;
        server = Loopback.server();
        handle("/v3/abtest", exchange -> {
            if (!new File(patchDir, "patch_manifest.json").isFile()) {
                reply(exchange, 404, "");
                return;
            }
            reply(exchange, 200, new JSONObject().put("abtest_id", manifest().getString("patches_id")).toString());
        });
        handle("/v3/dynamic-screen", exchange -> {
            JSONObject manifest = manifest();
            if (!manifest.getString("patches_id").equals(body(exchange).optString("abtest_id"))) {
                reply(exchange, 404, "");
                return;
            }
            String patchId = manifest.getString("patch_id");
            reply(exchange, 200, new JSONObject().put("patch_id", patchId).put("abtest_variation", patchId).toString());
        });
        handle("/v3/download", exchange -> {
            if (!manifest().getString("patch_id").equals(body(exchange).optString("patch_id"))) {
                reply(exchange, 404, "");
                return;
            }
            byte[] zip = zip();
            exchange.sendResponseHeaders(200, zip.length);
            OutputStream out = exchange.getResponseBody();
            out.write(zip, 0, dropDownloadsHalfway ? zip.length / 2 : zip.length);
            // Short of the announced length, close() throws and the server drops the connection.
            out.close();
        });
    }

    private interface Handler {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    private void handle(String path, Handler handler) {
        server.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (JSONException e) {
                reply(exchange, 400, "");
            }
        });
    }

    public DynamicScreenServer start() {
        server.start();
        return this;
    }

    /** Points the app's setting at this server. */
    public DynamicScreenServer point() {
        System.setProperty(URL_PROPERTY, baseUrl());
        return this;
    }

    public void stop() {
        System.clearProperty(URL_PROPERTY);
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v3";
    }

    private JSONObject manifest() throws IOException, JSONException {
        return new JSONObject(Files.readString(new File(patchDir, "patch_manifest.json").toPath()));
    }

    private static JSONObject body(HttpExchange exchange) throws IOException {
        try {
            return new JSONObject(Loopback.read(exchange));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private byte[] zip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = patchDir.listFiles(File::isFile);
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
