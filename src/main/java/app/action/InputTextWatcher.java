package app.action;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import input.InputManager;
import input.SharedPrefsInputManager;

/**
 * Validates an EditText's length after each edit against the limits in a ValidatedInputAction. It
 * then saves the text through SharedPrefsInputManager under config.inputId, or saves null while
 * the text is invalid. Only afterTextChanged does any work.
 */
public class InputTextWatcher implements TextWatcher {
    public final ValidatedInputAction config;
    public final EditText editText;
    public final InputManager validator;

    public InputTextWatcher(ValidatedInputAction config, EditText editText, InputManager validator) {
        this.config = config;
        this.editText = editText;
        this.validator = validator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String current = s.toString();
        boolean valid = true;
        // check min length
        if (config.minLength != 0) {
            // The minimum error is held back until the text has once reached the minimum. With a
            // minimum of 3, typing ab shows nothing, abc sets errorShown, and deleting back to ab
            // then shows minError. The flag lives on the shared config and is never reset here.
            if (current.length() >= config.minLength) {
                // enable error for next change
                config.errorShown = true;
            }
            if (current.length() < config.minLength) {
                // not matching, show error if the minimum was reached before
                if (config.errorShown) {
                    editText.setError(config.minError);
                }
                valid = false;
            }
        }
        // check max length
        if (config.maxLength != 0) {
            // Exceeding the maximum shows its error at once, with no latch.
            if (current.length() > config.maxLength) {
                editText.setError(config.maxError);
                valid = false;
            }
        }
        if (valid) {
            // Clearing the error also removes a message left by an earlier invalid edit.
            editText.setError(null);
            ((SharedPrefsInputManager) validator).setInputText(config.inputId, current);
        } else {
            ((SharedPrefsInputManager) validator).setInputText(config.inputId, null);
        }
    }
}
