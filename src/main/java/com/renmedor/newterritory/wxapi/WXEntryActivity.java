/*
 * Adds nothing to the Umeng social WXCallbackActivity it extends, so all handling comes from that
 * class.
 */
package com.renmedor.newterritory.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
