package com.ralvalor.android.sdk.dynamic_screen.view;

/**
 * A custom seek bar that a SolleVikSurveySeekBarActionView can target instead of a SeekBar.
 */
public interface SolleVikSeekBar {

    int getProgress();

    void setProgress(int progress);

    void setListener(Listener listener);

    interface Listener {
        void onProgressChanged();
    }
}
