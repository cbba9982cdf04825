/*
 * Holds the Android Context and ScreenSet handed to an onboarding hook; the constructor rejects a
 * null for either with requireNonNull before storing them.
 */
package e.o.a.a.b.j.patchsync;

import android.content.Context;

import ui.screen.model.ScreenSet;

import java.util.Objects;

public class PatchSyncConfig {
    public final Context context;
    public final ScreenSet screenSet;

    public PatchSyncConfig(Context context, ScreenSet screenSet) {
        Objects.requireNonNull(context, "Object can not be null");
        Objects.requireNonNull(screenSet, "Object can not be null");
        this.context = context;
        this.screenSet = screenSet;
    }
}
