/*
 * Dialog button listener that closes the dialog, runs a supplied no-argument callback and records
 * the click for analytics.
 */
package unnamed;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {

    public final Function0 listener;

    public DialogConfirmClickListener(Function0 function0) {
        this.listener = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 function0 = this.listener;
        Intrinsics.checkNotNullParameter(function0, "$listener1");
        // Dismissing first means the callback runs with the dialog already closed. The callback is
        // checked for null before either step.
        dialogInterface.dismiss();
        function0.invoke();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
