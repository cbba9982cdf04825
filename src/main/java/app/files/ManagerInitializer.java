/*
 * Builds the download file manager from the shared Dependencies instance. It takes the config and
 * the dev-server flag directly and asks the network and thread Lazy fields for their values, so
 * running it also builds those two objects if they were not built yet.
 */
package app.files;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.files.manager.DownloadFileManager;
import app.files.network.NetworkClient;
import app.threading2.ThreadDispatcher;
import billing.config.BaseConfig;

public final class ManagerInitializer extends Lambda implements Function0 {
    public static final ManagerInitializer INSTANCE = new ManagerInitializer();

    @Override
    public Object invoke() {
        // The static instance is read again before each field access, and checkNotNull throws if
        // it is null.
        Dependencies deps = Dependencies.instance;
        Intrinsics.checkNotNull(deps);
        BaseConfig config = deps.baseConfig;
        deps = Dependencies.instance;
        Intrinsics.checkNotNull(deps);
        NetworkClient network = (NetworkClient) deps.networkClient.getValue();
        deps = Dependencies.instance;
        Intrinsics.checkNotNull(deps);
        ThreadDispatcher threads = (ThreadDispatcher) deps.threadManager.getValue();
        deps = Dependencies.instance;
        Intrinsics.checkNotNull(deps);
        boolean devServer = deps.devServer;
        return new DownloadFileManager(config, network, threads, devServer);
    }

    public ManagerInitializer() {
        super(0);
    }
}
