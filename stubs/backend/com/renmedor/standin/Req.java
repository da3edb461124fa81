// Stands in for the app's servers: one request as the backend stand-in received it, with helpers
// that read its form fields, JSON body, py-gateway envelope and multipart parts.
package com.renmedor.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request: method, host (lower case, no port), port (-1 when the Host header names none, i.e.
 * 80/443), path (raw, without the query), query, headers and body bytes. The readers parse on
 * demand: {@link #form} (x-www-form-urlencoded, URL-decoded; the text parts of a multipart body
 * too), {@link #json} (a JSON body), {@link #py} / {@link #pyService} / {@link #pyParams} (the
 * py gateway's {@code data} field: {"module","service","session","parameters"}), {@link #part} /
 * {@link #parts} (multipart), {@link #query(String)} and {@link #pathParam} (the {name} segments
 * of the route that matched).
 */
public final class Req {
    public final String method, host, path, query;
    public final int port;
    public final Headers headers;
    public final byte[] body;
    final Map<String, String> pathParams = new HashMap<>();
    private Map<String, String> form;
    private List<Part> parts;

    /** One part of a multipart body. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] body;

        Part(String name, String filename, String contentType, byte[] body) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return name + (filename != null ? "(" + filename + ", " + body.length + " bytes)" : "=" + text());
        }
    }

    Req(RecordedRequest r) {
        method = r.getMethod();
        headers = r.getHeaders();
        String hostHeader = r.getHeader("Host") == null ? "" : r.getHeader("Host").toLowerCase();
        int colon = hostHeader.lastIndexOf(':');
        if (colon > 0 && !hostHeader.endsWith("]")) {
            host = hostHeader.substring(0, colon);
            port = Integer.parseInt(hostHeader.substring(colon + 1));
        } else {
            host = hostHeader;
            port = -1;
        }
        // A proxied plain-HTTP request line is absolute-form, and MockWebServer 3.x then reports
        // getPath() as "/": take path and query from the request line instead.
        String target = r.getRequestLine().split(" ")[1].replaceFirst("^https?://[^/]+", "");
        int q = target.indexOf('?');
        path = q < 0 ? target : target.substring(0, q);
        query = q < 0 ? null : target.substring(q + 1);
        body = r.getBody().readByteArray();
    }

    public String contentType() {
        String t = headers.get("Content-Type");
        return t == null ? "" : t;
    }

    /** The body as UTF-8 text. */
    public String body() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** A query parameter, decoded; null when absent. */
    public String query(String name) {
        if (query == null) return null;
        HttpUrl url = HttpUrl.parse("http://stand-in/?" + query);
        return url == null ? null : url.queryParameter(name);
    }

    /** The value of a {name} segment of the route's path. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** A form field, URL-decoded (or a multipart part's text); null when absent. */
    public String form(String name) {
        return form().get(name);
    }

    /** Every form field in order. */
    public synchronized Map<String, String> form() {
        if (form == null) {
            form = new LinkedHashMap<>();
            if (contentType().startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body().split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    form.putIfAbsent(decode(k), decode(v));
                }
            } else if (contentType().startsWith("multipart/")) {
                for (Part p : parts()) {
                    if (p.filename == null && p.name != null) form.putIfAbsent(p.name, p.text());
                }
            }
        }
        return form;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The body parsed as JSON (a JSON object body). */
    public JsonObject json() {
        return jsonBody().getAsJsonObject();
    }

    /** The body parsed as any JSON value. */
    public JsonElement jsonBody() {
        return new JsonParser().parse(body());
    }

    /** The py gateway's envelope: form field {@code data} parsed as JSON; null if there is none. */
    public JsonObject py() {
        String data = form("data");
        if (data == null) return null;
        try {
            JsonElement e = new JsonParser().parse(data);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    /** The py gateway's "service" name; null for other requests. */
    public String pyService() {
        JsonObject py = py();
        return py == null || !py.has("service") || !py.get("service").isJsonPrimitive()
                ? null : py.get("service").getAsString();
    }

    /** The py gateway's "parameters" object (empty when there is none). */
    public JsonObject pyParams() {
        JsonObject py = py();
        return py != null && py.has("parameters") && py.get("parameters").isJsonObject()
                ? py.getAsJsonObject("parameters") : new JsonObject();
    }

    /** The multipart part with this name; null when absent. */
    public Part part(String name) {
        for (Part p : parts()) {
            if (name.equals(p.name)) return p;
        }
        return null;
    }

    /** Every part of a multipart body (empty for other bodies). */
    public synchronized List<Part> parts() {
        if (parts == null) {
            parts = contentType().startsWith("multipart/") ? parseMultipart() : Collections.emptyList();
        }
        return parts;
    }

    private List<Part> parseMultipart() {
        List<Part> out = new ArrayList<>();
        String boundary = param(contentType(), "boundary");
        if (boundary == null) return out;
        // ISO-8859-1 maps each byte to one char, so binary parts survive the split unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        String[] chunks = all.split(java.util.regex.Pattern.quote(delimiter), -1);
        for (int i = 1; i < chunks.length; i++) {
            String chunk = chunks[i];
            if (chunk.startsWith("--")) break;                      // closing delimiter
            if (chunk.startsWith("\r\n")) chunk = chunk.substring(2);
            if (chunk.endsWith("\r\n")) chunk = chunk.substring(0, chunk.length() - 2);
            int split = chunk.indexOf("\r\n\r\n");
            String head = split < 0 ? chunk : chunk.substring(0, split);
            String content = split < 0 ? "" : chunk.substring(split + 4);
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    String decoded = new String(line.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    name = param(decoded, "name");
                    filename = param(decoded, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            out.add(new Part(name, filename, type, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return out;
    }

    /** A {@code key=value} or {@code key="value"} parameter of a header value. */
    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase().startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    /** True when the path ends with {@code key} or the py service is {@code key}. */
    public boolean is(String key) {
        return path.endsWith(key) || key.equals(pyService());
    }

    @Override
    public String toString() {
        String shown = contentType().startsWith("multipart/") ? parts().toString() : body();
        return method + " " + host + (port < 0 ? "" : ":" + port) + path
                + (query == null ? "" : "?" + query) + (shown.isEmpty() ? "" : " " + shown);
    }
}
