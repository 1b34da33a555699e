// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener: hears both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
