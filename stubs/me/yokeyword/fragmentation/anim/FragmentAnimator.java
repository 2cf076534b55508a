package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

/**
 * Stand-in for FragmentAnimator of Fragmentation (me.yokeyword): says how a fragment moves when it
 * is started over another one or popped. This base class gives no animation.
 */
public class FragmentAnimator {

    /**
     * @param enter true for the fragment coming in, false for the one going out
     * @param pop   true when going back (pop), false when starting a fragment
     * @return the animation, or null for none
     */
    public Animation create(boolean enter, boolean pop) {
        return null;
    }
}
