/*
 * Fills one GradientDrawable it owns, installed as the background in each constructor, with a
 * color and corner radii. Each setter changes the drawable and redraws.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view with a rounded, filled background.
 */
public class SolleVikCornerView extends View {

    private final GradientDrawable background = new GradientDrawable();

    public SolleVikCornerView(Context context) {
        super(context);
        setBackground(background);
    }

    public SolleVikCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(background);
    }

    /**
     * One radius for all four corners goes through the four-value setter.
     */
    public void setCorner(int radius) {
        setCorner(radius, radius, radius, radius);
    }

    /**
     * Radii in pixels of the top-left, top-right, bottom-right and bottom-left corners.
     */
    public void setCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Each corner needs an x and a y radius, so every value appears twice in the eight-entry
        // array.
        background.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        invalidate();
    }

    public void setBgColor(int color) {
        background.setColor(color);
        invalidate();
    }
}
