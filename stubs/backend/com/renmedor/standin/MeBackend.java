// Stands in for the me module's servers (IMeService: https://app2.vehicle-app.example/api/, its
// carservice/ and integral/ paths, the order host https://www.vehicle-app.example/ and the py gateway
// https://api.vehicle-app.example:10010/): account, profile, addresses, coupons, points, car, ranking.
package com.renmedor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * The me module's endpoints, in the shapes MeCallBack reads: {"code":200,"data":…} and, from the
 * py gateway, {"code":0,"response":…}; a refusal is code 1001 (py: 1) with the message the app
 * shows. Accounts are the shared "users" of seed.json (found by userIdTdc, accountIdTdc, userId or
 * mobile); what the profile adds to them (realname, sex, province, city, homeAddress, email) is
 * seeded per userId in seed-me.json's "meProfiles" and written onto the user object. The rest is
 * seed-me.json's: "meRegions" (provinces with their cities), "meAddresses" (by userId),
 * "meCoupons" (by userId), "meLastOrders" (userId → text), "mePointRecords" (by tdc user id; the
 * points total is their sum, income type "1" minus spending "2"), "meSignIns" (userId and date of
 * each sign-in; one a day, adding "me".signInCoins), "meVehicles" (by phone, with the car's
 * remaining charge "sydl" for the VIN lookup), "meInsurance" (by mobile), "meTripRanking" (by
 * type, "1" day and "2" month), "meMileage" (by mobile: the ranking header) and "meTripDays" (by
 * mobile). Uploaded files are kept in "meUploads" (name and size) and answered with a url under
 * "me".uploadBase.
 */
public final class MeBackend {
    /** IMeService's py gateway. */
    static final String PY = "https://api.vehicle-app.example:10010/";
    static final String API = "https://app2.vehicle-app.example/api/";
    static final String CAR_SERVICE = "https://app2.vehicle-app.example/carservice/";
    static final String INTEGRAL = "https://app2.vehicle-app.example/integral/";
    static final String ORDER = "https://www.vehicle-app.example/api/";
    static final int REFUSED = 1001;

    private final Data data;

    public MeBackend(Data data) {
        this.data = data;
    }

    public void register(Routes routes) {
        routes.onPy(PY, "is_open_wx", this::isOpenOAuth)
                .onPy(PY, "get_vehicle_info_by_phone", this::vehicleInfoByPhone)
                .onPy(PY, "get_allowance_by_date_app", this::allowanceByDate)
                .on(API + "v2/common/sendSMSCode", this::sendCode)
                .on(API + "v2.1/login/updatePhoneNum", this::updatePhone)
                .on(API + "v2.1/login/findBackPwd", this::findBackPwd)
                .on(API + "v2.1/login/updatePwd", this::updatePwd)
                .on(API + "v2.1/login/queryUserInfos", this::queryUserInfo)
                .on(API + "v2.1/login/updateUserInfo", this::updateUserInfo)
                .on(API + "v2/common/uploadOneFile", this::uploadFile)
                .on(API + "v2.1/login/updateIcon", this::updateIcon)
                .on(API + "v2.1/login/updateQQ", r -> bind(r, "newqq", "qq"))
                .on(API + "v2.1/login/updateUnionId", r -> bind(r, "newUnionId", "wechatUnionId"))
                .on(API + "v2.1/login/updateWeiboId", r -> bind(r, "newWeiboId", "weiboId"))
                .on(API + "v2/city/listBySelect", r -> Reply.ok(data.list("meRegions")))
                .on(API + "v2.2/receiver/queryReceiverList", this::addresses)
                .on(API + "v2.2/receiver/addReceiver", this::addAddress)
                .on(API + "v2.2/receiver/updateReceiver", this::updateAddress)
                .on(API + "v2.2/receiver/deleteReceiver", this::deleteAddress)
                .on(API + "v2/coupon/listByUserId", this::coupons)
                .on(API + "v2/coupon/getCouponDetail", this::couponDetail)
                .on(API + "v2/coupon/getCouponLast", this::lastCoupon)
                .on(API + "v2/order/getOrderLast", this::lastOrder)
                .on(API + "v2.1/login/addCoin", this::signIn)
                .on(INTEGRAL + "api/integral/getDetail", this::points)
                .on(INTEGRAL + "api/consume/getUserIncomeAndConsumeRecordList", this::pointRecords)
                .on(CAR_SERVICE + "carApi/getCarInfoByVin", this::carByVin)
                .on(CAR_SERVICE + "api/v2/Trip/getTripDay", this::tripRanking)
                .on(CAR_SERVICE + "api/v2/Trip/getTotalTrip", this::userMileage)
                .on(CAR_SERVICE + "api/v2/Trip/getTripByMobile", this::tripDays)
                .on(ORDER + "v2/order/getOrderDetailByMobile", this::insurance);
    }

    // ---------------------------------------------------------------- account

    /** The same switch the login screen asks for (the seed's "app".oauthHidden), on me's gateway. */
    private MockResponse isOpenOAuth(Req r) {
        JsonObject app = data.obj("app");
        boolean hidden = app.has("oauthHidden") && app.get("oauthHidden").getAsBoolean();
        return hidden ? Reply.py(new JsonObject()) : Reply.pyFail(1, "");
    }

    private MockResponse sendCode(Req r) {
        String phone = r.form("mobile");
        if (phone == null || phone.isEmpty()) return Reply.fail(REFUSED, "手机号码不可为空");
        String code = data.newCode(phone);
        // The code is only printed to standard output, and no text message is sent to the phone,
        // unlike the service this imitates, whose sendSMSCode endpoint delivers the code to the
        // user by SMS.
        System.out.println("stand-in: SMS code for " + phone + ": " + code);
        return Reply.ok(null, "验证码已发送");
    }

    /**
     * Changes (userId, newPhoneNum, code) or, after a QQ/WeChat/Weibo login, binds (plus type and
     * unionId) the account's phone; the code must be the last one sent to the new phone.
     */
    private MockResponse updatePhone(Req r) {
        JsonObject user = data.find("users", "userIdTdc", r.form("userId"));
        if (user == null) return Reply.fail(REFUSED, "用户不存在");
        String phone = r.form("newPhoneNum");
        JsonObject holder = data.find("users", "mobile", phone);
        if (holder != null && holder != user) return Reply.fail(REFUSED, "该手机号已被其他账号绑定");
        if (!data.useCode(phone, r.form("code"))) return Reply.fail(REFUSED, "验证码错误");
        user.addProperty("mobile", phone);
        return Reply.ok(null, "绑定成功");
    }

    private MockResponse findBackPwd(Req r) {
        String phone = r.form("phone");
        JsonObject user = data.find("users", "mobile", phone);
        if (user == null) return Reply.fail(REFUSED, "该手机号未注册");
        if (!data.useCode(phone, r.form("code"))) return Reply.fail(REFUSED, "验证码错误");
        String pwd = r.form("pwd");
        if (pwd == null || !pwd.equals(r.form("repwd"))) return Reply.fail(REFUSED, "两次输入的密码不一致");
        AppBackend.setPassword(user, pwd);
        return Reply.ok(null, "重置成功");
    }

    private MockResponse updatePwd(Req r) {
        JsonObject user = data.find("users", "userIdTdc", r.form("userId"));
        if (user == null) return Reply.fail(REFUSED, "用户不存在");
        if (!AppBackend.passwordMatches(user, r.form("oldPassWord"))) return Reply.fail(REFUSED, "原密码错误");
        AppBackend.setPassword(user, r.form("newPassWord"));
        return Reply.ok(null, "修改成功");
    }

    /** The account's UserEntity: login fields, the bound platforms and the profile. */
    private MockResponse queryUserInfo(Req r) {
        JsonObject user = data.find("users", "accountIdTdc", r.form("accountId"));
        if (user == null) return Reply.fail(REFUSED, "用户不存在");
        JsonObject profile = profile(user);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"userId", "userIdTdc", "accountIdTdc", "nickname", "icon", "mobile", "wechatUnionId"}) {
            o.add(f, user.get(f));
        }
        o.add("qqUnionId", user.get("qq"));
        o.add("weiboUnionId", user.get("weiboId"));
        for (String f : new String[]{"realname", "sex", "province", "city", "homeAddress", "email"}) {
            if (profile.has(f)) o.add(f, profile.get(f));
        }
        return Reply.ok(o);
    }

    private MockResponse updateUserInfo(Req r) {
        JsonObject user = data.find("users", "userIdTdc", r.form("userId"));
        if (user == null) return Reply.fail(REFUSED, "用户不存在");
        String nickname = r.form("nickName");
        if (nickname == null || nickname.isEmpty()) return Reply.fail(REFUSED, "昵称不可为空");
        user.addProperty("nickname", nickname);
        JsonObject profile = profile(user);
        profile.addProperty("realname", r.form("xm"));
        profile.addProperty("sex", intOf(r.form("sex")));
        profile.addProperty("homeAddress", r.form("jtdz"));
        profile.addProperty("province", intOf(r.form("province")));
        profile.addProperty("city", intOf(r.form("city")));
        return Reply.ok(null, "修改成功");
    }

    private MockResponse uploadFile(Req r) {
        Req.Part file = r.part("file");
        if (file == null || file.filename == null) return Reply.fail(REFUSED, "未收到文件");
        JsonObject kept = new JsonObject();
        int n = data.list("meUploads").size() + 1;
        String url = data.obj("me").get("uploadBase").getAsString() + n + "-" + file.filename;
        kept.addProperty("url", url);
        kept.addProperty("size", file.body.length);
        data.list("meUploads").add(kept);
        return Reply.ok(url);
    }

    private MockResponse updateIcon(Req r) {
        JsonObject user = data.find("users", "accountIdTdc", r.form("accountId"));
        if (user == null) return Reply.fail(REFUSED, "用户不存在");
        user.addProperty("icon", r.form("icon"));
        return Reply.ok(null, "修改成功");
    }

    /** Binds a QQ/WeChat/Weibo id (held by no other account) and answers the account's LoginEntity. */
    private MockResponse bind(Req r, String field, String userField) {
        JsonObject user = data.find("users", "userIdTdc", r.form("userId"));
        if (user == null) return Reply.fail(REFUSED, "用户不存在");
        String id = r.form(field);
        if (id == null || id.isEmpty()) return Reply.fail(REFUSED, "授权信息无效");
        JsonObject holder = data.find("users", userField, id);
        if (holder != null && holder != user) return Reply.fail(REFUSED, "该账号已绑定其他用户");
        user.addProperty(userField, id);
        return Reply.ok(AppBackend.loginEntity(user), "绑定成功");
    }

    /** The profile fields of a user, seeded in "meProfiles" by userId (a new one when none). */
    private JsonObject profile(JsonObject user) {
        JsonObject p = data.find("meProfiles", "userId", user.get("userId").getAsString());
        if (p == null) {
            p = new JsonObject();
            p.add("userId", user.get("userId"));
            data.list("meProfiles").add(p);
        }
        return p;
    }

    // ---------------------------------------------------------------- addresses

    private MockResponse addresses(Req r) {
        return Reply.ok(byField("meAddresses", "userId", r.form("userId")));
    }

    private MockResponse addAddress(Req r) {
        JsonObject sent = new JsonParser().parse(r.form("paramStr")).getAsJsonObject();
        String refused = checkAddress(sent);
        if (refused != null) return Reply.fail(REFUSED, refused);
        JsonObject a = new JsonObject();
        a.addProperty("id", data.nextId("meAddresses", "id"));
        a.add("userId", sent.get("userId"));
        copyAddress(sent, a);
        data.list("meAddresses").add(a);
        return Reply.ok(null, "添加成功");
    }

    private MockResponse updateAddress(Req r) {
        JsonObject sent = new JsonParser().parse(r.form("paramStr")).getAsJsonObject();
        JsonObject a = data.find("meAddresses", "id", sent.get("id").getAsString());
        if (a == null || !a.get("userId").getAsString().equals(sent.get("userId").getAsString())) {
            return Reply.fail(REFUSED, "地址不存在");
        }
        String refused = checkAddress(sent);
        if (refused != null) return Reply.fail(REFUSED, refused);
        copyAddress(sent, a);
        return Reply.ok(null, "修改成功");
    }

    private MockResponse deleteAddress(Req r) {
        JsonObject a = data.find("meAddresses", "id", r.form("id"));
        if (a == null) return Reply.fail(REFUSED, "地址不存在");
        data.list("meAddresses").remove(a);
        return Reply.ok(null, "删除成功");
    }

    private static String checkAddress(JsonObject sent) {
        for (String f : new String[]{"receiverName", "receiverPhone", "province", "city", "receiverAddress"}) {
            if (!sent.has(f) || sent.get(f).isJsonNull() || sent.get(f).getAsString().isEmpty()) return "收货信息不完整";
        }
        return null;
    }

    /** The sent fields onto the stored address; a new default address makes the user's others plain. */
    private void copyAddress(JsonObject sent, JsonObject a) {
        for (String f : new String[]{"receiverName", "receiverPhone", "province", "provinceId", "city", "cityId", "receiverAddress"}) {
            a.add(f, sent.get(f));
        }
        String isDefault = sent.get("isDefault").getAsString();
        if ("1".equals(isDefault)) {
            for (JsonObject other : byField("meAddresses", "userId", a.get("userId").getAsString())) {
                other.addProperty("isDefault", "0");
            }
        }
        a.addProperty("isDefault", isDefault);
    }

    // ---------------------------------------------------------------- coupons, orders, points

    private MockResponse coupons(Req r) {
        return Reply.ok(page(byField("meCoupons", "userId", r.form("userId")), intOf(r.form("page")), intOf(r.form("pageSize"))));
    }

    private MockResponse couponDetail(Req r) {
        JsonObject c = data.find("meCoupons", "couponId", r.form("couponId"));
        return c == null ? Reply.fail(REFUSED, "卡券不存在") : Reply.ok(c);
    }

    /** The newest coupon the user can still use (status 2). */
    private MockResponse lastCoupon(Req r) {
        JsonObject last = null;
        for (JsonObject c : byField("meCoupons", "userId", r.form("userId"))) {
            if (c.get("status").getAsInt() != 2) continue;
            if (last == null || c.get("startTime").getAsLong() > last.get("startTime").getAsLong()) last = c;
        }
        if (last == null) return Reply.fail(REFUSED, "暂无可用卡券");
        JsonObject o = new JsonObject();
        o.add("nameStr", last.get("name"));
        o.add("valueStr", last.get("valueStr"));
        return Reply.ok(o);
    }

    private MockResponse lastOrder(Req r) {
        JsonObject orders = data.obj("meLastOrders");
        String userId = r.form("userId");
        return orders.has(userId) ? Reply.ok(orders.get(userId)) : Reply.fail(REFUSED, "暂无订单");
    }

    /** The daily sign-in: once a day per user, adding "me".signInCoins points. */
    private MockResponse signIn(Req r) {
        JsonObject user = data.find("users", "userId", r.form("userId"));
        if (user == null) return Reply.fail(REFUSED, "用户不存在");
        String today = LocalDate.now(ZoneId.systemDefault()).toString();
        for (JsonObject s : byField("meSignIns", "userId", r.form("userId"))) {
            if (today.equals(s.get("date").getAsString())) return Reply.fail(REFUSED, "今天已经签到过了");
        }
        JsonObject s = new JsonObject();
        s.add("userId", user.get("userId"));
        s.addProperty("date", today);
        data.list("meSignIns").add(s);
        int coins = data.obj("me").get("signInCoins").getAsInt();
        JsonObject record = new JsonObject();
        record.add("userId", user.get("userIdTdc"));
        record.addProperty("type", "1");
        record.addProperty("typeName", "每日签到");
        record.addProperty("currentValue", coins);
        record.addProperty("createTime", System.currentTimeMillis());
        data.list("mePointRecords").add(record);
        JsonObject o = new JsonObject();
        o.addProperty("count", coins);
        return Reply.ok(o, "签到成功");
    }

    private MockResponse points(Req r) {
        String userId = r.form("userId");
        JsonObject user = data.find("users", "userIdTdc", userId);
        if (user == null) return Reply.fail(REFUSED, "用户不存在");
        int total = 0;
        for (JsonObject rec : byField("mePointRecords", "userId", userId)) {
            int v = rec.get("currentValue").getAsInt();
            total += "2".equals(rec.get("type").getAsString()) ? -v : v;
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.add("userName", user.get("nickname"));
        o.addProperty("integralTotal", total);
        return Reply.ok(o);
    }

    /** The point records, newest first, a page at a time (the app names the size "PageSize"). */
    private MockResponse pointRecords(Req r) {
        List<JsonObject> all = byField("mePointRecords", "userId", r.form("userId"));
        all.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        int pageNum = Math.max(1, intOf(r.form("pageNum")));
        int size = intOf(r.form("PageSize"));
        JsonObject o = new JsonObject();
        o.add("list", Reply.tree(page(all, pageNum, size)));
        o.addProperty("isFirstPage", pageNum == 1);
        o.addProperty("isLastPage", pageNum * size >= all.size());
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- car and ranking

    private MockResponse vehicleInfoByPhone(Req r) {
        JsonObject v = data.find("meVehicles", "phone", pyString(r, "phoneNumber"));
        if (v == null) return Reply.pyFail(1, "未查询到绑定车辆");
        return Reply.py(v);
    }

    private MockResponse carByVin(Req r) {
        JsonObject v = data.find("meVehicles", "vin", r.query("VIN"));
        if (v == null) return Reply.fail(REFUSED, "未查询到车辆");
        JsonObject body = new JsonObject();
        body.add("ljlc", v.get("LJLC"));
        body.add("sydl", v.get("sydl"));
        JsonObject o = new JsonObject();
        o.add("rspBody", body);
        return Reply.ok(o);
    }

    private MockResponse insurance(Req r) {
        return Reply.ok(byField("meInsurance", "mobile", r.query("mobile")));
    }

    private MockResponse tripRanking(Req r) {
        JsonObject ranking = data.obj("meTripRanking");
        String type = r.form("type");
        List<JsonObject> all = new ArrayList<>();
        if (ranking.has(type)) for (JsonElement e : ranking.getAsJsonArray(type)) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingDouble((JsonObject o) -> o.get("mileage").getAsDouble()).reversed());
        return Reply.ok(page(all, intOf(r.form("pageNum")), intOf(r.form("pageSize"))));
    }

    private MockResponse userMileage(Req r) {
        JsonObject m = data.find("meMileage", "mobile", r.form("mobile"));
        return m == null ? Reply.fail(REFUSED, "暂无里程数据") : Reply.ok(m);
    }

    private MockResponse tripDays(Req r) {
        List<JsonObject> all = byField("meTripDays", "mobile", r.form("mobile"));
        all.sort(Comparator.comparingLong((JsonObject o) -> o.get("allowanceDate").getAsLong()).reversed());
        return Reply.ok(page(all, intOf(r.form("pageNum")), intOf(r.form("pageSize"))));
    }

    /** The subsidy ranking of the month's trips (type 2) or the day's (type 1), as name and value. */
    private MockResponse allowanceByDate(Req r) {
        JsonObject ranking = data.obj("meTripRanking");
        String type = pyString(r, "type");
        JsonArray list = new JsonArray();
        if (ranking.has(type)) {
            for (JsonElement e : ranking.getAsJsonArray(type)) {
                JsonObject o = new JsonObject();
                o.add("name", e.getAsJsonObject().get("nickname"));
                o.add("value", e.getAsJsonObject().get("mileage"));
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("allowance_ranklist", list);
        return Reply.py(o);
    }

    // ---------------------------------------------------------------- helpers

    private static String pyString(Req r, String key) {
        JsonObject p = r.pyParams();
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : null;
    }

    /** The objects of list(key) whose field has this value (compared as text), in list order. */
    private List<JsonObject> byField(String key, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        if (value == null) return out;
        for (JsonElement e : data.list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) out.add(o);
        }
        return out;
    }

    /** Page pageNum (from 1) of size rows; a size of 0 or less means 10. */
    private static List<JsonObject> page(List<JsonObject> all, int pageNum, int size) {
        if (size <= 0) size = 10;
        int from = Math.max(0, (Math.max(1, pageNum) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int intOf(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
