/*
 * Extends the generic action handler with onboarding navigation. Three action kinds move the
 * pager, and all others fall through to ActionHandler. Navigation reaches the current page's
 * ScreenController and the activity's ViewPager by casting the callback's host, so the callback
 * passed in must be a NextPageCallback holding an OnBoardingViewHolder. Each navigating branch
 * logs through the page's filterChecker before the page changes.
 */
package onboarding.view;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.action.Action;
import app.action.DismissAction;
import app.action.ListedAction;
import app.action.NamedListContent;
import app.action.Selectable;
import app.action.ToggleSettingsAction;
import app.action.handler.ActionHandler;
import app.sollevik.answers.AnswerStore;
import app.sollevik.answers.AnswerStoreImpl;
import lib.dynamic.screen.sdk.core.internal.keyboard.KeyboardHider;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import app.onboarding2.OnBoardingViewListener;
import app.permission.PermissionHost;
import ui.screen.model.Analytics;
import ui.screen.model.Callback;
import ui.screen.model.LoginListener;
import ui.screen.model.SurveyChoice;
import ui.screen.model.Tag;
import id.UniqueIds;
import input.InputManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class OnBoardingPresenter extends ActionHandler {

    public final KeyboardHider keyboardHider;
    public final Activity activity2;
    /**
     * handleAction casts this to NextPageCallback without a check.
     */
    public final ActivityHost nextPageCallback;

    public OnBoardingPresenter(Activity activity, Callback callback, Selectable selectable, UiController uiController, Tag tag, LoginListener loginListener, ViewGroup bar, UniqueIds uniqueIds, KeyboardHider keyboardHider, InputManager inputManager, LoggerFactory loggerFactory, Analytics analytics, PermissionHost permissionHost, AnswerStore answerStore, ActivityHost activityHost, String screenId, String screenName, String sourceId) {
        super(activity, callback, selectable, uiController, tag, loginListener, bar, uniqueIds, ServiceLocator.getImageImporter(), inputManager, loggerFactory, analytics, permissionHost, answerStore, screenId, screenName, sourceId);
        this.keyboardHider = Objects.requireNonNull(keyboardHider, "Object can not be null");
        this.nextPageCallback = activityHost;
        activity2 = activity;
    }

    public interface ActivityHost {
    }

    @Override
    public void handleAction(Action action) {
        if (action instanceof ListedAction) {
            // Runs a copy of the nested actions, hides the keyboard, logs a purchase under the
            // action's title and then jumps to the last pager item. For example, an adapter with 5
            // pages selects item 4.
            ListedAction listedAction = (ListedAction) Objects.requireNonNull((ListedAction) action);
            handleActions(new ArrayList<>(listedAction.actions));
            keyboardHider.hideKeyboard(activity2);
            String slug = listedAction.title;
            ScreenController presenter = (ScreenController) ((OnBoardingViewHolder) ((NextPageCallback) this.nextPageCallback).host).view.presenter;
            presenter.filterChecker.logPurchase(presenter.screenId, presenter.screenName, slug,
                    presenter.patchIndex, presenter.hasViewFilterMatch(presenter.actions),
                    presenter.hasViewFilterMatchForViews(presenter.actions),
                    presenter.hasEventFilterMatch(presenter.actions));
            ViewPager pager = ((OnBoardingViewListener) ((OnBoardingVideoController) presenter.host).context).activity.viewPager;
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        } else if (action instanceof NamedListContent) {
            NamedListContent namedListContent = (NamedListContent) Objects.requireNonNull((NamedListContent) action);
            List<Action> list = new ArrayList<>(namedListContent.items);
            handleActions(list);
            // The question id is the action's name. When the name is null, it is the questionId of
            // the first ToggleSettingsAction with non-null settings, and the loop leaves it null
            // if no action qualifies.
            String str = namedListContent.name;
            if (str == null) {
                Iterator<Action> it = list.iterator();

                while (true) {
                    if (!it.hasNext()) {
                        str = null;
                        break;
                    }

                    Action next = it.next();
                    if (next instanceof ToggleSettingsAction) {
                        SurveyChoice settings = ((ToggleSettingsAction) next).settings;
                        if (settings != null) {
                            str = settings.questionId;
                            break;
                        }
                    }
                }
            }

            // With a question, that question's stored answers travel with the page advance.
            // Without one, the advance carries two nulls, and the keyboard is hidden only in that
            // case.
            if (str != null) {
                // variableStore must be an AnswerStoreImpl for this cast.
                List<String> answers = ((AnswerStoreImpl) this.variableStore).getAnswers(str);
                ((NextPageCallback) this.nextPageCallback).advanceWithResult(str, answers);
            } else {
                this.keyboardHider.hideKeyboard(this.activity2);
                ((NextPageCallback) this.nextPageCallback).advanceWithResult(null, null);
            }
        } else if (action instanceof DismissAction) {
            this.keyboardHider.hideKeyboard(this.activity2);
            ScreenController presenter = (ScreenController) ((OnBoardingViewHolder) ((NextPageCallback) this.nextPageCallback).host).view.presenter;
            int currentPage = presenter.patchIndex;
            // Going back from the first page is rejected. Example: patchIndex 3 logs and then
            // selects item 2, while patchIndex 0 throws before anything is logged.
            if (currentPage <= 0) {
                throw new IllegalStateException("Try to do previous action on first page");
            }
            presenter.filterChecker.logScreenShown(presenter.screenId, presenter.screenName, currentPage,
                    presenter.hasViewFilterMatch(presenter.actions), presenter.hasViewFilterMatchForViews(presenter.actions),
                    presenter.hasEventFilterMatch(presenter.actions));
            OnBoardingViewListener listener = (OnBoardingViewListener) ((OnBoardingVideoController) presenter.host).context;
            Objects.requireNonNull(listener);
            int previousPage = presenter.patchIndex - 1;
            if (previousPage < 0) {
                throw new IllegalStateException("Cannot scroll to " + previousPage);
            }
            listener.activity.viewPager.setCurrentItem(previousPage);
        } else {
            // Every other action type keeps ActionHandler's behavior.
            super.handleAction(action);
        }
    }

}
