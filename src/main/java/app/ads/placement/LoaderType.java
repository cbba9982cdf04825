/*
 * Single loader kind whose getValue gives its string key.
 */
package app.ads.placement;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LoaderType {
    TOONIFICATION_LOADER;

    public static final Companion Companion = new Companion(null);

    public final String getValue() {
        switch (this) {
            case TOONIFICATION_LOADER:
                return "toonification_loader";
        }
        // Reached only if a constant has no case in the switch above.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Empty holder with no members.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
