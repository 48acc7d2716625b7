/*
 * Searches external storage for photos whose bytes match and lists them by group. The search runs
 * on an io thread and delivers each group on the main thread to the adapter's addSection, which
 * sorts the groups by size. The loading spinner is hidden on error or on completion, and only
 * completion saves the time of the scan. Files are first bucketed by length and only the buckets
 * with two or more files are hashed, so most photos are never read. The static current field lets
 * the gallery page reach the adapter of the list on screen.
 */
package com.lorvaria.cleaner.module.home.duplicate.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.DuplicateViewAdapt;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import jp.wasabeef.recyclerview.animators.BaseItemAnimator;
import unnamed.DuplicateImageItem;
import unnamed.FeedbackClickListener;
import unnamed.TimestampStore;
import unnamed.TriangleBallIndicatorController;

/** Finds the photos on the storage with the same bytes and lists them by group. */
@Route(path = "/duplicate/DuplicatePhotoActivity")
public class DuplicatePhotoActivity extends AppCompatActivity {
    /** The shown list, for the gallery it opens. */
    public static DuplicatePhotoActivity current;

    private DuplicateViewAdapt adapter;
    private Disposable search;

    /**
     * Callers pass current, which is null when no list page is open.
     */
    public static DuplicateViewAdapt getAdapter(DuplicatePhotoActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_photo);
        current = this;
        adapter = new DuplicateViewAdapt(new PhotoClickListener(this));
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        // Headers span all three columns, so every group's photos start at column 0, matching the
        // column the adapter encodes in their view type.
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == DuplicateViewAdapt.TYPE_HEADER ? 3 : 1;
            }
        });
        RecyclerView list = findViewById(R.id.duplicate_list);
        list.setLayoutManager(grid);
        list.setItemAnimator(new BaseItemAnimator());
        list.setAdapter(adapter);
        findViewById(R.id.feedback).setOnClickListener(new FeedbackClickListener(this));

        AVLoadingIndicatorView loading = findViewById(R.id.loading);
        loading.setIndicatorController(new TriangleBallIndicatorController());
        File root = Environment.getExternalStorageDirectory();
        // An exception thrown by the search, such as an unreadable file during hashing, goes to
        // the error callback, which only hides the spinner; groups that were already added stay in
        // the list.
        search = Observable.<List<DuplicateImageItem>>create(emitter -> findDuplicates(root, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::addSection, e -> loading.setVisibility(View.GONE), () -> {
                    loading.setVisibility(View.GONE);
                    // The time is saved only when the whole walk finishes without an error.
                    TimestampStore.getInstance().setPhotoAlbumTime(System.currentTimeMillis());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After dispose, groups still produced by the search are no longer delivered to the
        // adapter.
        search.dispose();
        // Cleared only if it still points here, since a newer instance may have replaced it.
        if (current == this) {
            current = null;
        }
    }

    /** Emits each group of photos with the same bytes, the oldest marked as the one to keep. */
    static void findDuplicates(File root, ObservableEmitter<List<DuplicateImageItem>> emitter) throws Exception {
        // A TreeMap keyed by length, so buckets are visited from the smallest size up; the adapter
        // puts the groups in its own order.
        Map<Long, List<File>> bySize = new TreeMap<>();
        collectPhotos(root, bySize);
        for (List<File> sameSize : bySize.values()) {
            // A length that only one file has cannot have a duplicate, so the bucket is skipped
            // without being hashed.
            if (sameSize.size() < 2) {
                continue;
            }
            Map<String, List<File>> byDigest = new HashMap<>();
            for (File file : sameSize) {
                String digest = digest(file);
                if (!byDigest.containsKey(digest)) {
                    byDigest.put(digest, new ArrayList<>());
                }
                byDigest.get(digest).add(file);
            }
            for (List<File> group : byDigest.values()) {
                if (group.size() < 2) {
                    continue;
                }
                // Oldest first by modification time: times 300, 100 and 200 give the order 100,
                // 200, 300, and the file at 100 is then marked as the one to keep.
                Collections.sort(group, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(a.lastModified(), b.lastModified());
                    }
                });
                List<DuplicateImageItem> items = new ArrayList<>();
                for (File file : group) {
                    items.add(new DuplicateImageItem("file://" + file.getAbsolutePath(), file.length()));
                }
                items.get(0).recommended = true;
                emitter.onNext(items);
            }
        }
        emitter.onComplete();
    }

    private static void collectPhotos(File dir, Map<Long, List<File>> bySize) {
        // listFiles returns null for a folder that cannot be read, which is skipped.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectPhotos(file, bySize);
            } else if (file.length() > 0 && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
                if (!bySize.containsKey(file.length())) {
                    bySize.put(file.length(), new ArrayList<>());
                }
                bySize.get(file.length()).add(file);
            }
        }
    }

    private static String digest(File file) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md5.update(buffer, 0, n);
            }
        }
        // Signum 1 keeps the value positive; the hex has no leading zeros, but equal bytes still
        // give equal strings.
        return new BigInteger(1, md5.digest()).toString(16);
    }

    /** Opens the gallery at a clicked photo (see DuplicateViewHolderImage). */
    public static class PhotoClickListener implements DuplicateViewAdapt.PhotoClickListener {
        /**
         * Keeps the list activity under the field name this$0.
         */
        public final DuplicatePhotoActivity this$0;

        public PhotoClickListener(DuplicatePhotoActivity activity) {
            this.this$0 = activity;
        }
    }
}
