// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls. It initialises at once (the listener runs on the next turn of the
// main looper) and keeps the consent state on this device.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
    private static boolean sdkInitialized;
    private static PersonalInfoManager personalInfoManager;

    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        if (personalInfoManager == null) {
            personalInfoManager = new PersonalInfoManager();
        }
        sdkInitialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
        }
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static boolean canCollectPersonalInformation() {
        return personalInfoManager != null
                && personalInfoManager.getPersonalInfoConsentStatus() == ConsentStatus.EXPLICIT_YES;
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
