/*
 * Adds eleven routes under "/fun/" to the caller's map, one fragment and ten activities, in the
 * same form as the find group. Keys are the prefix plus the simple class name, paths are
 * lower-cased copies, and extras are listed in double-brace HashMaps or left null. Because the
 * prefixes differ, loading both groups into one map never lets a fun entry replace a find entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renmedor.fun.FunFragment;
import com.renmedor.fun.activity.ActivityCommentActivity;
import com.renmedor.fun.activity.ActivityCommentDetailActivity;
import com.renmedor.fun.activity.ActivityDetailActivity;
import com.renmedor.fun.activity.ActivityMembersActivity;
import com.renmedor.fun.activity.FunExchangeActivity;
import com.renmedor.fun.activity.FunExchangeDetailActivity;
import com.renmedor.fun.activity.FunExchangeRecordActivity;
import com.renmedor.fun.activity.FunFullImageActivity;
import com.renmedor.fun.activity.PublishCommentActivity;
import com.renmedor.fun.activity.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$fun implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // pid is coded 3 in every fun route that lists it: this one, ActivityDetailActivity,
        // ActivityMembersActivity, PublishCommentActivity and SignUpActivity.
        atlas.put("/fun/ActivityCommentActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityCommentActivity.class, "/fun/activitycommentactivity", "fun", new HashMap<String, Integer>() {{put("pid", 3); }}, -1, Integer.MIN_VALUE));
        // Only "strComment" is listed here, coded 8 as in find's CommentDetailActivity, which also
        // takes "type".
        atlas.put("/fun/ActivityCommentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityCommentDetailActivity.class, "/fun/activitycommentdetailactivity", "fun", new HashMap<String, Integer>() {{put("strComment", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/fun/ActivityDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityDetailActivity.class, "/fun/activitydetailactivity", "fun", new HashMap<String, Integer>() {{put("pid", 3); }}, -1, Integer.MIN_VALUE));
        atlas.put("/fun/ActivityMembersActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityMembersActivity.class, "/fun/activitymembersactivity", "fun", new HashMap<String, Integer>() {{put("pid", 3); }}, -1, Integer.MIN_VALUE));
        atlas.put("/fun/FunExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, FunExchangeActivity.class, "/fun/funexchangeactivity", "fun", null, -1, Integer.MIN_VALUE));
        // This is the largest map in the group: productId is coded 3, and imageUrl, detail and
        // title are coded 8.
        atlas.put("/fun/FunExchangeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FunExchangeDetailActivity.class, "/fun/funexchangedetailactivity", "fun", new HashMap<String, Integer>() {{put("productId", 3); put("imageUrl", 8); put("detail", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/fun/FunExchangeRecordActivity", RouteMeta.build(RouteType.ACTIVITY, FunExchangeRecordActivity.class, "/fun/funexchangerecordactivity", "fun", null, -1, Integer.MIN_VALUE));
        // FunFragment is the group's only FRAGMENT entry and, like FunExchangeActivity and
        // FunExchangeRecordActivity, passes null for parameters.
        atlas.put("/fun/FunFragment", RouteMeta.build(RouteType.FRAGMENT, FunFragment.class, "/fun/funfragment", "fun", null, -1, Integer.MIN_VALUE));
        // imageUrl keeps code 8, matching FunExchangeDetailActivity and find's
        // FindFullImageActivity.
        atlas.put("/fun/FunFullImageActivity", RouteMeta.build(RouteType.ACTIVITY, FunFullImageActivity.class, "/fun/funfullimageactivity", "fun", new HashMap<String, Integer>() {{put("imageUrl", 8); }}, -1, Integer.MIN_VALUE));
        // This route shares its simple class name and all four params and codes with
        // "/find/PublishCommentActivity", but it imports the com.renmedor.fun.activity class. The
        // two keys differ only by group prefix.
        atlas.put("/fun/PublishCommentActivity", RouteMeta.build(RouteType.ACTIVITY, PublishCommentActivity.class, "/fun/publishcommentactivity", "fun", new HashMap<String, Integer>() {{put("TypeComment", 3); put("pid", 3); put("targetUid", 3); put("parentId", 3); }}, -1, Integer.MIN_VALUE));
        // All three names are coded 3; "verid" and "joinNum" appear in no other route here and are
        // matched only by their exact case.
        atlas.put("/fun/SignUpActivity", RouteMeta.build(RouteType.ACTIVITY, SignUpActivity.class, "/fun/signupactivity", "fun", new HashMap<String, Integer>() {{put("verid", 3); put("joinNum", 3); put("pid", 3); }}, -1, Integer.MIN_VALUE));
    }
}
