/**
 * Stand-in for the layer-file catalog server (the real one is gone): a small HTTP server on
 * loopback serving the files it is given. POST /files/batch with {"ids":[...]} answers a JSON array
 * [{"file_id","url"}] for the ids it holds (others are left out, as the real catalog does); GET of
 * each url answers the file's bytes with their Content-Length. Point the app at it with the system
 * property toonify.files.url = baseUrl().
 */
package catalog;

import static standin.server.Loopback.read;
import static standin.server.Loopback.reply;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FilesCatalogServer {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer server;

    public FilesCatalogServer() throws IOException {
        server = standin.server.Loopback.server();
        server.createContext("/files/batch", this::batch);
        server.createContext("/files/content/", this::content);
    }

    public FilesCatalogServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void putFile(String fileId, byte[] bytes) {
        files.put(fileId, bytes);
    }

    private void batch(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, new byte[0]);
            return;
        }
        try {
            JSONArray ids = new JSONObject(read(exchange)).getJSONArray("ids");
            JSONArray entries = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                String id = ids.getString(i);
                if (files.containsKey(id)) {
                    entries.put(new JSONObject().put("file_id", id).put("url", baseUrl() + "/files/content/" + id));
                }
            }
            reply(exchange, 200, entries.toString());
        } catch (JSONException e) {
            reply(exchange, 400, new byte[0]);
        }
    }

    private void content(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/files/content/".length());
        byte[] bytes = files.get(id);
        reply(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes);
    }
}
