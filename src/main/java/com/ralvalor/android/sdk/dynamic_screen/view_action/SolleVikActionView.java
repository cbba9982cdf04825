/*
 * Contract for views that expose an Action built from their layout node.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import app.action.Action;

public interface SolleVikActionView {
    Action getAction();
}
