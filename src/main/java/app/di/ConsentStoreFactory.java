/*
 * Supplies a new Placeholder for AppComponents.placeholder; it takes no arguments and reads
 * nothing from the container.
 */
package app.di;

import app.placeholder.Placeholder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsentStoreFactory extends Lambda implements Function0 {
    public static final ConsentStoreFactory instance = new ConsentStoreFactory();

    public ConsentStoreFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Placeholder();
    }
}
