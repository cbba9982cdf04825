package app.di;

import app.clock.Clock;
import app.ixnetix.IxneTixProgress;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each call builds a new IxneTixProgress, so no instance is shared between calls unless
 * the caller caches it.
 */
public final class StickerFactory extends Lambda implements Function0 {
    public static final StickerFactory INSTANCE = new StickerFactory();

    @Override
    public Object invoke() {
        Object i = IxneTixProgress.progressSteps;
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        // The Clock comes from AppComponents.clock, the same source that
        // ProfilePhotoFactory uses.
        Clock clock = (Clock) appComponents.clock.getValue();
        IxneTixProgress ixneTixProgress = new IxneTixProgress(clock);
        return ixneTixProgress;
    }

    public StickerFactory() {
        super(0);
    }
}
