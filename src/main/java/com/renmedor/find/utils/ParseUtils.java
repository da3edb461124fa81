/*
 * Each method is a standalone static conversion with no shared state. setSmeta and getSmeta form a
 * pair over the one thumb key. serialize and deSerialization form a pair over Java serialization
 * carried as unwrapped Base64 text.
 */
package com.renmedor.find.utils;

import android.text.Html;
import android.text.Spanned;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions the find screens share: a post's smeta (JSON {"thumb": url}), times, html text, the
 * kept draft.
 */
public class ParseUtils {

    /**
     * The cover url of a smeta, "" when it has none.
     */
    public static String getSmeta(String smeta) {
        if (smeta == null || smeta.isEmpty()) {
            return "";
        }
        try {
            // Valid JSON without thumb also gives "". Malformed text is caught rather than thrown.
            return new JSONObject(smeta).optString("thumb", "");
        } catch (JSONException e) {
            return "";
        }
    }

    public static String setSmeta(String thumb) {
        JSONObject json = new JSONObject();
        try {
            // A null thumb gives "{}", because put with a null value removes the key.
            json.put("thumb", thumb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        // This is a plain regex strip: "<p>a &amp; b</p>" becomes "a &amp; b", since entities stay
        // escaped. A lone '<' with no '>' is kept.
        return html.replaceAll("<[^>]+>", "").trim();
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String stampToDate(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(stamp));
    }

    public static int getIntfromString(String s) {
        try {
            // Surrounding whitespace is allowed. Null, empty, non-numeric or out-of-int-range text
            // all give 0, since those errors are runtime exceptions.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The text with each occurrence of the searched word in the app's green.
     */
    public static Spanned addFontColor(String text, String word) {
        if (text == null) {
            text = "";
        }
        // Escaping the text and the word the same way keeps markup in them from being interpreted
        // and lets the escaped forms match. Matching is case-sensitive.
        String html = Html.escapeHtml(text);
        if (word != null && !word.isEmpty()) {
            html = html.replace(Html.escapeHtml(word), "<font color='#28CC82'>" + Html.escapeHtml(word) + "</font>");
        }
        return Html.fromHtml(html);
    }

    public static String serialize(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        // NO_WRAP keeps the result on one line. The object and everything it refers to must be
        // Serializable, or writeObject throws.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The object serialize wrote.
     */
    public static Object deSerialization(String str) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)))) {
            return in.readObject();
        }
    }
}
