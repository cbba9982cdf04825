package app.home;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BannerStyle {
    BANNER_DEFAULT;

    public static final Companion Companion = new Companion(null);

    public final String getKey() {
        // Each constant needs its own case here; an ordinal without one throws NoWhenBranchMatchedException.
        switch (ordinal()) {
            case 0:
                return "banner_default";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
