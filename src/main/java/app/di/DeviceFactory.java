/*
 * Returns a new TransformationRepository on each invoke, built with no arguments and no lookups in
 * AppComponents or ServiceLocator.
 */
package app.di;

import app.transformation.TransformationRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceFactory extends Lambda implements Function0 {
    public static final DeviceFactory INSTANCE = new DeviceFactory();

    @Override
    public Object invoke() {
        return new TransformationRepository();
    }

    public DeviceFactory() {
        super(0);
    }
}
