// Stand-in for the ZFile library (com.zp.z_file): the activity that hosts the file list.
package com.zp.z_file.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.content.ZFileConfiguration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 文件列表页；关闭时把选中的文件交给结果回调（取消时为 null）
 */
public class ZFileListActivity extends FragmentActivity {

    private static Function1<? super List<ZFileBean>, Unit> listener;
    List<ZFileBean> result;

    public static void start(Activity activity, ZFileConfiguration configuration, Function1<? super List<ZFileBean>, Unit> resultListener) {
        listener = resultListener;
        activity.startActivity(new Intent(activity, ZFileListActivity.class).putExtra("config", configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ZFileListFragment fragment = new ZFileListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        ZFileListFragment fragment = (ZFileListFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null || !fragment.back()) {
            finish();
        }
    }

    @Override
    public void finish() {
        Function1<? super List<ZFileBean>, Unit> l = listener;
        listener = null;
        if (l != null) {
            l.invoke(result);
        }
        super.finish();
    }
}
