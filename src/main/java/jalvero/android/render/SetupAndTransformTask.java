/*
 * Runs one queued request from start to finish and reports back through the owner's
 * threadPoster.postMain. It deletes any old output and calls processImage on each input. It then
 * posts a LOADING_02_SETUP update, runs the matching generate method and posts
 * LOADING_03_TRANSFORM. Finally it posts a CompletionTask carrying the final status and any caught
 * throwable. Expected failures become a failed status here rather than being thrown.
 */
package jalvero.android.render;

import android.util.Log;

import avatar.generation.Job;
import jalvero.job.JalveRoException;
import jalvero.job.FaceRequestQueue;
import jalvero.job.LandmarkException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;

public final class SetupAndTransformTask implements Runnable {

    /**
     * The request to run; its runtime type picks the single-image or the face-mix branch.
     */
    public final FaceRequestQueue.Request request;
    public final ImageRequestServiceImpl owner;
    /**
     * Id that CompletionTask removes from the owner's pendingPaths and checks against
     * cancelledPaths.
     */
    public final String requestId;

    public SetupAndTransformTask(FaceRequestQueue.Request request, ImageRequestServiceImpl imageRequestServiceImpl, String requestId) {
        this.request = request;
        this.owner = imageRequestServiceImpl;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        StatusUpdateTask completionTask;

        FaceRequestQueue.Request request = this.request;
        ImageRequestServiceImpl imageRequestServiceImpl = this.owner;
        String requestId = this.requestId;
        // Final status unless one of the catch blocks below replaces it.
        FaceRequestQueue.Result.Status status = FaceRequestQueue.Result.Status.COMPLETE_SUCCEEDED;
        FaceRequestQueue.Result.Status transformStatus = FaceRequestQueue.Result.Status.LOADING_03_TRANSFORM;
        FaceRequestQueue.Result.Status setupStatus = FaceRequestQueue.Result.Status.LOADING_02_SETUP;
        FaceRequestQueue.Result.Status failedStatus = FaceRequestQueue.Result.Status.COMPLETE_FAILED;

        Intrinsics.checkNotNullParameter(request, "$request");
        Intrinsics.checkNotNullParameter(imageRequestServiceImpl, "this$0");
        Intrinsics.checkNotNullParameter(requestId, "$requestId");

        // Removes any previous file at the output path before work starts, so an earlier result
        // there does not outlive a failed run.
        new File(request.imageOutputPath).delete();
        // Holder passed to CompletionTask; only the catch blocks fill it.
        Ref.ObjectRef throwableRef = new Ref.ObjectRef();

        try {
            // Single-image requests use processImage with STANDARD and then generateStandard, with
            // null for extra1FilePath.
            if (request instanceof FaceRequestQueue.SingleImageRequest) {
                // The returned job id is the only link between the processing step and the
                // generation step.
                String procImage = imageRequestServiceImpl.jalveRoManager.processImage(((FaceRequestQueue.SingleImageRequest) request).imageInputPath, Job.JobType.STANDARD);
                // Setup is reported only after processImage returns, so a landmark or upload
                // failure goes straight to the completion status.
                StatusUpdateTask progressUpdate0 = new StatusUpdateTask(imageRequestServiceImpl, request, setupStatus);
                imageRequestServiceImpl.threadPoster.postMain(progressUpdate0);
                imageRequestServiceImpl.jalveRoManager.generateStandard(
                        procImage,
                        ((FaceRequestQueue.SingleImageRequest) request).filter,
                        ((FaceRequestQueue.SingleImageRequest) request).originalImage1FilePath,
                        ((FaceRequestQueue.SingleImageRequest) request).originalImage2FilePath,
                        ((FaceRequestQueue.SingleImageRequest) request).transformedLayerRescaleConfig,
                        request.watermark,
                        ((FaceRequestQueue.SingleImageRequest) request).imageInputPath,
                        null,
                        request.imageOutputPath);
                // The transform update is posted once generateStandard has written the output
                // file.
                completionTask = new StatusUpdateTask(imageRequestServiceImpl, request, transformStatus);
                imageRequestServiceImpl.threadPoster.postMain(completionTask);

            } else if (request instanceof FaceRequestQueue.FaceMixRequest) {
                String procImage = imageRequestServiceImpl.jalveRoManager.processImage(((FaceRequestQueue.FaceMixRequest) request).imageInput0Path, Job.JobType.FACEMIX);
                // The two inputs are processed one after the other; if the first throws, the
                // second is never uploaded.
                String image2 = imageRequestServiceImpl.jalveRoManager.processImage(((FaceRequestQueue.FaceMixRequest) request).imageInput1Path, Job.JobType.FACEMIX);
                StatusUpdateTask progressUpdate0 = new StatusUpdateTask(imageRequestServiceImpl, request, setupStatus);
                imageRequestServiceImpl.threadPoster.postMain(progressUpdate0);
                imageRequestServiceImpl.jalveRoManager.generateFaceMix(procImage, image2,
                        ((FaceRequestQueue.FaceMixRequest) request).faceMixTemplate,
                        ((FaceRequestQueue.FaceMixRequest) request).transformedLayerRescaleConfig,
                        request.watermark,
                        ((FaceRequestQueue.FaceMixRequest) request).imageInput0Path,
                        ((FaceRequestQueue.FaceMixRequest) request).imageInput1Path,
                        request.imageOutputPath);
                completionTask = new StatusUpdateTask(imageRequestServiceImpl, request, transformStatus);
                imageRequestServiceImpl.threadPoster.postMain(completionTask);

            } else {
                // This exception is outside the catch list below, so it leaves run without a
                // CompletionTask being posted.
                throw new IllegalStateException("Request type not supported");
            }

        } catch (LandmarkException exc0) {
            // LandmarkException must be caught before its JalveRoException superclass; it is the
            // only case that maps to COMPLETE_FAILED_NO_FACE_DETECTED.
            Log.e("JalveRo", "setupAndTransform JalveRoAndroidExceptionLandmark", exc0);
            throwableRef.element = exc0;
            status = FaceRequestQueue.Result.Status.COMPLETE_FAILED_NO_FACE_DETECTED;

        } catch (JalveRoException exc1) {
            Log.e("JalveRo", "setupAndTransform JalveRoAndroidException", exc1);
            throwableRef.element = exc1;
            status = failedStatus;

        } catch (OutOfMemoryError oome) {
            // Out-of-memory errors from decoding or resizing end as COMPLETE_FAILED instead of
            // escaping run.
            Log.e("JalveRo", "setupAndTransform OutOfMemoryError", oome);
            throwableRef.element = oome;
            status = failedStatus;
        }

        // Posted for success and for every caught failure; CompletionTask decides whether the
        // result is published.
        CompletionTask completionTask0 = new CompletionTask(imageRequestServiceImpl, requestId, status, request, throwableRef);
        imageRequestServiceImpl.threadPoster.postMain(completionTask0);
    }
}
