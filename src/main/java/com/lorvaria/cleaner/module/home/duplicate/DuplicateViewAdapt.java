/*
 * Lays out groups of duplicate photos as one flat list in which each group is a header row
 * followed by its photos. addSection keeps the groups ordered from the largest photo size down and
 * recomputes the adapter position of every header. getSectionForPosition maps a position back to
 * its group. The view type of a photo encodes its column, 0 to 2, so that each holder knows its
 * place in the three-column grid.
 */
package com.lorvaria.cleaner.module.home.duplicate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DuplicateImageItem;

/** The duplicate groups, largest photos first: each section is a header row and then its photos, three a row. */
public class DuplicateViewAdapt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Photo cells use view types 2, 3 and 4, one for each column.
     */
    public static final int TYPE_HEADER = 1;

    /**
     * Ordered by the size of each group's first photo, largest first; each firstPosition is valid
     * only after the recompute in addSection.
     */
    private final List<Section> sections = new ArrayList<>();
    private final PhotoClickListener listener;

    public DuplicateViewAdapt(PhotoClickListener listener) {
        this.listener = listener;
    }

    /** Opens a clicked photo. */
    public interface PhotoClickListener {
    }

    public static class Section {
        /** Adapter position of the section's header. */
        public int firstPosition;
        public final List<DuplicateImageItem> items;

        Section(List<DuplicateImageItem> items) {
            this.items = items;
        }
    }

    /** Adds a group of identical photos before the groups of smaller photos. */
    public void addSection(List<DuplicateImageItem> items) {
        // Skips every section whose first photo is at least as large as the new one, so a group of
        // equal size goes after the existing ones; items must not be empty.
        int index = 0;
        while (index < sections.size() && sections.get(index).items.get(0).getSize() >= items.get(0).getSize()) {
            index++;
        }
        Section section = new Section(items);
        sections.add(index, section);
        // Headers move when a group is inserted before them. With groups of 3 and 2 photos, the
        // headers sit at 0 and 4, and the photos at 1 to 3 and 5 to 6.
        int position = 0;
        for (Section s : sections) {
            s.firstPosition = position;
            position += 1 + s.items.size();
        }
        // Reports the header and all its photos as one inserted range at the section's new
        // position.
        notifyItemRangeInserted(section.firstPosition, 1 + items.size());
    }

    /**
     * Sections are in ascending position order, so the last one starting at or before the position
     * contains it. With starts 0 and 4, position 5 gives the second section. With no sections, the
     * result is null.
     */
    public Section getSectionForPosition(int position) {
        Section found = null;
        for (Section section : sections) {
            if (section.firstPosition <= position) {
                found = section;
            }
        }
        return found;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += 1 + section.items.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header gives -1. For photos, the index within the group modulo 3 gives the column:
        // position 5 in a section starting at 4 gives index 0, which is type 2.
        int index = position - getSectionForPosition(position).firstPosition - 1;
        return index < 0 ? TYPE_HEADER : 2 + index % 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_duplicate_header, parent, false)) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_duplicate_image, parent, false);
        // Types 2 to 4 pick the first three ImagePos constants in order.
        return new DuplicateViewHolderImage(view, DuplicateViewHolderImage.ImagePos.values()[viewType - 2], listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        // A DuplicateViewHolder gets its photo; any other holder is the header, whose itemView
        // must be a TextView.
        if (holder instanceof DuplicateViewHolder) {
            DuplicateViewHolder cell = (DuplicateViewHolder) holder;
            cell.item = section.items.get(position - section.firstPosition - 1);
            cell.bindData(cell.item, true);
        } else {
            TextView title = (TextView) holder.itemView;
            // The header text is the duplicate_group_title string, filled with the number of
            // photos in the group.
            title.setText(title.getContext().getString(R.string.duplicate_group_title, section.items.size()));
        }
    }
}
