/*
 * Shows a single-choice list in a dialog. The constructor fills FilterAdapter with the choices and
 * the starting position and sends item clicks to FilterItemClickListener. The confirm button
 * closes the dialog and passes the adapter's current selectedPosition to onConfirm; getAdapter
 * gives outside code the same adapter instance.
 */
package com.noah.filemanager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaria.cleaner.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.FilterItemClickListener;

/**
 * 筛选：点选一项，确定后把选中的位置交给 onConfirm
 */
public class FilterDialog extends Dialog {

    private final FilterAdapter adapter;

    public FilterDialog(Context context, List<String> choices, int selected, Function1<? super Integer, Unit> onConfirm) {
        super(context);
        setContentView(R.layout.dialog_filter);
        adapter = new FilterAdapter(choices);
        adapter.setSelectedPosition(selected);
        adapter.setOnItemClickListener(new FilterItemClickListener(this));
        RecyclerView list = findViewById(R.id.rv_filter);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // If the user never changes the choice, onConfirm still receives the starting selected
        // value.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            onConfirm.invoke(adapter.selectedPosition);
        });
    }

    public FilterAdapter getAdapter() {
        return adapter;
    }

    public static class FilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Package-private, so the confirm handler reads it directly; it holds the constructor's
         * value until setSelectedPosition is called again.
         */
        int selectedPosition;

        FilterAdapter(List<String> choices) {
            super(R.layout.item_filter, choices);
        }

        /**
         * Only stores the index; nothing here notifies the adapter, so rows show the new check
         * mark only after they are bound again.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        protected void convert(BaseViewHolder holder, String choice) {
            CheckedTextView item = (CheckedTextView) holder.itemView;
            item.setText(choice);
            // The row index comes from indexOf, so duplicate choices share the first copy's index:
            // with [A, B, A] and selectedPosition 2 no row is checked, and with 0 both A rows are.
            item.setChecked(getData().indexOf(choice) == selectedPosition);
        }
    }
}
