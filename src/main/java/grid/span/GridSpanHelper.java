/*
 * Static helpers for RecyclerView grids that hold no state. One replaces a GridLayoutManager's
 * span lookup with a caller-supplied resolver, which also receives the previous lookup so it can
 * delegate to it. The other marks an item full-width under a staggered grid.
 */
package grid.span;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView 网格布局拓展工具。
 */
public class GridSpanHelper {

    public interface SpanSizeResolver {
        /**
         * 返回 position 的 spanSize。
         *
         * @param layoutManager 当前 RecyclerView 的 GridLayoutManager
         * @param originalLookup 原有的 SpanSizeLookup
         * @param position 目标 position
         */
        int resolveSpanSize(GridLayoutManager layoutManager,
                            GridLayoutManager.SpanSizeLookup originalLookup,
                            int position);
    }

    /**
     * 将自定义 spanSize 策略挂到 GridLayoutManager 上，原有的 SpanSizeLookup 会传给策略。
     */
    public static void applySpanSizeLookup(
            RecyclerView.Adapter adapter,
            RecyclerView recyclerView,
            SpanSizeResolver resolver) {
        // The adapter's own attach hook runs first. Any span lookup that hook installs is then the
        // one captured below as originalLookup, rather than being overwritten afterwards.
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // With any other layout manager, or none, only the adapter hook runs and the resolver is
        // never consulted.
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
            // The old lookup is kept before it is replaced. For example, the resolver can return
            // getSpanCount() for header positions and originalLookup.getSpanSize(position) for all
            // other positions.
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return resolver.resolveSpanSize(gridLayoutManager, originalLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * StaggeredGridLayoutManager 下的全宽处理：
     * - 仅对 StaggeredGridLayoutManager.LayoutParams 生效
     */
    public static void setHolderFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only staggered-grid params carry a full-span flag. For a holder under any other layout,
        // or one without params yet, the call does nothing.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams stagLp = (StaggeredGridLayoutManager.LayoutParams) lp;
            stagLp.setFullSpan(true);
        }
    }

}
