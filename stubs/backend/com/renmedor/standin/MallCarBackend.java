// Stands in for the mall's e-car servers (IMallService: https://app2.carshop.example/api/ and its
// e-car endpoints): cars, their series, models and configurations, stores, instalment terms,
// insurance plans and companies, coupons, prices, uploads, car orders, terms.
package com.renmedor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * The e-car endpoints, in the shapes MallCallBack reads ({"code":200,"data":…,"msg":…}; a refusal
 * is code 1001 with a message, which the app shows as a toast). Data: the keys of
 * seed-mallcar.json (see its _mallcarComment); its notices join MallBackend's. A car's configuration is chosen level by level
 * (车身, then 车顶, then 内饰, sent as the JSON map itemStr); each item of a car holds one
 * combination with its price and pictures. What the app sends is kept: uploaded files in
 * "mallcarUploads", car orders with the shop's orders (MallOrderBackend's "mallorderOrders", whose
 * pay info pays them). The SMS codes are MallOrderBackend's; the stores those of both.
 */
public final class MallCarBackend {
    public static final String API = "https://app2.carshop.example/api/";
    static final int REFUSED = 1001;
    /** The levels of a car's configuration, in the order the app asks for them. */
    static final String[] LEVELS = {"车身", "车顶", "内饰"};

    private final Data data;

    public MallCarBackend(Data data) {
        this.data = data;
        synchronized (data) {
            data.list("mallNotices").addAll(data.list("mallcarNotices"));
        }
    }

    public void register(Routes routes) {
        routes.on(API + "v2/product/listCar", r -> Reply.ok(cars()))
                .on(API + "v2.1/product/listSubtypeBySubType", this::subtypes)
                .on(API + "v2.1/product/getSubtype", this::modelsOfSeries)
                .on(API + "v2.1/product/getProductIdBysubType", this::productIds)
                .on(API + "v2/product/getDeployByClass", this::carById)
                .on(API + "v2/product/listCarColor", this::configuration)
                .on(API + "v2.1/product/getProductIdByLv", this::itemId)
                .on(API + "v2/store/listStoreMall", this::stores)
                .on(API + "v2/Instalment/getInstalmentCondition", this::instalments)
                .on(API + "v2/insurSuite/findAllByParams", this::insurancePlans)
                .on(API + "v2/insurSuite/getAllCompanyWeb", this::insurCompanies)
                .on(API + "v2/coupon/getCouponListByUserId", this::coupons)
                .on(API + "v2/product/getProductInfoByMap", this::priceInfo)
                .on(API + "v2/common/uploadOneFile", this::upload)
                .on(API + "v2/order/createCarOrder", this::createCarOrder)
                .on(API + "v2/product/listCarDisc", this::agreements);
    }

    private JsonArray products() {
        return data.list("mallcarProducts");
    }

    private JsonObject product(String productId) {
        return data.find("mallcarProducts", "productId", productId);
    }

    /** A car as MallCarEntity reads it (without its items). */
    private static JsonObject car(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"productId", "productName", "defaultPrice", "deposit", "imageUrl",
                "subtype", "subtype2", "allowBuy", "tag", "content", "configure"}) {
            o.add(f, p.get(f));
        }
        return o;
    }

    private JsonArray cars() {
        JsonArray out = new JsonArray();
        for (JsonElement e : products()) out.add(car(e.getAsJsonObject()));
        return out;
    }

    /** subType 2: every series; 1: every model. */
    private MockResponse subtypes(Req r) {
        String field = "2".equals(r.form("subType")) ? "subtype2" : "subtype";
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : products()) out.add(e.getAsJsonObject().get(field).getAsString());
        return Reply.ok(out);
    }

    /** The models of one series (subType2). */
    private MockResponse modelsOfSeries(Req r) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : products()) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("subtype2").getAsString().equals(r.form("subType2"))) out.add(p.get("subtype").getAsString());
        }
        return Reply.ok(out);
    }

    /** The cars of a model (subType) in a series (subType2). */
    private MockResponse productIds(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : products()) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("subtype").getAsString().equals(r.form("subType"))
                    && p.get("subtype2").getAsString().equals(r.form("subType2"))) {
                out.add(p.get("productId"));
            }
        }
        return Reply.ok(out);
    }

    private MockResponse carById(Req r) {
        JsonObject p = product(r.form("productId"));
        if (p == null) return Reply.fail(REFUSED, "车型不存在");
        JsonObject o = new JsonObject();
        o.add("product", car(p));
        o.add("carColorList", new JsonArray());
        return Reply.ok(o);
    }

    /** The items of a car that match every level chosen in the itemStr map. */
    private static JsonArray matching(JsonObject p, JsonObject chosen) {
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("items")) {
            JsonObject levels = e.getAsJsonObject().getAsJsonObject("levels");
            boolean match = true;
            for (Map.Entry<String, JsonElement> c : chosen.entrySet()) {
                if (!levels.has(c.getKey()) || !levels.get(c.getKey()).getAsString().equals(c.getValue().getAsString())) {
                    match = false;
                }
            }
            if (match) out.add(e);
        }
        return out;
    }

    private static JsonObject itemStr(Req r) {
        String s = r.form("itemStr");
        if (s == null) return new JsonObject();
        JsonElement e = new JsonParser().parse(s);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /**
     * The next level's options for the levels chosen so far ({title, select}); once every level
     * is chosen, that configuration's pictures.
     */
    private MockResponse configuration(Req r) {
        JsonObject p = product(r.form("productId"));
        if (p == null) return Reply.fail(REFUSED, "车型不存在");
        JsonObject chosen = itemStr(r);
        JsonArray items = matching(p, chosen);
        JsonObject o = new JsonObject();
        o.add("imageUrl", p.get("imageUrl"));
        o.add("imgList", new JsonArray());
        JsonArray colours = new JsonArray();
        for (String level : LEVELS) {
            if (chosen.has(level)) continue;
            Set<String> select = new LinkedHashSet<>();
            for (JsonElement e : items) select.add(e.getAsJsonObject().getAsJsonObject("levels").get(level).getAsString());
            JsonObject c = new JsonObject();
            c.addProperty("title", level);
            c.add("select", Reply.tree(select));
            colours.add(c);
            break;
        }
        if (colours.size() == 0 && items.size() > 0) {
            JsonObject item = items.get(0).getAsJsonObject();
            o.add("imageUrl", item.get("imageUrl"));
            o.add("imgList", item.get("imgList"));
        }
        o.add("carColorList", colours);
        return Reply.ok(o);
    }

    /** The configuration a car's level1Type…level3Type name (body, roof, interior). */
    private JsonObject item(String productId, String body, String roof, String interior) {
        JsonObject p = product(productId);
        if (p == null) return null;
        JsonObject chosen = new JsonObject();
        chosen.addProperty(LEVELS[0], String.valueOf(body));
        chosen.addProperty(LEVELS[1], String.valueOf(roof));
        chosen.addProperty(LEVELS[2], String.valueOf(interior));
        JsonArray items = matching(p, chosen);
        return items.size() == 0 ? null : items.get(0).getAsJsonObject();
    }

    private MockResponse itemId(Req r) {
        JsonObject item = item(r.form("productId"), r.form("level1Type"), r.form("level2Type"), r.form("level3Type"));
        if (item == null) return Reply.fail(REFUSED, "该配置暂不可售");
        JsonObject o = new JsonObject();
        o.add("productItemId", item.get("productItemId"));
        return Reply.ok(o);
    }

    private static boolean has(JsonObject o, String listField, String value) {
        if (value == null) return false;
        for (JsonElement e : o.getAsJsonArray(listField)) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    /**
     * The stores of a city: the car stores and the shop's (MallOrderBackend's "mallorderStores");
     * with isTakeProduct (the goods pickup), only the stores with that flag.
     */
    private MockResponse stores(Req r) {
        JsonArray out = new JsonArray();
        JsonArray all = new JsonArray();
        all.addAll(data.list("mallorderStores"));
        all.addAll(data.list("mallcarStores"));
        for (JsonElement e : all) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("provinceId").getAsString().equals(r.form("provinceId"))) continue;
            if (!s.get("cityId").getAsString().equals(r.form("cityId"))) continue;
            if (r.form("isTakeProduct") != null && !s.get("isTakeProduct").getAsString().equals(r.form("isTakeProduct"))) continue;
            JsonObject o = new JsonObject();
            for (String f : new String[]{"storeId", "storeName", "cityId", "isTakeProduct"}) o.add(f, s.get(f));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The instalment terms a store offers for a car. */
    private MockResponse instalments(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("mallcarInstalments")) {
            JsonObject t = e.getAsJsonObject();
            if (has(t, "productIds", r.form("productId")) && has(t, "storeIds", r.form("storeId"))) {
                JsonObject o = t.deepCopy();
                o.remove("productIds");
                o.remove("storeIds");
                out.add(o);
            }
        }
        return Reply.ok(out);
    }

    /** The plans that go with the pay type (contractType: 0 full, 1 deposit, 2 instalment). */
    private MockResponse insurancePlans(Req r) {
        if (product(r.form("productId")) == null) return Reply.fail(REFUSED, "车型不存在");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("mallcarInsurancePlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (has(plan, "contractTypes", r.form("contractType"))) {
                JsonObject o = plan.deepCopy();
                o.remove("contractTypes");
                out.add(o);
            }
        }
        return Reply.ok(out);
    }

    /** The companies insuring in the province; with a plan (type), those that take its type. */
    private MockResponse insurCompanies(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("mallcarInsurCompanies")) {
            JsonObject c = e.getAsJsonObject();
            if (!has(c, "provinceIds", r.form("provinceId"))) continue;
            if (r.form("type") != null && !has(c, "suiteTypes", r.form("type"))) continue;
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("name", c.get("name"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The user's coupons; with a car (productId), those valid for it. */
    private MockResponse coupons(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("mallcarCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("userId").getAsString().equals(r.form("userId"))) continue;
            if (r.form("productId") != null && !has(c, "productIds", r.form("productId"))) continue;
            JsonObject o = c.deepCopy();
            o.remove("userId");
            o.remove("productIds");
            out.add(o);
        }
        return Reply.ok(out);
    }

    private JsonObject coupon(int couponId) {
        return data.find("mallcarCoupons", "couponId", String.valueOf(couponId));
    }

    /** The discounts on a car at a store: the store's own, then each coupon used. */
    private JsonArray discounts(String storeId, String couponCode) {
        JsonArray out = new JsonArray();
        JsonObject store = data.find("mallcarStores", "storeId", storeId);
        if (store != null && store.has("discount")) out.add(store.get("discount"));
        if (couponCode != null) {
            JsonElement ids = new JsonParser().parse(couponCode);
            if (ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject c = coupon(id.getAsInt());
                    if (c == null) continue;
                    JsonObject d = new JsonObject();
                    d.add("title", c.get("name"));
                    d.add("price", c.get("value"));
                    out.add(d);
                }
            }
        }
        return out;
    }

    /** The configuration's price, its discounts and what is left to pay for the car. */
    private MockResponse priceInfo(Req r) {
        JsonObject item = null;
        JsonObject p = product(r.form("productId"));
        if (p != null) {
            for (JsonElement e : p.getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("productItemId").getAsString().equals(r.form("productItemId"))) {
                    item = e.getAsJsonObject();
                }
            }
        }
        if (item == null) return Reply.fail(REFUSED, "该配置暂不可售");
        JsonArray discounts = discounts(r.form("storeId"), r.form("couponCode"));
        double amount = item.get("price").getAsDouble();
        for (JsonElement d : discounts) amount -= d.getAsJsonObject().get("price").getAsDouble();
        JsonObject o = new JsonObject();
        o.add("productAmount", item.get("price"));
        o.addProperty("orderAmount", amount);
        o.add("discountList", discounts);
        return Reply.ok(o);
    }

    /** Keeps the file (part "file") and answers the url it is served under. */
    private MockResponse upload(Req r) {
        Req.Part file = r.part("file");
        if (file == null || file.body.length == 0) return Reply.fail(REFUSED, "文件为空");
        int id = data.nextId("mallcarUploads", "id");
        String url = "https://img.carshop.example/upload/" + id + ".png";
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("url", url);
        o.addProperty("filename", file.filename);
        o.addProperty("contentType", file.contentType);
        o.addProperty("size", file.body.length);
        data.list("mallcarUploads").add(o);
        return Reply.ok(url);
    }

    private static String text(Req r, String field) {
        String v = r.form(field);
        return v == null ? "" : v;
    }

    private static String nameOf(JsonArray list, String idField, String id, String nameField) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(idField).getAsString().equals(id)) return o.get(nameField).getAsString();
        }
        return "";
    }

    /**
     * A car order for the configuration, store and buyer sent, kept with the shop's orders
     * (MallOrderBackend's "mallorderOrders", orderType "0", status 1: to pay) so that the order
     * list and the pay info find it. The SMS code must be the phone's last one and both sides of
     * the ID card uploaded. The order's amount is the car's deposit; its orderAmount the price
     * after the store's and the coupons' discounts.
     */
    private MockResponse createCarOrder(Req r) {
        if (!data.useCode(r.form("mobile"), r.form("code"))) return Reply.fail(REFUSED, "验证码错误");
        if (text(r, "idCardImgFront").isEmpty() || text(r, "idCardImgContrary").isEmpty()) {
            return Reply.fail(REFUSED, "请上传身份证照片");
        }
        JsonObject p = product(r.form("productId"));
        JsonObject store = data.find("mallcarStores", "storeId", r.form("storeId"));
        if (p == null || store == null || !has(store, "productIds", r.form("productId"))) {
            return Reply.fail(REFUSED, "该门店暂不销售此车型");
        }
        JsonObject item = null;
        for (JsonElement e : p.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("productItemId").getAsString().equals(r.form("productItemId"))) item = e.getAsJsonObject();
        }
        if (item == null) return Reply.fail(REFUSED, "该配置暂不可售");
        StringBuilder itemStr = new StringBuilder();
        for (String level : LEVELS) itemStr.append(itemStr.length() == 0 ? "" : " ").append(item.getAsJsonObject("levels").get(level).getAsString());
        double price = item.get("price").getAsDouble();
        JsonArray discList = new JsonArray();
        discList.add(priceLine("车辆价格", price));
        double orderAmount = price;
        for (JsonElement d : discounts(r.form("storeId"), r.form("couponCode"))) {
            double off = d.getAsJsonObject().get("price").getAsDouble();
            orderAmount -= off;
            discList.add(priceLine(d.getAsJsonObject().get("title").getAsString(), -off));
        }
        discList.add(priceLine("定金", p.get("deposit").getAsDouble()));
        JsonObject product = new JsonObject();
        product.add("productId", p.get("productId"));
        product.add("name", p.get("productName"));
        product.add("cover", item.get("imageUrl"));
        product.addProperty("itemStr", itemStr.toString());
        product.addProperty("price", price);
        product.addProperty("discount", 0.0);
        product.addProperty("num", 1);
        product.addProperty("commentsId", "");
        JsonArray products = new JsonArray();
        products.add(product);
        JsonObject user = data.find("users", "mobile", r.form("mobile"));
        long now = System.currentTimeMillis();
        synchronized (data) {
            JsonObject order = new JsonObject();
            for (Map.Entry<String, String> f : r.form().entrySet()) {
                if (!f.getKey().equals("code")) order.addProperty(f.getKey(), f.getValue());
            }
            int id = data.nextId("mallorderOrders", "orderId");
            order.addProperty("orderId", id);
            order.addProperty("orderNo", "C" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%04d", id % 10000));
            order.addProperty("userId", user == null ? 0 : user.get("userId").getAsInt());
            order.addProperty("orderType", "0");
            order.addProperty("status", 1);
            order.add("amount", p.get("deposit"));
            order.addProperty("orderAmount", orderAmount);
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
            order.addProperty("createdTime", now);
            order.addProperty("name", r.form("realname"));
            order.addProperty("phone", r.form("mobile"));
            order.add("productName", p.get("productName"));
            order.add("imageUrl", item.get("imageUrl"));
            order.addProperty("itemStr", itemStr.toString());
            JsonArray provinces = data.list("mallProvinces");
            order.addProperty("provinceName", nameOf(provinces, "provinceId", r.form("provinceId"), "provinceName"));
            for (JsonElement e : provinces) {
                String city = nameOf(e.getAsJsonObject().getAsJsonArray("cityList"), "cityId", r.form("cityId"), "cityName");
                if (!city.isEmpty()) order.addProperty("cityName", city);
            }
            order.add("storeName", store.get("storeName"));
            order.addProperty("insurCompanyName", nameOf(data.list("mallcarInsurCompanies"), "id", r.form("insurCompanyId"), "name"));
            order.addProperty("payPrice", 0.0);
            order.add("payTime", JsonNull.INSTANCE);
            order.add("tag", p.get("tag"));
            order.add("discList", discList);
            order.add("products", products);
            data.list("mallorderOrders").add(order);
            JsonObject o = new JsonObject();
            for (String f : new String[]{"orderId", "orderNo", "amount", "orderAmount", "status"}) o.add(f, order.get(f));
            o.add("buyerName", order.get("realname"));
            o.add("buyerIdCard", order.get("idCard"));
            o.add("buyerMobile", order.get("mobile"));
            o.addProperty("payType", Integer.parseInt(text(r, "payType")));
            return Reply.ok(o, "下单成功");
        }
    }

    private static JsonObject priceLine(String name, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("priceName", name);
        o.addProperty("priceValue", value);
        return o;
    }

    private MockResponse agreements(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("mallcarAgreements")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(r.form("productId"))) out.add(e);
        }
        return Reply.ok(out);
    }
}
