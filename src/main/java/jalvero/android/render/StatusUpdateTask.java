package jalvero.android.render;

import jalvero.job.FaceRequestQueue;
import g.p.c.h_2;

/**
 * Publishes one progress status for a request.
 */
public final class StatusUpdateTask implements Runnable {

    public final ImageRequestServiceImpl owner;
    public final FaceRequestQueue.Request request;
    public final FaceRequestQueue.Result.Status status;

    public StatusUpdateTask(ImageRequestServiceImpl imageRequestServiceImpl, FaceRequestQueue.Request request, FaceRequestQueue.Result.Status status) {
        this.owner = imageRequestServiceImpl;
        this.request = request;
        this.status = status;
    }

    @Override
    public final void run() {
        ImageRequestServiceImpl imageRequestServiceImpl = owner;
        FaceRequestQueue.Request request = this.request;
        FaceRequestQueue.Result.Status status = this.status;

        h_2.e(imageRequestServiceImpl, "this$0");
        h_2.e(request, "$request");
        h_2.e(status, "$status");

        // Only report progress for requests that are still pending and were not cancelled
        if (imageRequestServiceImpl.pendingPaths.contains(request.requestId) && !imageRequestServiceImpl.cancelledPaths.contains(request.requestId)) {
            // Once CompletionTask has removed the id from pendingPaths, late progress updates
            // are dropped. They can never overwrite a final status.
            imageRequestServiceImpl.updateState(new FaceRequestQueue.Result(status, request, (Throwable) null));
        }
    }
}
