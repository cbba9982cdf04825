/*
 * Transport used by the avatar client: send returns a Response2 holding the status code and body
 * text, while upload and download move files between a URL and a local path and are declared to
 * throw JobException.
 */
package app.faceapi;

import avatar.generation.JobException;

import java.util.Map;
import java.util.Objects;

public interface HttpClient {
    public static final class Response2 {
        public final int statusCode;
        public final String body;

        public Response2(final int code, final String body) {
            this.statusCode = code;
            this.body = body;
        }

        @Override
        public boolean equals(final Object other) {
            if(this == other) return true;
            if(!(other instanceof Response2)) return false;

            final Response2 theOther = (Response2)other;
            if(this.statusCode != theOther.statusCode) return false;
            if(!Objects.equals(body, theOther.body)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal responses hash alike;
            // for example, code 200 with body "a" gives 200 * 31 + 97 = 6297.
            int hash = statusCode;
            hash = hash * 31;
            hash = hash + body.hashCode();

            return hash;
        }

        @Override
        public String toString() {
            return new StringBuilder("ResponseString(code=").append(statusCode).append(", body=").append(body).append(')').toString();
        }
    }

    public enum HttpMethod {
        GET,
        POST;
    }

    public Response2 send(final HttpMethod method, final String url, final Map<String, String> headers, final String body);

    public void upload(final String url, final String path, final String fileName) throws JobException;
    public void download(final String url, final String output) throws JobException;
}
