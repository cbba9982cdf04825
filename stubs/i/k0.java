package i;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/** Short name of okhttp3.ResponseBody (okhttp 4). */
public final class k0 implements Closeable {
    public final ResponseBody body;

    k0(ResponseBody body) {
        this.body = body;
    }

    public InputStream byteStream() {
        return body.byteStream();
    }

    public long contentLength() {
        return body.contentLength();
    }

    public String string() throws IOException {
        return body.string();
    }

    @Override
    public void close() {
        body.close();
    }
}
