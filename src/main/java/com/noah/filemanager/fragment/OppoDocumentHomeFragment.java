/*
 * Lists the documents found on the device under the host's current filter, with a header row that
 * opens DocumentFragment. onCreateView requires MimeTypesActivity as host and builds the list in
 * code. onViewCreated observes host.filterType through FragmentRefreshObserver. refresh scans with
 * the all_documents suffixes through MediaFileAsync and replaces the adapter data with the
 * filtered result.
 */
package com.noah.filemanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.noah.filemanager.activity.MimeTypesActivity;
import com.noah.filemanager.adapter.ItemsAdapter;

import kotlin.Unit;
import unnamed.FragmentRefreshObserver;
import unnamed.MediaFileAsync;

/**
 * 文档首页：列出手机里的全部文档（按页面的筛选），头部进入按文件夹浏览；筛选变了就重新加载
 */
public class OppoDocumentHomeFragment extends Fragment {

    public ItemsAdapter adapter;
    private MimeTypesActivity host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws if this fragment is placed in any other activity.
        host = (MimeTypesActivity) requireActivity();
        adapter = new ItemsAdapter();
        adapter.onItemClickListener = position -> {
            MimeTypesActivity.open(host, adapter.getData().get(position).getFilePath());
            return Unit.INSTANCE;
        };
        TextView header = (TextView) inflater.inflate(R.layout.item_folder_entry, container, false);
        // addToBackStack lets a back press pop DocumentFragment and show this list again.
        header.setOnClickListener(v -> host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new DocumentFragment()).addToBackStack(null).commit());
        adapter.addHeaderView(header);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        host.filterType.observe(getViewLifecycleOwner(), new FragmentRefreshObserver(this));
    }

    public void refresh() {
        new MediaFileAsync(host, "", list -> {
            // The filter value is passed on as is, so it may be null before any filter has been
            // set.
            adapter.setNewData(MimeTypesActivity.filter(list, host.filterType.getValue()));
            return Unit.INSTANCE;
        }).scan(MimeTypesActivity.SUFFIXES.get("all_documents"));
    }
}
