/*
 * Replaces input-text placeholders in a TextView with the values the SharedPrefsInputManager
 * currently holds, keeping the view's first text as a template for later calls.
 */
package app.action;

import android.widget.TextView;

import filter.Filter;
import input.InputManager;
import input.SharedPrefsInputManager;

public class InputTextAction extends AbstractAction {
    // the original text of the view, before placeholders are replaced
    public String text = null;

    public InputTextAction(int priority, Filter filter) {
        super(priority, filter);
    }

    public void applyInputText(TextView view, InputManager inputManager) {
        // The first text seen is cached, so placeholders already replaced on an earlier call can
        // be filled again with newer values.
        if (text == null) {
            this.text = view.getText().toString();
        }
        String result = this.text;
        SharedPrefsInputManager manager = (SharedPrefsInputManager) inputManager;
        // Reloading refreshes textMap before its keys are read.
        manager.loadTextMap();
        for (String inputTextId : manager.textMap.keySet()) {
            // For an id such as name, this builds the placeholder [INPUT_TEXT_ID:name].
            String placeholderId = "[INPUT_TEXT_ID:%s]".replace("%s", inputTextId);
            if (result.contains(placeholderId)) {
                String inputText = ((SharedPrefsInputManager) inputManager).getInputText(inputTextId);
                // A null value leaves the placeholder in the text as it is.
                if (inputText != null) {
                    result = result.replace(placeholderId, inputText);
                }
            }
        }
        view.setText(result);
    }
}
