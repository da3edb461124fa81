/*
 * Sends fixed analytics events for the 发现 and 好玩 screens. Each public static method builds a fresh
 * JSONObject with four string properties: a page category, a trigger page, a trigger position and
 * an event number. It then passes that object, the given context and an event name to
 * Analysis.getInstance().track. The methods share no state and take no input but the context, so
 * they can be called in any order and as often as needed. Event numbers run from "29" to "62", one
 * per method, and only JSONException is caught.
 */
package com.renmedor.find.probe;

import android.content.Context;

import com.galnovel.stat.Analysis;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现、好玩 埋点
 */
public class Probe {
    /**
     * 推荐 - 广告位
     *
     * @param context 当前窗口
     */
    public static void setFindRecommendAD(Context context) {
        // The four puts and the track call sit in one try block. If any put throws, execution
        // jumps to the catch before track is reached, so the whole event is dropped rather than
        // sent with partial properties.
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现 - 推荐 - 广告位");
            // 触发位置
            properties.put("触发位置", "发现 - 推荐 - 广告位");
            //事件编号
            properties.put("事件编号", "29");
            // Unlike every other event name in this class, this one keeps spaces around each dash
            // ("发现 - 推荐 - 广告位"). Queries must use this exact text for event "29", and the spaced
            // form also appears in both 触发 properties.
            Analysis.getInstance().track(context, "发现 - 推荐 - 广告位", properties);

        } catch (JSONException e) {
            // printStackTrace only writes the trace to standard error. The method still returns
            // normally, so the caller gets no sign that event "29" was never tracked.
            e.printStackTrace();
        }
    }

    /**
     * 推荐 - 内容详情
     *
     * @param context 当前窗口
     */
    public static void setFindRecommendDetail(Context context) {
        try {
            // A new JSONObject is built on every call, so properties never carry over between
            // events, even when this method fires twice in a row.
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-推荐-内容详情");
            // 触发位置
            properties.put("触发位置", "发现-推荐-内容详情");
            //事件编号
            properties.put("事件编号", "30");
            // Event "30" uses one string three times: as the event name, 触发页面 and 触发位置. Renaming
            // it means changing all three, or reports keyed on different fields will disagree.
            Analysis.getInstance().track(context, "发现-推荐-内容详情", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享 - 内容详情
     *
     * @param context 当前窗口
     */
    public static void setFindShareDetail(Context context) {
        // This method follows the same pattern as event "30", with 推荐 replaced by 分享, and records
        // event "31".
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-分享-内容详情");
            // 触发位置
            properties.put("触发位置", "发现-分享-内容详情");
            //事件编号
            properties.put("事件编号", "31");
            // The context is passed straight to track with no null check here. Whatever happens
            // with a null context is decided inside Analysis, not in this class.
            Analysis.getInstance().track(context, "发现-分享-内容详情", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 学堂 - 内容详情
     *
     * @param context 当前窗口
     */
    public static void setFindSchoolDetail(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-学堂-内容详情");
            // 触发位置
            properties.put("触发位置", "发现-学堂-内容详情");
            //事件编号
            properties.put("事件编号", "32");
            // The event number is put as the string "32", not an int, so it appears quoted in the
            // JSON. Every method in this class stores its number the same way, from "29" to "62".
            Analysis.getInstance().track(context, "发现-学堂-内容详情", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 问答 - 内容详情
     *
     * @param context 当前窗口
     */
    public static void setFindAnswerDetail(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-问答-内容详情");
            // 触发位置
            properties.put("触发位置", "发现-问答-内容详情");
            //事件编号
            properties.put("事件编号", "33");
            // This call closes the 内容详情 group. Events 30, 31, 32 and 33 map to 推荐, 分享, 学堂 and 问答
            // in that order, and the next group starts at 34.
            Analysis.getInstance().track(context, "发现-问答-内容详情", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐 - 用户关注
     *
     * @param context 当前窗口
     */
    public static void setFindRecommendFollow(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-推荐-用户关注");
            // 触发位置
            properties.put("触发位置", "发现-推荐-用户关注");
            //事件编号
            properties.put("事件编号", "34");
            // This call opens the 用户关注 group, which has no 学堂 entry. The group is numbered 推荐
            // "34", 分享 "35" and 问答 "36".
            Analysis.getInstance().track(context, "发现-推荐-用户关注", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享 - 用户关注
     *
     * @param context 当前窗口
     */
    public static void setFindShareFollow(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-分享-用户关注");
            // 触发位置
            properties.put("触发位置", "发现-分享-用户关注");
            //事件编号
            properties.put("事件编号", "35");
            Analysis.getInstance().track(context, "发现-分享-用户关注", properties);

        } catch (JSONException e) {
            // Only JSONException is caught. A runtime exception thrown inside track passes through
            // this method to the calling code.
            e.printStackTrace();
        }
    }

    /**
     * 问答 - 用户关注
     *
     * @param context 当前窗口
     */
    public static void setFindAnswerFollow(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-问答-用户关注");
            // 触发位置
            properties.put("触发位置", "发现-问答-用户关注");
            //事件编号
            properties.put("事件编号", "36");
            // Event "36" ends the 用户关注 group. The 点赞 group starts right after it, at "37".
            Analysis.getInstance().track(context, "发现-问答-用户关注", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐 - 点赞
     *
     * @param context 当前窗口
     */
    public static void setFindRecommendLike(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-推荐-点赞");
            // 触发位置
            properties.put("触发位置", "发现-推荐-点赞");
            //事件编号
            properties.put("事件编号", "37");
            // The 点赞 group runs from "37" to "39" and covers the same three sub-tabs as 用户关注, in
            // the same order: 推荐, 分享, 问答.
            Analysis.getInstance().track(context, "发现-推荐-点赞", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享-点赞
     *
     * @param context 当前窗口
     */
    public static void setFindShareLike(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-分享-点赞");
            // 触发位置
            properties.put("触发位置", "发现-分享-点赞");
            //事件编号
            properties.put("事件编号", "38");
            // The 触发页面 text is "发现-分享-点赞" with no spaces, even though the Javadoc title above
            // writes it differently. The tracked string is the one in the code.
            Analysis.getInstance().track(context, "发现-分享-点赞", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 问答-点赞
     *
     * @param context 当前窗口
     */
    public static void setFindAnswerLike(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-问答-点赞");
            // 触发位置
            properties.put("触发位置", "发现-问答-点赞");
            //事件编号
            properties.put("事件编号", "39");
            // Event "39" is the last of the action groups that leave out 学堂. The tab-level events
            // that follow cover all four sub-tabs.
            Analysis.getInstance().track(context, "发现-问答-点赞", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐 TAB
     *
     * @param context 当前窗口
     */
    public static void setFindRecommend(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-推荐");
            // 触发位置
            properties.put("触发位置", "发现-推荐");
            //事件编号
            properties.put("事件编号", "40");
            // Tab-level events "40" to "43" use a two-part name, 发现 followed by the tab, with no
            // action suffix. This one is the 推荐 tab.
            Analysis.getInstance().track(context, "发现-推荐", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享TAB
     *
     * @param context 当前窗口
     */
    public static void setFindShare(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-分享");
            // 触发位置
            properties.put("触发位置", "发现-分享");
            //事件编号
            properties.put("事件编号", "41");
            // Event "41" marks the 分享 tab. Its two-part name keeps it apart from the three-part 分享
            // action events such as "发现-分享-点赞".
            Analysis.getInstance().track(context, "发现-分享", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 学堂tab
     *
     * @param context 当前窗口
     */
    public static void setFindSchool(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-学堂");
            // 触发位置
            properties.put("触发位置", "发现-学堂");
            //事件编号
            properties.put("事件编号", "42");
            // Event "42" marks the 学堂 tab. Only the 内容详情, tab and 转发 groups have a 学堂 entry; 用户关注,
            // 点赞 and 帖子-评论 do not.
            Analysis.getInstance().track(context, "发现-学堂", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 问答tab
     *
     * @param context 当前窗口
     */
    public static void setFindAnswer(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-问答");
            // 触发位置
            properties.put("触发位置", "发现-问答");
            //事件编号
            properties.put("事件编号", "43");
            // Event "43" marks the 问答 tab and closes the tab-level group of four.
            Analysis.getInstance().track(context, "发现-问答", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发帖
     *
     * @param context 当前窗口
     */
    public static void setFindPublishPost(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-发帖");
            // 触发位置
            properties.put("触发位置", "发现-发帖");
            //事件编号
            properties.put("事件编号", "44");
            // Event "44" is the only 发现 event not tied to a sub-tab. Its name is just "发现-发帖".
            Analysis.getInstance().track(context, "发现-发帖", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐 - 转发
     *
     * @param context 当前窗口
     */
    public static void setFindRecommendShaere(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-推荐-转发");
            // 触发位置
            properties.put("触发位置", "发现-推荐-转发");
            //事件编号
            properties.put("事件编号", "45");
            // The 转发 group runs from "45" to "48" and covers all four sub-tabs. This one, "45", is
            // 推荐.
            Analysis.getInstance().track(context, "发现-推荐-转发", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享 - 转发
     *
     * @param context 当前窗口
     */
    public static void setFindShareShare(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-分享-转发");
            // 触发位置
            properties.put("触发位置", "发现-分享-转发");
            //事件编号
            properties.put("事件编号", "46");
            // Event "46" is named "发现-分享-转发", so the sub-tab 分享 and the action 转发 appear side by
            // side in the same string.
            Analysis.getInstance().track(context, "发现-分享-转发", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 学堂 - 转发
     *
     * @param context 当前窗口
     */
    public static void setFindShcoolShare(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-学堂-转发");
            // 触发位置
            properties.put("触发位置", "发现-学堂-转发");
            //事件编号
            properties.put("事件编号", "47");
            // Event "47" is the 学堂 share. The method name spells the sub-tab differently, but the
            // tracked strings use 学堂.
            Analysis.getInstance().track(context, "发现-学堂-转发", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 问答 - 转发
     *
     * @param context 当前窗口
     */
    public static void setFindAnswerShare(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-问答-转发");
            // 触发位置
            properties.put("触发位置", "发现-问答-转发");
            //事件编号
            properties.put("事件编号", "48");
            // Event "48" ends the 转发 group. The per-channel post share events continue the
            // numbering at "49".
            Analysis.getInstance().track(context, "发现-问答-转发", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 帖子 - 转发 - 微博
     *
     * @param context 当前窗口
     */
    public static void setPostShareWeibo(Context context) {
        try {
            // From this method through event "53", the category stays 发现 while the trigger page
            // starts with 帖子. A filter on 页面分类 therefore groups these share-channel events with
            // the discover events.
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "帖子-转发-微博");
            // 触发位置
            properties.put("触发位置", "帖子-转发-微博");
            //事件编号
            properties.put("事件编号", "49");
            // Event "49" records the 微博 channel, using the same name in all three places like the
            // other methods.
            Analysis.getInstance().track(context, "帖子-转发-微博", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 帖子 - 转发 - qq
     *
     * @param context 当前窗口
     */
    public static void setPostShareQQ(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "帖子-转发-QQ");
            // 触发位置
            properties.put("触发位置", "帖子-转发-QQ");
            //事件编号
            properties.put("事件编号", "50");
            // The channel is written as upper-case "QQ" in the event name and in both 触发
            // properties, whatever case is used in the Javadoc or the method name.
            Analysis.getInstance().track(context, "帖子-转发-QQ", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 帖子 - 转发 - qq空间
     *
     * @param context 当前窗口
     */
    public static void setPostShareQQzone(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "帖子-转发-QQ空间");
            // 触发位置
            properties.put("触发位置", "帖子-转发-QQ空间");
            //事件编号
            properties.put("事件编号", "51");
            // Event "51" is "帖子-转发-QQ空间". Filtering on the text "QQ" would also match event "50",
            // so match the full name.
            Analysis.getInstance().track(context, "帖子-转发-QQ空间", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 帖子 - 转发 - 微信
     *
     * @param context 当前窗口
     */
    public static void setPostShaereWeChat(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "帖子-转发-微信");
            // 触发位置
            properties.put("触发位置", "帖子-转发-微信");
            //事件编号
            properties.put("事件编号", "52");
            // Event "52" is the 微信 channel. Event "53" below extends the same name with 朋友圈, so a
            // prefix match on this one also catches that event.
            Analysis.getInstance().track(context, "帖子-转发-微信", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 帖子 - 转发 - 微信朋友圈
     *
     * @param context 当前窗口
     */
    public static void setPostShareWeChatCircle(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "帖子-转发-微信朋友圈");
            // 触发位置
            properties.put("触发位置", "帖子-转发-微信朋友圈");
            //事件编号
            properties.put("事件编号", "53");
            // Event "53" is the last of the five channel events, "49" to "53". The comment group
            // follows at "54".
            Analysis.getInstance().track(context, "帖子-转发-微信朋友圈", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐 - 帖子 - 评论
     *
     * @param context 当前窗口
     */
    public static void setFindRecommendPostComment(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-推荐-帖子-评论");
            // 触发位置
            properties.put("触发位置", "发现-推荐-帖子-评论");
            //事件编号
            properties.put("事件编号", "54");
            // Comment events "54" to "56" use four-part names: category, sub-tab, 帖子, then 评论.
            // This one is the 推荐 sub-tab.
            Analysis.getInstance().track(context, "发现-推荐-帖子-评论", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享 - 帖子 - 评论
     *
     * @param context 当前窗口
     */
    public static void setFindSharePostComment(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-分享-帖子-评论");
            // 触发位置
            properties.put("触发位置", "发现-分享-帖子-评论");
            //事件编号
            properties.put("事件编号", "55");
            // Event "55" is the 分享 comment event. Like the other comment events, it has no 学堂
            // entry.
            Analysis.getInstance().track(context, "发现-分享-帖子-评论", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 问答 - 帖子 - 评论
     *
     * @param context 当前窗口
     */
    public static void setFindAnswerPostComment(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "发现");
            // 触发页面
            properties.put("触发页面", "发现-问答-帖子-评论");
            // 触发位置
            properties.put("触发位置", "发现-问答-帖子-评论");
            //事件编号
            properties.put("事件编号", "56");
            // Event "56" is the last event with category 发现. Every method after this one switches
            // the category to 好玩.
            Analysis.getInstance().track(context, "发现-问答-帖子-评论", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 好玩TAB - 活动
     *
     * @param context 当前窗口
     */
    public static void setFunActivity(Context context) {
        try {
            // From this method onward, 页面分类 is "好玩", the only category used in this class other
            // than "发现".
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "好玩");
            // 触发页面
            properties.put("触发页面", "好玩-活动");
            // 触发位置
            properties.put("触发位置", "好玩-活动");
            //事件编号
            properties.put("事件编号", "57");
            // Event "57" is the 好玩 活动 tab itself. Events "58" to "62" add one more part after
            // "好玩-活动".
            Analysis.getInstance().track(context, "好玩-活动", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 好玩TAB - 活动 - 活动详情
     *
     * @param context 当前窗口
     */
    public static void setFunActivityDetail(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "好玩");
            // 触发页面
            properties.put("触发页面", "好玩-活动-活动详情");
            // 触发位置
            properties.put("触发位置", "好玩-活动-活动详情");
            //事件编号
            properties.put("事件编号", "58");
            // Event "58" marks the 活动详情 page. Like the rest of this class, it sends no activity id
            // or other detail, only the fixed strings.
            Analysis.getInstance().track(context, "好玩-活动-活动详情", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 好玩TAB - 活动 - 想去
     *
     * @param context 当前窗口
     */
    public static void setActivityWant(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "好玩");
            // 触发页面
            properties.put("触发页面", "好玩-活动-想去");
            // 触发位置
            properties.put("触发位置", "好玩-活动-想去");
            //事件编号
            properties.put("事件编号", "59");
            // Event "59" records 想去. Calling this method twice sends two identical events, because
            // nothing here tracks whether it already fired.
            Analysis.getInstance().track(context, "好玩-活动-想去", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 好玩TAB - 活动 - 转发
     *
     * @param context 当前窗口
     */
    public static void setActivityShare(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "好玩");
            // 触发页面
            properties.put("触发页面", "好玩-活动-转发");
            // 触发位置
            properties.put("触发位置", "好玩-活动-转发");
            //事件编号
            properties.put("事件编号", "60");
            // Event "60" is the 好玩 share event. It uses category 好玩 and stays separate from the 发现
            // 转发 group numbered "45" to "48".
            Analysis.getInstance().track(context, "好玩-活动-转发", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 好玩TAB - 活动 - 报名
     *
     * @param context 当前窗口
     */
    public static void setActivitySign(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "好玩");
            // 触发页面
            properties.put("触发页面", "好玩-活动-报名");
            // 触发位置
            properties.put("触发位置", "好玩-活动-报名");
            //事件编号
            properties.put("事件编号", "61");
            // Event "61" records 报名. As with every method here, a JSONException only prints a
            // trace and the sign-up event is not sent.
            Analysis.getInstance().track(context, "好玩-活动-报名", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 好玩TAB - 活动 - 晒图
     *
     * @param context 当前窗口
     */
    public static void setActivityPicture(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 页面分类
            properties.put("页面分类", "好玩");
            // 触发页面
            properties.put("触发页面", "好玩-活动-晒图");
            // 触发位置
            properties.put("触发位置", "好玩-活动-晒图");
            //事件编号
            properties.put("事件编号", "62");
            // Event "62" is the highest number in the class. Numbers "29" through "62" are each
            // used exactly once, so the next free value above them is "63".
            Analysis.getInstance().track(context, "好玩-活动-晒图", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
