// Stand-in for the press-animation library: scales its views down while pressed and back on
// release; a click reaches the listener with the view that was clicked.
package ui.press.anim;

import android.view.MotionEvent;
import android.view.View;

public class PressAnimationGroup {
    private final View[] views;
    private float scale = 0.9f;
    private long pushDuration = 50;
    private long releaseDuration = 50;

    PressAnimationGroup(View[] views) {
        this.views = views;
        for (View view : views) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        v.animate().scaleX(scale).scaleY(scale).setDuration(pushDuration);
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                            || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        v.animate().scaleX(1f).scaleY(1f).setDuration(releaseDuration);
                    }
                    return false;
                }
            });
        }
    }

    public PressAnimationGroup setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public PressAnimationGroup setPushDuration(long duration) {
        pushDuration = duration;
        return this;
    }

    public PressAnimationGroup setReleaseDuration(long duration) {
        releaseDuration = duration;
        return this;
    }

    public PressAnimationGroup setOnClickListener(View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
