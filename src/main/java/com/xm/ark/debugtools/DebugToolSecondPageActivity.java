/*
 * Second page of the debug tools: it lists one module's items as views. start() passes the
 * module's long tag in an Intent. onCreate looks the module up again through DebugModelManager and
 * stacks one view per item in a scroll view. createItemView picks the view from the item's type:
 * edit and change items get their own view classes, copy and switch items are built inline, and
 * any other item becomes a plain button.
 */
package com.xm.ark.debugtools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ClipboardUtils;
import com.xm.ark.R;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChange;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopy;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEdit;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitch;
import com.xm.ark.debugtools.view.ChangeItemView;
import com.xm.ark.debugtools.view.EditItemView;

import unnamed.DebugModelManager;

/**
 * 调试工具的第二页：列出一个模块的 item
 */
public class DebugToolSecondPageActivity extends AppCompatActivity {

    /**
     * Extra key shared by start() and onCreate().
     */
    private static final String EXTRA_MODEL_TAG = "debug_model_tag";

    public static void start(Context context, DebugModel debugModel) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        intent.putExtra(EXTRA_MODEL_TAG, debugModel.getDebugModelTag());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the tag written by start(); getLongExtra gives 0 when the extra is absent.
        DebugModel debugModel = DebugModelManager.getInstance(this).getDebugModel(getIntent().getLongExtra(EXTRA_MODEL_TAG, 0));
        setTitle(debugModel.showTitle);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Item views appear in the order the module lists its items.
        for (DebugModelItem<?> item : debugModel.getDebugModelItems()) {
            list.addView(createItemView(this, item));
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    /**
     * 按 item 的类型做出展示它的视图
     */
    public static View createItemView(Context context, DebugModelItem<?> item) {
        // Each case casts the item to the class that matches its type, so an item whose
        // getItemType disagrees with its class throws ClassCastException.
        switch (item.getItemType()) {
            case EDIT:
                return new EditItemView(context, (DebugModelItemEdit) item);
            case CHANGE:
                return new ChangeItemView(context, (DebugModelItemChange) item);
            case COPY: {
                DebugModelItemCopy.ISettingCopy setting = ((DebugModelItemCopy) item).getIDebugModelItemSetting();
                View view = View.inflate(context, R.layout.debug_item_view, null);
                ((TextView) view.findViewById(R.id.debug_item_title)).setText(setting.showTitle());
                // Read once, when the view is built; the click copies this captured string, not a
                // fresh value.
                String value = setting.defaultValue();
                ((TextView) view.findViewById(R.id.debug_item_value)).setText(value);
                view.setOnClickListener(v -> ClipboardUtils.copyText(value));
                return view;
            }
            case SWITCH: {
                DebugModelItemSwitch.ISettingSwitch setting = ((DebugModelItemSwitch) item).getIDebugModelItemSetting();
                Switch view = new Switch(context);
                view.setText(setting.showTitle());
                // Set before the listener is attached, so the initial state does not call
                // onChangeValue.
                view.setChecked(setting.defaultValue());
                // When canClick is false, the switch shows its state but cannot be toggled.
                view.setEnabled(setting.canClick());
                // Every toggle passes the new checked state to the setting, using the switch's own
                // context.
                view.setOnCheckedChangeListener((v, checked) -> setting.onChangeValue(v.getContext(), checked));
                return view;
            }
            // Handles BUTTON, the only enum value with no case above.
            default: {
                DebugModelItemButtonFac.DebugModelItemButton.ISettingButton setting = ((DebugModelItemButtonFac.DebugModelItemButton) item).getIDebugModelItemSetting();
                Button view = new Button(context);
                view.setText(setting.showTitle());
                view.setOnClickListener(v -> setting.onClick(v.getContext()));
                return view;
            }
        }
    }
}
