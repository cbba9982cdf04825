/*
 * View factory that swaps in AppCompat views for two tags: ImageView when an attribute named
 * srcCompat or tint is present, and TextView when autoSizeTextType is present. It returns null for
 * every other case, and the parentless overload delegates with a null parent.
 */
package app.sollevik.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import runtime.layout.inflater.InflateRequest;
import runtime.layout.inflater.RuntimeLayoutInflater.Factory2;

import java.util.Objects;

/**
 * Creates AppCompat views for tags whose attributes need them.
 */
public class ScreenViewFactory implements Factory2 {

    public final ScreenLayoutInflater inflater;

    public ScreenViewFactory(ScreenLayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs, InflateRequest request) {
        // Fails with NullPointerException when constructed without an inflater, before any tag is
        // examined.
        Objects.requireNonNull(this.inflater);

        if ("ImageView".equals(name)) {
            boolean usesCompatAttribute = false;
            int attributeCount = attrs.getAttributeCount();
            for (int index = 0; index < attributeCount; index++) {
                String attributeName = attrs.getAttributeName(index);
                // Names are matched without their namespace prefix, so android:tint and app:tint
                // both count, and one match is enough.
                if ("srcCompat".equals(attributeName) || "tint".equals(attributeName)) {
                    usesCompatAttribute = true;
                    break;
                }
            }
            if (!usesCompatAttribute) {
                return null;
            }
            // Only the context is passed, so this constructor call does not apply the element's
            // attributes.
            return new AppCompatImageView(context);
        }

        if ("TextView".equals(name)) {
            boolean usesAutoSize = false;
            int attributeCount = attrs.getAttributeCount();
            for (int index = 0; index < attributeCount; index++) {
                if ("autoSizeTextType".equals(attrs.getAttributeName(index))) {
                    usesAutoSize = true;
                    break;
                }
            }
            if (!usesAutoSize) {
                return null;
            }
            return new AppCompatTextView(context);
        }

        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs, InflateRequest request) {
        return onCreateView(null, name, context, attrs, request);
    }

}
