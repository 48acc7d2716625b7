/*
 * Handles a button press on an error dialog shown over the file list fragment. It dismisses the
 * dialog and shows the same error toast in both cases; when the fragment has no listed files, it
 * also finishes the hosting activity. The click is then passed to the Sensors Analytics tracker.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zp.z_file.R;
import com.zp.z_file.ui.ZFileListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FileListErrorClickListener implements DialogInterface.OnClickListener {
    public final ZFileListFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ZFileListFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        dialogInterface.dismiss();
        // A null listedFiles closes the activity after the toast. A non-null list, even an empty
        // one, only shows the toast.
        if (this$0.listedFiles == null) {
            FragmentActivity context = this$0.mActivity;
            // An unset mActivity makes the Kotlin helper throw
            // UninitializedPropertyAccessException instead of showing the toast; the throw null
            // after it is never reached.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            AppConfig.showToast(context, AppConfig.getString(context, R.string.zfile_11_bad), 0, 2);
            Activity context2 = this$0.mActivity;
            if (context2 != null) {
                context2.finish();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
        } else {
            FragmentActivity context3 = this$0.mActivity;
            if (context3 != null) {
                Intrinsics.checkNotNullParameter(context3, "activity");
                AppConfig.showToast(context3, AppConfig.getString(context3, R.string.zfile_11_bad), 0, 2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
        }
        // Runs after every branch that does not throw, so each completed click is reported with
        // the dialog and the button index.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    public FileListErrorClickListener(ZFileListFragment fragment) {
        this.fragment = fragment;
    }
}
