// Stand-in for the crystal range seekbar: a range from a minimum to a maximum with a selected
// start and end. A touch moves the nearer end (both ends when the gap is fixed). Values are
// reported as Long to the listener when it is set, on apply() and on every move.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint();
    private float minValue = 0;
    private float maxValue = 100;
    private float minStartValue = -1;
    private float maxStartValue = -1;
    private float gap;
    private float fixGap;
    private float start;
    private float end = 100;
    private OnRangeSeekbarChangeListener listener;

    /**
     * The library's XML attributes, such as its min and max values, are not read here, so they
     * stay 0 and 100 until set in code.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        start = minValue;
        end = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public CrystalRangeSeekbar setGap(float gap) {
        this.gap = gap;
        return this;
    }

    public CrystalRangeSeekbar setFixGap(float fixGap) {
        this.fixGap = fixGap;
        return this;
    }

    public void apply() {
        start = minStartValue >= 0 ? minStartValue : minValue;
        end = maxStartValue >= 0 ? Math.min(maxStartValue, maxValue) : maxValue;
        if (fixGap > 0) {
            end = Math.min(maxValue, start + fixGap);
        }
        notifyListener();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    private void notifyListener() {
        invalidate();
        if (listener != null) {
            listener.valueChanged((long) Math.round(start), (long) Math.round(end));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || maxValue <= minValue) {
            return false;
        }
        float value = minValue + (maxValue - minValue) * Math.max(0, Math.min(1, event.getX() / getWidth()));
        if (fixGap > 0) {
            start = Math.min(value, maxValue - fixGap);
            end = start + fixGap;
        } else if (Math.abs(value - start) < Math.abs(value - end)) {
            start = Math.min(value, end - gap);
        } else {
            end = Math.max(value, start + gap);
        }
        notifyListener();
        return true;
    }

    /**
     * Only a grey track and a fixed pink range are drawn, with no thumbs. The library draws thumbs
     * and takes its colours from attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float range = maxValue - minValue;
        if (range <= 0) {
            return;
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        paint.setColor(Color.rgb(194, 24, 91));
        canvas.drawRect(getWidth() * (start - minValue) / range, 0, getWidth() * (end - minValue) / range, getHeight(), paint);
    }
}
