package com.renmedor.baselib.widget.marqueeview;

/**
 * A tap on a notice of a MarqueeTextView; url is the notice's link (may be empty).
 */
public interface MarqueeTextViewClickListener {
    void onClick(String url);
}
