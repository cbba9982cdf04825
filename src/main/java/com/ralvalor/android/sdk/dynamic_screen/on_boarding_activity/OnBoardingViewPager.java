/*
 * A ViewPager whose swiping can be switched off. While pagingEnabled is false, both touch handlers
 * return false without calling the superclass, so the pager neither intercepts nor handles drags.
 * Paging is enabled by default.
 */
package com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class OnBoardingViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public OnBoardingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The short-circuit skips the superclass entirely when paging is disabled, so no drag
        // starts and child views keep their touches.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
