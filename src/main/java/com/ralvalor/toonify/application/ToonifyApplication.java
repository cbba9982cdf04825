/*
 * Sets up the app's process-wide singletons when the Application is created. Under the
 * AppComponents check it creates ImageEnvironment if absent, then AppComponents. If no
 * ServiceLocator exists yet, it creates one, registers an activity lifecycle logger on the
 * configured Application and initializes the tracker. Last, it attaches the app initializer from
 * AppComponents to this Application.
 */
package com.ralvalor.toonify.application;

import android.app.Application;
import android.content.Context;

import e.o.c.appstartup.AppInitializer;
import app.di.AppComponents;
import app.screen.setup.Initializable;
import app.screen.setup.ServiceLocator;
import app.image.di.ImageEnvironment;
import billing.config.BaseConfig;
import pelnovik.core.EventLogger;
import ads.lifecycle.ActivityLifecycleLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ToonifyApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        Intrinsics.checkNotNullParameter(this, "application");
        // The global graphs are only built once per process
        if(AppComponents.instance==null){
            Intrinsics.checkNotNullParameter(this, "context");
            // ImageEnvironment has its own null check, so an instance created earlier is kept
            // rather than replaced.
            if(ImageEnvironment.instance==null){
                Context applicationContext=getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                ImageEnvironment.instance=new ImageEnvironment(applicationContext, null);
            }
            Context applicationContext=getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
            AppComponents.instance=new AppComponents(applicationContext, null);
            Intrinsics.checkNotNullParameter(this, "application");
            // Each getValue below forces its lazy dependency to be created at this point.
            if(ServiceLocator.instance==null){
                ServiceLocator serviceLocator=new ServiceLocator(this, null);
                ServiceLocator.instance=serviceLocator;
                Intrinsics.checkNotNull(serviceLocator);
                BaseConfig baseConfig=(BaseConfig)serviceLocator.baseConfig.getValue();
                ServiceLocator instance=ServiceLocator.instance;
                Intrinsics.checkNotNull(instance);
                EventLogger eventLogger=(EventLogger)instance.eventLogger.getValue();
                // Activity lifecycle events from the configured Application are reported through
                // the locator's event logger.
                baseConfig.application.registerActivityLifecycleCallbacks(new ActivityLifecycleLogger(eventLogger));
                ServiceLocator instance2=ServiceLocator.instance;
                Intrinsics.checkNotNull(instance2);
                ((Initializable)instance2.appsflyerTracker.getValue()).initialize();
                ServiceLocator instance3=ServiceLocator.instance;
                Intrinsics.checkNotNull(instance3);
                ((Initializable)instance3.appsflyerTracker.getValue()).initialize();
            }
            // Runs whether or not a ServiceLocator already existed, but only on the pass that
            // created AppComponents.
            AppComponents components=AppComponents.instance;
            Intrinsics.checkNotNull(components);
            ((AppInitializer)components.appInitializer.getValue()).attach(this);
        }
    }
}
