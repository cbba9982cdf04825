/*
 * Declares the sync states and the no-argument callback listeners receive.
 */
package e.o.a.a.b.j.patchsync;

public interface FeatureConfig {
    enum SyncMode {
        IDLE,
        SYNCHRONIZING,
        SYNCHRONIZED
    }

    interface SyncListener {
        void onSync();
    }
}
