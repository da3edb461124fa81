package com.renmedor.newterritory.widget.guide;

/**
 * The holder that AGuiderListener.OnConvertListener receives; nothing in the app sets a convert
 * listener, so it carries nothing.
 */
public class BaseViewHolder {

}
