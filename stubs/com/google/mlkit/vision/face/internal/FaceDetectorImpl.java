/* Stand-in for ML Kit (on-device face detection), which is not served: a plain detector computed from the input bitmap,
 * under the names the face code uses (see README, "Stand-ins"). */
package com.google.mlkit.vision.face.internal;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import e.h.f.b.b.a;
import e.h.f.b.b.e.g_2;

import java.util.List;
import java.util.concurrent.Executor;

/** The face detector: runs its engine on the input image's bitmap. */
public final class FaceDetectorImpl extends MobileVisionBase<List<a>> {
    private final g_2 engine;

    public FaceDetectorImpl(g_2 engine, Executor executor, e.h.f.b.b.c_2 options) {
        this.engine = engine;
    }

    @Override
    protected List<a> run(e.h.f.b.a.a image) {
        return engine.detect(image.bitmap);
    }
}
