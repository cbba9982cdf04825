/*
 * Sets a toggle action's view as selected or not, depending on whether the stored answers for the
 * toggle's question include its answer id.
 */
package app.screen;

import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenActivity;

import app.action.ToggleSettingsAction;
import app.sollevik.answers.AnswerStore;
import app.sollevik.answers.AnswerStoreImpl;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import ui.screen.model.SurveyChoice;

import java.util.ArrayList;

public class ScreenSelectionListener implements ScreenController.ScreenControllerListener {

  public final CustomScreenActivity activity;

  public ScreenSelectionListener(CustomScreenActivity customScreenActivity) {
    activity = customScreenActivity;
  }

  public void updateSelection(final ToggleSettingsAction action) {
    // The store is taken from the ServiceLocator, not from the controller. It is cast to
    // AnswerStoreImpl, and its getAnswers result is cast to ArrayList, so other types throw a
    // ClassCastException.
    final AnswerStore answerStore = ServiceLocator.getSurveyManager();
    SurveyChoice choice = action.settings;
    final String questionId = choice.questionId;
    final String answerId = choice.answerId;
    // Only TOGGLE_SELECTED reflects the stored answers.
    if (action.toggle == ToggleSettingsAction.ToggleState.TOGGLE_SELECTED) {
      // The view is selected when the answer list contains answerId and deselected otherwise. For
      // example, with answers ["a","b"] and answerId "b", setSelected(true) is called. Any other
      // toggle state leaves the view as it is.
      activity.container.findViewById(action.viewId)
          .setSelected(((ArrayList<String>) ((AnswerStoreImpl) answerStore).getAnswers(questionId))
              .contains(answerId));
    }
  }

}
