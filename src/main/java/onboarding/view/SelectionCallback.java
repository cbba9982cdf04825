/*
 * Re-runs bindings when input changes. Any text change dispatches the presenter's actions again
 * via dispatchActions, while an image change dispatches again only the TitleActions whose title
 * equals the changed path.
 */
package onboarding.view;

import app.action.Action;
import app.action.TitleAction;
import input.InputManager;

import java.util.Iterator;

public class SelectionCallback implements InputManager.InputChangeListener {
    public final ScreenController presenter;

    public SelectionCallback(ScreenController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTextChanged(String key) {
        presenter.dispatchActions();
    }

    @Override
    public void onImageChanged(String path) {
        // re-dispatch the title actions bound to the changed key
        Iterator<Action> it = presenter.actions.iterator();
        while (it.hasNext()) {
            Action next = it.next();
            // Example: a change for path "avatar" dispatches only the TitleActions titled "avatar"
            // again; all other actions are left alone.
            if (next instanceof TitleAction && ((TitleAction) next).title.equals(path)) {
                presenter.dispatcher.dispatch(next);
            }
        }
    }

}
