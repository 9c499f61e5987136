// Stand-in for UltraViewPager (com.tmall.ultraviewpager): a swiping pager that advances by itself, with dots.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager filling this frame, with an optional row of dots laid over it. Auto scroll moves one
 * page on every interval while the view is attached; after the last page it goes back to the first
 * only when the infinite loop is on.
 */
public class UltraViewPager extends FrameLayout {

    public enum Orientation {
        HORIZONTAL
    }

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UltraViewPagerIndicator indicator;
    private boolean infiniteLoop;
    private int interval;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next < adapter.getCount()) {
                    viewPager.setCurrentItem(next, true);
                } else if (infiniteLoop) {
                    viewPager.setCurrentItem(0, true);
                }
            }
            handler.postDelayed(this, interval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    // The page count may have changed too, so the dots are measured again.
                    indicator.requestLayout();
                    indicator.invalidate();
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    /**
     * Starts a new indicator for this pager, replacing any earlier one. It shows once built.
     */
    public UltraViewPagerIndicator initIndicator() {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = new UltraViewPagerIndicator(this, viewPager);
        return indicator;
    }

    public UltraViewPagerIndicator getIndicator() {
        return indicator;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

    /**
     * Moves to the next page every intervalInMillis.
     */
    public void setAutoScroll(int intervalInMillis) {
        interval = intervalInMillis;
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(advance);
        if (interval > 0) {
            handler.postDelayed(advance, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
