package unnamed;

import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class SensorsFlushTask implements Runnable {
    public static final SensorsFlushTask INSTANCE = new SensorsFlushTask();

    @Override // java.lang.Runnable
    public final void run() {
        SensorsDataAPI.sharedInstance().flush();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
