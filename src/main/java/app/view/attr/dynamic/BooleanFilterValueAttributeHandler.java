/*
 * Sets the key and the three-way match mode of a boolean filter value view from attribute strings.
 * The key is passed on as parsed text. The value text is mapped onto AttributeFilter.MatchMode.
 * Names other than the two handled ones return false.
 */
package app.view.attr.dynamic;

import android.content.Context;
import android.view.View;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikBooleanFilterValueView;
import filter.AttributeFilter;

public final class BooleanFilterValueAttributeHandler implements ViewAttrHandler {
    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikBooleanFilterValueView;
    }

    @Override
    public boolean applyAttribute(View view, String keyName, String attrValue) {
        SolleVikBooleanFilterValueView view2 = (SolleVikBooleanFilterValueView) view;
        Context context = view2.getContext();
        switch (keyName) {
            case "app:ds_key":
                view2.setKey(AttributeParser.parseString(context, attrValue));
                break;
            case "app:ds_value":
                // The match runs on the string returned by AttributeParser, not on the raw
                // attribute text.
                attrValue = AttributeParser.parseString(context, attrValue);
                AttributeFilter.MatchMode matchMode;
                switch (attrValue) {
                    case "val_true":
                        matchMode = AttributeFilter.MatchMode.TRUE;
                        break;
                    case "val_false":
                        matchMode = AttributeFilter.MatchMode.FALSE;
                        break;
                    case "val_any":
                        matchMode = AttributeFilter.MatchMode.ANY;
                        break;
                    // Only the exact texts val_true, val_false and val_any are accepted; any other
                    // text throws IllegalStateException instead of returning false.
                    default:
                        throw new IllegalStateException("Unknown attrValue: " + attrValue);
                }
                view2.setValue(matchMode);
                break;
            default:
                return false;
        }

        return true;
    }
}
