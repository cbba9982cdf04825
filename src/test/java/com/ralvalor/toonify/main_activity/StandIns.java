package com.ralvalor.toonify.main_activity;

import java.io.File;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

import catalog.FilesCatalogServer;
import dynamicscreen.DynamicScreenServer;
import faceservice.FaceServiceServer;
import app.di.AppComponents;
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
     * Runs the app's start (ToonifyApplication.onCreate, which builds the graphs only when they are absent) again for
     * the running test's application, so that the test gets fresh graphs rather than those an earlier test left.
     */
    public static void restart() {
        drop();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Drops the graphs, so that the next test's application builds them again at its start. */
    public static void drop() {
        AppComponents.instance = null;
        app.screen.setup.ServiceLocator.instance = null;
        lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator.instance = null;
        SolleVik.screenLoader = null;
        SolleVik.screenStore = null;
    }
}
