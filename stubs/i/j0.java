package i;

import java.io.Closeable;

import okhttp3.Response;

/** Short name of okhttp3.Response (okhttp 4): d = code, g_3 = body, u() = isSuccessful. */
public final class j0 implements Closeable {
    public final Response response;
    public final int d;
    public final k0 g_3;

    public j0(Response response) {
        this.response = response;
        this.d = response.code();
        this.g_3 = response.body() == null ? null : new k0(response.body());
    }

    public boolean u() {
        return response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }
}
