package jalvero.android.render;

import jalvero.job.FaceRequestQueue;
import kotlin.jvm.internal.Intrinsics;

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

        Intrinsics.checkNotNullParameter(imageRequestServiceImpl, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        Intrinsics.checkNotNullParameter(status, "$status");

        // Only report progress for requests that are still pending and were not cancelled
        if (imageRequestServiceImpl.pendingPaths.contains(request.requestId) && !imageRequestServiceImpl.cancelledPaths.contains(request.requestId)) {
            // Once CompletionTask has removed the id from pendingPaths, late progress updates
            // are dropped. They can never overwrite a final status.
            imageRequestServiceImpl.updateState(new FaceRequestQueue.Result(status, request, (Throwable) null));
        }
    }
}
