/*
 * Carries the app identity, version, installation id, debug flags and store that the SDKs read.
 * One constructor takes every value from the caller. The other derives them from the Application,
 * its package info and its preferences. All fields are final, so a built config never changes.
 */
package billing.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

import billing.config.store.Store;

/**
 * The app's identity and settings that the SDKs (events, billing, heartbeat, files, dynamic
 * screens) read. Built once from the Application by app.screen.setup.ServiceLocator.
 */
public final class BaseConfig {

    public final Application application;
    /** Package name. */
    public final String appId;
    public final String appName;
    public final String appKey;
    public final String projectId;
    public final String versionName;
    public final String appVersionName;
    public final String appVersion;
    /** A random id made on first start and kept in the app's preferences. */
    public final String installationId;
    public final String userId;
    /** True for debuggable builds: SDK logs on and development hosts. */
    public final boolean logsEnabled;
    public final boolean sandbox;
    public final Store store;
    /** 2 selects the Huawei services, anything else the Google ones. */
    public final int environment;

    /**
     * The user id doubles as the installation id, and one version string fills all three version
     * fields. Environment becomes 2 for the HUAWEI store and 1 otherwise.
     */
    public BaseConfig(Application application, String userId, String appId, String appKey, String appName,
            String projectId, String versionName, boolean logsEnabled, boolean sandbox, Store store) {
        this.application = application;
        this.userId = userId;
        this.installationId = userId;
        this.appId = appId;
        this.appKey = appKey;
        this.appName = appName;
        this.projectId = projectId;
        this.versionName = versionName;
        this.appVersionName = versionName;
        this.appVersion = versionName;
        this.logsEnabled = logsEnabled;
        this.sandbox = sandbox;
        this.store = store;
        this.environment = store == Store.HUAWEI ? 2 : 1;
    }

    public BaseConfig(Application application) {
        this.application = application;
        this.appId = application.getPackageName();
        this.appName = "toonify";
        this.appKey = "toonify";
        this.projectId = "toonify";
        String version;
        try {
            // An unknown package and a null versionName both end in the fallback "1.0".
            version = application.getPackageManager().getPackageInfo(appId, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        this.versionName = version == null ? "1.0" : version;
        this.appVersionName = versionName;
        this.appVersion = versionName;
        // The id is read from the private base_config preferences and is made only when none is
        // stored. apply saves it in the background, so later starts get the same id back until the
        // app's data is cleared.
        SharedPreferences prefs = application.getSharedPreferences("base_config", Context.MODE_PRIVATE);
        String id = prefs.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("installation_id", id).apply();
        }
        this.installationId = id;
        this.userId = id;
        // Tests the debuggable bit of the application flags; sandbox then copies the result.
        this.logsEnabled = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        this.sandbox = logsEnabled;
        // This constructor always sets the store to GOOGLE and the environment to 0.
        this.store = Store.GOOGLE;
        this.environment = 0;
    }
}
