package app.view.attr;

import android.view.View;

/**
 * apply reports whether the key was consumed. It is meant to be called only after isApplicable has
 * accepted the view.
 */
public interface ViewAttrHandler<T extends View>
{
    boolean isApplicable(View view);
    boolean apply(T target, String key, String value);
}
