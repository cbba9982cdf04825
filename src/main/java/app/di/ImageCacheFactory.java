/*
 * Wires the image request pipeline. Decoders, encoders, rotators, a resizer, a FaceApiClient, an
 * MlKitFaceDetector and a SelfieSegmenter are built and fed into FaceJobProcessorImpl, which
 * ImageRequestServiceImpl runs together with a HandlerThreadPoster. Unlike the other factories, it
 * gets its AppComponents through the constructor instead of the static instance. Each invoke
 * builds a whole new object tree.
 */
package app.di;

import android.content.Context;
import app.image.codec.impl.FileBitmapDecoder;
import app.image.codec.impl.FileBitmapEncoder;
import app.image.codec.impl.MatrixBitmapRotator;
import app.image.codec.impl.ScaleBitmapResizer;
import app.image.model.impl.ImageProcessorImpl;
import avatar.generation.LatentConfig;
import app.faceapi.FaceApiClient;
import app.faceapi.HttpClient;
import app.face.detect.MlKitFaceDetector;
import app.segment.impl.SelfieSegmenter;
import app.segment.impl.ThreadPostManagerImpl;
import jalvero.android.render.DefaultBitmapComposer;
import jalvero.android.render.FaceJobProcessorImpl;
import jalvero.android.render.HandlerThreadPoster;
import jalvero.android.render.ImageRequestServiceImpl;
import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageCacheFactory extends Lambda implements Function0 {
    /**
     * Kept so that invoke reads appContext when it is called, not when the factory is constructed.
     */
    public final AppComponents graph;

    @Override
    public Object invoke() {
        Context context = this.graph.appContext;
        // A null appContext throws at this first check, before any object is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        FileBitmapDecoder fileBitmapDecoder = new FileBitmapDecoder(applicationContext);
        ScaleBitmapResizer scaleBitmapResizer = new ScaleBitmapResizer();
        ImageProcessorImpl imageProcessorImpl = new ImageProcessorImpl(fileBitmapDecoder, scaleBitmapResizer);
        MatrixBitmapRotator matrixBitmapRotator = new MatrixBitmapRotator();
        // The app cache directory becomes FaceJobProcessorImpl's first argument.
        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
        LatentConfig latentConfig = new LatentConfig(false, false, 2);
        // Only lazyModel is read from the config, and the LatentConfig object itself is not kept
        // after this line.
        FaceApiClient faceApiClient = new FaceApiClient((HttpClient) latentConfig.lazyModel.getValue(), false);
        FileBitmapEncoder fileBitmapEncoder = new FileBitmapEncoder();
        Intrinsics.checkNotNullParameter(context, "context");
        MlKitFaceDetector mlKitFaceDetector = new MlKitFaceDetector(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
        // The segmenter gets its own second decoder, encoder and rotator, so it shares none of
        // those instances with the face job processor.
        FileBitmapDecoder fileBitmapDecoder2 = new FileBitmapDecoder(applicationContext2);
        FileBitmapEncoder fileBitmapEncoder2 = new FileBitmapEncoder();
        MatrixBitmapRotator matrixBitmapRotator2 = new MatrixBitmapRotator();
        ThreadPostManagerImpl threadPostManagerImpl = new ThreadPostManagerImpl();
        SelfieSegmenter selfieSegmenter = new SelfieSegmenter(fileBitmapDecoder2, fileBitmapEncoder2, matrixBitmapRotator2, threadPostManagerImpl);
        // The composer reuses the first decoder and rotator, so FaceJobProcessorImpl and the
        // composer share those two instances.
        DefaultBitmapComposer defaultBitmapComposer = new DefaultBitmapComposer(fileBitmapDecoder, matrixBitmapRotator, context, selfieSegmenter);
        FaceJobProcessorImpl faceJobProcessorImpl = new FaceJobProcessorImpl(cacheDir, faceApiClient, fileBitmapDecoder, fileBitmapEncoder, matrixBitmapRotator, imageProcessorImpl, mlKitFaceDetector, defaultBitmapComposer);
        HandlerThreadPoster handlerThreadPoster = new HandlerThreadPoster();
        // Every object passed in here was created during this invoke, so a second invoke yields a
        // separate tree.
        return new ImageRequestServiceImpl(faceJobProcessorImpl, handlerThreadPoster);
    }

    public ImageCacheFactory(AppComponents graph) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.graph = graph;
    }
}
