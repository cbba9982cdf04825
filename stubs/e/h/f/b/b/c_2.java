/* Stand-in for ML Kit (on-device face detection), which is not served: a plain detector computed from the input bitmap,
 * under the names the face code uses (see README, "Stand-ins"). */
package e.h.f.b.b;

import java.util.concurrent.Executor;

/** FaceDetectorOptions. */
public final class c_2 {
    public final int landmarkMode;
    public final int contourMode;
    public final int classificationMode;
    public final int performanceMode;
    public final boolean tracking;
    public final float minFaceSize;
    public final Executor executor;

    public c_2(int landmarkMode, int contourMode, int classificationMode, int performanceMode, boolean tracking,
               float minFaceSize, Executor executor) {
        this.landmarkMode = landmarkMode;
        this.contourMode = contourMode;
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
        this.tracking = tracking;
        this.minFaceSize = minFaceSize;
        this.executor = executor;
    }
}
