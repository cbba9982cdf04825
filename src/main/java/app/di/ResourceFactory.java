/*
 * Creates the FileBitmapLoader behind AppComponents.bitmapLoader, which SyncStrategyFactory reads
 * directly on API 29 and above.
 */
package app.di;

import app.bitmap.FileBitmapLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResourceFactory extends Lambda implements Function0 {
    public static final ResourceFactory instance = new ResourceFactory();

    public ResourceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new FileBitmapLoader();
    }
}
