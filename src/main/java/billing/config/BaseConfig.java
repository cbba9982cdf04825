package billing.config;

import android.app.Application;

import billing.config.store.Store;

/**
 * The settings every kit reads: the application, its ids and keys, its version, the store it is
 * distributed by and whether logs (and the dev endpoints) are on. Callers read one value under
 * several names: installationId is userId, appVersionName and appVersion are versionName.
 */
public class BaseConfig {

    public final Application application;
    public final String userId;
    public final String installationId;
    public final String appId;
    public final String appKey;
    public final String appName;
    public final String projectId;
    public final String versionName;
    public final String appVersionName;
    public final String appVersion;
    public final boolean logsEnabled;
    public final boolean sandbox;
    public final Store store;
    /** 2 means HMS; any other value means GMS. */
    public final int environment;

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
}
