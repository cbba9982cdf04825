package app.screen;

import app.action.Action;
import app.action.TitleAction;
import input.InputManager;

/**
 * The {@code ScreenInteractionCallbacks} class reacts to changes reported by the input
 * manager: it refreshes the items of the controller or handles the title actions bound
 * to the changed key.
 */
public class ScreenInteractionCallbacks implements InputManager.InputChangeListener {

  public final ScreenController controller;

  public ScreenInteractionCallbacks(ScreenController controller) {
    this.controller = controller;
  }

  /**
   * Any text change refreshes every item, and the key is not used.
   */
  @Override
  public void onTextChanged(String key) {
    controller.updateItems();
  }

  /**
   * Only title actions whose title equals the key are handled, in list order. A null title throws
   * NullPointerException.
   */
  @Override
  public void onImageChanged(String key) {
    for (Action action : controller.actions) {
      if (action instanceof TitleAction && ((TitleAction) action).title.equals(key)) {
        controller.actionDispatcher.handleAction(action);
      }
    }
  }

}
