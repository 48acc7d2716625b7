/*
 * Pages through the photos of one duplicate group, with a checkbox that shows whether the current
 * photo is checked. The group is found from the header position passed in the intent, using the
 * adapter of DuplicatePhotoActivity.current, so the list page must still be alive. Each page
 * change updates currentIndex and the checkbox. The public fields are there for
 * PhotoSelectListener, which receives this activity.
 */
package com.lorvaria.cleaner.module.home.duplicate.gallery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.DuplicateViewAdapt;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.DuplicateImageItem;
import unnamed.PhotoSelectListener;

/** Pages through the photos of one duplicate group; the checkbox selects the shown photo. */
public class PhotoActivity extends AppCompatActivity {
    public List<DuplicateImageItem> photoGroups;
    public int currentIndex;
    public CheckBox selectCheckBox;
    public DuplicateViewAdapt photoAdapter;
    /** Adapter position of the group's header in the list. */
    public int headerOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // A missing extra gives 0, the first group's header.
        headerOffset = getIntent().getIntExtra("sectionFirstPosition", 0);
        // Throws a NullPointerException if no list page is current.
        photoAdapter = DuplicatePhotoActivity.getAdapter(DuplicatePhotoActivity.current);
        // The same list object the adapter holds, so changes to its items show in both pages.
        photoGroups = photoAdapter.getSectionForPosition(headerOffset).items;
        selectCheckBox = findViewById(R.id.select);
        selectCheckBox.setOnClickListener(new PhotoSelectListener(this));

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photoGroups.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                ImageLoader.getInstance().displayImage(photoGroups.get(position).getPath(), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(position);
            }
        });
        // Calling show directly also covers position 0, where setCurrentItem changes no page and
        // so fires no page change.
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position, false);
        show(position);
    }

    private void show(int index) {
        currentIndex = index;
        // index must be within the group; the checkbox mirrors the item's checked state.
        selectCheckBox.setChecked(photoGroups.get(index).isChecked());
    }
}
