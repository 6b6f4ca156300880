// Stand-in for the lending API that the app calls; runs on this machine for tests and tries.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** One HTTP request as the handlers see it, plus the reply and error types and small JSON helpers. */
final class Call {

    /** A handler turns a call into a reply, or throws {@link ApiError}. */
    interface Handler {
        Reply handle(Call call);
    }

    final String method;
    final String path;
    final Map<String, String> query;
    final Headers headers;
    final byte[] body;
    private final Store store;
    private JsonObject json;

    Call(String method, String path, String rawQuery, Headers headers, byte[] body, Store store) {
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body;
        this.store = store;
    }

    /** Scheme, host and port this request came in on, e.g. {@code http://127.0.0.1:8080/}. */
    String base() {
        String host = headers.getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    /** The last path segment, e.g. the id in {@code pay/5001}. */
    String lastSegment() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    /** The request body as a JSON object; an empty body is an empty object. */
    JsonObject json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                json = new JsonObject();
            } else {
                try {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (!parsed.isJsonObject()) {
                        throw ApiError.of(400, "The request body must be a JSON object.");
                    }
                    json = parsed.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw ApiError.of(400, "The request body is not valid JSON.");
                }
            }
        }
        return json;
    }

    /** A body field (or, failing that, a query parameter) as trimmed text, or null. */
    String str(String key) {
        JsonElement value = json().get(key);
        if (value == null || value.isJsonNull()) {
            String fromQuery = query.get(key);
            return fromQuery == null ? null : fromQuery.trim();
        }
        return value.isJsonPrimitive() ? value.getAsString().trim() : value.toString();
    }

    JsonElement raw(String key) {
        return json().get(key);
    }

    /** A required, non-empty field; otherwise 422 like a Laravel validator. */
    String need(String key) {
        String value = str(key);
        if (value == null || value.isEmpty()) {
            throw ApiError.field(key, "The " + key.replace('_', ' ') + " field is required.");
        }
        return value;
    }

    /** A required positive amount; accepts numbers and numeric text such as "5,000". */
    double amount(String key) {
        String text = need(key).replace(",", "").replace("\u20a6", "").trim();
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw ApiError.field(key, "The " + key.replace('_', ' ') + " must be a number.");
        }
        if (!(value > 0) || Double.isInfinite(value)) {
            throw ApiError.field(key, "The " + key.replace('_', ' ') + " must be greater than 0.");
        }
        return Store.round2(value);
    }

    /** The page asked for in {@code ?page=}, at least 1. */
    int page() {
        try {
            return Math.max(1, Integer.parseInt(query.getOrDefault("page", "1").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The token from the Authorization header, with or without "Bearer ". */
    String token() {
        String value = header("Authorization");
        if (value == null) {
            return null;
        }
        value = value.trim();
        while (value.regionMatches(true, 0, "Bearer ", 0, 7)) {
            value = value.substring(7).trim();
        }
        return value.isEmpty() ? null : value;
    }

    /** The signed-in user; 401 when the token is missing or unknown. */
    Store.User user() {
        Store.User user = store.userByToken(token());
        if (user == null) {
            throw ApiError.of(401, "Unauthenticated.");
        }
        return user;
    }

    /** Refuses a body whose user_id names someone other than the signed-in user. */
    void requireOwner(Store.User user) {
        String id = str("user_id");
        if (id != null && !id.isEmpty() && !id.equals(user.id)) {
            throw ApiError.of(403, "This action is unauthorized.");
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    // ---- JSON helpers ----

    /** Builds an object from key/value pairs; values may be null, text, numbers, booleans or JSON. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], toJson(keysAndValues[i + 1]));
        }
        return object;
    }

    static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement element) {
            return element;
        }
        if (value instanceof Boolean flag) {
            return new JsonPrimitive(flag);
        }
        if (value instanceof Number number) {
            return new JsonPrimitive(number);
        }
        return new JsonPrimitive(value.toString());
    }

    /** A money value as a JSON number: whole amounts without ".0", others with at most 2 decimals. */
    static Number money(double value) {
        double rounded = Store.round2(value);
        return rounded == Math.rint(rounded) ? (Number) (long) rounded : (Number) rounded;
    }

    /** A money value as plain text, e.g. "1075" or "1075.5". */
    static String moneyText(double value) {
        return BigDecimal.valueOf(Store.round2(value)).stripTrailingZeros().toPlainString();
    }

    /** A money value for messages, e.g. "₦5,000.00". */
    static String naira(double value) {
        return String.format(Locale.ENGLISH, "\u20a6%,.2f", value);
    }

    /** What a handler answers: an envelope {status, message, data}, or a raw body. */
    static final class Reply {
        final int status;
        final String message;
        final JsonElement data;
        final String contentType;
        final byte[] raw;

        private Reply(int status, String message, JsonElement data, String contentType, byte[] raw) {
            this.status = status;
            this.message = message;
            this.data = data;
            this.contentType = contentType;
            this.raw = raw;
        }

        static Reply ok(String message, Object data) {
            return new Reply(200, message, toJson(data), null, null);
        }

        /** A JSON body sent as is, without the envelope (Drive answers this way). */
        static Reply plain(int status, JsonObject body) {
            return new Reply(status, null, null, "application/json; charset=utf-8",
                    body.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply bytes(String contentType, byte[] content) {
            return new Reply(200, null, null, contentType, content);
        }

        byte[] bodyBytes() {
            if (raw != null) {
                return raw;
            }
            JsonObject envelope = obj("status", "success", "message", message, "data", data);
            return envelope.toString().getBytes(StandardCharsets.UTF_8);
        }
    }

    /** A refused request: HTTP status, message and optional field errors. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject errors;

        private ApiError(int status, String message, JsonObject errors) {
            super(message, null, false, false);
            this.status = status;
            this.errors = errors;
        }

        static ApiError of(int status, String message) {
            return new ApiError(status, message, null);
        }

        /** 422 for one invalid field, e.g. {"errors": {"email": ["The email has already been taken."]}}. */
        static ApiError field(String field, String message) {
            JsonArray list = new JsonArray();
            list.add(message);
            return new ApiError(422, message, obj(field, list));
        }

        byte[] bodyBytes() {
            JsonObject body = obj("status", "error", "message", getMessage(), "data", null);
            if (errors != null) {
                body.add("errors", errors);
            }
            return body.toString().getBytes(StandardCharsets.UTF_8);
        }
    }
}
