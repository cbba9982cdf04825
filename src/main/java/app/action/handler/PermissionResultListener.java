/*
 * Receives the answer to a permission request and continues the action flow from it. It detaches
 * itself from the PermissionDispatcher, logs the permission and its outcome, picks the follow-up
 * list from the PermissionAction's condition, and has the handler's ActionSelector choose one
 * action from that list to run.
 */
package app.action.handler;

import app.action.Action;
import app.action.ActionSelector;
import app.action.PermissionAction;
import app.permission.PermissionDispatcher;
import app.permission.PermissionHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionResultListener implements PermissionHost.Callback {

    public final PermissionAction action;
    public final ActionHandler handler;

    public PermissionResultListener(ActionHandler handler, PermissionAction action) {
        this.handler = handler;
        this.action = action;
    }

    @Override
    public void onResult(String permission, boolean hasPermission) {
        PermissionDispatcher permissionManager = (PermissionDispatcher) this.handler.permissionManager;
        // Clears the dispatcher's callback before anything else, so the dispatcher no longer holds
        // this listener while the result is handled.
        permissionManager.callback = null;
        ActionHandler actionHandler = this.handler;
        // The flag is logged before the condition is checked, so even a result that later throws
        // for an unknown condition is logged.
        actionHandler.analytics.logFlag(actionHandler.sessionId, actionHandler.accountId, permission, hasPermission);
        PermissionAction permissionAction = this.action;
        List<Action> successList;
        // Picks the follow-up actions by the action's condition
        switch (permissionAction.permission) {
            // PERMRISSION_GRANTED runs the actions only when the permission is granted,
            // PERMRISSION_DENIED only when it is denied, and ALWAYS either way. Any other value
            // throws.
            case PERMRISSION_GRANTED:
                if (hasPermission) {
                    // The selector gets a new list here, never permissionAction.actions itself.
                    successList = new ArrayList<>(permissionAction.actions);
                } else {
                    successList = Collections.emptyList();
                }
                break;
            case PERMRISSION_DENIED:
                if (hasPermission) {
                    successList = Collections.emptyList();
                } else {
                    successList = new ArrayList<>(permissionAction.actions);
                }
                break;
            case ALWAYS:
                successList = new ArrayList<>(permissionAction.actions);
                break;
            default:
                throw new IllegalStateException("Condition unknown");
        }
        // For a condition that does not match, the selector receives an empty list; only a
        // non-null choice is run.
        Action selection = ((ActionSelector) this.handler.selectable).selectAction(successList);
        if (selection != null) {
            this.handler.handleAction(selection);
        }
    }
}
