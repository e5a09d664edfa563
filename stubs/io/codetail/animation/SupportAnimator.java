// Stand-in for the CircularReveal library's animator (see ViewAnimationUtils): it wraps an
// android.animation.Animator.
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Interpolator;

public class SupportAnimator {

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private final View mView;
    private final int mCenterX, mCenterY;
    private final float mStartRadius, mEndRadius;
    private final Animator mAnimator;

    SupportAnimator(View view, int centerX, int centerY, float startRadius, float endRadius) {
        mView = view;
        mCenterX = centerX;
        mCenterY = centerY;
        mStartRadius = startRadius;
        mEndRadius = endRadius;
        // The platform's circular reveal is used directly, so this needs an Android release that
        // has it; the library also runs the reveal on older releases.
        mAnimator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }

    public void setInterpolator(Interpolator interpolator) {
        mAnimator.setInterpolator(interpolator);
    }

    public void setDuration(long duration) {
        mAnimator.setDuration(duration);
    }

    /**
     * The same reveal run from the end radius back to the start one.
     */
    public SupportAnimator reverse() {
        SupportAnimator reverse = new SupportAnimator(mView, mCenterX, mCenterY, mEndRadius, mStartRadius);
        reverse.setDuration(mAnimator.getDuration());
        return reverse;
    }

    public void addListener(AnimatorListener listener) {
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    public void start() {
        mAnimator.start();
    }
}
