package com.xm.ark.debugtools.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac$DebugModelItemChange;

/**
 * 选择 item 的视图：标题和当前选中的内容，点击弹出选择对话框
 */
public class ChangeItemView extends FrameLayout {

    public final TextView contentText;

    public ChangeItemView(Context context, DebugModelItemChangeFac$DebugModelItemChange debugModelItem) {
        super(context);
        inflate(context, R.layout.debug_item_view, this);
        DebugModelItemChangeFac$DebugModelItemChange.ISettingChange setting = debugModelItem.getIDebugModelItemSetting();
        ((TextView) findViewById(R.id.debug_item_title)).setText(setting.showTitle());
        contentText = findViewById(R.id.debug_item_value);
        contentText.setText(setting.defaultValue());
        setOnClickListener(new ChangeItemView$1(this, setting));
    }
}
