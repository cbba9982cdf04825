/*
 * Builds the HTTP network client for its Lazy in Dependencies, passing on the logging flag read
 * from the static instance, which must already be set.
 */
package app.files;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.files.network.HttpNetworkClient;

public final class NetworkInitializer extends Lambda implements Function0 {
    public static final NetworkInitializer INSTANCE = new NetworkInitializer();

    @Override
    public Object invoke() {
        Dependencies deps = Dependencies.instance;
        Intrinsics.checkNotNull(deps);
        boolean loggingEnabled = deps.loggingEnabled;
        return new HttpNetworkClient(loggingEnabled);
    }

    public NetworkInitializer() {
        super(0);
    }
}
