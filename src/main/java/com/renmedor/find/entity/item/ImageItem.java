package com.renmedor.find.entity.item;

/**
 * A picture picked for a comment (its file path); without a path it is the add cell.
 */
public class ImageItem {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
