package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import filter.AttributeFilter;

/**
 * One condition of a SolleVikFilterView: the user attribute named by key (ds_user_is_premium ...)
 * must be true, false, or anything.
 */
public class SolleVikBooleanFilterValueView extends View {

    private String key;
    private AttributeFilter.MatchMode value = AttributeFilter.MatchMode.ANY;

    public SolleVikBooleanFilterValueView(Context context) {
        super(context);
    }

    public SolleVikBooleanFilterValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(AttributeFilter.MatchMode value) {
        this.value = value;
    }

    public AttributeFilter getFilter() {
        return new AttributeFilter(key, value);
    }
}
