// Stand-in for UltraViewPager (com.tmall.ultraviewpager): a swiping pager that advances by itself, with dots.
package com.tmall.ultraviewpager;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page, the current one in the focus colour. Set it up with the setters,
 * then build() lays it over the pager at its gravity and margins. The pager redraws it on each page
 * change.
 */
public class UltraViewPagerIndicator extends View {

    private final UltraViewPager ultraViewPager;
    private final ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int focusColor = Color.WHITE;
    private int normalColor = Color.GRAY;
    private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private int marginLeft, marginTop, marginRight, marginBottom;

    UltraViewPagerIndicator(UltraViewPager ultraViewPager, ViewPager viewPager) {
        super(ultraViewPager.getContext());
        this.ultraViewPager = ultraViewPager;
        this.viewPager = viewPager;
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    /**
     * Dots are always laid out in a row.
     */
    public UltraViewPagerIndicator setOrientation(UltraViewPager.Orientation orientation) {
        return this;
    }

    public UltraViewPagerIndicator setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        return this;
    }

    public UltraViewPagerIndicator setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public UltraViewPagerIndicator setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public UltraViewPagerIndicator setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    /**
     * Adds the dots over the pager.
     */
    public void build() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        ultraViewPager.addView(this, params);
    }

    private int count() {
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        int width = count == 0 ? 0 : (int) Math.ceil(count * 2 * radius + (count - 1) * gap);
        setMeasuredDimension(width, count == 0 ? 0 : (int) Math.ceil(2 * radius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(radius + i * (2 * radius + gap), radius, radius, paint);
        }
    }
}
