package app.sollevik.resources;

import android.content.Context;

import java.util.Objects;

/**
 * A {@link Context} wrapper.
 */
public class ContextHolder {

    public final Context context;

    public String density;

    /**
     * Rejects a null context; density starts as null.
     */
    public ContextHolder(Context context) {
        Objects.requireNonNull(context, "Object can not be null");
        this.context = context;
    }

}
