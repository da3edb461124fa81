/*
 * Read-only notice payload whose content and url fields are filled from the reply. There are no
 * setters.
 */
package com.renmedor.baselib.entity;

/**
 * 公告（get_notice_info）：跑马灯显示 content，点击打开 url（可为空）。
 */
public class NoticeEntity extends BaseEntity {

    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
