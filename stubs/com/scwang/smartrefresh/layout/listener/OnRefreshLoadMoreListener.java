// Stands in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which no registry serves:
// one listener for both refresh and load more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
