package app.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Minimal structure to describe an HTTP/HTTPS request.
 *
 * <p>Contains a full URL with query parameters, headers and form params.</p>
 */
public class HttpRequest
{
    /** The full URL, including query parameters. */
    public final String url;

    /** The headers object. */
    public final Map<String, String> headers;

    /** The form params, in key-value pairs. */
    public final Map<String, String> formFields;

    /** Integer-valued parameters. */
    public final Map<String, Integer> integerParams;

    /** Creates a new request with the provided parameters. */
    public HttpRequest(String _url,
                       Map<String, String> headers,
                       Map<String, String> formFields,
                       Map<String, Integer> integerParams)
    {
        Objects.requireNonNull(_url, "Object can not be null");

        this.url = _url;
        // The maps are copied, so later changes to the caller's maps do not reach the request. A
        // null map throws NullPointerException.
        this.headers = new HashMap<>(headers);
        this.formFields = new HashMap<>(formFields);
        this.integerParams = new HashMap<>(integerParams);
    }

    /**
     * Creates an {@link HttpRequest} from a base url and query fields.
     *
     * <p>The query fields are placed on the url in the iteration order of the provided
     * queryFields map.</p>
     */
    public static HttpRequest create(String _url,
                                     Map<String, String> queryFields,
                                     Map<String, String> headers,
                                     Map<String, String> formFields,
                                     Map<String, Integer> integers)
    {
        // Only the url is null-checked. A null queryFields throws when its keys are read.
        Objects.requireNonNull(_url, "Object can not be null");

        // Initializes the url
        StringBuilder urlBuilder = new StringBuilder( _url );

        // Builds the queryFields
        {
            // Keys includes a list of all the keys
            List<String> keys = new ArrayList<>(queryFields.keySet());
            // Example: base "u" with a=1 then b=2 gives "u?a=1&b=2"; an empty map leaves the url
            // unchanged. Keys and values are appended exactly as given.
            for (int i = 0; i < keys.size(); ++i)
            {
                if (i == 0)
                {
                    urlBuilder.append("?");
                }

                String key = keys.get(i);
                // A null value is appended as the text "null".
                String value = queryFields.get(key);

                // Appends the query value pair
                urlBuilder.append( key ).append("=").append( value );

                // Appends separator except for the last query pair
                if (i < keys.size() - 1)
                {
                    urlBuilder.append("&");
                }
            }
        }

        return new HttpRequest(
            urlBuilder.toString(),
            headers,
            formFields,
            integers
        );
    }

    /** Returns the headers as a map, without the possibility of change the object. */
    public Map<String, String> getHeaders()
    {
        // Returns a fresh copy on each call, so callers may modify it without affecting the
        // request.
        return new HashMap<>(headers);
    }
}
