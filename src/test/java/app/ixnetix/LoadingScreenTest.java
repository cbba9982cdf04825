package app.ixnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.events.EventTracker;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import app.ads.placement.AdsScheduler;
import app.backpress.BackPressManager;
import app.category.CategoryRepositoryImpl;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.files.FileManager;
import app.files.FileStatus;
import app.mainthread.MainThreadPoster;
import app.photos.VolumeStore;
import app.pipeline.failed.PipelineFailedViewManagerImpl;
import app.purchase.FullVersionStatus;
import app.transformation.TransformationRepository;
import com.ralvalor.toonify.R;
import e.o.c.transformation.TransformationManager.ProcessingState;
import e.o.c.transformation.TransformationManagerImpl;
import jalvero.android.render.ImageRequestServiceImpl;
import jalvero.android.render.ThreadPoster;
import jalvero.job.FaceJobProcessor;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingScreenTest {

    /** Records each call as "name:firstArgument"; answers by name from the pairs, else null / false. */
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, List<String> calls, Object... answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + ":" + (args == null ? "" : args[0]));
            for (int i = 0; i < answers.length; i += 2) {
                if (answers[i].equals(method.getName())) return answers[i + 1];
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    @Test
    public void loaderShowsTimedMessagesAndCancelsByBothBackControls() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        ThreadPoster poster = new ThreadPoster() {
            public void postBackground(Runnable runnable) {}
            public void postMain(Runnable runnable) { runnable.run(); }
        };
        ImageRequestServiceImpl queue = new ImageRequestServiceImpl(fake(FaceJobProcessor.class, calls), poster);
        TransformationManagerImpl manager = new TransformationManagerImpl(new CategoryRepositoryImpl(),
                fake(EventTracker.class, calls), queue, app.getFilesDir(),
                fake(FileManager.class, calls, "getStatus", FileStatus.DOWNLOADED, "getFilePath", "/layers/bg"),
                fake(FullVersionStatus.class, calls), fake(VolumeStore.class, calls, "getSdPath", "/photos/me.jpg"));
        BackPressManager back = new BackPressManager();
        LoadingScreen screen = fake(LoadingScreen.class, calls);
        IxneTixPresenter presenter = new IxneTixPresenter(screen, fake(DalneNorSelectionViewManager.class, calls),
                fake(AdsScheduler.class, calls), new CategoryRepositoryImpl(), fake(EventTracker.class, calls), back,
                new MainThreadPoster(Looper.getMainLooper().getThread(), new Handler(Looper.getMainLooper())),
                new PipelineFailedViewManagerImpl(manager), new IxneTixProgress(System::currentTimeMillis), fake(VolumeStore.class, calls), manager);
        presenter.onAttachedToWindow();
        assertTrue(calls.contains("setVisibility:false"));

        TransformationRepository repository = new TransformationRepository();
        manager.startTransformation(repository.getTransformation("transformation_toon_01"));
        assertTrue(calls.contains("setVisibility:true"));
        assertTrue(calls.contains("setMessage:" + R.string.pipeline_loading_view_message_default));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(calls.contains("requestAdIfReady:"));
        assertFalse(calls.contains("setMessage:" + R.string.pipeline_loading_view_message_processing));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(calls.contains("setMessage:" + R.string.pipeline_loading_view_message_processing));

        presenter.onCancelClicked();
        assertEquals(ProcessingState.IDLE, manager.getState());
        assertEquals("setVisibility:false", lastVisibility(calls));

        manager.startTransformation(repository.getTransformation("transformation_toon_02"));
        assertEquals("setVisibility:true", lastVisibility(calls));
        assertTrue(back.onBackPressed());
        assertEquals(ProcessingState.IDLE, manager.getState());
        assertEquals("setVisibility:false", lastVisibility(calls));
    }

    private static String lastVisibility(List<String> calls) {
        String last = null;
        for (String call : calls) if (call.startsWith("setVisibility:")) last = call;
        return last;
    }
}
