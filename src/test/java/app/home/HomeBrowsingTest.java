/*
 * Drives MainActivity's browsing screens under Robolectric. Each test starts the activity,
 * optionally with some ids already downloaded by placing empty files named after them in the
 * FileManager's directory, and lets the main looper run for half a second. It then clicks real
 * views and reads the outcome back from AppComponents' managers and from the analytics event list.
 * Two helpers walk the view tree to find views by class. StandIns.start runs once for the class
 * and forgetTheStart runs after every test.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.category_detail_view.CategoryDetailView;
import com.ralvalor.toonify.celebrity_detail_view.CelebrityDetailView;
import com.ralvalor.toonify.main_activity.MainActivity;
import com.ralvalor.toonify.main_activity.StandIns;
import com.ralvalor.toonify.top_bar_view.TopBarView;

import analytics.events.AnalyticsEventTracker;
import analytics.events.EventSinkAdapter;
import app.billing.BillingClient;
import app.billing.BillingTestSupport;
import app.billing.PurchasedProduct;
import app.category.detail.CellViewModel;
import app.category2.CategoryDetailViewManager;
import app.celebrity.CelebrityDetailViewManager;
import app.celebrity.data.CelebrityEntry;
import app.celebrity.detail.CelebrityDetailCellView;
import app.di.AppComponents;
import app.files.Dependencies;
import app.files.FileManager;
import app.files.FileStatus;
import app.home.category.CategoryListCellView;
import app.home.categoryrow.CategoryRowView;
import app.home.rows.HomeRowView;
import app.home.transformation.HomeTransformationCellView;
import app.purchase.FullVersionStatusImpl;
import app.selection.SelectionManager;
import app.transformation.ForegroundTransformation;
import home.category.HomeCategoryListRowView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The browsing screens as MainActivity shows them under ToonifyApplication, through their own views and presenters. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowsingTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.forgetTheStart();
    }

    private MainActivity start(String... downloadedFileIds) throws Exception {
        // An empty file named after an id here is enough for that id to count as downloaded. The
        // cell and celebrity tests below rely on this, reading getFilePath back as a path in this
        // directory.
        File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "mwm_files_kit");
        dir.mkdirs();
        for (String id : downloadedFileIds) {
            new File(dir, id).createNewFile();
        }
        // setup takes the activity through creation to resumed and visible; idle then runs what
        // that posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Advances the paused main looper's clock by 500 ms and runs everything due in that
        // window, such as delayed posts and view animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Pre-order depth-first search: a root is listed before its children, so the list follows the
     * view tree. Only a ViewGroup's current children are visited, so RecyclerView rows that are
     * not laid out are not found.
     */
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(all(group.getChildAt(i), type));
        }
        return found;
    }

    private static <T extends View> T first(View root, Class<T> type) {
        List<T> found = all(root, type);
        // Fails with the missing type's name instead of an index error when nothing matches.
        assertFalse("no " + type.getSimpleName(), found.isEmpty());
        return found.get(0);
    }

    private static SelectionManager selection() {
        return AppComponents.Accessors.getSelectionManager();
    }

    private static CategoryDetailViewManager categoryDetail() {
        return (CategoryDetailViewManager) AppComponents.instance.categoryDetailViewManager.getValue();
    }

    /** The last event tracked, with its properties. */
    private static String lastEvent() {
        // Reaches through the tracker's logger, cast to EventSinkAdapter, to its recorded list.
        // With no event tracked yet, get(-1) throws.
        List<?> events = ((EventSinkAdapter) ((AnalyticsEventTracker) AppComponents.instance.eventTracker.getValue()).logger).analytics.events;
        return events.get(events.size() - 1).toString();
    }

    /** Owns the full version through the billing tests' support, as a paid subscription would. */
    private static void payForTheFullVersion() throws Exception {
        // The full-version status object held as diskCache carries the billing manager, which is a
        // BillingClient here.
        BillingClient billing = (BillingClient) ((FullVersionStatusImpl) AppComponents.instance.diskCache.getValue()).billingManager;
        // Waits until the client reports ready before adding a purchase.
        BillingTestSupport.await(() -> billing.ready);
        billing.products.put(BillingTestSupport.WEEKLY.sku, new PurchasedProduct(BillingTestSupport.WEEKLY, "token", true));
        // Notifying listeners of the owned weekly purchase is what makes the Pro buttons go. The
        // callers assert right after with no idle, so the views change synchronously.
        billing.notifyPurchasesChanged();
    }

    /** The home feed under the top bar: highlights, category chips, then one row per category. */
    @Test
    public void homeFeedShowsHighlightsChipsAndOneRowPerCategory() throws Exception {
        MainActivity activity = start();
        RecyclerView home = activity.findViewById(R.id.home_view_recycler_view);
        // Eight items: one highlights row, one chip row, and one row for each of the six
        // categories that the chip count below shows.
        assertEquals(8, home.getAdapter().getItemCount());
        assertEquals(6, first(home, HomeRowView.class).adapter.getItemCount());
        assertEquals(6, first(home, HomeCategoryListRowView.class).adapter.getItemCount());
        // The first CategoryRowView in tree order is Anime. Its title carries an emoji, while the
        // main cell's title below is the plain name.
        assertEquals("Anime \ud83d\udd8c", first(home, CategoryRowView.class).titleView.getText().toString());
        assertTrue(first(activity.getWindow().getDecorView(), TopBarView.class).storeButton.isShown());
    }

    /** A category chip shows its emoji and name; a tap tracks it and opens that category's detail. */
    @Test
    public void categoryChipTapTracksAndOpensTheDetail() throws Exception {
        MainActivity activity = start();
        // Index 1 is the second chip in tree order, which is Art.
        CategoryListCellView art = all(activity.getWindow().getDecorView(), CategoryListCellView.class).get(1);
        assertEquals("\ud83c\udfa8 Art", art.emojiView.getText() + " " + art.titleView.getText());
        art.card.performClick();
        // lastEvent is also the assertion message, so a failure prints the event that was actually
        // tracked.
        assertTrue(lastEvent(), lastEvent().contains("category_art") && lastEvent().contains("category_card"));
        // The event is recorded at once, but the detail opens only after the main looper runs.
        idle();
        assertEquals("category_art", categoryDetail().getCategoryId());
        assertEquals(View.VISIBLE, first(activity.getWindow().getDecorView(), CategoryDetailView.class).getVisibility());
    }

    /** A category row's title, main cell, cells with their download spinner, and "more" opening the detail. */
    @Test
    public void categoryRowShowsMainCellCellsWithSpinnersAndMore() throws Exception {
        MainActivity activity = start();
        CategoryRowView row = first(activity.getWindow().getDecorView(), CategoryRowView.class);
        assertEquals("Anime", row.mainCellView.title.getText().toString());
        assertEquals("Fight like an", row.mainCellView.preTitle.getText().toString());
        assertEquals(6, row.adapter.getItemCount());
        // start() with no ids leaves every file missing, so cells show their download spinner.
        assertEquals(View.VISIBLE, first(row, HomeTransformationCellView.class).loadingView.getVisibility());
        // Unlike the chip, "more" sets the category id without needing an idle.
        row.findViewById(R.id.home_view_category_row_view_more).performClick();
        assertEquals("category_anime", categoryDetail().getCategoryId());
    }

    /** No profile photo → photo selection; files missing → download again and a toast; else the pipeline; baby → baby selection. */
    @Test
    public void cellStartsSelectionPipelineOrBabySelectionOrDownloadsAgain() throws Exception {
        // Only anime01 is on disk. anime02 is not, which drives the download-again branch below.
        String anime01 = ForegroundTransformation.FOREGROUND_ANIME_01.uuid;
        MainActivity activity = start(anime01);
        CategoryRowView anime = first(activity.getWindow().getDecorView(), CategoryRowView.class);
        List<HomeTransformationCellView> cells = all(anime, HomeTransformationCellView.class);

        // With no profile photo yet, the tap starts profile selection and carries the
        // transformation id with it.
        cells.get(0).cardView.performClick();
        assertEquals(new SelectionManager.Configuration(SelectionManager.SelectionType.EDIT_PROFILE, "transformation_anime_01"),
            selection().getConfiguration());

        FileManager files = (FileManager) Dependencies.instance.manager.getValue();
        String anime02 = ForegroundTransformation.FOREGROUND_ANIME_02.uuid;
        cells.get(1).cardView.performClick();
        // The tap on a missing file restarts its download synchronously; the toast shows only
        // after idle.
        assertEquals(FileStatus.DOWNLOADING, files.getStatus(anime02));
        idle();
        assertEquals(activity.getString(R.string.home_view_transformation_cell_view_content_not_downloaded), ShadowToast.getTextOfLatestToast());

        // Making the downloaded anime01 file the default volume, the same call that sets the top
        // bar's photo in the last test, lets the same tap now reach the transformation pipeline.
        AppComponents.Accessors.getVolumeStore().setDefaultVolume(new File(activity.getFilesDir(), "mwm_files_kit/" + anime01).getPath());
        cells.get(0).cardView.performClick();
        assertEquals("transformation_anime_01", AppComponents.Accessors.getTransformationManager().getTransformation().transformationId);

        RecyclerView home = activity.findViewById(R.id.home_view_recycler_view);
        // The baby row starts off screen. Scrolling to position 5 and idling has the RecyclerView
        // lay it out so that the tree walk can reach it.
        home.scrollToPosition(5);
        idle();
        for (CategoryRowView row : all(home, CategoryRowView.class)) {
            // Only a row whose title starts with "A baby" gets a click, on its first cell; the
            // face-mix id then lands in the baby selection manager.
            if (row.titleView.getText().toString().startsWith("A baby")) first(row, HomeTransformationCellView.class).cardView.performClick();
        }
        assertEquals("transformation_face_mix_01", AppComponents.Accessors.getDalneNorSelectionViewManager().getSelectedId());
    }

    /** The category detail slides in with its header and two-column grid; back slides it out. */
    @Test
    public void categoryDetailShowsHeaderAndGridAndBackClosesIt() throws Exception {
        MainActivity activity = start();
        // Setting the id directly, without a chip, is enough to slide the detail in once the
        // looper runs.
        categoryDetail().setCategoryId("category_toon");
        idle();
        CategoryDetailView detail = first(activity.getWindow().getDecorView(), CategoryDetailView.class);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(9, detail.adapter.getItemCount());
        assertTrue(detail.adapter.b.get(0) instanceof CellViewModel);

        // The open detail consumes back and hides itself, so the activity does not finish.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, detail.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** A downloaded celebrity in the grid becomes the profile photo and the grid closes. */
    @Test
    public void celebrityGridSetsTheClickedPhotoAndCloses() throws Exception {
        String fileId = CelebrityEntry.CELEBRITIES_45.fileId;
        MainActivity activity = start(fileId);
        // A profile selection runs first, because picking a celebrity completes the running
        // selection, as the presenters test shows.
        selection().start(SelectionManager.SelectionType.EDIT_PROFILE);
        CelebrityDetailViewManager grid = AppComponents.Accessors.getCelebrityDetailViewManager();
        grid.start();
        idle();
        CelebrityDetailView view = first(activity.getWindow().getDecorView(), CelebrityDetailView.class);
        assertEquals(View.VISIBLE, view.getVisibility());

        first(view, CelebrityDetailCellView.class).photoView.performClick();
        idle();
        // The profile photo is the downloaded file's absolute path inside filesDir.
        assertEquals(new File(activity.getFilesDir(), "mwm_files_kit/" + fileId).getAbsolutePath(), AppComponents.Accessors.getVolumeStore().getProfilePhotoPath());
        assertFalse(grid.isRunning());
        assertEquals(View.GONE, view.getVisibility());
    }

    /** The bottom bar tracks Home, starts photo selection from Photos and hides Pro once the full version is owned. */
    @Test
    public void bottomBarTracksHomeStartsPhotoSelectionAndHidesProOncePaid() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.bottom_bar_view_home).performClick();
        // Event properties appear as JSON text inside the recorded event's string.
        assertTrue(lastEvent(), lastEvent().contains("\"section\":\"home\""));
        activity.findViewById(R.id.bottom_bar_view_photos).performClick();
        assertEquals(SelectionManager.SelectionType.EDIT_PROFILE, selection().getConfiguration().type);

        View pro = activity.findViewById(R.id.bottom_bar_view_pro);
        assertEquals(View.VISIBLE, pro.getVisibility());
        payForTheFullVersion();
        assertEquals(View.GONE, pro.getVisibility());
    }

    /** The home top bar shows the profile photo, its tap opens photo selection, and Pro goes once paid. */
    @Test
    public void topBarShowsTheProfilePhotoOpensSelectionAndHidesProOncePaid() throws Exception {
        MainActivity activity = start();
        TopBarView bar = first(activity.getWindow().getDecorView(), TopBarView.class);
        // Keeps the placeholder drawable so the loop below can tell when the decoded image
        // replaces it.
        Drawable empty = bar.profilePicture.getDrawable();
        File photo = new File(activity.getFilesDir(), "profile.png");
        // A solid red 8x8 PNG makes any pixel, here the centre (4, 4), show that the file's image
        // is displayed rather than a placeholder.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppComponents.Accessors.getVolumeStore().setDefaultVolume(photo.getPath());
        // At most 40 rounds of a 50 ms sleep plus a main-looper idle, stopping once the drawable
        // is neither null nor the placeholder.
        for (int i = 0; i < 40 && (bar.profilePicture.getDrawable() == empty || bar.profilePicture.getDrawable() == null); i++) {
            Thread.sleep(50); // Glide decodes on its own threads
            idle();
        }
        assertEquals(Color.RED, ((BitmapDrawable) bar.profilePicture.getDrawable()).getBitmap().getPixel(4, 4));

        bar.profilePicture.performClick();
        assertEquals(SelectionManager.SelectionType.EDIT_PROFILE, selection().getConfiguration().type);
        assertTrue(lastEvent(), lastEvent().contains("home_top_bar_profile_clicked"));
        assertTrue(bar.storeButton.isShown());
        payForTheFullVersion();
        // Paying hides the store button with no idle in between.
        assertEquals(View.GONE, bar.storeButton.getVisibility());
    }
}
