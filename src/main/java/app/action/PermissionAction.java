/*
 * Holds a text, a PermissionState and nested actions. text and permission may be null. The actions
 * are copied into a modifiable ArrayList, and a null list makes that copy throw
 * NullPointerException.
 */
package app.action;

import java.util.ArrayList;
import java.util.List;

import filter.Filter;

public class PermissionAction extends AbstractAction {
    public final String text;
    public final PermissionState permission;
    public final List<Action> actions;

    public enum PermissionState {
        PERMRISSION_GRANTED, PERMRISSION_DENIED, ALWAYS
    }

    public PermissionAction(int priority, String text, PermissionState permission,
                List<Action> actions, Filter filter) {
        super(priority, filter);
        this.text = text;
        this.permission = permission;
        this.actions = new ArrayList<>(actions);
    }
}
