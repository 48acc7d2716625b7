/*
 * Tests the speed-up page. Opening it starts the scan animation and the boost, and a finished page
 * skips the memory step. Pressing back during a boost asks first through a stop-hint dialog. A
 * boost run against shadowed processes kills other apps and reports a result text. openBoosting
 * runs the lifecycle past create, expects the posted boost to throw a NullPointerException, then
 * waits for the scan animation to start; the other tests stop at create and call the boost pieces
 * directly.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.speed.SpeedStopHintDialog;
import com.lorvaria.cleaner.utils.ProcessAppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import unnamed.QuickenBoostRunnable;

@RunWith(RobolectricTestRunner.class)
public class NewQuickenActivityTest {

    /** Opens the page; its posted boost stops at the hidden memory service name (QuickenBoostRunnable:38). */
    private NewQuickenActivity openBoosting() throws Exception {
        // Only create runs here, so a start listener can be attached before the animation plays.
        ActivityController<NewQuickenActivity> controller = Robolectric.buildActivity(NewQuickenActivity.class).create();
        boolean[] played = new boolean[1];
        ((LottieAnimationView) controller.get().findViewById(R.id.lottie_view_scan)).addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                played[0] = true;
            }
        });
        // The rest of the lifecycle is expected to throw, yet the page is still used afterwards.
        assertThrows(NullPointerException.class, () -> controller.start().postCreate(null).resume().visible());
        for (int i = 0; i < 1500 && !played[0]; i++) { // the first composition parse can take seconds
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Fails if the loop ran out its 1500 tries without the animation starting.
        assertTrue(played[0]);
        return controller.get();
    }

    @Test
    public void openingStartsTheBoost() throws Exception {
        NewQuickenActivity activity = openBoosting();
        assertTrue(activity.mBoostStarted);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_ad_container).getVisibility());
        // While the boost runs, the back button is hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void finishedPageIsNotBoosted() {
        NewQuickenActivity activity = Robolectric.buildActivity(NewQuickenActivity.class).create().get();
        // Finishing first makes the runnable take its early path.
        activity.finish();
        new QuickenBoostRunnable(activity).run(); // returns: the memory step, which throws, is skipped
        // The flag is still set on that path.
        assertTrue(activity.mBoostStarted);
    }

    @Test
    public void leavingWhileBoostingAsksFirst() throws Exception {
        NewQuickenActivity activity = openBoosting();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back during a boost shows the stop-hint dialog instead of leaving.
        assertTrue(dialog instanceof SpeedStopHintDialog && dialog.isShowing());
        // Confirming closes the dialog but leaves the page open.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void boostKillsOtherAppsAndReportsToThePage() {
        NewQuickenActivity activity = Robolectric.buildActivity(NewQuickenActivity.class).create().get();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        // The process name has a suffix after a colon, and the expected killed package is the part
        // before it.
        other.processName = "com.other:push";
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo();
        own.processName = activity.getPackageName();
        shadowOf(manager).setProcesses(Arrays.asList(other, own));
        // The flag is set by hand because the page was not run past create.
        activity.mBoostStarted = true;

        // The test expects the callback built with 4000 and 1000 to report 0B freed and 75% memory
        // use.
        ProcessAppUtil.boostMemory(activity, new BoostFinishedCallback(activity, 4000, 1000));

        assertEquals("com.other", shadowOf(manager).getBackgroundPackage());
        assertEquals("已释放0B，内存占用75%", ((TextView) activity.findViewById(R.id.tv_phone_speed)).getText().toString());
        // Once the boost has reported, back closes the page without the stop dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
