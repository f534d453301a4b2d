// Stand-in for the public Google Translate web endpoint: a local HTTP server translating en<->km word by word.
package webtranslate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class TranslationServer {
    private final HttpServer server;
    private final Map<String, String> enToKm = new HashMap<>();
    private final Map<String, String> kmToEn = new HashMap<>();

    private TranslationServer() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                TranslationServer.class.getResourceAsStream("words.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] pair = line.split("\t");
                enToKm.put(pair[0].toLowerCase(Locale.ROOT), pair[1]);
                kmToEn.put(pair[1], pair[0]);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/translate_a/single", this::handle);
        server.start();
    }

    public static TranslationServer start() {
        try {
            return new TranslationServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/single?client=gtx&dt=t";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String param : query == null ? new String[0] : query.split("&")) {
            int eq = param.indexOf('=');
            if (eq > 0) {
                params.put(param.substring(0, eq),
                        URLDecoder.decode(param.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String sl = params.get("sl");
        String tl = params.get("tl");
        String text = params.get("q");
        Map<String, String> words = "en".equals(sl) && "km".equals(tl) ? enToKm
                : "km".equals(sl) && "en".equals(tl) ? kmToEn : null;
        // Only English to Khmer and Khmer to English are served, and a missing q gets 400; the
        // public endpoint also handles other pairs and sl=auto.
        if (text == null || words == null) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        // Maps each space-separated word through the word list and keeps unknown words as they
        // are; the public service translates the whole text and splits it into sentence segments.
        String[] parts = text.split(" ", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = words.getOrDefault(parts[i].toLowerCase(Locale.ROOT), parts[i]);
        }
        JSONArray segment = new JSONArray().put(String.join(" ", parts)).put(text)
                .put(JSONObject.NULL).put(JSONObject.NULL).put(1);
        JSONArray body = new JSONArray().put(new JSONArray().put(segment)).put(JSONObject.NULL).put(sl);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
