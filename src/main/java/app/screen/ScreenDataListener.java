/*
 * Reacts to a changed answer key by walking the controller's actions in order. Every input action
 * is re-dispatched whatever the key, while a toggle action is refreshed only when its question id
 * equals the key.
 */
package app.screen;

import app.action.Action;
import app.action.InputAction;
import app.action.ToggleSettingsAction;
import app.sollevik.answers.AnswerStore;

public class ScreenDataListener implements AnswerStore.ChangeListener {

  public final ScreenController controller;

  public ScreenDataListener(ScreenController screenController) {
    controller = screenController;
  }

  @Override
  public void onChanged(String key) {
    for (Action action : controller.actions) {
      if (action instanceof InputAction) {
        controller.actionDispatcher.handleAction((InputAction) action);
      } else if (action instanceof ToggleSettingsAction) {
        ToggleSettingsAction toggleAction = (ToggleSettingsAction) action;
        // The call is made on key, so a null key throws a NullPointerException as soon as the
        // first toggle action is reached.
        if (!key.equals(toggleAction.settings.questionId)) {
          continue;
        }
        ((ScreenSelectionListener) controller.listener).updateSelection(toggleAction);
      }
    }
  }

}
