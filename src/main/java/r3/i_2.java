package r3;

import android.animation.ValueAnimator;
import android.view.View;

// Mode 1: the target view's alpha follows the animated value, for the fade-in after a scan.
public final class i_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final View target;

    public i_2(int mode, View target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        target.setAlpha((Float) animation.getAnimatedValue());
    }
}
