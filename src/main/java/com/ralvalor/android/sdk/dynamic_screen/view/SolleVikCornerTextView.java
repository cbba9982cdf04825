/*
 * Draws its text over one GradientDrawable it owns, set as the background in each constructor, so
 * a background given in XML attributes is replaced. Each setter changes that drawable and redraws.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text on a rounded background with an optional outline.
 */
public class SolleVikCornerTextView extends TextView {

    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;
    private int strokeColor;

    public SolleVikCornerTextView(Context context) {
        super(context);
        setBackground(background);
    }

    public SolleVikCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(background);
    }

    public void setCorner(int radius) {
        setCorner(radius, radius, radius, radius);
    }

    /**
     * Radii in pixels of the top-left, top-right, bottom-right and bottom-left corners.
     */
    public void setCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // The drawable takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value is written twice.
        background.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        invalidate();
    }

    public void setBgColor(int color) {
        background.setColor(color);
        invalidate();
    }

    /**
     * Width and color are kept in fields because setStroke needs both. Until a width is set it
     * stays 0, and no outline shows.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        background.setStroke(strokeWidth, strokeColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        background.setStroke(strokeWidth, strokeColor);
        invalidate();
    }
}
