/*
 * Drives the duplicate-photo screen end to end on files written to emulated external storage. The
 * search runs on the RxJava IO scheduler, which is swapped for a TestScheduler, so it runs only
 * when a test calls triggerActions. The main looper is then idled to deliver the results to the
 * list. The tests cover grouping and the oldest-photo recommendation, opening the gallery at the
 * clicked photo with the selection flowing back, the feedback mail intent, rows sliding when
 * groups reorder, and the loading indicator. The scheduler hook is installed before each test and
 * removed after it, so other tests get the real schedulers.
 */
package com.lorvaria.cleaner.module.home.duplicate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.DuplicateViewHolderImage;
import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import unnamed.DuplicateImageItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DuplicatePhotoActivityTest {
    private final TestScheduler io = new TestScheduler();  // the search runs on io.triggerActions()
    private DuplicatePhotoActivity activity;
    private RecyclerView list;

    @Before
    public void start() {
        // The handler ignores the default scheduler and returns the shared TestScheduler, so every
        // IO subscription the activity starts waits for triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /**
     * Writes a file whose content is the given text and sets its modification time in
     * milliseconds. The tests rely on equal content for grouping and on the time to pick the
     * oldest copy.
     */
    private static void photo(String name, long modified, String bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes.getBytes());
        file.setLastModified(modified);
    }

    /**
     * The order matters: setup must finish before the search is triggered, and the main looper is
     * idled afterwards so the adapter receives the groups and lays out the rows.
     */
    private void startAndSearch() {
        activity = Robolectric.setupActivity(DuplicatePhotoActivity.class);
        list = activity.findViewById(R.id.duplicate_list);
        io.triggerActions();
        idleMainLooper();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so
     * callers only ask for rows on screen.
     */
    private DuplicateViewHolderImage cell(int position) {
        return (DuplicateViewHolderImage) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void groupsIdenticalPhotosAndKeepsTheOldest() throws Exception {
        // b.jpg and a.jpg share content, so they form the only group. c.jpg differs by one byte,
        // d.png is unique, and notes.txt is not a photo. The two empty files are expected to stay
        // out of any group.
        photo("DCIM/b.jpg", 2000_000, "abc");
        photo("Pictures/a.jpg", 1000_000, "abc");
        photo("DCIM/c.jpg", 1000_000, "abd");
        photo("DCIM/d.png", 1000_000, "x");
        photo("notes.txt", 1000_000, "abc");
        photo("e1.jpg", 1000_000, "");
        photo("e2.jpg", 1000_000, "");
        startAndSearch();

        // There are three rows: the group header at 0, a.jpg at 1 and b.jpg at 2, with the older
        // copy first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(((DuplicateImageItem) cell(1).item).getPath().endsWith("Pictures/a.jpg"));
        assertEquals(View.VISIBLE, cell(1).recommendView.getVisibility());
        assertEquals(View.GONE, cell(2).recommendView.getVisibility());
        // The shared content is three bytes, hence 3B.
        assertEquals("3B", cell(2).photoSizeView.getText().toString());

        // Checking the newer copy leaves the recommended oldest one unchecked.
        cell(2).checkBox.performClick();
        assertTrue(cell(2).item.isChecked());
        assertFalse(cell(1).item.isChecked());
    }

    @Test
    public void galleryOpensAtTheClickedPhotoAndSelectsIt() throws Exception {
        photo("a1.jpg", 1000_000, "abc");
        photo("a2.jpg", 2000_000, "abc");
        // Group b gets three identical photos and group a two, so b is listed first.
        for (int i = 1; i <= 3; i++) {
            photo("b" + i + ".jpg", i * 1000_000, "bbbb");
        }
        startAndSearch();
        // b's header at 0, its photos at 1..3; a's header at 4, its photos at 5 and 6
        cell(6).imageView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        // Cell 6 is a2, the second photo in a's group. The extras therefore carry its index 1
        // within the section and the header position 4.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(4, intent.getIntExtra("sectionFirstPosition", -1));

        PhotoActivity gallery = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        // The selection reaches the list item at once, while the cell's checkbox updates only
        // after the main looper is idled.
        gallery.selectCheckBox.performClick();
        assertTrue(cell(6).item.isChecked());
        idleMainLooper();
        assertTrue(cell(6).checkBox.isChecked());
    }

    @Test
    public void feedbackMailsOrSaysThereIsNoMailApp() {
        activity = Robolectric.setupActivity(DuplicatePhotoActivity.class);
        View feedback = activity.findViewById(R.id.feedback);
        // No app handles the mailto intent yet, so the click only shows a toast and starts
        // nothing.
        feedback.performClick();
        assertEquals(activity.getString(R.string.feedback_no_mail_app_tips), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registering a default handler for the SENDTO mailto intent makes the second click start
        // it, with the subject and body taken from string resources.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.isDefault = true;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@app.example")), mailApp);
        feedback.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals(activity.getString(R.string.feedback_mail_title), sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.duplicate_feedback), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rowsSlideWhenALargerGroupComesFirst() throws Exception {
        // The first group has two one-byte photos, at positions 1 and 2.
        photo("a1.jpg", 1000_000, "a");
        photo("a2.jpg", 2000_000, "a");
        startAndSearch();
        View row = cell(1).itemView;

        // The added group's photos are nine bytes each and it is placed first, so the row holding
        // a1 moves from position 1 to position 4.
        DuplicatePhotoActivity.getAdapter(activity).addSection(Arrays.asList(
                new DuplicateImageItem("file:///b1.jpg", 9), new DuplicateImageItem("file:///b2.jpg", 9)));
        // Runs one main-looper task at a time, at most 20, until the row has been given a
        // translation.
        for (int i = 0; i < 20 && row.getTranslationY() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();  // frame by frame: idling runs the animation through
        }
        assertTrue(row.getTranslationY() < 0);  // drawn at its old place, sliding down
        assertTrue(list.getItemAnimator().isRunning());
        // Idling finishes the animation, after which the row rests at its new place with no
        // offset.
        idleMainLooper();
        assertFalse(list.getItemAnimator().isRunning());
        assertEquals(0f, row.getTranslationY(), 0f);
        assertEquals(row, cell(4).itemView);
    }

    @Test
    public void indicatorShowsWhileTheSearchRuns() {
        activity = Robolectric.setupActivity(DuplicatePhotoActivity.class);
        View loading = activity.findViewById(R.id.loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Draws one frame of the indicator into a bitmap of its laid-out size so single pixels can
        // be sampled.
        Bitmap frame = Bitmap.createBitmap(loading.getWidth(), loading.getHeight(), Bitmap.Config.ARGB_8888);
        loading.draw(new Canvas(frame));
        // the first ball circles (width / 2, width / 5) with radius width / 10
        assertNotEquals(0, frame.getPixel(36, 12));
        // With a width of 60, the orbit center is (30, 12) and the radius 6. The ball therefore
        // starts at (36, 12), and the center pixel stays transparent.
        assertEquals(0, frame.getPixel(30, 12));

        // Running the search and delivering its result hides the indicator.
        io.triggerActions();
        idleMainLooper();
        assertEquals(View.GONE, loading.getVisibility());
    }
}
