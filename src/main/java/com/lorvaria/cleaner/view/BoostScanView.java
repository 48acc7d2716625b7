/*
 * Frame layout that inflates view_boost_scan into itself on construction and caches child lookups
 * by id. A null result counts as a miss, so an absent id is searched again on every call.
 */
package com.lorvaria.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvaria.cleaner.R;

/**
 * 加速时的扫描动画区
 */
public class BoostScanView extends FrameLayout {
    private final SparseArray<View> viewCache = new SparseArray<>();

    public BoostScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_boost_scan, this);
    }

    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
