/*
 * Adds sixteen routes under "/find/" to the caller's map: two fragments and fourteen activities.
 * Most activities also carry a map from extra name to an integer code, written as an anonymous
 * HashMap subclass whose instance initializer does the puts, and routes without extras pass null.
 * Names in these maps are case-sensitive, so "type" and "TypeComment" are separate keys. The same
 * name can also carry a different code on different routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renmedor.find.FindFragment;
import com.renmedor.find.activity.CommentDetailActivity;
import com.renmedor.find.activity.DragPhotoActivity;
import com.renmedor.find.activity.FindFullImageActivity;
import com.renmedor.find.activity.MessageDialogActivity;
import com.renmedor.find.activity.MessageUserListActivity;
import com.renmedor.find.activity.PostCommentActivity;
import com.renmedor.find.activity.PostDetailActivity;
import com.renmedor.find.activity.PublishCommentActivity;
import com.renmedor.find.activity.PublishPostActivity;
import com.renmedor.find.activity.SearchPageActivity;
import com.renmedor.find.activity.SearchUserListActivity;
import com.renmedor.find.activity.UpdateSignatureActivity;
import com.renmedor.find.activity.UserIndexPagerActivity;
import com.renmedor.find.activity.UserListActivity;
import com.renmedor.find.fragment.FindCommentFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$find implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each double-brace map is its own anonymous HashMap subclass, so every route with
        // parameters adds one class. Here "strComment" gets code 8 and "type" gets code 3.
        atlas.put("/find/CommentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CommentDetailActivity.class, "/find/commentdetailactivity", "find", new HashMap<String, Integer>() {{put("strComment", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
        atlas.put("/find/DragPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, DragPhotoActivity.class, "/find/dragphotoactivity", "find", null, -1, Integer.MIN_VALUE));
        // The two fragment routes pass null rather than an empty map, like DragPhotoActivity,
        // PublishPostActivity and SearchPageActivity.
        atlas.put("/find/FindCommentFragment", RouteMeta.build(RouteType.FRAGMENT, FindCommentFragment.class, "/find/findcommentfragment", "find", null, -1, Integer.MIN_VALUE));
        atlas.put("/find/FindFragment", RouteMeta.build(RouteType.FRAGMENT, FindFragment.class, "/find/findfragment", "find", null, -1, Integer.MIN_VALUE));
        // Both names are coded 8, and the order of puts inside the initializer does not matter
        // because the names differ.
        atlas.put("/find/FindFullImageActivity", RouteMeta.build(RouteType.ACTIVITY, FindFullImageActivity.class, "/find/findfullimageactivity", "find", new HashMap<String, Integer>() {{put("imageFile", 8); put("imageUrl", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/find/MessageDialogActivity", RouteMeta.build(RouteType.ACTIVITY, MessageDialogActivity.class, "/find/messagedialogactivity", "find", new HashMap<String, Integer>() {{put("targetUid", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/find/MessageUserListActivity", RouteMeta.build(RouteType.ACTIVITY, MessageUserListActivity.class, "/find/messageuserlistactivity", "find", new HashMap<String, Integer>() {{put("targetUid", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/find/PostCommentActivity", RouteMeta.build(RouteType.ACTIVITY, PostCommentActivity.class, "/find/postcommentactivity", "find", new HashMap<String, Integer>() {{put("pid", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
        // targetUid is coded 4 here, 3 in PublishCommentActivity and 8 in every other find route
        // that lists it, so the code for a name is set per route rather than shared.
        atlas.put("/find/PostDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PostDetailActivity.class, "/find/postdetailactivity", "find", new HashMap<String, Integer>() {{put("postType", 3); put("pid", 3); put("targetUid", 4); }}, -1, Integer.MIN_VALUE));
        // All four names are coded 3, and the capitalized "TypeComment" is matched only by that
        // exact spelling.
        atlas.put("/find/PublishCommentActivity", RouteMeta.build(RouteType.ACTIVITY, PublishCommentActivity.class, "/find/publishcommentactivity", "find", new HashMap<String, Integer>() {{put("TypeComment", 3); put("pid", 3); put("targetUid", 3); put("parentId", 3); }}, -1, Integer.MIN_VALUE));
        atlas.put("/find/PublishPostActivity", RouteMeta.build(RouteType.ACTIVITY, PublishPostActivity.class, "/find/publishpostactivity", "find", null, -1, Integer.MIN_VALUE));
        atlas.put("/find/SearchPageActivity", RouteMeta.build(RouteType.ACTIVITY, SearchPageActivity.class, "/find/searchpageactivity", "find", null, -1, Integer.MIN_VALUE));
        atlas.put("/find/SearchUserListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchUserListActivity.class, "/find/searchuserlistactivity", "find", new HashMap<String, Integer>() {{put("targetUid", 8); put("searchContent", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/find/UpdateSignatureActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateSignatureActivity.class, "/find/updatesignatureactivity", "find", new HashMap<String, Integer>() {{put("targetUid", 8); put("signatureContent", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/find/UserIndexPagerActivity", RouteMeta.build(RouteType.ACTIVITY, UserIndexPagerActivity.class, "/find/userindexpageractivity", "find", new HashMap<String, Integer>() {{put("targetUid", 8); }}, -1, Integer.MIN_VALUE));
        // "type" is coded 3 here, as in CommentDetailActivity and PostCommentActivity, and
        // targetUid keeps code 8.
        atlas.put("/find/UserListActivity", RouteMeta.build(RouteType.ACTIVITY, UserListActivity.class, "/find/userlistactivity", "find", new HashMap<String, Integer>() {{put("targetUid", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    }
}
