/*
 * Drives a transformation manager through start, failure, retry and cancel. Every collaborator
 * except the category repository and the image request queue is a reflective proxy that logs each
 * method name it is called with. Background posts are only collected, never run, while main-thread
 * posts run at once. The queue's state therefore changes only when the test pushes a result into
 * it with updateState.
 */
package e.o.c.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import analytics.events.EventTracker;
import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import app.category.CategoryRepositoryImpl;
import app.files.FileManager;
import app.files.FileStatus;
import app.photos.VolumeStore;
import app.purchase.FullVersionStatus;
import app.transformation.TransformationRepository;
import avatar.generation.AvatarApi;
import e.o.c.transformation.TransformationManager.ProcessingState;
import jalvero.android.render.ImageRequestServiceImpl;
import jalvero.android.render.ThreadPoster;
import jalvero.job.FaceJobProcessor;
import jalvero.job.FaceRequestQueue;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransformationManagerImplTest {

    /** An interface whose methods answer by name from the given pairs, or null / false. */
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, List<String> calls, Object... answers) {
        // Each call is recorded, and then answers is scanned as name/value pairs. For example,
        // with "getStatus", DOWNLOADED, a getStatus call returns DOWNLOADED. Methods with no match
        // return FALSE when their return type is primitive boolean, and null otherwise. Answers
        // must come in pairs, or a match on the last name reads past the array.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            for (int i = 0; i < answers.length; i += 2) {
                if (answers[i].equals(method.getName())) return answers[i + 1];
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    @Test
    public void runRetryAndCancelFollowTheQueue() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        List<Runnable> background = new ArrayList<>();
        // Background runnables are stored and never run, so no real job processing happens. Main
        // posts run inline, so listener updates show up immediately.
        ThreadPoster poster = new ThreadPoster() {
            public void postBackground(Runnable runnable) { background.add(runnable); }
            public void postMain(Runnable runnable) { runnable.run(); }
        };
        ImageRequestServiceImpl queue = new ImageRequestServiceImpl(fake(FaceJobProcessor.class, calls), poster);
        TransformationManagerImpl manager = new TransformationManagerImpl(new CategoryRepositoryImpl(),
                fake(EventTracker.class, calls), queue, app.getFilesDir(),
                fake(FileManager.class, calls, "getStatus", FileStatus.DOWNLOADED, "getFilePath", "/layers/bg"),
                fake(FullVersionStatus.class, calls),
                fake(VolumeStore.class, calls, "getProfilePhotoPath", "/photos/me.jpg"));
        // A one-element array lets the lambda count listener calls, since a captured local
        // variable must be effectively final.
        int[] changes = {0};
        manager.addListener(() -> changes[0]++);
        TransformationRepository repository = new TransformationRepository();

        manager.startTransformation(repository.getTransformation("transformation_toon_01"));
        // The queued request is read back from the queue's current result, to check what the
        // manager built from the transformation and the fakes.
        FaceRequestQueue.SingleImageRequest request = (FaceRequestQueue.SingleImageRequest) queue.getResult().request;
        assertEquals(AvatarApi.Style.TOON, request.filter);
        // The first image path is the answer faked for getFilePath, not the profile photo path.
        assertEquals("/layers/bg", request.originalImage1FilePath);
        // With every boolean method on the faked full-version status returning false, the request
        // is expected to ask for a watermark.
        assertTrue(request.watermark);
        assertTrue(request.imageOutputPath.endsWith("output_photo.jpg"));
        assertEquals(ProcessingState.LOADING_01_START, manager.getState());

        // Because background jobs never run here, the failure is pushed straight into the queue as
        // if the processor had reported it.
        queue.updateState(new FaceRequestQueue.Result(FaceRequestQueue.Result.Status.COMPLETE_FAILED, request, null));
        assertEquals(ProcessingState.FAILED, manager.getState());
        manager.retry();
        assertEquals(ProcessingState.LOADING_01_START, manager.getState());
        // Retry must enqueue a new request object rather than reuse the failed one.
        assertTrue(queue.getResult().request != request);

        manager.cancelAll();
        assertEquals(ProcessingState.IDLE, manager.getState());
        assertNull(manager.getTransformation());
        assertTrue(calls.contains("trackTransformationFlowEnded"));
        // At least four listener calls are expected across start, failure, retry and cancel. This
        // is a lower bound, so extra intermediate updates do not break the test.
        assertTrue(changes[0] >= 4);
    }
}
