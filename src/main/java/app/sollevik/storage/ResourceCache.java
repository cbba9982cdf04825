package app.sollevik.storage;

import android.content.Context;

import java.util.Objects;

/**
 * A {@link Context} wrapper.
 */
public class ResourceCache {

    public final Context context;

    /**
     * Starts null; RequestFactory caches the smallest width here.
     */
    public String smallestWidth;

    public ResourceCache(Context context) {
        Objects.requireNonNull(context, "Object can not be null");
        this.context = context;
    }

}
