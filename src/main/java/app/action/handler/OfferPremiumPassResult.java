/*
 * Resumes the action flow after the premium-pass offer returns a result: the loading indicator is
 * cleared, the group's actions are filtered by the handler's ActionSelector, each remaining
 * position or mode action is tagged with the OFFER_PREMIUM_PASS_COMPLETED event, and the whole
 * list goes back to the handler in one call.
 */
package app.action.handler;

import app.action.Action;
import app.action.ActionGroup;
import app.action.ActionSelector;
import app.action.ModeAction;
import app.action.PositionAction;
import ui.screen.model.Analytics;
import ui.screen.model.LoginListener;

import java.util.List;

public class OfferPremiumPassResult implements LoginListener.Result {
    public final ActionGroup actionGroup;
    public final ActionHandler handler;

    public OfferPremiumPassResult(ActionHandler handler, ActionGroup actionGroup) {
        this.handler = handler;
        this.actionGroup = actionGroup;
    }

    @Override
    public void execute() {
        this.handler.uiController.setLoading(false);
        List<Action> filtered = ((ActionSelector) this.handler.selectable).filterActions(this.actionGroup.actions);
        // Actions of any other type pass through untagged.
        for (Action action : filtered) {
            if (action instanceof PositionAction) {
                ((PositionAction) action).eventType = Analytics.PurchaseEvent.OFFER_PREMIUM_PASS_COMPLETED;
            } else if (action instanceof ModeAction) {
                ((ModeAction) action).value = Analytics.AdEvent.OFFER_PREMIUM_PASS_COMPLETED;
            }
        }
        this.handler.handleActions(filtered);
    }
}
