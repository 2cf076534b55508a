package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Stand-in for DefaultHorizontalAnimator of Fragmentation (me.yokeyword): a started fragment
 * slides in from the right while the one below drifts a little to the left; popping reverses it.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {

    private static final float BEHIND = -0.3f;

    @Override
    public Animation create(boolean enter, boolean pop) {
        float from;
        float to;
        if (!pop) {
            from = enter ? 1f : 0f;
            to = enter ? 0f : BEHIND;
        } else {
            from = enter ? BEHIND : 0f;
            to = enter ? 0f : 1f;
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from,
                Animation.RELATIVE_TO_SELF, to, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
