// Stands in for the car module's servers (ICarService: the carservice chargeApi/carApi on
// https://app.example/, the upload on https://app.example/api/ and the py gateway
// https://gateway.example:10010/): vehicle, stations, reports, move-car chat.
package com.renmedor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * The car module's endpoints, in the shapes CarCallBack reads: the py gateway answers
 * {"code":0,"response":…}, carservice and the upload {"code":200,"data":…}; a refusal is a
 * non-success code with a message, which the app shows as a toast. The seed's car keys:
 * "carVehicles" (CarInfoEntity's fields plus "mobile" of the owner and the battery "sydl"),
 * "carStations" (NEquipmentEntity), "carLabels" (ErrorTextEntity by equipment type),
 * "carFeedbackTypes" (FeedbackTypeEntity lists by type "1" charging / "2" parking),
 * "carChatrooms" ({"chatroomId","members":[userId,userId],"unread":{userId:count}}) and
 * "carChatMessages" ({"chatroomId","ownerId","content","chatTime" in seconds}). Chat users are the
 * shared "users", found by the phone number the app sends. What the app writes is kept:
 * "carFaultReports", "carFeedbacks", "carUploads", new rooms and messages.
 */
public final class CarBackend {
    /** ICarService's py gateway. */
    static final String PY = "https://gateway.example:10010/";
    static final String SERVICE = "https://app.example/carservice/";
    static final String API = "https://app.example/api/";
    static final int REFUSED = 1001;

    private final Data data;

    public CarBackend(Data data) {
        this.data = data;
    }

    public void register(Routes routes) {
        routes.onPy(PY, "login_with_verify_code", this::pyLogin)
                .onPy(PY, "get_vehicle_info_by_phone", this::vehicleInfo)
                .onPy(PY, "get_vehicle_location_data_app", this::vehicleLocation)
                .onPy(PY, "get_labels_by_type", this::labels)
                .onPy(PY, "upload_fault_info", this::faultInfo)
                .onPy(PY, "create_chatroom_app", this::createChatroom)
                .onPy(PY, "get_chatroom_list_app", this::chatroomList)
                .onPy(PY, "delete_chatroom_list", this::deleteChatroom)
                .onPy(PY, "delete_hasread_info", this::markRead)
                .onPy(PY, "get_chat_content_app", this::chatContent)
                .onPy(PY, "send_chat_information_app", this::sendMessage)
                .on(SERVICE + "carApi/getCarInfoByVin", this::carByVin)
                .on(SERVICE + "chargeApi/queryNearbycharge", r -> stations(r, null, null))
                .on(SERVICE + "chargeApi/likeChargeByName", r -> stations(r, null, r.form("chargeName")))
                .on(SERVICE + "chargeApi/filtrateStation", r -> stations(r, types(r.form("typeJson")), null))
                .on(SERVICE + "chargeApi/listFeedbackType", this::feedbackTypes)
                .on(SERVICE + "chargeApi/feedback", this::feedback)
                .on(API + "v2/common/uploadOneFile", this::upload);
    }

    // region vehicle

    private MockResponse pyLogin(Req r) {
        JsonObject user = data.find("users", "mobile", r.pyParams().get("mobile").getAsString());
        if (user == null) return Reply.pyFail(1, "用户不存在");
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.get("userId").getAsString());
        return Reply.py(o);
    }

    /** The vehicle bound to the phone sent; the mall asks the same through its own gateway. */
    MockResponse vehicleInfo(Req r) {
        JsonObject car = data.find("carVehicles", "mobile", phone(r));
        return car == null ? Reply.pyFail(1, "尚未绑定车辆") : Reply.py(car);
    }

    private MockResponse vehicleLocation(Req r) {
        JsonObject car = data.find("carVehicles", "vin", param(r, "vin"));
        if (car == null) return Reply.pyFail(1, "车辆不存在");
        JsonObject o = new JsonObject();
        for (String f : new String[]{"CJSJ", "GPSJD", "GPSWD"}) o.add(f, car.get(f));
        o.addProperty("QUERYCOUNT", 1);
        return Reply.py(o);
    }

    /** GET ?VIN=: the vehicle's battery and mileage as CarDetailEntity.rspBody. */
    private MockResponse carByVin(Req r) {
        JsonObject car = data.find("carVehicles", "vin", r.query("VIN"));
        if (car == null) return Reply.fail(REFUSED, "车辆不存在");
        JsonObject body = new JsonObject();
        body.add("sydl", car.get("sydl"));
        body.add("ljlc", car.get("LJLC"));
        body.add("xhlc", car.get("XHLC"));
        body.add("gpsjd", car.get("GPSJD"));
        body.add("gpswd", car.get("GPSWD"));
        JsonObject o = new JsonObject();
        o.add("rspBody", body);
        return Reply.ok(o);
    }

    // endregion
    // region stations

    /**
     * Stations of these types (all when null) whose name or address holds keyword (all when
     * null), nearest first from lat/lng (when sent) with "distance" filled, paged by pageNum/pageSize.
     */
    private MockResponse stations(Req r, Set<String> types, String keyword) {
        double lat = number(r.form("lat")), lng = number(r.form("lng"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.list("carStations")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (types != null && !types.contains(s.get("stationType").getAsString())) continue;
            if (keyword != null && !(s.get("stationName").getAsString().contains(keyword)
                    || s.get("address").getAsString().contains(keyword))) continue;
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                double km = km(lat, lng, number(s.get("stationLat").getAsString()), number(s.get("stationLng").getAsString()));
                s.addProperty("km", km);
                s.addProperty("distance", String.format("%.1fkm", km));
            }
            found.add(s);
        }
        found.sort((a, b) -> Double.compare(a.has("km") ? a.get("km").getAsDouble() : 0, b.has("km") ? b.get("km").getAsDouble() : 0));
        int page = (int) orElse(number(r.form("pageNum")), 1), size = (int) orElse(number(r.form("pageSize")), 10);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            found.get(i).remove("km");
            out.add(found.get(i));
        }
        return Reply.ok(out);
    }

    /** The station types of the filter; null (no filter) when none was sent. */
    private static Set<String> types(String typeJson) {
        if (typeJson == null) return null;
        Set<String> types = new HashSet<>();
        for (JsonElement e : new JsonParser().parse(typeJson).getAsJsonArray()) types.add(e.getAsString());
        return types;
    }

    private MockResponse labels(Req r) {
        JsonObject labels = data.obj("carLabels");
        String type = param(r, "equipment_type");
        return labels.has(type) ? Reply.py(labels.get(type)) : Reply.pyFail(1, "暂无纠错标签");
    }

    private MockResponse faultInfo(Req r) {
        JsonObject p = r.pyParams();
        if (data.find("carStations", "id", param(r, "equipment_id")) == null) return Reply.pyFail(1, "站点不存在");
        data.list("carFaultReports").add(p.deepCopy());
        return Reply.py(null);
    }

    private MockResponse feedbackTypes(Req r) {
        JsonObject types = data.obj("carFeedbackTypes");
        String type = r.form("type");
        return Reply.ok(type != null && types.has(type) ? types.get(type) : new JsonArray());
    }

    /** A report on a station: at least one feedback type, the station must exist. */
    private MockResponse feedback(Req r) {
        if (data.find("carStations", "id", r.form("stationId")) == null) return Reply.fail(REFUSED, "站点不存在");
        String types = r.form("feedbackTypeId");
        if (types == null || types.isEmpty()) return Reply.fail(REFUSED, "请选择错误类型");
        JsonObject report = new JsonObject();
        for (String f : new String[]{"stationId", "feedbackTypeId", "feedbackInfo", "feedbackImg", "feedbackMobile"}) {
            report.addProperty(f, r.form(f));
        }
        data.list("carFeedbacks").add(report);
        return Reply.ok(null, "提交成功");
    }

    /** One image: kept (its size) and answered with the url it would have. */
    private MockResponse upload(Req r) {
        Req.Part file = r.part("file");
        if (file == null || file.body.length == 0) return Reply.fail(REFUSED, "文件为空");
        JsonArray uploads = data.list("carUploads");
        String url = "https://app.example/upload/car-" + (uploads.size() + 1) + ".png";
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.addProperty("size", file.body.length);
        uploads.add(o);
        return Reply.ok(url);
    }

    // endregion
    // region move-car chat

    /** A room with the owner of the car with this VIN (the one already shared, or a new one). */
    private MockResponse createChatroom(Req r) {
        JsonObject me = data.find("users", "mobile", phone(r));
        if (me == null) return Reply.pyFail(1, "请先登录");
        JsonObject car = data.find("carVehicles", "vin", param(r, "vin"));
        if (car == null) return Reply.pyFail(1, "未找到该车辆");
        JsonObject owner = data.find("users", "mobile", car.get("mobile").getAsString());
        int myId = me.get("userId").getAsInt(), ownerId = owner.get("userId").getAsInt();
        JsonObject room = roomOf(myId, ownerId);
        if (room == null) {
            room = new JsonObject();
            room.addProperty("chatroomId", data.nextId("carChatrooms", "chatroomId"));
            JsonArray members = new JsonArray();
            members.add(myId);
            members.add(ownerId);
            room.add("members", members);
            room.add("unread", new JsonObject());
            data.list("carChatrooms").add(room);
        }
        return Reply.py(roomFor(room, myId));
    }

    private MockResponse chatroomList(Req r) {
        JsonObject me = data.find("users", "mobile", phone(r));
        if (me == null) return Reply.pyFail(1, "请先登录");
        int myId = me.get("userId").getAsInt();
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement e : data.list("carChatrooms")) {
            JsonObject room = e.getAsJsonObject();
            if (other(room, myId) != 0) rooms.add(roomFor(room, myId));
        }
        rooms.sort((a, b) -> Double.compare(b.get("lastChatTime").getAsDouble(), a.get("lastChatTime").getAsDouble()));
        return Reply.py(page(rooms, r));
    }

    private MockResponse deleteChatroom(Req r) {
        JsonObject room = data.find("carChatrooms", "chatroomId", param(r, "chatroomId"));
        if (room == null) return Reply.pyFail(1, "聊天室不存在");
        data.list("carChatrooms").remove(room);
        return Reply.py(null);
    }

    /** The room's messages are read: every member's unread count goes back to 0. */
    private MockResponse markRead(Req r) {
        JsonObject room = data.find("carChatrooms", "chatroomId", param(r, "chatroomId"));
        if (room == null) return Reply.pyFail(1, "聊天室不存在");
        room.add("unread", new JsonObject());
        return Reply.py(null);
    }

    /** The room's messages, newest page first, each page oldest first. */
    private MockResponse chatContent(Req r) {
        JsonObject me = data.find("users", "mobile", phone(r));
        JsonObject room = data.find("carChatrooms", "chatroomId", param(r, "chatroomId"));
        if (me == null || room == null) return Reply.pyFail(1, "聊天室不存在");
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement e : data.list("carChatMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("chatroomId").getAsInt() == room.get("chatroomId").getAsInt()) messages.add(message(m, room));
        }
        messages.sort((a, b) -> Double.compare(b.get("chatTime").getAsDouble(), a.get("chatTime").getAsDouble()));
        JsonObject page = page(messages, r);
        JsonArray newestFirst = page.getAsJsonArray("resps");
        JsonArray oldestFirst = new JsonArray();
        for (int i = newestFirst.size() - 1; i >= 0; i--) oldestFirst.add(newestFirst.get(i));
        page.add("resps", oldestFirst);
        return Reply.py(page);
    }

    private MockResponse sendMessage(Req r) {
        JsonObject me = data.find("users", "mobile", phone(r));
        JsonObject room = data.find("carChatrooms", "chatroomId", param(r, "chatroomId"));
        if (me == null || room == null) return Reply.pyFail(1, "聊天室不存在");
        String content = param(r, "content");
        if (content == null || content.isEmpty()) return Reply.pyFail(1, "消息不能为空");
        int myId = me.get("userId").getAsInt();
        JsonObject m = new JsonObject();
        m.addProperty("chatroomId", room.get("chatroomId").getAsInt());
        m.addProperty("ownerId", myId);
        m.addProperty("content", content);
        m.addProperty("chatTime", System.currentTimeMillis() / 1000L);
        data.list("carChatMessages").add(m);
        JsonObject unread = room.getAsJsonObject("unread");
        String to = String.valueOf(other(room, myId));
        unread.addProperty(to, (unread.has(to) ? unread.get(to).getAsInt() : 0) + 1);
        return Reply.py(null);
    }

    private JsonObject roomOf(int a, int b) {
        for (JsonElement e : data.list("carChatrooms")) {
            JsonObject room = e.getAsJsonObject();
            if (other(room, a) == b) return room;
        }
        return null;
    }

    /** The other member of the room; 0 when userId is not in it. */
    private static int other(JsonObject room, int userId) {
        JsonArray m = room.getAsJsonArray("members");
        if (m.get(0).getAsInt() == userId) return m.get(1).getAsInt();
        if (m.get(1).getAsInt() == userId) return m.get(0).getAsInt();
        return 0;
    }

    /** The room as ChatroomEntity seen by userId: named after the other member. */
    private JsonObject roomFor(JsonObject room, int userId) {
        JsonObject chatter = data.find("users", "userId", String.valueOf(other(room, userId)));
        JsonObject o = new JsonObject();
        o.add("chatroomId", room.get("chatroomId"));
        o.add("chatterId", chatter.get("userId"));
        o.add("chatroomName", chatter.get("nickname"));
        o.add("chatroomIcon", chatter.get("icon"));
        JsonObject unread = room.getAsJsonObject("unread");
        String me = String.valueOf(userId);
        o.addProperty("hasread", unread.has(me) ? unread.get(me).getAsInt() : 0);
        JsonObject last = null;
        for (JsonElement e : data.list("carChatMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("chatroomId").getAsInt() == room.get("chatroomId").getAsInt()
                    && (last == null || m.get("chatTime").getAsDouble() >= last.get("chatTime").getAsDouble())) last = m;
        }
        o.addProperty("lastChatContent", last == null ? "" : last.get("content").getAsString());
        o.addProperty("lastChatTime", last == null ? 0 : last.get("chatTime").getAsDouble());
        return o;
    }

    /** A stored message as ChatMsgEntity: owner (sender) and chatter (the other member). */
    private JsonObject message(JsonObject m, JsonObject room) {
        int ownerId = m.get("ownerId").getAsInt();
        JsonObject owner = data.find("users", "userId", String.valueOf(ownerId));
        JsonObject chatter = data.find("users", "userId", String.valueOf(other(room, ownerId)));
        JsonObject o = m.deepCopy();
        o.add("ownerName", owner.get("nickname"));
        o.add("ownerIcon", owner.get("icon"));
        o.add("chatterId", chatter.get("userId"));
        o.add("chatterName", chatter.get("nickname"));
        o.add("chatterIcon", chatter.get("icon"));
        return o;
    }

    /** BaseListEntity: pageIndex/pageSize of the py parameters. */
    private static JsonObject page(List<JsonObject> all, Req r) {
        JsonObject p = r.pyParams();
        int index = p.has("pageIndex") ? p.get("pageIndex").getAsInt() : 1;
        int size = p.has("pageSize") ? p.get("pageSize").getAsInt() : 10;
        JsonArray resps = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) resps.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("resps", resps);
        o.addProperty("lastPage", index * size >= all.size());
        return o;
    }

    // endregion

    private static String phone(Req r) {
        return param(r, "phoneNumber");
    }

    private static String param(Req r, String name) {
        JsonObject p = r.pyParams();
        return p.has(name) && !p.get(name).isJsonNull() ? p.get(name).getAsString() : null;
    }

    private static double number(String s) {
        try {
            return s == null ? Double.NaN : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double orElse(double v, double otherwise) {
        return Double.isNaN(v) ? otherwise : v;
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
