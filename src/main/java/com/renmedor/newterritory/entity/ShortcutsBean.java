/*
 * Value object for one app shortcut whose five fields are all Android resource ids: a string used
 * as extra data, short and long label strings, a mipmap icon and a disabled-message string.
 * getData builds a fresh list of four shortcuts on every call, in the order rescue, mall, forum,
 * navigation, so callers may modify the returned list without affecting later calls.
 */
package com.renmedor.newterritory.entity;

import com.renmedor.newterritory.R;

import java.util.ArrayList;
import java.util.List;

public class ShortcutsBean {
    /**
     * Holds a string resource id such as R.string.rescue_post, not the text itself.
     */
    private int Extra;// 需要传递的数据
    private int ShortLabel;
    private int LongLabel;
    private int icon;
    private int DisableMsg;

    public int getDisableMsg() {
        return DisableMsg;
    }

    public void setDisableMsg(int disableMsg) {
        DisableMsg = disableMsg;
    }

    public int getExtra() {
        return Extra;
    }

    public void setExtra(int extra) {
        Extra = extra;
    }

    public int getShortLabel() {
        return ShortLabel;
    }

    public void setShortLabel(int shortLabel) {
        ShortLabel = shortLabel;
    }

    public int getLongLabel() {
        return LongLabel;
    }

    public void setLongLabel(int longLabel) {
        LongLabel = longLabel;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Argument order is extra, short label, long label, icon, disabled message; all are ints, so
     * swapping two resource ids still compiles.
     */
    public ShortcutsBean(int extra, int shortLabel, int longLabel, int icon, int disableMsg) {
        Extra = extra;
        ShortLabel = shortLabel;
        LongLabel = longLabel;
        this.icon = icon;
        this.DisableMsg = disableMsg;
    }

    public ShortcutsBean() {
    }

    /**
     * Position follows insertion order: index 0 is rescue and index 3 is navigation.
     */
    public static List<ShortcutsBean> getData() {
        List<ShortcutsBean> shortcutsBeens = new ArrayList<>();
        //救援中心
        ShortcutsBean rescueBean = new ShortcutsBean(R.string.rescue_post, R.string.rescue_short_name, R.string.rescue_long_name, R.mipmap.icon_shortcuts_call, R.string.rescue_disable_msg);
        shortcutsBeens.add(rescueBean);
        //商城
        ShortcutsBean mallBean = new ShortcutsBean(R.string.mall_post, R.string.mall_short_name, R.string.mall_long_name, R.mipmap.icon_shortcuts_mall, R.string.mall_disable_msg);
        shortcutsBeens.add(mallBean);
        //论坛
        ShortcutsBean postBean = new ShortcutsBean(R.string.forum_post, R.string.forum_short_name, R.string.forum_long_name, R.mipmap.icon_shortcuts_msg, R.string.forum_disable_msg);
        shortcutsBeens.add(postBean);
        //导航
        ShortcutsBean navBean = new ShortcutsBean(R.string.nav_post, R.string.nav_short_name, R.string.nav_long_name, R.mipmap.icon_shortcuts_navi, R.string.nav_disable_msg);
        shortcutsBeens.add(navBean);
        return shortcutsBeens;
    }
}
