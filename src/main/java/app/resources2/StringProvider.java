/*
 * Looks up strings by resource ID.
 */
package app.resources2;

import androidx.annotation.StringRes;

public interface StringProvider {
   String getString(@StringRes int stringRes);
}
