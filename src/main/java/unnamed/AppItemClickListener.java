/*
 * Forwards a click on a list row to the adapter's item-click callback as a data index, then
 * records the click for analytics. The listener is bound to one adapter and one holder when it is
 * constructed.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.noah.filemanager.adapter.ItemsAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppItemClickListener implements View.OnClickListener {
    public final ItemsAdapter adapter;

    public final BaseViewHolder holder;

    public AppItemClickListener(ItemsAdapter itemsAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = itemsAdapter;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemsAdapter itemsAdapter = this.adapter;
        RecyclerView.ViewHolder baseViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemsAdapter, StringResolver.resolve(""));
        Intrinsics.checkNotNullParameter(baseViewHolder, StringResolver.resolve(""));
        Function1 callback = itemsAdapter.onItemClickListener;
        // With no callback set, nothing is invoked, but the click is still tracked.
        if (callback != null) {
            // Header rows occupy the first adapter positions, so subtracting the header count
            // gives the data index: adapter position 3 with one header reports 2.
            callback.invoke(Integer.valueOf(baseViewHolder.getAdapterPosition() - itemsAdapter.getHeaderLayoutCount()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
