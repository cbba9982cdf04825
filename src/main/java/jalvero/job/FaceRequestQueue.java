/*
 * Defines a request queue API and the value types passed through it. A Request carries its id,
 * watermark flag and output path. Its two concrete kinds add the inputs for a single-image job or
 * for a two-image face mix. A Result pairs a Status with the request and an optional throwable,
 * and compares by value. Status lists an idle state, three numbered loading stages and three
 * terminal outcomes.
 */
package jalvero.job;

import avatar.generation.AvatarApi;
import avatar.generation.FaceMixTemplate;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public interface FaceRequestQueue {

    void enqueue(Request request);

    void addCallback(Callback callback);

    Result getResult();

    void cancelAll();

    interface Callback {
        void onComplete();
    }

    abstract class Request {

        /**
         * Key used by the owner's pending and cancelled path sets; it is unique per request
         * because both subclasses always generate it.
         */
        public final String requestId;
        public final boolean watermark;
        public final String imageOutputPath;

        /**
         * Kotlin default-argument form: bit 1 of i means requestId was omitted, so a fresh random
         * UUID replaces whatever was passed, null included.
         */
        public Request(String requestId, boolean watermark, String imageOutputPath, int i) {
            if ((i & 1) != 0) {
                requestId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
            }
            Intrinsics.checkNotNullParameter(requestId, "requestId");
            Intrinsics.checkNotNullParameter(imageOutputPath, "imageOutputPath");
            this.requestId = requestId;
            this.watermark = watermark;
            this.imageOutputPath = imageOutputPath;
        }
    }

    final class SingleImageRequest extends Request {

        public final String imageInputPath;

        public final AvatarApi.Style filter;

        public final String originalImage1FilePath;

        public final String originalImage2FilePath;

        public final TransformedLayerRescaleConfig transformedLayerRescaleConfig;

        public SingleImageRequest(String imageInputPath, String imageOutputPath, AvatarApi.Style filter, String originalImage1FilePath, String originalImage2FilePath, TransformedLayerRescaleConfig transformedLayerRescaleConfig, boolean watermark) {
            // Passing null with mask 1 gives each request a new random id.
            super(null, watermark, imageOutputPath, 1);
            Intrinsics.checkNotNullParameter(imageInputPath, "imageInputPath");
            Intrinsics.checkNotNullParameter(imageOutputPath, "imageOutputPath");
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(transformedLayerRescaleConfig, "transformedLayerRescaleIn1024Configuration");
            this.imageInputPath = imageInputPath;
            this.filter = filter;
            this.originalImage1FilePath = originalImage1FilePath;
            this.originalImage2FilePath = originalImage2FilePath;
            this.transformedLayerRescaleConfig = transformedLayerRescaleConfig;
        }
    }

    final class FaceMixRequest extends Request {

        public final String imageInput0Path;

        public final String imageInput1Path;

        public final FaceMixTemplate faceMixTemplate;

        public final TransformedLayerRescaleConfig transformedLayerRescaleConfig;

        /**
         * Both input paths are required; the output path, the template and the rescale config are
         * null-checked too.
         */
        public FaceMixRequest(String imageInput0Path, String imageInput1Path, String imageOutputPath, FaceMixTemplate faceMixTemplate, TransformedLayerRescaleConfig transformedLayerRescaleConfig, boolean watermark) {
            super(null, watermark, imageOutputPath, 1);
            Intrinsics.checkNotNullParameter(imageInput0Path, "imageInput0Path");
            Intrinsics.checkNotNullParameter(imageInput1Path, "imageInput1Path");
            Intrinsics.checkNotNullParameter(imageOutputPath, "imageOutputPath");
            Intrinsics.checkNotNullParameter(faceMixTemplate, "faceMixTemplate");
            Intrinsics.checkNotNullParameter(transformedLayerRescaleConfig, "transformedLayerRescaleIn1024Configuration");
            this.imageInput0Path = imageInput0Path;
            this.imageInput1Path = imageInput1Path;
            this.faceMixTemplate = faceMixTemplate;
            this.transformedLayerRescaleConfig = transformedLayerRescaleConfig;
        }
    }

    /**
     * Snapshot of a request's state; request and throwable may be null, but status may not.
     */
    final class Result {

        public final Status status;

        public final Request request;

        public final Throwable throwable;

        /**
         * SetupAndTransformTask posts LOADING_02_SETUP and LOADING_03_TRANSFORM as progress, and
         * CompletionTask delivers COMPLETE_SUCCEEDED, COMPLETE_FAILED or
         * COMPLETE_FAILED_NO_FACE_DETECTED.
         */
        public enum Status {
            IDLE,
            LOADING_01_START,
            LOADING_02_SETUP,
            LOADING_03_TRANSFORM,
            COMPLETE_SUCCEEDED,
            COMPLETE_FAILED,
            COMPLETE_FAILED_NO_FACE_DETECTED
        }

        public Result(Status status, Request request, Throwable throwable) {
            Intrinsics.checkNotNullParameter(status, "status");
            this.status = status;
            this.request = request;
            this.throwable = throwable;
        }

        /**
         * Default-argument form: all three arguments are ignored, and bit 1 of i selects IDLE.
         * Without that bit, the status is null and the primary constructor throws.
         */
        public Result(Status status, Request request, Throwable throwable, int i) {
            this((i & 1) != 0 ? Status.IDLE : null, null, null);
        }

        /**
         * Mask 7 has bit 1 set, so this yields IDLE with no request and no throwable.
         */
        public Result() {
            this(null, null, null, 7);
        }

        /**
         * Two results are equal when their statuses are the same constant and their request and
         * throwable match by equals, with null equal to null.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Result)) return false;
            Result result = (Result) obj;
            if (status != result.status) return false;
            if (!Intrinsics.areEqual(request, result.request)) return false;
            if (!Intrinsics.areEqual(throwable, result.throwable)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination; status is never null, so only the other two
            // fields need a null guard. Example: a null request and a null throwable give
            // status.hashCode() * 961.
            return ((status.hashCode() * 31 + (request == null ? 0 : request.hashCode())) * 31) + (throwable != null ? throwable.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Result(status=" + status + ", request=" + request + ", throwable=" + throwable + ')';
        }
    }
}
