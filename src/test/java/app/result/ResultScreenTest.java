package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.events.EventTracker;
import android.app.Application;
import app.ads.placement.AdsScheduler;
import app.backpress.BackPressManager;
import app.category.CategoryRepositoryImpl;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.files.FileManager;
import app.files.FileStatus;
import app.photos.VolumeStore;
import app.purchase.FullVersionStatus;
import app.rallazo.ImageSaver;
import app.transformation.Transformation;
import app.transformation.TransformationRepository;
import e.o.c.resultphoto.ResultPhotoOptions;
import e.o.c.transformation.TransformationManager.ProcessingState;
import e.o.c.transformation.TransformationManagerImpl;
import jalvero.android.render.ImageRequestServiceImpl;
import jalvero.android.render.ThreadPoster;
import jalvero.job.FaceJobProcessor;
import jalvero.job.FaceRequestQueue;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import resultnext.ResultNextCellViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultScreenTest {

    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, List<Object> calls, Object... answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            if (args != null) calls.add(args[0]);
            for (int i = 0; i < answers.length; i += 2) {
                if (answers[i].equals(method.getName())) return answers[i + 1];
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    @Test
    public void resultListsOtherStylesSavesSharesAndCloses() {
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
                fake(FullVersionStatus.class, calls), fake(VolumeStore.class, calls, "getSdPath", "/photos/me.jpg", "getPrimaryVolume", "/photos/partner.jpg"));
        TransformationRepository repository = new TransformationRepository();
        BackPressManager back = new BackPressManager();
        List<Object> screen = new ArrayList<>();
        ResultPresenter presenter = new ResultPresenter(fake(ResultScreen.class, screen), fake(DalneNorSelectionViewManager.class, calls),
                fake(AdsScheduler.class, calls), new CategoryRepositoryImpl(), back, app.getFilesDir(),
                new ResultPhotoViewManagerImpl(manager), fake(ImageSaver.class, calls), manager, repository);
        manager.startTransformation(repository.getTransformation("transformation_toon_01"));
        presenter.onAttachedToWindow();
        assertEquals(false, screen.get(screen.indexOf("setVisibility") + 1));

        queue.updateState(new FaceRequestQueue.Result(FaceRequestQueue.Result.Status.COMPLETE_SUCCEEDED, queue.getResult().request, null));
        assertEquals(true, screen.get(screen.lastIndexOf("setVisibility") + 1));
        List<?> items = (List<?>) screen.get(screen.size() - 1);
        assertEquals(2 + 53 - 6 - 1, items.size());
        assertTrue(items.get(0) instanceof ResultPhotoOptions);
        Transformation first = repository.getTransformation(((ResultNextCellViewModel) items.get(2)).transformationId);
        assertEquals("category_toon", first.categoryId);

        File output = new File(app.getFilesDir(), "output_photo.jpg");
        presenter.onSave();
        assertEquals(output, calls.get(calls.lastIndexOf("saveImage") + 1));
        presenter.onShare();
        assertEquals(output, screen.get(screen.lastIndexOf("showPhoto") + 1));

        assertTrue(back.onBackPressed());
        assertTrue(calls.contains("requestAdIfReady"));
        assertEquals(ProcessingState.IDLE, manager.getState());

        manager.startTransformation(repository.getTransformation("transformation_face_mix_02"));
        queue.updateState(new FaceRequestQueue.Result(FaceRequestQueue.Result.Status.COMPLETE_SUCCEEDED, queue.getResult().request, null));
        presenter.onClose();
        assertEquals(ProcessingState.IDLE, manager.getState());
        assertEquals("transformation_face_mix_02", calls.get(calls.lastIndexOf("select") + 1));
    }
}
