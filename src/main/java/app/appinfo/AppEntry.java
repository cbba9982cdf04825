/*
 * Pairs an app name with its ScreenHolder config. RequestFactory sends the config's app key as
 * X-App-Key and falls back to this name when that key is null.
 */
package app.appinfo;

import app.sollevik.model.ScreenHolder;

import java.util.Objects;

public class AppEntry
{
    /** The app info name. */
    public final String appName;

    /** The app info config. */
    public final ScreenHolder appConfig;

    public AppEntry(String appName,
                    ScreenHolder appConfig)
    {
        Objects.requireNonNull(appName, "Object can not be null");
        Objects.requireNonNull(appConfig, "Object can not be null");

        this.appName = appName;
        this.appConfig = appConfig;
    }
}
