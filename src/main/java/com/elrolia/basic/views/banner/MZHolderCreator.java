package com.elrolia.basic.views.banner;

/**
 * Makes a new holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    /**
     * Called each time the pager makes a page; a holder is not shared between pages.
     */
    VH createViewHolder();
}
