package com.lorvaria.cleaner.module.home.duplicate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DuplicateItem;

/** A cell of the duplicate-photo list; the adapter sets the item before it binds it. */
public abstract class DuplicateViewHolder extends RecyclerView.ViewHolder {
    public DuplicateItem item;
    private int itemType;

    public DuplicateViewHolder(View convertView, int itemType) {
        super(convertView);
        this.itemType = itemType;
        initViews(convertView);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public abstract void initViews(View convertView);

    public abstract void bindData(DuplicateItem dupItem, boolean loadImage);
}
