// Stands in for the mall module's servers (IMallService: https://app2.carshop.example/api/, its
// payplugin and comment urls and the py gateway https://api.carshop.example:10010/): notices, shop
// categories, banners, goods, search, goods details and comments, cities, and the cart.
package com.renmedor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The mall's endpoints, in the shapes MallCallBack reads: {"code":200,"data":…,"msg":…}, the py
 * gateway {"code":0,"response":…}; a refusal is code 1001 with a message, which the app shows as a
 * toast. Data: the mall keys of seed-mall.json (see its _mallComment). The cart lines the app adds
 * are kept in "mallCart" ({id, userId, productId, quantity, itemStr}). Image urls on
 * img.carshop.example answer a small plain PNG.
 */
public final class MallBackend {
    public static final String API = "https://app2.carshop.example/api/";
    public static final String COMMENT = "https://app2.carshop.example/comment/api/";
    /** IMallService's py gateway. */
    static final String PY = "https://api.carshop.example:10010/";
    static final String IMG = "img.carshop.example";
    static final int REFUSED = 1001;

    private final Data data;

    public MallBackend(Data data) {
        this.data = data;
    }

    public void register(Routes routes) {
        routes.onPy(PY, "get_notice_info", this::notices)
                .onPy(PY, "get_vehicle_info_by_phone", new CarBackend(data)::vehicleInfo)
                .on(API + "v2.1/catagory/getChild", this::tags)
                .on(API + "v2/banner/showBanner", this::banners)
                .on(API + "v2/product/listProductByClassifyPage", this::goodsList)
                .on(API + "v2.1/product/search", this::search)
                .on(API + "v2.1/product/getPeripheryDetail", this::goodsDetail)
                .on(API + "v2.1/product/getProductImg", this::goodsImages)
                .on(API + "v2.1/product/getProdutItemImage", r -> Reply.ok(data.list("mallCarImages")))
                .on(COMMENT + "comments/getProductCommentDetail", this::comments)
                .on(API + "v2/city/listBySelect", r -> Reply.ok(provinces()))
                .on(API + "v2/common/getCityByAdcode", this::cityByAdcode)
                .on(API + "v2/shopCar/add", this::addToCart)
                .on(IMG, "/{folder}/{file}", r -> png());
    }

    private MockResponse notices(Req r) {
        int type = r.pyParams().get("noticeType").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("mallNotices")) {
            if (e.getAsJsonObject().get("noticeType").getAsInt() == type) out.add(e);
        }
        return Reply.py(out);
    }

    /** Home tabs (parentId 0) or the sub-categories of one. */
    private MockResponse tags(Req r) {
        int parent = Integer.parseInt(r.form("parentId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("mallTags")) {
            if (e.getAsJsonObject().get("parentId").getAsInt() == parent) out.add(e);
        }
        return Reply.ok(out);
    }

    private MockResponse banners(Req r) {
        int type = Integer.parseInt(r.form("type"));
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("mallBanners")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) out.add(e);
        }
        return Reply.ok(out);
    }

    /**
     * One url, told apart by its fields: isIndex (the home's recommended goods by category),
     * isHot (a featured list), parentId (a home tab's goods), categoryId (a sub-category's).
     * page and pageSize page the goods lists.
     */
    private MockResponse goodsList(Req r) {
        if (r.form("isIndex") != null) return Reply.ok(recommended());
        JsonArray found = new JsonArray();
        for (JsonElement e : data.list("mallGoods")) {
            JsonObject g = e.getAsJsonObject();
            boolean match;
            if (r.form("isHot") != null) {
                match = g.getAsJsonArray("hot").contains(new JsonParser().parse(r.form("isHot")));
            } else if (r.form("parentId") != null) {
                match = g.get("parentId").getAsString().equals(r.form("parentId"));
            } else {
                match = g.get("categoryId").getAsString().equals(r.form("categoryId"));
            }
            if (match) found.add(listItem(g));
        }
        int page = Integer.parseInt(r.form("page"));
        int size = Integer.parseInt(r.form("pageSize"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) out.add(found.get(i));
        return Reply.ok(out);
    }

    /** The recommended goods grouped by their home tab: [{category:{id,name}, products:[…]}]. */
    private JsonArray recommended() {
        JsonArray out = new JsonArray();
        for (JsonElement t : data.list("mallTags")) {
            JsonObject tag = t.getAsJsonObject();
            if (tag.get("parentId").getAsInt() != 0) continue;
            JsonArray products = new JsonArray();
            for (JsonElement e : data.list("mallGoods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("recommend").getAsBoolean() && g.get("parentId").getAsInt() == tag.get("id").getAsInt()) {
                    products.add(listItem(g));
                }
            }
            if (products.size() == 0) continue;
            JsonObject category = new JsonObject();
            category.add("id", tag.get("id"));
            category.add("name", tag.get("name"));
            JsonObject group = new JsonObject();
            group.add("category", category);
            group.add("products", products);
            out.add(group);
        }
        return out;
    }

    /** The goods whose name or text holds the search words. */
    private MockResponse search(Req r) {
        String s = r.form("s");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("mallGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("name").getAsString().contains(s) || g.get("content").getAsString().contains(s)) out.add(listItem(g));
        }
        return Reply.ok(out);
    }

    private static JsonObject listItem(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "name", "content", "cover", "price"}) o.add(f, g.get(f));
        return o;
    }

    private JsonObject goods(Req r) {
        return data.find("mallGoods", "id", r.form("productId"));
    }

    private MockResponse goodsDetail(Req r) {
        JsonObject g = goods(r);
        if (g == null) return Reply.fail(REFUSED, "商品不存在");
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "name", "content", "cover", "price", "discount", "allowBuy",
                "configure", "itemList", "productImageList"}) {
            o.add(f, g.get(f));
        }
        return Reply.ok(o);
    }

    /** The banner, price, stock and pick type of the goods in the attributes chosen (itemStr). */
    private MockResponse goodsImages(Req r) {
        JsonObject g = goods(r);
        if (g == null) return Reply.fail(REFUSED, "商品不存在");
        JsonObject o = new JsonObject();
        o.add("imageUrl", g.get("cover"));
        o.add("coverList", g.get("coverList"));
        o.add("price", g.get("price"));
        o.add("inventory", g.get("inventory"));
        o.add("pickType", g.get("pickType"));
        return Reply.ok(o);
    }

    /** A page (size = page number, pageSize per page) of a goods' comments, with its labels. */
    private MockResponse comments(Req r) {
        String productId = r.form("productId");
        int page = Integer.parseInt(r.form("size"));
        int size = Integer.parseInt(r.form("pageSize"));
        JsonArray all = new JsonArray();
        for (JsonElement e : data.list("mallComments")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) all.add(e);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonArray labels = new JsonArray();
        for (JsonElement e : data.list("mallCommentLabels")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) labels.add(e);
        }
        JsonObject commentList = new JsonObject();
        commentList.add("list", list);
        JsonObject o = new JsonObject();
        o.add("commentList", commentList);
        o.add("commentLabelList", labels);
        return Reply.ok(o);
    }

    private JsonArray provinces() {
        return data.list("mallProvinces");
    }

    private MockResponse cityByAdcode(Req r) {
        for (JsonElement p : provinces()) {
            JsonObject province = p.getAsJsonObject();
            for (JsonElement c : province.getAsJsonArray("cityList")) {
                JsonObject city = c.getAsJsonObject();
                if (city.get("adcode").getAsString().equals(r.form("adcode"))) {
                    JsonObject o = new JsonObject();
                    o.add("provinceId", province.get("provinceId"));
                    o.add("provinceName", province.get("provinceName"));
                    o.add("cityId", city.get("cityId"));
                    o.add("cityName", city.get("cityName"));
                    return Reply.ok(o);
                }
            }
        }
        return Reply.fail(REFUSED, "暂不支持该城市");
    }

    /** A cart line for the user; refused when the goods is out of stock. */
    private MockResponse addToCart(Req r) {
        JsonObject g = goods(r);
        if (g == null) return Reply.fail(REFUSED, "商品不存在");
        int quantity = Integer.parseInt(r.form("quantity"));
        if (g.get("inventory").getAsInt() < quantity) return Reply.fail(REFUSED, "商品库存不足");
        JsonObject line = new JsonObject();
        line.addProperty("id", data.nextId("mallCart", "id"));
        line.addProperty("userId", Integer.parseInt(r.form("userId")));
        line.add("productId", g.get("id"));
        line.addProperty("quantity", quantity);
        line.addProperty("itemStr", r.form("itemStr"));
        data.list("mallCart").add(line);
        return Reply.ok(null, "加入购物车成功");
    }

    /** The cart lines of a user. */
    public JsonArray cart(int userId) {
        synchronized (data) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.list("mallCart")) {
                if (e.getAsJsonObject().get("userId").getAsInt() == userId) out.add(e);
            }
            return out;
        }
    }

    /** A 4x4 plain grey PNG. */
    private static MockResponse png() {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 4; y++) {
                raw.write(0);
                for (int x = 0; x < 4; x++) raw.write(new byte[]{(byte) 0xCC, (byte) 0xCC, (byte) 0xCC});
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            byte[] buf = new byte[256];
            int n = deflater.deflate(buf);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(4).putInt(4).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            byte[] idat = new byte[n];
            System.arraycopy(buf, 0, idat, 0, n);
            chunk(out, "IDAT", idat);
            chunk(out, "IEND", new byte[0]);
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws java.io.IOException {
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
