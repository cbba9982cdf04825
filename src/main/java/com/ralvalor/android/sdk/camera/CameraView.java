/*
 * Shows a camera viewfinder in a layout inflated into this view, and binds preview, image capture
 * and analysis for the selected lens. Every collaborator (display values, lifecycle owner, image
 * capture, provider future, executor and orientation listener) sits in a Lazy field that is read
 * only through a private getter. startCamera$default stores the lens and checks the permission,
 * then either posts a LensSwitchRunnable to the preview or triggers a permission request.
 * selectLens waits on the provider future and then runs bindCamera on the main executor.
 * takePicture saves through the same lazily held image capture that bindCamera binds, and reports
 * through a PictureSavedCallback.
 */
package com.ralvalor.android.sdk.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import app.camera.ActivityLookup;
import app.camera.CameraOrientationListener;
import app.camera.CameraStateProvider;
import app.camera.CameraXInitializer;
import app.camera.DisplayDefaults;
import app.camera.LensApplyRunnable;
import app.camera.LensSwitchRunnable;
import app.camera.OrientationListenerFactory;
import app.camera.R;
import app.camera.SingleThreadExecutorFactory;

import ads.banner.AttributeParser;

import com.google.common.util.concurrent.ListenableFuture;

import d.e.b.b2;
import d.e.b.d3.b1;
import d.e.b.d3.i1;
import d.e.b.d3.o0;
import d.e.b.d3.s0;
import d.e.b.d3.v0;
import d.e.b.d3.x0;
import d.e.b.j1;
import d.e.b.n1;
import d.e.b.o1;
import d.e.b.r2;
import d.e.b.x1;
import d.e.c.c_2;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * View that shows a viewfinder and takes pictures with the device's camera, based on the
 * `androidx.camera` library. Starting it requests the camera permission when it has not been
 * granted yet.
 *
 * Note: the permission request is made from the [Activity][android.app.Activity] of the
 * [CameraView] when its context is one, otherwise from a separate [CameraPermissionActivity].
 */
public final class CameraView extends FrameLayout {

    /**
     * Every entry must be granted before startCamera$default goes on, and a single missing entry
     * triggers a request for the whole array.
     */
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public final PreviewView previewView;
    public final View inflatedView;
    /**
     * Each delegate below is read only through its private getter, which casts or unboxes the
     * value the delegate yields.
     */
    public final Lazy screenAspectRatio$delegate;
    public final Lazy displayRotation$delegate;
    public final Lazy lifecycleOwner$delegate;
    public final Lazy imageCapture$delegate;
    public final Lazy cameraProviderFuture$delegate;
    public final Lazy cameraExecutor$delegate;
    public final Lazy orientationEventListener$delegate;
    /**
     * Stays null until the first bind that succeeds.
     */
    public j1 camera;
    /**
     * Holds the last requested lens, which startCamera$default and setLens write even before any
     * binding happens.
     */
    public Lens lens;

    public CameraView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // View.inflate with this as root adds the layout under this view and returns this view, so
        // the lookup searches the whole inflated tree. The cast fails if the id belongs to a view
        // of another type.
        inflatedView = View.inflate(context, R.layout.feature_camera_view, this);

        View findViewById = inflatedView.findViewById(R.id.feature_camera_view_preview);
        previewView = (PreviewView) findViewById;

        screenAspectRatio$delegate = AttributeParser.lazy(DisplayDefaults.SCREEN_ASPECT_RATIO);
        displayRotation$delegate = AttributeParser.lazy(DisplayDefaults.ROTATION);
        lifecycleOwner$delegate = AttributeParser.lazy(new ActivityLookup(this));
        imageCapture$delegate = AttributeParser.lazy(new CameraStateProvider(this));
        cameraProviderFuture$delegate = AttributeParser.lazy(new CameraXInitializer(context));
        cameraExecutor$delegate = AttributeParser.lazy(SingleThreadExecutorFactory.INSTANCE);
        orientationEventListener$delegate =
                AttributeParser.lazy(new OrientationListenerFactory(this));

        // Front is the starting lens until startCamera$default or setLens changes it.
        lens = Lens.LENS_FACING_FRONT;
    }

    /**
     * Builds the image capture use case. Capture mode 1 minimizes the capture latency.
     */
    public static final b2 createImageCapture(CameraView view) {
        i1 options;
        // The builder is made from options, and each C call below adds to that same options object
        // before builder.c() is called.
        b2.e_2 builder = new b2.e_2(options = i1.A());
        o0.a captureModeOption = s0.s;
        Integer captureMode = 1;
        // Every option in this method is written with this same priority.
        o0.c_2 priority = o0.c_2.OPTIONAL;
        options.C(captureModeOption, priority, captureMode);
        // The first read of either display getter builds its lazy value, and later calls reuse it.
        int screenAspectRatio = view.getScreenAspectRatio();
        o0.a targetAspectRatioOption = x0.b;
        options.C(targetAspectRatioOption, priority, screenAspectRatio);
        int rotation = view.getDisplayRotation();
        options.C(x0.c, priority, rotation);
        // The aspect ratio was just set, so this throws only when the options also carry a target
        // resolution; nothing above writes one.
        if (options.d(targetAspectRatioOption, null) != null && options.d(x0.d_5, null) != null) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
        // An explicit buffer format wins, but it may not be combined with s0.v. Otherwise a set
        // s0.v picks YUV_420_888, and with neither present the format is JPEG.
        Integer bufferFormat = options.d(s0.w, null);
        if (bufferFormat != null) {
            MediaSessionCompat.j(options.d(s0.v, null) == null, "Cannot set buffer format with CaptureProcessor defined.");
            options.C(v0.a, priority, bufferFormat);
        } else if (options.d(s0.v, null) != null) {
            options.C(v0.a, priority, ImageFormat.YUV_420_888);
        } else {
            options.C(v0.a, priority, ImageFormat.JPEG);
        }
        b2 imageCapture = new b2(builder.c());
        // When a target resolution is present, its width over height becomes t; for example,
        // 1920x1080 gives the ratio 1920:1080, which equals 16:9.
        Size targetResolution = options.d(x0.d_5, null);
        if (targetResolution != null) {
            imageCapture.t = new Rational(targetResolution.getWidth(), targetResolution.getHeight());
        }
        // With no count set, the default of 2 is checked, so this fails only for an explicit count
        // below 1.
        MediaSessionCompat.j(options.d(s0.x, Integer.valueOf(2)).intValue() >= 1,
                "Maximum outstanding image count must be at least 1");
        MediaSessionCompat.q(options.d(d.e.b.e3.e_2.n, MediaSessionCompat.j0()), "The IO executor can't be null");
        o0.a<Integer> flashModeOption = s0.t;
        // Flash mode is checked only when present; for example, 3 throws while 0, 1 and 2 pass.
        // These checks run after imageCapture was built, so a failure discards it.
        if (options.b(flashModeOption)) {
            int flashMode = options.a(flashModeOption).intValue();
            if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                throw new IllegalArgumentException("The flash mode is not allowed to set: " + flashMode);
            }
        }
        return imageCapture;
    }

    /**
     * Static route to the private lazy getter, returning the same image capture that bindCamera
     * and takePicture use.
     */
    public static final b2 access$getImageCapture(CameraView view) {
        return view.getImageCapture();
    }

    /**
     * Starts the camera pipeline. When the camera permission is missing, it is requested instead.
     *
     * @param view the [CameraView] to start
     * @param lens [Lens] facing front or back
     * @param defaults bit 1 set uses [Lens.LENS_FACING_FRONT] instead of [lens]
     */
    public static void startCamera$default(CameraView view, Lens lens, int defaults) {
        Lens selectedLens;
        // For example, defaults of 1 or 3 force the front lens whatever lens holds, while 0 or 2
        // keep lens, even when it is null.
        if ((defaults & 1) != 0) {
            selectedLens = Lens.LENS_FACING_FRONT;
        } else {
            selectedLens = lens;
        }
        // Stored before the permission check, so the choice survives a start that is deferred for
        // permission.
        view.lens = selectedLens;

        Context context = view.getContext();
        boolean permissionsGranted = true;
        for (String permission : CAMERA_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(view.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsGranted = false;
                break;
            }
        }
        if (permissionsGranted) {
            // Posting through the preview queues the runnable on the UI thread, and the lens
            // travels with it as well as in the field.
            view.previewView.post(new LensSwitchRunnable(view, selectedLens));
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 1231);
        } else {
            Intent intent = new Intent(context, CameraPermissionActivity.class);
            if (!(context instanceof Activity)) {
                // Starting an activity from a context that is not an activity needs
                // FLAG_ACTIVITY_NEW_TASK, and CLEAR_TOP brings an existing instance to the top by
                // clearing the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(intent);
        }

        // Enabled on every call, including calls that only asked for permission;
        // stopOrientationTracking is the matching disable.
        view.getOrientationEventListener().enable();
    }

    private final ExecutorService getCameraExecutor() {
        // Only takePicture reads this getter, so the executor is first created there.
        return (ExecutorService) cameraExecutor$delegate.getValue();
    }

    private final ListenableFuture<c_2> getCameraProviderFuture() {
        return (ListenableFuture<c_2>) cameraProviderFuture$delegate.getValue();
    }

    private final b2 getImageCapture() {
        return (b2) imageCapture$delegate.getValue();
    }

    private final LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner) lifecycleOwner$delegate.getValue();
    }

    private final CameraOrientationListener getOrientationEventListener() {
        return (CameraOrientationListener) orientationEventListener$delegate.getValue();
    }

    private final int getDisplayRotation() {
        return ((Number) displayRotation$delegate.getValue()).intValue();
    }

    private final int getScreenAspectRatio() {
        return ((Number) screenAspectRatio$delegate.getValue()).intValue();
    }

    public final void selectLens(Lens lens) {
        LinkedHashSet<n1> linkedHashSet = new LinkedHashSet<>();
        // The ordinal maps to facing: LENS_FACING_FRONT (0) gives 0 and LENS_FACING_BACK (1) gives
        // 1. The exception covers any other ordinal, which the two-constant enum cannot produce,
        // and a null lens throws earlier, at ordinal().
        int ordinal = lens.ordinal();
        int facing = 0;
        if (ordinal != 0) {
            if (ordinal == 1) {
                facing = 1;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        // The single filter goes into an insertion-ordered set, and that set becomes the selector.
        linkedHashSet.add(new b1(facing));
        o1 cameraSelector = new o1(linkedHashSet);

        Runnable runnable = () -> bindCamera(this, cameraSelector);

        ListenableFuture<c_2> cameraProviderFuture = getCameraProviderFuture();
        Executor executor = ContextCompat.getMainExecutor(getContext());
        // The bind runs only once the provider future has completed, on the main executor. If the
        // future is already done, the listener is scheduled right away.
        cameraProviderFuture.addListener(runnable, executor);
    }

    public static void bindCamera(CameraView this$0, o1 cameraSelector) {
        // Any Throwable, including checked ones from get(), leaves through sneakyThrow unchanged.
        // Exceptions from the final bind are caught by the inner try instead.
        try {
            i1 previewOptions;
            r2.b previewBuilder = new r2.b(previewOptions = i1.A());
            int screenAspectRatio = this$0.getScreenAspectRatio();
            o0.a targetAspectRatioOption = x0.b;
            o0.c_2 priority = o0.c_2.OPTIONAL;
            // Preview and analysis take the same aspect ratio and rotation as the image capture,
            // read from the shared lazy values, so all three are configured alike.
            previewOptions.C(targetAspectRatioOption, priority, screenAspectRatio);
            int rotation = this$0.getDisplayRotation();
            o0.a targetRotationOption = x0.c;
            previewOptions.C(targetRotationOption, priority, rotation);
            if (previewOptions.d(targetAspectRatioOption, null) != null && previewOptions.d(x0.d_5, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            r2 preview = new r2(previewBuilder.c());

            i1 analysisOptions;
            x1.b analysisBuilder = new x1.b(analysisOptions = i1.A());
            analysisOptions.C(targetAspectRatioOption, priority, this$0.getScreenAspectRatio());
            analysisOptions.C(targetRotationOption, priority, this$0.getDisplayRotation());
            if (analysisOptions.d(targetAspectRatioOption, null) != null && analysisOptions.d(x0.d_5, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            x1 imageAnalysis = new x1(analysisBuilder.c());

            // When reached through the listener in selectLens, the future has already completed,
            // so get() returns without waiting.
            c_2 cameraProvider = this$0.getCameraProviderFuture().get();

            cameraProvider.a(this$0.getLifecycleOwner(), cameraSelector);
            MediaSessionCompat.p();
            // Detach the use cases of every camera already bound to a lifecycle
            LifecycleCameraRepository repository = cameraProvider.b_3;
            // The repository's lock is held for the whole walk, and each camera's own lock is
            // taken inside it, always in that order.
            synchronized (repository.a) {
                for (LifecycleCameraRepository.a lifecycle : repository.b_3.keySet()) {
                    LifecycleCamera lifecycleCamera = repository.b_3.get(lifecycle);
                    synchronized (lifecycleCamera.a) {
                        d.e.b.e3.c_2 cameraInternal = lifecycleCamera.c;
                        cameraInternal.m(cameraInternal.l());
                    }
                    repository.f(lifecycleCamera.l());
                }
            }
            try {
                // Binding uses the lazy image capture, which is the same instance takePicture
                // later saves with.
                j1 camera = cameraProvider.a(this$0.getLifecycleOwner(), cameraSelector,
                        preview, this$0.getImageCapture(), imageAnalysis);

                // The preview is connected to the view's surface only after the bind succeeds.
                preview.z(this$0.previewView.getSurfaceProvider());
                // A failed bind never reaches here, so the field keeps its earlier value.
                this$0.camera = camera;
            } catch (Exception ex) {
                // a failed binding leaves the camera unset
                Log.e("CameraView", "Use case binding failed", ex);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Unlike startCamera$default, this checks no permission and leaves the orientation listener
     * alone; the posted runnable receives the lens directly.
     */
    public final void setLens(Lens lens) {
        this.lens = lens;
        previewView.post(new LensApplyRunnable(this, lens));
    }

    public final Lens getLens() {
        return this.lens;
    }

    /**
     * Stops listening to the device's orientation changes.
     */
    public final void stopOrientationTracking() {
        getOrientationEventListener().disable();
    }

    /**
     * Snaps a picture with the camera and calls the [listener] with the image `File` once the
     * process is finished, successfully or not.
     *
     * @param file the file where the image should be stored in
     * @param listener invoked when the process is finished successfully or not
     */
    public final void takePicture(File file, TakePictureListener listener) {
        // Only the file is given, and the other five options are left null.
        b2.n outputFileOptions = new b2.n(file, null, null, null, null, null);
        b2.m callback = new PictureSavedCallback(file, this, listener);
        // The executor and, if not yet read, the image capture are both built from their lazy
        // fields at this point.
        getImageCapture().C(outputFileOptions, getCameraExecutor(), callback);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * selectLens maps lenses by ordinal, so reordering these constants swaps which facing each one
     * selects.
     */
    public enum Lens {
        LENS_FACING_FRONT, LENS_FACING_BACK
    }

    /**
     * PictureSavedCallback keeps the listener and passes it, together with the file, to the
     * runnables it posts on the view.
     */
    public interface TakePictureListener {
        void onImageSaved(File imageFile);

        void onImageSavingError(File imageFile, int errorCode);
    }
}
