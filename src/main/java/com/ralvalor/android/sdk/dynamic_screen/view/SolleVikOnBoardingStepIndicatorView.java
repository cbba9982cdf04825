/*
 * Draws one dot per page of the attached ViewPager, plus a filled dot for the current page, and
 * listens to the pager for changes. Dots have a diameter of 2×radius with radius-wide gaps, so
 * their centers sit 3×radius apart; measuring and drawing use the same spacing. Without a pager or
 * an adapter the page count is 0, so the view measures to its padding and draws nothing.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Page dots of the onboarding pager: one outlined dot per page, the current one filled. With snap
 * the fill jumps on page change, otherwise it follows the scroll.
 */
public class SolleVikOnBoardingStepIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean centered = true;
    private boolean snap;
    private int radius;
    private ViewPager viewPager;
    private int currentPage;
    private float pageOffset;

    public SolleVikOnBoardingStepIndicatorView(Context context) {
        super(context);
        init();
    }

    public SolleVikOnBoardingStepIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The default radius is 3 dp rounded to pixels, which is 6 px at density 2. The page color
        // starts fully transparent, so only the outline marks the unfilled dots.
        radius = Math.round(3 * getResources().getDisplayMetrics().density);
        pagePaint.setColor(0x00000000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFDDDDDD);
        strokePaint.setStrokeWidth(1);
        fillPaint.setColor(0xFFFFFFFF);
    }

    /**
     * Unregisters from the previous pager first, so one indicator never hears two pagers. The new
     * pager must not be null.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    private int getPageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // The max keeps the gap count from going negative when there are no pages. With radius 6
        // and 4 pages, the dots need 4×12 + 3×6 = 66 px plus padding.
        int width = getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius;
        int height = getPaddingTop() + getPaddingBottom() + 2 * radius + (int) strokePaint.getStrokeWidth();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // left is the center of the first dot, and centering adds half the free width. In a 100 px
        // wide view without padding, the 66 px row above puts the first center at 6 + 17 = 23.
        float step = 3 * radius;
        float left = getPaddingLeft() + radius;
        if (centered) {
            left += (getWidth() - getPaddingLeft() - getPaddingRight() - (count * 2 * radius + (count - 1) * radius)) / 2f;
        }
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            canvas.drawCircle(cx, cy, radius, pagePaint);
            if (strokePaint.getStrokeWidth() > 0) {
                canvas.drawCircle(cx, cy, radius, strokePaint);
            }
        }
        // Without snap the fill slides with the scroll: page 1 at offset 0.5 puts it at left +
        // 1.5×step, halfway between dots 1 and 2.
        float position = snap ? currentPage : currentPage + pageOffset;
        canvas.drawCircle(left + position * step, cy, radius, fillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // In snap mode scrolling leaves currentPage alone, and onPageSelected moves it instead.
        if (!snap) {
            currentPage = position;
        }
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (snap) {
            currentPage = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * The radius sets the size of the dot row, so a new layout is requested before the redraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }
}
