/*
 * Browses external storage folder by folder, listing subfolders and then documents in an
 * ItemsAdapter. initView builds the adapter, observes path through DocumentPathObserver and loads
 * either the remembered folder or the storage root. Each load replaces the adapter data, remembers
 * the folder in dir and posts its path. Clicking a folder loads it, clicking a file opens it
 * through MimeTypesActivity, and back climbs one level at a time until it reaches root.
 */
package com.noah.filemanager.fragment;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.noah.filemanager.activity.MimeTypesActivity;
import com.noah.filemanager.adapter.ItemsAdapter;
import com.noah.filemanager.databinding.FragmentDocumentBinding;
import com.xmiles.tool.base.fragment.AbstractFragment;
import com.zp.z_file.content.ZFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.DocumentPathObserver;

/**
 * 按文件夹浏览文档：列出当前文件夹里的文件夹和文档，路径栏显示当前路径
 */
public class DocumentFragment extends AbstractFragment<FragmentDocumentBinding> {

    /**
     * Set to the shown folder's path after every load; observed with the view lifecycle owner, so
     * updates stop when the view is destroyed.
     */
    public final MutableLiveData<String> path = new MutableLiveData<>();
    public ItemsAdapter adapter;
    private File root;
    /**
     * Kept on the fragment instance, so a recreated view reopens the same folder instead of the
     * root.
     */
    private File dir;

    @Override
    protected FragmentDocumentBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDocumentBinding.inflate(inflater, container);
    }

    @Override
    protected void initView() {
        adapter = new ItemsAdapter();
        adapter.onItemClickListener = position -> {
            ZFileBean bean = adapter.getData().get(position);
            if (bean.isFile()) {
                MimeTypesActivity.open(requireActivity(), bean.getFilePath());
            } else {
                load(new File(bean.getFilePath()));
            }
            return Unit.INSTANCE;
        };
        binding.rvItems.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvItems.setAdapter(adapter);
        path.observe(getViewLifecycleOwner(), new DocumentPathObserver(this));
        root = Environment.getExternalStorageDirectory();
        load(dir == null ? root : dir);
    }

    // 文件夹在前，文档在后，各按名称排列；隐藏文件不列
    private void load(File folder) {
        // Extensions are lowercased before the lookup, so REPORT.PDF matches when "pdf" is in the
        // all_documents list.
        List<String> suffixes = Arrays.asList(MimeTypesActivity.SUFFIXES.get("all_documents"));
        List<ZFileBean> folders = new ArrayList<>();
        List<ZFileBean> documents = new ArrayList<>();
        File[] files = folder.listFiles();
        // listFiles returns null for an unreadable folder; the empty array then gives an empty
        // listing instead of a crash.
        for (File file : files == null ? new File[0] : files) {
            if (file.isHidden()) {
                continue;
            }
            if (file.isDirectory()) {
                folders.add(new ZFileBean(file));
            } else if (suffixes.contains(FileUtils.getFileExtension(file).toLowerCase())) {
                documents.add(new ZFileBean(file));
            }
        }
        Collections.sort(folders, (a, b) -> a.getFileName().compareToIgnoreCase(b.getFileName()));
        Collections.sort(documents, (a, b) -> a.getFileName().compareToIgnoreCase(b.getFileName()));
        // Documents go after the sorted folders: folders B and a with documents D.doc and c.pdf
        // show as a, B, c.pdf, D.doc.
        folders.addAll(documents);
        dir = folder;
        adapter.setNewData(folders);
        path.setValue(folder.getPath());
    }

    /** 返回上一级文件夹；已在起始文件夹时返回 false */
    public boolean back() {
        // Returns false before the first load or at the storage root, so the back press is left to
        // the caller.
        if (dir == null || dir.equals(root)) {
            return false;
        }
        load(dir.getParentFile());
        return true;
    }
}
