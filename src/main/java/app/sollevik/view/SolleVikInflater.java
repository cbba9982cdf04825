/*
 * Inflates a ScreenSource into a destination view for the device's current orientation. Layout
 * text for that orientation is preferred: one string reference in it is replaced with localized
 * text, and then the shared ScreenLayoutInflater parses it. Without layout text, the platform
 * LayoutInflater inflates the source's resource id instead.
 */
package app.sollevik.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.resources.StringResources;
import app.sollevik.inflater.ScreenLayoutInflater;
import app.sollevik.view.ScreenSource.Orientation;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

public class SolleVikInflater implements Inflatable {

    public final Context context;

    public SolleVikInflater(Context context) {
        Objects.requireNonNull(context, "Object can not be null");
        this.context = context;
    }

    public void inflate(ScreenSource source, ViewGroup destinationView) {
        Objects.requireNonNull(source, "Object can not be null");

        final int configOrientation = this.context.getResources().getConfiguration().orientation;
        Orientation orientation;
        // Square or undefined orientation values are rejected with IllegalStateException rather
        // than mapped to an orientation.
        if (configOrientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = Orientation.PORT;
        } else if (configOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = Orientation.LAND;
        } else {
            throw new IllegalStateException("Undefined configuration.orientation: " + configOrientation);
        }
        String layout = source.getLayoutForOrientation(orientation);
        Integer fallbackLayoutResId = source.getLayoutResId();
        if (layout != null) {

            // Resolve string references in the layout text before inflating it
            final Map<String, Integer> x = new HashMap<>();
            // Every occurrence of the reference is replaced literally with the string's resolved
            // value, before any XML parsing.
            x.put("@string/dynamic_screen_view_subscription_description_tos_default", StringResources.ds_view_subscription_description_tos_default);
            for (String key : x.keySet()) {
                Integer integer = x.get(key);
                layout = layout.replace(key, this.context.getString(integer));
            }
            Context context = this.context;
            // The shared inflater is created on first use with this instance's context and kept
            // for every later call, whatever context those callers hold.
            if (ScreenLayoutInflater.instance == null) {
                ScreenLayoutInflater.instance = new ScreenLayoutInflater(context);
            }
            ScreenLayoutInflater inflater = ScreenLayoutInflater.instance;
            Objects.requireNonNull(inflater);
            try {
                inflater.inflate(layout, destinationView);
            } catch (XmlPullParserException e) {
                // Parser setup errors are logged and swallowed; InflateException is unchecked and
                // still reaches the caller.
                Log.e("ScreenKit", "inflate failed", e);
            }
        } else {
            Objects.requireNonNull(fallbackLayoutResId, "Object can not be null");
            // With a non-null destinationView, this attaches the inflated views to it.
            LayoutInflater.from(this.context)
                    .inflate(fallbackLayoutResId, destinationView);
        }
    }
}
