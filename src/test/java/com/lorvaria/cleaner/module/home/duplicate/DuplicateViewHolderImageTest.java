/*
 * Checks how the duplicate-photo cell binds an item. An image item with a readable file gets a
 * size label and a bitmap that fades in. A non-image item, an image item with no path, and a
 * rebind that only refreshes selection each leave the cell in the states asserted below. Before
 * each test the holder is rebuilt from the inflated layout, with null as its third constructor
 * argument.
 */
package com.lorvaria.cleaner.module.home.duplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.lorvaria.cleaner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import unnamed.DuplicateImageItem;
import unnamed.DuplicateItem;

@RunWith(RobolectricTestRunner.class)
public class DuplicateViewHolderImageTest {
    private DuplicateViewHolderImage holder;

    @Before
    public void inflate() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_duplicate_image, null);
        holder = new DuplicateViewHolderImage(view, DuplicateViewHolderImage.ImagePos.MIDDLE, null);
    }

    @Test
    public void photoFadesIn() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
        // 1536 bytes is 1.5 × 1024, so the size label is expected to read 1.5KB.
        Files.write(file.toPath(), new byte[1536]);
        holder.bindData(new DuplicateImageItem("file://" + file.getAbsolutePath(), file.length()), true);
        assertEquals("1.5KB", holder.photoSizeView.getText().toString());
        // The bitmap arrives asynchronously, so the loop sleeps and drains the main looper up to
        // 300 times (about 3 seconds) until a BitmapDrawable is set.
        for (int i = 0; i < 300 && !(holder.imageView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(((BitmapDrawable) holder.imageView.getDrawable()).getBitmap());
        // The first animation attached to the image view is taken as the fade-in, and its duration
        // is pinned at 250 ms.
        AlphaAnimation fade = (AlphaAnimation) shadowOf(holder.imageView).getAnimations().get(0);
        assertEquals(250, fade.getDuration());
    }

    @Test
    public void bindBranches() {
        // A 1×1 bitmap is set first so the assertions can see that binding replaced it with a
        // drawable that holds no bitmap.
        holder.imageView.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        holder.bindData(new DuplicateItem(), true);  // not an image
        assertNull(((BitmapDrawable) holder.imageView.getDrawable()).getBitmap());
        assertEquals(View.INVISIBLE, holder.checkBox.getVisibility());

        holder.imageView.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        holder.bindData(new DuplicateImageItem(null, 0), true);  // no path, zero size
        assertNull(((BitmapDrawable) holder.imageView.getDrawable()).getBitmap());
        assertEquals(View.INVISIBLE, holder.imageView.getVisibility());
        assertEquals(View.INVISIBLE, holder.photoSizeView.getVisibility());

        DuplicateImageItem checked = new DuplicateImageItem("file:///x.jpg", 5);
        checked.setSelected(true, false);
        // With false as the second argument, the image view keeps the invisibility left by the
        // previous bind, while the checkbox is shown with the item's selection.
        holder.bindData(checked, false);  // only the checkbox is refreshed
        assertEquals(View.INVISIBLE, holder.imageView.getVisibility());
        assertEquals(View.VISIBLE, holder.checkBox.getVisibility());
        assertTrue(holder.checkBox.isChecked());
    }
}
