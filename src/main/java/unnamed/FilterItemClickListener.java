/*
 * Item-click handler for the filter dialog's list that marks the tapped position as selected and
 * redraws the list.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noah.filemanager.dialog.FilterDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FilterDialog dialog;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FilterDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, StringResolver.resolve(""));
        // The dialog's adapter stores the position, and notifyDataSetChanged then redraws every
        // row, not just the tapped one.
        dialog.getAdapter().setSelectedPosition(i);
        baseQuickAdapter.notifyDataSetChanged();
    }

    public FilterItemClickListener(FilterDialog filterDialog) {
        this.dialog = filterDialog;
    }
}
