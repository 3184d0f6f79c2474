/* Stand-in for the ads backend (an ad service, not served): an HttpsServer that answers the
 * banner list the app posts for (POST /appsbackend/adbanner/others/ with {"packageName": ...})
 * from /backend/ads.json on the class path, leaving out the asking package's own entries, and
 * serves the banner images (GET /appsbackend/banners/<name>.png) from /backend/banners/. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.conscrypt.Conscrypt;

public final class AdsBackend {
    public static final String BANNER_LIST_PATH = "/appsbackend/adbanner/others/";
    public static final String BANNERS_PATH = "/appsbackend/banners/";
    private static final String ADS = "/backend/ads.json";
    private static final String BANNERS = "/backend/banners/";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private AdsBackend() {
    }

    /**
     * Makes the server, not yet started, bound to the given address, with the PKCS12 key store
     * named by the system property ads.keystore (password changeit).
     */
    public static HttpsServer create(InetSocketAddress address) throws IOException {
        String keyStorePath = System.getProperty("ads.keystore");
        if (keyStorePath == null) {
            throw new IllegalStateException("system property ads.keystore (PKCS12 key store) is not set");
        }
        SSLContext context;
        try (InputStream in = new FileInputStream(keyStorePath)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, PASSWORD);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, PASSWORD);
            // Conscrypt's TLS (on the test class path with Robolectric): Robolectric puts Conscrypt
            // first among the security providers, and the JDK's own TLS fails behind it.
            context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
            context.init(keyManagers.getKeyManagers(), null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot use key store " + keyStorePath, e);
        }
        HttpsServer server = HttpsServer.create(address, 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext(BANNER_LIST_PATH, AdsBackend::handleBannerList);
        server.createContext(BANNERS_PATH, AdsBackend::handleBanner);
        return server;
    }

    private static void handleBannerList(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!BANNER_LIST_PATH.equals(exchange.getRequestURI().getPath())) {
                sendError(exchange, 404, "not found");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "POST");
                sendError(exchange, 405, "only POST");
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String packageName;
            try {
                packageName = JsonParser.parseString(body).getAsJsonObject().get("packageName").getAsString();
            } catch (RuntimeException e) {
                sendError(exchange, 400, "expected a JSON object with a packageName");
                return;
            }
            String answer;
            try {
                answer = GSON.toJson(bannerList(packageName));
            } catch (IOException | RuntimeException e) {
                sendError(exchange, 500, "cannot read " + ADS + ": " + e);
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", text(answer));
        }
    }

    /** {"adVersion": "...", "entries": [{"bannerUrl", "marketUrl"}, ...]} for all other packages. */
    static JsonObject bannerList(String packageName) throws IOException {
        JsonObject ads;
        try (InputStream in = AdsBackend.class.getResourceAsStream(ADS)) {
            if (in == null) {
                throw new IOException(ADS + " is not on the class path");
            }
            ads = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonArray entries = new JsonArray();
        for (JsonElement element : ads.getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject();
            if (!packageName.equals(entry.get("packageName").getAsString())) {
                JsonObject shown = new JsonObject();
                shown.add("bannerUrl", entry.get("bannerUrl"));
                shown.add("marketUrl", entry.get("marketUrl"));
                entries.add(shown);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("adVersion", ads.get("adVersion").getAsString());
        answer.add("entries", entries);
        return answer;
    }

    private static void handleBanner(HttpExchange exchange) throws IOException {
        try (exchange) {
            String name = exchange.getRequestURI().getPath().substring(BANNERS_PATH.length());
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "GET");
                send(exchange, 405, "text/plain", text("only GET"));
                return;
            }
            InputStream in = name.matches("[A-Za-z0-9_-]+\\.png")
                    ? AdsBackend.class.getResourceAsStream(BANNERS + name) : null;
            if (in == null) {
                send(exchange, 404, "text/plain", text("no banner " + name));
                return;
            }
            try (in) {
                send(exchange, 200, "image/png", in.readAllBytes());
            }
        }
    }

    /** The banner list's errors are JSON too, so only the status tells them from a banner list. */
    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        send(exchange, status, "application/json; charset=utf-8", text(GSON.toJson(error)));
    }

    private static byte[] text(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
