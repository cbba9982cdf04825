package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.bottom_bar_view.BottomBarView;
import com.ralvalor.toonify.category_detail_top_bar_view.CategoryDetailTopBarView;
import com.ralvalor.toonify.category_detail_view.CategoryDetailView;
import com.ralvalor.toonify.celebrity_detail_view.CelebrityDetailView;
import com.ralvalor.toonify.main_activity.MainActivity;
import com.ralvalor.toonify.top_bar_view.TopBarView;

import app.category.detail.CellViewModel;
import app.category2.CategoryDetailViewManager;
import app.celebrity.CelebrityDetailViewManager;
import app.celebrity.data.CelebrityEntry;
import app.celebrity.detail.CelebrityDetailCellView;
import app.celebrity.ui.CelebrityCellView;
import app.di.AppComponents;
import app.files.Dependencies;
import app.files.FileManager;
import app.files.FileStatus;
import app.home.category.CategoryListCellView;
import app.home.categoryrow.CategoryRowView;
import app.home.rows.HomeRowView;
import app.home.transformation.HomeTransformationCellView;
import app.billing.BillingClient;
import app.billing.PurchasedProduct;
import app.billing.Subscription;
import app.purchase.FullVersionStatus;
import app.purchase.FullVersionStatusImpl;
import app.selection.SelectionManager;
import app.transformation.ForegroundTransformation;
import home.category.HomeCategoryListRowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The browsing screens, each run through the views MainActivity inflates and the presenters they build. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowsingTest {

    private MainActivity start(String... downloadedFileIds) throws Exception {
        File dir = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "mwm_files_kit");
        dir.mkdirs();
        for (String id : downloadedFileIds) {
            new File(dir, id).createNewFile();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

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
        assertTrue("no " + type.getSimpleName(), !found.isEmpty());
        return found.get(0);
    }

    private static View content(MainActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static SelectionManager selection() {
        return AppComponents.Accessors.getSettingsStore();
    }

    private static CategoryDetailViewManager categoryDetail() {
        return (CategoryDetailViewManager) AppComponents.instance.sessionManager.getValue();
    }

    @Test
    public void homeFeedShowsHighlightsChipsAndOneRowPerCategory() throws Exception {
        MainActivity activity = start();
        RecyclerView home = activity.findViewById(R.id.home_view_recycler_view);
        assertEquals(8, home.getAdapter().getItemCount());
        assertEquals(6, first(home, HomeRowView.class).adapter.getItemCount());
        assertEquals(6, first(home, HomeCategoryListRowView.class).adapter.getItemCount());
        assertEquals("Anime \ud83d\udd8c", first(home, CategoryRowView.class).titleView.getText().toString());
    }

    @Test
    public void categoryChipOpensTheCategoryDetail() throws Exception {
        MainActivity activity = start();
        for (CategoryListCellView chip : all(content(activity), CategoryListCellView.class)) {
            if (chip.titleView.getText().toString().equals("Art")) chip.card.performClick();
        }
        idle();
        assertEquals("category_art", categoryDetail().getCategoryId());
        assertEquals(View.VISIBLE, first(content(activity), CategoryDetailView.class).getVisibility());
    }

    @Test
    public void categoryRowShowsMainCellCellsWithSpinnersAndMore() throws Exception {
        MainActivity activity = start();
        CategoryRowView row = first(content(activity), CategoryRowView.class);
        assertEquals("Anime", row.mainCellView.title.getText().toString());
        assertEquals("Fight like an", row.mainCellView.preTitle.getText().toString());
        assertEquals(6, row.adapter.getItemCount());
        assertEquals(View.VISIBLE, first(row, HomeTransformationCellView.class).loadingView.getVisibility());
        row.findViewById(R.id.home_view_category_row_view_more).performClick();
        assertEquals("category_anime", categoryDetail().getCategoryId());
    }

    @Test
    public void cellStartsSelectionBabySelectionOrPipelineOrDownloadsAgain() throws Exception {
        String anime01 = ForegroundTransformation.FOREGROUND_ANIME_01.uuid;
        MainActivity activity = start(anime01);
        CategoryRowView anime = first(content(activity), CategoryRowView.class);
        List<HomeTransformationCellView> cells = all(anime, HomeTransformationCellView.class);

        cells.get(0).cardView.performClick();
        assertEquals(new SelectionManager.Configuration(SelectionManager.SelectionType.EDIT_PROFILE, "transformation_anime_01"),
            selection().getConfiguration());

        FileManager files = (FileManager) Dependencies.instance.manager.getValue();
        String anime02 = ForegroundTransformation.FOREGROUND_ANIME_02.uuid;
        cells.get(1).cardView.performClick();
        idle();
        assertEquals(activity.getString(R.string.home_view_transformation_cell_view_content_not_downloaded), ShadowToast.getTextOfLatestToast());
        assertTrue(files.getStatus(anime02) != FileStatus.NOT_DOWNLOADED);

        AppComponents.Accessors.getStorage().setDefaultVolume(new File(activity.getFilesDir(), "mwm_files_kit/" + anime01).getPath());
        cells.get(0).cardView.performClick();
        assertEquals("transformation_anime_01", AppComponents.Accessors.getSessionTracker().getTransformation().transformationId);

        RecyclerView home = activity.findViewById(R.id.home_view_recycler_view);
        home.scrollToPosition(5);
        idle();
        for (CategoryRowView row : all(home, CategoryRowView.class)) {
            if (row.titleView.getText().toString().startsWith("A baby")) first(row, HomeTransformationCellView.class).cardView.performClick();
        }
        assertEquals("transformation_face_mix_01", AppComponents.Accessors.getMetadataStore().getSelectedId());
    }

    @Test
    public void categoryDetailShowsGridTopBarAndCloses() throws Exception {
        MainActivity activity = start();
        categoryDetail().setCategoryId("category_toon");
        idle();
        CategoryDetailView detail = first(content(activity), CategoryDetailView.class);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(9, detail.adapter.getItemCount());
        assertTrue(detail.adapter.b.get(0) instanceof CellViewModel);
        CategoryDetailTopBarView topBar = first(detail, CategoryDetailTopBarView.class);
        assertEquals("Toon \u2728", topBar.titleView.getText().toString());

        activity.onBackPressed();
        idle();
        assertNull(categoryDetail().getCategoryId());
        assertEquals(View.GONE, detail.getVisibility());

        topBar.findViewById(R.id.category_detail_top_bar_view_profile).performClick();
        assertEquals(SelectionManager.SelectionType.EDIT_PROFILE, selection().getConfiguration().type);
    }

    @Test
    public void celebrityGridSetsTheClickedPhotoAndCloses() throws Exception {
        String fileId = CelebrityEntry.CELEBRITIES_45.fileId;
        MainActivity activity = start(fileId);
        selection().start(SelectionManager.SelectionType.EDIT_PROFILE);
        CelebrityDetailViewManager grid = AppComponents.Accessors.getClock();
        grid.start();
        idle();
        CelebrityDetailView view = first(content(activity), CelebrityDetailView.class);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(45, view.adapter.getItemCount());

        first(view, CelebrityDetailCellView.class).photoView.performClick();
        idle();
        assertEquals(new File(activity.getFilesDir(), "mwm_files_kit/" + fileId).getAbsolutePath(), AppComponents.Accessors.getStorage().getSdPath());
        assertTrue(!grid.isRunning());
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void celebrityPickedInPhotoSelectionGoesToTheProfileSlot() throws Exception {
        String fileId = CelebrityEntry.CELEBRITIES_45.fileId;
        MainActivity activity = start(fileId);
        selection().start(SelectionManager.SelectionType.EDIT_PROFILE);
        idle();
        first(content(activity), CelebrityCellView.class).photo.performClick();
        assertEquals(new File(activity.getFilesDir(), "mwm_files_kit/" + fileId).getAbsolutePath(), AppComponents.Accessors.getStorage().getSdPath());
        assertNull(selection().getConfiguration());
    }

    @Test
    public void bottomBarOpensPhotosAndStoreAndHidesProWithFullVersion() throws Exception {
        MainActivity activity = start();
        BottomBarView bar = first(content(activity), BottomBarView.class);
        bar.findViewById(R.id.bottom_bar_view_home).performClick();
        bar.findViewById(R.id.bottom_bar_view_photos).performClick();
        assertEquals(SelectionManager.SelectionType.EDIT_PROFILE, selection().getConfiguration().type);
        assertEquals(View.VISIBLE, bar.proView.getVisibility());
        bar.proView.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        PaidVersion.grant(AppComponents.Accessors.getDiskCache());
        assertEquals(View.GONE, bar.proView.getVisibility());
    }

    @Test
    public void homeTopBarShowsProfileAndOpensSelectionAndStore() throws Exception {
        MainActivity activity = start();
        TopBarView bar = new TopBarView(activity, null);
        ((ViewGroup) content(activity)).addView(bar);
        assertEquals(View.VISIBLE, bar.storeButton.getVisibility());
        bar.profilePicture.performClick();
        assertEquals(SelectionManager.SelectionType.EDIT_PROFILE, selection().getConfiguration().type);
        bar.storeButton.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Test code alone sets billing to paid: a subscription among the billing client's products. */
    static final class PaidVersion {
        static void grant(FullVersionStatus status) {
            BillingClient billing = (BillingClient) ((FullVersionStatusImpl) status).billingManager;
            billing.products.put("test_subscription", new PurchasedProduct(new Subscription("test_subscription", 1f, "P1M", 0), "test", true));
            billing.notifyPurchasesChanged();
            idle();
        }
    }
}
