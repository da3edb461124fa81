// Stands in for the mall module's order servers (IMallService: https://app2.carshop.example/api/, its
// payplugin and comment urls): cart lines, settlement, default receivers, SMS codes, orders with their
// states, pay info, and evaluations.
package com.renmedor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The order endpoints, in the shapes MallCallBack reads ({"code":200,"data":…,"msg":…}; a refusal
 * is code 1001 with a message, shown as a toast). Data: the keys of seed-mallorder.json (see its
 * _mallorderComment) plus seed-mall.json's goods ("mallGoods"), provinces ("mallProvinces") and
 * cart lines ("mallCart", {id, userId, productId, quantity, itemStr}; the seed's "mallorderCart"
 * lines are added to it at start). New orders take the next orderId and start unpaid (status 1);
 * a cancelled one gets status 2. Paying is the pay SDKs' business: the pay info here is only what
 * the app hands to them, so an order stays unpaid here unless a test changes its status.
 */
public final class MallOrderBackend {
    static final String API = MallBackend.API;
    static final String COMMENT = MallBackend.COMMENT;
    static final String PAY = "https://app2.carshop.example/payplugin/goods/";
    static final int REFUSED = 1001;

    private final Data data;

    public MallOrderBackend(Data data) {
        this.data = data;
        synchronized (data) {
            data.list("mallCart").addAll(data.list("mallorderCart"));
        }
    }

    public void register(Routes routes) {
        routes.on(API + "v2/shopCar/list", this::cartList)
                .on(API + "v2/shopCar/updateNum", this::updateNumber)
                .on(API + "v2/shopCar/delete", this::deleteLines)
                .on(API + "v2/order/shopList", this::settle)
                .on(API + "v2.2/receiver/getDefaultReciver", this::defaultReceiver)
                .on(API + "v2/store/getStoreProvinceCity", r -> Reply.ok(data.list("mallProvinces")))
                .on(API + "v2/common/sendSMSCode", this::sendCode)
                .on(API + "v2/order/createOrder", this::createOrder)
                .on(API + "v2/order/createOrderList", this::createListOrder)
                .on(PAY + "toPayByCarOrderId", this::payInfo)
                .on(API + "v2/order/getAllByStatus", this::ordersByStatus)
                .on(API + "v2/order/getOrderDetail", this::orderDetail)
                .on(API + "v2/insurOrder/getOrderDetail", this::insurOrderDetail)
                .on(API + "v2/order/cancelOrder", this::cancelOrder)
                .on(COMMENT + "systemmodule/LabAndStar", this::commentEntries)
                .on(COMMENT + "comments/addComments", this::addComment)
                .on(API + "v2/comments/receiveCommentsId", this::receiveCommentId)
                .on(COMMENT + "comments/getDetailById", this::evaluation);
    }

    private static int intForm(Req r, String field) {
        String v = r.form(field);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private JsonObject goods(int productId) {
        return data.find("mallGoods", "id", String.valueOf(productId));
    }

    /** The attributes picked, as the app sends them (a JSON object of name → value), as shown: the values. */
    private static String itemText(String itemStr) {
        if (itemStr == null || !itemStr.trim().startsWith("{")) return itemStr == null ? "" : itemStr;
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(itemStr).getAsJsonObject().entrySet()) {
            if (out.length() > 0) out.append(' ');
            out.append(e.getValue().getAsString());
        }
        return out.toString();
    }

    // ---- cart

    private JsonObject cartLine(Req r, int id) {
        JsonObject line = data.find("mallCart", "id", String.valueOf(id));
        return line;
    }

    /** The user's cart lines with their goods' name, picture, price, stock and pick type. */
    private MockResponse cartList(Req r) {
        int userId = intForm(r, "userId");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("mallCart")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("userId").getAsInt() != userId) continue;
            JsonObject g = goods(line.get("productId").getAsInt());
            if (g == null) continue;
            JsonObject o = new JsonObject();
            o.add("id", line.get("id"));
            o.add("productId", g.get("id"));
            o.add("productName", g.get("name"));
            o.add("imageUrl", g.get("cover"));
            o.addProperty("itemStr", itemText(line.get("itemStr").getAsString()));
            o.addProperty("price", g.get("price").getAsDouble() - g.get("discount").getAsDouble());
            o.add("quantity", line.get("quantity"));
            o.add("inventory", g.get("inventory"));
            boolean buyable = g.get("allowBuy").getAsInt() == 1 && g.get("inventory").getAsInt() > 0;
            o.addProperty("allowBuy", buyable ? 1 : 0);
            o.add("pickType", g.get("pickType"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private MockResponse updateNumber(Req r) {
        JsonObject line = cartLine(r, intForm(r, "id"));
        if (line == null) return Reply.fail(REFUSED, "购物车中没有该商品");
        int quantity = intForm(r, "quantity");
        JsonObject g = goods(line.get("productId").getAsInt());
        if (quantity < 1 || quantity > g.get("inventory").getAsInt()) return Reply.fail(REFUSED, "商品库存不足");
        line.addProperty("quantity", quantity);
        return Reply.ok(null);
    }

    /** ids: a JSON array of cart line ids. */
    private MockResponse deleteLines(Req r) {
        JsonArray ids = new JsonParser().parse(r.form("ids")).getAsJsonArray();
        JsonArray cart = data.list("mallCart");
        for (JsonElement id : ids) {
            JsonObject line = data.find("mallCart", "id", id.getAsString());
            if (line != null) cart.remove(line);
        }
        return Reply.ok(null, "删除成功");
    }

    /** The lines to settle (ids: a JSON array of cart line ids), each with its sum, and the total. */
    private MockResponse settle(Req r) {
        JsonArray ids = new JsonParser().parse(r.form("ids")).getAsJsonArray();
        if (ids.size() == 0) return Reply.fail(REFUSED, "请选择商品");
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement id : ids) {
            JsonObject line = data.find("mallCart", "id", id.getAsString());
            if (line == null) return Reply.fail(REFUSED, "购物车商品已变化，请刷新");
            JsonObject g = goods(line.get("productId").getAsInt());
            int quantity = line.get("quantity").getAsInt();
            double price = g.get("price").getAsDouble();
            double discount = g.get("discount").getAsDouble();
            JsonObject o = new JsonObject();
            o.add("id", line.get("id"));
            o.add("productName", g.get("name"));
            o.add("cover", g.get("cover"));
            o.addProperty("itemStr", itemText(line.get("itemStr").getAsString()));
            o.addProperty("quantity", quantity);
            o.addProperty("price", price);
            o.addProperty("discount", discount);
            o.addProperty("littleSum", (price - discount) * quantity);
            total += (price - discount) * quantity;
            lines.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("bigSum", total);
        o.add("shopVOList", lines);
        return Reply.ok(o);
    }

    // ---- receiver, SMS

    /**
     * The user's default address, from the addresses the me module keeps ("meAddresses"); null
     * data when the user has none.
     */
    private MockResponse defaultReceiver(Req r) {
        for (JsonElement e : data.list("meAddresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsString().equals(r.form("userId")) && "1".equals(a.get("isDefault").getAsString())) {
                return Reply.ok(a);
            }
        }
        return Reply.ok(null);
    }

    private MockResponse sendCode(Req r) {
        String phone = r.form("mobile");
        if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail(REFUSED, "手机号码格式不正确");
        String code = data.newCode(phone);
        System.out.println("stand-in: SMS code for " + phone + ": " + code);
        return Reply.ok(null, "验证码已发送");
    }

    // ---- orders

    /**
     * The receiver part of a new order, or a refusal message: pickType 1 mails to province, city and
     * address; 2 is picked up at storeId. The phone's last SMS code must be given (and is used up).
     */
    private String receiver(Req r, JsonObject order) {
        int pickType = intForm(r, "pickType");
        if (pickType == 2) {
            JsonObject store = data.find("mallorderStores", "storeId", r.form("storeId"));
            if (store == null) return "请选择提货门店";
            order.add("address", store.get("storeName"));
        } else {
            if (intForm(r, "province") == 0 || intForm(r, "city") == 0) return "请选择收货地址";
            order.addProperty("address", r.form("address"));
        }
        if (!data.useCode(r.form("phone"), r.form("verifyCode"))) return "验证码错误";
        order.addProperty("pickType", pickType);
        order.addProperty("name", r.form("name"));
        order.addProperty("phone", r.form("phone"));
        order.addProperty("sex", intForm(r, "sex"));
        order.addProperty("province", intForm(r, "province"));
        order.addProperty("city", intForm(r, "city"));
        order.addProperty("storeId", intForm(r, "storeId"));
        order.addProperty("oldToNew", r.form("oldToNew"));
        return null;
    }

    private JsonObject newOrder(int userId) {
        int id = data.nextId("mallorderOrders", "orderId");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", id);
        o.addProperty("orderNo", "M" + id);
        o.addProperty("userId", userId);
        o.addProperty("orderType", "1");
        o.addProperty("status", 1);
        o.addProperty("payType", "1");
        o.addProperty("createTime", "2025-12-16 08:00:00");
        o.addProperty("logistics", "");
        o.addProperty("trackingNumber", "");
        return o;
    }

    private static JsonObject orderProduct(JsonObject g, String itemStr, int num) {
        JsonObject p = new JsonObject();
        p.add("productId", g.get("id"));
        p.add("name", g.get("name"));
        p.add("cover", g.get("cover"));
        p.addProperty("itemStr", itemText(itemStr));
        p.add("price", g.get("price"));
        p.add("discount", g.get("discount"));
        p.addProperty("num", num);
        p.addProperty("commentsId", "");
        return p;
    }

    private MockResponse placed(JsonObject order, JsonArray products) {
        double amount = 0;
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            amount += (p.get("price").getAsDouble() - p.get("discount").getAsDouble()) * p.get("num").getAsInt();
        }
        order.addProperty("amount", amount);
        order.addProperty("orderAmount", amount);
        order.add("products", products);
        data.list("mallorderOrders").add(order);
        JsonObject reply = new JsonObject();
        reply.add("id", order.get("orderId"));
        reply.addProperty("amount", amount);
        return Reply.ok(reply, "下单成功");
    }

    /** One goods (id) in num, its attributes (itemStr), for the logged-in user who had the code sent. */
    private MockResponse createOrder(Req r) {
        JsonObject g = goods(intForm(r, "id"));
        if (g == null) return Reply.fail(REFUSED, "商品不存在");
        int num = intForm(r, "num");
        if (num < 1 || num > g.get("inventory").getAsInt()) return Reply.fail(REFUSED, "商品库存不足");
        JsonObject order = newOrder(userOf(r.form("phone")));
        String refused = receiver(r, order);
        if (refused != null) return Reply.fail(REFUSED, refused);
        JsonArray products = new JsonArray();
        products.add(orderProduct(g, r.form("itemStr"), num));
        return placed(order, products);
    }

    /** The settled cart lines (shopVOList, as settle gave them); they leave the cart. */
    private MockResponse createListOrder(Req r) {
        JsonArray settled = new JsonParser().parse(r.form("shopVOList")).getAsJsonArray();
        if (settled.size() == 0) return Reply.fail(REFUSED, "请选择商品");
        JsonArray products = new JsonArray();
        JsonArray lines = new JsonArray();
        int userId = 0;
        for (JsonElement e : settled) {
            JsonObject line = data.find("mallCart", "id", e.getAsJsonObject().get("id").getAsString());
            if (line == null) return Reply.fail(REFUSED, "购物车商品已变化，请重新结算");
            userId = line.get("userId").getAsInt();
            products.add(orderProduct(goods(line.get("productId").getAsInt()), line.get("itemStr").getAsString(),
                    line.get("quantity").getAsInt()));
            lines.add(line);
        }
        JsonObject order = newOrder(userId);
        String refused = receiver(r, order);
        if (refused != null) return Reply.fail(REFUSED, refused);
        for (JsonElement line : lines) data.list("mallCart").remove(line);
        return placed(order, products);
    }

    /** The user with this phone, else the owner of an address with this phone (0 when neither). */
    private int userOf(String phone) {
        JsonObject user = data.find("users", "mobile", phone);
        if (user != null) return user.get("userId").getAsInt();
        JsonObject receiver = data.find("meAddresses", "receiverPhone", phone);
        return receiver == null ? 0 : receiver.get("userId").getAsInt();
    }

    private JsonObject order(String orderId) {
        return data.find("mallorderOrders", "orderId", orderId);
    }

    /** A list row of an order (MallOrderDetailEntity). */
    private JsonObject listRow(JsonObject o) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"orderId", "orderNo", "orderType", "status", "payType", "amount", "orderAmount"}) {
            row.add(f, o.get(f));
        }
        row.add("productDetail", o.get("products"));
        if (o.has("insurOrderNo")) {
            JsonObject insur = data.find("mallorderInsurOrders", "orderNo", o.get("insurOrderNo").getAsString());
            JsonObject i = new JsonObject();
            for (String f : new String[]{"indemnifySuiteName", "insurSuiteName", "insurCompanyName", "payPrice", "orderNo"}) {
                i.add(f, insur.get(f));
            }
            i.addProperty("payStatus", insur.get("payStatus").getAsInt());
            row.add("insurOrder", i);
        }
        return row;
    }

    /** The user's orders, newest first; all of them without orderStatus. */
    private MockResponse ordersByStatus(Req r) {
        String status = r.form("orderStatus");
        JsonArray list = new JsonArray();
        JsonArray all = data.list("mallorderOrders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (!o.get("userId").getAsString().equals(r.form("userId"))) continue;
            if (status != null && !o.get("status").getAsString().equals(status)) continue;
            list.add(listRow(o));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        return Reply.ok(page);
    }

    /** orderType 1: a goods order (GoodsDetailEntity); 0: a car order (MallCarOrderDetailEntity). */
    private MockResponse orderDetail(Req r) {
        JsonObject o = order(r.form("orderId"));
        if (o == null) return Reply.fail(REFUSED, "订单不存在");
        JsonObject d = new JsonObject();
        if ("0".equals(r.form("orderType"))) {
            for (String f : new String[]{"orderNo", "status", "productName", "imageUrl", "itemStr", "createdTime",
                    "provinceName", "cityName", "storeName", "insurCompanyName", "amount", "orderAmount", "payPrice",
                    "payTime", "tag", "discList"}) {
                d.add(f, o.get(f));
            }
            d.addProperty("payType", o.get("payType").getAsInt());
            return Reply.ok(d);
        }
        for (String f : new String[]{"orderNo", "amount", "orderAmount", "createTime", "name", "phone", "pickType",
                "address", "logistics", "trackingNumber"}) {
            d.add(f, o.get(f));
        }
        d.add("state", o.get("status"));
        JsonArray list = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("productName", p.get("name"));
            item.add("cover", p.get("cover"));
            item.add("content", p.get("itemStr"));
            item.add("purchaseCount", p.get("num"));
            item.add("productPrice", p.get("price"));
            item.add("discount", p.get("discount"));
            item.addProperty("subOrderPrice", (p.get("price").getAsDouble() - p.get("discount").getAsDouble()) * p.get("num").getAsInt());
            list.add(item);
        }
        d.add("productList", list);
        return Reply.ok(d);
    }

    private MockResponse insurOrderDetail(Req r) {
        JsonObject o = data.find("mallorderInsurOrders", "orderNo", r.form("orderNo"));
        return o == null ? Reply.fail(REFUSED, "订单不存在") : Reply.ok(o);
    }

    /** Only an unpaid order can be cancelled; it then has status 2. */
    private MockResponse cancelOrder(Req r) {
        JsonObject o = order(r.form("orderId"));
        if (o == null || !o.get("orderNo").getAsString().equals(r.form("orderNo"))) return Reply.fail(REFUSED, "订单不存在");
        if (o.get("status").getAsInt() != 1) return Reply.fail(REFUSED, "该订单已支付，不能取消");
        o.addProperty("status", 2);
        return Reply.ok(null, "取消成功");
    }

    /**
     * What the pay SDK is handed for an unpaid order (orderType 1 goods, 0 car: an order id; 4: an
     * insurance order id): channel ALIPAY a signed order string, WX the PayReq fields.
     */
    private MockResponse payInfo(Req r) {
        String orderNo;
        double amount;
        if ("4".equals(r.form("orderType"))) {
            JsonObject insur = data.find("mallorderInsurOrders", "id", r.form("orderId"));
            if (insur == null) return Reply.fail(REFUSED, "订单不存在");
            if (!"0".equals(insur.get("payStatus").getAsString())) return Reply.fail(REFUSED, "订单无需支付");
            orderNo = insur.get("orderNo").getAsString();
            amount = insur.get("payPrice").getAsDouble();
        } else {
            JsonObject o = order(r.form("orderId"));
            if (o == null) return Reply.fail(REFUSED, "订单不存在");
            if (o.get("status").getAsInt() != 1) return Reply.fail(REFUSED, "订单无需支付");
            orderNo = o.get("orderNo").getAsString();
            amount = o.get("amount").getAsDouble();
        }
        JsonObject info = new JsonObject();
        if ("WX".equals(r.form("channel"))) {
            JsonObject p = new JsonObject();
            p.addProperty("appId", "wx-stand-in-app");
            p.addProperty("partnerId", "stand-in-partner");
            p.addProperty("prepayId", "prepay-" + orderNo);
            p.addProperty("packageValue", "Sign=WXPay");
            p.addProperty("nonceStr", "nonce-" + orderNo);
            p.addProperty("timeStamp", "1765872000");
            p.addProperty("sign", "stand-in-sign");
            info.add("payParams", p);
        } else {
            info.addProperty("payParams", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                    + "&total_amount=" + String.format("%.2f", amount) + "&sign=stand-in-sign");
        }
        return Reply.ok(info);
    }

    // ---- evaluations

    /** The star entries and tags of an evaluation for a systemId (id). */
    private MockResponse commentEntries(Req r) {
        JsonObject e = data.find("mallorderCommentEntries", "systemId", r.form("id"));
        return e == null ? Reply.fail(REFUSED, "暂无评价项") : Reply.ok(e);
    }

    /**
     * A new evaluation: starValue [{id, star}] with the overall star last, labValue the tag ids
     * "11,12". Every star must be 1..5 and one tag given.
     */
    private MockResponse addComment(Req r) {
        JsonObject entries = data.find("mallorderCommentEntries", "systemId", r.form("systemId"));
        if (entries == null) return Reply.fail(REFUSED, "暂无评价项");
        JsonArray stars = new JsonParser().parse(r.form("starValue")).getAsJsonArray();
        JsonArray starList = new JsonArray();
        int overall = 0;
        for (JsonElement e : stars) {
            JsonObject s = e.getAsJsonObject();
            int star = s.get("star").getAsInt();
            if (star < 1 || star > 5) return Reply.fail(REFUSED, "评分无效");
            if (s.get("id").getAsInt() == entries.getAsJsonObject("firstStar").get("id").getAsInt()) {
                overall = star;
                continue;
            }
            for (JsonElement en : entries.getAsJsonArray("star")) {
                if (en.getAsJsonObject().get("id").getAsInt() == s.get("id").getAsInt()) {
                    JsonObject item = en.getAsJsonObject().deepCopy();
                    item.addProperty("star", star);
                    starList.add(item);
                }
            }
        }
        JsonArray tags = new JsonArray();
        for (String id : r.form("labValue").split(",")) {
            for (JsonElement t : entries.getAsJsonArray("Label")) {
                if (t.getAsJsonObject().get("id").getAsString().equals(id)) tags.add(t);
            }
        }
        if (overall == 0 || tags.size() == 0) return Reply.fail(REFUSED, "请完成评分和标签");
        JsonObject c = new JsonObject();
        int id = data.nextId("mallorderComments", "id");
        c.addProperty("id", id);
        c.addProperty("orderid", r.form("orderid"));
        c.addProperty("productId", r.form("productId"));
        c.addProperty("userId", intForm(r, "userId"));
        c.addProperty("labValue", r.form("labValue"));
        c.addProperty("systemId", intForm(r, "systemId"));
        c.addProperty("getway", r.form("getway"));
        c.addProperty("content", r.form("content"));
        c.addProperty("sumStarName", entries.getAsJsonObject("firstStar").get("name").getAsString());
        c.addProperty("sumStarValue", overall);
        c.addProperty("createTime", 1765872000000L);
        c.add("commentLableList", tags);
        c.add("starList", starList);
        data.list("mallorderComments").add(c);
        JsonObject reply = new JsonObject();
        reply.addProperty("commentId", id);
        return Reply.ok(reply, "评价成功");
    }

    /** Ties an evaluation to the order's goods: the list then offers to read it back. */
    private MockResponse receiveCommentId(Req r) {
        JsonObject o = order(r.form("orderId"));
        if (o == null || data.find("mallorderComments", "id", r.form("commentsId")) == null) {
            return Reply.fail(REFUSED, "评价不存在");
        }
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("productId").getAsString().equals(r.form("productId"))) p.addProperty("commentsId", r.form("commentsId"));
        }
        return Reply.ok(null);
    }

    private MockResponse evaluation(Req r) {
        JsonObject c = data.find("mallorderComments", "id", r.form("id"));
        return c == null ? Reply.fail(REFUSED, "评价不存在") : Reply.ok(c);
    }
}
