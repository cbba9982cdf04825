/*
 * Keeps two string maps, image paths and text values keyed by input id, and persists each one as a
 * JSON object in one SharedPreferences entry. A map is loaded lazily on first use and cached in
 * its field, so later reads come from memory. Every setter updates the cached map, rewrites the
 * whole entry, and then notifies each registered listener. ImageImportTask uses setInputImage to
 * record or clear an imported file path.
 */
package input;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPrefsInputManager
    implements InputManager
{
    /**
     * Preference keys for the two JSON entries; changing them loses access to data already stored
     * under the old keys.
     */
    private static final String INPUT_IMAGE = "dynamic_screen_screen_input_manager_input_image";
    private static final String INPUT_TEXT = "dynamic_screen_screen_input_manager_input_text";

    public final SharedPreferences preferences;
    public final Set<InputChangeListener> listeners;
    /**
     * Both maps stay null until their load method runs; null means "not loaded yet".
     */
    public Map<String, String> imageMap;
    public Map<String, String> textMap;

    public SharedPrefsInputManager(
        final SharedPreferences preferences ) {

        super();
        this.listeners = new HashSet<>();
        this.imageMap = null;
        this.textMap = null;
        this.preferences = Objects.requireNonNull( preferences, "Object can not be null" );
    }

    /**
     * Loads the text map if needed, then reads it. An id with no entry returns null.
     */
    public String getInputText(
        final String inputTextId )
    {
        this.loadTextMap();
        return this.textMap.get( inputTextId );
    }

    /**
     * Does nothing once the map is loaded, so preference changes made elsewhere after that are not
     * seen.
     */
    public final void loadImageMap()
    {
        if ( this.imageMap != null )
        {
            return;
        }

        // A missing entry defaults to "{}", which gives an empty map.
        final String inputImageMapData = this.preferences.getString( INPUT_IMAGE, "{}" );

        try
        {
            final JSONObject jsonMap = new JSONObject( inputImageMapData );
            // Assigned only after the JSON parses, so unparseable data leaves the field null. A
            // failure while reading a value leaves a partly filled map that still counts as
            // loaded.
            this.imageMap = new HashMap<>();
            final Iterator<String> keys = jsonMap.keys();

            while ( keys.hasNext() )
            {
                final String key = keys.next();

                // Example: stored {"a":"/x.webp"} gives the map a -> /x.webp; values are read with
                // getString.
                this.imageMap.put( key, jsonMap.getString( key ) );
            }
        }
        catch ( final JSONException e )
        {
            // nothing
        }
    }

    /**
     * Same lazy load as loadImageMap, for the text entry.
     */
    public final void loadTextMap()
    {
        if ( this.textMap != null )
        {
            return;
        }

        final String inputTextMapData = this.preferences.getString( INPUT_TEXT, "{}" );

        try
        {
            final JSONObject jsonMap = new JSONObject( inputTextMapData );
            this.textMap = new HashMap<>();
            final Iterator<String> keys = jsonMap.keys();

            while ( keys.hasNext() )
            {
                final String key = keys.next();

                this.textMap.put( key, jsonMap.getString( key ) );
            }
        }
        catch ( final JSONException e )
        {
            // nothing
        }
    }

    /**
     * A null path removes the entry; otherwise the path replaces any earlier one for that id.
     */
    public void setInputImage(
        final String inputImageId,
        final String path )
    {
        this.loadImageMap();

        // Only happens if the stored JSON could not be parsed.
        if ( this.imageMap == null )
        {
            throw new IllegalStateException( "InputImageMap is not initialized" );
        }
        else
        {
            if ( path == null )
            {
                this.imageMap.remove( inputImageId );
            }
            else
            {
                this.imageMap.put( inputImageId, path );
            }

            // The whole map is serialized again on every call, so each write holds the complete
            // current state.
            final JSONObject jsonMap = new JSONObject();

            for ( final Map.Entry<String,String> entry : this.imageMap.entrySet() )
            {
                try
                {
                    jsonMap.put( entry.getKey(), entry.getValue() );
                }
                catch ( final JSONException e )
                {
                    // Nothing
                }
            }

            // apply() updates the in-memory preferences right away and writes to disk
            // asynchronously.
            this.preferences.edit().putString( INPUT_IMAGE, jsonMap.toString() ).apply();

            // Listeners are called on the caller's thread, after the write, and with the id even
            // when the entry was removed.
            for ( final InputManager.InputChangeListener listener : this.listeners )
            {
                listener.onImageChanged( inputImageId );
            }
        }
    }

    /**
     * Mirrors setInputImage for text values: a null value removes the entry, and listeners get
     * onTextChanged.
     */
    public void setInputText(
        final String inputTextId,
        final String value )
    {
        this.loadTextMap();

        if ( this.textMap == null )
        {
            throw new IllegalStateException( "InputTextMap is not initialized" );
        }
        else
        {
            if ( value == null )
            {
                this.textMap.remove( inputTextId );
            }
            else
            {
                this.textMap.put( inputTextId, value );
            }

            final JSONObject jsonMap = new JSONObject();

            for ( final Map.Entry<String,String> entry : this.textMap.entrySet() )
            {
                try
                {
                    jsonMap.put( entry.getKey(), entry.getValue() );
                }
                catch ( final JSONException e )
                {
                    // Nothing
                }
            }

            this.preferences.edit().putString( INPUT_TEXT, jsonMap.toString() ).apply();

            for ( final InputManager.InputChangeListener listener : this.listeners )
            {
                listener.onTextChanged( inputTextId );
            }
        }
    }
}
