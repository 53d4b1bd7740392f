package com.fenranix.resturant.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, once startAutoScroll is called, moves to the next page every interval ms and
 * wraps to the first page after the last. It stops when detached from the window.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 3000;
    private boolean scrolling;

    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        scrolling = true;
        handler.removeCallbacks(scroll);
        handler.postDelayed(scroll, interval);
    }

    /**
     * A running scroll restarts its wait with the new interval.
     */
    public void setInterval(long interval) {
        this.interval = interval;
        if (scrolling) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scrolling = false;
        handler.removeCallbacks(scroll);
        super.onDetachedFromWindow();
    }
}
