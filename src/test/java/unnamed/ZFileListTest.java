/*
 * Drives the z_file picker under Robolectric over files made in a temporary folder. The tests
 * cover listing folders, entering them and going back, returning picked files to the caller's
 * callback, the error dialog for a folder that cannot be read or does not exist, re-sorting
 * through the sort dialog, and opening a video in the player. Helper methods start
 * ZFileListActivity from a plain caller activity, read the listed names and click rows by name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.zp.z_file.R;
import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.content.ZFileConfiguration;
import com.zp.z_file.ui.ZFileListActivity;
import com.zp.z_file.ui.ZFileListFragment;
import com.zp.z_file.ui.ZFileVideoPlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ZFileListTest {

    /**
     * Gives each test a fresh empty root that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A running plain activity that start can launch from; Robolectric records the intent it
     * starts so open can build the picker from it.
     */
    private final Activity caller = Robolectric.setupActivity(Activity.class);
    /**
     * Each list the selection callback receives, in order; the missing-folder test expects its
     * first entry to be null.
     */
    private final List<List<ZFileBean>> results = new ArrayList<>();
    /**
     * The picker activity from the latest open call; the clicks and checks that follow use it.
     */
    private ZFileListActivity host;

    /**
     * Makes a file size bytes long under the temporary root, creating parent folders first; only
     * the length matters, so no content is written.
     */
    private File file(String path, int size) throws IOException {
        File file = new File(tmp.getRoot(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /**
     * Points the picker at the temporary root; tests can chain further setters on the result, as
     * the missing-folder case does.
     */
    private ZFileConfiguration config() {
        return new ZFileConfiguration().setFilePath(tmp.getRoot().getPath());
    }

    /**
     * Starts the picker through its public start method and builds the activity from the intent
     * recorded on the caller; setup takes it through create, start and resume. The callback
     * appends each list to results and returns Unit, as the Kotlin function type requires. Returns
     * the list fragment placed in android.R.id.content.
     */
    private ZFileListFragment open(ZFileConfiguration config) {
        ZFileListActivity.start(caller, config, list -> {
            results.add(list);
            return Unit.INSTANCE;
        });
        host = Robolectric.buildActivity(ZFileListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        return (ZFileListFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Joins the names of the fragment's listedFiles with spaces, in display order, for example
     * "A.txt b.txt sub".
     */
    private static String names(ZFileListFragment list) {
        StringBuilder names = new StringBuilder();
        for (ZFileBean bean : list.listedFiles) {
            names.append(bean.getFileName()).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Clicks every row whose bean name equals name, passing no view and using the row index as
     * both position and id.
     */
    private static void click(ZFileListFragment list, String name) {
        ListView view = list.requireView().findViewById(R.id.zfile_list_view);
        for (int i = 0; i < view.getCount(); i++) {
            if (((ZFileBean) view.getItemAtPosition(i)).getFileName().equals(name)) {
                view.performItemClick(null, i, i);
            }
        }
    }

    /**
     * Presses OK on the latest alert dialog, then runs the main looper so the bad-folder toast
     * appears before its text is checked.
     */
    private void okButtonOfError() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.zfile_11_bad), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsEntersFoldersAndHandsSelectedFiles() throws IOException {
        file("b.txt", 1);
        file("A.txt", 1);
        file("sub/c.txt", 1);
        file(".hidden", 1);
        ZFileListFragment list = open(config());
        // The dot file is expected to be left out, and A.txt is expected to come before b.txt and
        // sub.
        assertEquals("A.txt b.txt sub", names(list));
        // Clicking a folder shows its contents; back returns to the parent listing.
        click(list, "sub");
        assertEquals("c.txt", names(list));
        host.onBackPressed();
        assertEquals("A.txt b.txt sub", names(list));
        // Picking b.txt and pressing OK should deliver exactly one list whose first file carries
        // the full path.
        click(list, "b.txt");
        host.findViewById(R.id.zfile_list_ok).performClick();
        assertEquals(1, results.size());
        assertEquals(new File(tmp.getRoot(), "b.txt").getPath(), results.get(0).get(0).getFilePath());
    }

    @Test
    public void unreadableFolderToastsAndFinishesOnlyWhenNothingListed() throws IOException {
        file("sub/c.txt", 1);
        ZFileListFragment list = open(config());
        // The folder is removed after it was listed, so its row remains but opening it fails.
        new File(tmp.getRoot(), "sub/c.txt").delete();
        new File(tmp.getRoot(), "sub").delete();
        click(list, "sub");
        okButtonOfError();
        // The listing was not empty, so the error keeps the picker open and the old rows stay.
        assertFalse(host.isFinishing());
        assertEquals("sub", names(list));

        // A start folder that does not exist leaves nothing listed, so after the error the picker
        // is expected to finish.
        open(config().setFilePath(tmp.getRoot() + "/missing"));
        okButtonOfError();
        assertTrue(host.isFinishing());
        assertNull(results.get(0));
    }

    @Test
    public void sortDialogResortsAndCancelDismisses() throws IOException {
        // Sizes of 3, 1 and 2 bytes make size order differ from name order.
        file("a.txt", 3);
        file("b.txt", 1);
        file("c.txt", 2);
        ZFileListFragment list = open(config());
        host.findViewById(R.id.zfile_list_sort).performClick();
        // Idling lets the sort dialog fragment, tagged sort in the list's child fragment manager,
        // attach before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = list.getChildFragmentManager().findFragmentByTag("sort").requireView();
        ((RadioGroup) dialog.findViewById(R.id.zfile_sort_group)).getChildAt(2).performClick();
        ((RadioGroup) dialog.findViewById(R.id.zfile_sequence_group)).getChildAt(1).performClick();
        dialog.findViewById(R.id.zfile_dialog_sort_down).performClick();
        // The expected order a.txt c.txt b.txt matches sizes 3, 2 and 1, from largest down.
        assertEquals("a.txt c.txt b.txt", names(list));

        host.findViewById(R.id.zfile_list_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sort = list.getChildFragmentManager().findFragmentByTag("sort");
        sort.requireView().findViewById(R.id.zfile_dialog_sort_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel is expected to remove the dialog and keep the order from the first sort.
        assertFalse(sort.isAdded());
        assertEquals("a.txt c.txt b.txt", names(list));
    }

    @Test
    public void videoOpensPlayerThatPlaysOnPlayClick() throws IOException {
        String path = file("v.mp4", 1).getPath();
        click(open(config()), "v.mp4");
        // Clicking an .mp4 row starts the player; its intent is taken from the picker's started
        // activities and built into a running player.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ZFileVideoPlayActivity player = Robolectric.buildActivity(ZFileVideoPlayActivity.class, intent).setup().get();
        View play = player.findViewById(R.id.video_play);
        play.performClick();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_player));
        // Play is expected to hand the file's path to the VideoView and start it, and to hide both
        // the play button and video_img.
        assertEquals(path, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.video_img).getVisibility());
    }
}
