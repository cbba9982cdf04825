package resultnext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.events.EventTracker;
import android.app.Application;
import app.category.CategoryRepositoryImpl;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.files.FileManager;
import app.files.FileStatus;
import app.photos.VolumeStore;
import app.purchase.FullVersionStatus;
import app.resources2.StringProvider;
import app.result.ResultPhotoViewManagerImpl;
import app.selection.SelectionManager;
import app.toast.ToastDisplay;
import app.transformation.BackgroundTransformation;
import app.transformation.TransformationRepository;
import e.o.c.transformation.TransformationManagerImpl;
import jalvero.android.render.ImageRequestServiceImpl;
import jalvero.android.render.ThreadPoster;
import jalvero.job.FaceJobProcessor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultNextCellTest {

    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, List<Object> calls, Object... answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + ":" + (args == null ? "" : args[0]));
            for (int i = 0; i < answers.length; i += 2) {
                if (answers[i].equals(method.getName())) return answers[i + 1];
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    /** Layer files: the toon_01 background is on disk, others arrive when the test says so. */
    static final class Files implements FileManager {
        final Map<String, FileStatus> status = new HashMap<>();
        final List<Listener> listeners = new ArrayList<>();
        public void download(String fileId) { status.put(fileId, FileStatus.DOWNLOADING); }
        public void addListener(Listener listener) { listeners.add(listener); }
        public void removeListener(Listener listener) { listeners.remove(listener); }
        public String getFilePath(String fileId) { return "/layers/" + fileId; }
        public FileStatus getStatus(String fileId) { return status.getOrDefault(fileId, FileStatus.NOT_DOWNLOADED); }
        void arrive(String fileId) {
            status.put(fileId, FileStatus.DOWNLOADED);
            for (Listener listener : new ArrayList<>(listeners)) listener.onDownloaded(fileId);
        }
    }

    @Test
    public void cellDownloadsItsLayersThenClickStartsIt() {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> calls = new ArrayList<>();
        Files files = new Files();
        files.status.put(BackgroundTransformation.BACKGROUND_TOON_01.uuid, FileStatus.DOWNLOADED);
        ThreadPoster poster = new ThreadPoster() {
            public void postBackground(Runnable runnable) {}
            public void postMain(Runnable runnable) { runnable.run(); }
        };
        ImageRequestServiceImpl queue = new ImageRequestServiceImpl(fake(FaceJobProcessor.class, calls), poster);
        VolumeStore photos = fake(VolumeStore.class, calls, "getSdPath", "/photos/me.jpg");
        TransformationManagerImpl manager = new TransformationManagerImpl(new CategoryRepositoryImpl(),
                fake(EventTracker.class, calls), queue, app.getFilesDir(), files, fake(FullVersionStatus.class, calls), photos);
        TransformationRepository repository = new TransformationRepository();
        manager.startTransformation(repository.getTransformation("transformation_toon_01"));

        ResultNextCellPresenter cell = new ResultNextCellPresenter(fake(ResultNextScreen.class, calls),
                fake(DalneNorSelectionViewManager.class, calls), files, fake(SelectionManager.class, calls), photos,
                new ResultPhotoViewManagerImpl(manager), fake(StringProvider.class, calls, "getString", "not yet"),
                fake(ToastDisplay.class, calls), manager, repository);
        cell.onAttachedToWindow();
        cell.setViewModel(new ResultNextCellViewModel("transformation_toon_02"));
        String layer = BackgroundTransformation.BACKGROUND_TOON_02.uuid;
        assertEquals(FileStatus.DOWNLOADING, files.getStatus(layer));
        assertTrue(calls.contains("showImage:" + repository.getTransformation("transformation_toon_02").thumbnailSquare));
        cell.updateLoadingState();
        assertEquals("setLoadingVisible:true", calls.get(calls.size() - 1));

        cell.onClicked();
        assertTrue(calls.contains("showMessage:not yet"));
        assertEquals("transformation_toon_01", manager.getTransformation().transformationId);

        files.arrive(layer);
        assertEquals("setLoadingVisible:false", calls.get(calls.size() - 1));
        cell.onClicked();
        assertEquals("transformation_toon_02", manager.getTransformation().transformationId);
        assertTrue(calls.contains("trackTransformationFlowEnded:FAILED_DUE_TO_CANCEL"));
    }
}
