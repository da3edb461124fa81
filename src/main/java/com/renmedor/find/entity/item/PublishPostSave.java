/*
 * Holds a title, an int category type and a list of PostEditItem entries, and extends BaseEntity.
 */
package com.renmedor.find.entity.item;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class PublishPostSave extends BaseEntity {
    private List<PostEditItem> postEditItemList;
    private String title;
    private int CategoryType;

    public List<PostEditItem> getPostEditItemList() {
        return postEditItemList;
    }

    public void setPostEditItemList(List<PostEditItem> postEditItemList) {
        this.postEditItemList = postEditItemList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCategoryType() {
        return CategoryType;
    }

    public void setCategoryType(int categoryType) {
        // The field name starts with a capital letter, so the lower-case parameter does not shadow
        // it and no this. prefix is needed.
        CategoryType = categoryType;
    }
}
