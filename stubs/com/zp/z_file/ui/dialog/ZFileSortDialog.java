// Stand-in for the ZFile library (com.zp.z_file): the sort dialog of the file list.
package com.zp.z_file.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.zp.z_file.R;
import com.zp.z_file.content.ZFileConfiguration;
import com.zp.z_file.ui.ZFileListFragment;

import unnamed.SortDialogClickListener;

/**
 * 选择排序方式（名称/时间/大小）和顺序（升序/降序），确定后重排文件列表
 */
public class ZFileSortDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zfile_dialog_sort, container, false);
        ZFileListFragment list = (ZFileListFragment) requireParentFragment();
        RadioGroup by = view.findViewById(R.id.zfile_sort_group);
        RadioGroup order = view.findViewById(R.id.zfile_sequence_group);
        ((RadioButton) by.getChildAt(list.config.sortordBy - ZFileConfiguration.BY_NAME)).setChecked(true);
        ((RadioButton) order.getChildAt(list.config.sortord - ZFileConfiguration.ASC)).setChecked(true);
        view.findViewById(R.id.zfile_dialog_sort_down).setOnClickListener(v -> {
            list.sort(ZFileConfiguration.BY_NAME + checked(by), ZFileConfiguration.ASC + checked(order));
            dismiss();
        });
        view.findViewById(R.id.zfile_dialog_sort_cancel).setOnClickListener(new SortDialogClickListener(this));
        return view;
    }

    private static int checked(RadioGroup group) {
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    }
}
