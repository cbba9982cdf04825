/*
 * Fetches an ab-test id over the network. The resolver first checks that the fetcher is available,
 * then asks the request source for the ab-test request and sends a GET with that request's URL and
 * headers. It reads the "abtest_id" string from the JSON reply. Each failure handled here returns
 * null instead of throwing: an unavailable fetcher, a null reply, and a reply that is not JSON or
 * lacks the key.
 */
package app.abtest;

import app.network.Fetcher;
import app.request.HttpRequest;
import app.request.RequestFactory;
import app.request.RequestSource;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request source must really be a RequestFactory, because fetchAbTestId casts it before
 * building the request.
 */
public class AbTestResolver implements AbTestApi
{
    public final Fetcher httpClient;
    public final RequestSource requestSource;

    /**
     * Both collaborators are required, so a null fails here rather than later during a fetch.
     */
    public AbTestResolver(Fetcher httpClient,
                          RequestSource requestSource)
    {
        Objects.requireNonNull(httpClient, "Object can not be null");
        Objects.requireNonNull(requestSource, "Object can not be null");

        this.httpClient = httpClient;
        this.requestSource = requestSource;
    }

    /**
     * Fetches the abtest id by network.
     * Returns null if the client is unavailable, the connection failed or data was empty or malformed.
     */
    public String fetchAbTestId()
    {
        // Checking availability first means no request object is built when the fetcher cannot
        // send it.
        if (!httpClient.isAvailable())
        {
            return null;
        }

        // Fetch by network
        final HttpRequest abTestRequest = ((RequestFactory) requestSource).buildAbTestRequest();
        final String url = abTestRequest.url;
        final Map<String, String> headers = abTestRequest.getHeaders();
        // getHeaders returns a copy, so the fetcher may change the map without touching the
        // request.
        final String abTestResult = httpClient.get(url, headers);

        // Failed to fetch
        if (abTestResult == null)
        {
            return null;
        }

        // Parse result
        try
        {
            // The JSONException handler covers both parsing failures: a reply that is not a JSON
            // object, and a missing abtest_id.
            final JSONObject root = new JSONObject(abTestResult);
            return root.getString("abtest_id");
        }
        catch (JSONException e)
        {
            return null;
        }
    }
}
