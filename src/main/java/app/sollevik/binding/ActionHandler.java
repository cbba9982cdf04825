/*
 * Single-method callback contract for receiving an Action to dispatch.
 */
package app.sollevik.binding;

import app.action.Action;

public interface ActionHandler {
    void dispatch(Action action);
}
