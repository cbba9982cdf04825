/*
 * Each invoke returns a newly built CategoryDetailViewManagerImpl, and the factory takes no inputs
 * and touches no shared graph instance.
 */
package app.di;

import app.category2.CategoryDetailViewManagerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModuleFactory extends Lambda implements Function0 {
    public static final ModuleFactory INSTANCE = new ModuleFactory();

    @Override
    public Object invoke() {
        return new CategoryDetailViewManagerImpl();
    }

    public ModuleFactory() {
        super(0);
    }
}
