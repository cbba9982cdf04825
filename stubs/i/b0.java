package i;

import okhttp3.MediaType;

/** Short name of okhttp3.MediaType (okhttp 4): b(String) parses a media type. */
public final class b0 {
    public final MediaType type;

    b0(MediaType type) {
        this.type = type;
    }

    public static b0 b(String value) {
        return new b0(MediaType.parse(value));
    }
}
