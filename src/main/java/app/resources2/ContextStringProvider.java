/*
 * Resolves string resources through an Android Context, so callers can depend on the
 * StringProvider interface rather than a Context.
 */
package app.resources2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public final class ContextStringProvider implements StringProvider {

    public final Context context;

    public ContextStringProvider(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public String getString(@StringRes int stringRes) {
        return context.getString(stringRes);
    }
}
