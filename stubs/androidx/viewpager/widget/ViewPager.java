// Stand-in for androidx.viewpager's ViewPager: shows one page of its adapter at a time, and a
// horizontal swipe over a third of its width turns to the next or previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int currentItem;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // All pages are built at once in this stub, unlike ViewPager, which instantiates pages
        // lazily, only around the current one.
        for (int i = 0; i < adapter.getCount(); i++) {
            View page = adapter.instantiateItem(this, i);
            if (page != null) {
                page.setTag(i);
                addView(page);
            }
        }
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // The item is neither clamped to the adapter's range nor scrolled to in this stub, unlike
        // ViewPager, which clamps it and can animate the change.
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.setVisibility(Integer.valueOf(item).equals(page.getTag()) ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > getWidth() / 3f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && adapter != null) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 3f) {
                setCurrentItem(Math.max(0, Math.min(adapter.getCount() - 1, currentItem + (dx < 0 ? 1 : -1))));
            }
        }
        return true;
    }
}
