/*
 * Returns a fresh BackPressManager each time invoke runs, with no arguments and no lookups in
 * AppComponents.
 */
package app.di;

import app.backpress.BackPressManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KitFactory extends Lambda implements Function0 {
    public static final KitFactory INSTANCE = new KitFactory();

    @Override
    public Object invoke() {
        return new BackPressManager();
    }

    public KitFactory() {
        super(0);
    }
}
