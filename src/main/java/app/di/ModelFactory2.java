/*
 * Produces a new CategoryRepositoryImpl on each invoke, with no constructor arguments and no reads
 * from AppComponents or ServiceLocator.
 */
package app.di;

import app.category.CategoryRepositoryImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelFactory2 extends Lambda implements Function0 {
    public static final ModelFactory2 INSTANCE = new ModelFactory2();

    @Override
    public Object invoke() {
        return new CategoryRepositoryImpl();
    }

    public ModelFactory2() {
        super(0);
    }
}
