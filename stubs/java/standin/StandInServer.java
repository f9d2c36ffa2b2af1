// Stand-in for the app's own server (directions and tactic-place votes) and for the Foursquare venue search API,
// neither of which can be had here. One small HTTP program on a loopback port serves both, with answers computed
// from the request and the places data file stubs/places.csv (on the class path). Not the real services.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    private static final Pattern VOTE_PATH = Pattern.compile("^/tactics/places/([^/]+)/(upvote|downvote)/?$");
    private static final Pattern LOGO_PATH = Pattern.compile("^/logos/([^/]+)\\.png$");

    private final HttpServer server;
    private final ExecutorService executor;
    private final String token;
    private final List<Places.Place> places;
    private final Map<String, int[]> votes = new ConcurrentHashMap<String, int[]>();
    private final AtomicInteger routeCount = new AtomicInteger();
    private volatile Map<String, List<String>> lastFoursquareHeaders;

    private StandInServer(HttpServer server, ExecutorService executor, String token, List<Places.Place> places) {
        this.server = server;
        this.executor = executor;
        this.token = token;
        this.places = places;
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and serves on daemon threads. */
    public static StandInServer start(int port, String token) throws IOException {
        final HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        httpServer.setExecutor(executor);
        final StandInServer standIn = new StandInServer(httpServer, executor, token, Places.load());
        httpServer.createContext("/", standIn.new Router());
        // The server's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(httpServer::start, "standin-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return standIn;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/": the base of both the app's server and Foursquare here. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public int getUpvotes(String placeTacticId) {
        int[] count = votes.get(placeTacticId);
        return count == null ? 0 : count[0];
    }

    public int getDownvotes(String placeTacticId) {
        int[] count = votes.get(placeTacticId);
        return count == null ? 0 : count[1];
    }

    /** Place-tactic ids handed out by directions answers of this run (the ones votes accept). */
    public List<String> getPlaceTacticIds() {
        return new ArrayList<String>(votes.keySet());
    }

    public int getDirectionsCount() {
        return routeCount.get();
    }

    /** Headers of the last Foursquare request, names in lower case; null before the first. */
    public Map<String, List<String>> getLastFoursquareHeaders() {
        return lastFoursquareHeaders;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String token = args.length > 1 ? args[1] : "standin-token";
        StandInServer standIn = start(port, token);
        System.out.println("Stand-in server (app server + Foursquare) listening on " + standIn.getBaseUrl()
                + " with token " + token);
        Thread.currentThread().join();
    }

    private class Router implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                route(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error(String.valueOf(e)));
            } finally {
                exchange.close();
            }
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Matcher vote = VOTE_PATH.matcher(path);
        Matcher logo = LOGO_PATH.matcher(path);
        if (path.equals("/directions/") || path.equals("/directions")) {
            if (!method.equals("POST")) {
                send(exchange, 405, error("Method not allowed"));
            } else if (isAuthorized(exchange)) {
                directions(exchange);
            }
        } else if (vote.matches()) {
            if (!method.equals("PUT")) {
                send(exchange, 405, error("Method not allowed"));
            } else if (isAuthorized(exchange)) {
                vote(exchange, vote.group(1), vote.group(2).equals("upvote"));
            }
        } else if (path.equals("/v2/venues/search")) {
            if (!method.equals("GET")) {
                send(exchange, 405, error("Method not allowed"));
            } else {
                venueSearch(exchange);
            }
        } else if (logo.matches() && method.equals("GET")) {
            logo(exchange, logo.group(1));
        } else {
            send(exchange, 404, error("Not found"));
        }
    }

    private boolean isAuthorized(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.equals("Token " + token)) {
            send(exchange, 401, error(auth == null ? "Authentication credentials were not provided." : "Invalid token."));
            return false;
        }
        return true;
    }

    // ---- the app's server: directions ----

    private void directions(HttpExchange exchange) throws IOException {
        double[] origin;
        double[] destination;
        try {
            JsonObject body = new JsonParser().parse(readBody(exchange)).getAsJsonObject();
            origin = coordinates(body.getAsJsonObject("origin"));
            destination = coordinates(body.getAsJsonObject("destination"));
        } catch (RuntimeException e) {
            send(exchange, 400, error("Body must be {\"origin\":{\"latitude\":..,\"longitude\":..},\"destination\":{..}}"));
            return;
        }
        double direct = Geo.distance(origin[0], origin[1], destination[0], destination[1]);
        if (direct < 1 || direct > Route.MAX_WALK_METRES) {
            send(exchange, 404, error("No walking route found."));
            return;
        }
        String routeId = "r" + routeCount.incrementAndGet();
        Route route = new Route(routeId, origin, destination, places);
        JsonObject answer = route.toJson(getBaseUrl());
        for (String placeTacticId : route.placeTacticIds) {
            votes.putIfAbsent(placeTacticId, new int[2]);
        }
        send(exchange, 200, answer);
    }

    private static double[] coordinates(JsonObject location) {
        return new double[]{Double.parseDouble(location.get("latitude").getAsString()),
                Double.parseDouble(location.get("longitude").getAsString())};
    }

    // ---- the app's server: votes ----

    private void vote(HttpExchange exchange, String placeTacticId, boolean up) throws IOException {
        int[] count = votes.get(placeTacticId);
        if (count == null) {
            send(exchange, 404, error("Unknown place tactic id."));
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (count) {
            count[up ? 0 : 1]++;
            answer.addProperty("place_tactic_id", placeTacticId);
            answer.addProperty("upvotes", count[0]);
            answer.addProperty("downvotes", count[1]);
        }
        send(exchange, 200, answer);
    }

    private void logo(HttpExchange exchange, String placeId) throws IOException {
        Places.Place place = Places.find(places, placeId);
        if (place == null) {
            send(exchange, 404, error("Not found"));
            return;
        }
        byte[] png = Logos.png(place);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    // ---- Foursquare: venue search ----

    private void venueSearch(HttpExchange exchange) throws IOException {
        Map<String, List<String>> headers = new HashMap<String, List<String>>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey().toLowerCase(), new ArrayList<String>(header.getValue()));
        }
        lastFoursquareHeaders = Collections.unmodifiableMap(headers);

        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        // Only checks that client_id and client_secret are present and non-empty, so any pair of
        // values is accepted, where Foursquare rejects credentials it doesn't know.
        if (isEmpty(query.get("client_id")) || isEmpty(query.get("client_secret"))) {
            send(exchange, 400, foursquareError("invalid_auth", "Missing access credentials."));
            return;
        }
        double lat;
        double lng;
        int radius;
        int limit;
        try {
            String[] ll = query.get("ll").split(",");
            lat = Double.parseDouble(ll[0].trim());
            lng = Double.parseDouble(ll[1].trim());
            radius = query.containsKey("radius") ? Integer.parseInt(query.get("radius")) : 100000;
            limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 30;
        } catch (RuntimeException e) {
            send(exchange, 400, foursquareError("param_error", "Must provide a valid ll, radius and limit."));
            return;
        }
        // A missing, unknown or comma-separated categoryId gives null here, so the loop below
        // returns no venues, where Foursquare's search without a category returns venues of every
        // category and accepts a list of ids.
        String category = Places.categoryOfFoursquareId(query.get("categoryId"));

        JsonArray venues = new JsonArray();
        // Venues come in the data file's order and the limit cuts that order, not a ranking by
        // distance or relevance as Foursquare gives.
        for (Places.Place place : places) {
            if (venues.size() >= limit) {
                break;
            }
            if (category == null || !category.equals(place.category)) {
                continue;
            }
            long distance = Math.round(Geo.distance(lat, lng, place.lat, place.lng));
            if (distance > radius) {
                continue;
            }
            JsonObject location = new JsonObject();
            location.addProperty("address", place.address);
            location.addProperty("lat", place.lat);
            location.addProperty("lng", place.lng);
            location.addProperty("distance", distance);
            JsonObject categoryJson = new JsonObject();
            categoryJson.addProperty("id", Places.foursquareId(place.category));
            categoryJson.addProperty("name", Places.foursquareName(place.category));
            JsonArray categories = new JsonArray();
            categories.add(categoryJson);
            JsonObject venue = new JsonObject();
            venue.addProperty("id", place.id);
            venue.addProperty("name", place.name);
            venue.add("location", location);
            venue.add("categories", categories);
            venues.add(venue);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("code", 200);
        JsonObject response = new JsonObject();
        response.add("venues", venues);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        answer.add("response", response);
        send(exchange, 200, answer);
    }

    private static JsonObject foursquareError(String type, String detail) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", 400);
        meta.addProperty("errorType", type);
        meta.addProperty("errorDetail", detail);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        answer.add("response", new JsonObject());
        return answer;
    }

    // ---- plumbing ----

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<String, String>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(decode(key), decode(value));
        }
        return query;
    }

    private static String decode(String value) {
        try {
            return java.net.URLDecoder.decode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static JsonObject error(String detail) {
        JsonObject answer = new JsonObject();
        answer.addProperty("detail", detail);
        return answer;
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
