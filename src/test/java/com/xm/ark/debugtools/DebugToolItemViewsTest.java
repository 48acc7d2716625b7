/*
 * Drives debug tool item views under Robolectric: each setting adapter is wrapped by
 * DebugModelItemFactory.initializeItem and turned into a view by
 * DebugToolSecondPageActivity.createItemView, then the tests click through the dialogs those views
 * open. Every adapter callback appends to the shared changes list, so one assertion on it checks
 * both which values reached the adapter and in what order. The log switch test checks that
 * toggling switches persists the chosen set, applies it to LogManagement and that a freshly built
 * switch reads it back.
 */
package com.xm.ark.debugtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;
import android.widget.Switch;

import com.blankj.utilcode.util.SPUtils;
import com.xm.ark.R;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debug.ADLogPageDebugSwitchItem;
import com.xm.ark.debugtools.model.IDebugModelItemSetting;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChange;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEdit;
import com.xm.ark.debugtools.model.subitem.ExpandItem;
import com.xm.ark.debugtools.view.ChangeItemView;
import com.xm.ark.debugtools.view.EditItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ADLogPageDebug;
import unnamed.DebugModelItemFactory;
import unnamed.EditItemDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugToolItemViewsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity and an
     * empty changes list.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> changes = new ArrayList<>();
    /**
     * One page object is shared by every switch item built in a test, including the one rebuilt at
     * the end of the switch test.
     */
    private final ADLogPageDebug page = new ADLogPageDebug();

    /**
     * Returns Object so each caller can cast to the view type it expects (EditItemView,
     * ChangeItemView or Switch); a different view type fails the test with ClassCastException.
     */
    private Object view(IDebugModelItemSetting setting) {
        return DebugToolSecondPageActivity.createItemView(activity, new DebugModelItemFactory<>().initializeItem(setting));
    }

    /**
     * accept is what onChangeValue returns, so one helper builds both an adapter that keeps the
     * typed value and one that refuses it; every offered value is recorded in changes either way.
     */
    private EditItemView editView(boolean accept) {
        return (EditItemView) view(new DebugModelItemEdit.ISettingEditAdapter() {
            public String showTitle() { return "位置"; }
            public String defaultValue() { return "old"; }
            public boolean onChangeValue(Context context, String value) { changes.add(value); return accept; }
        });
    }

    /**
     * Clicking the item opens the edit dialog, which is fetched as the latest dialog; whichever
     * button is pressed, the dialog must close.
     */
    private void editTo(EditItemView view, String text, int button) {
        view.performClick();
        EditItemDialog dialog = (EditItemDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(text);
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editShowsAcceptedValuesOnly() {
        EditItemView accepting = editView(true);
        assertEquals("old", accepting.valueText.getText().toString());
        editTo(accepting, "new", R.id.debug_dialog_confirm);
        assertEquals("new", accepting.valueText.getText().toString());

        EditItemView refusing = editView(false);
        // The refused value is still recorded in changes, but the shown text keeps the default.
        editTo(refusing, "bad", R.id.debug_dialog_confirm);
        assertEquals("old", refusing.valueText.getText().toString());

        // Cancel never reaches onChangeValue, so changes ends with only the two confirmed values,
        // in the order they were confirmed.
        editTo(accepting, "dropped", R.id.debug_dialog_cancel);
        assertEquals("new", accepting.valueText.getText().toString());
        assertEquals(Arrays.asList("new", "bad"), changes);
    }

    @Test
    public void selectHandsTheChosenItemOn() {
        List<ExpandItem> items = Arrays.asList(new ExpandItem("甲", 1), new ExpandItem("乙", 2));
        ChangeItemView view = (ChangeItemView) view(new DebugModelItemChange.ISettingChange() {
            public String showTitle() { return "选择"; }
            public String defaultValue() { return "甲"; }
            public List<ExpandItem> expandItems() { return items; }
            public void onChangeValue(Context context, ExpandItem item) { changes.add(item.showTitle()); }
        });
        view.performClick();
        // Cancelling the selection dialog leaves the default title shown and calls no adapter
        // method.
        ShadowDialog.getLatestDialog().findViewById(R.id.debug_dialog_cancel).performClick();
        assertEquals("甲", view.contentText.getText().toString());

        view.performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.debug_dialog_list);
        // Position 1 selects the second item; after confirm the content text shows its title and
        // value joined by a newline, and only its title reaches the adapter.
        list.performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.debug_dialog_confirm).performClick();
        assertEquals("乙\n2", view.contentText.getText().toString());
        assertEquals(Collections.singletonList("乙"), changes);
    }

    @Test
    public void logSwitchesSaveAndApplyTheirSet() {
        Switch load = (Switch) view(new ADLogPageDebugSwitchItem(page, LogConfigE.AD_LOAD));
        Switch show = (Switch) view(new ADLogPageDebugSwitchItem(page, LogConfigE.AD_SHOW));
        // Nothing has been saved yet, so a new switch starts unchecked.
        assertFalse(load.isChecked());
        load.setChecked(true);
        show.setChecked(true);
        // Switching SHOW on and then off again must take it back out, so only AD_LOAD remains in
        // the saved set and only ad_show logging ends up disabled.
        show.setChecked(false);
        assertEquals(Collections.singleton("AD_LOAD"), SPUtils.getInstance("").getStringSet(""));
        assertFalse(LogManagement.getInstance().isDisEnable("ad_load"));
        assertTrue(LogManagement.getInstance().isDisEnable("ad_show"));
        // A switch built afterwards for AD_LOAD reads the persisted set and starts checked.
        assertTrue(((Switch) view(new ADLogPageDebugSwitchItem(page, LogConfigE.AD_LOAD))).isChecked());
    }
}
