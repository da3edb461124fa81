// Stands in for the find module's servers (IFindService: the forum api https://ms.vendor.example/,
// the upload host http://bbs.vendor.example/, the lessons server FindBaseSchoolApi names and the
// integral income url): posts, comments, likes, follows, users' pages, messages, lessons.
package com.renmedor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

/**
 * The find module's endpoints, in the shape FindCallBack reads: {"code":200,"data":…,"msg":…}; a
 * refusal is code 1001 with a message. Data (seed-find.json, plus what the app writes): "findPosts"
 * (author = a userId of the shared "users", likedBy = userIds), "findComments" (parentId 0 = a
 * comment on the post, else a reply to that comment; dingBy = userIds), "findFollows" ({uid,
 * targetUid}, userIds), "findProfiles" (signature, sex, user_type by userId), "findSlides",
 * "findCategories", "findLessons", "findActivities" (members = tdc user ids), "findMessages"
 * ({from, to} tdc user ids, read), "findUploads" (the files the app uploaded) and "findIncomes"
 * (the integral incomes reported). Lists are pages of the asked size, page 0 first.
 */
public final class FindBackend {
    static final String API = "https://ms.vendor.example/bbs/api/";
    static final String UPLOAD = "http://bbs.vendor.example/index.php";
    static final String SCHOOL = "http://203.0.113.27:8080/repair_car/SysLesson!findDetail";
    static final String INCOME = "https://app2.vendor.example/integral/api/integral/income";
    static final int REFUSED = 1001;

    private final Data data;

    public FindBackend(Data data) {
        this.data = data;
    }

    public void register(Routes routes) {
        routes.on(API + "index/slide", r -> Reply.ok(data.list("findSlides")))
                .on(API + "posts/category", r -> Reply.ok(data.list("findCategories")))
                .on(API + "posts", r -> "POST".equals(r.method) ? publishPost(r) : posts(r))
                .on(API + "posts/faq", r -> page(r, postsWhere(p -> p.get("postsType").getAsInt() == 2, uid(r))))
                .on(API + "posts/find", r -> page(r, postsWhere(p -> contains(p, "postTitle", r.query("keyWord")), 0)))
                .on(API + "posts/detail/{pid}", this::postDetail)
                .on(API + "posts/{pid}/comments", this::postComments)
                .on(API + "posts/comments/{commentid}", this::commentReplies)
                .on(API + "posts/{pid}/like", this::likePost)
                .on(API + "posts/comment/{cid}/ding", this::likeComment)
                .on(API + "posts/comment", this::publishComment)
                .on(API + "posts/delete/{pid}", this::deletePost)
                .on(API + "activity", this::activities)
                .on(API + "user/find", r -> page(r, members(u -> contains(u, "nickname", r.query("keyWord")))))
                .on(API + "user/getOthersList", this::othersList)
                .on(API + "user/follow", this::follow)
                .on(API + "user/userInfo/{targetUid}", this::userInfo)
                .on(API + "user/updateSignature", this::updateSignature)
                .on(API + "letter", this::conversations)
                .on(API + "letter/unreadNumber/{tdcUid}", this::unread)
                .on(API + "letter/read/{tdcUid}", this::setRead)
                .on(API + "letter/content", this::conversation)
                .on(API + "letter/send", this::send)
                .on(UPLOAD, r -> keepFiles(data, r, "findUploads", ""))
                .on(SCHOOL, this::lessons)
                .on(INCOME, this::income);
    }

    // ---- posts ----

    /** type 0: the recommended posts; type 1: the shared ones; with targetUid: that user's posts. */
    private MockResponse posts(Req r) {
        String target = r.query("targetUid");
        int type = intQuery(r, "type");
        Predicate<JsonObject> which;
        if (target != null) {
            JsonObject author = data.find("users", "userIdTdc", target);
            int authorId = author == null ? -1 : author.get("userId").getAsInt();
            which = p -> p.get("author").getAsInt() == authorId;
        } else if (type == 0) {
            which = p -> p.get("recommended").getAsBoolean();
        } else {
            which = p -> p.get("postsType").getAsInt() == 0;
        }
        return page(r, postsWhere(which, uid(r)));
    }

    private JsonArray postsWhere(Predicate<JsonObject> which, int viewer) {
        JsonArray out = new JsonArray();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.list("findPosts")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("deleted").getAsBoolean() && which.test(p)) list.add(p);
        }
        list.sort((a, b) -> Long.compare(b.get("postModified").getAsLong(), a.get("postModified").getAsLong()));
        for (JsonObject p : list) out.add(postListEntity(p, viewer));
        return out;
    }

    /** PostsListEntity's fields of a post, as the viewer (a userId, 0: none) sees it. */
    private JsonObject postListEntity(JsonObject p, int viewer) {
        JsonObject user = user(p.get("author").getAsInt());
        JsonObject o = new JsonObject();
        o.add("pid", p.get("pid"));
        o.add("uid", user.get("userId"));
        o.add("longUid", user.get("userIdTdc"));
        o.add("nicename", user.get("nickname"));
        o.add("icon", user.get("icon"));
        for (String f : new String[]{"postTitle", "postModified", "smeta", "postHits", "postsType"}) o.add(f, p.get(f));
        o.addProperty("commentCount", commentsOf(p.get("pid").getAsInt(), 0).size());
        o.addProperty("postLike", p.getAsJsonArray("likedBy").size());
        o.addProperty("hasDianzan", has(p.getAsJsonArray("likedBy"), viewer));
        o.addProperty("hasFollowAuthor", follows(viewer, user.get("userId").getAsInt()));
        return o;
    }

    private MockResponse postDetail(Req r) {
        JsonObject p = post(r.pathParam("pid"));
        if (p == null) return Reply.fail(REFUSED, "帖子不存在");
        p.addProperty("postHits", p.get("postHits").getAsInt() + 1);
        JsonObject o = postListEntity(p, uid(r));
        o.add("postDate", p.get("postDate"));
        o.add("postContent", p.get("postContent"));
        o.addProperty("recommended", p.get("recommended").getAsBoolean());
        o.addProperty("termName", p.get("postsType").getAsInt() == 2 ? "问答" : "分享");
        o.addProperty("shareUrl", "https://ms.vendor.example/bbs/share/post.html?pid=" + p.get("pid").getAsInt());
        JsonObject vo = new JsonObject();
        vo.add("postDetailsVo", o);
        return Reply.ok(vo);
    }

    /** A new post of the signed-in user ("postAuthor"), the newest of the feed. */
    private MockResponse publishPost(Req r) {
        JsonObject body = r.json();
        String title = body.has("postTitle") ? body.get("postTitle").getAsString().trim() : "";
        if (title.isEmpty()) return Reply.fail(REFUSED, "标题不能为空");
        long now = System.currentTimeMillis();
        JsonObject p = new JsonObject();
        p.addProperty("pid", data.nextId("findPosts", "pid"));
        p.add("author", body.get("postAuthor"));
        p.addProperty("postTitle", title);
        p.add("postContent", body.get("postContent"));
        p.add("postExcerpt", body.get("postExcerpt"));
        p.add("smeta", body.get("smeta"));
        p.addProperty("termId", body.get("xingqu").getAsInt());
        p.addProperty("postsType", "问答".equals(categoryName(body.get("xingqu").getAsInt())) ? 2 : 0);
        p.addProperty("recommended", true);
        p.addProperty("postDate", now);
        p.addProperty("postModified", now);
        p.addProperty("postHits", 0);
        p.add("likedBy", new JsonArray());
        p.addProperty("deleted", false);
        data.list("findPosts").add(p);
        JsonObject content = new JsonObject();
        content.add("content", postListEntity(p, p.get("author").getAsInt()));
        return Reply.ok(content, "发布成功");
    }

    private MockResponse deletePost(Req r) {
        JsonObject p = post(r.pathParam("pid"));
        if (p == null) return Reply.fail(REFUSED, "帖子不存在");
        p.addProperty("deleted", true);
        return Reply.ok(result(1, "删除成功"));
    }

    /** Status 1: now liked; 2: the like taken back. */
    private MockResponse likePost(Req r) {
        JsonObject p = post(r.pathParam("pid"));
        if (p == null) return Reply.fail(REFUSED, "帖子不存在");
        int uid = intQuery(r, "uid");
        JsonArray likedBy = p.getAsJsonArray("likedBy");
        if (has(likedBy, uid)) {
            remove(likedBy, uid);
            return Reply.ok(result(2, "取消点赞"));
        }
        likedBy.add(uid);
        return Reply.ok(result(1, "点赞成功"));
    }

    // ---- comments ----

    private MockResponse postComments(Req r) {
        int viewer = uid(r);
        JsonArray commends = new JsonArray();
        for (JsonObject c : commentsOf(Integer.parseInt(r.pathParam("pid")), 0)) {
            JsonArray replies = new JsonArray();
            for (JsonObject reply : repliesOf(c.get("id").getAsInt())) replies.add(commentEntity(reply, viewer));
            commends.add(comment(commentEntity(c, viewer), replies));
        }
        return Reply.ok(commentList(pageOf(r, commends)));
    }

    private MockResponse commentReplies(Req r) {
        int viewer = uid(r);
        JsonArray commends = new JsonArray();
        for (JsonObject reply : repliesOf(Integer.parseInt(r.pathParam("commentid")))) {
            commends.add(comment(commentEntity(reply, viewer), new JsonArray()));
        }
        return Reply.ok(commentList(pageOf(r, commends)));
    }

    /** A comment on a post (parentid 0) or a reply to a comment; imageList is "\"url\",\"url\"" or "". */
    private MockResponse publishComment(Req r) {
        JsonObject body = r.json();
        String content = body.has("content") ? body.get("content").getAsString().trim() : "";
        if (content.isEmpty()) return Reply.ok(resultPublish(false, "评论内容不能为空"));
        if (post(body.get("postId").getAsString()) == null) return Reply.fail(REFUSED, "帖子不存在");
        return keepComment(data, body, content);
    }

    /** Keeps a checked comment (a post's, or an activity's for the fun backend) with the forum's comments. */
    static MockResponse keepComment(Data data, JsonObject body, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("id", data.nextId("findComments", "id"));
        c.add("postId", body.get("postId"));
        c.add("uid", body.get("uid"));
        c.addProperty("content", content);
        JsonArray images = new JsonArray();
        String list = body.has("imageList") ? body.get("imageList").getAsString() : "";
        // no pictures gives [""], as the screens expect
        for (String img : list.split(",")) images.add(img.trim().replaceAll("^\"|\"$", ""));
        c.add("imageList", images);
        c.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        c.add("parentId", body.get("parentid"));
        c.add("toUid", body.get("toUid"));
        c.add("dingBy", new JsonArray());
        data.list("findComments").add(c);
        return Reply.ok(resultPublish(true, "评论成功"));
    }

    private MockResponse likeComment(Req r) {
        JsonObject c = data.find("findComments", "id", r.pathParam("cid"));
        if (c == null) return Reply.fail(REFUSED, "评论不存在");
        int uid = intQuery(r, "uid");
        if (!has(c.getAsJsonArray("dingBy"), uid)) c.getAsJsonArray("dingBy").add(uid);
        return Reply.ok(resultPublish(true, "点赞成功"));
    }

    private List<JsonObject> commentsOf(int pid, int parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("findComments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("postId").getAsInt() == pid && c.get("parentId").getAsInt() == parentId) out.add(c);
        }
        out.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        return out;
    }

    private List<JsonObject> repliesOf(int commentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("findComments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("parentId").getAsInt() == commentId) out.add(c);
        }
        return out;
    }

    /** PostCommentEntity's fields. */
    private JsonObject commentEntity(JsonObject c, int viewer) {
        JsonObject user = user(c.get("uid").getAsInt());
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "postId", "uid", "content", "createtime", "imageList"}) o.add(f, c.get(f));
        o.add("longUid", user.get("userIdTdc"));
        o.add("fullName", user.get("nickname"));
        o.add("icon", user.get("icon"));
        o.addProperty("ding", c.getAsJsonArray("dingBy").size());
        o.addProperty("hasding", has(c.getAsJsonArray("dingBy"), viewer));
        return o;
    }

    private static JsonObject comment(JsonObject vo, JsonArray replies) {
        JsonObject o = new JsonObject();
        o.add("commentVo", vo);
        o.add("replyCommentsList", replies);
        return o;
    }

    private static JsonObject commentList(JsonArray commends) {
        JsonObject o = new JsonObject();
        o.add("commends", commends);
        return o;
    }

    // ---- users ----

    /** Follows (uid) or stops following (targetUid): following answers no data, stopping state 2. */
    private MockResponse follow(Req r) {
        JsonObject body = r.json();
        int uid = body.get("uid").getAsInt();
        int target = body.get("targetUid").getAsInt();
        if (uid == target) return Reply.fail(REFUSED, "不能关注自己");
        JsonArray all = data.list("findFollows");
        for (int i = 0; i < all.size(); i++) {
            JsonObject f = all.get(i).getAsJsonObject();
            if (f.get("uid").getAsInt() == uid && f.get("targetUid").getAsInt() == target) {
                all.remove(i);
                JsonObject state = new JsonObject();
                state.addProperty("state", 2);
                return Reply.ok(state, "已取消关注");
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("uid", uid);
        f.addProperty("targetUid", target);
        all.add(f);
        return Reply.ok(null, "关注成功");
    }

    /** type 1: whom targetUid follows; type 2: who follows targetUid. */
    private MockResponse othersList(Req r) {
        JsonObject target = data.find("users", "userIdTdc", r.query("targetUid"));
        if (target == null) return Reply.fail(REFUSED, "用户不存在");
        int id = target.get("userId").getAsInt();
        boolean following = intQuery(r, "type") == 1;
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : data.list("findFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (following && f.get("uid").getAsInt() == id) ids.add(f.get("targetUid").getAsInt());
            if (!following && f.get("targetUid").getAsInt() == id) ids.add(f.get("uid").getAsInt());
        }
        return page(r, members(u -> ids.contains(u.get("userId").getAsInt())));
    }

    private JsonArray members(Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!which.test(u)) continue;
            JsonObject m = new JsonObject();
            m.add("uid", u.get("userId"));
            m.add("longUid", u.get("userIdTdc"));
            m.add("nickname", u.get("nickname"));
            m.add("icon", u.get("icon"));
            m.addProperty("isAttention", 0);
            out.add(m);
        }
        return out;
    }

    private MockResponse userInfo(Req r) {
        JsonObject u = data.find("users", "userIdTdc", r.pathParam("targetUid"));
        if (u == null) return Reply.fail(REFUSED, "用户不存在");
        int id = u.get("userId").getAsInt();
        JsonObject profile = profile(id);
        JsonObject o = new JsonObject();
        o.add("uid", u.get("userId"));
        o.add("nickname", u.get("nickname"));
        o.add("icon", u.get("icon"));
        o.add("signature", profile.get("signature"));
        o.add("sex", profile.get("sex"));
        o.add("user_type", profile.get("user_type"));
        int follows = 0, fans = 0;
        for (JsonElement e : data.list("findFollows")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == id) follows++;
            if (e.getAsJsonObject().get("targetUid").getAsInt() == id) fans++;
        }
        o.addProperty("attentionCount", follows);
        o.addProperty("fansCount", fans);
        o.addProperty("postsNumber", postsWhere(p -> p.get("author").getAsInt() == id, 0).size());
        int joined = 0;
        for (JsonElement e : data.list("findActivities")) {
            if (e.getAsJsonObject().getAsJsonArray("members").contains(new JsonPrimitive(u.get("userIdTdc").getAsString()))) joined++;
        }
        o.addProperty("enjoyNumber", joined);
        o.addProperty("isAttention", 0);
        JsonObject content = new JsonObject();
        content.add("content", o);
        return Reply.ok(content);
    }

    /** {"content": the new signature, "uid": the user's tdc id}. */
    private MockResponse updateSignature(Req r) {
        JsonObject body = r.json();
        JsonObject u = data.find("users", "userIdTdc", body.get("uid").getAsString());
        if (u == null) return Reply.fail(REFUSED, "用户不存在");
        profile(u.get("userId").getAsInt()).add("signature", body.get("content"));
        return Reply.ok("修改成功", "修改成功");
    }

    /** The activities the user (targetUid, tdc id) joined, in ActivityEntity's fields. */
    private MockResponse activities(Req r) {
        String target = r.query("targetUid");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("findActivities")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (target != null && !a.getAsJsonArray("members").contains(new JsonPrimitive(target))) continue;
            a.remove("members");
            out.add(a);
        }
        return page(r, out);
    }

    // ---- messages ----

    /** The conversations of tdcUid: the other user, the last message, what tdcUid has not read. */
    private MockResponse conversations(Req r) {
        String me = r.query("tdcUid");
        List<String> others = new ArrayList<>();
        List<JsonObject> last = new ArrayList<>();
        for (JsonElement e : data.list("findMessages")) {
            JsonObject m = e.getAsJsonObject();
            String other = me.equals(m.get("from").getAsString()) ? m.get("to").getAsString()
                    : me.equals(m.get("to").getAsString()) ? m.get("from").getAsString() : null;
            if (other == null) continue;
            int i = others.indexOf(other);
            if (i < 0) {
                others.add(other);
                last.add(m);
            } else {
                last.set(i, m);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < others.size(); i++) {
            JsonObject u = data.find("users", "userIdTdc", others.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("tdcUid", others.get(i));
            o.add("nickName", u == null ? new JsonPrimitive(others.get(i)) : u.get("nickname"));
            o.add("icon", u == null ? new JsonPrimitive("") : u.get("icon"));
            o.add("content", last.get(i).get("content"));
            o.add("addTime", last.get(i).get("addTime"));
            o.addProperty("unCheckLetter", unreadFrom(others.get(i), me));
            out.add(o);
        }
        return page(r, out);
    }

    private MockResponse unread(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("count", unreadFrom(null, r.pathParam("tdcUid")));
        return Reply.ok(o);
    }

    /** The messages from tdcUid are read. */
    private MockResponse setRead(Req r) {
        String from = r.pathParam("tdcUid");
        for (JsonElement e : data.list("findMessages")) {
            if (from.equals(e.getAsJsonObject().get("from").getAsString())) e.getAsJsonObject().addProperty("read", true);
        }
        return Reply.ok(result(1, "success"));
    }

    /** The messages tdcUid sent or received, oldest first, in MessageEntity's fields. */
    private MockResponse conversation(Req r) {
        String other = r.query("tdcUid");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("findMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (!other.equals(m.get("from").getAsString()) && !other.equals(m.get("to").getAsString())) continue;
            JsonObject u = data.find("users", "userIdTdc", m.get("from").getAsString());
            JsonObject o = new JsonObject();
            o.add("sendTdcUid", m.get("from"));
            o.add("icon", u == null ? new JsonPrimitive("") : u.get("icon"));
            o.add("content", m.get("content"));
            out.add(o);
        }
        return page(r, out);
    }

    private MockResponse send(Req r) {
        JsonObject body = r.json();
        String content = body.has("content") ? body.get("content").getAsString().trim() : "";
        if (content.isEmpty()) return Reply.fail(REFUSED, "消息不能为空");
        JsonObject m = new JsonObject();
        m.add("from", body.get("sendTdcUid"));
        m.add("to", body.get("receiveTdcUid"));
        m.addProperty("content", content);
        m.addProperty("addTime", System.currentTimeMillis());
        m.addProperty("read", false);
        data.list("findMessages").add(m);
        return Reply.ok(result(1, "发送成功"));
    }

    private int unreadFrom(String from, String to) {
        int n = 0;
        for (JsonElement e : data.list("findMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (to.equals(m.get("to").getAsString()) && !m.get("read").getAsBoolean()
                    && (from == null || from.equals(m.get("from").getAsString()))) n++;
        }
        return n;
    }

    // ---- files, lessons, integral ----

    /**
     * Keeps each uploaded file part in list; answers their urls (paths on the forum host, named
     * prefix + number + "_" + file name) in order.
     */
    static MockResponse keepFiles(Data data, Req r, String list, String prefix) {
        JsonArray urls = new JsonArray();
        for (Req.Part p : r.parts()) {
            if (p.filename == null) continue;
            String url = "data/upload/" + prefix + (data.list(list).size() + 1) + "_" + p.filename;
            JsonObject f = new JsonObject();
            f.addProperty("url", url);
            f.addProperty("part", p.name);
            f.addProperty("bytes", p.body.length);
            data.list(list).add(f);
            urls.add(url);
        }
        if (urls.size() == 0) return Reply.fail(REFUSED, "没有文件");
        JsonObject o = new JsonObject();
        o.add("file", urls);
        return Reply.ok(o, "上传成功");
    }

    /** One page of lessons: page is 0-based, rows its size. */
    private MockResponse lessons(Req r) {
        JsonArray all = data.list("findLessons");
        int page = intQuery(r, "page"), rows = intQuery(r, "rows");
        JsonArray out = new JsonArray();
        for (int i = page * rows; i < Math.min(all.size(), (page + 1) * rows); i++) out.add(all.get(i));
        return Reply.ok(out);
    }

    private MockResponse income(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", r.form("userId"));
        o.addProperty("type", r.form("type"));
        data.list("findIncomes").add(o);
        return Reply.json("{\"code\":200,\"msg\":\"success\"}");
    }

    // ---- helpers ----

    /** {"content": the asked page of items}. */
    private static MockResponse page(Req r, JsonArray items) {
        JsonObject content = new JsonObject();
        content.add("content", pageOf(r, items));
        return Reply.ok(content);
    }

    private static JsonArray pageOf(Req r, JsonArray items) {
        int page = intQuery(r, "page");
        int size = r.query("size") == null ? items.size() : intQuery(r, "size");
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(items.size(), (page + 1) * size); i++) out.add(items.get(i));
        return out;
    }

    private static int intQuery(Req r, String name) {
        String v = r.query(name);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static int uid(Req r) {
        return intQuery(r, "uid");
    }

    private JsonObject post(String pid) {
        JsonObject p = data.find("findPosts", "pid", pid);
        return p == null || p.get("deleted").getAsBoolean() ? null : p;
    }

    private JsonObject user(int userId) {
        JsonObject u = data.find("users", "userId", String.valueOf(userId));
        if (u == null) throw new IllegalStateException("no user " + userId);
        return u;
    }

    private JsonObject profile(int userId) {
        JsonObject p = data.find("findProfiles", "userId", String.valueOf(userId));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("userId", userId);
            p.addProperty("signature", "");
            p.addProperty("sex", 0);
            p.addProperty("user_type", 0);
            data.list("findProfiles").add(p);
        }
        return p;
    }

    private String categoryName(int termId) {
        JsonObject c = data.find("findCategories", "termId", String.valueOf(termId));
        return c == null ? "" : c.get("name").getAsString();
    }

    private boolean follows(int uid, int target) {
        for (JsonElement e : data.list("findFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("uid").getAsInt() == uid && f.get("targetUid").getAsInt() == target) return true;
        }
        return false;
    }

    private static boolean contains(JsonObject o, String field, String word) {
        return word != null && !word.isEmpty() && o.get(field).getAsString().contains(word);
    }

    private static boolean has(JsonArray ids, int id) {
        return ids.contains(new JsonPrimitive(id));
    }

    private static void remove(JsonArray ids, int id) {
        ids.remove(new JsonPrimitive(id));
    }

    private static JsonObject result(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject resultPublish(boolean status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }
}
