/*
 * Creates a new MainActivityManagerImpl on every invoke, passing nothing and reading no shared
 * graph instance.
 */
package app.di;

import app.mainactivity.MainActivityManagerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JobFactory extends Lambda implements Function0 {
    public static final JobFactory INSTANCE = new JobFactory();

    @Override
    public Object invoke() {
        return new MainActivityManagerImpl();
    }

    public JobFactory() {
        super(0);
    }
}
