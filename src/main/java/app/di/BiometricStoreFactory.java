/*
 * Builds the SystemClock kept in AppComponents.clock; it takes no arguments and reads nothing from
 * the container.
 */
package app.di;

import app.clock.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BiometricStoreFactory extends Lambda implements Function0 {
    public static final BiometricStoreFactory instance = new BiometricStoreFactory();

    public BiometricStoreFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SystemClock();
    }
}
