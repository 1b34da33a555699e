/*
 * Listener through which download progress is reported as one integer.
 */
package com.elrolia.basic.utils.image;

public interface DownMediaProgress {
    public  void  progress(int progress);
}
