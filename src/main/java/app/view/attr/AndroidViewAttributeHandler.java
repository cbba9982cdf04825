/*
 * Applies one XML-style attribute, given as a name and a string value, to any View. It matches the
 * name against the platform attributes it knows and calls the matching View setter. Values go
 * through AttributeParser, which turns colours, dimensions, booleans, numbers and resource
 * references into the types each setter needs, using the view's context where a lookup is
 * required. The result is true after a setter ran, and false for an unknown name or a value form a
 * case does not handle. The only state touched is the view itself.
 */
package app.view.attr;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import ads.banner.AttributeParser;
import androidx.core.view.ViewCompat;

public final class AndroidViewAttributeHandler implements ViewAttrHandler {
    @Override
    public boolean isApplicable(View view) {
        // Accepts every view, since each attribute below is defined on View itself.
        return true;
    }

    @Override
    public boolean applyAttribute(View view, String keyName, String attrValue) {
        switch (keyName) {
            case "android:backgroundTint": {
                ColorStateList colorStateList;
                // A literal colour such as #FF0000 becomes a state list holding that one colour;
                // anything else is handed to AttributeParser as a colour state list reference.
                if (attrValue.startsWith("#")) {
                    int color = AttributeParser.parseColor(attrValue);
                    // A view is always either enabled or not, so every state set matches the first
                    // or second entry; with all four colours equal, the tint is the same in every
                    // state.
                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_enabled}, // enabled
                            new int[]{-android.R.attr.state_enabled}, // disabled
                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_pressed}  // pressed
                    };
                    int[] colors = new int[]{
                            color, color, color, color
                    };
                    colorStateList = new ColorStateList(states, colors);
                } else {
                    colorStateList = AttributeParser.parseColorStateList(view.getContext(), attrValue);
                }
                ViewCompat.setBackgroundTintList(view, colorStateList);
                return true;
            }
            case "android:background": {
                // Value forms are tried in order: literal colour, then resource reference, then
                // theme attribute; any other form falls through to return false and the background
                // is left unchanged.
                if (attrValue.startsWith("#")) {
                    view.setBackgroundColor(AttributeParser.parseColor(attrValue));
                    break;
                } else if (attrValue.startsWith("@")) {
                    // A drawable, colour or other resource reference names the background itself.
                    view.setBackgroundResource(AttributeParser.parseDrawableRes(view.getContext(), attrValue));
                    break;
                } else if ("?selectableItemBackground".equals(attrValue)
                        || attrValue.startsWith("?attr")) {
                    // Every value reaching here gets the platform selectableItemBackground,
                    // whatever attribute it names.
                    TypedValue mTypedValue = new TypedValue();
                    // The attribute is resolved against the view's own theme with reference
                    // following on, so resourceId holds the drawable that theme assigns.
                    view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, mTypedValue, true);
                    view.setBackgroundResource(mTypedValue.resourceId);
                    break;
                }
                return false;
            }
            case "android:clickable":
                view.setClickable(AttributeParser.parseBoolean(view.getContext(), attrValue));
                break;
            case "android:contentDescription":
                // A leading @ marks a string resource. Any other text is used as written, except
                // that each two-character backslash-n sequence becomes a real line break, so
                // Line1\nLine2 shows as two lines.
                if (attrValue.startsWith("@")) {
                    view.setContentDescription(AttributeParser.parseStringRef(view.getContext(), attrValue));
                } else {
                    view.setContentDescription(attrValue.replace("\\n", "\n"));
                }
                break;
            case "android:focusable":
                view.setFocusable(AttributeParser.parseBoolean(view.getContext(), attrValue));
                break;
            case "android:foreground": {
                // A literal colour is wrapped in a ColorDrawable, references and theme attributes
                // take the branch below, and any other form returns false.
                if (attrValue.startsWith("#")) {
                    // setForeground is only available from API 23
                    if (Build.VERSION.SDK_INT >= 23) {
                        view.setForeground(new ColorDrawable(AttributeParser.parseColor(attrValue)));
                    } else {
                        return false;
                    }
                } else if ("?selectableItemBackground".equals(attrValue)
                        || attrValue.startsWith("@")
                        || attrValue.startsWith("?attr")) {
                    // Below API 23 this branch also returns false, so references are never applied
                    // as a foreground on older devices.
                    if (Build.VERSION.SDK_INT >= 23) {
                        int resID = AttributeParser.parseDrawableRes(view.getContext(), attrValue);
                        TypedValue mTypedValue = new TypedValue();
                        Context context = view.getContext();
                        // The parsed id is looked up as a theme attribute. The drawable set is the
                        // one its resolved resourceId points to, or the parsed id itself if it
                        // does not resolve as an attribute.
                        int drawableId = context.getTheme().resolveAttribute(resID, mTypedValue, true)
                                ? mTypedValue.resourceId : resID;
                        view.setForeground(context.getDrawable(drawableId));
                        break;
                    }
                    return false;
                } else {
                    return false;
                }
                // Only the literal colour branch on API 23 and above reaches this; every other
                // path has already returned or left the switch.
                break;
            }
            case "android:id":
                view.setId(AttributeParser.parseId(attrValue));
                break;
            case "android:padding": {
                // One parsed dimension is used for all four sides, replacing any earlier per-side
                // padding.
                int padding = AttributeParser.parseDimension(view.getContext(), attrValue);
                view.setPadding(padding, padding, padding, padding);
                break;
            }
            case "android:paddingBottom":
                // Each single-side case reads the other three sides back from the view and passes
                // them unchanged, so only the named side moves. Because of this, the order of
                // padding attributes decides the result: padding then paddingTop keeps the top
                // value, while paddingTop then padding overwrites it.
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        view.getPaddingRight(),
                        AttributeParser.parseDimension(view.getContext(), attrValue));
                break;
            case "android:paddingEnd":
                // Start and end go through the relative setter, which maps them to left or right
                // by layout direction; the other sides are read back as in the absolute cases.
                view.setPaddingRelative(
                        view.getPaddingStart(),
                        view.getPaddingTop(),
                        AttributeParser.parseDimension(view.getContext(), attrValue),
                        view.getPaddingBottom());
                break;
            case "android:paddingLeft":
                view.setPadding(
                        AttributeParser.parseDimension(view.getContext(), attrValue),
                        view.getPaddingTop(),
                        view.getPaddingRight(),
                        view.getPaddingBottom());
                break;
            case "android:paddingRight":
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        AttributeParser.parseDimension(view.getContext(), attrValue),
                        view.getPaddingBottom());
                break;
            case "android:paddingStart":
                view.setPaddingRelative(
                        AttributeParser.parseDimension(view.getContext(), attrValue),
                        view.getPaddingTop(),
                        view.getPaddingEnd(),
                        view.getPaddingBottom());
                break;
            case "android:paddingTop":
                view.setPadding(
                        view.getPaddingLeft(),
                        AttributeParser.parseDimension(view.getContext(), attrValue),
                        view.getPaddingRight(),
                        view.getPaddingBottom());
                break;
            case "android:fitsSystemWindows":
                view.setFitsSystemWindows(AttributeParser.parseBoolean(view.getContext(), attrValue));
                break;
            case "android:minWidth":
                view.setMinimumWidth(AttributeParser.parseDimension(view.getContext(), attrValue));
                break;
            case "android:minHeight":
                view.setMinimumHeight(AttributeParser.parseDimension(view.getContext(), attrValue));
                break;
            case "android:rotation":
                // The value is parsed as an integer and then widened to the float degrees the
                // setter takes.
                view.setRotation(AttributeParser.parseInt(view.getContext(), attrValue));
                break;
            case "android:alpha":
                view.setAlpha(AttributeParser.parseFloat(view.getContext(), attrValue));
                break;
            case "android:visibility":
                view.setVisibility(AttributeParser.parseVisibility(attrValue));
                break;
            case "android:tag":
                // The raw string is stored as the tag without parsing, so a reference-looking
                // value stays literal text.
                view.setTag(attrValue);
                break;
            default:
                // Unknown names change nothing on the view and report false.
                return false;
        }

        return true;
    }
}
