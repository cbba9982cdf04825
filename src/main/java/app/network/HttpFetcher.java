/*
 * Performs real requests with OkHttp. post and get build a Request from the path and header map
 * and pass it to execute2, which returns the whole body text of a successful response or null.
 * download posts a JSON body and streams the response into a file, then reports whether every
 * declared byte arrived. The client comes from clientSource, cast to OkClientProvider, so all
 * calls share the client cached on its NetworkProbe. isAvailable casts probeSource to
 * HttpProbeSource and checks its probe.
 */
package app.network;

import e.h.e.v;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpFetcher implements Fetcher {
    /**
     * Both post and download send body.toString() with this UTF-8 JSON content type.
     */
    public final MediaType jsonType = MediaType.get("application/json; charset=utf-8");

    public final ClientSource clientSource;
    public final ProbeSource probeSource;

    public HttpFetcher(ClientSource clientSource, ProbeSource probeSource) {
        this.clientSource = clientSource;
        this.probeSource = probeSource;
    }

    @Override
    public String post(String path, Map<String, String> headers, JSONObject body) {
        RequestBody requestBody = RequestBody.create(this.jsonType, body.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(path);
        builder.headers(Headers.of(headers));
        builder.post(requestBody);

        return this.execute2(builder.build());
    }

    @Override
    public String download(String path, Map<String, String> headers, JSONObject body, File file) {
        RequestBody requestBody = RequestBody.create(this.jsonType, body.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(path);
        builder.headers(Headers.of(headers));
        builder.post(requestBody);
        Request request = builder.build();

        // execute2 is bypassed because the body is streamed to disk rather than read whole into a
        // String.
        Call call = ((OkClientProvider) this.clientSource).client().newCall(request);

        try {
            Response response = call.execute();
            int code = response.code();
            // Only 200 and 201 count here, so a 204 or 206 also closes the response and gives
            // null.
            if (code != 200 && code != 201) {
                response.close();
                return null;
            }

            // Deleting and recreating the file means no earlier content remains before the copy
            // starts.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            String result;
            try {
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    return null;
                }

                inputStream = responseBody.byteStream();
                // Copies in 4096-byte chunks, and written counts the bytes actually stored.
                byte[] buffer = new byte[4096];
                long written = 0L;
                long contentLength = responseBody.contentLength();
                fileOutputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }

                    fileOutputStream.write(buffer, 0, read);
                    written += read;
                }

                fileOutputStream.flush();
                fileOutputStream.close();
                JSONObject json = new JSONObject();
                // For example, 1000 bytes written with a Content-Length of 1000 gives true, while
                // a body of unknown length reports contentLength -1 and gives false.
                json.put("succeeded", written == contentLength);
                result = json.toString();
            } catch (IOException | JSONException error) {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                return null;
            } catch (Throwable error) {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                throw error;
            }

            inputStream.close();
            return result;
        } catch (IOException error) {
        }

        // Failures in execute or createNewFile end here with null.
        return null;
    }

    @Override
    public String get(String path, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        builder.url(path);
        builder.headers(Headers.of(headers));
        Request request = builder.build();

        return this.execute2(request);
    }

    @Override
    public boolean isAvailable() {
        return NetworkProbe.isNetworkAvailable(((HttpProbeSource) this.probeSource).probe);
    }

    /**
     * Runs the request synchronously on the calling thread. Any status outside 200–299, a missing
     * body or an IOException each give null.
     */
    public final String execute2(Request request) {
        OkHttpClient client = ((OkClientProvider) this.clientSource).client();
        Response response = null;
        ResponseBody body = null;

        try {
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                return null;
            }
            body = response.body();
            if (body == null) {
                return null;
            }
            return body.string();
        } catch (IOException error) {
            return null;
        } finally {
            // Response and body are passed to v.D on every exit path, including the early returns.
            v.D(response, body);
        }
    }

    /**
     * Has no methods; isAvailable casts it to HttpProbeSource.
     */
    public interface ProbeSource {
    }

    /**
     * Has no methods; calls cast it to OkClientProvider to obtain the client.
     */
    public interface ClientSource {
    }
}
