/*
 * Binds one photo cell of the duplicate-photo list to a DuplicateItem and wires its clicks.
 * bindData writes to the views that initViews looks up, so initViews has to have run first.
 * bindData then shows the recommend badge, a size label, the thumbnail through ImageLoader and the
 * check state. A tap on the thumbnail turns the adapter position into a position within its
 * section and starts PhotoActivity from the activity reached through the stored listener.
 */
package com.lorvaria.cleaner.module.home.duplicate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import unnamed.FadeInBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

import unnamed.BackgroundExecutor;
import unnamed.CheckBoxClickListener;
import unnamed.DuplicateImageItem;
import unnamed.DuplicateItem;
import unnamed.FileSize;

public class DuplicateViewHolderImage extends DuplicateViewHolder {

    /**
     * Column of the cell in its row; the constructor maps LEFT, MIDDLE and RIGHT to item types 2,
     * 3 and 4.
     */
    public enum ImagePos {
        LEFT, MIDDLE, RIGHT
    }

    public ImageView imageView;
    public ImageView recommendView;
    public CheckBox checkBox;
    public TextView photoSizeView;
    /**
     * Used by the thumbnail click, which casts it to DuplicatePhotoActivity.PhotoClickListener, so
     * any other implementation makes that cast throw ClassCastException.
     */
    public DuplicateViewAdapt.PhotoClickListener listener;

    public DuplicateViewHolderImage(View convertView, ImagePos pos, DuplicateViewAdapt.PhotoClickListener listener) {
        // The super call passes 2, and the switch below then sets the item type by column, so a
        // LEFT cell keeps 2 while MIDDLE and RIGHT become 3 and 4.
        super(convertView, 2);
        switch (pos) {
            case LEFT:
                setItemType(2);
                break;
            case MIDDLE:
                setItemType(3);
                break;
            case RIGHT:
                setItemType(4);
                break;
        }
        this.listener = listener;
    }

    public static DuplicateViewAdapt.PhotoClickListener getListener(DuplicateViewHolderImage holder) {
        DuplicateViewAdapt.PhotoClickListener listener = holder.listener;
        return listener;
    }

    @Override
    public void bindData(DuplicateItem dupItem, boolean loadImage) {
        if (dupItem instanceof DuplicateImageItem) {
            DuplicateImageItem imageItem = (DuplicateImageItem) dupItem;
            boolean isRecommend = imageItem.recommended;
            if (isRecommend) {
                recommendView.setVisibility(View.VISIBLE);
            } else {
                recommendView.setVisibility(View.GONE);
            }
            String photoPath = imageItem.getPath();
            FileSize photoSize = BackgroundExecutor.formatSize(imageItem.getSize());
            // A size that formats to the value "0" hides the label with INVISIBLE rather than
            // GONE, so the cell keeps its layout space.
            if (!photoSize.getValue().equals("0")) {
                photoSizeView.setText(photoSize.getValue() + photoSize.getUnit());
                photoSizeView.setVisibility(View.VISIBLE);
            } else
                photoSizeView.setVisibility(View.INVISIBLE);

            if (photoPath != null) {
                // With loadImage false the thumbnail is left as it was and only the check box is
                // refreshed, so a rebind can update the check state without reloading the picture.
                if (loadImage) {
                    // RGB_565 uses two bytes per pixel instead of four for ARGB_8888. EXACTLY
                    // scales to the view size, Exif orientation is applied, and a white
                    // placeholder shows until the 250 ms fade-in.
                    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true)
                            .displayer(new FadeInBitmapDisplayer(250)).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
                            .showImageOnLoading(android.R.color.white).build();
                    ImageLoader.getInstance().displayImage(photoPath, imageView, options);
                    imageView.setVisibility(View.VISIBLE);
                }
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(dupItem.isChecked());
            } else {
                // A null path leaves the slot empty, with no picture and no check box.
                if (loadImage) {
                    imageView.setImageBitmap(null);
                    imageView.setVisibility(View.INVISIBLE);
                }
                checkBox.setVisibility(View.INVISIBLE);
            }
        } else {
            // Items that are not a DuplicateImageItem clear the bitmap and hide the check box,
            // while the badge, the size label and the image visibility stay as last bound.
            imageView.setImageBitmap(null);
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initViews(View convertView) {
        imageView = convertView.findViewById(R.id.image);
        recommendView = convertView.findViewById(R.id.recommend);
        checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
        photoSizeView = convertView.findViewById(R.id.photo_size);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                DuplicateViewAdapt.PhotoClickListener photoListener = getListener(DuplicateViewHolderImage.this);
                int adapterPosition = getAdapterPosition();
                // Opens the gallery at the clicked photo, relative to its section
                DuplicatePhotoActivity.PhotoClickListener clickListener = (DuplicatePhotoActivity.PhotoClickListener) photoListener;
                // Throws NullPointerException when the holder was built with a null listener,
                // before any Intent is made.
                Objects.requireNonNull(clickListener);
                Intent intent = new Intent(clickListener.this$0.getApplicationContext(), PhotoActivity.class);
                // The position extra counts from the slot after the section's first position. With
                // firstPosition 10 and adapter position 13, it is 13 - 10 - 1 = 2.
                intent.putExtra("position",
                        adapterPosition - DuplicatePhotoActivity.getAdapter(clickListener.this$0).getSectionForPosition(adapterPosition).firstPosition
                                - 1);
                intent.putExtra("sectionFirstPosition",
                        DuplicatePhotoActivity.getAdapter(clickListener.this$0).getSectionForPosition(adapterPosition).firstPosition);
                clickListener.this$0.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // State changes here are only tracked, and clicks go to the CheckBoxClickListener
                // set next.
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        };
        checkBox.setOnCheckedChangeListener(checkedListener);
        checkBox.setOnClickListener(new CheckBoxClickListener(this));
    }
}
