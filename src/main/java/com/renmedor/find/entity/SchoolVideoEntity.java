package com.renmedor.find.entity;

/**
 * A lesson of the 学堂 tab: title, cover picture, video url, time in ms and how often it was watched.
 */
public class SchoolVideoEntity {
    private String name;
    private String image;
    private String video;
    private long createTime;
    private int count;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCount() {
        return count;
    }
}
