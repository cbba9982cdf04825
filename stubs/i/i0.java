package i;

import okhttp3.RequestBody;

/** Short name of okhttp3.RequestBody (okhttp 4). */
public final class i0 {
    public final RequestBody body;

    i0(RequestBody body) {
        this.body = body;
    }

    public static i0 create(b0 type, String content) {
        return new i0(RequestBody.create(content, type == null ? null : type.type));
    }
}
