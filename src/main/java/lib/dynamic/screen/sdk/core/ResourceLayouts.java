package lib.dynamic.screen.sdk.core;

import com.ralvalor.toonify.R;

/**
 * Layouts that the dynamic-screen engine inflates, declared in res/layout.
 */
public final class ResourceLayouts {

    private ResourceLayouts() {
    }

    /** The custom screen activity: a screen container and a loader over it. */
    public static final int activity_dynamic_screen_custom_screen = R.layout.activity_dynamic_screen_custom_screen;
}
