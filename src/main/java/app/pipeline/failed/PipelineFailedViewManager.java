/*
 * Listener registry and cancel for the failed-pipeline view, plus the failed transformation id
 * exposed as its description.
 */
package app.pipeline.failed;

public interface PipelineFailedViewManager {
    void cancel();

    void addListener(PipelineFailedViewManager.Listener listener);

    void removeListener(PipelineFailedViewManager.Listener listener);

    String getDescription();

    public interface Listener {
        void onChanged();
    }
}
