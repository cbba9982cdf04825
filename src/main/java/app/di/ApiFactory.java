/*
 * Returns a new StoragePermissionManager over a fresh PermissionAddOnImpl on every invoke, with
 * nothing looked up from AppComponents or ServiceLocator.
 */
package app.di;

import app.permission.storage.PermissionAddOnImpl;
import app.permission.storage.StoragePermissionManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiFactory extends Lambda implements Function0 {
    public static final ApiFactory INSTANCE = new ApiFactory();

    @Override
    public Object invoke() {
        return new StoragePermissionManager(new PermissionAddOnImpl());
    }

    public ApiFactory() {
        super(0);
    }
}
