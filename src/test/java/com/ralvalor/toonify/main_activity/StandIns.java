package com.ralvalor.toonify.main_activity;

import java.io.File;
import java.io.IOException;

import catalog.FilesCatalogServer;
import dynamicscreen.DynamicScreenServer;
import faceservice.FaceServiceServer;
import app.screen.setup.SolleVikInitializer;
import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;
import standin.server.KitServers;

/**
 * Starts, once per test run, the loopback stand-ins that the started app talks to (events, heartbeat and purchase
 * validation, the dynamic-screen service with no patch published, so the built-in screens stay, the files catalog,
 * the face service) and points the app's settings at them. Call it from @BeforeClass, before ToonifyApplication is created.
 */
public final class StandIns {
    public static KitServers kits;
    public static FilesCatalogServer files;
    public static FaceServiceServer faces;

    public static synchronized void start() throws IOException {
        if (kits != null) {
            return;
        }
        kits = KitServers.start().point();
        File noPatch = new File("target/no-patch");
        noPatch.mkdirs();
        new DynamicScreenServer(noPatch).start().point();
        files = new FilesCatalogServer().start();
        System.setProperty("toonify.files.catalog", files.baseUrl());
        faces = new FaceServiceServer().start();
        System.setProperty("toonify.faceService.url", faces.baseUrl());
    }

    /**
     * The app's dynamic-screen graph as its start builds it (SolleVikInitializer), built again because the start
     * keeps whatever graph an earlier test left. Call it after the application is created (@Before).
     */
    public static void dynamicScreens() {
        lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator.instance = null;
        SolleVik.screenLoader = null;
        SolleVik.screenStore = null;
        ((SolleVikInitializer) app.screen.setup.ServiceLocator.instance.appsflyerTracker.getValue()).initialize();
    }
}
