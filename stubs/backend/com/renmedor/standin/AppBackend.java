// Stands in for the app module's servers (IAppService: BuildConfig.APP_HTTP_URL and the py gateway
// https://api.carmaker.example:10010/): login, SMS codes, registration, OAuth switch, version check.
package com.renmedor.standin;

import com.google.gson.JsonObject;
import com.renmedor.newterritory.BuildConfig;

import okhttp3.mockwebserver.MockResponse;

/**
 * The app module's endpoints, in the shapes AppCallBack reads: the py gateway answers
 * {"code":0,"response":…}, the rest {"code":200,"data":…,"msg":…}; a refusal is code 1001 with a
 * message (HTTP 200), which the app shows as a toast. Users are the shared "users" list of the
 * seed (LoginEntity's fields plus "password" in plain text, "qq" and "weiboId"); the app sends
 * passwords as {@link Data#md5L16}. The seed's "app" object holds "oauthHidden" (false: the
 * is_open_wx check fails, so LoginActivity shows its QQ/WeChat/Weibo row) and "version" (the
 * VersionEntity the update check returns; its "version" equals the app's versionName 2.1.0, so no
 * update is offered; a test changes data.obj("app").getAsJsonObject("version") to offer one).
 */
public final class AppBackend {
    /** IAppService's py gateway. */
    static final String PY = "https://api.carmaker.example:10010/";
    static final int REFUSED = 1001;

    private final Data data;

    public AppBackend(Data data) {
        this.data = data;
    }

    public void register(Routes routes) {
        String api = BuildConfig.APP_HTTP_URL;
        routes.onPy(PY, "is_open_wx", this::isOpenOAuth)
                .onPy(PY, "get_version_update_info", r -> Reply.py(data.obj("app").get("version")))
                .on(api + "v2/common/sendSMSCode", this::sendCode)
                .on(api + "v2.1/login/smsLogin", this::smsLogin)
                .on(api + "v2.1/login/passLogin", this::passLogin)
                .on(api + "v2.1/login/smsRegister", this::smsRegister)
                .on(api + "v2.1/login/qqLogin", r -> oauthLogin(r, "qq", "qq"))
                .on(api + "v2.1/login/wechatLogin", r -> oauthLogin(r, "unionId", "wechatUnionId"))
                .on(api + "v2.1/login/sinaWeiboLogin", r -> oauthLogin(r, "weiboId", "weiboId"));
    }

    private MockResponse isOpenOAuth(Req r) {
        JsonObject app = data.obj("app");
        boolean hidden = app.has("oauthHidden") && app.get("oauthHidden").getAsBoolean();
        return hidden ? Reply.py(new JsonObject()) : Reply.pyFail(1, "");
    }

    private MockResponse sendCode(Req r) {
        String phone = r.form("mobile");
        String code = data.newCode(phone);
        System.out.println("stand-in: SMS code for " + phone + ": " + code);
        return Reply.ok(null, "验证码已发送");
    }

    /** Quick login: the phone's last code; a phone with no account gets a new one. */
    private MockResponse smsLogin(Req r) {
        String phone = r.form("phoneNum");
        if (!data.useCode(phone, r.form("code"))) return Reply.fail(REFUSED, "验证码错误");
        JsonObject user = data.find("users", "mobile", phone);
        if (user == null) user = newUser(phone, "用户" + phone.substring(Math.max(0, phone.length() - 4)), "");
        return Reply.ok(loginEntity(user), "登录成功");
    }

    private MockResponse passLogin(Req r) {
        JsonObject user = data.find("users", "mobile", r.form("account"));
        if (user == null) return Reply.fail(REFUSED, "该账号未注册");
        if (!passwordMatches(user, r.form("pwd"))) return Reply.fail(REFUSED, "密码错误");
        return Reply.ok(loginEntity(user), "登录成功");
    }

    private MockResponse smsRegister(Req r) {
        String phone = r.form("phoneNum");
        if (data.find("users", "mobile", phone) != null) return Reply.fail(REFUSED, "该手机号已注册");
        if (!data.useCode(phone, r.form("code"))) return Reply.fail(REFUSED, "验证码错误");
        JsonObject user = newUser(phone, r.form("nickName"), "");
        setPassword(user, r.form("pwd"));
        return Reply.ok(loginEntity(user), "注册成功");
    }

    /** QQ/WeChat/Weibo login by the platform's uid; an unknown uid gets a new account with no phone. */
    private MockResponse oauthLogin(Req r, String field, String userField) {
        String uid = r.form(field);
        if (uid == null || uid.isEmpty()) return Reply.fail(REFUSED, "授权信息无效");
        JsonObject user = data.find("users", userField, uid);
        if (user == null) {
            user = newUser("", r.form("nickName"), r.form("icon"));
            user.addProperty(userField, uid);
        }
        return Reply.ok(loginEntity(user), "登录成功");
    }

    /** A new account in "users", with ids and token made from its userId. */
    public JsonObject newUser(String mobile, String nickname, String icon) {
        synchronized (data) {
            int id = data.nextId("users", "userId");
            JsonObject u = new JsonObject();
            u.addProperty("userId", id);
            u.addProperty("userIdTdc", "tdc-user-" + id);
            u.addProperty("accountIdTdc", "tdc-account-" + id);
            u.addProperty("tokenTdc", "tdc-token-" + id);
            u.addProperty("nickname", nickname);
            u.addProperty("icon", icon);
            u.addProperty("mobile", mobile);
            u.addProperty("password", "");
            u.addProperty("wechatUnionId", "");
            u.addProperty("qq", "");
            u.addProperty("weiboId", "");
            data.list("users").add(u);
            return u;
        }
    }

    /** The LoginEntity fields of a user. */
    public static JsonObject loginEntity(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"tokenTdc", "wechatUnionId", "userId", "accountIdTdc",
                "nickname", "icon", "userIdTdc", "mobile"}) {
            o.add(f, user.get(f));
        }
        return o;
    }

    /** True if sent (the app's 16-char MD5 of the password) is this user's password. */
    public static boolean passwordMatches(JsonObject user, String sent) {
        if (user.has("pwdMd5")) return user.get("pwdMd5").getAsString().equalsIgnoreCase(sent);
        String plain = user.has("password") ? user.get("password").getAsString() : "";
        return !plain.isEmpty() && Data.md5L16(plain).equalsIgnoreCase(sent);
    }

    /** Stores a password as the app sent it: 16 hex characters are taken as its MD5, else as plain text. */
    public static void setPassword(JsonObject user, String sent) {
        user.remove("pwdMd5");
        user.remove("password");
        if (sent != null && sent.matches("[0-9a-fA-F]{16}")) {
            user.addProperty("pwdMd5", sent.toLowerCase());
        } else {
            user.addProperty("password", sent == null ? "" : sent);
        }
    }
}
