// Stand-in for the outside services the app calls (product scraper, shop checkout, Google Drive);
// runs on this machine for tests and tries.
package backend;

import backend.Call.ApiError;
import backend.Call.Reply;
import backend.Store.DriveFile;
import backend.Store.Invoice;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Call.money;
import static backend.Call.naira;
import static backend.Call.obj;

/**
 * The product scraper (POST /get-product), the shop checkout (POST /api/merchandise/add) and the
 * Drive upload and download paths (/upload/drive/v3/files, /drive/v3/files/{id}, /uc).
 */
final class ShopAndDrive {

    static final double MIN_CART = 10000;
    static final double SHIPPING = 0.10;

    private final Store store;
    private final Loans loans;

    ShopAndDrive(Store store, Loans loans) {
        this.store = store;
        this.loans = loans;
    }

    void register(Map<String, Call.Handler> routes) {
        routes.put("POST get-product", this::pullProduct);
        routes.put("POST api/merchandise/add", this::checkout);
        routes.put("POST upload/drive/v3/files", this::upload);
        routes.put("GET drive/v3/files/{id}", this::file);
        routes.put("GET uc", this::download);
    }

    // ---- shop ----

    private static URI productUrl(String text, String field) {
        try {
            URI uri = new URI(text);
            if (uri.getHost() != null && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
                return uri;
            }
        } catch (URISyntaxException ignored) {
            // reported below
        }
        throw ApiError.field(field, "The " + field.replace('_', ' ') + " must be a valid URL.");
    }

    /** The product name from the URL's last path segment, e.g. ".../hp-probook-450-g9-12345.html" gives "Hp Probook 450 G9". */
    static String productName(URI uri) {
        String[] segments = segments(uri);
        String name = segments.length == 0 ? "" : title(segments[segments.length - 1]);
        return name.isEmpty() ? uri.getHost().replaceFirst("^www\\.", "") : name;
    }

    private static String[] segments(URI uri) {
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        return Arrays.stream(path.split("/")).filter(segment -> !segment.isEmpty()).toArray(String[]::new);
    }

    /** "hp-probook_450.html" becomes "Hp Probook 450"; a trailing long number (a shop's id) is dropped. */
    private static String title(String rawSegment) {
        String slug = URLDecoder.decode(rawSegment, StandardCharsets.UTF_8)
                .replaceAll("\\.[A-Za-z]{2,5}$", "").replaceAll("[-_+]\\d{5,}$", "").replaceAll("[-_+.\\s]+", " ").trim();
        StringBuilder name = new StringBuilder();
        for (String word : slug.split(" ")) {
            if (!word.isEmpty()) {
                name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return name.toString();
    }

    /** Name, price, image and features computed from the URL (price from a hash of it). */
    private Reply pullProduct(Call c) {
        String url = c.need("url");
        URI uri = productUrl(url, "url");
        String name = productName(uri);
        byte[] h = Accounts.sha256(url);
        long price = 2000 + (Integer.toUnsignedLong(((h[0] & 0xff) << 8) | (h[1] & 0xff)) % 200) * 750;
        String host = uri.getHost().replaceFirst("^www\\.", "");
        String[] segments = segments(uri);
        String category = segments.length > 1 ? title(segments[0]) : "General";
        JsonArray features = new JsonArray();
        features.add("Sold by " + host);
        features.add("Category: " + category);
        features.add("Product code: " + HexFormat.of().formatHex(h, 0, 4).toUpperCase(Locale.ROOT));
        String image = uri.getScheme() + "://" + uri.getHost() + "/images/" + name.toLowerCase(Locale.ROOT).replace(' ', '-') + ".jpg";
        return Reply.ok("Product pulled", obj("product_name", name, "product_price", String.valueOf(price),
                "product_image", image, "features", features, "url", url));
    }

    /**
     * Places an order on credit: totals at least N10,000, plus 10% shipping, within the credit
     * left; the order becomes an invoice (ticket) the user finances through apply/now.
     */
    private Reply checkout(Call c) {
        User user = c.user();
        c.requireOwner(user);
        JsonArray urls = list(c, "product_url");
        JsonArray quantities = list(c, "quantity");
        JsonArray amounts = list(c, "amount");
        JsonArray details = c.raw("more_details") != null && c.raw("more_details").isJsonArray() ? c.raw("more_details").getAsJsonArray() : new JsonArray();
        if (urls.isEmpty() || urls.size() != quantities.size() || urls.size() != amounts.size()) {
            throw ApiError.field("product_url", "Each product needs a url, a quantity and an amount.");
        }
        String address = c.need("delivery_address");
        List<String[]> items = new ArrayList<>();
        double subtotal = 0;
        for (int i = 0; i < urls.size(); i++) {
            URI uri = productUrl(urls.get(i).getAsString(), "product_url");
            int quantity = positive(quantities.get(i), "quantity");
            int amount = positive(amounts.get(i), "amount");
            String note = i < details.size() && !details.get(i).isJsonNull() ? details.get(i).getAsString().trim() : "";
            items.add(new String[]{productName(uri) + (note.isEmpty() ? "" : " (" + note + ")"), String.valueOf(quantity), String.valueOf(amount)});
            subtotal += (double) quantity * amount;
        }
        if (subtotal < MIN_CART) {
            throw ApiError.field("amount", "The cart total must be at least " + naira(MIN_CART) + ".");
        }
        double shipping = Store.round2(subtotal * SHIPPING);
        double total = subtotal + shipping;
        if (!user.status.equals("active")) {
            throw ApiError.of(402, "Verify your email before you shop on credit.");
        }
        if (!store.loanStatus(user).equals("none")) {
            throw ApiError.of(402, "You cannot check out while you have a loan or are vouching for someone.");
        }
        if (total > loans.available(user)) {
            throw ApiError.of(402, "The order total of " + naira(total) + " is more than your credit limit of " + naira(loans.available(user)) + ".");
        }
        String host = productUrl(urls.get(0).getAsString(), "product_url").getHost().replaceFirst("^www\\.", "");
        Invoice invoice = loans.newInvoice(user, new String[]{host, "", "orders@" + host, address, "", ""});
        invoice.items.addAll(items);
        invoice.items.add(new String[]{"Shipping (10%)", "1", Call.moneyText(shipping)});
        invoice.itemNo = store.newOrderId();
        store.orders.add(obj("order_id", invoice.itemNo, "user_id", user.id, "receipt_no", invoice.receiptNo,
                "delivery_address", address, "total", money(total), "created_at", Store.ISO.format(Instant.now())));
        return Reply.ok("Order placed. Finance invoice " + invoice.receiptNo + " to complete it.",
                obj("order_id", invoice.itemNo, "receipt_no", invoice.receiptNo, "subtotal", money(subtotal),
                        "shipping", money(shipping), "total", money(total)));
    }

    private static JsonArray list(Call c, String field) {
        JsonElement value = c.raw(field);
        if (value == null || !value.isJsonArray()) {
            throw ApiError.field(field, "The " + field.replace('_', ' ') + " must be a list.");
        }
        return value.getAsJsonArray();
    }

    private static int positive(JsonElement value, String field) {
        try {
            int number = Integer.parseInt(value.getAsString().trim());
            if (number > 0) {
                return number;
            }
        } catch (RuntimeException ignored) {
            // reported below
        }
        throw ApiError.field(field, "Each " + field + " must be a whole number above 0.");
    }

    // ---- Drive ----

    private static Reply driveError(int code, String message) {
        // Error bodies here carry only code and message, while Google Drive's error object also
        // includes an "errors" list and a "status" string.
        return Reply.plain(code, obj("error", obj("code", code, "message", message)));
    }

    /** The user behind a Drive token (from get-google-drive-token) or an API token. */
    private String driveOwner(Call c) {
        String token = c.token();
        if (token == null) {
            return null;
        }
        // Any token in the Drive token map, or any of the app's own API tokens, is accepted; real
        // Drive checks Google OAuth access tokens instead.
        String owner = store.driveTokens.get(token);
        return owner != null ? owner : store.tokens.get(token);
    }

    /**
     * Drive upload: uploadType=media (the body is the file) or multipart (multipart/related with
     * JSON metadata then the file, or multipart/form-data file parts). Answers the Drive file
     * resource, {"id": ...}; several file parts also list "files".
     */
    private Reply upload(Call c) {
        String owner = driveOwner(c);
        if (owner == null) {
            return driveError(401, "Invalid Credentials");
        }
        // Resumable uploads are turned away here, although Google Drive supports
        // uploadType=resumable.
        if ("resumable".equals(c.query.get("uploadType"))) {
            return driveError(400, "Resumable uploads are not served here; use uploadType=multipart or media");
        }
        String type = c.header("Content-Type") == null ? "application/octet-stream" : c.header("Content-Type");
        List<DriveFile> stored = new ArrayList<>();
        // Both multipart/related and multipart/form-data are taken, and every non-metadata part is
        // stored as its own file. Google Drive's multipart upload expects multipart/related with
        // one metadata part and one media part.
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            String boundary = parameter(type, "boundary");
            if (boundary == null) {
                return driveError(400, "Missing multipart boundary");
            }
            JsonObject meta = null;
            for (Part part : parts(c.body, boundary)) {
                String partType = part.header("content-type");
                if (meta == null && partType != null && partType.startsWith("application/json") && part.fileName() == null) {
                    try {
                        meta = JsonParser.parseString(new String(part.content, StandardCharsets.UTF_8)).getAsJsonObject();
                    } catch (JsonParseException | IllegalStateException e) {
                        return driveError(400, "Invalid metadata");
                    }
                } else {
                    stored.add(save(owner, meta, part.fileName() != null ? part.fileName() : c.query.get("name"),
                            partType, part.content));
                }
            }
        } else if (c.body.length > 0) {
            // The file name for a media upload is read from a "name" query parameter. Drive's
            // files.create has no such parameter, so a media upload there gets no name from the
            // request.
            stored.add(save(owner, null, c.query.get("name"), type, c.body));
        }
        if (stored.isEmpty()) {
            return driveError(400, "Media upload has no file content");
        }
        JsonObject answer = fileJson(stored.get(0));
        if (stored.size() > 1) {
            JsonArray all = new JsonArray();
            stored.forEach(file -> all.add(fileJson(file)));
            answer.add("files", all);
        }
        return Reply.plain(200, answer);
    }

    private DriveFile save(String owner, JsonObject meta, String fallbackName, String partType, byte[] content) {
        String name = meta != null && meta.has("name") ? meta.get("name").getAsString() : fallbackName == null ? "Untitled" : fallbackName;
        String mime = meta != null && meta.has("mimeType") ? meta.get("mimeType").getAsString()
                : partType == null ? "application/octet-stream" : partType;
        List<String> parents = new ArrayList<>();
        if (meta != null && meta.has("parents") && meta.get("parents").isJsonArray()) {
            meta.getAsJsonArray("parents").forEach(parent -> parents.add(parent.getAsString()));
        }
        DriveFile file = new DriveFile(store.randomText(33), owner, name, mime, parents, content);
        store.files.put(file.id(), file);
        return file;
    }

    private static JsonObject fileJson(DriveFile file) {
        JsonArray parents = new JsonArray();
        file.parents().forEach(parents::add);
        // Parents and size are always returned. Drive v3 returns only kind, id, name and mimeType
        // by default, unless the fields parameter asks for more.
        return obj("kind", "drive#file", "id", file.id(), "name", file.name(), "mimeType", file.mimeType(),
                "parents", parents, "size", String.valueOf(file.content().length));
    }

    /** GET drive/v3/files/{id}: metadata, or the bytes with ?alt=media. */
    private Reply file(Call c) {
        if (driveOwner(c) == null) {
            return driveError(401, "Invalid Credentials");
        }
        // Any valid token can read any stored file, whoever uploaded it. Drive answers 404 for
        // files the caller cannot access.
        DriveFile file = store.files.get(c.lastSegment());
        if (file == null) {
            return driveError(404, "File not found: " + c.lastSegment());
        }
        return "media".equals(c.query.get("alt")) ? Reply.bytes(file.mimeType(), file.content()) : Reply.plain(200, fileJson(file));
    }

    /** The public download link form (uc?export=download&id=...). */
    private Reply download(Call c) {
        // Any stored file is served with no token at all. On Drive, this link downloads without
        // sign-in only for files that are shared publicly.
        DriveFile file = store.files.get(String.valueOf(c.query.get("id")));
        if (file == null) {
            return driveError(404, "File not found");
        }
        return Reply.bytes(file.mimeType(), file.content());
    }

    // ---- multipart ----

    private record Part(Map<String, String> headers, byte[] content) {
        String header(String name) {
            String value = headers.get(name);
            return value == null ? null : value.trim();
        }

        String fileName() {
            String disposition = header("content-disposition");
            return disposition == null ? null : parameter(disposition, "filename");
        }
    }

    /** A parameter of a header value, e.g. boundary in "multipart/related; boundary=xyz". */
    static String parameter(String headerValue, String name) {
        for (String piece : headerValue.split(";")) {
            String[] pair = piece.trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase(name)) {
                return pair[1].trim().replaceAll("^\"|\"$", "");
            }
        }
        return null;
    }

    /** Splits a multipart body into parts (headers lower-cased, content as bytes). */
    static List<Part> parts(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            // a part that starts with a blank line has no headers
            int headerEnd = body.length > start + 1 && body[start] == '\r' && body[start + 1] == '\n' ? start - 2 : indexOf(body, blankLine, start);
            if (headerEnd >= start - 2 && headerEnd <= end) {
                Map<String, String> headers = new java.util.HashMap<>();
                String head = headerEnd > start ? new String(body, start, headerEnd - start, StandardCharsets.ISO_8859_1) : "";
                for (String line : head.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1));
                    }
                }
                parts.add(new Part(headers, Arrays.copyOfRange(body, Math.min(headerEnd + 4, end), end)));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
