/*
 * Builds request descriptions for the dynamic-screen backend without sending anything.
 * buildHeaders assembles the identification headers that both request builders attach.
 * buildAbTestRequest and buildSolleVikRequest derive the same base URL from the primary key and
 * the dev-mode flag, then append their own endpoint path. The sollevik request also carries form
 * fields: installation id, density, smallest width, device language and the given ab-test id.
 * Density and width are read from string resources once and cached on their holder objects.
 * AbTestResolver is one caller: it builds the ab-test request through this factory.
 */
package app.request;

import android.os.Build;

import d.e.b.r1;

import app.appinfo.AppEntry;
import app.sollevik.extra.Placeholder;
import app.sollevik.locale.AndroidLocaleSource;
import app.sollevik.locale.LocaleSource;
import app.sollevik.model.ScreenHolder;
import app.sollevik.resources.ContextHolder;
import app.sollevik.storage.ResourceCache;
import app.identity.PrimaryKeyResolver;
import app.keys.SecondaryKeyResolver;
import app.resources.StringResources;
import e.o.a.a.b.j.text.RequiredString;
import ui.screen.model.Event;
import ui.screen.model.Priority;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Every request built here has an empty query string, so the final URL is the base URL plus the
 * endpoint path.
 */
public class RequestFactory implements RequestSource
{
    public final PrimaryKeyResolver primaryKey;
    public final AppEntry appEntry;
    public final SecondaryKeyResolver secondaryKey;
    /**
     * Only checked for null before each request is built; none of its contents are read in this
     * class.
     */
    public final Event deviceInfo;
    /**
     * Only its screen.devMode flag is read, to decide whether the host gets the dev prefix.
     */
    public final ScreenHolder environment;
    /**
     * Must be an AndroidLocaleSource, because buildSolleVikRequest casts it to read the locale
     * tag; any other implementation throws ClassCastException there.
     */
    public final LocaleSource languageSource;
    /**
     * Acts as a mutable cache: its density field is filled from resources on first use and reused
     * by every later request.
     */
    public final ContextHolder densitySource;
    /**
     * Same caching pattern as the density holder, using its smallestWidth field.
     */
    public final ResourceCache smallestWidthSource;
    public final RequiredString installation;
    public final Priority connectivity;
    public final Placeholder sdkInfo;

    /**
     * All eleven dependencies are required, so a null fails at construction instead of during the
     * first request build.
     */
    public RequestFactory(PrimaryKeyResolver primaryKey,
                          AppEntry appEntry,
                          SecondaryKeyResolver secondaryKey,
                          Event deviceInfo,
                          ScreenHolder environment,
                          LocaleSource languageSource,
                          ContextHolder densitySource,
                          ResourceCache smallestWidthSource,
                          RequiredString installation,
                          Priority connectivity,
                          Placeholder sdkInfo)
    {
        Objects.requireNonNull(primaryKey, "Object can not be null");
        Objects.requireNonNull(appEntry, "Object can not be null");
        Objects.requireNonNull(secondaryKey, "Object can not be null");
        Objects.requireNonNull(deviceInfo, "Object can not be null");
        Objects.requireNonNull(environment, "Object can not be null");
        Objects.requireNonNull(languageSource, "Object can not be null");
        Objects.requireNonNull(densitySource, "Object can not be null");
        Objects.requireNonNull(smallestWidthSource, "Object can not be null");
        Objects.requireNonNull(installation, "Object can not be null");
        Objects.requireNonNull(connectivity, "Object can not be null");
        Objects.requireNonNull(sdkInfo, "Object can not be null");

        this.primaryKey = primaryKey;
        this.appEntry = appEntry;
        this.secondaryKey = secondaryKey;
        this.deviceInfo = deviceInfo;
        this.environment = environment;
        this.languageSource = languageSource;
        this.densitySource = densitySource;
        this.smallestWidthSource = smallestWidthSource;
        this.installation = installation;
        this.connectivity = connectivity;
        this.sdkInfo = sdkInfo;
    }

    /**
     * Creates a fresh map on every call, so each request gets independent headers.
     */
    public final Map<String, String> buildHeaders()
    {
        // Builds the headers map
        HashMap<String, String> headers = new HashMap<>();
        {
            // A null appKey in the config falls back to the app name, which AppEntry requires to
            // be non-null, so X-App-Key always has a value.
            String appKey = appEntry.appConfig.screen.appKey;
            if (appKey == null)
            {
                appKey = appEntry.appName;
            }
            headers.put (
                "X-App-Key",
                appKey
            );
            headers.put (
                "X-App-Version",
                secondaryKey.resolveKey()
            );

            {
                // The device type depends on the connectivity level; other levels send no device type
                switch (r1.c(connectivity.level()))
                {
                    // When the mapped level matches neither case, X-Device-Type is left out of the
                    // map rather than set to a default.
                    case 0:
                        headers.put(
                            "X-Device-Type",
                            "hms"
                        );
                        break;

                    case 1:
                        headers.put(
                            "X-Device-Type",
                            "android"
                        );
                        break;
                }
            }

            headers.put (
                "X-Device-Family",
                "android"
            );
            // Concatenating with an empty string turns a null Build.MODEL into the text "null", so
            // the header never holds a null value.
            headers.put (
                "X-Device-Name",
                "" + Build.MODEL
            );
            // sdkInfo is only checked for null here; the version header below is a fixed literal,
            // not read from it.
            Objects.requireNonNull(sdkInfo);
            headers.put(
                "X-Sdk-Version",
                "2.08.14"
            );
        }
        return headers;
    }

    public HttpRequest buildAbTestRequest()
    {
        final Event info = this.deviceInfo;
        {
            // Requires to operate with device info
            Objects.requireNonNull(info);
        }
        // The key is resolved again on each call, so a change in the screen config shows up in the
        // next request.
        String primaryKey = this.primaryKey.resolveKey();

        // Initializes base url
        String baseUrl;

        // devMode adds the "dev-dot-" host prefix. This URL building is repeated in
        // buildSolleVikRequest, so both must change together.
        boolean devMode = environment.screen.devMode;
        {
            // The host is assembled as https, then dev-dot- only in dev mode, then
            // dynamic-screen-dot-, then the primary key, then the appspot domain, followed by the
            // path v3.
            StringBuilder urlBuilder = new StringBuilder("https://");

            if (devMode)
            {
                urlBuilder.append("dev-dot-");
            }

            urlBuilder.append ("dynamic-screen-dot-")
                .append(primaryKey)
                .append(".appspot.com/")
                .append("v3");
            // When the system property named here is set, it replaces the whole computed base URL,
            // including the dev prefix and the key.
            baseUrl = System.getProperty("toonify.dynamicScreen.url", urlBuilder.toString());
        }
        // With an empty query map, create appends no question mark, so the final URL is exactly
        // the base URL plus /abtest.
        String relativeUrl = baseUrl + "/abtest";

        // No query, form or integer parameters are sent; only the headers distinguish this
        // request.
        return HttpRequest.create(
            relativeUrl,
            new HashMap<>(),
            buildHeaders(),
            new HashMap<>(),
            new HashMap<>()
        );
    }

    /**
     * abTestId is stored in the form as given; a null id becomes a null map value and is not
     * filtered out.
     */
    public HttpRequest buildSolleVikRequest(String abTestId)
    {
        final Event info = this.deviceInfo;
        {
            // Requires to operate with device info
            Objects.requireNonNull(info);
        }
        String primaryKey = this.primaryKey.resolveKey();

        // Initializes base url
        String baseUrl;

        // Builds the base url
        boolean devMode = environment.screen.devMode;
        {
            StringBuilder urlBuilder = new StringBuilder("https://");

            if (devMode)
            {
                urlBuilder.append("dev-dot-");
            }

            urlBuilder.append ("dynamic-screen-dot-")
                .append(primaryKey)
                .append(".appspot.com/")
                .append("v3");
            baseUrl = System.getProperty("toonify.dynamicScreen.url", urlBuilder.toString());
        }

        // Builds the dynamic screen url
        String relativeUrl = baseUrl + "/dynamic-screen";

        // Left empty, so the URL carries no query string and every parameter travels as a form
        // field.
        HashMap<String, String> queryParams = new HashMap<>();
        Map<String, String> headers = buildHeaders();

        // Builds the form params
        HashMap<String, String> formParams = new HashMap<>();
        {
            formParams.put(
                "installation_id",
                installation.value
            );

            // Density and smallest width are read from resources once and cached
            final ContextHolder densityHolder = this.densitySource;
            // The cached value lives on the holder, so it persists across requests and is shared
            // with anything else using the same holder instance.
            if (densityHolder.density == null)
            {
                densityHolder.density = densityHolder.context.getString(StringResources.dynamic_screen_density);
            }
            formParams.put(
                "density",
                densityHolder.density
            );

            final ResourceCache widthHolder = this.smallestWidthSource;
            if (widthHolder.smallestWidth == null)
            {
                widthHolder.smallestWidth = widthHolder.context.getString(StringResources.dynamic_screen_smallest_width);
            }
            formParams.put (
                "smallest_width",
                widthHolder.smallestWidth
            );
            // The cast throws ClassCastException unless languageSource is an AndroidLocaleSource.
            formParams.put(
                "device_language",
                ((AndroidLocaleSource) languageSource).getLocaleTag()
            );

            {
                formParams.put(
                    "abtest_id",
                    abTestId
                );
            }
        }

        // Integer parameters are always empty for this request.
        return HttpRequest.create(
            relativeUrl,
            queryParams,
            headers,
            formParams,
            new HashMap<>()
        );
    }
}
