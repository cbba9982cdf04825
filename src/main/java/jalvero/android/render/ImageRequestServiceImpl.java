/*
 * Tracks face requests by id and publishes status changes. enqueue records the id as pending,
 * publishes a LOADING_01_START result and posts a SetupAndTransformTask, which receives this
 * service, to the background thread. cancelAll moves every pending id to the cancelled list and
 * publishes IDLE. Every change goes through updateState, which replaces the single current Result
 * and then calls onComplete on each registered callback. Callbacks therefore read the new value
 * through getResult.
 */
package jalvero.android.render;

import jalvero.job.FaceJobProcessor;
import jalvero.job.FaceRequestQueue;
import java.util.ArrayList;

public final class ImageRequestServiceImpl implements FaceRequestQueue {
    public final FaceJobProcessor jalveRoManager;
    public final ArrayList<Callback> listeners;
    public final ArrayList<String> pendingPaths;
    public final ArrayList<String> cancelledPaths;
    public final ThreadPoster threadPoster;
    public Result state;

    public ImageRequestServiceImpl(
            FaceJobProcessor jalveRoManager,
            ThreadPoster threadPoster
    ) {
        this.jalveRoManager = jalveRoManager;
        this.threadPoster = threadPoster;
        this.listeners = new ArrayList<>();
        this.pendingPaths = new ArrayList<>();
        this.cancelledPaths = new ArrayList<>();

        // all defaults
        this.state = new Result();
    }

    @Override
    public void addCallback(Callback callback) {
        // ignore it if already added
        if (listeners.contains(callback)) {
            return;
        }

        listeners.add(callback);
    }

    @Override
    public Result getResult() {
        return state;
    }

    @Override
    public void enqueue(Request request) {
        final String requestId = request.requestId;
        pendingPaths.add(requestId);

        // INFORM "LOADING" -------------------------------------------------------------
        updateState(
                new Result(
                        Result.Status.LOADING_01_START,
                        request,
                        null));

        /*
        Run the work on the background thread. "SetupAndTransformTask" is in a different file.
         */
        threadPoster.postBackground(
                new SetupAndTransformTask(
                        request,
                        this,
                        requestId
                )
        );
    }

    @Override
    public void cancelAll() {
        // Touches only the two lists and the published state, not tasks already posted. Ids stay
        // in cancelledPaths afterwards.
        cancelledPaths.addAll(pendingPaths);
        pendingPaths.clear();

        this.updateState(
                new Result(
                        Result.Status.IDLE,
                        null,
                        null)
        );
    }

    public void updateState(Result newState) {
        // The state is assigned before callbacks run, so each onComplete, which takes no argument,
        // sees the new Result through getResult.
        this.state = newState;

        for (Callback callback : listeners) {
            callback.onComplete();
        }
    }
}
