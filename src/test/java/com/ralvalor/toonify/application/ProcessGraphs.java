package com.ralvalor.toonify.application;

import app.di.AppComponents;
import app.files.Dependencies;
import app.image.di.ImageEnvironment;
import app.screen.setup.ServiceLocator;
import app.sollevik.inflater.ScreenLayoutInflater;
import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;
import zalrovex.heartbeat.ActivityTracker;
import zalrovex.heartbeat.ZalroVexComponents;

/**
 * ToonifyApplication builds the process-wide graphs once per process, while Robolectric starts a new application for
 * each test in the same process: a test that starts the app drops them afterwards, so the next application builds
 * its own on its own context.
 */
public final class ProcessGraphs {

    public static void drop() {
        AppComponents.instance = null;
        ImageEnvironment.instance = null;
        ServiceLocator.instance = null;
        lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator.instance = null;
        SolleVik.manifestStore = null;
        SolleVik.screenStore = null;
        SolleVik.screenLoader = null;
        Dependencies.instance = null;
        ZalroVexComponents.instance = null;
        ActivityTracker.instance = null;
        ScreenLayoutInflater.instance = null;
    }
}
