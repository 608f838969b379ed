/*
 * Stand-in for the app's own back end, which is not in this repository. MockWebServer (a served
 * package) does the HTTP; this class routes each request by its path to a handler that computes
 * the answer from the request and the in-memory state, seeded from stubs/server/data/stub-data.json.
 * Each group of routes lives in its own *Routes class, registered in the constructor.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StubServer extends Dispatcher {

    /** One route: computes the answer to a request. */
    public interface Route {
        MockResponse handle(Call call) throws Exception;
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    /** Answers that replace a path's route until the next reset, as a failing server would give. */
    private final Map<String, MockResponse> failures = new HashMap<>();
    /** The state: every collection of the data file, changed by the routes. */
    public JsonObject data;

    public StubServer() {
        reset();
        EarnRoutes.register(this);
        UserRoutes.register(this);
        CoinsRoutes.register(this);
        ProfileRoutes.register(this);
        PagesRoutes.register(this);
        BidRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
    }

    /** Puts the state back to the data file's. */
    public synchronized void reset() {
        try (Reader reader = new InputStreamReader(
                StubServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        paths.clear();
        failures.clear();
    }

    /** Until the next reset, the path answers with this status code, or with -1 drops the connection. */
    public synchronized void failWith(String path, int code) {
        failures.put(path, code < 0 ? new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST)
                : new MockResponse().setResponseCode(code).setBody("{\"response\":false,\"message\":\"error " + code + "\"}"));
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts the server and points the app's base URLs (system properties) at it. */
    public StubServer start() throws IOException {
        server.setDispatcher(this);
        server.start(0);
        System.setProperty("onwin.base_url", server.url("/").toString());
        System.setProperty("onwin.base_url_2nd", server.url("/").toString());
        System.setProperty("onwin.razorpay_url", server.url("/").toString());
        System.setProperty("onwin.merchant_url", server.url("/").toString());
        System.setProperty("onwin.google_api_url", server.url("/").toString());
        return this;
    }

    public HttpUrl url(String path) {
        return server.url(path);
    }

    /** The paths requested so far, in order. */
    public List<String> requestedPaths() {
        synchronized (paths) {
            return new ArrayList<>(paths);
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceFirst("^/", "");
        Route route = routes.get(path);
        if (route == null && path.indexOf('/') > 0) {
            // a path with an id at its end (v1/payments/ID) goes to the route of its "prefix/"
            route = routes.get(path.substring(0, path.lastIndexOf('/') + 1));
        }
        try {
            if (failures.containsKey(path)) {
                return failures.get(path);
            }
            if (route == null) {
                return new MockResponse().setResponseCode(404).setBody("{\"response\":false,\"message\":\"no route " + path + "\"}");
            }
            return route.handle(new Call(request));
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody("{\"response\":false,\"message\":\"" + e + "\"}");
        } finally {
            paths.add(path);
        }
    }

    // ---- helpers for the routes ----

    public JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The next id of a table: one more than the largest numeric value of the field. */
    public String nextId(String table, String field) {
        long max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, Long.parseLong(e.getAsJsonObject().get(field).getAsString()));
        }
        return String.valueOf(max + 1);
    }

    /** A user's balance field (play_coins, gems, bonus_points) as a number; "null" counts as 0. */
    public static long balance(JsonObject user, String field) {
        String value = user.get(field).getAsString();
        return value.equals("null") || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /** Adds delta (negative to take) to a user's balance field. */
    public static void credit(JsonObject user, String field, long delta) {
        user.addProperty(field, String.valueOf(balance(user, field) + delta));
    }

    public static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(new Gson().toJson(body));
    }

    /** {"response":true,"message":...,"data":...}, the shape most callers parse. */
    public static MockResponse ok(String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("response", true);
        body.addProperty("message", message);
        if (data != null) {
            body.add("data", data);
        }
        return json(body);
    }

    public static MockResponse fail(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("response", false);
        body.addProperty("message", message);
        return json(body);
    }

    /** One request: its query, and its form or multipart fields, by name. */
    public static class Call {
        public final RecordedRequest request;
        private final HttpUrl url;
        private final Map<String, String> fields = new HashMap<>();

        Call(RecordedRequest request) {
            this.request = request;
            this.url = request.getRequestUrl();
            String type = request.getHeader("Content-Type");
            byte[] body = request.getBody().clone().readByteArray();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                HttpUrl form = HttpUrl.get("http://form/?" + new String(body, StandardCharsets.UTF_8));
                for (String name : form.queryParameterNames()) {
                    fields.put(name, form.queryParameter(name));
                }
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9), body);
            }
        }

        private void parseMultipart(String boundary, byte[] body) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) {
                    continue;
                }
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                if (headers.contains("filename=")) {
                    value = "file:" + value.length();
                } else {
                    value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
                fields.put(name.group(1), value);
            }
        }

        /** A form or multipart field, else the query parameter of that name, else null. */
        public String param(String name) {
            String value = fields.get(name);
            return value != null ? value : url.queryParameter(name);
        }

        public Map<String, String> fields() {
            return fields;
        }
    }
}
