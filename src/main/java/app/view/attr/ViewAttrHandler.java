package app.view.attr;

import android.view.View;

/**
 * apply reports whether the key was consumed. It is meant to be called only after isApplicable has
 * accepted the view.
 */
public interface ViewAttrHandler<T extends View>
{
    boolean isApplicable(View view);
    /**
     * Implementers override either apply or applyAttribute; each default hands on to the other.
     */
    default boolean apply(T target, String key, String value) {
        return applyAttribute(target, key, value);
    }

    @SuppressWarnings("unchecked")
    default boolean applyAttribute(View view, String key, String value) {
        return apply((T) view, key, value);
    }
}
