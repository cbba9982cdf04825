/*
 * Gives RuntimeLayoutInflater its short-name lookup: a tag without a dot is tried under four
 * framework packages in turn.
 */
package runtime.layout.inflater;

import android.content.Context;
import android.view.View;

/**
 * Resolves the framework's short tag names (TextView, FrameLayout, WebView, View ...).
 */
public class DefaultRuntimeLayoutInflater extends RuntimeLayoutInflater {

    private static final String[] CLASS_PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};

    public DefaultRuntimeLayoutInflater(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(String name, Context context) throws ClassNotFoundException {
        // Order matters: "WebView" misses as android.widget.WebView and is found under
        // android.webkit, and "View" reaches android.view only after three misses. Failures other
        // than ClassNotFoundException pass straight out.
        for (String prefix : CLASS_PREFIXES) {
            try {
                return createView(prefix + name, context);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }
}
