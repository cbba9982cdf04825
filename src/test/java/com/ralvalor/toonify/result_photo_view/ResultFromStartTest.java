/*
 * Drives the transformation flow from a freshly started MainActivity under Robolectric: a home
 * cell click runs the face pipeline against the loopback files and face servers, and the tests
 * check the loader, failure, result, share and next-cell screens. start() publishes one 1024 by
 * 1024 layer for every background and foreground transformation and adds an ad scheduler delegate
 * that counts interstitial requests. It then builds the activity, stores a generated PNG as the
 * profile photo and waits until the first home cell stops loading. Views are found by type with a
 * depth-first search, and waitFor awaits asynchronous steps and asserts that they finished. The
 * @After clears the app's static graphs so that each test's application is built afresh.
 */
package com.ralvalor.toonify.result_photo_view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.baby_photo_selection_view.DalneNorSelectionView;
import com.ralvalor.toonify.main_activity.MainActivity;
import com.ralvalor.toonify.main_activity.StandIns;
import com.ralvalor.toonify.photo_selection_view.PhotoSelectionView;
import com.ralvalor.toonify.pipeline_failed_view.PipelineFailedView;
import com.ralvalor.toonify.pipeline_loading_view.IxneTixView;
import com.ralvalor.toonify.share_social_network_view.ShareSocialNetworkView;

import analytics.events.AnalyticsEventTracker;
import analytics.events.EventSinkAdapter;
import app.ads.placement.AdsScheduler;
import app.di.AppComponents;
import app.files.Dependencies;
import app.home.transformation.HomeTransformationCellView;
import app.threading2.AndroidThreadDispatcher;
import app.transformation.BackgroundTransformation;
import app.transformation.ForegroundTransformation;
import e.o.c.resultphoto.ResultPhotoView2;
import jalvero.android.render.HandlerThreadPoster;
import jalvero.android.render.ImageRequestServiceImpl;
import resultnext.ResultNextCellPresenter;
import resultnext.ResultNextCellView;
import resultnext.ResultNextCellViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The transformation screens reached from the start (ToonifyApplication, MainActivity): loader, failure, result, share, next cells. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultFromStartTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        // Nulls the app's static graphs, so the next test's start() builds a new application graph
        // instead of reusing this one.
        StandIns.forgetTheStart();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first in pre-order: returns the view itself if it matches, otherwise the first
        // match among its children in child order, or null; a view that is not a group ends the
        // loop at once.
        if (type.isInstance(view)) return (T) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Pumps the main looper every 10 ms for at most 2000 rounds, roughly 20 s, then asserts
        // the condition, so a timeout fails the test at this call.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static byte[] png(int width, int height, boolean face) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The tests expect photos made with face true to pass the pipeline and those made with
        // face false to fail with the photo description; with face true the white background gets
        // a green square from (300, 200) to (900, 800), which fits the 1200 by 1000 photos the
        // tests use.
        if (face) {
            bitmap.eraseColor(Color.WHITE);
            Paint skin = new Paint();
            skin.setColor(Color.rgb(40, 120, 40));
            new Canvas(bitmap).drawRect(300, 200, 900, 800, skin);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Interstitial requests that reached the ad scheduler's delegates; a delegate of the test, asked first, counts them. */
    private static int adRequests;

    /** Every layer in the catalog, the given profile photo, MainActivity started with its first home cell ready. */
    private static MainActivity start(byte[] photo) throws Exception {
        // One plain layer image serves every transformation uuid, and it is published before the
        // app starts so that home cells can download their layers.
        byte[] layer = png(1024, 1024, false);
        for (BackgroundTransformation background : BackgroundTransformation.values()) StandIns.files.putFile(background.uuid, layer);
        for (ForegroundTransformation foreground : ForegroundTransformation.values()) StandIns.files.putFile(foreground.uuid, layer);
        // The delegate returns false, so it serves no ad itself; it only counts the requests in
        // the static adRequests, which the tests read before and after an action.
        AppComponents.Accessors.getAdsScheduler().addDelegate(new AdsScheduler.Delegate() {
            public boolean requestAd() {
                adRequests++;
                return false;
            }
            public void onAdsReady() {}
        });
        // The activity is built only after the layers and the delegate are in place.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File file = new File(activity.getCacheDir(), "me.png");
        Files.write(file.toPath(), photo);
        // The generated photo becomes the profile photo before any cell is clicked.
        AppComponents.Accessors.getVolumeStore().moveToProfilePhoto(file.getPath());
        HomeTransformationCellView cell = find(activity.getWindow().getDecorView(), HomeTransformationCellView.class);
        // Waits until the first home cell's loading view has gone, so the cell is ready before a
        // test clicks it.
        waitFor(() -> cell.loadingView.getVisibility() != View.VISIBLE);
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * A home cell downloads its layers, a click runs the face pipeline and the result
     * screen shows the photo and the grid; download saves it, its back control and system back close it; closing a
     * face mix (baby category) selects it again in the baby photo selection.
     */
    @Test
    public void transformationRunFromAHomeCellEndsOnItsResult() throws Exception {
        // A 1200 by 1000 photo with the green square, so the run reaches the result screen.
        MainActivity activity = start(png(1200, 1000, true));
        View screen = activity.getWindow().getDecorView();
        HomeTransformationCellView cell = find(screen, HomeTransformationCellView.class);
        cell.cardView.performClick();
        ResultPhotoView result = find(screen, ResultPhotoView.class);
        waitFor(() -> result.getVisibility() == View.VISIBLE);

        // Once the result shows, the loader is hidden and output_photo.jpg in the files directory
        // is not empty.
        assertEquals(View.GONE, find(screen, IxneTixView.class).getVisibility());
        assertTrue(new File(activity.getFilesDir(), "output_photo.jpg").length() > 0);
        assertEquals(2 + 53 - 6 - 1, result.resultAdapter.getItemCount());
        // Position 2 is read as a next cell, after the two leading items; its transformation must
        // share the running transformation's category.
        String next = ((ResultNextCellViewModel) result.resultAdapter.getItems().get(2)).transformationId;
        assertEquals(AppComponents.Accessors.getTransformationManager().getTransformation().categoryId,
                AppComponents.Accessors.getTransformationProvider().getTransformation(next).categoryId);
        ResultPhotoView2 photo = find(result, ResultPhotoView2.class);
        // The result image loads asynchronously even after the screen is visible.
        waitFor(() -> photo.resultPhotoImage.getDrawable() != null);

        result.findViewById(R.id.result_photo_view_download).performClick();
        // The download is confirmed by the snackbar text "Saved to Photos"; the snackbar view may
        // not exist yet, so the wait checks for null first.
        waitFor(() -> screen.findViewById(R.id.snackbar_text) != null
                && "Saved to Photos".equals(text(screen.findViewById(R.id.snackbar_text))));
        // Back from the result asks for exactly one interstitial and clears the current
        // transformation.
        int asked = adRequests;
        result.findViewById(R.id.result_photo_view_back).performClick();
        assertEquals(View.GONE, result.getVisibility());
        assertEquals(asked + 1, adRequests);
        assertNull(AppComponents.Accessors.getTransformationManager().getTransformation());

        // The same cell runs again so that share and system back can be tested on a result.
        cell.cardView.performClick();
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        // With Instagram installed, share opens the in-app sheet rather than the generic send, so
        // the first back closes the sheet and the second closes the result.
        installInstagram(activity.getApplication());
        result.findViewById(R.id.result_photo_view_share).performClick();
        activity.onBackPressed(); // first the share sheet closes
        assertEquals(View.GONE, result.shareSocialNetworkView.getVisibility());
        assertEquals(View.VISIBLE, result.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, result.getVisibility());
        assertFalse(activity.isFinishing());

        // A second face photo as the secondary volume fills both slots, so go starts face mix 01
        // at once.
        File partner = new File(activity.getCacheDir(), "partner.png");
        Files.write(partner.toPath(), png(1200, 1000, true));
        AppComponents.Accessors.getVolumeStore().setSecondaryVolume(partner.getPath());
        AppComponents.Accessors.getDalneNorSelectionViewManager().select("transformation_face_mix_01"); // as a baby home cell does
        activity.findViewById(R.id.baby_photo_selection_view_go).performClick();
        DalneNorSelectionView baby = find(screen, DalneNorSelectionView.class);
        assertEquals(View.GONE, baby.getVisibility());
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        result.findViewById(R.id.result_photo_view_back).performClick();
        // Back from a face mix result returns to the two-photo screen, with face mix 01 still
        // selected.
        assertEquals(View.VISIBLE, baby.getVisibility());
        assertEquals("transformation_face_mix_01", AppComponents.Accessors.getDalneNorSelectionViewManager().getSelectedId());
    }

    /** The loader shows progress and timed messages, asks for an interstitial at 1 s, and both backs cancel. */
    @Test
    public void loaderShowsProgressAndMessagesAsksForAnAdAtOneSecondAndBothBacksCancel() throws Exception {
        MainActivity activity = start(png(1200, 1000, true));
        View screen = activity.getWindow().getDecorView();
        // Pausing the face request queue's worker looper holds the face job, so the loader stays
        // up while the main looper clock is advanced.
        ImageRequestServiceImpl queue = (ImageRequestServiceImpl) AppComponents.instance.faceRequestQueue.getValue();
        shadowOf(((HandlerThreadPoster) queue.threadPoster).workerHandler.getValue().getLooper()).pause(); // the face job waits
        IxneTixView loader = find(screen, IxneTixView.class);
        HomeTransformationCellView cell = find(screen, HomeTransformationCellView.class);
        cell.cardView.performClick();
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(activity.getString(R.string.pipeline_loading_view_message_default), text(loader.messageText));
        int asked = adRequests;
        // The progress bar follows the wall clock, and the ad request follows the looper clock:
        // after 900 ms no ad has been asked for, and after 200 ms more (1.1 s) exactly one has.
        Thread.sleep(200); // the progress follows the wall clock
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(asked, adRequests);
        assertTrue(loader.profileProgress.getProgress() > 0);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(asked + 1, adRequests);
        // Four more seconds (5.1 s) switch the message to processing, and four after that (9.1 s)
        // to almost done.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.pipeline_loading_view_message_processing), text(loader.messageText));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.pipeline_loading_view_message_almost_done), text(loader.messageText));

        // The loader's back control hides it and resets progress to 0; a second run then checks
        // that system back also hides it without finishing the activity.
        loader.backView.performClick();
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(0, loader.profileProgress.getProgress());
        cell.cardView.performClick();
        assertEquals(View.VISIBLE, loader.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, loader.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** No face, then a missing photo offline and online; retry runs again, back closes. */
    @Test
    public void failureScreenTellsNoFaceNetworkOrUnknownRetriesAndCloses() throws Exception {
        // A photo without the green square, so the pipeline fails with the photo description and
        // the new-picture retry label.
        MainActivity activity = start(png(1200, 1000, false));
        View screen = activity.getWindow().getDecorView();
        PipelineFailedView failed = find(screen, PipelineFailedView.class);
        HomeTransformationCellView cell = find(screen, HomeTransformationCellView.class);
        cell.cardView.performClick();
        waitFor(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, failed.errorView.getVisibility());
        assertEquals(activity.getString(R.string.pipeline_failed_view_description_photo), text(failed.descriptionText));
        assertEquals(activity.getString(R.string.pipeline_failed_view_title_retry_button_new_picture), text(failed.retryText));
        // After this failure, retry opens photo selection instead of running the pipeline again.
        failed.findViewById(R.id.pipeline_failed_view_retry).performClick();
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.VISIBLE, find(screen, PhotoSelectionView.class).getVisibility());

        // With the profile file deleted and no active network, the next run fails with the network
        // description and errorView hidden.
        Files.delete(Paths.get(AppComponents.Accessors.getVolumeStore().getProfilePhotoPath()));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        cell.cardView.performClick();
        waitFor(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.errorView.getVisibility());
        assertEquals(activity.getString(R.string.pipeline_failed_view_description_network), text(failed.descriptionText));

        // Back online but with the file still missing, retry runs again and fails with the sorry
        // title and the unknown description.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        failed.findViewById(R.id.pipeline_failed_view_retry).performClick();
        assertEquals(View.GONE, failed.getVisibility());
        waitFor(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.pipeline_failed_view_title_sorry), text(failed.titleText));
        assertEquals(activity.getString(R.string.pipeline_failed_view_description_unknown), text(failed.descriptionText));
        // Back closes the failure screen and leaves the loader hidden.
        failed.findViewById(R.id.pipeline_failed_view_back).performClick();
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.GONE, find(screen, IxneTixView.class).getVisibility());
    }

    /** A "try next" cell shows its spinner while its layers download; a click then cancels the shown one (logged) and runs it. */
    @Test
    public void nextCellDownloadsItsLayersWithASpinnerThenAClickRunsIt() throws Exception {
        MainActivity activity = start(png(1200, 1000, true));
        View screen = activity.getWindow().getDecorView();
        // Pausing the files worker looper holds every layer download asked for from here on, so
        // next cells bound later stay loading.
        Looper files = ((AndroidThreadDispatcher) Dependencies.instance.threadManager.getValue()).workerThreadHandler.getLooper();
        shadowOf(files).pause(); // layers asked for from here on wait
        find(screen, HomeTransformationCellView.class).cardView.performClick();
        ResultPhotoView result = find(screen, ResultPhotoView.class);
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        ResultNextCellView next = null;
        // Starting at position 2, past the two leading items, scrolls to each next cell in turn
        // and stops at the first one still showing its spinner.
        for (int i = 2; next == null; i++) {
            result.resultRecycler.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            ResultNextCellView bound = (ResultNextCellView) result.resultRecycler.findViewHolderForAdapterPosition(i).itemView;
            if (bound.loadingProgress.getVisibility() == View.VISIBLE) next = bound;
        }
        String id = ((ResultNextCellPresenter) next.userActionLazy.getValue()).selectedItem.transformationId;

        // Clicked while it still downloads, the cell shows the not-downloaded toast and the result
        // screen stays.
        next.cardView.performClick();
        assertEquals(activity.getString(R.string.result_photo_next_cell_view_content_not_downloaded), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, result.getVisibility());
        // Releasing the looper lets the held downloads run until this cell's spinner goes.
        shadowOf(files).unPause();
        ResultNextCellView ready = next;
        waitFor(() -> ready.loadingProgress.getVisibility() != View.VISIBLE);
        // The events already logged are counted first, so only the events the click adds are
        // searched for the failed_due_to_cancel status.
        List<?> events = ((EventSinkAdapter) ((AnalyticsEventTracker) AppComponents.Accessors.getEventTracker()).logger).analytics.events;
        int logged = events.size();
        next.cardView.performClick();
        assertTrue(events.subList(logged, events.size()).toString().contains("{\"status\":\"failed_due_to_cancel\"}"));
        // The click cancels the shown transformation and starts the next cell's, and the loader
        // stays up until the new result appears.
        assertEquals(id, AppComponents.Accessors.getTransformationManager().getTransformation().transformationId);
        assertEquals(View.VISIBLE, find(screen, IxneTixView.class).getVisibility());
        waitFor(() -> result.getVisibility() == View.VISIBLE);
    }

    /**
     * Registers a package named com.instagram.android with the shadowed package manager; the share
     * test sees the sheet appear only once this is done.
     */
    private static void installInstagram(Application app) {
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(app.getPackageManager()).installPackage(instagram);
    }

    /**
     * Drains started activities until it finds an ACTION_SEND intent, dropping the others; it
     * returns null if the queue runs out first.
     */
    private static Intent nextSend(Application app) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && !Intent.ACTION_SEND.equals(intent.getAction()));
        return intent;
    }

    /** With no social app the result goes to the generic share; with one, the sheet offers it. */
    @Test
    public void shareSendsTheResultThroughTheFileProviderToTheInstalledApp() throws Exception {
        // This test skips start() and writes output_photo.jpg directly as the file to share.
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Application app = (Application) AppComponents.instance.appContext;
        byte[] bytes = png(8, 8, false);
        Files.write(new File(app.getFilesDir(), "output_photo.jpg").toPath(), bytes);
        ResultPhotoView result = find(screen, ResultPhotoView.class);
        ShareSocialNetworkView sheet = result.shareSocialNetworkView;

        result.findViewById(R.id.result_photo_view_share).performClick();
        // With no social app installed, share sends an ACTION_SEND with no target package and the
        // sheet stays hidden.
        assertNull(nextSend(app).getPackage());
        assertEquals(View.GONE, sheet.getVisibility());

        installInstagram(app);
        result.findViewById(R.id.result_photo_view_share).performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        // Of the four app slots only the second is visible, and clicking it sends to Instagram
        // below.
        assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE, View.GONE), List.of(sheet.firstAppView.getVisibility(),
                sheet.secondAppView.getVisibility(), sheet.thirdAppView.getVisibility(), sheet.fourthAppView.getVisibility()));

        sheet.secondAppView.performClick();
        Intent sent = nextSend(app);
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals("image/*", sent.getType());
        // The send grants read permission on a URI from the com.ralvalor.toonify.provider
        // authority, and reading that URI back gives exactly the bytes written.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralvalor.toonify.provider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        assertEquals(View.GONE, sheet.getVisibility());
    }
}
