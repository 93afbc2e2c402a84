// Stand-in for LRecyclerView's (jdsjlzx, not on Maven Central) load-more listener.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
