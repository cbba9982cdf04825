package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import app.category.detail.CellViewModel;
import app.category2.CategoryDetailViewManager;
import app.celebrity.CelebrityDetailViewManager;
import app.celebrity.data.CelebrityEntry;
import app.celebrity.detail.CelebrityDetailCellView;
import app.di.AppComponents;
import app.files.Dependencies;
import app.files.FileManager;
import app.files.FileStatus;
import app.home.categoryrow.CategoryRowView;
import app.home.rows.HomeRowView;
import app.home.transformation.HomeTransformationCellView;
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
        File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "mwm_files_kit");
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
        assertFalse("no " + type.getSimpleName(), found.isEmpty());
        return found.get(0);
    }

    private static SelectionManager selection() {
        return AppComponents.Accessors.getSettingsStore();
    }

    private static CategoryDetailViewManager categoryDetail() {
        return (CategoryDetailViewManager) AppComponents.instance.sessionManager.getValue();
    }

    /** Job 1: the home feed under the top bar: highlights, category chips, then one row per category. */
    @Test
    public void homeFeedShowsHighlightsChipsAndOneRowPerCategory() throws Exception {
        MainActivity activity = start();
        RecyclerView home = activity.findViewById(R.id.home_view_recycler_view);
        assertEquals(8, home.getAdapter().getItemCount());
        assertEquals(6, first(home, HomeRowView.class).adapter.getItemCount());
        assertEquals(6, first(home, HomeCategoryListRowView.class).adapter.getItemCount());
        assertEquals("Anime \ud83d\udd8c", first(home, CategoryRowView.class).titleView.getText().toString());
        assertTrue(first(activity.getWindow().getDecorView(), TopBarView.class).storeButton.isShown());
    }

    /** Job 3: a category row's title, main cell, cells with their download spinner, and "more" opening the detail. */
    @Test
    public void categoryRowShowsMainCellCellsWithSpinnersAndMore() throws Exception {
        MainActivity activity = start();
        CategoryRowView row = first(activity.getWindow().getDecorView(), CategoryRowView.class);
        assertEquals("Anime", row.mainCellView.title.getText().toString());
        assertEquals("Fight like an", row.mainCellView.preTitle.getText().toString());
        assertEquals(6, row.adapter.getItemCount());
        assertEquals(View.VISIBLE, first(row, HomeTransformationCellView.class).loadingView.getVisibility());
        row.findViewById(R.id.home_view_category_row_view_more).performClick();
        assertEquals("category_anime", categoryDetail().getCategoryId());
    }

    /** Job 4: no profile photo → photo selection; files missing → download again and a toast; else the pipeline; baby → baby selection. */
    @Test
    public void cellStartsSelectionPipelineOrBabySelectionOrDownloadsAgain() throws Exception {
        String anime01 = ForegroundTransformation.FOREGROUND_ANIME_01.uuid;
        MainActivity activity = start(anime01);
        CategoryRowView anime = first(activity.getWindow().getDecorView(), CategoryRowView.class);
        List<HomeTransformationCellView> cells = all(anime, HomeTransformationCellView.class);

        cells.get(0).cardView.performClick();
        assertEquals(new SelectionManager.Configuration(SelectionManager.SelectionType.EDIT_PROFILE, "transformation_anime_01"),
            selection().getConfiguration());

        FileManager files = (FileManager) Dependencies.instance.manager.getValue();
        String anime02 = ForegroundTransformation.FOREGROUND_ANIME_02.uuid;
        cells.get(1).cardView.performClick();
        assertEquals(FileStatus.DOWNLOADING, files.getStatus(anime02));
        idle();
        assertEquals(activity.getString(R.string.home_view_transformation_cell_view_content_not_downloaded), ShadowToast.getTextOfLatestToast());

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

    /** Job 5: the category detail slides in with its header and two-column grid; back slides it out. */
    @Test
    public void categoryDetailShowsHeaderAndGridAndBackClosesIt() throws Exception {
        MainActivity activity = start();
        categoryDetail().setCategoryId("category_toon");
        idle();
        CategoryDetailView detail = first(activity.getWindow().getDecorView(), CategoryDetailView.class);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(9, detail.adapter.getItemCount());
        assertTrue(detail.adapter.b.get(0) instanceof CellViewModel);

        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, detail.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** Job 6: a downloaded celebrity in the grid becomes the profile photo and the grid closes. */
    @Test
    public void celebrityGridSetsTheClickedPhotoAndCloses() throws Exception {
        String fileId = CelebrityEntry.CELEBRITIES_45.fileId;
        MainActivity activity = start(fileId);
        selection().start(SelectionManager.SelectionType.EDIT_PROFILE);
        CelebrityDetailViewManager grid = AppComponents.Accessors.getClock();
        grid.start();
        idle();
        CelebrityDetailView view = first(activity.getWindow().getDecorView(), CelebrityDetailView.class);
        assertEquals(View.VISIBLE, view.getVisibility());

        first(view, CelebrityDetailCellView.class).photoView.performClick();
        idle();
        assertEquals(new File(activity.getFilesDir(), "mwm_files_kit/" + fileId).getAbsolutePath(), AppComponents.Accessors.getStorage().getSdPath());
        assertFalse(grid.isRunning());
        assertEquals(View.GONE, view.getVisibility());
    }
}
