/*
 * Walks the WeChat folder on external storage and sorts its files into three swipeable pages:
 * images, videos and everything else. The user can tick rows or select all on the current page,
 * then delete the ticked files after a confirm dialog, which also stamps the WeChat clean time.
 * The walk runs synchronously in onCreate, before the pager is set up. CleanDetailPageListener is
 * registered as the page-change listener and is also called by hand with currentPage after each
 * row tap, select-all and delete. The static getters expose the private checkbox, delete button
 * and pages.
 */
package com.lorvaria.cleaner.module.home.weixin;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.CleanDetailPageListener;
import unnamed.CleanFileUtils;
import unnamed.DialogConfirmClickListener;
import unnamed.SizeFormatter;
import unnamed.TimestampStore;

/**
 * 微信清理详情：存储里的微信图片、视频、文件各一页，选中后删除
 */
@Route(path = "/weixin/CleanDetailActivity")
public class CleanDetailActivity extends AppCompatActivity {
    /**
     * Indexed by page position, so the order must match the indexes collect uses: 0 images, 1
     * videos, 2 other files.
     */
    private static final String[] TITLES = {"图片", "视频", "文件"};

    /**
     * Index into pages for select-all, delete and row taps; starts at 0, the images page.
     */
    public int currentPage;
    private CheckBox selectAllCheckBox;
    private TextView deleteButton;
    /**
     * Filled in onCreate; index 0 holds images, 1 videos, 2 all other files.
     */
    private final FilePage[] pages = new FilePage[3];
    private CleanDetailPageListener pageListener;

    /**
     * Each of these static getters returns null until onCreate has assigned its field.
     */
    public static CheckBox getSelectAllCheckBox(CleanDetailActivity activity) {
        return activity.selectAllCheckBox;
    }

    public static TextView getDeleteButton(CleanDetailActivity activity) {
        return activity.deleteButton;
    }

    public static FilePage getFirstPage(CleanDetailActivity activity) {
        return activity.pages[0];
    }

    public static FilePage getSecondPage(CleanDetailActivity activity) {
        return activity.pages[1];
    }

    public static FilePage getThirdPage(CleanDetailActivity activity) {
        return activity.pages[2];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_detail);
        selectAllCheckBox = findViewById(R.id.cb_select_all);
        deleteButton = findViewById(R.id.tv_delete);
        pageListener = new CleanDetailPageListener(this);
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new FilePage(this);
            // A row tap on any list reports currentPage rather than the tapped list's index.
            pages[i].setOnItemClickListener((parent, view, position, id) -> pageListener.onPageSelected(currentPage));
        }
        // Runs on the main thread, so a large folder delays the first frame. A missing or
        // unreadable folder leaves every page empty.
        collect(new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg"));
        for (FilePage page : pages) {
            // Adapters are built only after collect has filled every page's files; building them
            // earlier would show empty lists.
            page.refresh();
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The pager adds and removes the same three page views rather than new ones, so each page
        // keeps its own files and checks while swiping.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Items are the page views themselves, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        viewPager.addOnPageChangeListener(pageListener);
        // Called by hand because a ViewPager does not report its initial page 0 to page-change
        // listeners.
        pageListener.onPageSelected(0);
        selectAllCheckBox.setOnClickListener(v -> {
            // Ticks or clears every row of the current page to match the checkbox's new state,
            // then reports the page.
            pages[currentPage].selectAll(selectAllCheckBox.isChecked());
            pageListener.onPageSelected(currentPage);
        });
        deleteButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("确定删除选中的文件吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogConfirmClickListener(() -> {
                    // deleteSelected removes the ticked files and rebuilds the list, which also
                    // clears every check.
                    pages[currentPage].deleteSelected();
                    TimestampStore.getInstance().setWechatTime(System.currentTimeMillis());
                    pageListener.onPageSelected(currentPage);
                    return Unit.INSTANCE;
                }))
                .show());
    }

    /** 图片、视频按扩展名分页，其余归到文件 */
    private void collect(File dir) {
        // listFiles returns null for a missing path, a non-directory or an I/O error, which
        // quietly ends this branch.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file);
            } else {
                // The lower-cased name picks the page. "IMG_1.JPG" becomes "img_1.jpg" and goes to
                // page 0, "a.mp4" to page 1, and "note.txt" to page 2. matches must cover the
                // whole name, so "a.jpg.bak" also goes to page 2.
                pages[name.matches(".*\\.(jpg|jpeg|png|gif|webp)") ? 0 : name.matches(".*\\.(mp4|3gp|mov)") ? 1 : 2].files.add(file);
            }
        }
    }

    /**
     * 一页文件，可多选
     */
    public static class FilePage extends ListView {
        /**
         * Same order as the adapter's labels, so row i is files.get(i).
         */
        final List<File> files = new ArrayList<>();

        public FilePage(Context context) {
            super(context);
            setChoiceMode(CHOICE_MODE_MULTIPLE);
        }

        void refresh() {
            // Checks are cleared first because row positions no longer line up with files after a
            // removal.
            clearChoices();
            List<String> labels = new ArrayList<>();
            for (File file : files) {
                labels.add(file.getName() + "  " + SizeFormatter.format(file.length()));
            }
            setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, labels));
        }

        public boolean isAllSelected() {
            // Returns false for an empty page, so select-all never reads as complete when there is
            // nothing to select.
            return !files.isEmpty() && getCheckedItemCount() == files.size();
        }

        public List<File> getSelectedList() {
            List<File> selected = new ArrayList<>();
            // In multiple-choice mode this holds only positions that have been set; get(i) is
            // false for any row never ticked.
            SparseBooleanArray checked = getCheckedItemPositions();
            for (int i = 0; i < files.size(); i++) {
                if (checked.get(i)) {
                    selected.add(files.get(i));
                }
            }
            return selected;
        }

        public long getSelectedSize() {
            long size = 0;
            for (File file : getSelectedList()) {
                // File.length is 0 for a file that no longer exists, so such a file adds nothing
                // to the total.
                size += file.length();
            }
            return size;
        }

        void selectAll(boolean selected) {
            for (int i = 0; i < files.size(); i++) {
                // Checks by row index, relying on rows matching files one to one.
                setItemChecked(i, selected);
            }
        }

        /** 用引擎删除选中的文件 */
        void deleteSelected() {
            // getSelectedList returns a new list, so removing from files inside this loop does not
            // disturb the iteration.
            for (File file : getSelectedList()) {
                CleanFileUtils.deleteRecursively(file);
                files.remove(file);
            }
            // Rebuilds the labels from the shortened files list and clears all checks.
            refresh();
        }
    }
}
