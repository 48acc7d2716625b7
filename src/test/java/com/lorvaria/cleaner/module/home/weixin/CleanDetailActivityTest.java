/*
 * Tests the message-cleaning detail page. Its pager holds one list per file kind, with a
 * select-all checkbox and a delete button that follow the selection of the current page only.
 * Files are written under a fixed folder on external storage. In the first test, page 0 gets the
 * image, page 1 the two videos and page 2 the text file. assertButton checks the button's enabled
 * state, label and background resource, plus the select-all box, in one step.
 */
package com.lorvaria.cleaner.module.home.weixin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CleanDetailActivityTest {

    private static File write(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /**
     * The background is compared with the resource id the drawable was created from.
     */
    private static void assertButton(CleanDetailActivity activity, boolean enabled, String text, int background, boolean allChecked) {
        TextView button = CleanDetailActivity.getDeleteButton(activity);
        assertEquals(enabled, button.isEnabled());
        assertEquals(text, button.getText().toString());
        assertEquals(background, shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals(allChecked, CleanDetailActivity.getSelectAllCheckBox(activity).isChecked());
    }

    @Test
    public void eachPageSetsTheSelectAllBoxAndDeleteButton() throws Exception {
        write("a/1.jpg", 10);
        write("b/2.mp4", 2048);
        write("b/3.mp4", 2048);
        write("c/4.txt", 3000);
        CleanDetailActivity activity = Robolectric.buildActivity(CleanDetailActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // With nothing selected, the button is disabled and shows no size.
        assertButton(activity, false, "删除", R.drawable.wechat_bg_delete_btn, false);

        CleanDetailActivity.getSelectAllCheckBox(activity).performClick();
        // Select-all on page 0 picks the single 10-byte image.
        assertButton(activity, true, "删除10B", R.mipmap.wechat_delete_btn_bg, true);

        pager.setCurrentItem(1);
        // Page 1 starts with its own empty selection.
        assertButton(activity, false, "删除", R.drawable.wechat_bg_delete_btn, false);
        CleanDetailActivity.getSecondPage(activity).performItemClick(null, 0, 0);
        // One of the two 2048-byte videos is selected, and 2048 / 1024 = 2. Select-all stays off
        // because only one of the two is chosen.
        assertButton(activity, true, "删除2KB", R.mipmap.wechat_delete_btn_bg, false);

        pager.setCurrentItem(2);
        CleanDetailActivity.getThirdPage(activity).performItemClick(null, 0, 0);
        // 3000 / 1024 ≈ 2.93, shown as 2.9KB. Choosing the page's only item turns select-all on.
        assertButton(activity, true, "删除2.9KB", R.mipmap.wechat_delete_btn_bg, true);

        pager.setCurrentItem(0);
        // Returning to page 0 restores that page's selection and button.
        assertButton(activity, true, "删除10B", R.mipmap.wechat_delete_btn_bg, true);
    }

    @Test
    public void deleteAsksThenDeletesTheSelection() throws Exception {
        write("1.png", 10);
        write("2.png", 10);
        CleanDetailActivity activity = Robolectric.buildActivity(CleanDetailActivity.class).setup().get();
        // Both PNGs land on the first page, and clicking position 0 selects one of them.
        CleanDetailActivity.getFirstPage(activity).performItemClick(null, 0, 0);
        File selected = CleanDetailActivity.getFirstPage(activity).getSelectedList().get(0);
        CleanDetailActivity.getDeleteButton(activity).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Opening the confirmation dialog deletes nothing yet.
        assertTrue(selected.exists());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirmation posted to the main looper before the checks.
        shadowOf(getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(selected.exists());
        // One file remains, and the button returns to its empty state.
        assertEquals(1, CleanDetailActivity.getFirstPage(activity).getCount());
        assertButton(activity, false, "删除", R.drawable.wechat_bg_delete_btn, false);
    }
}
