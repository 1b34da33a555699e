// Stand-in for the preview's ShareElementWrapper: holds the event posted on EventBus when a preview page starts being dragged.
package com.luck.picture.lib.preview;

public class ShareElementWrapper {

    private ShareElementWrapper() {
    }

    /**
     * Posted when DragCloseLayout captures its content for a drag.
     */
    public static class DragEvent {
    }
}
