/*
 * Shows one editable debug setting as a row with a title and a value, and opens an edit dialog
 * when the row is tapped. The constructor inflates the row layout into this view and fills the
 * title from the item's setting. It starts the value text at the setting's default value. A tap
 * goes through ClickListener, which gets the setting back through getDebugModelItem. EditListener
 * holds the ClickListener that created it, which links the dialog back to its row.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEdit;

import unnamed.EditItemDialog;

/**
 * 编辑 item 的视图：标题和当前值，点击弹出编辑对话框
 */
public class EditItemView extends FrameLayout {

    public final TextView valueText;
    private final DebugModelItemEdit debugModelItem;

    public EditItemView(Context context, DebugModelItemEdit debugModelItem) {
        super(context);
        this.debugModelItem = debugModelItem;
        // Inflating with this as the root attaches the layout's views under this FrameLayout, so
        // the findViewById calls below find them.
        inflate(context, R.layout.debug_item_view, this);
        ((TextView) findViewById(R.id.debug_item_title)).setText(debugModelItem.getIDebugModelItemSetting().showTitle());
        valueText = findViewById(R.id.debug_item_value);
        valueText.setText(debugModelItem.getIDebugModelItemSetting().defaultValue());
        // Each row gets its own listener bound to this view, so a tap always edits the row that
        // was tapped.
        setOnClickListener(new ClickListener(this));
    }

    public static DebugModelItemEdit getDebugModelItem(EditItemView view) {
        return view.debugModelItem;
    }

    /**
     * 点击编辑 item：弹出编辑对话框，输入框里是当前值
     */
    public static class ClickListener implements View.OnClickListener {
        public final EditItemView itemView;

        public ClickListener(EditItemView itemView) {
            this.itemView = itemView;
        }

        @Override
        public void onClick(View v) {
            DebugModelItemEdit.ISettingEdit setting = EditItemView.getDebugModelItem(itemView).getIDebugModelItemSetting();
            // The dialog starts with valueText's current text, not defaultValue(), so a later tap
            // shows what the row displays now.
            new EditItemDialog(itemView.getContext(), setting.editDialogTitleShow(), itemView.valueText.getText().toString(),
                    setting.rightButtonShow(), new EditListener(this)).show();
            // The tap is reported to Sensors Analytics only after the dialog has been shown.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 编辑对话框确定时，把输入交给点开它的 item 视图
     */
    public static class EditListener implements EditItemDialog.OnEditListener {
        public final ClickListener clickListener;

        public EditListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }
}
