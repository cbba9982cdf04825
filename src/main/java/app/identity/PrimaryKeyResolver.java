/*
 * Chooses the primary key for request URLs. It uses the screen config's primaryKey and falls back
 * to the constructor default only when that value is null. RequestFactory inserts the result into
 * its host name.
 */
package app.identity;

import app.sollevik.model.ScreenHolder;

import java.util.Objects;

public class PrimaryKeyResolver
{
    public final String defaultKey;
    public final ScreenHolder appConfig;

    public PrimaryKeyResolver(String defaultKey,
                              ScreenHolder appConfig)
    {
        Objects.requireNonNull(defaultKey, "Object can not be null");
        Objects.requireNonNull(appConfig, "Object can not be null");

        this.defaultKey = defaultKey;
        this.appConfig = appConfig;
    }

    public String resolveKey()
    {
        final String primaryKey = appConfig.screen.primaryKey;
        // An empty string is not null, so it is returned as-is and does not trigger the default.
        if (primaryKey != null)
        {
            return primaryKey;
        }

        return defaultKey;
    }
}
