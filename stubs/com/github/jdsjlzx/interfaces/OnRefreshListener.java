// Stand-in for LRecyclerView's (jdsjlzx, not on Maven Central) pull-to-refresh listener.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
