// Stand-in for SmartRefreshLayout's RefreshFooter: the view pulled up below the content.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
