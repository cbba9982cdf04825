package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikFilterView;

import app.action.Action;
import filter.BooleanFilter;
import filter.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that the action views share to build their Action from their attributes and their
 * direct children.
 */
public final class SolleVikActionViewUtils {

    private SolleVikActionViewUtils() {
    }

    /**
     * It extracts the list of children of a ViewGroup.
     * Then these children can be explored to find SolleVikFilterView and SolleVikActionView inside this list
     *
     * @param viewGroup group whose children are collected
     * @return list of children
     */
    public static List<View> collectChildren(ViewGroup viewGroup) {

        // Only direct children are collected. Views nested deeper are never searched by the
        // extract methods.
        List<View> children = new ArrayList<View>();

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            children.add(viewGroup.getChildAt(i));
        }
        return children;
    }

    /**
     * Extract the Filter associated to an Action inside a list of children.
     * If no filter is added, a BooleanFilter(true - always pass the filter) is returned
     *
     * @param children list of children from a ViewAction, to extract the Filter
     * @return a Filter that lets the Action to be launched
     */
    public static Filter extractFilter(List<View> children) {

        // The first SolleVikFilterView in child order wins, and any later filter child is
        // ignored. An empty list, or one without a filter child, falls through to the
        // always-passing filter.
        for (View child : children) {
            if (child instanceof SolleVikFilterView) {
                SolleVikFilterView filterView = (SolleVikFilterView) child;
                return filterView.getFilter();
            }
        }
        // Create a Filter that always passes
        return new BooleanFilter(true);
    }

    /**
     * Extract all SolleVikActionView actions inside a list of children, associated to a ViewAction.
     * If no SolleVikActionView is found, an empty list is returned
     *
     * @param children list of children from a ViewAction, to extract the listOfNextActionCandidate
     * @return list of the next action candidates
     */
    public static List<Action> extractNextActionCandidates(List<View> children) {

        List<Action> listOfNextActionCandidate = new ArrayList<Action>();

        // Candidates keep child order. Each child's getAction is read here, so that child must
        // already have built its action. Inflation finishes the children before it calls the
        // parent's onFinishInflate.
        for (View child : children) {
            if (child instanceof SolleVikActionView) {
                SolleVikActionView screenAction = (SolleVikActionView) child;
                listOfNextActionCandidate.add(screenAction.getAction());
            }
        }
        return listOfNextActionCandidate;
    }

    /**
     * Attribute names as written in layouts, for example ds:ds_target. The same ds_target key is
     * shared by every action view.
     */
    public static final String ds_target = "ds_target";
    public static final String ds_termsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
    public static final String ds_termsAcceptanceCheckboxInverse = "ds_termsAcceptanceCheckboxInverse";

}
