/*
 * Final step of a request, posted through threadPoster.postMain by SetupAndTransformTask. It
 * removes the request id from the owner's pendingPaths, then publishes the final Result unless the
 * id is listed in cancelledPaths.
 */
package jalvero.android.render;

import jalvero.job.FaceRequestQueue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CompletionTask implements Runnable {

    public final ImageRequestServiceImpl owner;
    public final String requestId;
    public final FaceRequestQueue.Result.Status status;
    public final FaceRequestQueue.Request request;
    /**
     * Mutable holder that SetupAndTransformTask's catch blocks fill before this task is created.
     */
    public final Ref.ObjectRef throwable;

    public CompletionTask(ImageRequestServiceImpl owner, String requestId,  FaceRequestQueue.Result.Status status,  FaceRequestQueue.Request request, Ref.ObjectRef throwable) {
        this.owner = owner;
        this.requestId = requestId;
        this.status = status;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        ImageRequestServiceImpl owner = this.owner;
        String requestId = this.requestId;
        FaceRequestQueue.Result.Status status = this.status;
        FaceRequestQueue.Request request = this.request;
        Ref.ObjectRef throwable = this.throwable;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(requestId, "$requestId");
        Intrinsics.checkNotNullParameter(status, "$status");
        Intrinsics.checkNotNullParameter(request, "$request");
        Intrinsics.checkNotNullParameter(throwable, "$throwable");

        // Removal comes before the cancel check, so a cancelled request still leaves pendingPaths,
        // and StatusUpdateTask drops any progress for it that arrives later.
        owner.pendingPaths.remove(requestId);
        if (owner.cancelledPaths.contains(requestId)) return;
        // throwable.element holds the failure recorded by SetupAndTransformTask and stays unset on
        // success.
        owner.updateState(new FaceRequestQueue.Result(status, request, (Throwable) throwable.element));
    }
}
