/* Replacement for the weather service (not served): a plain JSON-RPC server on the JDK's
 * com.sun.net.httpserver answering POST /stylewetterrequest/. For "service.request" with params
 * [longitude, latitude] it answers the station nearest to that point, read from
 * /backend/stations.csv on the class path (city, district, latitude, longitude, temperature,
 * condition), as a WeatherData "result". */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.qualavan.android.apps.fashion.stylewetter.WeatherData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class WeatherService {
    public static final String PATH = "/stylewetterrequest/";
    public static final String METHOD = "service.request";
    private static final String STATIONS = "/backend/stations.csv";
    private static final double EARTH_RADIUS_KM = 6371.0;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private WeatherService() {
    }

    /** Makes the server, not yet started, bound to the given address. */
    public static HttpServer create(InetSocketAddress address) throws IOException {
        HttpServer server = HttpServer.create(address, 0);
        server.createContext(PATH, WeatherService::handle);
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (!PATH.equals(path)) {
                send(exchange, 404, "text/plain", "not found: " + path);
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "POST");
                send(exchange, 405, "text/plain", "only POST");
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(exchange, 200, "application/json; charset=utf-8", answer(body));
            }
        }
    }

    /** Answers one JSON-RPC request body with a JSON-RPC answer (a "result" or an "error"). */
    static String answer(String body) {
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(JsonNull.INSTANCE, -32700, "Parse error: the request is not a JSON object");
        }
        JsonElement id = request.has("id") ? request.get("id") : JsonNull.INSTANCE;
        JsonElement method = request.get("method");
        if (method == null || !method.isJsonPrimitive() || !method.getAsJsonPrimitive().isString()) {
            return error(id, -32600, "Invalid request: no method");
        }
        if (!METHOD.equals(method.getAsString())) {
            return error(id, -32601, "Method not found: " + method.getAsString());
        }
        JsonElement params = request.get("params");
        if (params == null || !params.isJsonArray() || params.getAsJsonArray().size() != 2) {
            return error(id, -32602, "Invalid params: expected [longitude, latitude]");
        }
        JsonArray values = params.getAsJsonArray();
        Double longitude = number(values.get(0));
        Double latitude = number(values.get(1));
        if (longitude == null || latitude == null) {
            return error(id, -32602, "Invalid params: longitude and latitude must be numbers");
        }
        if (Math.abs(longitude) > 180 || Math.abs(latitude) > 90) {
            return error(id, -32602, "Invalid params: longitude " + longitude + ", latitude " + latitude
                    + " out of range");
        }
        WeatherData nearest;
        try {
            nearest = nearest(longitude, latitude);
        } catch (IOException | RuntimeException e) {
            return error(id, -32603, "Internal error: " + e.getMessage());
        }
        JsonObject response = new JsonObject();
        response.add("id", id);
        response.add("result", GSON.toJsonTree(nearest));
        return GSON.toJson(response);
    }

    /** The weather of the station in the data file nearest to the point (the first one on a tie). */
    static WeatherData nearest(double longitude, double latitude) throws IOException {
        InputStream in = WeatherService.class.getResourceAsStream(STATIONS);
        if (in == null) {
            throw new IOException(STATIONS + " is not on the class path");
        }
        WeatherData best = null;
        double bestDistance = Double.MAX_VALUE;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            reader.readLine(); // header
            String line;
            int number = 1;
            while ((line = reader.readLine()) != null) {
                number++;
                if (line.isBlank()) {
                    continue;
                }
                String[] fields = line.split(",", -1);
                if (fields.length != 6) {
                    throw new IOException(STATIONS + " line " + number + ": expected 6 fields");
                }
                double distance = distanceKm(latitude, longitude,
                        Double.parseDouble(fields[2].trim()), Double.parseDouble(fields[3].trim()));
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new WeatherData();
                    best.setCity(fields[0].trim());
                    best.setDistrict(fields[1].trim());
                    best.setTemperature(Integer.valueOf(fields[4].trim()));
                    best.setCondition(WeatherData.Condition.valueOf(fields[5].trim().toUpperCase(Locale.ROOT)));
                }
            }
        }
        if (best == null) {
            throw new IOException(STATIONS + " has no stations");
        }
        return best;
    }

    /** Great-circle distance (haversine). */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    private static Double number(JsonElement element) {
        if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
            return null;
        }
        double value = element.getAsDouble();
        return Double.isFinite(value) ? value : null;
    }

    private static String error(JsonElement id, int code, String message) {
        JsonObject error = new JsonObject();
        error.add("code", new JsonPrimitive(code));
        error.add("message", new JsonPrimitive(message));
        JsonObject response = new JsonObject();
        response.add("id", id);
        response.add("error", error);
        return GSON.toJson(response);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
