package com.renmedor.mall.entity.home;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A banner of the mall home (v2/banner/showBanner): image, title, text, and where a tap
 * goes (toType: 0 goods, 1 car, 2 web page; linkId or url).
 */
public class MallHomeBannerEntity extends BaseEntity {

    private String imgUrl;
    private String title;
    private String content;
    private int toType;
    private int linkId;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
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
