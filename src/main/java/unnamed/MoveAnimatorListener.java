/*
 * Per-item listener for a RecyclerView move animation that reports progress to the item animator
 * and cleans up afterwards. On start it signals that the move is beginning. On cancel it resets
 * the translation on each axis that moved. On end it detaches itself, reports the finish, drops
 * the holder from the running moves and lets the animator signal when all animations are done.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class MoveAnimatorListener extends BaseItemAnimator.VpaListenerAdapter {
    public final BaseItemAnimator animator;
    public final ViewPropertyAnimatorCompat viewAnimator;
    public final RecyclerView.ViewHolder holder;
    /**
     * Horizontal and vertical distances of the move; a zero means that axis was not animated.
     */
    public final int deltaX;
    public final int deltaY;

    public MoveAnimatorListener(BaseItemAnimator animator, RecyclerView.ViewHolder holder, int deltaX,
            int deltaY, ViewPropertyAnimatorCompat viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationCancel(View view) {
        // Only axes with a non-zero delta were translated, so only those are reset to 0.
        if (this.deltaX != 0) {
            ViewCompat.setTranslationX(view, 0.0f);
        }
        if (this.deltaY != 0) {
            ViewCompat.setTranslationY(view, 0.0f);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        // The listener is cleared first so the shared view animator does not call back into this
        // one during a later animation.
        this.viewAnimator.setListener(null);
        this.animator.dispatchMoveFinished(this.holder);
        // The holder is removed before dispatchFinishedWhenDone so that call sees this move as no
        // longer running.
        this.animator.mMoveAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(View view) {
        this.animator.dispatchMoveStarting(this.holder);
    }
}
