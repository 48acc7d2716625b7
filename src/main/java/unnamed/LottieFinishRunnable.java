/*
 * Task, usually posted to run later, that tells the junk-clean animation view's listener the
 * animation has finished.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView;

import kotlin.jvm.internal.Intrinsics;

public final class LottieFinishRunnable implements Runnable {
    public final NewJunkCleanLottieView view;

    @Override
    public final void run() {
        NewJunkCleanLottieView view = this.view;
        // A null view throws here before the listener is read.
        Intrinsics.checkNotNullParameter(view, "this$0");
        NewJunkCleanLottieView.AnimationListener listener = view.animationListener;
        // If no listener is registered, the finish event is dropped.
        if (listener != null) {
            listener.onAnimationFinished();
        }
    }

    public LottieFinishRunnable(NewJunkCleanLottieView newJunkCleanLottieView) {
        this.view = newJunkCleanLottieView;
    }
}
