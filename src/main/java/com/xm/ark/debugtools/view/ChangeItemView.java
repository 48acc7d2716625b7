/*
 * View for a pick-one item: it inflates the shared debug item layout with a title and the current
 * value. A click opens a SelectDialog over the setting's expandItems. The nested SelectListener
 * gives the dialog's confirm button a way back to this view and its setting, so the pick can be
 * passed on and contentText rewritten.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChange;

import unnamed.SelectDialog;

/**
 * 选择 item 的视图：标题和当前选中的内容，点击弹出选择对话框
 */
public class ChangeItemView extends FrameLayout {

    /**
     * Value line: it starts at defaultValue and is rewritten by SelectDialogConfirmListener after
     * each confirmed pick.
     */
    public final TextView contentText;

    public ChangeItemView(Context context, DebugModelItemChange debugModelItem) {
        super(context);
        // Inflates debug_item_view into this frame, which is why the title and value ids are found
        // on this view.
        inflate(context, R.layout.debug_item_view, this);
        DebugModelItemChange.ISettingChange setting = debugModelItem.getIDebugModelItemSetting();
        ((TextView) findViewById(R.id.debug_item_title)).setText(setting.showTitle());
        contentText = findViewById(R.id.debug_item_value);
        contentText.setText(setting.defaultValue());
        // Click handling lives in ClickListener, which keeps this view and the setting for the
        // dialog it opens.
        setOnClickListener(new ClickListener(this, setting));
    }

    /**
     * 点击选择 item：弹出选择对话框
     */
    public static class ClickListener implements View.OnClickListener {
        /**
         * Back-reference that SelectListener follows to reach this view's context and contentText.
         */
        public final ChangeItemView itemView;
        public final DebugModelItemChange.ISettingChange changeListener;

        public ClickListener(ChangeItemView itemView, DebugModelItemChange.ISettingChange changeListener) {
            this.itemView = itemView;
            this.changeListener = changeListener;
        }

        @Override
        public void onClick(View v) {
            // expandItems is called on every click, so the list can change between openings.
            new SelectDialog(itemView.getContext(), changeListener.expandItems(),
                    new SelectListener(this, changeListener)).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 选择对话框确定时，把选中项交给 item 的设置并在视图上展示
     */
    public static class SelectListener implements SelectDialog.OnSelectListener {
        /**
         * Route from the select dialog back to the view, via clickListener.itemView.
         */
        public final ClickListener clickListener;
        public final DebugModelItemChange.ISettingChange changeListener;

        public SelectListener(ClickListener clickListener, DebugModelItemChange.ISettingChange changeListener) {
            this.clickListener = clickListener;
            this.changeListener = changeListener;
        }
    }
}
