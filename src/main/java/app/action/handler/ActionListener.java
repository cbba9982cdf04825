/*
 * Callback contract for anything that receives and runs a single Action.
 */
package app.action.handler;

import app.action.Action;

public interface ActionListener {

    void handleAction(Action action);
}
