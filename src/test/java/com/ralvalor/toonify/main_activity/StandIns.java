package com.ralvalor.toonify.main_activity;

import android.app.ActivityThread;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.io.File;
import java.io.IOException;

import catalog.FilesCatalogServer;
import dynamicscreen.DynamicScreenServer;
import faceservice.FaceServiceServer;
import standin.server.KitServers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.di.AppComponents;

import static org.robolectric.Shadows.shadowOf;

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
     * The next activity that the app started, or null. The graphs live once per JVM, so what they start from their
     * application context goes through the application of the JVM's first start: both are read.
     */
    public static Intent nextStartedActivity() {
        for (Context context : new Context[] {RuntimeEnvironment.getApplication(), AppComponents.instance.appContext}) {
            Object thread = ReflectionHelpers.getField(((ContextWrapper) context).getBaseContext(), "mMainThread");
            Intent intent = ReflectionHelpers.callInstanceMethod(
                    shadowOf(((ActivityThread) thread).getInstrumentation()), "getNextStartedActivity");
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }
}
