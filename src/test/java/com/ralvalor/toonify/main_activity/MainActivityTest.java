/*
 * Starts MainActivity as the launcher does and checks what follows. The start-up builds
 * AppComponents and ServiceLocator, runs the initializer chain, and keeps the full-screen loader
 * up until the due onboarding ends. Back walks down from the photo selection through the category
 * detail. Celebrity files are prefetched through the download file manager. A shared image becomes
 * the profile photo, and a toast asked for on another thread is shown. The tests reach internals
 * through the lazy values of AppComponents and Dependencies and cast them to concrete classes.
 * Onboarding is driven by building the OnBoardingActivity that the application started and
 * clicking its buttons one second apart.
 */
package com.ralvalor.toonify.main_activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;
import com.ralvalor.toonify.R;

import app.celebrity.data.CelebrityEntry;
import app.files.Dependencies;
import app.files.FileManager;
import app.files.FileStatus;
import app.files.manager.DownloadFileManager;
import app.navigation.finish.FeatureFinishChecker;
import app.onboarding.OnboardingManager;
import e.o.c.onboarding.OnBoardingFlowManager;
import app.photos.VolumeStore;
import app.toast.ToastDisplay;
import app.transformation.ForegroundTransformation;
import app.di.AppComponents;
import app.loader.Initializable.LoadStatus;
import app.screen.setup.ServiceLocator;
import app.startup.InitializerGroup;

/** The app's start under ToonifyApplication (the manifest's application), from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.forgetTheStart();
    }

    /**
     * The graphs are built and the start-up chain runs; the loader overlay covers the screen while the chain
     * runs and the due onboarding shows, and goes once the onboarding is done.
     */
    @Test
    public void startUpBuildsTheGraphsAndShowsTheLoaderUntilTheChainIsDone() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertNotNull(AppComponents.instance);
        assertNotNull(ServiceLocator.instance);
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        // By the time setup and one idle are done, the chain reports INITIALIZED. The loader still
        // shows, because the onboarding is due.
        InitializerGroup chain = (InitializerGroup) AppComponents.instance.initializerGroup.getValue();
        assertEquals(LoadStatus.INITIALIZED, chain.getStatus());
        View loader = loader(activity);
        assertEquals(View.VISIBLE, loader.getVisibility());

        // The onboarding is launched through the application, so its intent comes from the
        // application's shadow.
        Intent onboarding = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), onboarding.getComponent().getClassName());
        OnBoardingActivity pager = Robolectric.buildActivity(OnBoardingActivity.class, onboarding).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the click debounce
        // Skip ends the onboarding, and the idle afterwards lets the main activity hide the
        // overlay.
        assertTrue(pager.findViewById(R.id.view_dynamic_screen_on_boarding_page_1_skip).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, loader.getVisibility());
    }

    /** Onboarding: its pages lead to the paywall, whose finish ends the onboarding and shows the main screen. */
    @Test
    public void onboardingPagesLeadToThePaywallWhoseFinishShowsTheMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent onboarding = shadowOf(activity.getApplication()).getNextStartedActivity();
        OnBoardingActivity pager = Robolectric.buildActivity(OnBoardingActivity.class, onboarding).setup().get();
        assertEquals(View.VISIBLE, loader(activity).getVisibility());
        // Next on pages 1, 2 and 3 moves through indexes 1, 2 and 3, and the paywall's finish then
        // ends the onboarding. A one-second wait comes before each click.
        for (int button : new int[] {R.id.view_dynamic_screen_on_boarding_page_1_next,
                R.id.view_dynamic_screen_on_boarding_page_2_next, R.id.view_dynamic_screen_on_boarding_page_3_next,
                R.id.view_dynamic_screen_on_boarding_page_paywall_default_finish}) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the click debounce
            assertTrue(pager.findViewById(button).performClick());
        }
        ShadowLooper.idleMainLooper();
        assertTrue(pager.isFinishing());
        assertEquals(View.GONE, loader(activity).getVisibility());
    }

    /** Back closes the photo selection opened over a category detail, then the detail, then the activity. */
    @Test
    public void backClosesTheSelectionThenTheDetailThenFinishes() throws Exception {
        // An empty file named by FOREGROUND_ANIME_01's uuid is created in the mwm_files_kit folder
        // under the files directory before the activity starts.
        File files = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mwm_files_kit");
        files.mkdirs();
        new File(files, ForegroundTransformation.FOREGROUND_ANIME_01.uuid).createNewFile();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.home_view_category_row_view_more).performClick();
        // 500 ms lets the category detail finish opening before its views are looked up.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The detail and the selection are each taken as the parent of a known inner view, because
        // the assertions read the visibility of that parent.
        View detail = (View) activity.findViewById(R.id.category_detail_view_container).getParent();
        activity.findViewById(R.id.category_detail_view_transformation_cell_view_card).performClick();
        View selection = (View) activity.findViewById(R.id.photo_selection_view_dim).getParent();
        assertEquals(View.VISIBLE, selection.getVisibility());

        // Each back press closes one layer. The first hides only the selection. The second hides
        // the detail, after a further 500 ms. The third finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, selection.getVisibility());
        assertEquals(View.VISIBLE, detail.getVisibility());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, detail.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The main screen has its layout and black bars, prefetches five celebrity files from the catalog, and
     * starts the onboarding while it is due, not once it is done.
     */
    @Test
    public void mainScreenPrefetchesFiveCelebrityFilesAndStartsTheOnboardingOnlyWhileDue() throws Exception {
        // Every catalog entry's file is registered with StandIns.files, with the id's own text as
        // its bytes, so each downloaded file can be checked by its content.
        for (CelebrityEntry entry : CelebrityEntry.values()) {
            StandIns.files.putFile(entry.fileId, entry.fileId.getBytes());
        }
        // The lazy manager is cast to DownloadFileManager so its statusMap can be polled.
        DownloadFileManager files = (DownloadFileManager) Dependencies.instance.manager.getValue();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Color.BLACK, activity.getWindow().getNavigationBarColor());
        assertNotNull(activity.findViewById(R.id.main_activity_fullscreen_loader_view_loader));
        // Waits up to 100 rounds of 50 ms for as long as any file is still DOWNLOADING.
        for (int i = 0; i < 100 && files.statusMap.containsValue(FileStatus.DOWNLOADING); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Exactly five entries end up DOWNLOADED, and each file at the manager's path holds
        // exactly the bytes of its id.
        List<String> fetched = downloaded(files);
        assertEquals(5, fetched.size());
        for (String id : fetched) {
            assertEquals(id, new String(Files.readAllBytes(new File(files.getFilePath(id)).toPath())));
        }
        Intent onboarding = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), onboarding.getComponent().getClassName());

        // Marks the onboarding complete through the flow's manager and its connector. A second
        // MainActivity set up after that must start no activity.
        OnBoardingFlowManager flow = (OnBoardingFlowManager) AppComponents.instance.onBoardingFlow.getValue();
        ((OnboardingManager) ((FeatureFinishChecker) flow.onBoardingManager).connector).complete();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    /** An image shared into the app becomes the profile photo with a toast; another type is ignored. */
    @Test
    public void sharedImageBecomesTheProfilePhotoAndOtherTypesAreIgnored() throws Exception {
        // The content resolver's shadow serves three bytes for this URI. A share with an image
        // type and EXTRA_STREAM copies them to the profile photo path and shows the share-started
        // toast.
        Uri image = Uri.parse("content://gallery/face.jpg");
        shadowOf(AppComponents.instance.appContext.getContentResolver())
                .registerInputStream(image, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, image);
        Robolectric.buildActivity(MainActivity.class, share).setup();

        VolumeStore photos = AppComponents.Accessors.getVolumeStore();
        String photo = photos.getProfilePhotoPath();
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(photo).toPath()));
        assertEquals(AppComponents.instance.appContext.getString(R.string.main_activity_import_from_share_started),
                ShadowToast.getTextOfLatestToast());

        // The toast record is reset so that a count of zero proves the video share showed no
        // toast, and the profile photo path stays the same.
        ShadowToast.reset();
        Robolectric.buildActivity(MainActivity.class, new Intent(share).setType("video/mp4")).setup();
        assertEquals(photo, photos.getProfilePhotoPath());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** A toast asked for on a background thread shows on the main thread. */
    @Test
    public void toastFromABackgroundThreadShows() throws Exception {
        ToastDisplay toasts = AppComponents.Accessors.getToastDisplay();
        // join ensures showMessage has returned on the worker. The toast is read only after the
        // main looper is idled, which runs what that call posted.
        Thread worker = new Thread(() -> toasts.showMessage("from a worker"));
        worker.start();
        worker.join();
        ShadowLooper.idleMainLooper();
        assertEquals("from a worker", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Collects, in enum order, the file ids of catalog entries whose status is DOWNLOADED. Entries
     * in any other status are left out.
     */
    private static List<String> downloaded(FileManager files) {
        List<String> ids = new ArrayList<>();
        for (CelebrityEntry entry : CelebrityEntry.values()) {
            if (files.getStatus(entry.fileId) == FileStatus.DOWNLOADED) {
                ids.add(entry.fileId);
            }
        }
        return ids;
    }

    /**
     * The loader view's grandparent is the overlay whose visibility the tests check.
     */
    private static View loader(MainActivity activity) {
        return (View) activity.findViewById(R.id.main_activity_fullscreen_loader_view_loader).getParent().getParent();
    }
}
