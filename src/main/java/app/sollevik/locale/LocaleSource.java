/*
 * Empty interface with no members, implemented by AndroidLocaleSource.
 */
package app.sollevik.locale;

public interface LocaleSource {
}
