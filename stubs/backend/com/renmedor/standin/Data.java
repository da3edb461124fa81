// Stands in for the app's servers: the backend stand-in's data, the seed files stubs/backend/seed*.json
// plus what the app writes in the same run, kept in memory so that the next read shows it.
package com.renmedor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The seed file's top-level object, loaded fresh for each {@link Backend#start}: each module's
 * backend reads and changes its own keys ({@link #list}, {@link #obj}), the users ("users") are
 * shared. The SMS codes sent in this run are kept per phone ({@link #newCode}, {@link #lastCode}).
 * The routes handle one request at a time holding this object's lock; the methods here take it
 * too, so a test may read while the app runs.
 */
public final class Data {
    /** The seed file, relative to the project folder (Maven runs the tests there). */
    public static final Path SEED = Paths.get("stubs", "backend", "seed.json");

    private final JsonObject root;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    private Data(JsonObject root) {
        this.root = root;
    }

    /** seed.json, then each module's seed-*.json beside it (their top-level keys added). */
    public static Data load() throws IOException {
        JsonObject root = read(SEED);
        try (DirectoryStream<Path> modules = Files.newDirectoryStream(SEED.getParent(), "seed-*.json")) {
            for (Path module : modules) {
                for (Map.Entry<String, JsonElement> e : read(module).entrySet()) root.add(e.getKey(), e.getValue());
            }
        }
        return new Data(root);
    }

    private static JsonObject read(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** The seed's array under this key (a new empty one when the seed has none). */
    public synchronized JsonArray list(String key) {
        if (!root.has(key)) root.add(key, new JsonArray());
        return root.getAsJsonArray(key);
    }

    /** The seed's object under this key (a new empty one when the seed has none). */
    public synchronized JsonObject obj(String key) {
        if (!root.has(key)) root.add(key, new JsonObject());
        return root.getAsJsonObject(key);
    }

    /** The first object of list(key) whose field has this value (compared as text); null if none. */
    public synchronized JsonObject find(String key, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    /** One more than the largest numeric idField in list(key) (1 for an empty list). */
    public synchronized int nextId(String key, String idField) {
        int max = 0;
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idField) && !o.get(idField).isJsonNull()) max = Math.max(max, o.get(idField).getAsInt());
        }
        return max + 1;
    }

    /** Sends a code to this phone: a random 6-digit code, kept as the phone's last one. */
    public synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last code sent to this phone and not yet used, as the user reads it off the SMS; null if none. */
    public synchronized String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True if code is the phone's last code; a matching code is used up. */
    public synchronized boolean useCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    /**
     * The 16-character MD5 the app sends for passwords (ParseMD5.parseStrToMd5L16): the middle 16
     * characters (8..24) of the lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5L16(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b & 0xff));
            return hex.substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
