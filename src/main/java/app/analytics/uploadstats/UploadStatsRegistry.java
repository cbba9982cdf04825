/*
 * Declares registration of upload-stats listeners; the listener type itself has no methods.
 */
package app.analytics.uploadstats;

public interface UploadStatsRegistry {

    interface UploadStatsListener {

    }

    void addListener(UploadStatsListener listener);


}
