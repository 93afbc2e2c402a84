/*
 * Turns a list of groups into one flat RecyclerView list: locate maps an adapter position to a row
 * kind, group and child by walking the groups in order, and getItemCount counts rows by the same
 * walk, so the two must stay in step. The layout resource id of each row doubles as its view type,
 * which lets onCreateViewHolder inflate the view type directly. Every lookup starts from the first
 * group, so finding a row takes time linear in the group count.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grouped list: each group shows an optional header row, its child rows (or an empty row when it
 * has none and an empty layout is given) and an optional footer row. Subclasses give the counts,
 * layouts and binds through the hooks below; each hook may be overridden under any of its names.
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<ExpandableViewHolder> {
    /**
     * Internal row kinds used only by locate and the bind dispatch; they are never handed to
     * RecyclerView as view types.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CHILD = 2;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_EMPTY = 4;

    protected Context mContext;
    private OnChildClickListener onChildClickListener;

    public BaseExpandableAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    /**
     * Each chain of same-purpose hooks ends in a default, here 0 children, so a subclass may
     * override whichever link it likes; overriding an earlier link bypasses the later ones.
     */
    public int getChildrenCount(int groupPosition) {
        return getChildCount(groupPosition);
    }

    public int getChildCount(int groupPosition) {
        return 0;
    }

    public boolean hasHeader(int groupPosition) {
        return isGroupHeaderVisible(groupPosition);
    }

    public boolean isGroupHeaderVisible(int groupPosition) {
        return hasGroupView(groupPosition);
    }

    /**
     * By default a header row exists exactly when the header layout id is non-zero; if hasHeader
     * is overridden to true, a non-zero layout must still be supplied, because that id is
     * inflated.
     */
    public boolean hasGroupView(int groupPosition) {
        return getHeaderLayout(groupPosition) != 0;
    }

    public boolean hasFooter(int groupPosition) {
        return isGroupFooterVisible(groupPosition);
    }

    public boolean isGroupFooterVisible(int groupPosition) {
        return hasFooterView(groupPosition);
    }

    public boolean hasFooterView(int groupPosition) {
        return getFooterLayout(groupPosition) != 0;
    }

    public int getHeaderLayout(int groupPosition) {
        return getGroupLayoutId(groupPosition);
    }

    public int getGroupLayoutId(int groupPosition) {
        return getGroupLayout(groupPosition);
    }

    public int getGroupLayout(int groupPosition) {
        return getGroupLayoutIdAlt(groupPosition);
    }

    /**
     * End of the header layout chain; with no override anywhere along it, no group shows a header.
     */
    public int getGroupLayoutIdAlt(int groupPosition) {
        return 0;
    }

    public int getFooterLayout(int groupPosition) {
        return getFooterLayoutId(groupPosition);
    }

    public int getFooterLayoutId(int groupPosition) {
        return getChildFooterLayoutId(groupPosition);
    }

    public int getChildFooterLayoutId(int groupPosition) {
        return getGroupFooterLayoutId(groupPosition);
    }

    public int getGroupFooterLayoutId(int groupPosition) {
        return 0;
    }

    public int getChildLayout(int groupPosition) {
        return getChildLayoutId(groupPosition);
    }

    /**
     * Must be non-zero for any group with children, because the id becomes the view type and goes
     * straight to the inflater.
     */
    public int getChildLayoutId(int groupPosition) {
        return 0;
    }

    /** Layout of the last child row of a group. */
    public int getLastChildLayoutId(int groupPosition) {
        // Defaults to the normal child layout, so only groups that override it get a distinct last
        // row.
        return getChildLayout(groupPosition);
    }

    /** Layout of the row shown for a group with no children; 0 shows none. */
    public int getGroupEmptyLayoutId(int groupPosition) {
        return 0;
    }

    /**
     * The bind chain ends in an empty bindGroupItem; a subclass that overrides a link without
     * calling super stops the calls further down.
     */
    public void onBindHeaderViewHolder(ExpandableViewHolder holder, int groupPosition) {
        onBindGroupViewHolder(holder, groupPosition);
    }

    public void onBindGroupViewHolder(ExpandableViewHolder holder, int groupPosition) {
        onBindGroupView(holder, groupPosition);
    }

    public void onBindGroupView(ExpandableViewHolder holder, int groupPosition) {
        bindGroupViewHolder(holder, groupPosition);
    }

    public void bindGroupViewHolder(ExpandableViewHolder holder, int groupPosition) {
        bindGroup(holder, groupPosition);
    }

    public void bindGroup(ExpandableViewHolder holder, int groupPosition) {
        bindGroupHeader(holder, groupPosition);
    }

    public void bindGroupHeader(ExpandableViewHolder holder, int groupPosition) {
        bindGroupItem(holder, groupPosition);
    }

    public void bindGroupItem(ExpandableViewHolder holder, int groupPosition) {
    }

    public void onBindFooterViewHolder(ExpandableViewHolder holder, int groupPosition) {
        onBindFooterView(holder, groupPosition);
    }

    public void onBindFooterView(ExpandableViewHolder holder, int groupPosition) {
        onBindGroupFooterViewHolder(holder, groupPosition);
    }

    public void onBindGroupFooterViewHolder(ExpandableViewHolder holder, int groupPosition) {
        bindGroupFooter(holder, groupPosition);
    }

    public void bindGroupFooter(ExpandableViewHolder holder, int groupPosition) {
    }

    public void onBindChildViewHolder(ExpandableViewHolder holder, int groupPosition, int childPosition) {
        onBindChildView(holder, groupPosition, childPosition);
    }

    public void onBindChildView(ExpandableViewHolder holder, int groupPosition, int childPosition) {
        bindChildViewHolder(holder, groupPosition, childPosition);
    }

    public void bindChildViewHolder(ExpandableViewHolder holder, int groupPosition, int childPosition) {
        bindChild(holder, groupPosition, childPosition);
    }

    public void bindChild(ExpandableViewHolder holder, int groupPosition, int childPosition) {
    }

    /**
     * Called only for groups with zero children and a non-zero empty layout.
     */
    public void onBindEmptyGroupViewHolder(ExpandableViewHolder holder, int groupPosition) {
        bindGroupEmpty(holder, groupPosition);
    }

    public void bindGroupEmpty(ExpandableViewHolder holder, int groupPosition) {
    }

    /** Whether a click on a child row of the group is reported to the child click listener. */
    public boolean isChildSelectable(int groupPosition) {
        return true;
    }

    public boolean isGroupSelectable(int groupPosition) {
        return true;
    }

    public boolean isGroupExpandable(int groupPosition) {
        return true;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    /**
     * Refreshes every row, which is needed after any change to group or child counts because row
     * positions are derived on each call, not stored.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Rows of one group: {type, groupPosition, childPosition}. */
    private int[] locate(int position) {
        // Trace: group 0 has a header, two children and a footer; group 1 has a header, no
        // children and an empty layout, giving rows header, child, child, footer, header, empty.
        // For position 4, group 0's four rows bring it to 0, and group 1's header matches.
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            if (hasHeader(g)) {
                if (position == 0) {
                    return new int[]{TYPE_HEADER, g, -1};
                }
                position--;
            }
            int children = getChildrenCount(g);
            // A childless group without an empty layout takes no rows: the else-if fails for any
            // non-negative position and the last branch subtracts 0.
            if (children == 0 && getGroupEmptyLayoutId(g) != 0) {
                if (position == 0) {
                    return new int[]{TYPE_EMPTY, g, -1};
                }
                position--;
            } else if (position < children) {
                return new int[]{TYPE_CHILD, g, position};
            } else {
                position -= children;
            }
            if (hasFooter(g)) {
                if (position == 0) {
                    return new int[]{TYPE_FOOTER, g, -1};
                }
                position--;
            }
        }
        // Reached when position is at or beyond getItemCount; the number in the message is the
        // offset left after all rows were subtracted, not the position asked for.
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    private int layoutOf(int[] row) {
        int g = row[1];
        switch (row[0]) {
            case TYPE_HEADER:
                return getHeaderLayout(g);
            case TYPE_FOOTER:
                return getFooterLayout(g);
            case TYPE_EMPTY:
                return getGroupEmptyLayoutId(g);
            default:
                // A child is last when its index is one below the count; with three children,
                // index 2 gets the last-child layout and indexes 0 and 1 the normal one.
                return row[2] == getChildrenCount(g) - 1 ? getLastChildLayoutId(g) : getChildLayout(g);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            if (hasHeader(g)) {
                count++;
            }
            int children = getChildrenCount(g);
            // Mirrors locate: the empty layout adds one row only when the group has no children;
            // otherwise each child adds one row.
            count += children == 0 && getGroupEmptyLayoutId(g) != 0 ? 1 : children;
            if (hasFooter(g)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout id itself, so rows of different kinds that share a layout
        // also share recycled holders.
        return layoutOf(locate(position));
    }

    @NonNull
    @Override
    public ExpandableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still gives the inflated root its layout params.
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new ExpandableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpandableViewHolder holder, int position) {
        // The row is located again rather than read from the view type, since one layout id can
        // serve several row kinds.
        int[] row = locate(position);
        switch (row[0]) {
            case TYPE_HEADER:
                onBindHeaderViewHolder(holder, row[1]);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder(holder, row[1]);
                break;
            case TYPE_EMPTY:
                onBindEmptyGroupViewHolder(holder, row[1]);
                break;
            default:
                final int group = row[1];
                final int child = row[2];
                if (onChildClickListener != null && isChildSelectable(group)) {
                    holder.itemView.setOnClickListener(v ->
                            onChildClickListener.onChildClick(this, holder, group, child));
                } else {
                    // Clearing matters because holders are recycled; without it a child row could
                    // keep a listener bound to an earlier group and child.
                    holder.itemView.setOnClickListener(null);
                }
                onBindChildViewHolder(holder, group, child);
                break;
        }
    }

    public interface OnChildClickListener {
        void onChildClick(BaseExpandableAdapter adapter, ExpandableViewHolder holder, int groupPosition, int childPosition);
    }
}
