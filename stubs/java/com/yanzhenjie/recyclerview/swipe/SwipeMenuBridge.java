// Stand-in for SwipeRecyclerView's SwipeMenuBridge: the tapped menu item's side, its index in the menu and the row's adapter position.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {

    private final int direction;
    private final int position;
    private final int adapterPosition;

    SwipeMenuBridge(int direction, int position, int adapterPosition) {
        this.direction = direction;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    /** -1 for the right menu. */
    public int getDirection() {
        return direction;
    }

    /** Index of the item in its menu, in the order the items were added. */
    public int getPosition() {
        return position;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }
}
