/*
 * Drives the file manager's list pages against files written into Robolectric's external storage:
 * videos with a suffix filter, audio, image folders, recent files and the document home and folder
 * browser. Each test writes its files, starts a page with a "show_mimetype" extra or its own start
 * path, waits for the background scan to hand results to the page's adapter, then clicks rows
 * through a laid-out RecyclerView. Opening a file is checked through the chooser intent the page
 * starts.
 */
package com.noah.filemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaria.cleaner.R;
import com.noah.filemanager.dialog.FilterDialog;
import com.noah.filemanager.fragment.DocumentFragment;
import com.noah.filemanager.fragment.OppoDocumentHomeFragment;
import com.zp.z_file.content.ZFileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MimeTypesActivityTest {

    private final File ext = Environment.getExternalStorageDirectory();

    /**
     * Creates each path as an empty file, making parent folders as needed.
     */
    private void files(String... paths) throws IOException {
        for (String path : paths) {
            File file = new File(ext, path);
            file.getParentFile().mkdirs();
            new FileOutputStream(file).close();
        }
    }

    /**
     * The "show_mimetype" extra picks the category the page lists.
     */
    private static <T extends Activity> T start(Class<T> type, String mimetype) {
        return Robolectric.buildActivity(type, new Intent().putExtra("show_mimetype", mimetype)).setup().get();
    }

    // 等扫描线程交回结果，返回列表里的文件名
    private static List<String> names(BaseQuickAdapter<ZFileBean, ?> adapter, int count) throws InterruptedException {
        // Polls up to 300 times at 10 ms (about three seconds), idling the main looper so results
        // posted from the scan thread are delivered; it returns what is there even if the count
        // was not reached, so the caller's assertion shows the difference.
        for (int i = 0; i < 300 && adapter.getData().size() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (ZFileBean bean : adapter.getData()) {
            names.add(bean.getFileName());
        }
        return names;
    }

    // 点列表的第 position 项，返回这一项的视图
    private static View click(RecyclerView list, int position) {
        // Measuring and laying out the list gives it a size so it binds view holders; otherwise
        // findViewHolderForAdapterPosition finds nothing.
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return item;
    }

    private static String opened(Activity activity) {
        // Files open through a chooser; the wrapped EXTRA_INTENT carries a data URI whose last
        // path segment is the file name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getLastPathSegment();
    }

    @Test
    public void videosAreListedFilteredBySuffixAndOpened() throws Exception {
        // a.mp4 and b.3gp are videos and c.txt is not, so the list should hold two entries.
        files("Movies/a.mp4", "DCIM/b.3gp", "c.txt");
        MimeTypesActivity activity = start(MimeTypesActivity.class, "videos");
        assertEquals(2, names(activity.adapter, 2).size());

        activity.findViewById(R.id.tv_filter).performClick();
        FilterDialog dialog = (FilterDialog) ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.rv_filter);
        // Choice 2 in the filter dialog is expected to be "3gp"; clicking it checks it and
        // unchecks choice 0, so only one choice is active.
        CheckedTextView choice = (CheckedTextView) click(choices, 2);
        // Laying out again makes the child views reflect the rebound checked states.
        choices.layout(0, 0, 360, 2000);
        assertEquals("3gp", choice.getText().toString());
        assertTrue(choice.isChecked());
        assertFalse(((CheckedTextView) choices.getChildAt(0)).isChecked());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming the 3gp filter reloads the list, leaving only b.3gp.
        assertEquals("[b.3gp]", names(activity.adapter, 1).toString());

        click(activity.findViewById(R.id.rv_items), 0);
        assertEquals("b.3gp", opened(activity));
    }

    @Test
    public void audioListShowsOnlyAudio() throws Exception {
        // cover.jpg is an image, so only the mp3 and flac files are listed.
        files("Music/s.mp3", "Music/t.flac", "Music/cover.jpg");
        AudioListActivity activity = Robolectric.setupActivity(AudioListActivity.class);
        assertEquals(2, names(activity.adapter, 2).size());
    }

    @Test
    public void imageFolderOpensTheFolderImages() throws Exception {
        files("DCIM/x.jpg", "DCIM/y.png", "DCIM/sub/w.jpg", "Pictures/z.gif", "Pictures/n.txt");
        Activity caller = Robolectric.setupActivity(Activity.class);
        ImageFolderActivity.start(caller);
        // The page is built from the intent the caller's start request produced, so the test goes
        // through the same extras as the app.
        ImageFolderActivity folders = Robolectric.buildActivity(ImageFolderActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // DCIM, DCIM/sub and Pictures each hold an image, giving three folders; DCIM is looked up
        // by name because the test does not fix the order.
        List<String> names = names(folders.adapter, 3);
        int dcim = names.indexOf("DCIM");
        TextView info = click(folders.findViewById(R.id.rv_items), dcim).findViewById(R.id.tv_info);
        // DCIM counts 2 images: w.jpg sits in a subfolder and is not counted in DCIM.
        assertEquals("2张图片", info.getText().toString());

        Intent intent = shadowOf(folders).getNextStartedActivity();
        assertEquals("images", intent.getStringExtra("show_mimetype"));
        // Tapping a folder opens the image list with the folder's absolute path in "folder_path".
        assertEquals(new File(ext, "DCIM").getPath(), intent.getStringExtra("folder_path"));
        MimeTypesActivity images = Robolectric.buildActivity(MimeTypesActivity.class, intent).setup().get();
        assertEquals("DCIM", ((TextView) images.findViewById(R.id.tv_title)).getText().toString());
        List<String> inFolder = names(images.adapter, 2);
        // The folder page shows only the images directly in DCIM.
        assertTrue(inFolder.size() == 2 && inFolder.contains("x.jpg") && inFolder.contains("y.png"));
    }

    @Test
    public void recentFilesAreTheLastMonthsNonEmptyNewestFirst() throws Exception {
        // A zero-byte file must be left out of recent files.
        files("empty.pdf");
        String[] names = {"old.pdf", "a.apk", "b.jpg"};
        // Ages in days: 40 is beyond a month and dropped; 2 and 21 stay, and newest first puts
        // a.apk before b.jpg.
        long[] days = {40, 2, 21};
        for (int i = 0; i < 3; i++) {
            File file = new File(ext, names[i]);
            Files.write(file.toPath(), new byte[1]);
            // 86400000 ms is one day.
            file.setLastModified(System.currentTimeMillis() - days[i] * 86400000L);
        }
        RecentFileActivity activity = Robolectric.setupActivity(RecentFileActivity.class);
        assertEquals("[a.apk, b.jpg]", names(activity.adapter, 2).toString());
    }

    @Test
    public void documentsHomeReloadsOnFilterAndBrowsesFolders() throws Exception {
        files("docs/r.pdf", "docs/s.doc", "t.txt", "v.mp4");
        MimeTypesActivity activity = start(MimeTypesActivity.class, "all_documents");
        OppoDocumentHomeFragment home = (OppoDocumentHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Setting the activity's filter value is enough to make the home fragment reload with only
        // PDF files.
        activity.filterType.setValue("pdf");
        assertEquals("[r.pdf]", names(home.adapter, 1).toString());
        // Position 0 is the header row, so position 1 is the first file.
        click((RecyclerView) home.getView(), 1); // 头部之后的第一项
        assertEquals("r.pdf", opened(activity));

        ((ViewGroup) click((RecyclerView) home.getView(), 0)).getChildAt(0).performClick(); // 头部：按文件夹浏览
        // Idling commits the fragment change that replaces the home page with the folder browser.
        shadowOf(Looper.getMainLooper()).idle();
        DocumentFragment browser = (DocumentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The browser starts at the storage root.
        assertEquals(ext.getPath(), browser.binding.pathBar.tvPath.getText().toString());
        // At the root the browser lists the docs folder and t.txt, while v.mp4 is not listed.
        assertEquals("[docs, t.txt]", names(browser.adapter, 2).toString());
        click(browser.binding.rvItems, 0);
        // Clicking a folder row moves the path bar into that folder and reloads its contents.
        assertEquals(new File(ext, "docs").getPath(), browser.binding.pathBar.tvPath.getText().toString());
        assertEquals("[r.pdf, s.doc]", names(browser.adapter, 2).toString());
        // Back moves up one folder instead of closing the page.
        activity.onBackPressed();
        assertEquals(ext.getPath(), browser.binding.pathBar.tvPath.getText().toString());
    }
}
