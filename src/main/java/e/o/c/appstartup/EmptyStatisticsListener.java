/*
 * Listener that overrides nothing, so registering it adds no behaviour of its own.
 */
package e.o.c.appstartup;

import app.analytics.uploadstats.UploadStatsRegistry;

public final class EmptyStatisticsListener implements UploadStatsRegistry.UploadStatsListener {

    public EmptyStatisticsListener() {
    }
}
