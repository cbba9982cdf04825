package ads.banner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import app.image.request.ImageRequestManager;
import kotlin.Lazy;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

/**
 * Static helpers shared by many parts of the app: the parsers of the raw attribute strings of views that are
 * built at run time from downloaded layouts, Kotlin one-liners, the image loader's entry point, and the
 * decryption of stored purchases.
 */
public final class AttributeParser {

    private AttributeParser() {
    }

    // ---- Attribute values of views built at run time ----------------------------------------------------

    /** A number with an optional unit, as in "16dp", "12sp", "-3px" or "1.5". */
    private static final Pattern DIMENSION = Pattern.compile("(-?\\d*\\.?\\d+)\\s*(px|dp|dip|sp|pt|in|mm)?");

    /** View ids by name: the id of the app's R when it has the name, else one generated on first sight. */
    private static final Map<String, Integer> viewIds = new HashMap<>();

    /** The view id that "@+id/x", "@id/x" or "@android:id/x" names; 0 for null or empty. */
    public static int parseResId(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        String name = value.substring(value.indexOf('/') + 1);
        if (value.startsWith("@android:")) {
            return staticId(android.R.id.class, name);
        }
        synchronized (viewIds) {
            Integer id = viewIds.get(name);
            if (id == null) {
                id = staticId(classForName("com.ralvalor.toonify.R$id"), name);
                if (id == 0) {
                    id = View.generateViewId();
                }
                viewIds.put(name, id);
            }
            return id;
        }
    }

    public static int parseId(String value) {
        return parseResId(value);
    }

    /** The view id of an id reference; -1 for any other value. */
    public static int getViewId(String value) {
        if (value.startsWith("@id/") || value.startsWith("@+id/") || value.startsWith("@android:id/")) {
            return parseResId(value);
        }
        return -1;
    }

    /** A decimal (or 0x hexadecimal) int; defaultValue for null or anything else. */
    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = value.trim();
        try {
            if (text.startsWith("0x") || text.startsWith("0X")) {
                return (int) Long.parseLong(text.substring(2), 16);
            }
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A literal int or a reference ("@integer/x"). */
    public static int parseInt(Context ctx, String value) {
        if (isReference(value)) {
            TypedValue typed = typedValue(ctx, value);
            return typed == null ? 0 : typed.data;
        }
        return Integer.parseInt(value.trim());
    }

    public static int resolveInt(Context ctx, String value) {
        return parseInt(ctx, value);
    }

    public static int parseLineCount(Context ctx, String value) {
        return parseInt(ctx, value);
    }

    public static int parseMaxLines(String value) {
        return Integer.parseInt(value.trim());
    }

    /** A literal long or a reference ("@integer/x"). */
    public static long parseNumber(Context ctx, String value) {
        if (isReference(value)) {
            return parseInt(ctx, value);
        }
        return Long.parseLong(value.trim());
    }

    /** "true" or "false" in any case, or a reference ("@bool/x"). */
    public static boolean parseBoolean(Context ctx, String value) {
        if (isReference(value)) {
            TypedValue typed = typedValue(ctx, value);
            return typed != null && typed.data != 0;
        }
        return Boolean.parseBoolean(value.trim());
    }

    public static boolean resolveBoolean(Context ctx, String value) {
        return parseBoolean(ctx, value);
    }

    /** A literal float, or a reference to a float, dimension, fraction or int. */
    public static float parseFloat(Context ctx, String value) {
        if (isReference(value)) {
            TypedValue typed = typedValue(ctx, value);
            if (typed == null) {
                return 0f;
            }
            switch (typed.type) {
                case TypedValue.TYPE_FLOAT:
                    return typed.getFloat();
                case TypedValue.TYPE_DIMENSION:
                    return typed.getDimension(ctx.getResources().getDisplayMetrics());
                case TypedValue.TYPE_FRACTION:
                    return typed.getFraction(1f, 1f);
                default:
                    return typed.data;
            }
        }
        return Float.parseFloat(value.trim());
    }

    public static float getFloat(Context ctx, String value) {
        return parseFloat(ctx, value);
    }

    /** A dimension ("16dp", "12sp", "3px", a bare number is px, or "@dimen/x") as a pixel size. */
    public static int parseDimension(Context ctx, String value) {
        return pixelSize(dimension(ctx, value));
    }

    public static int parseDimensionPixelSize(Context ctx, String value) {
        return parseDimension(ctx, value);
    }

    public static int getDimensionPixelSize(Context ctx, String value) {
        return parseDimension(ctx, value);
    }

    /** A dimension as a pixel offset (truncated). */
    public static int getDimensionPixelOffset(Context ctx, String value) {
        return (int) dimension(ctx, value);
    }

    /** match_parent / fill_parent (-1), wrap_content (-2) or a dimension as a pixel size. */
    public static int getLayoutDimension(Context ctx, String value) {
        int special = layoutConstant(value);
        return special != 0 ? special : parseDimension(ctx, value);
    }

    /** Like getLayoutDimension, without a Context: dimensions use the system's display metrics. */
    public static int parseLayoutValue(String value) {
        int special = layoutConstant(value);
        return special != 0 ? special : pixelSize(literalDimension(value, Resources.getSystem().getDisplayMetrics()));
    }

    /** "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB". */
    public static int parseColor(String value) {
        String color = value.trim();
        if (color.length() == 4 || color.length() == 5) {
            StringBuilder expanded = new StringBuilder("#");
            for (int i = 1; i < color.length(); i++) {
                expanded.append(color.charAt(i)).append(color.charAt(i));
            }
            color = expanded.toString();
        }
        return Color.parseColor(color);
    }

    /** A literal colour, "@color/x" (a colour or a selector) or "?attr/x"; transparent when unresolved. */
    public static ColorStateList parseColorStateList(Context ctx, String value) {
        if (value.startsWith("#")) {
            return ColorStateList.valueOf(parseColor(value));
        }
        ColorStateList result = null;
        if (value.startsWith("?")) {
            TypedValue typed = typedValue(ctx, value);
            if (typed != null && typed.resourceId != 0) {
                result = ContextCompat.getColorStateList(ctx, typed.resourceId);
            } else if (typed != null && typed.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && typed.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                result = ColorStateList.valueOf(typed.data);
            }
        } else {
            int id = reference(ctx, value);
            if (id != 0) {
                result = ContextCompat.getColorStateList(ctx, id);
            }
        }
        return result != null ? result : ColorStateList.valueOf(Color.TRANSPARENT);
    }

    /** A drawable id for "@drawable/x" and the like, an attribute id for "?x"; 0 otherwise. */
    public static int parseDrawableRes(Context ctx, String value) {
        if (value.startsWith("?")) {
            return attribute(ctx, value);
        }
        return value.startsWith("@") ? reference(ctx, value) : 0;
    }

    /** The id of any "@type/name" reference; 0 when unresolved. */
    public static int parseResourceId(Context ctx, String value) {
        return reference(ctx, value);
    }

    /** "@string/x" gives the string; anything else is the literal. Null gives null. */
    public static String parseString(Context ctx, String value) {
        if (value != null && value.startsWith("@")) {
            int id = reference(ctx, value);
            if (id != 0) {
                return ctx.getString(id);
            }
        }
        return value;
    }

    public static String resolveString(Context ctx, String value) {
        return parseString(ctx, value);
    }

    public static String getString(Context ctx, String value) {
        return parseString(ctx, value);
    }

    /** Like parseString, and "\n" and "\'" in a literal become a line break and a quote. */
    public static String resolveText(Context ctx, String value) {
        String text = parseString(ctx, value);
        return text == null ? null : text.replace("\\n", "\n").replace("\\'", "'");
    }

    /** The text that "@string/x" names, styled; the literal when unresolved. */
    public static CharSequence parseStringRef(Context ctx, String value) {
        int id = reference(ctx, value);
        return id != 0 ? ctx.getText(id) : value;
    }

    /** Gravity names joined by "|"; unknown names are ignored, empty gives NO_GRAVITY. */
    public static int parseGravity(String value) {
        int gravity = Gravity.NO_GRAVITY;
        for (String token : value.split("\\|")) {
            switch (token.trim()) {
                case "top": gravity |= Gravity.TOP; break;
                case "bottom": gravity |= Gravity.BOTTOM; break;
                case "left": gravity |= Gravity.LEFT; break;
                case "right": gravity |= Gravity.RIGHT; break;
                case "start": gravity |= Gravity.START; break;
                case "end": gravity |= Gravity.END; break;
                case "center": gravity |= Gravity.CENTER; break;
                case "center_vertical": gravity |= Gravity.CENTER_VERTICAL; break;
                case "center_horizontal": gravity |= Gravity.CENTER_HORIZONTAL; break;
                case "fill": gravity |= Gravity.FILL; break;
                case "fill_vertical": gravity |= Gravity.FILL_VERTICAL; break;
                case "fill_horizontal": gravity |= Gravity.FILL_HORIZONTAL; break;
                case "clip_vertical": gravity |= Gravity.CLIP_VERTICAL; break;
                case "clip_horizontal": gravity |= Gravity.CLIP_HORIZONTAL; break;
                default: break;
            }
        }
        return gravity;
    }

    /** visible, invisible or gone; anything else is VISIBLE. */
    public static int parseVisibility(String value) {
        switch (value.trim()) {
            case "invisible": return View.INVISIBLE;
            case "gone": return View.GONE;
            default: return View.VISIBLE;
        }
    }

    /** The XML names of ImageView.ScaleType; unknown values give FIT_CENTER, the ImageView default. */
    public static ImageView.ScaleType parseScaleType(String value) {
        switch (value.trim()) {
            case "matrix": return ImageView.ScaleType.MATRIX;
            case "fitXY": return ImageView.ScaleType.FIT_XY;
            case "fitStart": return ImageView.ScaleType.FIT_START;
            case "fitEnd": return ImageView.ScaleType.FIT_END;
            case "center": return ImageView.ScaleType.CENTER;
            case "centerCrop": return ImageView.ScaleType.CENTER_CROP;
            case "centerInside": return ImageView.ScaleType.CENTER_INSIDE;
            default: return ImageView.ScaleType.FIT_CENTER;
        }
    }

    private static boolean isReference(String value) {
        return value.startsWith("@") || value.startsWith("?");
    }

    /**
     * The id that "@type/name", "@+type/name", "@pkg:type/name" or "@android:type/name" names, through
     * getIdentifier; 0 when unresolved.
     */
    private static int reference(Context ctx, String value) {
        if (!value.startsWith("@")) {
            return 0;
        }
        String ref = value.substring(value.startsWith("@+") ? 2 : 1);
        int slash = ref.indexOf('/');
        if (slash < 0) {
            return 0;
        }
        String pkg = ctx.getPackageName();
        String type = ref.substring(0, slash);
        int colon = type.indexOf(':');
        if (colon >= 0) {
            pkg = type.substring(0, colon);
            type = type.substring(colon + 1);
        }
        return ctx.getResources().getIdentifier(ref.substring(slash + 1), type, pkg);
    }

    /** The attribute id that "?attr/name", "?name" or "?android:attr/name" names: the app's, else Android's. */
    private static int attribute(Context ctx, String value) {
        String ref = value.substring(1);
        String pkg = null;
        int colon = ref.indexOf(':');
        if (colon >= 0) {
            pkg = ref.substring(0, colon);
            ref = ref.substring(colon + 1);
        }
        String name = ref.substring(ref.indexOf('/') + 1);
        Resources res = ctx.getResources();
        int id = pkg != null ? res.getIdentifier(name, "attr", pkg) : res.getIdentifier(name, "attr", ctx.getPackageName());
        return id != 0 || pkg != null ? id : res.getIdentifier(name, "attr", "android");
    }

    /** The value that a resource reference or theme attribute gives; null when unresolved. */
    private static TypedValue typedValue(Context ctx, String value) {
        TypedValue typed = new TypedValue();
        if (value.startsWith("?")) {
            int attr = attribute(ctx, value);
            return attr != 0 && ctx.getTheme().resolveAttribute(attr, typed, true) ? typed : null;
        }
        int id = reference(ctx, value);
        if (id == 0) {
            return null;
        }
        ctx.getResources().getValue(id, typed, true);
        return typed;
    }

    private static float dimension(Context ctx, String value) {
        if (isReference(value)) {
            TypedValue typed = typedValue(ctx, value);
            if (typed == null) {
                return 0f;
            }
            if (typed.type == TypedValue.TYPE_DIMENSION) {
                return typed.getDimension(ctx.getResources().getDisplayMetrics());
            }
            return typed.type == TypedValue.TYPE_FLOAT ? typed.getFloat() : typed.data;
        }
        return literalDimension(value, ctx.getResources().getDisplayMetrics());
    }

    private static float literalDimension(String value, DisplayMetrics metrics) {
        Matcher matcher = DIMENSION.matcher(value.trim().toLowerCase(Locale.ROOT));
        if (!matcher.matches()) {
            throw new NumberFormatException("Not a dimension: " + value);
        }
        float number = Float.parseFloat(matcher.group(1));
        String unit = matcher.group(2);
        int complexUnit;
        if (unit == null || unit.equals("px")) {
            complexUnit = TypedValue.COMPLEX_UNIT_PX;
        } else if (unit.equals("dp") || unit.equals("dip")) {
            complexUnit = TypedValue.COMPLEX_UNIT_DIP;
        } else if (unit.equals("sp")) {
            complexUnit = TypedValue.COMPLEX_UNIT_SP;
        } else if (unit.equals("pt")) {
            complexUnit = TypedValue.COMPLEX_UNIT_PT;
        } else if (unit.equals("in")) {
            complexUnit = TypedValue.COMPLEX_UNIT_IN;
        } else {
            complexUnit = TypedValue.COMPLEX_UNIT_MM;
        }
        return TypedValue.applyDimension(complexUnit, number, metrics);
    }

    /** Rounds like Resources.getDimensionPixelSize: a non-zero size gives at least one pixel. */
    private static int pixelSize(float size) {
        int rounded = (int) (size >= 0 ? size + 0.5f : size - 0.5f);
        if (rounded != 0 || size == 0f) {
            return rounded;
        }
        return size > 0 ? 1 : -1;
    }

    private static int layoutConstant(String value) {
        switch (value.trim()) {
            case "match_parent":
            case "fill_parent":
                return -1;
            case "wrap_content":
                return -2;
            default:
                return 0;
        }
    }

    private static Class<?> classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static int staticId(Class<?> ids, String name) {
        try {
            return ids == null ? 0 : ids.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    // ---- Kotlin one-liners --------------------------------------------------------------------------------

    /** kotlin.LazyKt.lazy (synchronized). */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** Takes a factory, so it is lazy(initializer), not Kotlin's lazyOf(value). */
    public static <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        return lazy(initializer);
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }

    /** Ascending, null first (kotlin.comparisons.compareValues). */
    public static int compareLongs(Long a, Long b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** Copies until the end of input; returns the number of bytes copied. */
    public static long copyStream(InputStream in, OutputStream out, int bufferSize) throws IOException {
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }

    /** Closes c; what close throws is added to cause as suppressed when there is a cause. */
    public static void closeFinally(Closeable c, Throwable cause) {
        CloseableKt.closeFinally(c, cause);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    // ---- Image loading -----------------------------------------------------------------------------------

    /** The app's image request manager for ctx (the generated GlideApp.with), over the served Glide. */
    public static ImageRequestManager with(Context ctx) {
        return new ImageRequestManager(e.e.a.c_2.a(ctx), null, null, ctx);
    }

    public static ImageRequestManager glideWith(Context ctx) {
        return with(ctx);
    }

    public static ImageRequestManager imageLoader(Context ctx) {
        return with(ctx);
    }

    public static ImageRequestManager imageRequests(Context ctx) {
        return with(ctx);
    }

    public static ImageRequestManager requestsFor(Context ctx) {
        return with(ctx);
    }

    // ---- Stored purchases -------------------------------------------------------------------------------

    /**
     * Reverses the keyed transform of the stored verified purchases: each byte is XORed with the key,
     * repeated. The transform is its own inverse, so the writer (app.billing.SignatureEncoder) applies the
     * same one before Base64-encoding.
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = key.length == 0 ? data[i] : (byte) (data[i] ^ key[i % key.length]);
        }
        return result;
    }

    // ---- Ads kit: the kit's stored managers and its legacy JSON config readers (no such file is shipped) ----
    public static ads.impression.ImpressionReporter impressionReporter;
    public static BannerManager bannerManager;
    public static ads.mopub.rewardedvideo.RewardedVideoManager rewardedVideoManager;
    public static ads.config.KeyValueConfig keyValueConfig;
    public static ads.config.PlacementMapping placementMapping;

    public static ads.config.KeyValueConfig provideKeyValueConfig(Context ctx, boolean isDev) {
        return keyValueConfig;
    }

    public static ads.config.PlacementMapping providePlacementMapping(Context ctx, boolean isDev) {
        return placementMapping;
    }

    public static String loadConfig(Resources res, int id) {
        try (InputStream in = res.openRawResource(id)) {
            byte[] bytes = ByteStreamsKt.readBytes(in);
            if (bytes.length == 0) throw new ads.format.AdException("Empty config", null, new ads.format.ErrorContext());
            return new String(bytes, "UTF-8");
        } catch (IOException | Resources.NotFoundException e) {
            throw new ads.format.AdException("No config", e, new ads.format.ErrorContext());
        }
    }

    public static String parse(Resources res, int id) {
        return loadConfig(res, id);
    }
}
