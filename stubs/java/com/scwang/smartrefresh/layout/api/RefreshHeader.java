// Stand-in for SmartRefreshLayout's RefreshHeader: the view pulled down above the content.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
