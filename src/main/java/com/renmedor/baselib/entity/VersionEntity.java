/*
 * Mutable bean with a getter and setter for each of its eight fields, so one object can be read
 * from the version reply or filled field by field during the update check. There is no logic or
 * validation. version and size stay strings exactly as received, so any comparison or parsing
 * happens in the callers.
 */
package com.renmedor.baselib.entity;

/**
 * 版本更新信息：UpdateChecker 逐项填入，更新弹窗和 DownloadService 读取；也是版本接口的回复（app 的 VersionEntity）。
 */
public class VersionEntity extends BaseEntity {

    private int id;
    private String size;
    private String content;
    private String link;
    private String name;
    /**
     * An int code that this class does not interpret.
     */
    private int platform;
    /**
     * Kept as a string and not interpreted here.
     */
    private String style;
    private String version;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
