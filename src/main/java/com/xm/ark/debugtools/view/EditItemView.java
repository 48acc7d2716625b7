package com.xm.ark.debugtools.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

/**
 * 编辑 item 的视图：标题和当前值，点击弹出编辑对话框
 */
public class EditItemView extends FrameLayout {

    public final TextView valueText;
    private final DebugModelItemEditFac$DebugModelItemEdit debugModelItem;

    public EditItemView(Context context, DebugModelItemEditFac$DebugModelItemEdit debugModelItem) {
        super(context);
        this.debugModelItem = debugModelItem;
        inflate(context, R.layout.debug_item_view, this);
        ((TextView) findViewById(R.id.debug_item_title)).setText(debugModelItem.getIDebugModelItemSetting().showTitle());
        valueText = findViewById(R.id.debug_item_value);
        valueText.setText(debugModelItem.getIDebugModelItemSetting().defaultValue());
        setOnClickListener(new EditItemView$1(this));
    }

    public static DebugModelItemEditFac$DebugModelItemEdit getDebugModelItem(EditItemView view) {
        return view.debugModelItem;
    }
}
