// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// An ad source that always has a plain placeholder ad to give, without asking a server.
package com.mopub.nativeads;

public class NativeAdSourceFake {
}
