package app.pipeline.failed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.events.EventTracker;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.category.CategoryRepositoryImpl;
import app.files.FileManager;
import app.files.FileStatus;
import app.network2.AndroidConnectivityChecker;
import app.photos.VolumeStore;
import app.purchase.FullVersionStatus;
import app.selection.SelectionManager;
import app.transformation.TransformationRepository;
import e.o.c.transformation.TransformationManager.ProcessingState;
import e.o.c.transformation.TransformationManagerImpl;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PipelineFailedTest {

    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, List<Object> calls, Object... answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(args == null ? method.getName() : args[0]);
            for (int i = 0; i < answers.length; i += 2) {
                if (answers[i].equals(method.getName())) return answers[i + 1];
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    @Test
    public void failureScreenTellsTheCauseAndRetryRunsAgain() {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> calls = new ArrayList<>();
        ThreadPoster poster = new ThreadPoster() {
            public void postBackground(Runnable runnable) {}
            public void postMain(Runnable runnable) { runnable.run(); }
        };
        ImageRequestServiceImpl queue = new ImageRequestServiceImpl(fake(FaceJobProcessor.class, calls), poster);
        TransformationManagerImpl manager = new TransformationManagerImpl(new CategoryRepositoryImpl(),
                fake(EventTracker.class, calls), queue, app.getFilesDir(),
                fake(FileManager.class, calls, "getStatus", FileStatus.DOWNLOADED, "getFilePath", "/layers/bg"),
                fake(FullVersionStatus.class, calls), fake(VolumeStore.class, calls, "getSdPath", "/photos/me.jpg"));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        SelectionManager selection = fake(SelectionManager.class, calls);
        PipelineFailedPresenter presenter = new PipelineFailedPresenter(fake(ErrorScreen.class, calls),
                new AndroidConnectivityChecker(connectivity), selection, new PipelineFailedViewManagerImpl(manager), manager);
        presenter.onAttachedToWindow();
        assertEquals(false, calls.get(calls.size() - 1));

        manager.startTransformation(new TransformationRepository().getTransformation("transformation_toon_01"));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        queue.updateState(new FaceRequestQueue.Result(FaceRequestQueue.Result.Status.COMPLETE_FAILED, queue.getResult().request, null));
        assertEquals(List.of(ErrorType.NETWORK, true), calls.subList(calls.size() - 2, calls.size()));

        presenter.retry();
        assertEquals(ProcessingState.LOADING_01_START, manager.getState());
        assertEquals(false, calls.get(calls.size() - 1));

        queue.updateState(new FaceRequestQueue.Result(FaceRequestQueue.Result.Status.COMPLETE_FAILED_NO_FACE_DETECTED, queue.getResult().request, null));
        assertEquals(List.of(ErrorType.NO_FACE_DETECTED, true), calls.subList(calls.size() - 2, calls.size()));
        presenter.retry();
        assertTrue(calls.contains(new SelectionManager.Configuration(SelectionManager.SelectionType.EDIT_PROFILE, "transformation_toon_01")));
        assertEquals(ProcessingState.IDLE, manager.getState());
        assertEquals(false, calls.get(calls.size() - 1));

        manager.startTransformation(new TransformationRepository().getTransformation("transformation_toon_01"));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        queue.updateState(new FaceRequestQueue.Result(FaceRequestQueue.Result.Status.COMPLETE_FAILED, queue.getResult().request, null));
        assertEquals(List.of(ErrorType.UNKNOWN, true), calls.subList(calls.size() - 2, calls.size()));
        presenter.cancel();
        assertEquals(ProcessingState.IDLE, manager.getState());
    }
}
