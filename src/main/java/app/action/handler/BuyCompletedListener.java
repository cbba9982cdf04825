/*
 * Finishes a completed purchase: it stops the loading indicator, lets the shared ActionHandler's
 * selector choose one of the named action's actions and runs it, then records BUY_COMPLETED for
 * the sku in analytics and in the UI controller.
 */
package app.action.handler;

import app.action.Action;
import app.action.ActionSelector;
import app.action.NamedAction;
import ui.screen.model.Analytics;
import ui.screen.model.LoginListener;

public class BuyCompletedListener implements LoginListener.Error {
    public final String sku;
    public final NamedAction action;
    public final ActionHandler handler;

    public BuyCompletedListener(ActionHandler handler, NamedAction action, String sku) {
        this.handler = handler;
        this.action = action;
        this.sku = sku;
    }

    @Override
    public void execute() {
        this.handler.uiController.setLoading(false);
        Action selection = ((ActionSelector) this.handler.selectable).selectAction(this.action.actions);
        if (selection != null) {
            this.handler.handleAction(selection);
        }
        // Logging runs even when the selector returned null and no action ran.
        ActionHandler actionHandler = this.handler;
        Analytics.PurchaseEvent event = Analytics.PurchaseEvent.BUY_COMPLETED;
        String str = this.sku;
        actionHandler.analytics.logSocialAuth(actionHandler.sessionId, actionHandler.accountId, event, str);
        actionHandler.uiController.reportEvent(event, str);
    }
}
