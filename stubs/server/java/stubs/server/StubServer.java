// Stand-in for the app's servers (ApiConstant's API, user-centre, update and upload hosts): a plain local HTTP server.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

/**
 * Answers the paths of the app's Retrofit services on 127.0.0.1. Every answer is the envelope the
 * app's result beans read: {"code":0,"message":"...","data":...}; code 0 is success. The web pages
 * that the app opens (registered with page) are answered as HTML instead, the pictures uploaded
 * to it (under PICTURES) as PNG. The app's
 * base URLs point here when the JVM runs with -Dapi.base=http://127.0.0.1:PORT/ (see ApiConstant).
 *
 * Paths are matched without the "/restful/v4.9/" prefix that the API host's base URL carries, so
 * the API and user-centre hosts share one route table.
 */
public class StubServer {

    /** Envelope codes besides 0 (success). */
    static final int REFUSED = 1;
    static final int BAD_REQUEST = 400;
    static final int NOT_SIGNED_IN = 401;
    static final int NOT_FOUND = 404;
    /** The app's code for a session whose account is gone (McInterceptor signs the app out on it). */
    static final int ILLEGAL_USER = -97;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The data file, relative to the project root. */
    static final String DATA_FILE = "stubs/server/data/catalog.json";

    /** The stand-in's own RSA private key, the pair of the public key in the app's RSAEncrypt; relative to the project root. */
    static final String KEY_FILE = "stubs/server/data/rsa_private_key.txt";

    /** Services that have no counterpart here (MQTT push link, cloud file storage, payment): refused with a message. */
    private static final String[] UNAVAILABLE = {"mqtt/applyMqttToken", "mqtt/newRegisterDevice", "mqtt/registerDevice",
            "ossFile/uploadFile", "ossFile/new/cdnUpload", "ossFile/new/distribute/token", "ossFile/new/dowmload",
            "ossFile/new/uploadFile/complete", "ossFile/new/uploadIcon", "recharge/wxCreateOrder"};

    /** ApiConstant's short links that the app opens in its web screen, each with the title of its page. */
    private static final String[][] SHORT_PAGES = {{"qMNvmiaa", "用户协议"}, {"vqUrIvaa", "隐私保护"},
            {"jyiUz2aa", "次数使用任务清单"}};

    /** Where the uploaded pictures are served (image/png), followed by their id. */
    private static final String PICTURES = "picture/";

    /** One route: computes the data part of the envelope, or throws a Refusal. */
    interface Route {
        JsonElement answer(Call call);
    }

    /** One web page: computes its HTML from the request. */
    interface Page {
        String html(Call call);
    }

    /** An answer other than success: its code and message go into the envelope. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final Map<String, String> messages = new LinkedHashMap<>();
    private final Map<String, Page> pages = new LinkedHashMap<>();
    final Store store;
    final Catalog catalog;
    private final int requestedPort;
    private HttpServer http;
    private ExecutorService workers;

    /**
     * @param port      port on 127.0.0.1; 0 picks a free one
     * @param dataFile  the read-only lists (stubs/server/data/catalog.json); null serves empty lists
     * @param storeFile where the stored state is kept between runs; null keeps it in memory only
     */
    public StubServer(int port, File dataFile, File storeFile) throws IOException {
        this.requestedPort = port;
        this.catalog = new Catalog(dataFile);
        this.store = new Store(storeFile);
        new AccountRoutes(this).register();
        new EventRoutes(this).register();
        new SyncRoutes(this).register();
        new SettingRoutes(this).register();
        new CatalogRoutes(this).register();
        for (String path : UNAVAILABLE) {
            on(path, "", call -> {
                throw new Refusal(REFUSED, "暂不支持该服务：" + call.path);
            });
        }
        for (String[] shortPage : SHORT_PAGES) {
            String title = shortPage[1];
            page(shortPage[0], call -> html(title));
        }
    }

    public StubServer(int port, File dataFile) throws IOException {
        this(port, dataFile, null);
    }

    /** Registers a path (without the "/restful/v4.9/" prefix) and the message of its success answer. */
    void on(String path, String message, Route route) {
        routes.put(path, route);
        messages.put(path, message);
    }

    /** Registers a path that ends in a variable part, e.g. "index/tabdata/" for "index/tabdata/{id}". */
    void onPrefix(String prefix, String message, Route route) {
        prefixRoutes.put(prefix, route);
        messages.put(prefix, message);
    }

    /** Registers a path answered with a web page (text/html) instead of the envelope. */
    void page(String path, Page page) {
        pages.put(path, page);
    }

    /** A plain HTML page: the title, also as its heading, and a paragraph for each text. */
    static String html(String title, String... paragraphs) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (String paragraph : paragraphs) {
            page.append("<p>").append(escape(paragraph)).append("</p>");
        }
        return page.append("</body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public synchronized StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        http.createContext("/", this::handle);
        workers = Executors.newFixedThreadPool(4, task -> {
            Thread worker = new Thread(task, "stub-server");
            worker.setDaemon(true);
            return worker;
        });
        http.setExecutor(workers);
        http.start();
        return this;
    }

    /** Starts a server on the given port (0 = a free one) with the given data file, state in memory. */
    public static StubServer start(int port, File dataFile) throws IOException {
        return new StubServer(port, dataFile).start();
    }

    /** Starts a server on the given port (0 = a free one) with the data file at its place in the project. */
    public static StubServer start(int port) throws IOException {
        return start(port, new File(DATA_FILE));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for -Dapi.base that points the app at this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            workers.shutdown();
            http = null;
        }
    }

    /** Keeps an uploaded picture (Base64) and gives the address where it is served. */
    String pictureUrl(String base64) {
        return baseUrl() + PICTURES + store.putPicture(base64);
    }

    /** The SMS code last sent to this phone, as the phone would receive it; null if none is open. */
    public String lastCodeFor(String phone) {
        return store.lastCodeFor(phone);
    }

    /** The e-mail code last sent to this address; null if none is open. */
    public String lastEmailCodeFor(String email) {
        return store.lastEmailCodeFor(email);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            String path = routePath(exchange.getRequestURI().getRawPath());
            Call call = new Call(this, path, readParams(exchange), header(exchange));
            Page page = pages.get(path);
            if (page != null) {
                send(exchange, "text/html; charset=utf-8", page.html(call));
                return;
            }
            String picture = path.startsWith(PICTURES) ? pictureOf(path.substring(PICTURES.length())) : null;
            if (picture != null) {
                send(exchange, "image/png", Base64.getMimeDecoder().decode(picture));
                return;
            }
            Route route = routes.get(path);
            String key = path;
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if (path.startsWith(e.getKey()) && path.length() > e.getKey().length()) {
                        route = e.getValue();
                        key = e.getKey();
                        call.pathRest = path.substring(key.length());
                        break;
                    }
                }
            }
            if (route == null) {
                throw new Refusal(NOT_FOUND, "未知接口：" + path);
            }
            JsonElement data;
            synchronized (store) {
                try {
                    data = route.answer(call);
                } finally {
                    store.saveIfChanged();
                }
            }
            envelope.addProperty("code", 0);
            envelope.addProperty("message", call.message != null ? call.message : messages.get(key));
            envelope.add("data", data);
        } catch (Refusal r) {
            envelope.addProperty("code", r.code);
            envelope.addProperty("message", r.getMessage());
            envelope.add("data", null);
        } catch (RuntimeException e) {
            envelope.addProperty("code", 500);
            envelope.addProperty("message", "服务器错误：" + e);
            envelope.add("data", null);
        }
        send(exchange, "application/json; charset=utf-8", GSON.toJson(envelope));
    }

    private String pictureOf(String id) {
        synchronized (store) {
            return store.picture(id);
        }
    }

    private static void send(HttpExchange exchange, String contentType, String text) throws IOException {
        send(exchange, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String contentType, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** "/restful/v4.9/login/x" and "/login/x" both give "login/x". */
    static String routePath(String rawPath) {
        String path = rawPath;
        if (path.startsWith("/restful/")) {
            int next = path.indexOf('/', "/restful/".length());
            path = next < 0 ? "" : path.substring(next);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.replaceAll("/+", "/");
    }

    /**
     * The request's parameters: the JSON body and the query string. The app posts bodies in two
     * forms: a JSON object (RequestBody callers; the app's McInterceptor encrypts it, see decrypt)
     * or a JSON string holding the object's text (String bodies through the Gson converter). A
     * body that is none of these is refused.
     */
    private static JsonObject readParams(HttpExchange exchange) throws IOException {
        JsonObject params = parseBody(readAll(exchange.getRequestBody()));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!params.has(name)) {
                    params.addProperty(name, value);
                }
            }
        }
        return params;
    }

    static JsonObject parseBody(String text) {
        String body = text.trim();
        if (body.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                element = JsonParser.parseString(element.getAsString());
            }
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (JsonParseException ignored) {
            // falls through to the encrypted form below
        }
        String decrypted = decrypt(body);
        if (decrypted != null) {
            return parseBody(decrypted);
        }
        throw new Refusal(BAD_REQUEST, "无法识别的请求内容");
    }

    /**
     * A body that the app's McInterceptor encrypted with RSAEncrypt (Base64 of RSA/ECB/PKCS1Padding
     * blocks of 128 bytes), decrypted with the stand-in's own private key; null if it isn't one.
     */
    static String decrypt(String body) {
        try {
            byte[] data = Base64.getDecoder().decode(body);
            if (data.length == 0 || data.length % 128 != 0) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += 128) {
                out.write(cipher.doFinal(data, offset, 128));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The key in KEY_FILE: its lines other than the # comment, Base64 of PKCS#8. */
    private static PrivateKey privateKey() throws IOException, GeneralSecurityException {
        StringBuilder key = new StringBuilder();
        for (String line : Files.readAllLines(Paths.get(KEY_FILE))) {
            if (!line.startsWith("#")) {
                key.append(line.trim());
            }
        }
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key.toString())));
    }

    /** The common request data the app sends in the Common-Data-Encrypt header, when it is JSON. */
    private static JsonObject header(HttpExchange exchange) {
        String value = exchange.getRequestHeaders().getFirst("Common-Data-Encrypt");
        if (value == null) {
            return new JsonObject();
        }
        try {
            return parseBody(value);
        } catch (Refusal notJson) {
            return new JsonObject();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Starts the server by hand: {@code StubServer [port] [data file] [store file]}.
     * Port 0 (the default) picks a free one; the data file defaults to stubs/server/data/catalog.json.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = new File(args.length > 1 ? args[1] : DATA_FILE);
        File storeFile = args.length > 2 ? new File(args[2]) : null;
        StubServer server = new StubServer(port, data, storeFile).start();
        System.out.println("Stand-in server on " + server.baseUrl()
                + "  (run the app with -Dapi.base=" + server.baseUrl() + ")");
    }
}
