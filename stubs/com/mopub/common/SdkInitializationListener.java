// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
