/*
 * Each invoke constructs a new CelebrityDetailViewManagerImpl with no arguments and without
 * touching AppComponents or ServiceLocator.
 */
package app.di;

import app.celebrity.CelebrityDetailViewManagerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolFactory extends Lambda implements Function0 {
    public static final ToolFactory INSTANCE = new ToolFactory();

    @Override
    public Object invoke() {
        return new CelebrityDetailViewManagerImpl();
    }

    public ToolFactory() {
        super(0);
    }
}
