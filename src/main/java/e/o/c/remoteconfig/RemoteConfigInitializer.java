/*
 * Contract for starting remote config loading and being told when it is ready.
 */
package e.o.c.remoteconfig;

public interface RemoteConfigInitializer {

    interface Callback {
        void onReady();
    }

    void initialize();
}
