package app.home;

import g.e_2;
import g.p.c.f_2;

public enum BannerStyle {
    BANNER_DEFAULT;

    public static final Companion Companion = new Companion(null);

    public final String getKey() {
        // Each constant needs its own case here; an ordinal without one throws e_2.
        switch (ordinal()) {
            case 0:
                return "banner_default";
            default:
                throw new e_2();
        }
    }

    public static final class Companion {
        public Companion(f_2 marker) {
        }
    }
}
