package i;

import okhttp3.Request;

/** Short name of okhttp3.Request (okhttp 4); f0.a is its Builder (i = url, e = headers, g = post, b = build). */
public final class f0 {
    public final Request request;

    f0(Request request) {
        this.request = request;
    }

    public static final class a {
        final Request.Builder builder = new Request.Builder();

        public a i(String url) {
            builder.url(url);
            return this;
        }

        public a e(y headers) {
            builder.headers(headers.headers);
            return this;
        }

        public a g(i0 body) {
            builder.post(body.body);
            return this;
        }

        public f0 b() {
            return new f0(builder.build());
        }
    }
}
