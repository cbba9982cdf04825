// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// Base of an ad-network adapter: internalLoad keeps the SDK's listener and asks the adapter to load.
package com.mopub.mobileads;

import android.content.Context;

public abstract class BaseAd {
    protected AdLifecycleListener.LoadListener mLoadListener;
    protected AdLifecycleListener.InteractionListener mInteractionListener;

    public abstract String getAdNetworkId();

    protected abstract void load(Context context, AdData adData) throws Exception;

    public void internalLoad(Context context, AdLifecycleListener.LoadListener loadListener, AdData adData)
            throws Exception {
        mLoadListener = loadListener;
        load(context, adData);
    }

    public void internalShow(AdLifecycleListener.InteractionListener interactionListener) {
        mInteractionListener = interactionListener;
    }
}
