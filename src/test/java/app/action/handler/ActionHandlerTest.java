/*
 * Drives ActionHandler with one action at a time and checks the effect on four child views of a
 * FrameLayout, on the intent the activity starts, on permission requests and on the objects
 * ServiceLocator returns. setUp gives the views ids 1 to 4 and starts them all INVISIBLE. It also
 * builds a UiController that records page ids and purchase event names into the ui list.
 * StandIns.start runs once for the class, and forgetTheStart runs after each test.
 */
package app.action.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.action.Action;
import app.action.CountedListContent;
import app.action.InputAction;
import app.action.MessageAction;
import app.action.ModeAction;
import app.action.PauseAction;
import app.action.PermissionAction;
import app.action.PositionAction;
import app.action.ResetAction;
import app.action.ShowAction;
import app.action.TextAction;
import app.action.TextFlagContent;
import app.action.ToggleSettingsAction;
import app.permission.PermissionDispatcher;
import app.sollevik.answers.AnswerStoreImpl;
import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenActivity;
import filter.AndFilter;
import filter.AttributeFilter;
import filter.BooleanFilter;
import filter.Filter;
import input.SharedPrefsInputManager;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import ui.screen.model.Analytics;
import ui.screen.model.Listeners;
import ui.screen.model.LoginListener;
import ui.screen.model.SurveyChoice;
import com.ralvalor.toonify.main_activity.StandIns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dynamic screens: actions run by ActionHandler, built from the app's graph as a custom screen builds it. */
@RunWith(RobolectricTestRunner.class)
public class ActionHandlerTest {

    /**
     * Passed as the filter of every action here, so each action is expected to run unless a more
     * specific filter competes with it.
     */
    static final Filter YES = new BooleanFilter(true);

    /**
     * Page ids and purchase event names in the order the handler reports them; the first test
     * compares the whole list.
     */
    final List<String> ui = new ArrayList<>();
    boolean loading;
    Activity activity;
    FrameLayout root;
    ActionHandler handler;

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.forgetTheStart();
    }

    /** Builds a handler over the app's graph with four target views, as a custom screen does. */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        // Id 3 is an EditText so masking can be checked, and id 4 is a SeekBar so a progress value
        // can be read; ids 1 and 2 are plain Views.
        for (int id = 1; id <= 4; id++) {
            View child = id == 3 ? new EditText(activity) : id == 4 ? new SeekBar(activity) : new View(activity);
            child.setId(id);
            // Starting hidden means any VISIBLE result later was set by an action.
            child.setVisibility(View.INVISIBLE);
            root.addView(child);
        }
        ActionHandler.UiController controller = new ActionHandler.UiController() {
            @Override
            public void setLoading(boolean loading) {
                ActionHandlerTest.this.loading = loading;
            }

            @Override
            public void reportEvent(Analytics.PurchaseEvent eventType, String item) {
                ui.add(eventType.name());
            }

            @Override
            public void setPageId(String pageId) {
                ui.add(pageId);
            }

            @Override
            public String getString(int key) {
                // Every string key resolves to the empty string.
                return "";
            }
        };
        // Most collaborators come from ServiceLocator, and the tests later cast and read back
        // those same instances. The SKU lookup always gives null. The last three strings are
        // store, home and flow-1, and flow-1 reappears as flow_id in the started intent.
        handler = new ActionHandler(activity, Listeners.emptyCallback, ServiceLocator.getActionSelector(), controller,
                Listeners.emptyTag, new LoginListener() {
                    @Override
                    public void startLogin(Activity activity, String provider, Error listener) {
                    }

                    @Override
                    public void onResult(Result result) {
                    }
                }, root, ServiceLocator.getUniqueIds(), ServiceLocator.getImageImporter(),
                ServiceLocator.getInputManager(), sku -> null, ServiceLocator.getAnalytics(),
                ServiceLocator.getPermissionHost(), ServiceLocator.getSurveyManager(), "store", "home", "flow-1");
    }

    @Test
    public void navigatesOpensUrlWithTheMostSpecificFollowUpAndReturnsToApp() {
        // A TextFlagContent naming offer makes the activity start CustomScreenActivity, with the
        // screen name and the handler's flow id as extras.
        handler.handleAction(new TextFlagContent(0, "offer", false, YES));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("offer", next.getStringExtra("screen_name"));
        assertEquals("flow-1", next.getStringExtra("flow_id"));

        // specific adds a ds_user_is_premium-is-false check to YES. Of the two follow-ups, only
        // the one on view 2 runs, so view 1 stays INVISIBLE: the follow-up with the more specific
        // filter wins.
        Filter specific = new AndFilter(Arrays.asList(YES, new AttributeFilter("ds_user_is_premium", AttributeFilter.MatchMode.FALSE)));
        handler.handleAction(new TextAction(0, "https://example.org/terms",
                Arrays.asList(new ResetAction(1, YES), new ResetAction(2, specific)), YES));
        assertEquals(View.INVISIBLE, root.findViewById(1).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(2).getVisibility());

        // These two actions add LOGIN_COMPLETED and then RETURN_TO_APP_BUTTON_CLICKED after the
        // URL that the TextAction reported as a page id. The flow id must also end up among the
        // unique ids.
        handler.handleAction(new CountedListContent(0, 3, 3, Collections.singletonList(new PositionAction(0, YES)), YES));
        handler.handleAction(new ModeAction(0, YES));
        assertEquals(Arrays.asList("https://example.org/terms", "LOGIN_COMPLETED", "RETURN_TO_APP_BUTTON_CLICKED"), ui);
        assertTrue(ServiceLocator.getUniqueIds().ids.contains("flow-1"));
    }

    @Test
    public void permissionIsAskedWithCode4243AndTheGrantedFollowUpRuns() {
        handler.handleAction(new PermissionAction(0, Manifest.permission.CAMERA,
                PermissionAction.PermissionState.PERMRISSION_GRANTED, Collections.singletonList(new ResetAction(1, YES)), YES));
        // The follow-up waits for the permission result, so right after the request with code 4243
        // view 1 is still hidden.
        assertEquals(4243, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(View.INVISIBLE, root.findViewById(1).getVisibility());

        // The permission is granted in the shadow application, then the result is delivered by
        // hand through PermissionDispatcher with the same code 4243. That runs the held
        // ResetAction.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((PermissionDispatcher) ServiceLocator.getPermissionHost()).onRequestPermissionsResult(activity, 4243,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, root.findViewById(1).getVisibility());
    }

    @Test
    public void showsHidesMasksRefusesAnEmptyInputAndStoresSurveyAnswers() {
        // ResetAction shows view 1 and PauseAction then hides it, so view 1 ends INVISIBLE;
        // ShowAction on the EditText sets a password transformation.
        handler.handleAction(new ResetAction(1, YES));
        handler.handleAction(new PauseAction(1, YES));
        handler.handleAction(new ShowAction(3, YES));
        assertEquals(View.INVISIBLE, root.findViewById(1).getVisibility());
        assertTrue(((EditText) root.findViewById(3)).getTransformationMethod() instanceof PasswordTransformationMethod);

        SharedPrefsInputManager inputs = (SharedPrefsInputManager) ServiceLocator.getInputManager();
        inputs.setInputText("name", "Ada");
        // The action needs both name and mail filled in. With only name set, view 2 stays hidden;
        // once mail is set, the same action object shows it.
        Action bothFilled = new InputAction(2, new HashSet<>(), new HashSet<>(Arrays.asList("name", "mail")), new HashMap<>(), null, YES);
        handler.handleAction(bothFilled);
        assertEquals(View.INVISIBLE, root.findViewById(2).getVisibility());
        inputs.setInputText("mail", "ada@example.org");
        handler.handleAction(bothFilled);
        assertEquals(View.VISIBLE, root.findViewById(2).getVisibility());

        // The first application selects view 1 and answers fun for goal. The second undoes it,
        // leaving goal with no answers.
        Action toggle = new ToggleSettingsAction(1, "goal", "fun", SurveyChoice.AnswerType.TOGGLE,
                ToggleSettingsAction.ToggleState.TOGGLE_SELECTED, false, YES);
        handler.handleAction(toggle);
        assertTrue(root.findViewById(1).isSelected());
        handler.handleAction(toggle);
        ((SeekBar) root.findViewById(4)).setProgress(30);
        // MessageAction on the SeekBar stores its progress of 30 as the string answer for age.
        handler.handleAction(new MessageAction(4, "age", YES));
        AnswerStoreImpl answers = (AnswerStoreImpl) ServiceLocator.getSurveyManager();
        assertEquals(Collections.emptyList(), answers.getAnswers("goal"));
        assertEquals(Collections.singletonList("30"), answers.getAnswers("age"));
    }
}
