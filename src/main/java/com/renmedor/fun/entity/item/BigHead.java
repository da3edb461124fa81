/*
 * Holds one image URL string that only the constructor sets, since the class has no setter.
 */
package com.renmedor.fun.entity.item;

public class BigHead {

    private String imageUrl;//图片 路径

    public BigHead(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
