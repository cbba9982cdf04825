/*
 * Translates layout attribute strings into TextView calls, switching on the key and converting
 * values through AttributeParser helpers or fixed string tables. A leading "@" selects a resource
 * id and a leading "#" a literal colour; other text is used as given after unescape. The result
 * flag stays true unless the key is unknown, a textAlignment word is unknown, or no inputType
 * token matched. For textPassword it masks at once and posts a TextViewPasswordRestorer, which
 * calls the shared applyPasswordMask again after 100 ms.
 */
package app.view.attr;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.AutoSizeableTextView;
import androidx.core.widget.TextViewCompat;

import static ads.banner.AttributeParser.parseBoolean;
import static ads.banner.AttributeParser.parseColor;
import static ads.banner.AttributeParser.parseColorStateList;
import static ads.banner.AttributeParser.parseDimensionPixelSize;
import static ads.banner.AttributeParser.parseGravity;
import static ads.banner.AttributeParser.parseLineCount;
import static ads.banner.AttributeParser.parseMaxLines;
import static ads.banner.AttributeParser.parseResourceId;

public final class TextViewAttrHandler implements ViewAttrHandler<TextView>
{
    @Override
    public boolean isApplicable(View view)
    {
        return view instanceof TextView;
    }

    // Resolves the escape sequences used in layout string values
    public static String unescape(String text)
    {
        return text.replace("\\u0026", "&").replace("\\n", "\n").replace("\\'", "'");
    }

    public static void applyPasswordMask(TextView target)
    {
        boolean isEditText = target instanceof EditText;
        // The cursor position is saved first because setting a transformation method re-applies
        // the text, which can move the cursor. -1 is only a placeholder for non-EditText views and
        // is never read back for them.
        int selectionStart = isEditText ? target.getSelectionStart() : -1;
        target.setTransformationMethod(PasswordTransformationMethod.getInstance());
        if(isEditText)
        {
            ((EditText) target).setSelection(selectionStart);
        }
    }

    @Override
    public boolean apply(TextView target, String key, String value)
    {
        TextView action = target;
        // Result flag: cleared by the default branch and by an inputType value with no usable
        // token. Other failures return false directly.
        boolean x = true;
        switch(key)
        {
            case "android:text":
                // "@string/x" goes to setText(int) as a resource id. Any other value is shown
                // literally after unescape.
                if(value.startsWith("@"))
                {
                    action.setText(parseResourceId(action.getContext(), value));
                } else
                    action.setText(unescape(value));
            break;
            case "android:hint":
                if(value.startsWith("@"))
                {
                    action.setHint(parseResourceId(action.getContext(), value));
                } else
                    action.setHint(unescape(value));
            break;
            case "android:textColor":
                if(value.startsWith("#"))
                    action.setTextColor(parseColor(value));
                else
                    action.setTextColor(parseColorStateList(action.getContext(), value));
            break;
            case "android:ellipsize":
            {
                TextUtils.TruncateAt truncateAt;
                // Matches exact words only. Any other value, including "none", sets null, which
                // turns ellipsizing off, and the key still counts as consumed.
                switch(value)
                {
                    case "middle":
                        truncateAt = TextUtils.TruncateAt.MIDDLE;
                        break;
                    case "end":
                        truncateAt = TextUtils.TruncateAt.END;
                        break;
                    case "start":
                        truncateAt = TextUtils.TruncateAt.START;
                        break;
                    case "marquee":
                        truncateAt = TextUtils.TruncateAt.MARQUEE;
                        break;
                    default:
                        truncateAt = null;
                        break;
                }
                action.setEllipsize(truncateAt);
            }
                break;
            case "android:gravity":
                action.setGravity(parseGravity(value));
            break;
            case "app:autoSizeTextType":
                // Only "uniform" and "none" act. Any other value changes nothing yet still returns
                // true.
                if("uniform".equals(value))
                {
                    // From API 27 (O_MR1) the platform method is called directly. Below that, only
                    // views implementing AutoSizeableTextView get the setting, and others are
                    // silently skipped.
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1)
                    {
                        action.setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                    } else if (action instanceof AutoSizeableTextView) {
                        ((AutoSizeableTextView) action).setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                    }
                } else if("none".equals(value))
                {
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1)
                    {
                        action.setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                    } else if (action instanceof AutoSizeableTextView) {
                        ((AutoSizeableTextView) action).setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                    }
                }
            break;
            case "android:maxLines":
                action.setMaxLines(parseMaxLines(value));
            break;
            case "android:maxWidth":
                action.setMaxWidth(parseDimensionPixelSize(action.getContext(), value));
            break;
            case "android:lines":
                // parseLineCount receives the context as well as the value, and setLines fixes the
                // height to that many lines.
                action.setLines(parseLineCount(action.getContext(), value));
            break;
            case "android:textAlignment":
            {
                int alignment;
                // An unknown word returns false before setTextAlignment, so the current alignment
                // stays.
                switch(value)
                {
                    case "viewStart":
                        alignment = View.TEXT_ALIGNMENT_VIEW_START;
                        break;
                    case "textEnd":
                        alignment = View.TEXT_ALIGNMENT_TEXT_END;
                        break;
                    case "center":
                        alignment = View.TEXT_ALIGNMENT_CENTER;
                        break;
                    case "textStart":
                        alignment = View.TEXT_ALIGNMENT_TEXT_START;
                        break;
                    case "gravity":
                        alignment = View.TEXT_ALIGNMENT_GRAVITY;
                        break;
                    case "viewEnd":
                        alignment = View.TEXT_ALIGNMENT_VIEW_END;
                        break;
                    case "inherit":
                        alignment = View.TEXT_ALIGNMENT_INHERIT;
                        break;
                    default:
                        return false;
                }
                action.setTextAlignment(alignment);
            }
            break;
            case "android:singleLine":
                action.setSingleLine(parseBoolean(action.getContext(), value));
            break;
            case "android:textColorHint":
                if(value.startsWith("#"))
                    action.setHintTextColor(parseColor(value));
                else
                    action.setHintTextColor(parseColorStateList(action.getContext(), value));
            break;
            case "android:drawableStart":
                // The value is always read as a resource id and put at the start position. The
                // top, end and bottom drawables are passed as 0, which clears any that were set
                // before.
                action.setCompoundDrawablesRelativeWithIntrinsicBounds(parseResourceId(action.getContext(), value), 0, 0, 0);
                break;
            case "android:drawablePadding":
                action.setCompoundDrawablePadding(parseDimensionPixelSize(action.getContext(), value));
            break;
            case "android:textStyle":
                // Keeps the current typeface family and changes only its style. "bold|italic" and
                // "italic|bold" both map to BOLD_ITALIC, while "normal", spaced forms such as
                // "bold | italic", or unknown words fall back to NORMAL.
                Typeface face = action.getTypeface();
                int typefaceStyle = Typeface.NORMAL;
                if(value != null)
                    switch(value)
                    {
                        case "bold":
                            typefaceStyle = Typeface.BOLD;
                        break;
                        case "italic":
                            typefaceStyle = Typeface.ITALIC;
                        break;
                        case "italic|bold":
                        case "bold|italic":
                            typefaceStyle = Typeface.BOLD_ITALIC;
                        break;
                    }
                action.setTypeface(face, typefaceStyle);
                break;
            case "android:textAllCaps":
                action.setAllCaps(parseBoolean(action.getContext(), value));
            break;
            case "android:inputType":
                // The value is split on "|" and each known token's flags are OR-ed together. For
                // example, "textCapWords|textPersonName" gives TYPE_TEXT_FLAG_CAP_WORDS |
                // TYPE_TEXT_VARIATION_PERSON_NAME, which is set once after the loop.
                String[] sources = value.split("\\|");
                // -1 means "nothing matched yet". It is needed because "none" maps to TYPE_NULL,
                // which is 0, so a value of just "none" still calls setInputType(0) and returns
                // true.
                int typeId = -1;
                for(String it : sources)
                {
                    int type = -1;
                    switch(it)
                    {
                        case "none":
                            type = InputType.TYPE_NULL;
                            break;
                        case "numberPassword":
                            // Besides its flags, this token masks the text right away through the
                            // transformation method.
                            action.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                            break;
                        case "date":
                            type = InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE;
                            break;
                        case "textUri":
                            type = InputType.TYPE_TEXT_VARIATION_URI;
                            break;
                        case "dateTime":
                            type = InputType.TYPE_CLASS_DATETIME;
                            break;
                        case "number":
                            type = InputType.TYPE_CLASS_NUMBER;
                            break;
                        case "numberDecimal":
                            type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                            break;
                        case "textCapWords":
                            type = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                            break;
                        case "textCapCharacters":
                            type = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                            break;
                        case "textAutoComplete":
                            type = InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE;
                            break;
                        case "textAutoCorrect":
                            type = InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
                            break;
                        case "textCapSentences":
                            type = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                            break;
                        case "textEmailAddress":
                            type = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                            break;
                        case "textEmailSubject":
                            type = InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT;
                            break;
                        case "textImeMultiLine":
                            type = InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE;
                            break;
                        case "textMultiLine":
                            type = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                            break;
                        case "textNoSuggestions":
                            type = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                            break;
                        case "textPersonName":
                            type = InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                            break;
                        case "textPostalAddress":
                            type = InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
                            break;
                        case "textPassword":
                            // textPassword adds no flag and only masks. So a value of just
                            // "textPassword" leaves typeId at -1 and returns false, even though
                            // the mask was applied.
                            applyPasswordMask(action);
                            // apply the mask once more after a short delay
                            target.postDelayed(new TextViewPasswordRestorer(this, action), 100);
                        break;
                        case "textVisiblePassword":
                            type = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                            break;
                        case "textWebPassword":
                            type = InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                            break;
                        case "textShortMessage":
                            type = InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE;
                            break;
                        case "textLongMessage":
                            type = InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE;
                            break;
                    }
                    // Unknown tokens stay at -1 and are skipped, so "number|foo" yields
                    // TYPE_CLASS_NUMBER alone.
                    if(type != -1)
                        typeId = typeId == -1 ? type : typeId | type;
                }
                if(typeId != -1)
                    action.setInputType(typeId);
                else x = false;
            break;
            case "android:textSize":
                // The size is already in pixels from parseDimensionPixelSize. Passing
                // COMPLEX_UNIT_PX stops setTextSize from scaling it a second time, as it would
                // with its default sp unit.
                action.setTextSize(TypedValue.COMPLEX_UNIT_PX, parseDimensionPixelSize(action.getContext(), value));
            break;
            default:
                x = false;
        }
        return x;
    }
}
