package unnamed;

import android.os.Build;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView;

import kotlin.jvm.internal.Intrinsics;

public final class LottieFinishRunnable implements Runnable {
    public final NewJunkCleanLottieView view;

    @Override
    public final void run() {
        NewJunkCleanLottieView view = this.view;
        int i = NewJunkCleanLottieView.FLAG;
        Intrinsics.checkNotNullParameter(view, "this$0");
        NewJunkCleanLottieView.AnimationListener listener = view.animationListener;
        if (listener != null) {
            listener.onAnimationFinished();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public LottieFinishRunnable(NewJunkCleanLottieView newJunkCleanLottieView) {
        this.view = newJunkCleanLottieView;
    }
}
