package e.o.c.appstartup;

import android.app.Application;

/**
 * Entry point for work done once when the application starts.
 */
public interface AppInitializer {

    // Initializes the app components when the application starts
    void attach(Application application);
}
