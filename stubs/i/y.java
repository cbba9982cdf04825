package i;

import java.util.Map;

import okhttp3.Headers;

/** Short name of okhttp3.Headers (okhttp 4): n(Map) builds the headers of a map. */
public final class y {
    public final Headers headers;

    y(Headers headers) {
        this.headers = headers;
    }

    public static y n(Map<String, String> map) {
        return new y(Headers.of(map));
    }
}
