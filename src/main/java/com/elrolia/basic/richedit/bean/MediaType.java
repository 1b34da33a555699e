package com.elrolia.basic.richedit.bean;

/**
 * A picked image or video to insert into the rich text, by its local path.
 */
public class MediaType {
    private String path;

    /**
     * The empty constructor leaves path null until setPath.
     */
    public MediaType() {
    }

    public MediaType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
