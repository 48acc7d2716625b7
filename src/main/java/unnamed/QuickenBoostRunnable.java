/*
 * Starts the automatic memory boost on the boost screen. It logs analytics events; then, on the
 * first run only, it marks the boost as started, shows the ad container, hides the back button and
 * speed text, and plays the scan animation. When the activity is still alive, it reads total and
 * available memory from a system service and starts the boost with a callback that holds both
 * values. A final tracking event is sent on every run.
 */
package unnamed;

import android.app.ActivityManager;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.BoostFinishedCallback;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;
import com.lorvaria.cleaner.utils.ProcessAppUtil;
import com.lorvaria.cleaner.view.BoostScanView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class QuickenBoostRunnable implements Runnable {
    public final NewQuickenActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        NewQuickenActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsLogger.logEvent("新埋点——自动加速");
        AnalyticsLogger.logEvent("自动加速");
        AnalyticsManager.getInstance().track("");
        // mBoostStarted lets only the first run through, so a repeated run neither redoes the view
        // setup nor starts a second boost.
        if (!this$0.mBoostStarted) {
            this$0.mBoostStarted = true;
            this$0.initBoostView();
            this$0.findCachedViewById(R.id.fl_ad_container).setVisibility(View.VISIBLE);
            this$0.findCachedViewById(R.id.iv_back).setVisibility(View.INVISIBLE);
            this$0.findCachedViewById(R.id.tv_phone_speed).setVisibility(View.INVISIBLE);
            ((SecurityLottieAnimationView) ((BoostScanView) this$0.findCachedViewById(R.id.boost_scan)).findCachedViewById(R.id.lottie_view_scan)).playScanAnimation();
            // The memory query and the boost run only while ActivityChecks reports the activity as
            // alive.
            if (ActivityChecks.isAlive(this$0)) {
                Object systemService = Utils.getApp().getSystemService(CMShadowAgent.resolve(""));
                // A null service throws NullPointerException instead of continuing.
                if (systemService == null) {
                    NullPointerException exception = new NullPointerException(CMShadowAgent.resolve(""));
                    throw exception;
                }
                ActivityManager.MemoryInfo memoryInfo = AdParamsFactory.getMemoryInfo((ActivityManager) systemService);
                // The totals are read before boostMemory runs, so the callback receives the values
                // from before the boost.
                Pair pair = new Pair<>(memoryInfo.totalMem, memoryInfo.availMem);
                long totalMem = ((Number) pair.component1()).longValue();
                long availMem = ((Number) pair.component2()).longValue();
                ProcessAppUtil.boostMemory(this$0, new BoostFinishedCallback(this$0, totalMem, availMem));
            }
        }
        // Sent even when the boost had already started.
        EventTracker.track("app_activity", "activity_name", "加速流程", "activity_state", "点击立即加速");
    }

    public QuickenBoostRunnable(NewQuickenActivity activity) {
        this.activity = activity;
    }
}
