/*
 * Abstracts the two HTTP calls the downloader makes: a JSON POST that returns the reply text, and
 * a GET that is saved to a file.
 */
package app.files.network;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public interface NetworkClient {
    boolean downloadTo(String url, File file);

    String post(String url, Map<String, String> map, JSONObject body) throws IOException;
}
