package lib.dynamic.screen.sdk.core.internal.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * This class is responsible for hiding the keyboard on the given
 * activity.
 */
public class KeyboardHider {
    /**
     * Hide the keyboard from the given activity.
     * @param activity activity to hide keyboard from
     */
    public void hideKeyboard(Activity activity) {
        // The activity must be non-null, since its system service and focus are read directly.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // When nothing has focus, a new unattached View stands in, so getWindowToken is never
        // called on null.
        imm.hideSoftInputFromWindow(((focus != null) ? focus : new View(activity)).getWindowToken(), 0);
    }
}
