/*
 * Holds the views of the fragment_document layout. inflate builds the LinearLayout root, and the
 * constructor looks up the path bar and the item list by id once, so callers read fields instead
 * of calling findViewById.
 */
package com.noah.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/**
 * fragment_document 布局的绑定（手写，代替视图绑定生成的类）
 */
public final class FragmentDocumentBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final PathBar pathBar;
    public final RecyclerView rvItems;

    private FragmentDocumentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The path bar is a nested view, and PathBar searches for tv_path only inside it rather
        // than in the whole root.
        this.pathBar = new PathBar(rootView.findViewById(R.id.path_bar));
        this.rvItems = rootView.findViewById(R.id.rv_items);
    }

    public static FragmentDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so whoever receives the root adds it; the cast requires the
        // layout's root element to be a LinearLayout.
        return new FragmentDocumentBinding((LinearLayout) inflater.inflate(R.layout.fragment_document, parent, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** 路径栏 */
    public static final class PathBar {
        public final TextView tvPath;

        PathBar(View root) {
            this.tvPath = root.findViewById(R.id.tv_path);
        }
    }
}
