/*
 * Tests the browsing presenters directly. Each presenter is wired to hand-written screens, file
 * managers and back-press handlers that record calls into lists, and to the real managers,
 * category repository, analytics tracker and photo store. The tracker's sink appends each event's
 * key, plus its JSON for JSON events, to events. The shared SelectionManagerImpl gets
 * collaborators that throw on any call, so a tested path that reaches them fails the test. Each
 * presenter is attached or bound before the state changes it must show.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import analytics.events.AnalyticsEventTracker;
import app.backpress.BackPressHandler;
import app.category.CategoryRepositoryImpl;
import app.category2.CategoryDetailViewManagerImpl;
import app.categorydetail.CategoryDetailPresenter;
import app.categorydetail.CategoryDetailScreen;
import app.celebrity.CelebrityDetailPresenter;
import app.celebrity.CelebrityDetailScreen;
import app.celebrity.CelebrityDetailViewManagerImpl;
import app.celebrity.ui.CelebrityCellPresenter;
import app.celebrity.ui.CelebrityCellScreen;
import app.celebrity.ui.CelebrityCellViewModel;
import app.files.FileManager;
import app.files.FileStatus;
import app.photos.PhotoPathStore;
import app.selection.SelectionManager;
import app.selection.SelectionManagerImpl;
import app.transformation.TransformationProvider;
import e.o.c.transformation.TransformationManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The browsing presenters, joined with the project's own managers, repository, tracker and photo store as the app
 * joins them; the screens record what the presenters show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomePresentersTest {

    private final List<String> events = new ArrayList<>();
    private final AnalyticsEventTracker tracker = new AnalyticsEventTracker(new AnalyticsEventTracker.EventSink() {
        @Override
        public void trackJsonEvent(String key, JSONObject value) {
            events.add(key + " " + value);
        }

        @Override
        public void trackStringEvent(String key, String value) {
            events.add(key);
        }
    });
    private final SelectionManager selection = new SelectionManagerImpl(unused(TransformationManager.class), unused(TransformationProvider.class));

    /** A collaborator the tested paths never call. */
    private static <T> T unused(Class<T> type) {
        // A dynamic proxy of the given interface. Every method, including toString, equals and
        // hashCode, throws an AssertionError named after the method; the type must be an interface
        // for Proxy to accept it.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError(method.getName());
        }));
    }

    private static PhotoPathStore photoStore() {
        Context app = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE, and the store reads the wall clock for its times.
        return new PhotoPathStore(null, app.getFilesDir(), app.getSharedPreferences("home_test", 0), System::currentTimeMillis);
    }

    @Test
    public void categoryDetailTopBarShowsTitleBacksOutAndOpensProfileSelection() {
        List<String> titles = new ArrayList<>();
        CategoryDetailViewManagerImpl detail = new CategoryDetailViewManagerImpl();
        CategoryDetailPresenter topBar = new CategoryDetailPresenter(new CategoryDetailScreen() {
            @Override
            public void setProfilePhoto(String filename) {
            }

            @Override
            public void setTitle(String title) {
                titles.add(title);
            }
        }, detail, new CategoryRepositoryImpl(), tracker, selection, photoStore());
        // Attaching comes first so that the later category change reaches setTitle.
        topBar.onAttachedToWindow();
        detail.setCategoryId("category_toon");
        // The displayed title is the repository's name for category_toon, including its emoji.
        assertEquals("Toon \u2728", titles.get(titles.size() - 1));

        topBar.onBackClick();
        // Back clears the category id, and the presenter answers with a null title.
        assertNull(detail.getCategoryId());
        assertNull(titles.get(titles.size() - 1));

        topBar.onEditProfileClick();
        // Starting the profile selection goes through the real SelectionManagerImpl without
        // touching its throwing collaborators.
        assertEquals(SelectionManager.SelectionType.EDIT_PROFILE, selection.getConfiguration().type);
    }

    @Test
    public void celebrityGridListsEveryCelebrityShowsOnStartAndBackStopsIt() {
        List<BackPressHandler.BackPressListener> backListeners = new ArrayList<>();
        List<Boolean> visible = new ArrayList<>();
        List<Object> cells = new ArrayList<>();
        CelebrityDetailViewManagerImpl grid = new CelebrityDetailViewManagerImpl();
        CelebrityDetailPresenter presenter = new CelebrityDetailPresenter(new CelebrityDetailScreen() {
            @Override
            public void scrollToTop() {
            }

            @Override
            public void setCells(List<?> list) {
                cells.addAll(list);
            }

            @Override
            public void setVisibleAnimated(boolean isVisible, boolean isAnimated) {
                visible.add(isVisible);
            }
        }, grid, new BackPressHandler() {
            @Override
            public boolean onBackPressed() {
                return false;
            }

            @Override
            public void addListener(BackPressListener listener) {
                backListeners.add(listener);
            }

            @Override
            public void removeListener(BackPressListener listener) {
                backListeners.remove(listener);
            }
        });
        // Attaching pushes the whole cell list at once, one cell per celebrity, 45 in all.
        presenter.onAttachedToWindow();
        assertEquals(45, cells.size());
        grid.start();
        // false came from the attach, which shows the grid hidden, and true from start().
        assertEquals(List.of(false, true), visible);

        // The first registered back listener returns true, consuming the press, and stops the
        // grid, which then hides.
        assertTrue(backListeners.get(0).handleBackPress());
        assertFalse(grid.isRunning());
        assertFalse(visible.get(visible.size() - 1));
    }

    @Test
    public void celebrityPickedForTheProfileGoesToTheProfileSlot() {
        PhotoPathStore photos = photoStore();
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/celebrity_01.jpg";
        FileManager files = new FileManager() {
            @Override
            public void download(String fileId) {
            }

            @Override
            public void addListener(Listener listener) {
            }

            @Override
            public void removeListener(Listener listener) {
            }

            @Override
            public String getFilePath(String fileId) {
                return path;
            }

            @Override
            public FileStatus getStatus(String fileId) {
                // Only file-01 counts as downloaded; any other id reports DOWNLOADING, which the
                // second bind relies on.
                return fileId.equals("file-01") ? FileStatus.DOWNLOADED : FileStatus.DOWNLOADING;
            }
        };
        CelebrityCellPresenter cell = new CelebrityCellPresenter(new CelebrityCellScreen() {
            @Override
            public void showImage(String url) {
            }

            @Override
            public void setLoadingVisible(boolean isVisible) {
            }
        }, tracker, files, selection, photos);
        // The click completes this running selection.
        selection.start(SelectionManager.SelectionType.EDIT_PROFILE);
        cell.bind(new CelebrityCellViewModel("celebrity_01", "file-01"));
        // file-01 is downloaded, so the click stores getFilePath's result as the profile photo and
        // ends the selection, leaving its configuration null.
        cell.onClicked();

        assertEquals(path, photos.getProfilePhotoPath());
        assertNull(selection.getConfiguration());

        // The cell, bound again to a celebrity whose file is still downloading, picks nothing.
        selection.start(SelectionManager.SelectionType.EDIT_PROFILE);
        cell.bind(new CelebrityCellViewModel("celebrity_02", "file-02"));
        cell.onClicked();
        // The selection is still running because nothing was picked.
        assertNotNull(selection.getConfiguration());
    }
}
