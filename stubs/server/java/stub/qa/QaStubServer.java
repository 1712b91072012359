/*
 * Stand-in for the AI assistant's chat server (not the real service): a small working replacement
 * that runs on this machine for tests and the start command. It serves the five calls the qasdk
 * client makes under /knowledge/ on a free loopback port, with its applications and answers read
 * from stub/qa/knowledge.json: a token for a valid md5 sign, the app info with its welcome message,
 * answers streamed as server-sent events, and evaluate and questionnaire/create, which it records.
 */
package stub.qa;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class QaStubServer {

    private static final Gson GSON = new Gson();
    private static final Map<String, JsonObject> TOKENS = new ConcurrentHashMap<>();
    private static final List<JsonObject> EVALUATIONS = new ArrayList<>();
    private static final List<JsonObject> QUESTIONNAIRES = new ArrayList<>();
    private static final AtomicInteger ANSWER_IDS = new AtomicInteger();
    private static JsonObject sKnowledge;
    private static String sBaseUrl;

    private QaStubServer() {
    }

    /**
     * Starts the server once per JVM (per class loader, under Robolectric), points the system
     * property {@code yck.qa.url} at it and returns its base URL.
     */
    public static synchronized String start() {
        if (sBaseUrl != null) {
            System.setProperty("yck.qa.url", sBaseUrl);
            return sBaseUrl;
        }
        try (InputStream in = QaStubServer.class.getResourceAsStream("/stub/qa/knowledge.json")) {
            sKnowledge = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject();
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/knowledge/", QaStubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "qa-stub");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            sBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException("QA stand-in server failed to start", e);
        }
        System.setProperty("yck.qa.url", sBaseUrl);
        return sBaseUrl;
    }

    /** Bodies received by /knowledge/qa/v1/evaluate, oldest first. */
    public static List<JsonObject> evaluations() {
        synchronized (EVALUATIONS) {
            return new ArrayList<>(EVALUATIONS);
        }
    }

    /** Bodies received by /knowledge/questionnaire/v1/create, oldest first. */
    public static List<JsonObject> questionnaires() {
        synchronized (QUESTIONNAIRES) {
            return new ArrayList<>(QUESTIONNAIRES);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                reply(ex, 405, "method not allowed", null);
                return;
            }
            JsonObject body;
            try (InputStream in = ex.getRequestBody()) {
                body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject();
            } catch (RuntimeException e) {
                reply(ex, 400, "body must be a JSON object", null);
                return;
            }
            String path = ex.getRequestURI().getPath();
            if (path.equals("/knowledge/app/v1/getAccessToken")) {
                getAccessToken(ex, body);
                return;
            }
            String token = ex.getRequestHeaders().getFirst("token");
            JsonObject app = token == null ? null : TOKENS.get(token);
            if (app == null) {
                reply(ex, 401, "invalid token", null);
                return;
            }
            switch (path) {
                case "/knowledge/app/v1/info":
                    info(ex, app);
                    break;
                case "/knowledge/qa/v1/stream":
                    stream(ex, body);
                    break;
                case "/knowledge/qa/v1/evaluate":
                    record(ex, body, EVALUATIONS, "id", "evaluate");
                    break;
                case "/knowledge/questionnaire/v1/create":
                    record(ex, body, QUESTIONNAIRES, "star", "userType");
                    break;
                default:
                    reply(ex, 404, "not found", null);
            }
        } finally {
            ex.close();
        }
    }

    /** Issues a token when sign is the md5 of applicationId + timestamp + the app's secret. */
    private static void getAccessToken(HttpExchange ex, JsonObject body) throws IOException {
        String applicationId = text(body, "applicationId");
        String timestamp = text(body, "timestamp");
        JsonObject app = application(applicationId);
        if (app == null || timestamp.isEmpty()
                || !md5(applicationId + timestamp + text(app, "appSecret")).equals(text(body, "sign"))) {
            reply(ex, 401, "invalid sign", null);
            return;
        }
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, app);
        reply(ex, 200, "success", GSON.toJsonTree(token));
    }

    /** App info; prologue is a string that holds the JSON array of welcome entries. */
    private static void info(HttpExchange ex, JsonObject app) throws IOException {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"applicationId", "applicationName", "aiLogo", "aiNickname"}) {
            data.addProperty(key, text(app, key));
        }
        data.addProperty("prologue", GSON.toJson(app.get("prologue")));
        reply(ex, 200, "success", data);
    }

    /**
     * Streams the answer in chunks, each event's data a JSON string that holds the envelope,
     * ends with a "[DONE]" chunk and closes the stream.
     */
    private static void stream(HttpExchange ex, JsonObject body) throws IOException {
        String question = text(body, "question").trim();
        if (question.isEmpty() || !body.has("knowledgeId")) {
            reply(ex, 400, "question and knowledgeId are required", null);
            return;
        }
        String answer = answerFor(question);
        String id = "answer-" + ANSWER_IDS.incrementAndGet();
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        List<String> chunks = new ArrayList<>();
        for (int i = 0; i < answer.length(); i += 12) {
            chunks.add(answer.substring(i, Math.min(answer.length(), i + 12)));
        }
        chunks.add("[DONE]");
        for (String chunk : chunks) {
            String envelope = GSON.toJson(envelope(200, "success", GSON.toJsonTree(chunk)));
            String event = "id: " + id + "\nevent: message\ndata: " + GSON.toJson(envelope) + "\n\n";
            out.write(event.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
        out.close();
    }

    /** The answer of the first entry with a keyword the question contains, else the fallback. */
    private static String answerFor(String question) {
        String q = question.toLowerCase(Locale.ROOT);
        for (JsonElement e : sKnowledge.getAsJsonArray("answers")) {
            JsonObject entry = e.getAsJsonObject();
            for (JsonElement keyword : entry.getAsJsonArray("keywords")) {
                if (q.contains(keyword.getAsString().toLowerCase(Locale.ROOT))) {
                    return text(entry, "answer");
                }
            }
        }
        return text(sKnowledge, "fallback");
    }

    /** Stores the body when the required fields are there. */
    private static void record(HttpExchange ex, JsonObject body, List<JsonObject> into,
            String... required) throws IOException {
        for (String key : required) {
            if (!body.has(key)) {
                reply(ex, 400, key + " is required", null);
                return;
            }
        }
        synchronized (into) {
            into.add(body);
        }
        reply(ex, 200, "success", null);
    }

    private static JsonObject application(String applicationId) {
        JsonArray apps = sKnowledge.getAsJsonArray("applications");
        for (JsonElement e : apps) {
            if (text(e.getAsJsonObject(), "applicationId").equals(applicationId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static void reply(HttpExchange ex, int status, String msg, JsonElement data)
            throws IOException {
        byte[] bytes = GSON.toJson(envelope(status, msg, data)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
