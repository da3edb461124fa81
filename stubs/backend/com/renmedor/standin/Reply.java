// Stands in for the app's servers: the replies of the backend stand-in, in the shapes the app's
// *CallBack classes read ({"code","msg","data"} and the py gateway's {"code":0,"response"}).
package com.renmedor.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Reply builders. Values may be a JsonElement or any object Gson can write (String, Number, Map,
 * List, bean); null becomes JSON null.
 */
public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Reply() {
    }

    /** Any value as a JSON tree. */
    public static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        return GSON.toJsonTree(value);
    }

    /** HTTP 200 with this JSON body. */
    public static MockResponse json(Object value) {
        return new MockResponse()
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(value instanceof String ? (String) value : tree(value).toString());
    }

    /** {"code":200,"msg":"success","data":data}: what the modules' callbacks take as success. */
    public static MockResponse ok(Object data) {
        return ok(data, "success");
    }

    /** {"code":200,"msg":msg,"data":data}. */
    public static MockResponse ok(Object data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        o.add("data", tree(data));
        return json(o);
    }

    /** {"code":code,"msg":msg,"data":null} with HTTP 200: a refusal the callback shows as msg. */
    public static MockResponse fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return json(o);
    }

    /** The py gateway's success: {"code":0,"msg":"success","response":response}. */
    public static MockResponse py(Object response) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.add("response", tree(response));
        return json(o);
    }

    /** The py gateway's refusal: {"code":code,"msg":msg,"response":null}. */
    public static MockResponse pyFail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("response", JsonNull.INSTANCE);
        return json(o);
    }

    /** A bare HTTP status with a short text body. */
    public static MockResponse status(int code, String text) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "text/plain;charset=UTF-8").setBody(text);
    }
}
