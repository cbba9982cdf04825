/*
 * Builds a language-country tag from the context's current configuration and caches it for the
 * object's lifetime, so later configuration changes are not seen.
 */
package app.sollevik.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.Objects;

public class AndroidLocaleSource implements LocaleSource {

    public final Context context;

    public String cachedLocaleTag;

    public AndroidLocaleSource(Context context) {
        Objects.requireNonNull(context, "Object can not be null");
        this.context = context;
    }

    public String getLocaleTag() {
        if (this.cachedLocaleTag == null) {
            String localeTag;
            Resources resources = this.context.getResources();
            Configuration config = resources.getConfiguration();
            Locale locale;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList list = config.getLocales();
                // Takes the top preferred locale and falls back to the deprecated single locale
                // when the list is empty.
                locale = list.isEmpty() ? config.locale : list.get(0);
            } else {
                // noinspection deprecation
                locale = config.locale;
            }
            // English in the United States gives en-US; a locale with no country gives "en-" with
            // a trailing hyphen.
            localeTag = locale.getLanguage() + '-' + locale.getCountry();
            this.cachedLocaleTag = localeTag;
        }
        return this.cachedLocaleTag;
    }
}
