package d.y;

import app.faceapi.HttpClient;
import java.util.Map;

/**
 * Holds the default-argument form of HttpClient.send that FaceApiClient calls: bit 8 of the mask leaves
 * the request body out (null).
 */
public final class t {
    private t() {
    }

    public static HttpClient.Response2 E0(HttpClient client, HttpClient.HttpMethod method, String url,
            Map<String, String> headers, String body, int defaults, Object marker) {
        return client.send(method, url, headers, (defaults & 8) != 0 ? null : body);
    }
}
