/*
 * Maps orientation strings to enum constants and to Android activity orientation values.
 */
package ui.screen.model;

import android.content.pm.ActivityInfo;

import androidx.annotation.Nullable;

public enum ForceOrientation {
    NONE("none"),
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    public final String value;

    ForceOrientation(final String value) {
        this.value = value;
    }

    /**
     * Matches by exact, case-sensitive comparison: "portrait" gives PORTRAIT, while "Portrait" or
     * null gives null.
     */
    @Nullable
    public static ForceOrientation fromValue(final String value) {
        for (final ForceOrientation o : ForceOrientation.values()) {
            if (o.value.equals(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * PORTRAIT and LANDSCAPE map to the sensor variants, which allow either rotation within that
     * orientation. NONE has no activity value and throws IllegalStateException, so check for NONE
     * before calling.
     */
    public int toActivityOrientation() {
        switch (this) {
            case PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            case LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            default:
                throw new IllegalStateException("Unsupported ForceOrientation value : " + this);
        }
    }
}
