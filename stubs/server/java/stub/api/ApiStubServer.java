// A stand-in for the app's server (every IEvtetroApi call, plus the material files, pictures,
// videos and web page its answers link to), for tests and the start command. Not the real server:
// it answers from stub/api/data.json and keeps members, codes, collections, feedback and sample
// claims in memory.
package stub.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Runs on the JDK's HttpServer on a free loopback port. Envelope {code, msg, data}: "0" success,
 * "90" missing or unknown member token, "1" a request the rules refuse (with a message).
 */
public final class ApiStubServer {
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    private static String sBaseUrl;
    private static JsonObject sData;
    /** Last code sent per phone number or e-mail address. */
    private static final Map<String, String> sCodes = new HashMap<>();
    /** token -> member key ("phone:..." or "email:..."). */
    private static final Map<String, String> sTokens = new HashMap<>();
    private static final Map<String, JsonObject> sMembers = new HashMap<>();
    private static final Map<String, LinkedHashSet<Long>> sCollections = new HashMap<>();
    private static final List<JsonObject> sFeedbacks = new ArrayList<>();
    private static final List<JsonObject> sClaims = new ArrayList<>();

    private ApiStubServer() {
    }

    /**
     * Starts the server once per JVM (per class loader), points the app at it (system property
     * yck.api.url, set again on each call) and returns its base URL.
     */
    public static synchronized String start() {
        if (sBaseUrl != null) {
            System.setProperty("yck.api.url", sBaseUrl);
            return sBaseUrl;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            try (InputStream in = ApiStubServer.class.getResourceAsStream("/stub/api/data.json")) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
                sData = JsonParser.parseString(text).getAsJsonObject();
            }
            server.createContext("/", ApiStubServer::handle);
            // Threads inherit daemon status: started from a daemon thread, the server's own
            // threads do not keep the JVM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            sBaseUrl = base;
            System.setProperty("yck.api.url", base);
            return base;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** The last code sent to a phone number (dial code digits + number) or e-mail address. */
    public static synchronized String lastCode(String target) {
        return sCodes.get(target);
    }

    /** Feedback stored so far, each {member, type, msg}. */
    public static synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(sFeedbacks);
    }

    /** Sample claims stored so far, each the request body plus member. */
    public static synchronized List<JsonObject> claims() {
        return new ArrayList<>(sClaims);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("files/") || path.startsWith("pages/") || path.startsWith("h5/")) {
                serveFile(ex, path);
                return;
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonObject answer;
            synchronized (ApiStubServer.class) {
                answer = answer(path, body, ex.getRequestHeaders().getFirst("token"));
            }
            if (answer == null) {
                send(ex, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject answer(String path, JsonObject q, String token) {
        String member = token == null ? null : sTokens.get(token);
        switch (path) {
            case "api/series/tree":
                return ok(tree(sData.getAsJsonArray("series"), "seriesId"));
            case "api/market/tree":
                return ok(tree(sData.getAsJsonArray("markets"), "marketIds"));
            case "api/area/tree":
                return ok(sData.get("regions"));
            case "api/series/goods":
                return ok(page(goods(member, inCategory("series", "seriesId", num(q, "categoryId"))), q));
            case "api/market/goods":
                return ok(page(goods(member, inCategory("markets", "marketIds", num(q, "categoryId"))), q));
            case "api/goods/search": {
                String keyword = str(q, "keyword").trim().toLowerCase(Locale.ROOT);
                return ok(page(goods(member, p -> p.get("goodsname").getAsString()
                        .toLowerCase(Locale.ROOT).contains(keyword)), q));
            }
            case "api/goods/recommend":
                return ok(goods(member, p -> p.has("recommend") && p.get("recommend").getAsBoolean()));
            case "api/goods/detail": {
                JsonObject product = product(num(q, "id"));
                if (product == null) {
                    return fail("1", "Product not found");
                }
                product.addProperty("browseCounts", product.get("browseCounts").getAsInt() + 1);
                return ok(withCollect(product, member));
            }
            case "api/material/download": {
                String file = materialFile(num(q, "id"));
                return file == null ? fail("1", "File not found") : ok(object("fileUrl", sBaseUrl + "files/" + file));
            }
            case "api/samples/claim":
                return claim(q, member);
            case "api/banner/list":
                return ok(sData.get("banners"));
            case "api/service/phones":
                return ok(object("list", sData.get("phones")));
            case "api/news/list":
                return ok(page(sData.getAsJsonArray("news"), q));
            case "api/news/detail": {
                for (JsonElement e : sData.getAsJsonArray("news")) {
                    JsonObject news = e.getAsJsonObject();
                    if (news.get("id").getAsString().equals(str(q, "id"))) {
                        news.addProperty("browseCounts", news.get("browseCounts").getAsInt() + 1);
                        return ok(news);
                    }
                }
                return fail("1", "News not found");
            }
            case "api/video/list":
                return ok(page(sData.getAsJsonArray("videos"), q));
            case "api/recruit/list":
                return ok(sData.get("recruits"));
            case "api/country/list":
                return ok(sData.get("countries"));
            case "api/captcha/phone":
            case "api/captcha/email":
                return sendCode(path.endsWith("phone"), q);
            case "api/login/phone":
            case "api/login/email":
                return login(path.endsWith("phone"), q);
            default:
                break;
        }
        if (!path.startsWith("api/member/")) {
            return null;
        }
        if (member == null) {
            return fail("90", "Please log in again");
        }
        switch (path) {
            case "api/member/info": {
                JsonObject user = sMembers.get(member).deepCopy();
                user.addProperty("token", token);
                return ok(user);
            }
            case "api/member/collection": {
                JsonArray list = new JsonArray();
                for (long id : collection(member)) {
                    list.add(withCollect(product(id), member));
                }
                return ok(page(list, q));
            }
            case "api/member/collect": {
                long id = num(q, "id");
                if (product(id) == null) {
                    return fail("1", "Product not found");
                }
                Set<Long> collection = collection(member);
                boolean collected = !collection.remove(id);
                if (collected) {
                    collection.add(id);
                }
                return ok(object("collect", collected ? 1 : 0));
            }
            case "api/member/feedback": {
                int type = (int) num(q, "type");
                if (type < 1 || str(q, "msg").trim().isEmpty()) {
                    return fail("1", "Please choose a reason and describe it");
                }
                JsonObject feedback = object("member", member);
                feedback.addProperty("type", type);
                feedback.addProperty("msg", str(q, "msg"));
                sFeedbacks.add(feedback);
                return ok(null);
            }
            case "api/member/deregister":
                sMembers.remove(member);
                sCollections.remove(member);
                sTokens.values().removeIf(member::equals);
                return ok(null);
            default:
                return null;
        }
    }

    private static JsonObject sendCode(boolean phone, JsonObject q) {
        String target = str(q, phone ? "mobile" : "email").trim();
        boolean valid = phone ? target.matches("\\d{7,16}") : target.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
        if (!valid) {
            return fail("1", phone ? "Invalid phone number" : "Invalid e-mail address");
        }
        sCodes.put(target, String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
        return ok(null);
    }

    private static JsonObject login(boolean phone, JsonObject q) {
        String target = str(q, phone ? "mobile" : "email").trim();
        String code = sCodes.get(target);
        if (code == null || !code.equals(str(q, "captcha").trim())) {
            return fail("1", "Wrong verification code");
        }
        sCodes.remove(target);
        String member = (phone ? "phone:" : "email:") + target;
        if (!sMembers.containsKey(member)) {
            JsonObject user = object(phone ? "mobile" : "address", target);
            user.addProperty("avatar", sBaseUrl + "files/img/avatar.png");
            sMembers.put(member, user);
        }
        String token = UUID.randomUUID().toString();
        sTokens.put(token, member);
        JsonObject user = sMembers.get(member).deepCopy();
        user.addProperty("token", token);
        return ok(user);
    }

    private static JsonObject claim(JsonObject q, String member) {
        String email = str(q, "email").trim();
        String error = product(num(q, "productId")) == null ? "Please choose a product"
                : num(q, "quantities") < 1 ? "Please enter a quantity"
                : str(q, "claimant").trim().isEmpty() ? "Please enter your name"
                : str(q, "mobile").trim().isEmpty() ? "Please enter your phone number"
                : !regionPath(num(q, "provinceId"), num(q, "cityId"), num(q, "countyId")) ? "Please choose a region"
                : str(q, "address").trim().isEmpty() ? "Please enter the address"
                : !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Invalid e-mail address"
                : null;
        if (error != null) {
            return fail("1", error);
        }
        JsonObject product = product(num(q, "productId"));
        product.addProperty("claimCounts", product.get("claimCounts").getAsInt() + 1);
        JsonObject stored = q.deepCopy();
        stored.addProperty("member", member);
        sClaims.add(stored);
        return ok(null);
    }

    /** The province must exist; city and county, when given, must lie inside it. */
    private static boolean regionPath(long provinceId, long cityId, long countyId) {
        for (JsonElement nation : sData.getAsJsonArray("regions")) {
            JsonObject province = child(nation.getAsJsonObject(), provinceId);
            if (province != null) {
                JsonObject city = cityId == 0 ? null : child(province, cityId);
                return cityId == 0 ? countyId == 0
                        : city != null && (countyId == 0 || child(city, countyId) != null);
            }
        }
        return false;
    }

    private static JsonObject child(JsonObject node, long id) {
        if (node.has("children")) {
            for (JsonElement e : node.getAsJsonArray("children")) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Copies a category tree, filling in productCount (whole subtree) and childCount. */
    private static JsonArray tree(JsonArray nodes, String key) {
        JsonArray copy = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject().deepCopy();
            Set<Long> ids = new HashSet<>();
            collectIds(node, ids);
            node.addProperty("productCount", goods(null, p -> inAny(p, key, ids)).size());
            if (node.has("children")) {
                JsonArray children = tree(node.getAsJsonArray("children"), key);
                node.add("children", children);
                node.addProperty("childCount", children.size());
            }
            copy.add(node);
        }
        return copy;
    }

    /** Products filed under the category or anywhere below it. */
    private static Predicate<JsonObject> inCategory(String treeKey, String key, long categoryId) {
        Set<Long> ids = new HashSet<>();
        JsonObject node = find(sData.getAsJsonArray(treeKey), categoryId);
        if (node != null) {
            collectIds(node, ids);
        }
        return p -> inAny(p, key, ids);
    }

    private static JsonObject find(JsonArray nodes, long id) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            JsonObject hit = node.get("id").getAsLong() == id ? node
                    : node.has("children") ? find(node.getAsJsonArray("children"), id) : null;
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static void collectIds(JsonObject node, Set<Long> ids) {
        ids.add(node.get("id").getAsLong());
        if (node.has("children")) {
            for (JsonElement e : node.getAsJsonArray("children")) {
                collectIds(e.getAsJsonObject(), ids);
            }
        }
    }

    private static boolean inAny(JsonObject product, String key, Set<Long> ids) {
        JsonElement value = product.get(key);
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (ids.contains(e.getAsLong())) {
                    return true;
                }
            }
            return false;
        }
        return ids.contains(value.getAsLong());
    }

    private static JsonArray goods(String member, Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonElement e : sData.getAsJsonArray("products")) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(withCollect(e.getAsJsonObject(), member));
            }
        }
        return list;
    }

    private static JsonObject withCollect(JsonObject product, String member) {
        JsonObject copy = product.deepCopy();
        copy.addProperty("isCollect", member != null && collection(member).contains(product.get("id").getAsLong()) ? 1 : 0);
        return copy;
    }

    private static JsonObject product(long id) {
        for (JsonElement e : sData.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static LinkedHashSet<Long> collection(String member) {
        return sCollections.computeIfAbsent(member, m -> new LinkedHashSet<>());
    }

    /** The file name of a material's language version, or null. */
    private static String materialFile(long versionId) {
        for (JsonObject version : versions()) {
            if (version.get("id").getAsLong() == versionId) {
                return version.get("file").getAsString();
            }
        }
        return null;
    }

    private static List<JsonObject> versions() {
        List<JsonObject> versions = new ArrayList<>();
        for (JsonElement p : sData.getAsJsonArray("products")) {
            if (p.getAsJsonObject().has("list")) {
                for (JsonElement material : p.getAsJsonObject().getAsJsonArray("list")) {
                    for (JsonElement v : material.getAsJsonObject().getAsJsonArray("list")) {
                        versions.add(v.getAsJsonObject());
                    }
                }
            }
        }
        return versions;
    }

    /** One page (pageIndex from 1, pageSize) with total, pages and current. */
    private static JsonObject page(JsonArray all, JsonObject q) {
        int index = Math.max(1, (int) num(q, "pageIndex"));
        int size = q.has("pageSize") ? Math.max(1, (int) num(q, "pageSize")) : 15;
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            list.add(all.get(i));
        }
        JsonObject page = object("list", list);
        page.addProperty("total", all.size());
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("current", index);
        return page;
    }

    private static void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        JsonObject pages = sData.getAsJsonObject("pages");
        if (pages.has(path)) {
            send(ex, 200, "text/html; charset=utf-8", pages.get(path).getAsString().getBytes(StandardCharsets.UTF_8));
        } else if (name.startsWith("img/") && name.endsWith(".png")) {
            send(ex, 200, "image/png", StubFiles.png(name.hashCode()));
        } else if (name.endsWith(".pdf") && versions().stream().anyMatch(v -> v.get("file").getAsString().equals(name))) {
            send(ex, 200, "application/pdf", StubFiles.pdf(name));
        } else if (name.endsWith(".mp4") && sData.toString().contains(sBaseUrl + path)) {
            send(ex, 200, "video/mp4", StubFiles.mp4());
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = fail("0", "success");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject answer = object("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, GSON.toJsonTree(value));
        return o;
    }

    private static long num(JsonObject q, String key) {
        return q.has(key) && !q.get(key).isJsonNull() ? q.get(key).getAsNumber().longValue() : 0;
    }

    private static String str(JsonObject q, String key) {
        return q.has(key) && !q.get(key).isJsonNull() ? q.get(key).getAsString() : "";
    }
}
