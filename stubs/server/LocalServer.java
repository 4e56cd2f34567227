/*
 * Stand-in for the app's remote servers, on this machine only (loopback): the coin server
 * (https://api.coins.example: /remaining_coins, /purchase), the feedback server
 * (https://api.feedback-host.example/feedback) and the AI server (https://api.voicecall.example:
 * /suggest_prompt, /detect_language, /initiate_call, /session/{id}/audio).
 * It keeps each device's coins, grants a product's coins once per purchase token that the store
 * (the billing stand-in, n1.a_2.ISSUED) has handed to the app for that product, takes one coin
 * for each AI call it opens (the call the app only schedules when the device has coins), stores
 * feedback and detects a text's language with the language-detector package. The prompt
 * suggestion (built from the character's name) and the voice (each audio chunk is echoed back as a
 * WAV file) are plain stand-ins so the app's code runs.
 * start() starts it once and sets ServerSetting's property, so the app's requests come here.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class LocalServer {
    /** Coins a product grants, by the product ids the app sells. */
    public static final Map<String, Integer> PRODUCT_COINS = Map.of("50_credits", 50, "200_credits", 200);

    /** One device's account: its coins, and whether any of them were bought (else demo coins). */
    public static final class Device {
        public int coins;
        public boolean paid;
    }

    public static final Map<String, Device> devices = new ConcurrentHashMap<>();
    /** Purchase token -> the device it was granted to. */
    public static final Map<String, String> grantedTokens = new ConcurrentHashMap<>();
    public static final List<String> feedback = new CopyOnWriteArrayList<>();
    /** Session id -> the initiate_call fields (prompt, character_id, device_id, language_code). */
    public static final Map<String, Map<String, String>> sessions = new ConcurrentHashMap<>();
    /** Session id -> the audio chunks received, in order. */
    public static final Map<String, List<byte[]>> audio = new ConcurrentHashMap<>();

    private static HttpServer server;
    private static String baseUrl;
    private static LanguageDetector detector;

    /** Starts the server (once) and points the app at it; returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                InetAddress loopback = InetAddress.getLoopbackAddress();
                server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
                server.createContext("/", LocalServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "LocalServer");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                baseUrl = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(ServerSetting.PROPERTY, baseUrl);
        return baseUrl;
    }

    public static Device device(String deviceId) {
        return devices.computeIfAbsent(deviceId, id -> new Device());
    }

    /** Sets a device's coins as the server holds them (free coins unless the device bought some). */
    public static void setCoins(String deviceId, int coins) {
        device(deviceId).coins = coins;
    }

    public static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (method.equals("GET") && path.equals("/remaining_coins")) {
                remainingCoins(exchange);
            } else if (method.equals("POST") && path.equals("/purchase")) {
                purchase(exchange, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            } else if (method.equals("POST") && path.equals("/feedback")) {
                feedback.add(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("feedback").getAsString());
                sendJson(exchange, 200, "status", "success");
            } else if (method.equals("POST") && path.equals("/suggest_prompt")) {
                sendJson(exchange, 200, "prompt", suggestPrompt(form(body).get("character")));
            } else if (method.equals("POST") && path.equals("/detect_language")) {
                detectLanguage(exchange, form(body).get("text"));
            } else if (method.equals("POST") && path.equals("/initiate_call")) {
                initiateCall(exchange, multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body));
            } else if (method.equals("POST") && path.startsWith("/session/") && path.endsWith("/audio")) {
                sessionAudio(exchange, path.substring("/session/".length(), path.length() - "/audio".length()), body);
            } else {
                sendJson(exchange, 404, "error", "not found");
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 400, "error", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** The app reads error only when it is there, so a good answer leaves it out. */
    public static void remainingCoins(HttpExchange exchange) throws IOException {
        String deviceId = query(exchange.getRequestURI().getRawQuery()).get("device_id");
        if (deviceId == null || deviceId.isEmpty()) {
            sendJson(exchange, 400, "error", "device_id missing");
            return;
        }
        Device device = device(deviceId);
        JsonObject reply = new JsonObject();
        reply.addProperty("remaining_coins", device.coins);
        reply.addProperty("demo_coins", !device.paid);
        send(exchange, 200, reply);
    }

    /**
     * Grants the product's coins once per token, and only for a purchase the store has handed to the
     * app; any other token is refused. The same token again is answered without a grant.
     */
    public static void purchase(HttpExchange exchange, JsonObject request) throws IOException {
        String deviceId = request.get("device_id").getAsString();
        String token = request.get("purchase_token").getAsString();
        Integer coins = PRODUCT_COINS.get(request.get("product_id").getAsString());
        if (coins == null) {
            sendJson(exchange, 400, "error", "unknown product");
            return;
        }
        List bought = n1.a_2.ISSUED.get(token);
        if (bought == null || !bought.contains(request.get("product_id").getAsString())) {
            sendJson(exchange, 403, "error", "no such purchase in the store");
            return;
        }
        String owner = grantedTokens.putIfAbsent(token, deviceId);
        if (owner == null) {
            Device device = device(deviceId);
            synchronized (device) {
                device.coins += coins;
                device.paid = true;
            }
        } else if (!owner.equals(deviceId)) {
            sendJson(exchange, 409, "error", "purchase token already used");
            return;
        }
        sendJson(exchange, 200, "status", "success");
    }

    /** Prompt suggestion stand-in: a prompt built from the character's name, e.g. spider_man. */
    public static String suggestPrompt(String character) {
        String name = character.replace('_', ' ');
        return "You are " + name + ". Call me, say hello and ask how my day was.";
    }

    public static void detectLanguage(HttpExchange exchange, String text) throws IOException {
        List<DetectedLanguage> found = detector().getProbabilities(CommonTextObjectFactories.forDetectingShortCleanText().forText(text));
        if (found.isEmpty()) {
            sendJson(exchange, 422, "error", "language not detected");
            return;
        }
        String code = found.get(0).getLocale().getLanguage();
        JsonObject reply = new JsonObject();
        reply.addProperty("language", Locale.forLanguageTag(code).getDisplayLanguage(Locale.ENGLISH));
        reply.addProperty("code", code);
        send(exchange, 200, reply);
    }

    public static synchronized LanguageDetector detector() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn()).build();
        }
        return detector;
    }

    /** Opens an AI call for a device with a coin left, taking that coin. */
    public static void initiateCall(HttpExchange exchange, Map<String, String> fields) throws IOException {
        Device device = device(fields.get("device_id"));
        synchronized (device) {
            if (device.coins <= 0) {
                sendJson(exchange, 402, "error", "no coins left");
                return;
            }
            device.coins--;
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, fields);
        audio.put(sessionId, new CopyOnWriteArrayList<>());
        sendJson(exchange, 200, "session_id", sessionId);
    }

    /** Voice stand-in: answers each 16 kHz mono 16-bit PCM chunk with the same sound as a WAV file. */
    public static void sessionAudio(HttpExchange exchange, String sessionId, byte[] pcm) throws IOException {
        List<byte[]> chunks = audio.get(sessionId);
        if (chunks == null) {
            sendJson(exchange, 404, "error", "no such session");
            return;
        }
        chunks.add(pcm);
        if (pcm.length == 0) {
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(16000 * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        send(exchange, 200, wav.array());
    }

    public static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    public static Map<String, String> form(byte[] body) {
        return query(new String(body, StandardCharsets.US_ASCII));
    }

    /** The named parts of a multipart/form-data body. */
    public static Map<String, String> multipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        Map<String, String> fields = new HashMap<>();
        // ISO-8859-1 keeps one char per byte, so each value's UTF-8 bytes come back intact.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameStart = part.indexOf("name=\"");
            if (headersEnd < 0 || nameStart < 0 || nameStart > headersEnd) {
                continue;
            }
            String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
            String value = part.substring(headersEnd + 4, part.lastIndexOf("\r\n"));
            fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    public static void sendJson(HttpExchange exchange, int status, String name, String value) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty(name, value);
        send(exchange, status, reply);
    }

    public static void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, status, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
