/*
 * Combines the filters of its direct SolleVikBooleanFilterValueView children into one Filter,
 * built anew on each call. Other children and deeper descendants are ignored.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import filter.AndFilter;
import filter.BooleanFilter;
import filter.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter of its parent action view: every SolleVikBooleanFilterValueView child must match. A
 * filter view without such children lets the action pass.
 */
public class SolleVikFilterView extends ViewGroup {

    public SolleVikFilterView(Context context) {
        super(context);
    }

    public SolleVikFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Filter getFilter() {
        List<Filter> filters = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SolleVikBooleanFilterValueView) {
                filters.add(((SolleVikBooleanFilterValueView) child).getFilter());
            }
        }
        // With no conditions the result is a filter fixed to true. A single condition is returned
        // unwrapped, and two or more are joined in an AndFilter.
        if (filters.isEmpty()) {
            return new BooleanFilter(true);
        }
        return filters.size() == 1 ? filters.get(0) : new AndFilter(filters);
    }

    /**
     * Lays out nothing, so the children are never positioned and only their settings matter.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
