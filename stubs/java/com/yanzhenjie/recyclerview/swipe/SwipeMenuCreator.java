// Stand-in for SwipeRecyclerView's SwipeMenuCreator: fills the left and right menus of the row at an adapter position.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
