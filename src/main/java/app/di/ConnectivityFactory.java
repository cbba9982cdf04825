/*
 * Creates an AndroidConnectivityChecker around the ConnectivityManager read from a
 * ConnectivityManagerProvider's connectivityManager field.
 */
package app.di;

import android.net.ConnectivityManager;
import app.network2.AndroidConnectivityChecker;
import app.network2.ConnectivityManagerProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectivityFactory extends Lambda implements Function0 {
    public static final ConnectivityFactory INSTANCE = new ConnectivityFactory();

    @Override
    public Object invoke() {
        ConnectivityManagerProvider connectivityManagerProvider = new ConnectivityManagerProvider();
        // A new provider is made on each invoke and then dropped. Only the ConnectivityManager it
        // yields is kept, cast from the Object returned by getValue.
        return new AndroidConnectivityChecker((ConnectivityManager) connectivityManagerProvider.connectivityManager.getValue());
    }

    public ConnectivityFactory() {
        super(0);
    }
}
