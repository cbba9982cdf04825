/*
 * Plain View.OnClickListener that dispatches its ToggleSettingsAction on each click. It does not
 * use the debounced base class that most listeners here use, and it logs no analytics.
 */
package app.sollevik.binding;

import android.view.View;

import app.action.ToggleSettingsAction;

public class ItemClickListener implements View.OnClickListener {

    public final ActionBinder presenter;
    public final ToggleSettingsAction action;

    public ItemClickListener(ActionBinder presenter, ToggleSettingsAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        presenter.screenModel.dispatch(action);
    }
}
