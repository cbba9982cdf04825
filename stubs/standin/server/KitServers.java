// Stand-in servers on loopback for the kits' hosts, which are not to be had: the events collector
// (POST /ev, {"events":[...]}: keeps each batch), the heartbeat endpoint (POST /ping: counts the
// pings) and the purchase validator (POST /validate: answers every purchase as not active).
// point() sets the settings toonify.events.url, toonify.heartbeat.url and toonify.validator.url.
package standin.server;

import static standin.server.Loopback.read;
import static standin.server.Loopback.reply;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KitServers {

    public final HttpServer server;
    /** The event batches received, each a {"events":[...]} body. */
    public final List<String> eventBatches = new CopyOnWriteArrayList<>();
    /** The headers of each ping: X-Installation-Id. */
    public final List<String> pings = new CopyOnWriteArrayList<>();
    /** The validation requests received. */
    public final List<String> validations = new CopyOnWriteArrayList<>();

    private KitServers(HttpServer server) {
        this.server = server;
    }

    /** Starts the servers on a free loopback port. */
    public static KitServers start() throws IOException {
        HttpServer server = Loopback.server();
        KitServers servers = new KitServers(server);
        server.createContext("/ev", exchange -> {
            servers.eventBatches.add(read(exchange));
            reply(exchange, 200, "{}");
        });
        server.createContext("/ping", exchange -> {
            read(exchange);
            servers.pings.add(String.valueOf(exchange.getRequestHeaders().getFirst("X-Installation-Id")));
            reply(exchange, 200, "");
        });
        server.createContext("/validate", exchange -> {
            String body = read(exchange);
            servers.validations.add(body);
            try {
                JSONArray inApps = new JSONObject(body).getJSONArray("in_apps");
                JSONArray answer = new JSONArray();
                for (int i = 0; i < inApps.length(); i++) {
                    JSONObject inApp = inApps.getJSONObject(i);
                    answer.put(new JSONObject().put("sku", inApp.getString("sku"))
                            .put("purchase_token", inApp.getString("purchase_token")).put("is_active", false));
                }
                reply(exchange, 200, answer.toString());
            } catch (JSONException e) {
                reply(exchange, 400, "[]");
            }
        });
        server.start();
        return servers;
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** Points the app's settings at these servers. */
    public KitServers point() {
        System.setProperty("toonify.events.url", baseUrl() + "/ev");
        System.setProperty("toonify.heartbeat.url", baseUrl());
        System.setProperty("toonify.validator.url", baseUrl() + "/validate");
        return this;
    }

    public void stop() {
        System.clearProperty("toonify.events.url");
        System.clearProperty("toonify.heartbeat.url");
        System.clearProperty("toonify.validator.url");
        server.stop(0);
    }

}
