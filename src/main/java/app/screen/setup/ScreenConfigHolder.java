/*
 * Holds one static Companion instance, created at class load; neither class has fields or
 * behaviour.
 */
package app.screen.setup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScreenConfigHolder {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
