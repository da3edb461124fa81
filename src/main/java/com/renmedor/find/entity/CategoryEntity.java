package com.renmedor.find.entity;

/**
 * A post category (分享, 问答 …); valid marks the one chosen on the publish screen.
 */
public class CategoryEntity {
    private int termId;
    private String name;
    private boolean valid;

    public int getTermId() {
        return termId;
    }

    public String getName() {
        return name;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
