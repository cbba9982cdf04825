/*
 * Declares a test of whether a Uri with a given MIME type is accepted.
 */
package app.image.di;

import android.net.Uri;

public interface UriFilter {
    boolean matches(Uri uri, String mimeType);
}
