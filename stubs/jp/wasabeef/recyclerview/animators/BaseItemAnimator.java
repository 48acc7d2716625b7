// Stand-in for recyclerview-animators' BaseItemAnimator (jp.wasabeef); the real one is abstract and keeps the members the app's move listener calls private.
package jp.wasabeef.recyclerview.animators;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

import unnamed.MoveAnimatorListener;

/** Slides moved rows from their old place to the new one; adds, removes and changes show at once. */
public class BaseItemAnimator extends SimpleItemAnimator {

    private final List<MoveAnimatorListener> pendingMoves = new ArrayList<>();
    /** Holders whose move animation runs. */
    public final List<RecyclerView.ViewHolder> mMoveAnimations = new ArrayList<>();

    /** Reports the end of all animations once none is left. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        pendingMoves.add(new MoveAnimatorListener(this, holder, deltaX, deltaY, ViewCompat.animate(view)));
        return true;
    }

    @Override
    public void runPendingAnimations() {
        for (MoveAnimatorListener move : pendingMoves) {
            mMoveAnimations.add(move.holder);
            move.viewAnimator.translationX(0).translationY(0).setDuration(getMoveDuration()).setListener(move).start();
        }
        pendingMoves.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView).cancel();
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                pendingMoves.remove(i).onAnimationCancel(holder.itemView);
                dispatchMoveFinished(holder);
            }
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mMoveAnimations)) {
            endAnimation(holder);
        }
        while (!pendingMoves.isEmpty()) {
            endAnimation(pendingMoves.get(0).holder);
        }
    }

    @Override
    public boolean isRunning() {
        return !pendingMoves.isEmpty() || !mMoveAnimations.isEmpty();
    }

    /**
     * Removes are reported done at once here, whereas the library's BaseItemAnimator queues them
     * and animates each one through the animateRemoveImpl that its subclasses supply.
     */
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
        return false;
    }

    /**
     * Both holders are reported done with no animation, whereas the library's BaseItemAnimator
     * fades the old view out and the new one in.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
            int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    /** Base of the animation listeners. */
    public static class VpaListenerAdapter implements ViewPropertyAnimatorListener {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }
}
