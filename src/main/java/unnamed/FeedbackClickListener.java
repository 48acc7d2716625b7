/*
 * On click, opens a mail composer for duplicate-photo feedback, prefilled with a subject and body
 * from string resources. If no app can handle it, a short toast is shown instead. The click is
 * tracked for analytics in either case.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Objects;

public final class FeedbackClickListener implements View.OnClickListener {

    public final DuplicatePhotoActivity activity;

    public FeedbackClickListener(DuplicatePhotoActivity duplicatePhotoActivity) {
        this.activity = duplicatePhotoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DuplicatePhotoActivity duplicatePhotoActivity = this.activity;
        Objects.requireNonNull(duplicatePhotoActivity);
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:feedback@app.example"));
        intent.putExtra("android.intent.extra.SUBJECT", duplicatePhotoActivity.getResources().getString(R.string.feedback_mail_title));
        // The new-task flag lets the mail app start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.intent.extra.TEXT", duplicatePhotoActivity.getString(R.string.duplicate_feedback));
        // Checking for a matching activity first avoids startActivity throwing when no mail app is
        // installed. An empty result leads to the toast.
        if (duplicatePhotoActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
            // A duration of 0 is the short toast length.
            Toast.makeText(duplicatePhotoActivity, duplicatePhotoActivity.getString(R.string.feedback_no_mail_app_tips), 0).show();
        } else {
            duplicatePhotoActivity.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
