package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Holds a screen's action views (SolleVik*ActionView) as direct children. It takes no room and
 * draws nothing; the engine finds it by the id ds_metadata_id.
 */
public class SolleVikMetadataView extends ViewGroup {

    public SolleVikMetadataView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public SolleVikMetadataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
