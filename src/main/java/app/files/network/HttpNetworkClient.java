/*
 * Makes the two network calls the file manager needs with one OkHttp client, which is built
 * through a Lazy. The first call is a JSON POST that returns the reply text. The second is a GET
 * that streams the reply into a file. Request failures come back as null or false rather than as
 * exceptions, though post can still throw an IOException while reading the body.
 */
package app.files.network;

import android.util.Log;

import ads.banner.AttributeParser;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONObject;

public final class HttpNetworkClient implements NetworkClient {
    /**
     * Holds the OkHttpClient made by ClientFactory, fetched with getValue in both calls.
     */
    public final Lazy client;
    public final boolean loggingEnabled;

    public HttpNetworkClient(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        // A local class, so its invoke can read this client's loggingEnabled flag.
        final class ClientFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                if (HttpNetworkClient.this.loggingEnabled) {
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                    // The BODY level logs request and response headers along with full bodies.
                    interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    builder.addInterceptor(interceptor);
                }
                return builder.build();
            }

            public ClientFactory() {
                super(0);
            }
        }
        this.client = AttributeParser.lazy(new ClientFactory());
    }

    @Override
    public String post(String url, Map<String, String> headers, JSONObject body) throws IOException {
        String str;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(body, "body");
        Request.Builder request = new Request.Builder();
        // The body is the object's JSON text, sent with a UTF-8 JSON media type.
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        String bodyString = body.toString();
        request.post(RequestBody.create(jsonType, bodyString));
        request.url(url);
        // Headers.of rejects a null header name or value with an exception.
        Headers headerSet = Headers.of(headers);
        request.headers(headerSet);
        OkHttpClient httpClient = (OkHttpClient) this.client.getValue();
        Request httpRequest = request.build();
        Call httpCall = httpClient.newCall(httpRequest);
        Response response = null;
        // A failed execute is logged and turns into a null result rather than being rethrown.
        try {
            response = httpCall.execute();
        } catch (IOException e) {
            Log.e("AcmeFiles", "Error", e);
        }
        if (response == null) {
            return null;
        }
        int code = response.code();
        // Only 200 counts as success, so a 201 or 204 reply also gives null.
        if (code != 200) {
            Log.e("AcmeFiles", "Error, code != 200. Code: " + code + ". Message: " + response.message());
            response.close();
            return null;
        }
        // The body is read fully as a string, then the body and the response are closed. An
        // IOException during reading reaches the caller.
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            str = null;
        } else {
            str = responseBody.string();
        }
        if (responseBody != null) {
            responseBody.close();
        }
        response.close();
        return str;
    }

    @Override
    public boolean downloadTo(String url, File outputFile) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(outputFile, "outputFile");
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        Request request = requestBuilder.build();
        OkHttpClient httpClient = (OkHttpClient) this.client.getValue();
        Call httpCall = httpClient.newCall(request);
        try {
            Response response = httpCall.execute();
            int responseCode = response.code();
            // Accepts 200 or 201. Any other code closes the response and returns false.
            if (responseCode == 200 || responseCode == 201) {
                // Any existing output is removed and missing parent folders are created before
                // writing.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                if (!outputFile.getParentFile().exists()) {
                    outputFile.getParentFile().mkdirs();
                }
                InputStream inputStream = null;
                FileOutputStream output = null;
                try {
                    outputFile.createNewFile();
                    ResponseBody responseBody = response.body();
                    // A null body returns false, and the finally block still closes the response.
                    if (responseBody == null) {
                        return false;
                    }
                    Intrinsics.checkNotNullExpressionValue(responseBody, "response.body() ?: return false");
                    inputStream = responseBody.byteStream();
                    byte[] buffer = new byte[4096];
                    long downloadedBytes = 0;
                    // OkHttp reports -1 here when the length is unknown.
                    long contentLength = responseBody.contentLength();
                    output = new FileOutputStream(outputFile);
                    while (true) {
                        int count = inputStream.read(buffer);
                        if (count != -1) {
                            output.write(buffer, 0, count);
                            downloadedBytes += (long) count;
                        } else {
                            output.flush();
                            output.close();
                            // Success requires the byte count to equal the reported length. For
                            // example, 10000 bytes read against a reported 10000 gives true, while
                            // a reported -1 never matches.
                            return downloadedBytes == contentLength;
                        }
                    }
                } catch (IOException e) {
                    // A read or write error returns false and can leave a partial file. The
                    // manager deletes its temporary file either way.
                    return false;
                } finally {
                    response.close();
                    if (output != null) {
                        // output may already be closed above. Closing a FileOutputStream a second
                        // time has no effect.
                        output.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            } else {
                response.close();
                return false;
            }
        } catch (IOException e2) {
            // Failures of execute itself also return false.
            return false;
        }
    }
}
