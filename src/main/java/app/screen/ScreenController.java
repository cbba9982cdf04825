/*
 * Keeps a screen's views in step with its action list. updateItems walks the actions in order and
 * routes each kind of action: title and input actions go to the dispatcher, reset and pause
 * actions show or hide views according to their filters, and toggle actions refresh selections
 * through the listener. The two listener fields are built with this controller, so changes in the
 * input manager or the answer store run back through the same actions. The constructor copies the
 * action list and rejects null for every argument except screenView, listener and the boolean.
 */
package app.screen;

import app.action.Action;
import app.action.InputAction;
import app.action.PauseAction;
import app.action.ResetAction;
import app.action.TitleAction;
import app.action.ToggleSettingsAction;
import app.sollevik.answers.AnswerStore;
import app.screen2.ServiceScope;
import filter.Evaluable;
import filter.FilterEvaluator;
import app.action.handler.ActionDispatcher;
import id.UniqueIds;
import input.InputManager;
import app.permission.PermissionHost;
import ui.screen.model.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The {@code ScreenController} class keeps the views of a screen in line with its
 * actions, their filters and the stored answers.
 */
public class ScreenController implements ScreenListener {

  /**
   * This is a private copy made in the constructor, so later changes to the caller's list do not
   * reach the controller.
   */
  public final List<Action> actions;
  public final boolean interactive;

  public final Evaluable filterEvaluator;
  public final ActionDispatcher actionDispatcher;

  /**
   * Refreshes the items when the input manager reports a change.
   */
  public final InputManager.InputChangeListener inputChangeListener =
      new ScreenInteractionCallbacks(this);

  /**
   * Refreshes the inputs and the selections when an answer changes.
   */
  public final AnswerStore.ChangeListener answerChangeListener =
      new ScreenDataListener(this);

  public final UniqueIds uniqueIds;
  public final PermissionHost permissionHost;
  public final ServiceScope serviceScope;
  public final Analytics analytics;
  public final ScreenView screenView;
  /**
   * Holds the constructor's pageId argument under a different name.
   */
  public final String screenKey;
  public final String screenTitle;
  public final String screenTag;
  public final InputManager inputManager;
  public final AnswerStore answerStore;
  /**
   * This listener must be a ScreenSelectionListener at run time, because updateItems and
   * ScreenDataListener cast it to one when handling toggle actions.
   */
  public final ScreenControllerListener listener;

  /**
   * A marker type with no methods; the behaviour comes from the concrete class that the callers
   * cast to.
   */
  public interface ScreenControllerListener { }

  public ScreenController(
      ScreenView screenView,
      boolean isInteractive,
      List<Action> actions,
      ActionDispatcher actionDispatcher,
      Evaluable filterEvaluator,
      UniqueIds uniqueIds,
      PermissionHost permissionHost,
      InputManager inputManager,
      AnswerStore answerStore,
      ServiceScope serviceScope,
      Analytics analytics,
      String screenTitle,
      String pageId,
      String pageTag,
      ScreenControllerListener listener) {
    // A null argument throws a NullPointerException at once, rather than failing later inside
    // updateItems or a listener.
    Objects.requireNonNull(actions, "Object can not be null");
    Objects.requireNonNull(actionDispatcher, "Object can not be null");
    Objects.requireNonNull(filterEvaluator, "Object can not be null");
    Objects.requireNonNull(uniqueIds, "Object can not be null");
    Objects.requireNonNull(permissionHost, "Object can not be null");
    Objects.requireNonNull(serviceScope, "Object can not be null");
    Objects.requireNonNull(analytics, "Object can not be null");
    Objects.requireNonNull(screenTitle, "Object can not be null");
    Objects.requireNonNull(pageId, "Object can not be null");
    Objects.requireNonNull(pageTag, "Object can not be null");
    Objects.requireNonNull(inputManager, "Object can not be null");
    Objects.requireNonNull(answerStore, "Object can not be null");
    // screenView and listener are stored without a null check, unlike the other references.
    this.screenView = screenView;
    interactive = isInteractive;
    this.actions = new ArrayList<Action>(actions);
    this.actionDispatcher = actionDispatcher;
    this.filterEvaluator = filterEvaluator;
    this.uniqueIds = uniqueIds;
    this.permissionHost = permissionHost;
    this.serviceScope = serviceScope;
    this.analytics = analytics;
    this.screenTitle = screenTitle;
    this.screenKey = pageId;
    this.screenTag = pageTag;
    this.inputManager = inputManager;
    this.answerStore = answerStore;
    this.listener = listener;
  }

  /**
   * Handles the title and input actions, shows or hides the views of the reset and pause
   * actions according to their filters and refreshes the toggle selections.
   */
  public final void updateItems() {
    // Actions are handled in list order, and any action type not matched below is skipped.
    for (Action action : actions) {
      if (action instanceof TitleAction) {
        // Title and input actions are passed to the dispatcher each time the screen refreshes.
        actionDispatcher.handleAction((TitleAction) action);
      } else if (action instanceof InputAction) {
        actionDispatcher.handleAction((InputAction) action);
      } else if (action instanceof ResetAction) {
        // The action's viewId is the target view id.
        int id = action.getPriority();
        ((ScreenViewAdapter) screenView).setViewVisible(id,
            ((FilterEvaluator) filterEvaluator).matches(action.getFilter()));
      } else if (action instanceof PauseAction) {
        // This is the reverse of the reset case: the view is shown only when the filter does not
        // match, so a matching filter makes it INVISIBLE. The value of getPriority serves as the
        // view id here too.
        int id = action.getPriority();
        ((ScreenViewAdapter) screenView).setViewVisible(id,
            !((FilterEvaluator) filterEvaluator).matches(action.getFilter()));
      } else if (action instanceof ToggleSettingsAction) {
        ((ScreenSelectionListener) listener).updateSelection((ToggleSettingsAction) action);
      }
    }
  }
}
