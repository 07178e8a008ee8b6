// Stand-in for the press-animation library: views that shrink while pressed.
package ui.press.anim;

import android.view.View;

public class PressAnimator {

    public static PressAnimationGroup applyTo(View... views) {
        return new PressAnimationGroup(views);
    }
}
