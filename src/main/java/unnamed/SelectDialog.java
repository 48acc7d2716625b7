/*
 * Shows ExpandItems in a dialog as single-choice rows. Tapping a row stores its index in the
 * adapter and redraws, so only that row shows a check, and nothing is reported at that point. The
 * cancel and confirm buttons get listener objects built with this dialog. getAdapter exposes the
 * adapter, and with it the chosen index, to code that holds only the dialog. The chosen index
 * starts at the first item, and reset returns it there.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.xm.ark.R;
import com.xm.ark.debugtools.dialog.SelectDialogCancelListener;
import com.xm.ark.debugtools.dialog.SelectDialogConfirmListener;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 从几项中选择一项的对话框：点一项选中它，确定时交给监听
 */
public class SelectDialog extends Dialog {

    public final List<ExpandItem> items;
    public final OnSelectListener listener;
    private final SelectAdapter adapter;

    public SelectDialog(Context context, List<ExpandItem> items, OnSelectListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
        // The layout must be set before findViewById, which otherwise finds no list or buttons.
        setContentView(R.layout.debug_dialog_select);
        adapter = new SelectAdapter(items);
        ListView listView = findViewById(R.id.debug_dialog_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the index changes here; notifyDataSetChanged rebinds the visible rows so the
            // old check clears.
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.debug_dialog_cancel).setOnClickListener(new SelectDialogCancelListener(this));
        findViewById(R.id.debug_dialog_confirm).setOnClickListener(new SelectDialogConfirmListener(this));
    }

    public static SelectAdapter getAdapter(SelectDialog dialog) {
        return dialog.adapter;
    }

    /**
     * 确定时拿到选中项的一方
     */
    public interface OnSelectListener {
    }

    /**
     * 选项列表，记着选中的下标（默认第一项）
     */
    public static class SelectAdapter extends BaseAdapter {
        /**
         * Starts at 0 by Java's int default, so the first item is preselected.
         */
        public int selectedIndex;
        private final List<ExpandItem> items;

        public SelectAdapter(List<ExpandItem> items) {
            this.items = items;
        }

        public void reset() {
            selectedIndex = 0;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; otherwise the platform single-choice row, whose
            // root is a CheckedTextView, is inflated.
            CheckedTextView view = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
            view.setText(items.get(position).showTitle());
            // Checked state is set on every bind because recycled rows keep whatever state they
            // last had.
            view.setChecked(position == selectedIndex);
            return view;
        }
    }
}
