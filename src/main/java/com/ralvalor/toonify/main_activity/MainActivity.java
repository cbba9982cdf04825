/*
 * Hosts the main layout, paints the status and navigation bars black, and passes lifecycle events
 * and back presses to a MainActivityPresenter. The presenter is assembled on first access from
 * shared objects in AppComponents and Dependencies plus an InterstitialManager tied to this
 * activity. On creation the activity checks whether it was opened by sharing an image; if so it
 * grants read access to the shared URI and gives it to the presenter's onCreate, otherwise it
 * passes null. Back presses go to the presenter first and fall back to the default behaviour only
 * when it declines them.
 */
package com.ralvalor.toonify.main_activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.ralvalor.toonify.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.banner.AttributeParser;
import app.ads.placement.AdsScheduler;
import app.ads.placement.InterstitialManager;
import app.ads.placement.LoaderType;
import app.backpress.BackPressHandler;
import app.di.AppComponents;
import app.files.Dependencies;
import app.files.FileManager;
import app.mainactivity.MainActivityManager;
import app.mainactivity.MainActivityPresenter;
import app.mainactivity.MainActivityScreen;
import app.mainactivity.NoOpMainActivityCallback;
import e.o.c.onboarding.OnBoardingFlow;
import app.photos.VolumeStore;
import app.startup.InitializerGroup;
import app.toast.ToastDisplay;

import kotlin.Lazy;

import java.util.Objects;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE;

    /**
     * Holds the presenter behind a kotlin Lazy, so the lookups in PresenterProvider run once, on
     * the first getPresenter call, which comes from onCreate since it precedes the other
     * callbacks.
     */
    public final Lazy presenterHolder;

    static {
        DEFAULT_VALUE = 0;
    }

    public final MainActivityScreen getPresenter() {
        return (MainActivityScreen) presenterHolder.getValue();
    }

    public MainActivity() {
        // Builds the presenter from the shared components on first use.
        final class PresenterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MainActivity activity = MainActivity.this;
                NoOpMainActivityCallback noOpCallback = new NoOpMainActivityCallback();
                AppComponents appComponents = AppComponents.instance;
                // Each collaborator is a Lazy field on the shared instance; getValue creates or
                // returns it and the cast fixes its type.
                AdsScheduler adsScheduler =
                        ((AdsScheduler) appComponents.adsScheduler
                                .getValue());
                LoaderType.TOONIFICATION_LOADER.getValue();
                // Built per activity rather than taken from the shared components, since it is
                // given this activity and a placement name.
                InterstitialManager adsPlacementManager =
                        new InterstitialManager(activity,
                                "toonification_loader");
                // The same static field is read again before each lookup, so every collaborator
                // comes from one shared instance unless that field is reassigned in between.
                appComponents = AppComponents.instance;
                InitializerGroup initializerGroup =
                        ((InitializerGroup) appComponents.initializerGroup.getValue());
                Dependencies dependencies = Dependencies.instance;
                FileManager fileManager =
                        ((FileManager) dependencies.manager.getValue());
                appComponents = AppComponents.instance;
                MainActivityManager mainActivityManager =
                        ((MainActivityManager) appComponents.mainActivityManager
                                .getValue());
                appComponents = AppComponents.instance;
                BackPressHandler backPressHandler =
                        ((BackPressHandler) appComponents.backPressHandler
                                .getValue());
                appComponents = AppComponents.instance;
                OnBoardingFlow onBoardingFlow =
                        ((OnBoardingFlow) appComponents.onBoardingFlow
                                .getValue());
                appComponents = AppComponents.instance;
                VolumeStore volumeStore =
                        ((VolumeStore) appComponents.volumeStore.getValue());
                appComponents = AppComponents.instance;
                ToastDisplay toastDisplay =
                        ((ToastDisplay) appComponents.toastDisplay
                                .getValue());
                // Arguments are positional and must follow the constructor's parameter order, with
                // the no-op callback first.
                return new MainActivityPresenter(noOpCallback, adsScheduler,
                        adsPlacementManager, initializerGroup,
                        fileManager, mainActivityManager, backPressHandler, onBoardingFlow, volumeStore, toastDisplay);
            }

            PresenterProvider() {
                // Arity 0 marks the lambda as taking no arguments, matching Function0.
                super(0);
            }
        }
        presenterHolder = AttributeParser.lazy(new PresenterProvider());
    }

    @Override
    public void onBackPressed() {
        // The presenter returns true when it handled the press; only on false does the default
        // behaviour run, such as finishing the activity.
        if (!getPresenter().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Set navigation bar color to black if Android Oreo or higher.
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        // Set status bar to black.
        getWindow().setStatusBarColor(Color.BLACK);
        MainActivityScreen presenter = getPresenter();
        Intent intent = getIntent();
        // Objects.equals tolerates null, so a missing intent or action yields false instead of
        // throwing.
        boolean isSend = Objects.equals(intent == null ? null : intent.getAction(), Intent.ACTION_SEND);
        Uri imageUri = null;
        if (isSend) {
            String type = getIntent().getType();
            // A null type compares null with true and fails; "image/jpeg" gives true and passes,
            // while "text/plain" gives false.
            if (Objects.equals(type == null ? null : type.startsWith("image/"), true)) {
                Parcelable parcelableExtra = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
                // instanceof also rejects null, so a missing EXTRA_STREAM leaves uri null and
                // imageUri unset.
                Uri uri = parcelableExtra instanceof Uri ? (Uri) parcelableExtra : null;
                // Grant temporary read permission to the content URI.
                if (uri != null) {
                    grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    imageUri = uri;
                }
            }
        }
        // Receives the shared image URI, or null for a normal launch or for any share that is not
        // an image with a URI stream.
        presenter.onCreate(imageUri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
    }

    @Override
    public void onResume() {
        // The framework resume runs first, then the presenter is told.
        super.onResume();
        getPresenter().onResume();
    }
}
