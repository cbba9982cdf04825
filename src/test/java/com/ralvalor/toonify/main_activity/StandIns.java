package com.ralvalor.toonify.main_activity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.robolectric.util.ReflectionHelpers;

import ads.banner.AttributeParser;
import app.di.AppComponents;
import app.files.Dependencies;
import app.image.di.ImageEnvironment;
import app.lifecycle.ActivityLifecycleDispatcher;
import app.screen.setup.ServiceLocator;
import app.sollevik.inflater.ScreenLayoutInflater;
import catalog.FilesCatalogServer;
import com.mopub.network.ImpressionsEmitter;
import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;
import com.ralvalor.sdk.adskit.AdsKit;
import com.ralvalor.sdk.adskit.internal.consent.ConsentModule;
import com.ralvalor.sdk.adskit.internal.nativead.NativeAdsModule;
import dynamicscreen.DynamicScreenServer;
import faceservice.FaceServiceServer;
import lib.shared.modules.InterstitialModule;
import standin.server.KitServers;
import zalrovex.heartbeat.ActivityTracker;
import zalrovex.heartbeat.ZalroVexComponents;

/**
 * Starts, once per test run, the loopback stand-ins that the started app talks to (events, heartbeat and purchase
 * validation, the dynamic-screen service with no patch published, so the built-in screens stay, the files catalog,
 * the face service) and points the app's settings at them. Call it from @BeforeClass, before ToonifyApplication is
 * created; it also forgets the graphs an earlier test left (forgetTheStart).
 */
public final class StandIns {
    public static KitServers kits;
    public static FilesCatalogServer files;
    public static FaceServiceServer faces;
    public static DynamicScreenServer screens;

    public static synchronized void start() throws IOException {
        forgetTheStart();
        if (kits == null) {
            kits = KitServers.start();
            File noPatch = new File("target/no-patch");
            noPatch.mkdirs();
            screens = new DynamicScreenServer(noPatch).start();
            files = new FilesCatalogServer().start();
            faces = new FaceServiceServer().start();
        }
        // Set on each start: tests with servers of their own (events, dynamic screens, files, face) clear them.
        kits.point();
        screens.point();
        System.setProperty("toonify.files.url", files.baseUrl());
        System.setProperty("toonify.faceService.url", faces.baseUrl());
    }

    /** The batches the events server got after its first ones (a copy: the server adds to its list meanwhile). */
    public static String eventsSentAfter(int batches) {
        List<String> sent = new ArrayList<>(kits.eventBatches);
        return String.join("", sent.subList(batches, sent.size()));
    }

    /**
     * The start keeps its graphs in statics that it builds only once a process (ToonifyApplication, SolleVik, AdsKit):
     * clear them after each test that starts the app, so that the next test's application builds them afresh.
     */
    public static void forgetTheStart() {
        AppComponents.instance = null;
        ImageEnvironment.instance = null;
        ServiceLocator.instance = null;
        lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator.instance = null;
        Dependencies.instance = null;
        SolleVik.manifestStore = null;
        SolleVik.screenStore = null;
        SolleVik.screenLoader = null;
        ScreenLayoutInflater.instance = null;
        ZalroVexComponents.instance = null;
        ActivityTracker.instance = null;
        ActivityLifecycleDispatcher.instance = null;
        AttributeParser.bannerManager = null;
        AttributeParser.rewardedVideoManager = null;
        AttributeParser.impressionReporter = null;
        InterstitialModule.interstitialManager = null;
        ReflectionHelpers.setStaticField(AdsKit.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ConsentModule.class, "consentManager", null);
        ReflectionHelpers.setStaticField(NativeAdsModule.class, "nativeAdsManager", null);
        ((Collection<?>) ReflectionHelpers.getStaticField(ImpressionsEmitter.class, "listeners")).clear();
    }
}
