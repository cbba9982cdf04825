/*
 * Turns an error type and detail text into a ScreenException and delivers it to result listeners,
 * always on the thread the ThreadChecker represents. Calls made from any other thread are reposted
 * to its handler.
 */
package app.sollevik.events;

import app.threading.ThreadChecker;
import ui.screen.model.ScreenException;

import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EventDispatcher implements EventSink {

    public final ThreadChecker poster;

    public final List<SolleVik.ResultListener> listeners = new ArrayList<>();

    public EventDispatcher(ThreadChecker poster) {
        Objects.requireNonNull(poster, "Object can not be null");
        this.poster = poster;
    }

    public void publish(ScreenException.ErrorType errorType, String verboseError) {
        Objects.requireNonNull(verboseError, "Object can not be null");
        // The message is the type's label, a newline, then the detail text.
        String errorVerbose = errorType.label + "\n" + verboseError;
        Objects.requireNonNull(errorVerbose, "Object can not be null");
        ScreenException error;

        error = new ScreenException(errorType, errorVerbose);

        dispatch(error);
    }

    public final void dispatch(final ScreenException error) {
        Objects.requireNonNull(error, "Object can not be null");

        // Listeners are notified on the poster's thread only
        if (!poster.isCurrentThread()) {
            ThreadChecker checker = this.poster;
            // Re-enters dispatch on the poster's handler, where the thread check passes and the
            // listener loop runs.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    dispatch(error);
                }
            };
            checker.handler.post(runnable);
            return;
        }

        // Listeners run in list order; an exception from one stops the rest.
        for (SolleVik.ResultListener listener : listeners) {
            listener.onResult(error);
        }
    }

}
