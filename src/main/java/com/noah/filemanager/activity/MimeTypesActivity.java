/*
 * Lists files of one kind, chosen by type(), which subclasses override and which otherwise reads
 * the show_mimetype extra. all_documents hands the screen to a fragment. Other types scan through
 * MediaImageAsync or MediaFileAsync with that type's suffixes, and loaded stores the result and
 * shows it through the current filter. The filter is a LiveData suffix, so a choice in the dialog
 * re-filters the stored files. Tapping a file opens it with a chooser; tapping a folder opens this
 * screen again for that folder's images.
 */
package com.noah.filemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.lorvaria.cleaner.R;
import com.noah.filemanager.adapter.ItemsAdapter;
import com.noah.filemanager.dialog.FilterDialog;
import com.noah.filemanager.fragment.DocumentFragment;
import com.noah.filemanager.fragment.OppoDocumentHomeFragment;
import com.zp.z_file.content.ZFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import unnamed.MediaFileAsync;
import unnamed.MediaImageAsync;

/**
 * 按类型列出手机里的文件：show_mimetype 为 videos、audio、all_documents，或 images（folder_path 那个图片文件夹），
 * image_folder 列出图片文件夹；可按后缀筛选，点击打开
 */
public class MimeTypesActivity extends FragmentActivity {

    /**
     * Lower-case suffixes per type, used both for the scan and as the filter choices; image_folder
     * shares the images array.
     */
    public static final Map<String, String[]> SUFFIXES = new HashMap<>();
    /**
     * images has no entry here because onItemClick always sends folder_name with it, and
     * folder_name takes priority.
     */
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        SUFFIXES.put("videos", new String[]{"mp4", "3gp"});
        SUFFIXES.put("audio", new String[]{"mp3", "aac", "wav", "m4a", "flac"});
        SUFFIXES.put("images", new String[]{"png", "jpeg", "jpg", "gif"});
        SUFFIXES.put("image_folder", SUFFIXES.get("images"));
        SUFFIXES.put("all_documents", new String[]{"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "zip", "rar"});
        SUFFIXES.put("recent", new String[]{"png", "jpg", "jpeg", "gif", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "zip", "rar", "apk"});
        TITLES.put("videos", "视频");
        TITLES.put("audio", "音频");
        TITLES.put("image_folder", "图片");
        TITLES.put("all_documents", "文档");
        TITLES.put("recent", "最近文件");
    }

    /** 筛选的后缀，"" 为全部 */
    public final MutableLiveData<String> filterType = new MutableLiveData<>("");
    public ItemsAdapter adapter;
    private String type;
    /**
     * Starts empty, so a filter change before the scan returns shows an empty list.
     */
    private List<ZFileBean> files = new ArrayList<>();

    protected String type() {
        return getIntent().getStringExtra("show_mimetype");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mime_types);
        type = type();
        String folderName = getIntent().getStringExtra("folder_name");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(folderName) ? TITLES.get(type) : folderName);
        View filter = findViewById(R.id.tv_filter);
        filter.setVisibility("image_folder".equals(type) ? View.GONE : View.VISIBLE);
        filter.setOnClickListener(v -> showFilter());
        if ("all_documents".equals(type)) {
            findViewById(R.id.rv_items).setVisibility(View.GONE);
            findViewById(R.id.fl_container).setVisibility(View.VISIBLE);
            // The fragment is added only on a fresh start, because after recreation the fragment
            // manager restores the one already there.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new OppoDocumentHomeFragment()).commit();
            }
            // Returning here means the list, adapter and scan are set up only for the other types.
            return;
        }
        adapter = new ItemsAdapter();
        // Position indexes the adapter's current, filtered data, not files.
        adapter.onItemClickListener = position -> {
            onItemClick(adapter.getData().get(position));
            return Unit.INSTANCE;
        };
        RecyclerView list = findViewById(R.id.rv_items);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // LiveData delivers its current value once the activity starts and again on each change,
        // re-filtering whatever files holds at that moment.
        filterType.observe(this, suffix -> adapter.setNewData(filter(files, suffix)));
        if ("image_folder".equals(type)) {
            // image_folder uses the image scanner; every other type scans the folder_path extra,
            // or "" when it is absent.
            new MediaImageAsync(this, this::loaded).scan(SUFFIXES.get(type));
        } else {
            String path = getIntent().getStringExtra("folder_path");
            new MediaFileAsync(this, path == null ? "" : path, this::loaded).scan(SUFFIXES.get(type));
        }
    }

    /**
     * Result callback of either scanner; keeps the full list so later filter changes can re-filter
     * it.
     */
    protected Unit loaded(List<ZFileBean> list) {
        files = list;
        adapter.setNewData(filter(files, filterType.getValue()));
        return Unit.INSTANCE;
    }

    private void showFilter() {
        List<String> choices = new ArrayList<>();
        choices.add("全部");
        // "All" sits at index 0, followed by the type's suffixes; for audio the choices are all,
        // mp3, aac, wav, m4a, flac.
        choices.addAll(Arrays.asList(SUFFIXES.get(type)));
        // "" is not a choice, so indexOf gives -1 and max picks 0, "all"; a current "aac" is found
        // at index 2.
        new FilterDialog(this, choices, Math.max(choices.indexOf(filterType.getValue()), 0), position -> {
            filterType.setValue(position == 0 ? "" : choices.get(position));
            return Unit.INSTANCE;
        }).show();
    }

    /** 后缀为 suffix 的文件（suffix 为空时全部） */
    public static List<ZFileBean> filter(List<ZFileBean> list, String suffix) {
        List<ZFileBean> result = new ArrayList<>();
        for (ZFileBean bean : list) {
            // Ignores case, so "song.MP3" matches "mp3". A name with no extension gives an empty
            // extension and so matches no suffix.
            if (TextUtils.isEmpty(suffix) || FileUtils.getFileExtension(bean.getFileName()).equalsIgnoreCase(suffix)) {
                result.add(bean);
            }
        }
        return result;
    }

    private void onItemClick(ZFileBean bean) {
        // Non-files here are folders from the image_folder scan. Opening one relaunches this class
        // with type images and the folder's name and path.
        if (bean.isFile()) {
            open(this, bean.getFilePath());
        } else {
            startActivity(new Intent(this, MimeTypesActivity.class).putExtra("show_mimetype", "images")
                    .putExtra("folder_name", bean.getFileName()).putExtra("folder_path", bean.getFilePath()));
        }
    }

    /** 用手机上能打开这类文件的应用打开 */
    public static void open(Context context, String path) {
        File file = new File(path);
        // The MIME type comes from the lower-cased extension; an unknown extension gives null,
        // leaving the type unset.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file).toLowerCase());
        // file2Uri gives a URI that other apps can open, and the read grant lets the chosen app
        // read it.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(UriUtils.file2Uri(file), mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(view, "打开方式"));
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Back goes on to the activity only when no DocumentFragment is shown, or when its back()
        // returns false.
        if (!(fragment instanceof DocumentFragment) || !((DocumentFragment) fragment).back()) {
            super.onBackPressed();
        }
    }
}
