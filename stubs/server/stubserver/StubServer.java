// Stand-in server for every outside host the app calls: the maker's API (register, countries) at the app's API_BASE_URL setting, and, as the JVM's http proxy, Baidu's place search and suggestion services, its street-view lookup (sv.map.baidu.com) and en90.com's files, all answered from stubs/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int PORT = 18080;
    /** How far, in Mercator metres, the street-view lookup looks for a panorama. */
    private static final double PANORAMA_RADIUS = 100;
    private static final Path DATA = Paths.get("stubs/data");
    /** Every request seen, as host, path and query. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static final Map<String, String> users = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        requests.add(host + path + (query.isEmpty() ? "" : "?" + exchange.getRequestURI().getRawQuery()));
        try {
            // The ak key is neither read nor checked and status is always 0, whereas Baidu's place
            // service turns away a request without a valid ak with a nonzero status.
            if (host.equals("api.map.baidu.com") && path.equals("/place/v2/search")) {
                sendJson(exchange, places(query, "results"));
            } else if (host.equals("api.map.baidu.com") && path.equals("/place/v2/suggestion")) {
                sendJson(exchange, places(query, "result"));
            } else if (host.equals("sv.map.baidu.com") && "qsdata".equals(query.get("qt"))) {
                sendJson(exchange, panorama(Double.parseDouble(query.get("x")), Double.parseDouble(query.get("y"))));
            } else if (host.endsWith("en90.com")) {
                sendFile(exchange, DATA.resolve("en90").resolve(path.substring(1)).normalize());
            } else if (path.equals("/user/register")) {
                sendJson(exchange, register(JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()));
            } else if (path.equals("/common/countries")) {
                JsonObject reply = reply(true, "ok");
                reply.add("data", read("countries.json"));
                sendJson(exchange, reply);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Places whose name holds the keyword, in the region (a city or province; 全国 for all), one page at a time. */
    private static JsonObject places(Map<String, String> query, String listName) {
        String keyword = query.getOrDefault("query", "");
        String region = query.getOrDefault("region", "全国");
        int pageSize = Integer.parseInt(query.getOrDefault("page_size", "10"));
        int first = Integer.parseInt(query.getOrDefault("page_num", "0")) * pageSize;
        JsonArray found = new JsonArray();
        int matched = 0;
        for (JsonElement element : read("places.json")) {
            JsonObject place = element.getAsJsonObject();
            boolean inRegion = region.isEmpty() || region.equals("全国")
                    || place.get("city").getAsString().contains(region) || place.get("province").getAsString().contains(region);
            if (!keyword.isEmpty() && place.get("name").getAsString().contains(keyword) && inRegion && matched++ >= first
                    && found.size() < pageSize) {
                JsonObject result = place.deepCopy();
                if (place.has("lat")) {
                    JsonObject location = new JsonObject();
                    location.add("lat", result.remove("lat"));
                    location.add("lng", result.remove("lng"));
                    result.add("location", location);
                }
                found.add(result);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("message", "ok");
        reply.add(listName, found);
        return reply;
    }

    /** The panorama nearest to x, y within the radius; none gives an empty content list. */
    private static JsonObject panorama(double x, double y) {
        JsonObject nearest = null;
        double best = PANORAMA_RADIUS;
        for (JsonElement element : read("panoramas.json")) {
            JsonObject panorama = element.getAsJsonObject();
            double distance = Math.hypot(panorama.get("X").getAsDouble() - x, panorama.get("Y").getAsDouble() - y);
            if (distance <= best) {
                best = distance;
                nearest = panorama;
            }
        }
        JsonArray content = new JsonArray();
        if (nearest != null) {
            content.add(nearest);
        }
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        return reply;
    }

    private static JsonObject register(JsonObject user) {
        String name = user.get("name").getAsString();
        if (users.putIfAbsent(name, user.get("pwd").getAsString()) != null) {
            return reply(false, "用户名已被注册");
        }
        return reply(true, "注册成功");
    }

    private static JsonObject reply(boolean success, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonArray read(String name) {
        try {
            return JsonParser.parseString(Files.readString(DATA.resolve(name))).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void sendFile(HttpExchange exchange, Path file) throws IOException {
        if (!file.startsWith(DATA.resolve("en90")) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(file.toString());
            send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
        }
    }

    private static void sendJson(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
