// Stand-in for the app's back-end API (the Webservice paths): OkHttp's MockWebServer with a dispatcher
// whose answers are computed from api-data.json (on the test class path) and from earlier requests.
// It also serves the files the data links to: images (/img/...) and the app's APK (/app.apk).
package backend;

import com.google.gson.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.*;
import okio.*;

/**
 * Answers the app's HTTP calls on a MockWebServer: dispatch picks a handler from the method and
 * path, and each handler builds JSON afresh from the loaded data object, so a test's edits through
 * data() show in later answers. Login creates users in memory by code and issues random tokens. A
 * later "Authorization: JWT <token>" header maps back to a user id, which gates user lookups, the
 * track list and login-only tags. Products are merged over product_defaults by detail, and page
 * slices lists and cuts each product down to item fields. Errors are JSON {"detail": ...} with the
 * status set; dispatch is synchronized, so the user maps, tokens, tracks and trackCount change one
 * request at a time.
 */
public final class ApiServer extends Dispatcher {
    /**
     * At most 9 digits, so Integer.parseInt on the group cannot overflow (999,999,999 < 2^31).
     * matches() is used, so the whole path, trailing slash included, must fit.
     */
    private static final Pattern TAG = Pattern.compile("/api/v1/tag/(\\d{1,9})/products/");
    private static final Pattern PRODUCT = Pattern.compile("/api/v1/products/(\\d{1,9})/");
    private static final Pattern USER = Pattern.compile("/api/v1/users/(\\d{1,9})/");
    /** The TagProductItemBean fields taken from a full product (currency_unit, loan_amount, offline_time are added). */
    private static final String[] ITEM_KEYS = {"ad_copy", "button_content", "change_type", "feature", "gp_score", "id",
            "images", "loan_rate_display", "loan_time_display", "loan_time_str", "loan_time_type", "name",
            "priority", "product_jump_type", "product_status", "promotion_icon", "scheme_url", "show_loan_amount",
            "show_loan_amount_display", "user_avatar", "user_id", "username"};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final MockWebServer server;
    private final JsonObject data;
    /**
     * Both maps hold the same JsonObject for a user, so a token written on login shows through
     * either map.
     */
    private final Map<String, JsonObject> usersByCode = new HashMap<>();
    private final Map<Integer, JsonObject> usersById = new HashMap<>();
    /**
     * Token to user id. Old tokens are never removed, so every login adds one more valid token.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Each user's tracks, newest first. */
    private final Map<Integer, LinkedList<JsonObject>> tracks = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * One counter for all users: track ids run 1, 2, 3 ... across users.
     */
    private int trackCount;

    private ApiServer(MockWebServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        // Without this the server would answer from its default queue of enqueued responses
        // instead of this dispatcher.
        server.setDispatcher(this);
    }

    /**
     * Loads /api-data.json from the class path and serves it on 127.0.0.1, on a free port; the data's
     * links to "http://127.0.0.1/" point at this server.
     */
    public static ApiServer start() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/api-data.json")) {
            if (in == null) throw new IllegalStateException("api-data.json is not on the class path");
            MockWebServer server = new MockWebServer();
            // Port 0 lets the system pick a free port.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            // Replaced in the raw text before parsing, so every link anywhere in the data points
            // at this server's base URL.
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("http://127.0.0.1/", server.url("/").toString());
            return new ApiServer(server, GSON.fromJson(json, JsonObject.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public MockWebServer server() {
        return server;
    }

    /** The next request the app sent (waits for it). */
    public RecordedRequest takeRequest() throws InterruptedException {
        // Blocks until a request arrives; image and APK downloads are recorded too, in the order
        // received.
        return server.takeRequest();
    }

    /** The loaded data; every answer is computed from it afresh, so a test may change it (e.g. the version). */
    public JsonObject data() {
        return data;
    }

    public void close() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        boolean get = "GET".equals(request.getMethod()), post = "POST".equals(request.getMethod());
        // Null when the header is missing, not "JWT ..." or carries an unknown token.
        Integer uid = token(request) == null ? null : tokens.get(token(request));
        Matcher m;
        try {
            if (get && path.startsWith("/img/")) {
                // The same path always gives the same colour; the top byte of the hash is dropped
                // because the image has no alpha.
                return png(path.hashCode());
            } else if (get && path.equals("/app.apk")) {
                return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                        .setHeader("Content-Disposition", "attachment; filename=pasar-uang.apk").setBody(new Buffer().write(new byte[64 * 1024]));
            } else if (get && path.equals("/api/v1/home/")) {
                return ok(home(url));
            } else if (post && (m = TAG.matcher(path)).matches()) {
                return tagProducts(Integer.parseInt(m.group(1)), uid, url);
            } else if (get && (m = PRODUCT.matcher(path)).matches()) {
                JsonObject p = product(Integer.parseInt(m.group(1)));
                return p == null ? error(404, "No such product") : ok(p);
            } else if (get && path.equals("/api/v1/channel/detail/")) {
                return ok(data.get("agreement"));
            } else if (get && path.equals("/api/v1/channel/status/")) {
                // Only the is_switch value of the agreement, not the whole object.
                return ok(data.getAsJsonObject("agreement").get("is_switch"));
            } else if (get && (m = USER.matcher(path)).matches()) {
                return user(Integer.parseInt(m.group(1)), uid, token(request));
            } else if (post && path.equals("/api/v1/users/facebook/login/")) {
                return login(form(request));
            } else if ((get || post) && path.equals("/api/v1/me/track/")) {
                if (uid == null) return error(401, "Authentication credentials were not provided");
                // The user's tracks, newest first, as {count, data}; a user with none gets count
                // 0.
                if (get) return ok(counted(GSON.toJsonTree(tracks.getOrDefault(uid, new LinkedList<>())).getAsJsonArray()));
                return track(uid, form(request).get("product_id"));
            }
            // Any other method and path pair, e.g. a GET on a tag path, gives 404.
            return error(404, "Not found");
        } catch (IOException | IllegalArgumentException e) {
            // Covers a body that cannot be read or gunzipped and malformed % escapes in a form,
            // which URLDecoder rejects with IllegalArgumentException.
            return error(400, "Bad request: " + e.getMessage());
        }
    }

    private JsonObject home(HttpUrl url) {
        List<JsonObject> products = new ArrayList<>();
        // Every product is completed, though page keeps only one slice of them.
        data.getAsJsonArray("products").forEach(p -> products.add(detail(p.getAsJsonObject())));
        JsonArray tags = new JsonArray();
        data.getAsJsonArray("tags").forEach(t -> tags.add(tag(t.getAsJsonObject())));
        // "size" echoes page_size (10 when absent or not valid); tags_products is always an empty
        // array.
        return obj("banners", counted(data.getAsJsonArray("banners")), "code", 0, "currency_unit", data.get("currency_unit"),
                "feature", obj("splash_screen", data.get("splash")), "horseracelamp", counted(data.getAsJsonArray("notices")),
                "products", page(products, url), "size", intParam(url, "page_size", 10), "tags", counted(tags),
                "tags_products", new JsonArray(), "version", data.get("version"));
    }

    private MockResponse tagProducts(int id, Integer uid, HttpUrl url) {
        JsonObject tag = find("tags", id);
        if (tag == null) return error(404, "No such tag");
        // A tag without login_required, or with it false, is open to anyone.
        if (tag.has("login_required") && tag.get("login_required").getAsBoolean() && uid == null) {
            return error(401, "Log in to see this tag");
        }
        List<JsonObject> products = new ArrayList<>();
        // Products follow the tag's own order; ids with no product in the data are skipped, so the
        // count counts only those found.
        for (JsonElement productId : tag.getAsJsonArray("products")) {
            JsonObject p = product(productId.getAsInt());
            if (p != null) products.add(p);
        }
        return ok(obj("products", page(products, url), "tags", tag(tag)));
    }

    private MockResponse user(int id, Integer uid, String token) {
        if (uid == null) return error(401, "Authentication credentials were not provided");
        JsonObject user = usersById.get(id);
        if (user == null) return error(404, "No such user");
        // Checks run 401, then 404, then 403: a valid token asking for an unknown id gets 404, not
        // 403.
        if (uid != id) return error(403, "Not your account");
        // A copy, so the token written is the one this request used, not the stored user's latest
        // login token.
        JsonObject copy = user.deepCopy();
        copy.addProperty("token", token);
        return ok(copy);
    }

    /** Finds the user of that code or creates one, and issues a new token. */
    private MockResponse login(Map<String, String> form) {
        String code = form.getOrDefault("code", "").trim();
        if (code.isEmpty()) return error(400, "code is required");
        JsonObject user = usersByCode.get(code);
        if (user == null) {
            user = data.getAsJsonObject("user_defaults").deepCopy();
            // Ids 1, 2, 3 ... in creation order; users are never removed, so size + 1 is always
            // unused.
            int uid = usersById.size() + 1;
            user.addProperty("uid", uid);
            for (String key : new String[]{"display_name", "phone_number", "username", "name"}) user.addProperty(key, code);
            // Missing fields give empty values, e.g. only utm_source=a sent gives
            // "utm_source=a&utm_content=".
            user.addProperty("source", "utm_source=" + form.getOrDefault("utm_source", "")
                    + "&utm_content=" + form.getOrDefault("utm_content", ""));
            user.addProperty("created_time", now());
            usersByCode.put(code, user);
            usersById.put(uid, user);
        }
        // 130 random bits in base 32, at most 26 characters, fewer when the top bits are zero.
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, user.get("uid").getAsInt());
        // Written on the shared user object, so the login answer and any later lookup of that
        // object carry this newest token.
        user.addProperty("token", token);
        return ok(user);
    }

    private MockResponse track(int uid, String productId) {
        // The trimmed value must be 1 to 9 digits; a missing key and a non-number both get this
        // 400.
        if (productId == null || !productId.trim().matches("\\d{1,9}")) return error(400, "product_id is required");
        JsonObject p = product(Integer.parseInt(productId.trim()));
        if (p == null) return error(404, "No such product");
        // The pre-increment makes the track's id equal the track_id returned below.
        JsonObject t = obj("feedback_id", 0, "id", ++trackCount, "position_id", "",
                "product_download_type", p.get("download_type"), "product_id", p.get("id"), "product_logo", p.get("images"),
                "product_name", p.get("name"), "product_url", p.get("downloan_scheme_url"), "scheme_url", p.get("scheme_url"),
                "type", 1, "updated_time", now(), "user_id", uid);
        // addFirst keeps each list newest first.
        tracks.computeIfAbsent(uid, k -> new LinkedList<>()).addFirst(t);
        return ok(obj("status", 1, "track_id", trackCount));
    }

    /** The element of the data file's array with that id, or null. */
    private JsonObject find(String array, int id) {
        for (JsonElement e : data.getAsJsonArray(array)) {
            // The first element with that id wins if ids repeat.
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject product(int id) {
        JsonObject own = find("products", id);
        return own == null ? null : detail(own);
    }

    /** A product of the data file, over the product defaults, completed to the ProductDataBean shape. */
    private JsonObject detail(JsonObject own) {
        // Starts from a deep copy of the defaults, so the product's own keys overwrite them
        // without changing product_defaults itself.
        JsonObject p = data.getAsJsonObject("product_defaults").deepCopy();
        own.entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        String unit = data.get("currency_unit").getAsString();
        long max = 0;
        // Largest loan amount, or 0 when the list is empty.
        for (JsonElement amount : p.getAsJsonArray("loan_amount")) max = Math.max(max, amount.getAsLong());
        JsonArray period = p.getAsJsonArray("period");
        // Only the first and last entries count: period [7, 14, 30] gives "7-30", [14] gives "14".
        String days = period.get(0).getAsString() + (period.size() > 1 ? "-" + period.get(period.size() - 1).getAsString() : "");
        JsonArray tags = new JsonArray();
        // Lists the ids of every tag whose product list holds this product.
        for (JsonElement t : data.getAsJsonArray("tags")) {
            if (t.getAsJsonObject().getAsJsonArray("products").contains(p.get("id"))) tags.add(t.getAsJsonObject().get("id"));
        }
        p.addProperty("scheme_url", "pasaruang://products/" + p.get("id").getAsInt());
        p.addProperty("downloan_scheme_url", "pasaruang://details?id=" + p.get("package_name").getAsString());
        p.addProperty("loan_currency", unit);
        p.addProperty("show_loan_amount", max);
        // A unit U and max 1500000 give "U 1,500,000"; Locale.US fixes the comma grouping.
        p.addProperty("show_loan_amount_display", unit + " " + String.format(Locale.US, "%,d", max));
        p.addProperty("loan_time_display", days);
        p.addProperty("loan_time_str", days + " days");
        // interest per day is loan_rate / 10000 of the amount (StringUtils.computerPayAmount), i.e. loan_rate / 100 %
        p.addProperty("loan_rate_display", new BigDecimal(p.get("loan_rate").getAsString()).movePointLeft(2)
                .stripTrailingZeros().toPlainString() + "%");
        p.add("tags", tags);
        // The comments key is removed from the result and exposed as googleplaycomment in {count,
        // data} form.
        p.add("googleplaycomment", counted(p.remove("comments").getAsJsonArray()));
        for (String key : new String[]{"loan_condition", "review_step", "load_step"}) p.add(key, counted(p.getAsJsonArray(key)));
        return p;
    }

    /** {count: all, data: page number "page" (from 1) of "page_size" items, each in the TagProductItemBean shape}. */
    private JsonObject page(List<JsonObject> all, HttpUrl url) {
        // size is a long, so the product is computed in long. page=3 and page_size=10 give from 20
        // and rows 20 to 29; a page past the end gives no rows.
        long size = intParam(url, "page_size", 10), from = (intParam(url, "page", 1) - 1) * size;
        JsonArray rows = new JsonArray();
        for (long i = from; i < all.size() && i < from + size; i++) {
            JsonObject p = all.get((int) i), item = new JsonObject();
            for (String key : ITEM_KEYS) item.add(key, p.get(key));
            item.add("currency_unit", data.get("currency_unit"));
            // A null offline_time becomes an empty string.
            item.addProperty("offline_time", p.get("offline_time").isJsonNull() ? "" : p.get("offline_time").getAsString());
            JsonArray amounts = new JsonArray();
            // Amounts are written as ints, truncating any fraction.
            for (JsonElement amount : p.getAsJsonArray("loan_amount")) amounts.add(amount.getAsInt());
            item.add("loan_amount", amounts);
            rows.add(item);
        }
        // count is the total across all pages, not the rows on this page.
        return obj("count", all.size(), "data", rows);
    }

    private static JsonObject tag(JsonObject t) {
        return obj("id", t.get("id"), "image", t.get("image"), "name", t.get("name"),
                "scheme_url", "pasaruang://tags/" + t.get("id").getAsInt());
    }

    private static JsonObject counted(JsonArray list) {
        return obj("count", list.size(), "data", list);
    }

    /** A JSON object from key, value, key, value ... */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        // Values go through toJsonTree, so JsonElements pass through, strings and numbers become
        // primitives, and null becomes JsonNull.
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static int intParam(HttpUrl url, String name, int fallback) {
        String v = url.queryParameter(name);
        // Accepts 1 to 999999, with leading zeros allowed ("007" gives 7); "0", "-1", "abc" or
        // seven significant digits give the fallback.
        return v != null && v.matches("0*[1-9]\\d{0,5}") ? Integer.parseInt(v) : fallback;
    }

    /** The token of the "Authorization: JWT <token>" header, or null. */
    private static String token(RecordedRequest request) {
        String auth = request.getHeader("Authorization");
        // The "JWT " prefix is case-sensitive, so "Bearer x" or "jwt x" gives null.
        return auth != null && auth.startsWith("JWT ") ? auth.substring(4).trim() : null;
    }

    /** The url-encoded form body, gunzipped first when Content-Encoding is exactly "gzip". */
    private static Map<String, String> form(RecordedRequest request) throws IOException {
        // Reads a clone so the recorded body stays readable for a test that later takes this
        // request.
        Buffer body = request.getBody().clone();
        // Only an exact "gzip" is decoded; any other encoding value is read as plain text.
        BufferedSource source = "gzip".equals(request.getHeader("Content-Encoding")) ? Okio.buffer(new GzipSource(body)) : body;
        Map<String, String> form = new HashMap<>();
        for (String pair : source.readUtf8().split("&")) {
            int eq = pair.indexOf('=');
            // An empty body splits to one empty string, which this skips.
            if (pair.isEmpty()) continue;
            // A repeated key keeps its last value; a pair without '=' maps the key to "".
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String now() {
        // Server local time, with no zone or offset in the text.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static MockResponse ok(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    /** A small image of one colour, chosen by the path. */
    private static MockResponse png(int colour) throws IOException {
        BufferedImage image = new BufferedImage(72, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 72; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, colour);
        Buffer body = new Buffer();
        ImageIO.write(image, "png", body.outputStream());
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(body);
    }

    private static MockResponse error(int code, String detail) {
        // The body is {"detail": ...}; the status replaces the default 200.
        return ok(obj("detail", detail)).setResponseCode(code);
    }
}
