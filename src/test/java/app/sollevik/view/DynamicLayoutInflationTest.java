/*
 * Inflates dynamic screens, from raw layout XML text and from a compiled layout resource, and
 * inspects the resulting view tree. Each test builds a real Activity and hands a screen source to
 * the inflater, with a detached FrameLayout as the parent. It then reads views back by tag or id.
 * Besides ordinary attributes, the inflater must turn app-namespace attributes on the metadata
 * view's children into action and filter objects. It must also fail on tags it cannot resolve.
 */
package app.sollevik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikMetadataView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikActionView;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.ralvalor.toonify.R;

import app.action.Action;
import app.action.ListedAction;
import app.action.NamedListContent;
import app.action.PositionAction;
import app.resources.ResourceIds;
import filter.AttributeFilter;
import ui.screen.model.ForceOrientation;
import ui.screen.model.ScreenConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicLayoutInflationTest {

    /**
     * Namespace declarations placed on the root of every text layout; the app namespace is needed
     * for tint and for the ds_ attributes.
     */
    private static final String NS = "xmlns:android=\"http://schemas.android.com/apk/res/android\""
            + " xmlns:app=\"http://schemas.android.com/apk/res-auto\"";

    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test gets a fresh parent, and inflated screens are added to it as children.
        root = new FrameLayout(activity);
    }

    /**
     * Wraps the text as a screen source, passing the same string in both layout positions, and
     * inflates it into root.
     */
    private void inflateText(String layout) {
        new SolleVikInflater(activity).inflate(
                new ScreenSourceImpl(true, ForceOrientation.NONE, layout, layout, null, new HashMap<>()), root);
    }

    /**
     * Converts dp to pixels using the display density and rounds the result; for example, 8 dp at
     * density 1.5 gives 12 px. The assertions require the inflater's dp sizes to match this.
     */
    private int px(float dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    @Test
    public void plainTextLayoutBecomesLiveViewTree() {
        // Attribute values here are strings parsed at run time: hex colours, dp sizes, gravity
        // flags joined by a pipe, and visibility names.
        inflateText("<FrameLayout " + NS + " android:layout_width=\"match_parent\" android:layout_height=\"match_parent\""
                + " android:background=\"#FF112233\">"
                + "<TextView android:tag=\"title\" android:layout_width=\"wrap_content\" android:layout_height=\"wrap_content\""
                + " android:layout_marginTop=\"8dp\" android:layout_gravity=\"center_horizontal|bottom\""
                + " android:text=\"Hello\" android:textColor=\"#00FF00\" android:gravity=\"center\"/>"
                + "<ImageView android:tag=\"picture\" android:layout_width=\"48dp\" android:layout_height=\"32dp\""
                + " android:visibility=\"gone\"/>"
                + "<ImageView android:tag=\"tinted\" android:layout_width=\"8dp\" android:layout_height=\"8dp\""
                + " app:tint=\"#FF0000\"/>"
                + "<Button android:tag=\"go\" android:layout_width=\"match_parent\" android:layout_height=\"wrap_content\""
                + " android:layout_margin=\"4dp\" android:text=\"Go\"/>"
                + "</FrameLayout>");

        // The text's root FrameLayout becomes the only child of root.
        FrameLayout frame = (FrameLayout) root.getChildAt(0);
        assertEquals(0xFF112233, ((ColorDrawable) frame.getBackground()).getColor());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getLayoutParams().height);

        TextView title = frame.findViewWithTag("title");
        assertEquals("Hello", title.getText().toString());
        // #00FF00 has no alpha digits, so it becomes opaque: 0xFF00FF00.
        assertEquals(0xFF00FF00, title.getCurrentTextColor());
        // The value is masked with CENTER because a text view's gravity can carry other bits
        // besides the centring ones.
        assertEquals(Gravity.CENTER, title.getGravity() & Gravity.CENTER);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) title.getLayoutParams();
        assertEquals(px(8), titleParams.topMargin);
        // Both named flags are ORed into the layout gravity.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, titleParams.gravity);

        ImageView picture = frame.findViewWithTag("picture");
        assertEquals(View.GONE, picture.getVisibility());
        assertEquals(px(48), picture.getLayoutParams().width);
        assertEquals(px(32), picture.getLayoutParams().height);

        // app:tint makes the ImageView an AppCompatImageView.
        assertTrue(frame.findViewWithTag("tinted") instanceof AppCompatImageView);

        Button go = frame.findViewWithTag("go");
        assertEquals("Go", go.getText().toString());
        // android:layout_margin sets every side, so checking the left margin is enough here.
        assertEquals(px(4), ((ViewGroup.MarginLayoutParams) go.getLayoutParams()).leftMargin);
        // Every tag in the text produced a child, and none was skipped.
        assertEquals(4, frame.getChildCount());
    }

    @Test
    public void actionViewsInMetadataViewBuildTheirActions() {
        // The ds_target references on the action views resolve to the ids that the buttons declare
        // with @+id.
        inflateText("<FrameLayout " + NS + " android:layout_width=\"match_parent\" android:layout_height=\"match_parent\">"
                + "<Button android:id=\"@+id/ob_close\" android:text=\"Close\" android:layout_width=\"wrap_content\" android:layout_height=\"wrap_content\"/>"
                + "<Button android:id=\"@+id/ob_next\" android:text=\"Next\" android:layout_width=\"wrap_content\" android:layout_height=\"wrap_content\"/>"
                + "<com.ralvalor.android.sdk.dynamic_screen.view.SolleVikMetadataView android:id=\"@+id/ds_metadata_id\""
                + " android:layout_width=\"0dp\" android:layout_height=\"0dp\">"
                + "<com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikCloseActionView app:ds_target=\"@id/ob_close\"/>"
                + "<com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikNextStepActionView app:ds_target=\"@id/ob_next\""
                + " app:ds_survey_question_id=\"q1\"/>"
                + "<com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikGoToLastStepActionView app:ds_target=\"@id/ob_next\""
                + " app:ds_goToLastStepEventPayload=\"@string/app_name\"/>"
                + "</com.ralvalor.android.sdk.dynamic_screen.view.SolleVikMetadataView>"
                + "</FrameLayout>");

        // The metadata view is looked up by the fixed ds_metadata_id rather than by its position.
        SolleVikMetadataView metadata = root.findViewById(ResourceIds.ds_metadata_id);
        // Action views keep document order, and each one exposes the action it built. The test
        // resolves getPriority() as a view id to reach the targeted button.
        PositionAction close = (PositionAction) ((SolleVikActionView) metadata.getChildAt(0)).getAction();
        NamedListContent next = (NamedListContent) ((SolleVikActionView) metadata.getChildAt(1)).getAction();
        assertEquals("Close", ((Button) root.findViewById(close.getPriority())).getText().toString());
        assertEquals("Next", ((Button) root.findViewById(next.getPriority())).getText().toString());
        // The survey question id lands in the action's name, and its item list starts empty.
        assertEquals("q1", next.name);
        assertTrue(next.items.isEmpty());
        // A string reference as the go-to-last-step payload is resolved, as the click payload is.
        ListedAction last = (ListedAction) ((SolleVikActionView) metadata.getChildAt(2)).getAction();
        assertEquals(activity.getString(R.string.app_name), last.title);
    }

    @Test
    public void compiledLayoutWithDsAttributesInflatesThroughTheEngine() {
        // The same engine is fed a compiled layout resource instead of text, so the ds_ references
        // there are real resource ids.
        ScreenConfig page = new ScreenConfig(true, ForceOrientation.NONE,
                R.layout.view_dynamic_screen_on_boarding_page_1, new HashMap<>(), null);
        new SolleVikInflater(activity).inflate(ScreenSourceImpl.fromDefinition(page), root);

        SolleVikMetadataView metadata = root.findViewById(ResourceIds.ds_metadata_id);
        NamedListContent next = (NamedListContent) ((SolleVikActionView) metadata.getChildAt(0)).getAction();
        // The next action's target is the compiled id of the page's next button.
        assertEquals(R.id.view_dynamic_screen_on_boarding_page_1_next, next.getPriority());
        assertTrue(root.findViewById(next.getPriority()) instanceof Button);
    }

    @Test
    public void filterChildGivesTheActionItsFilter() {
        // Here the metadata view is the root of the text, so its first child is the hide action
        // view.
        inflateText("<com.ralvalor.android.sdk.dynamic_screen.view.SolleVikMetadataView " + NS + ">"
                + "<com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikHideActionView app:ds_target=\"@id/banner\">"
                + "<com.ralvalor.android.sdk.dynamic_screen.view.SolleVikFilterView>"
                + "<com.ralvalor.android.sdk.dynamic_screen.view.SolleVikBooleanFilterValueView"
                + " app:ds_key=\"ds_user_is_premium\" app:ds_value=\"val_true\"/>"
                + "</com.ralvalor.android.sdk.dynamic_screen.view.SolleVikFilterView>"
                + "</com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikHideActionView>"
                + "</com.ralvalor.android.sdk.dynamic_screen.view.SolleVikMetadataView>");

        Action hide = ((SolleVikActionView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getAction();
        // The filter view child becomes an attribute filter on the action that encloses it.
        AttributeFilter filter = (AttributeFilter) hide.getFilter();
        assertEquals("ds_user_is_premium", filter.key);
        // The string value val_true maps to the TRUE match mode.
        assertEquals(AttributeFilter.MatchMode.TRUE, filter.mode);
    }

    /**
     * A tag that cannot be resolved aborts the whole inflation with InflateException instead of
     * being skipped.
     */
    @Test(expected = InflateException.class)
    public void unknownTagFailsTheInflation() {
        inflateText("<FrameLayout " + NS + "><NoSuchView/></FrameLayout>");
    }
}
