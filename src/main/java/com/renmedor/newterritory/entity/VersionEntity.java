package com.renmedor.newterritory.entity;

/**
 * Version update info (onUpCheckVersion). MainActivity copies every field into UpdateChecker.
 */
public class VersionEntity {

    private int id;
    private String size;
    private String content;
    private String link;
    private String name;
    private int platform;
    private String style;
    private String version;

    public int getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getPlatform() {
        return platform;
    }

    public String getStyle() {
        return style;
    }

    public String getVersion() {
        return version;
    }
}
