/*
 * Opens the junk-clean page over a storage that holds one 3072-byte APK. It then polls the main
 * looper, up to 1500 times with 20 ms sleeps, until the result text shows. The checks cover the
 * scan result, the hidden animation, the ad view and its click listener, and that the web bridge
 * now reports a clean time.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.web.CustomWebInterface;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import unnamed.AdClickTracker;

@RunWith(RobolectricTestRunner.class)
public class NewJunkCleanActivityTest {

    @Test
    public void showsTheJunkFoundWhenScanAndAnimationEnd() throws Exception {
        Files.write(new File(Environment.getExternalStorageDirectory(), "old.apk").toPath(), new byte[3072]);
        NewJunkCleanActivity activity = Robolectric.buildActivity(NewJunkCleanActivity.class).setup().get();
        TextView result = activity.findViewById(R.id.tv_junk_size);
        for (int i = 0; i < 1500 && result.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // 3072 bytes is 3 × 1024, so the label shows 3KB.
        assertEquals("发现垃圾3KB", result.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.lottie_junk_clean).getVisibility());
        View ad = activity.findViewById(R.id.clean_flow_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(shadowOf(ad).getOnClickListener() == AdClickTracker.INSTANCE);

        String[] times = new String[1];
        // times[0] is read right after the call, so the callback must have answered synchronously.
        // The first entry's clean field must hold a positive time.
        new CustomWebInterface(activity).getLastTime(null, answer -> times[0] = answer);
        assertTrue(new JSONArray(times[0]).getJSONObject(0).getLong("clean") > 0);
    }
}
