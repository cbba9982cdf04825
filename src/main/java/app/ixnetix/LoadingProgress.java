/*
 * Progress source for the loading bar. start runs one LoadingStage, stop ends it, and listeners
 * are told whenever getProgress changes.
 */
package app.ixnetix;

public interface LoadingProgress {

    void addListener(ProgressListener listener);

    void start(LoadingProgress.LoadingStage loadingState);

    void stop();

    int getProgress();

    void removeListener(ProgressListener listener);


    interface ProgressListener {

        void onProgressChanged();

    }

    /**
     * Order matters, because the ordinal indexes progressSteps in IxneTixProgress.
     */
    enum LoadingStage {

        START, SETUP, TRANSFORM

    }

}
