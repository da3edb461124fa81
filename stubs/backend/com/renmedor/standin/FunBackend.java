// Stands in for the fun module's servers (IFunService: the forum api https://ms.carmaker.example/bbs/api/,
// the bbs host https://bbs.carmaker.example/index.php for uploads and sign-up SMS, and the E-coin
// api https://ms.carmaker.example/usercenter/api/ecoin/): activities, sign-ups, collects, likes,
// comments, the E-coin total, the exchange shop and its records.
package com.renmedor.standin;

import static com.renmedor.standin.FindBackend.resultPublish;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * The fun module's endpoints. The forum ones answer in the shape FunCallBack reads
 * ({"code":200,"data":…,"msg":…}; a refusal is code 1001 with a message); the E-coin ones answer
 * bare values (the total as a number, the products and records as arrays, an exchange as plain
 * text the app shows as it is), and the SMS send a body the app does not read. Data
 * (seed-fun.json, plus what the app writes): "funActivities" (members, collectors and likedBy =
 * userIds of the shared "users"), "funSignUps" (each sign-up as sent), "funEcoins" (E-coin total
 * by user id), "funProducts" (price in E-coins) and "funExchanges" (each exchange made). Comments
 * on an activity are the forum's comments, find's "findComments" (find's api lists them).
 */
public final class FunBackend {
    static final String API = "https://ms.carmaker.example/bbs/api/";
    static final String BBS = "https://bbs.carmaker.example/index.php";
    static final String ECOIN = "https://ms.carmaker.example/usercenter/api/ecoin/";
    static final int REFUSED = 1001;

    private final Data data;

    public FunBackend(Data data) {
        this.data = data;
    }

    public void register(Routes routes) {
        routes.on(API + "activity", this::activities)
                .on(API + "activity/detail/{id}", this::detail)
                .on(API + "activity/members/list/{id}", this::members)
                .on(API + "activity/members", this::signUp)
                .on(API + "posts/{pid}/collect", this::collect)
                .on(API + "posts/{pid}/like", this::like)
                .on(API + "posts/comment/{cid}/ding", this::likeComment)
                .on(API + "posts/comment", this::publishComment)
                .on(BBS, this::bbs)
                .on(ECOIN + "total/{userId}", r -> Reply.json(total(r.pathParam("userId"))))
                .on(ECOIN + "products", r -> Reply.json(data.list("funProducts")))
                .on(ECOIN + "exchange", this::exchange)
                .on(ECOIN + "exchange/records/{userId}", this::records);
    }

    // ---- activities ----

    /** {"content": the asked page of activities}, in FunActivityEntity's fields. */
    private MockResponse activities(Req r) {
        int viewer = intQuery(r, "uid");
        JsonArray all = new JsonArray();
        for (JsonElement e : data.list("funActivities")) all.add(entity(e.getAsJsonObject(), viewer));
        int page = intQuery(r, "page");
        int size = r.query("size") == null ? all.size() : intQuery(r, "size");
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) out.add(all.get(i));
        JsonObject content = new JsonObject();
        content.add("content", out);
        return Reply.ok(content);
    }

    /** {"activityDetails": the activity}, in ActivityDetailsEntity's fields. */
    private MockResponse detail(Req r) {
        JsonObject a = activity(r.pathParam("id"));
        if (a == null) return Reply.fail(REFUSED, "活动不存在");
        JsonObject o = new JsonObject();
        o.add("activityDetails", entity(a, intQuery(r, "uid")));
        return Reply.ok(o);
    }

    /** {"members": the asked page of members}. */
    private MockResponse members(Req r) {
        JsonObject a = activity(r.pathParam("id"));
        if (a == null) return Reply.fail(REFUSED, "活动不存在");
        JsonArray all = membersVos(a);
        int page = intQuery(r, "page");
        int size = r.query("size") == null ? all.size() : intQuery(r, "size");
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) out.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("members", out);
        return Reply.ok(o);
    }

    /**
     * A sign-up ({carno, remarke, mobile, uid, sex, smscode, postid, attendantnum, truename}): the
     * code must be the last one sent to the mobile; the user becomes a member.
     */
    private MockResponse signUp(Req r) {
        JsonObject body = r.json();
        JsonObject a = activity(body.get("postid").getAsString());
        if (a == null) return Reply.fail(REFUSED, "活动不存在");
        if (a.get("status").getAsInt() != 1) return Reply.ok(resultPublish(false, "不在报名时间内"));
        int uid = body.get("uid").getAsInt();
        if (has(a.getAsJsonArray("members"), uid)) return Reply.ok(resultPublish(false, "您已报名"));
        String mobile = body.has("mobile") ? body.get("mobile").getAsString() : "";
        String code = body.has("smscode") ? body.get("smscode").getAsString() : null;
        if (!data.useCode(mobile, code)) return Reply.ok(resultPublish(false, "验证码错误"));
        a.getAsJsonArray("members").add(uid);
        data.list("funSignUps").add(body);
        return Reply.ok(resultPublish(true, "报名成功"));
    }

    /** Collects or stops collecting: status 2 now collected, 1 no longer. */
    private MockResponse collect(Req r) {
        JsonObject a = activity(r.pathParam("pid"));
        if (a == null) return Reply.fail(REFUSED, "活动不存在");
        return Reply.ok(status(toggle(a.getAsJsonArray("collectors"), intQuery(r, "uid")) ? 2 : 1));
    }

    /** Likes or takes the like back: status 1 liked, 2 taken back. */
    private MockResponse like(Req r) {
        JsonObject a = activity(r.pathParam("pid"));
        if (a == null) return Reply.fail(REFUSED, "活动不存在");
        return Reply.ok(status(toggle(a.getAsJsonArray("likedBy"), intQuery(r, "uid")) ? 1 : 2));
    }

    /** A like of a comment on an activity (the forum's comments). */
    private MockResponse likeComment(Req r) {
        JsonObject c = data.find("findComments", "id", r.pathParam("cid"));
        if (c == null) return Reply.fail(REFUSED, "评论不存在");
        int uid = intQuery(r, "uid");
        if (!has(c.getAsJsonArray("dingBy"), uid)) c.getAsJsonArray("dingBy").add(uid);
        return Reply.ok(resultPublish(true, "点赞成功"));
    }

    /**
     * A comment on an activity (parentid 0) or a reply, kept with the forum's comments;
     * imageList is "\"url\",\"url\"" or "".
     */
    private MockResponse publishComment(Req r) {
        JsonObject body = r.json();
        String content = body.has("content") ? body.get("content").getAsString().trim() : "";
        if (content.isEmpty()) return Reply.ok(resultPublish(false, "评论内容不能为空"));
        if (activity(body.get("postId").getAsString()) == null) return Reply.fail(REFUSED, "活动不存在");
        return FindBackend.keepComment(data, body, content);
    }

    /** The bbs host's index.php: a=send_msg sends a sign-up code, a=uploadMultipleFiles keeps files. */
    private MockResponse bbs(Req r) {
        String action = r.query("a");
        if ("send_msg".equals(action)) {
            String mobile = r.form("mobile");
            String code = data.newCode(mobile);
            System.out.println("stand-in: sign-up SMS code for " + mobile + ": " + code);
            return Reply.json("{\"status\":1,\"msg\":\"发送成功\"}");
        }
        if ("uploadMultipleFiles".equals(action)) return FindBackend.keepFiles(data, r, "funUploads", "fun_");
        return Reply.status(404, "no such action: " + action);
    }

    // ---- E-coins ----

    private int total(String userId) {
        JsonObject totals = data.obj("funEcoins");
        return totals.has(userId) ? totals.get(userId).getAsInt() : 0;
    }

    /**
     * An exchange ({address, exchangeNum, productId, tel, userId, userName}): the price times the
     * count comes off the user's total and a record is kept; beyond the total it is refused.
     */
    private MockResponse exchange(Req r) {
        JsonObject body = r.json();
        JsonObject product = data.find("funProducts", "id", body.get("productId").getAsString());
        if (product == null) return text("商品不存在");
        String userId = body.get("userId").getAsString();
        int num = body.get("exchangeNum").getAsInt();
        int cost = product.get("price").getAsInt() * num;
        int total = total(userId);
        if (cost > total) return text("E币不足，兑换失败");
        data.obj("funEcoins").addProperty(userId, total - cost);
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.add("productId", product.get("id"));
        record.add("productName", product.get("productName"));
        record.addProperty("exchangeNum", num);
        record.addProperty("ecoin", cost);
        record.addProperty("exchangeTime", now());
        for (String f : new String[]{"userName", "tel", "address"}) record.add(f, body.get(f));
        data.list("funExchanges").add(record);
        return text("兑换成功");
    }

    /** The user's exchanges, newest first, in ExchangeRecordEntity's fields. */
    private MockResponse records(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("funExchanges")) {
            JsonObject x = e.getAsJsonObject();
            if (!x.get("userId").getAsString().equals(r.pathParam("userId"))) continue;
            JsonObject o = new JsonObject();
            for (String f : new String[]{"productName", "exchangeNum", "ecoin", "exchangeTime"}) o.add(f, x.get(f));
            out.add(o);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) newestFirst.add(out.get(i));
        return Reply.json(newestFirst);
    }

    // ---- helpers ----

    private JsonObject activity(String pid) {
        return data.find("funActivities", "pid", pid);
    }

    /** The activity as the viewer sees it: its members, counts and the viewer's own state. */
    private JsonObject entity(JsonObject a, int viewer) {
        JsonObject o = a.deepCopy();
        o.remove("members");
        o.remove("collectors");
        o.remove("likedBy");
        JsonArray members = a.getAsJsonArray("members");
        o.add("membersVos", membersVos(a));
        o.addProperty("signActNumber", members.size());
        o.addProperty("hasSignAct", has(members, viewer));
        o.addProperty("collectionCount", a.getAsJsonArray("collectors").size());
        o.addProperty("collection", has(a.getAsJsonArray("collectors"), viewer));
        o.addProperty("postLike", a.getAsJsonArray("likedBy").size());
        o.addProperty("hasDianzan", has(a.getAsJsonArray("likedBy"), viewer));
        int comments = 0;
        for (JsonElement e : data.list("findComments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("postId").getAsInt() == a.get("pid").getAsInt() && c.get("parentId").getAsInt() == 0) comments++;
        }
        o.addProperty("commentCount", comments);
        return o;
    }

    /** MembersVos of each member: the shared user's tdc id, nickname and icon. */
    private JsonArray membersVos(JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("members")) {
            JsonObject u = data.find("users", "userId", id.getAsString());
            if (u == null) continue;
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

    /** Adds id when absent (true) or removes it (false). */
    private static boolean toggle(JsonArray ids, int id) {
        if (ids.remove(new JsonPrimitive(id))) return false;
        ids.add(id);
        return true;
    }

    private static boolean has(JsonArray ids, int id) {
        return ids.contains(new JsonPrimitive(id));
    }

    private static int intQuery(Req r, String name) {
        String v = r.query(name);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static JsonObject status(int status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static MockResponse text(String text) {
        return new MockResponse().setHeader("Content-Type", "text/plain;charset=UTF-8").setBody(text);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
