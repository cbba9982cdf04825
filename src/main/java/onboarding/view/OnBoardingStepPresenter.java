/*
 * Binds an onboarding page's actions to its views. Start actions register views that fade on
 * scroll. Navigation actions get click listeners that later hand the action back for handling. A
 * navigation target equal to the back-button id goes to the ActionListener instead of a view, and
 * every other action falls to ActionBinder's dispatch.
 */
package onboarding.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.action.Action;
import app.action.DismissAction;
import app.action.ListedAction;
import app.action.NamedListContent;
import app.action.StartAction;
import app.action.handler.ActionDispatcher;
import app.sollevik.answers.AnswerStore;
import app.sollevik.binding.ActionBinder;
import app.sollevik.events.EventDispatcher;
import app.sollevik.events.EventSink;
import app.resources.ResourceIds;
import ui.screen.model.Analytics;
import ui.screen.model.ScreenException;
import input.InputManager;

public class OnBoardingStepPresenter extends ActionBinder {
    public final EventSink bindings;
    public final StepListener listener;
    /**
     * Position of this step in the flow; it is used only in error messages.
     */
    public final int stepIndex;

    public OnBoardingStepPresenter(Activity activity, ActionDispatcher actions, ActionListener actionListener, EventSink bindings, Analytics analytics, ViewGroup bar, String str, String str2, TextLookup textLookup, InputManager inputManager, AnswerStore answerStore, StepListener stepListener, int index) {
        super(activity, actions, actionListener, analytics, bar, textLookup, inputManager, answerStore, str, str2);
        this.bindings = bindings;
        this.listener = stepListener;
        this.stepIndex = index;
    }


    @Override
    public void dispatch(Action action) {
        if (action instanceof StartAction) {
            StartAction startAction = (StartAction) action;
            // For these actions viewId holds the target view id.
            int viewId = startAction.viewId;
            View fadeOnScroll = this.container.findViewById(viewId);

            // A missing view is published as an OnBoardingFailed error through the EventSink,
            // which must be an EventDispatcher, and no view is added. Otherwise the listener must
            // be a StepHolder whose host is an OnBoardingViewHolder.
            if (fadeOnScroll == null) {
                ((EventDispatcher) this.bindings).publish(ScreenException.ErrorType.OnBoardingFailed, "Cannot find fadeOnScroll view on " + this.screenKey + " stepIndex " + stepIndex);
            } else {
                ((OnBoardingViewHolder) ((StepHolder) this.listener).host).view.alphaViews.add(fadeOnScroll);
            }

        } else if (action instanceof ListedAction) {
            ListedAction listedAction = (ListedAction) action;
            int viewId = listedAction.viewId;

            // This action type may not target the back button; binding it there throws.
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("GoToLastStep should not target back button");
            }

            // The target view is looked up in the container, and setting the listener replaces any
            // click listener the view already had.
            View findViewById = this.container.findViewById(viewId);
            findViewById.setOnClickListener(new GoToLastStepListener(this, listedAction));

        } else if (action instanceof NamedListContent) {
            NamedListContent namedListContent = (NamedListContent) action;
            int viewId = namedListContent.viewId;

            if (viewId == ResourceIds.ds_back_button_id) {
                // Back-button targets are handed to the ActionListener, which StepCallbacks
                // implements by storing them as the page's pendingAction, rather than being bound
                // as a click.
                this.actionListener.onBackAction(namedListContent);
            } else {
                View findViewById = this.container.findViewById(viewId);
                findViewById.setOnClickListener(new ActionClickListener(this, namedListContent));
            }

        } else if (action instanceof DismissAction) {
            DismissAction dismissAction = (DismissAction) action;
            int viewId = dismissAction.viewId;

            // Same routing as above: a back-button target goes to the ActionListener, any other
            // view gets a PreviousClickListener.
            if (viewId == ResourceIds.ds_back_button_id) {
                this.actionListener.onBackAction(dismissAction);
            } else {
                View findViewById = this.container.findViewById(viewId);
                findViewById.setOnClickListener(new PreviousClickListener(this, dismissAction));
            }
        } else {
            super.dispatch(action);
        }
    }

    public interface StepListener {
    }

}
