package app.action.handler;

import app.action.Action;

/**
 * Runs an action. ActionHandler does the work; the binders and click listeners hand their actions
 * to it through dispatch.
 */
public interface ActionDispatcher {

    void handleAction(Action action);

    default void dispatch(Action action) {
        handleAction(action);
    }
}
