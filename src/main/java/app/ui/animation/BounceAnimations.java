/*
 * Builds a 500 ms bounce for a view without starting it. The view's width and height scale
 * together from 0.8 up to 1.3, then 1.2, and back to 1.0.
 */
package app.ui.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class BounceAnimations {

    public static AnimatorSet createBounceAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8F, 1.3F, 1.2F, 1.0F);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8F, 1.3F, 1.2F, 1.0F);

        AnimatorSet animatorGroup = new AnimatorSet();
        animatorGroup.setInterpolator(new AccelerateDecelerateInterpolator());
        // playTogether keeps the X and Y scales in step, so the view keeps its proportions
        // throughout.
        animatorGroup.playTogether(animator, animator2);

        animatorGroup.setDuration(500L);
        return animatorGroup;
    }
}
