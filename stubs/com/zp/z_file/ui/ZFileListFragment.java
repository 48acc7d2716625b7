// Stand-in for the ZFile library (com.zp.z_file): the file list screen.
package com.zp.z_file.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zp.z_file.R;
import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.content.ZFileConfiguration;
import com.zp.z_file.ui.dialog.ZFileSortDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.FileListErrorClickListener;

/**
 * 文件列表：按配置列出文件夹里的文件，进入文件夹，选择文件，播放视频
 */
public class ZFileListFragment extends Fragment {

    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp");

    public FragmentActivity mActivity;
    // 当前列出的文件，还没列出过时为 null
    public List<ZFileBean> listedFiles;
    public ZFileConfiguration config;
    private final List<ZFileBean> selected = new ArrayList<>();
    private File root;
    private File dir;
    private ArrayAdapter<ZFileBean> adapter;
    private TextView title;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zfile_fragment_list, container, false);
        config = (ZFileConfiguration) requireArguments().getSerializable("config");
        title = view.findViewById(R.id.zfile_list_title);
        adapter = new ArrayAdapter<ZFileBean>(mActivity, R.layout.zfile_item_file) {
            @Override
            public View getView(int position, View item, ViewGroup parent) {
                if (item == null) {
                    item = inflater.inflate(R.layout.zfile_item_file, parent, false);
                }
                ZFileBean bean = getItem(position);
                ((TextView) item.findViewById(R.id.item_zfile_name)).setText(bean.getFileName());
                CheckBox box = item.findViewById(R.id.item_zfile_box);
                box.setVisibility(bean.isFile() || config.onlyFolder ? View.VISIBLE : View.GONE);
                box.setChecked(selected.contains(bean));
                box.setOnClickListener(v -> toggle(bean));
                return item;
            }
        };
        ListView list = view.findViewById(R.id.zfile_list_view);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, item, position, id) -> open(adapter.getItem(position)));
        view.findViewById(R.id.zfile_list_sort).setOnClickListener(v -> new ZFileSortDialog().show(getChildFragmentManager(), "sort"));
        view.findViewById(R.id.zfile_list_ok).setOnClickListener(v -> {
            ((ZFileListActivity) mActivity).result = new ArrayList<>(selected);
            mActivity.finish();
        });
        root = config.filePath == null ? Environment.getExternalStorageDirectory() : new File(config.filePath);
        load(root);
        return view;
    }

    private void load(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            new AlertDialog.Builder(mActivity).setTitle("无法读取文件夹").setMessage(folder.getPath()).setCancelable(false)
                    .setPositiveButton("确定", new FileListErrorClickListener(this)).show();
            return;
        }
        List<ZFileBean> beans = new ArrayList<>();
        for (File file : files) {
            if (shows(file)) {
                beans.add(new ZFileBean(file));
            }
        }
        dir = folder;
        listedFiles = beans;
        title.setText(folder.getPath());
        sort(config.sortordBy, config.sortord);
    }

    // 隐藏文件、只要文件夹/文件、后缀过滤
    private boolean shows(File file) {
        if (file.isHidden() && !config.showHiddenFile) {
            return false;
        }
        if (file.isDirectory()) {
            return !config.onlyFile;
        }
        return !config.onlyFolder && (config.fileFilterArray == null || Arrays.asList(config.fileFilterArray).contains(suffix(file.getName())));
    }

    private static String suffix(String name) {
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    /** 按 by（名称/时间/大小）和 order（升序/降序）重新排列 */
    public void sort(int by, int order) {
        config.setSortordBy(by).setSortord(order);
        if (listedFiles == null) {
            return;
        }
        Collections.sort(listedFiles, (a, b) -> {
            int c = by == ZFileConfiguration.BY_DATE ? Long.compare(a.getDate(), b.getDate())
                    : by == ZFileConfiguration.BY_SIZE ? Long.compare(a.getSize(), b.getSize())
                    : a.getFileName().compareToIgnoreCase(b.getFileName());
            return order == ZFileConfiguration.DESC ? -c : c;
        });
        adapter.clear();
        adapter.addAll(listedFiles);
    }

    private void open(ZFileBean bean) {
        if (!bean.isFile()) {
            load(new File(bean.getFilePath()));
        } else if (VIDEOS.contains(suffix(bean.getFileName()))) {
            startActivity(new Intent(mActivity, ZFileVideoPlayActivity.class).putExtra("videoPath", bean.getFilePath()));
        } else {
            toggle(bean);
        }
    }

    // 选中或取消；超过数量或大小上限时提示
    private void toggle(ZFileBean bean) {
        if (!selected.remove(bean)) {
            if (selected.size() >= config.maxLength) {
                Toast.makeText(mActivity, config.maxLengthStr, Toast.LENGTH_SHORT).show();
            } else if (bean.getSize() > config.maxSize * 1024L * 1024L) {
                Toast.makeText(mActivity, config.maxSizeStr, Toast.LENGTH_SHORT).show();
            } else {
                selected.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** 返回上一级文件夹；已在起始文件夹时返回 false */
    boolean back() {
        if (dir == null || dir.equals(root)) {
            return false;
        }
        load(dir.getParentFile());
        return true;
    }
}
