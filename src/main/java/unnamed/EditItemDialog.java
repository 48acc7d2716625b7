/*
 * Shows a dialog with a title, an edit box filled with the current value and two buttons. The
 * constructor fills the views and then hands this dialog to the click listeners of the confirm and
 * cancel buttons. listener and editText are already set by the time those click listeners are
 * attached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.debugtools.dialog.EditItemDialogCancelListener;
import com.xm.ark.debugtools.dialog.EditItemDialogConfirmListener;

/**
 * 编辑 item 值的对话框：左边取消，右边确定
 */
public class EditItemDialog extends Dialog {

    public final OnEditListener listener;
    public final EditText editText;

    public EditItemDialog(Context context, String title, String value, String rightButton, OnEditListener listener) {
        super(context);
        this.listener = listener;
        // The layout must be set before any findViewById call, or the lookups return null.
        setContentView(R.layout.debug_dialog_edit);
        ((TextView) findViewById(R.id.debug_dialog_title)).setText(title);
        editText = findViewById(R.id.debug_dialog_edit);
        editText.setText(value);
        Button confirm = findViewById(R.id.debug_dialog_confirm);
        confirm.setText(rightButton);
        confirm.setOnClickListener(new EditItemDialogConfirmListener(this));
        findViewById(R.id.debug_dialog_cancel).setOnClickListener(new EditItemDialogCancelListener(this));
    }

    /**
     * 确定时拿到输入的一方
     */
    public interface OnEditListener {
    }
}
