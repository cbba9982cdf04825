/*
 * Sends HTTP requests through one OkHttpClient, built in the constructor and shared by send,
 * download and upload. send builds a GET or a JSON POST and returns the status code and body text
 * for any 2xx reply. Other replies and I/O failures become a JobException, which send throws even
 * though it declares no checked exceptions. download streams a GET reply into a file and keeps it
 * only when the status and byte count check out, and upload posts one file as a multipart form.
 * Each call blocks the calling thread until the reply arrives.
 */
package app.faceapi;

import avatar.generation.JobException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpClient2 implements HttpClient {
    
    /**
     * Read only in the constructor, where it decides whether the logging interceptor is added.
     */
    public final boolean loggingEnabled;
    /**
     * Shared by all three request methods, so the timeouts and interceptor set below apply to
     * every call.
     */
    public final OkHttpClient client;
    
    public static final Companion Companion = new Companion(null);
    
    public HttpClient2(boolean enableLogging) {
        this.loggingEnabled = enableLogging;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (this.loggingEnabled) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(ConsoleLogger.INSTANCE);
            // BODY level logs request and response lines, headers and bodies through
            // ConsoleLogger.INSTANCE.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        // Reads and connection attempts each wait up to 120 seconds before failing with an
        // IOException; the other limits keep the builder's defaults.
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.connectTimeout(120, TimeUnit.SECONDS);
        OkHttpClient build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
        this.client = build;
    }
    
    @Override
    public HttpClient.Response2 send(
            HttpClient.HttpMethod httpMethod,
            String url,
            Map<String, String> headers,
            String requestBody
    ) {
        Intrinsics.checkNotNullParameter(httpMethod, "httpMethod");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        // HttpUrl.get throws IllegalArgumentException for a malformed URL before anything is sent,
        // so that failure is not wrapped in a JobException.
        HttpUrl parsedUrl = HttpUrl.get(url);
        Request request;
        // The branch is chosen by enum ordinal, so reordering the HttpClient.HttpMethod constants
        // changes the request that is built, and ordinals other than 0 and 1 throw NoWhenBranchMatchedException.
        int ordinal = httpMethod.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                Request.Builder builder = new Request.Builder();
                builder.url(parsedUrl);
                builder.headers(Headers.of(headers));
                // Every POST body is labeled application/json, whatever requestBody holds, and
                // requestBody must not be null.
                MediaType mediaType = MediaType.get("application/json");
                Intrinsics.checkNotNull(requestBody);
                builder.post(RequestBody.create(mediaType, requestBody));
                request = builder.build();
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            Request.Builder builder = new Request.Builder();
            builder.url(parsedUrl);
            builder.headers(Headers.of(headers));
            // GET sends the given headers and ignores requestBody.
            builder.get();
            request = builder.build();
        }
        // Declared outside the try so that the finally block can close whichever of the two was
        // obtained before a failure.
        Response response = null;
        ResponseBody body = null;
        try {
            response = this.client.newCall(request).execute();
            body = response.body();
            // isSuccessful covers codes 200 through 299, so a 204, for example, returns its
            // possibly empty body text.
            if (response.isSuccessful()) {
                int code = response.code();
                Intrinsics.checkNotNull(body);
                String string = body.string();
                Intrinsics.checkNotNullExpressionValue(string, "!!.string()");
                HttpClient.Response2 response2 = new HttpClient.Response2(code, string);
                return response2;
            }
            // The message lists the method, URL, headers, request body, reply body and code;
            // reading the reply body can itself throw IOException, which the catch below turns
            // into a "Failed to call" JobException.
            throw sneakyThrow(new JobException("ERROR HTTP_METHOD: " + httpMethod + " | \nERROR REQUEST_URL: " + url + " | \nERROR REQUEST_HEADERS: " + (headers) + " | \nERROR REQUEST_BODY: " + (requestBody) + " | \nERROR REQUEST_TO_STRING: " + (request) + " | \nERROR RESPONSE_BODY: " + (body == null ? null : body.string()) + " | \nERROR RESPONSE_CODE: " + (Integer.valueOf(response.code())), null, 2));
        } catch (IOException exception) {
            // Timeouts, connection failures and body read errors arrive here and are rethrown as a
            // JobException that carries the URL and the cause.
            throw sneakyThrow(new JobException(Intrinsics.stringPlus("Failed to call ", url), (Throwable) exception));
        } finally {
            // The body is closed before the response, null entries are skipped, and close failures
            // are swallowed so they never replace the returned value or an exception already
            // thrown.
            Closeable[] closeables = {body, response};
            for (Closeable closeable : closeables) {
                if (closeable == null) {
                    continue;
                }
                try {
                    closeable.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
    
    /**
     * Fetches url with a plain GET that has no custom headers and writes the reply to filePath,
     * replacing any existing file.
     */
    @Override
    public void download(String url, String filePath) throws JobException {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        File file = new File(filePath);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        Request request = builder.build();
        Call call = this.client.newCall(request);
        try {
            Response response = call.execute();
            int code = response.code();
            // Only 200, 201 and 206 are accepted; a 202 or 204, though successful in HTTP terms,
            // is rejected.
            if (code != 200 && code != 201 && code != 206) {
                response.close();
                throw new JobException(Intrinsics.stringPlus("Failed to download ", url), null, 2);
            }
            // The file is deleted and recreated only after a good status, so a rejected status
            // leaves an existing file untouched.
            if (file.exists()) {
                file.delete();
            }
            // getParentFile() is null when filePath has no directory part, so filePath must
            // include one, as in "out/a.jpg".
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            ResponseBody body = response.body();
            if (body == null) {
                throw new JobException("Failed to download. Null body", null);
            }
            InputStream inputStream = body.byteStream();
            try {
                boolean sizeMatches = false;
                byte[] buffer = new byte[4096];
                long totalRead = 0;
                long contentLength = body.contentLength();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                        totalRead += read;
                    }
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                // Example: a declared length of 10000 bytes read as 4096 + 4096 + 1808 gives a
                // totalRead of 10000 and passes; any other total throws "Wrong size" and leaves
                // the written bytes in the file.
                if (totalRead == contentLength) {
                    sizeMatches = true;
                }
                if (!sizeMatches) {
                    throw new JobException("Failed to download. Wrong size", null);
                }
            } catch (IOException e) {
                throw new JobException(Intrinsics.stringPlus("Failed to download ", url), (Throwable) e);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            // Covers IOException from execute(), from creating the file and from closing the input
            // stream.
            throw new JobException(Intrinsics.stringPlus("Failed to download ", url), (Throwable) e);
        }
    }
    
    /**
     * Posts the file as multipart/form-data with one part named "image", labeled image/jpeg and
     * sent under the file's own name; any 2xx reply counts as success.
     */
    @Override
    public void upload(String url, String filePath, String fileName) throws JobException {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        File file = new File(filePath);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // A fresh random UUID serves as the boundary for each upload.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        Intrinsics.checkNotNullParameter(uuid, "boundary");
        MultipartBody.Builder multipart = new MultipartBody.Builder(uuid);
        ArrayList parts = new ArrayList();
        MediaType type = MultipartBody.FORM;
        Intrinsics.checkNotNullParameter(type, "type");
        multipart.setType(type);
        if (Intrinsics.areEqual(type.type(), "multipart")) {
            // The file is read only when the call executes, so a missing file surfaces as an
            // IOException from execute and then as a JobException.
            RequestBody body = RequestBody.create(MediaType.get("image/jpeg"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), body);
            Intrinsics.checkNotNullParameter(part, "part");
            parts.add(part);
            multipart.addPart(part);
            if (!parts.isEmpty()) {
                builder.post(multipart.build());
                Response response = null;
                ResponseBody responseBody = null;
                try {
                    response = this.client.newCall(builder.build()).execute();
                    responseBody = response.body();
                    if (response.isSuccessful()) {
                        return;
                    }
                    throw new JobException(Intrinsics.stringPlus("Failed to upload ", url), null, 2);
                } catch (IOException exception) {
                    throw new JobException(Intrinsics.stringPlus("Failed to upload ", url), (Throwable) exception);
                } finally {
                    // Closes in the same order and swallows errors the same way as send.
                    Closeable[] closeables = {responseBody, response};
                    for (Closeable closeable : closeables) {
                        if (closeable == null) {
                            continue;
                        }
                        try {
                            closeable.close();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
            throw new IllegalStateException("Multipart body must have at least one part.".toString());
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("multipart != ", type).toString());
    }
    
    // Rethrows a checked exception from send, which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
    
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
