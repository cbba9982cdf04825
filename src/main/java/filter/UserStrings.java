/*
 * Resolves three label strings from Android string resources once, at construction.
 * FilterEvaluator compares attribute filter keys against these labels, so a key is recognized only
 * if it equals the text resolved for the given context.
 */
package filter;

import android.content.Context;

import app.resources.StringResources;

import java.util.Objects;

public class UserStrings
{
    public final String registeredLabel;
    public final String validatedLabel;
    public final String premiumLabel;

    public UserStrings(
        final Context context )
    {
        super();
        // Checked first so that a null context fails with this message rather than inside the
        // first getString call.
        Objects.requireNonNull( context, "Object can not be null" );
        this.registeredLabel = context.getString( StringResources.ds_user_is_account_registered );
        this.validatedLabel = context.getString( StringResources.ds_user_is_account_validated );
        this.premiumLabel = context.getString( StringResources.ds_user_is_premium );
    }
}
