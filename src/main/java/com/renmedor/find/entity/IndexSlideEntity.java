/*
 * Holds one slide's data: an integer id, status and slideCid, plus picture, URL and pid strings.
 * Each is exposed through a plain getter and setter with no checks.
 */
package com.renmedor.find.entity;

public class IndexSlideEntity {
    private int slideId;
    private int status;
    private int slideCid;
    private String slidePic;
    private String slideUrl;
    /**
     * pid is a String here, while PostDetailEntity and ActivityEntity hold pid as an int, so
     * matching a slide to a post needs a conversion.
     */
    private String pid;

    public int getSlideId() {
        return slideId;
    }

    public void setSlideId(int slideId) {
        this.slideId = slideId;
    }

    public int getSlideCid() {
        return slideCid;
    }

    public void setSlideCid(int slideCid) {
        this.slideCid = slideCid;
    }

    public String getSlidePic() {
        return slidePic;
    }

    public void setSlidePic(String slidePic) {
        this.slidePic = slidePic;
    }

    public String getSlideUrl() {
        return slideUrl;
    }

    public void setSlideUrl(String slideUrl) {
        this.slideUrl = slideUrl;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
