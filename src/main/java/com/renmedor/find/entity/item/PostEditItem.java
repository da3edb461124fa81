package com.renmedor.find.entity.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A block of a post being written: type 0 the cover, 1 text (content, "" until typed), 2 a picture
 * (its local path and, once uploaded, its url). Kept in the draft, so serializable.
 */
public class PostEditItem implements MultiItemEntity, Serializable {
    private int itemType;
    private String content = "";
    private String localPath;
    private String imageUrl;

    public PostEditItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
