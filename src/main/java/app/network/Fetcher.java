/*
 * Common contract for post, get, download-to-file and a connectivity check, where each call
 * returns response text, or null when it does not succeed.
 */
package app.network;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public interface Fetcher {
    String post(String path, Map<String, String> headers, JSONObject body);

    String download(String path, Map<String, String> headers, JSONObject body, File file);

    String get(String path, Map<String, String> headers);

    boolean isAvailable();
}
