/*
 * Stands in for the ITS server: the HTTP back end of the ITS SDK (com.dalrolia.itc.its) that
 * ApiManager and ITSSdk call - write-key validation, tracked events, tasks and notifications per
 * user and character, and the install referrer. In memory, on 127.0.0.1; point the app at it with
 * the setting its.api.url = url().
 *
 * Every request must carry the write key as HTTP Basic user name (Connection's Authorization
 * header), else 401; the validate call instead answers {"isValid": false}. Every request with a
 * "signature" field (query for GET, JSON body otherwise) is checked: HMAC-SHA256 with the sign key
 * over "k=v&..." of the other fields in sorted order, "response_type" left out as ApiManager adds it
 * after signing; a wrong or missing signature gets 403.
 */
package stubs.its;

import com.dalrolia.itc.its.obf.ItsUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItsServer {
    private static final String API = "/task/api/v1/gamers";

    private final String writeKey;
    private final String signKey;
    private HttpServer server;
    private int nextId = 1;
    /** id -> item; owners: id -> "user/character". */
    private final Map<String, JSONObject> tasks = new LinkedHashMap<>();
    private final Map<String, JSONObject> notifications = new LinkedHashMap<>();
    private final Map<String, String> owners = new LinkedHashMap<>();
    private final Map<String, JSONObject> referrers = new LinkedHashMap<>();
    private final List<JSONObject> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    public ItsServer(String writeKey, String signKey) {
        this.writeKey = writeKey;
        this.signKey = signKey;
    }

    /** Listens on 127.0.0.1 at port (0: any free port). */
    public ItsServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give the app as its.api.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Seeds a task of the user's character; "id" is assigned when absent, "status" and "read_state" default to "new". Returns the id. */
    public synchronized String addTask(String userId, String characterId, JSONObject task) throws Exception {
        return add(tasks, userId, characterId, task);
    }

    /** Seeds a notification; as addTask. */
    public synchronized String addNotification(String userId, String characterId, JSONObject notification) throws Exception {
        return add(notifications, userId, characterId, notification);
    }

    /** From now on the install referrer of reqId is known. */
    public synchronized void setInstallReferrer(String reqId, JSONObject referrer) {
        referrers.put(reqId, referrer);
    }

    /** A copy of the task as the server holds it, or null. */
    public synchronized JSONObject task(String id) throws Exception {
        return tasks.containsKey(id) ? new JSONObject(tasks.get(id).toString()) : null;
    }

    public synchronized JSONObject notification(String id) throws Exception {
        return notifications.containsKey(id) ? new JSONObject(notifications.get(id).toString()) : null;
    }

    /** The events accepted so far, bodies as sent. */
    public synchronized List<JSONObject> events() {
        return new ArrayList<>(events);
    }

    /** Every request received, as "METHOD path -> status". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private String add(Map<String, JSONObject> items, String userId, String characterId, JSONObject item) throws Exception {
        if (!item.has("id")) item.put("id", "its-" + nextId++);
        if (!item.has("status") && items == tasks) item.put("status", "new");
        if (!item.has("read_state")) item.put("read_state", "new");
        String id = item.getString("id");
        items.put(id, item);
        owners.put(id, userId + "/" + characterId);
        return id;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        Object answer;
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject params = method.equals("GET") ? query(exchange.getRequestURI().getRawQuery())
                    : new JSONObject(body.isEmpty() ? "{}" : body);
            synchronized (this) {
                if (!writeKey.equals(basicUser(exchange.getRequestHeaders().getFirst("Authorization")))) {
                    status = path.equals(API + "/validate-write-key") ? 200 : 401;
                    answer = status == 200 ? new JSONObject().put("isValid", false) : error("unknown write key");
                } else if (params.has("signature") && !signed(params)) {
                    status = 403;
                    answer = error("bad signature");
                } else {
                    Object[] result = route(method, path, params);
                    status = (Integer) result[0];
                    answer = result[1];
                }
                requests.add(method + " " + path + " -> " + status);
            }
        } catch (Exception e) {
            status = 400;
            answer = "{\"error\": " + JSONObject.quote(String.valueOf(e)) + "}";
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** {status, body} of an authorised request whose signature, if any, is right. */
    private Object[] route(String method, String path, JSONObject params) throws Exception {
        String owner = params.optString("user_id") + "/" + params.optString("character_id");
        String[] part = path.substring(Math.min(path.length(), API.length())).split("/");
        String route = method + " " + (path.startsWith(API) ? part.length > 1 ? part[1] : "" : path);
        String sub = part.length > 2 ? part[2] : "";
        if (route.equals("POST validate-write-key")) {
            return ok(new JSONObject().put("isValid", true).put("appMode", "test").put("clipboardAccess", false));
        }
        if (route.equals("GET /onelink/api/v1/install-referrer")) {
            JSONObject referrer = referrers.get(params.optString("req_id"));
            return referrer == null ? fail(404, "install referrer not known yet") : ok(referrer);
        }
        if (!params.has("signature")) return fail(403, "not signed");
        if (route.equals("POST events")) {
            events.add(params);
            return ok(new JSONObject().put("received", true));
        }
        Map<String, JSONObject> items = route.endsWith(" tasks") ? tasks : route.endsWith(" notifications") ? notifications : null;
        if (items == null) return fail(404, "no such endpoint");
        if (method.equals("GET") && sub.isEmpty()) {
            JSONArray list = new JSONArray();
            for (JSONObject item : items.values()) if (owners.get(item.getString("id")).equals(owner)) list.put(item);
            return ok(list);
        }
        if (method.equals("GET") && sub.equals("count")) {
            JSONObject counts = new JSONObject().put("new", 0).put("unread", 0).put("read", 0);
            for (JSONObject item : items.values()) {
                if (owners.get(item.getString("id")).equals(owner)) {
                    String state = item.getString("read_state");
                    counts.put(state, counts.optInt(state) + 1);
                }
            }
            return ok(new JSONObject().put("read_state", counts));
        }
        if (method.equals("PUT") && sub.equals("read_state")) {
            JSONArray ids = params.getJSONArray(items == tasks ? "task_ids" : "notification_ids");
            int updated = 0;
            for (int i = 0; i < ids.length(); i++) {
                JSONObject item = items.get(ids.getString(i));
                if (item != null) {
                    item.put("read_state", params.getString("read_state"));
                    updated++;
                }
            }
            return ok(new JSONObject().put("updated", updated));
        }
        JSONObject task = items == tasks ? tasks.get(sub) : null;
        if (task == null) return fail(404, "no such task");
        if (method.equals("PUT") && part.length == 3) {
            String next = params.getString("status");
            if (task.getString("status").equals("rewarded")) return fail(409, "task already rewarded");
            if (!next.equals("processing") && !next.equals("completed")) return fail(400, "bad status " + next);
            task.put("status", next).put("read_state", "read");
            task.put("completed_task_info", params.optJSONObject("completed_task_info"));
            return ok(task);
        }
        if (method.equals("POST") && part.length == 4 && part[3].equals("claim-reward")) {
            if (!task.getString("status").equals("completed")) {
                return new Object[]{409, error("task is " + task.getString("status")).put("status", task.getString("status"))};
            }
            task.put("status", "rewarded").put("reward_status", "successful");
            return ok(new JSONObject().put("task_id", sub).put("status", "rewarded"));
        }
        return fail(404, "no such endpoint");
    }

    private boolean signed(JSONObject params) throws Exception {
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("signature") && !key.equals("response_type")) sorted.put(key, params.get(key));
        }
        StringBuilder data = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (data.length() > 0) data.append("&");
            data.append(entry.getKey()).append("=").append(entry.getValue().toString());
        }
        return !sorted.isEmpty() && ItsUtils.hmacSha256(data.toString(), signKey).equals(params.getString("signature"));
    }

    private static JSONObject query(String raw) throws Exception {
        JSONObject params = new JSONObject();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static String basicUser(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return null;
        String credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
        int colon = credentials.indexOf(':');
        return colon < 0 ? credentials : credentials.substring(0, colon);
    }

    private static JSONObject error(String message) throws Exception {
        return new JSONObject().put("error", message);
    }

    private static Object[] ok(Object body) {
        return new Object[]{200, body};
    }

    private static Object[] fail(int status, String message) throws Exception {
        return new Object[]{status, error(message)};
    }
}
