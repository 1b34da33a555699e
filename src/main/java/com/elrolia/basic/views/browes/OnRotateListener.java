package com.elrolia.basic.views.browes;

/**
 * Receives a rotation amount in pixels together with the current touch coordinates.
 */
interface OnRotateListener {

    /**
     * @param px 像素
     */
    void onRotate(float px, float curX, float curY);
}
