package app.wifi;

import android.animation.ValueAnimator;
import android.view.View;

// Mode 1: the target view's alpha follows the animated value, for the fade-in after a scan.
public final class FadeInListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final View target;

    public FadeInListener(int mode, View target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        target.setAlpha((Float) animation.getAnimatedValue());
    }
}
