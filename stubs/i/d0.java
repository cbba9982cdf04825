package i;

import java.util.concurrent.TimeUnit;

import i.n0.g.e_2;
import okhttp3.OkHttpClient;

/** Short name of okhttp3.OkHttpClient (okhttp 4); d0.a is its Builder (b = connect timeout); b(f0) is newCall. */
public class d0 {
    public final OkHttpClient client;

    public d0(a builder) {
        this.client = builder.builder.build();
    }

    public f_2 b(f0 request) {
        return new e_2(client.newCall(request.request));
    }

    public static final class a {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a b(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }
    }
}
