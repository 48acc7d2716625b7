/*
 * Shared click listener whose only action is to pass the clicked view to the analytics auto-track
 * helper, which records the click.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AdClickTracker implements View.OnClickListener {
    public static final AdClickTracker INSTANCE = new AdClickTracker();

    @Override
    public final void onClick(final View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
