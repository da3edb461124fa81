package com.renmedor.mall.entity.home;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * An item of the mall home's function grid: image, title, and where a tap goes (toType, linkId
 * or url).
 */
public class MallHomeFunEntity extends BaseEntity {

    private String imgUrl;
    private String title;
    private int toType;
    private int linkId;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getToType() {
        return toType;
    }

    public int getLinkId() {
        return linkId;
    }

    public String getUrl() {
        return url;
    }
}
