/*
 * Chooses the secondary key that RequestFactory sends as the X-App-Version header. It uses the
 * screen config's secondaryKey and falls back to the constructor key only when that value is null.
 */
package app.keys;

import app.sollevik.model.ScreenHolder;

import java.util.Objects;

public class SecondaryKeyResolver
{
    public final String fallbackKey;
    public final ScreenHolder appConfig;

    public SecondaryKeyResolver(String fallbackKey,
                                ScreenHolder appConfig)
    {
        Objects.requireNonNull(fallbackKey, "Object can not be null");
        Objects.requireNonNull(appConfig, "Object can not be null");

        this.fallbackKey = fallbackKey;
        this.appConfig = appConfig;
    }

    public String resolveKey()
    {
        final String secondaryKey = appConfig.screen.secondaryKey;
        // Only null triggers the fallback; an empty string from the config is sent unchanged.
        if (secondaryKey != null)
        {
            return secondaryKey;
        }

        return fallbackKey;
    }
}
