package fleetbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the fleet-tracking backend (the platform the app's net/PosUrl talks to, which also
 * commands the GPS devices). It can't be had here, so this plain HTTP server on 127.0.0.1 answers
 * the endpoints the app's jobs call, computing each answer from an in-memory state loaded from
 * stubs/server/data/server-data.json. Answers use the app's envelope {ret, code, msg, data, total}
 * (ret 1 = success); a failure carries its negative code in ret and code. Every call but login and
 * password recovery must carry the token from login in the "token" header (HeaderInterceptor), else
 * it gets HTTP 401.
 */
public final class FleetBackend {

    /** A handler returns the data part of the envelope, a {@link Page}, or throws {@link Fail}. */
    public interface Handler {
        Object handle(Req r);
    }

    /** Failure with the code and message the app reads from the envelope. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One page of a list with the total count of the whole list. */
    public static final class Page {
        final List<?> rows;
        final int total;
        /** Further envelope fields some lists carry besides total (the ACC report's accOnCount, accOnTime, accOffTime). */
        final JsonObject extra = new JsonObject();

        Page(List<?> rows, int total) {
            this.rows = rows;
            this.total = total;
        }
    }

    /** A file answer (a report export, or a web page without a name): sent as it is, with its name, instead of the JSON envelope. */
    public static final class Download {
        final String name;
        final String type;
        final byte[] bytes;

        Download(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Paths that answer without a token in the header (the H5 web pages check the one in their query). */
    private static final String[] OPEN = {"user-service/user/login", "user-service/user/findAccount",
            "user-service/user/captcha/", "user-service/qr-login/status", "general-service/", "lib/file/", "media/", "H5/"};

    private final Map<String, Handler> routes = new HashMap<>();
    final State state;
    private HttpServer server;

    public FleetBackend(State state) {
        this.state = state;
        UserRoutes.register(this);
        DeviceRoutes.register(this);
        LocationRoutes.register(this);
        AlarmRoutes.register(this);
    }

    /** Registers a handler for "METHOD path", e.g. "POST user-service/user/login". */
    void on(String key, Handler h) {
        routes.put(key, h);
    }

    /** The handler registered for "METHOD path", so an export can answer with its report's rows. */
    Handler handler(String key) {
        return routes.get(key);
    }

    /** Starts on a free port with the bundled data; returns the base URL, e.g. http://127.0.0.1:PORT/ */
    public static String start() {
        return start(0, null);
    }

    /** Starts on the given port (0 = any free port) with the data file (null = the bundled one). */
    public static String start(int port, String dataFile) {
        try {
            FleetBackend b = new FleetBackend(new State(dataFile == null
                    ? FleetBackend.class.getResourceAsStream("/server-data.json")
                    : Files.newInputStream(Paths.get(dataFile))));
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            b.server.createContext("/", b::serve);
            b.server.setExecutor(Executors.newCachedThreadPool(run -> {
                Thread t = new Thread(run, "fleet-backend");
                t.setDaemon(true);
                return t;
            }));
            b.server.start();
            return "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Usage: FleetBackend [port] [data file]; runs until stopped. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        System.out.println(start(port, args.length > 1 ? args[1] : null));
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject env = new JsonObject();
        int http = 200;
        try {
            Req r = read(ex);
            Handler h = route(ex.getRequestMethod(), r);
            if (h == null) {
                http = 404;
                throw new Fail(-404, "No such endpoint: " + ex.getRequestMethod() + " " + r.path);
            }
            Object out;
            synchronized (state) {
                if (!isOpen(r.path)) {
                    r.user = state.session(r.header("token"));
                    r.user();
                }
                out = h.handle(r);
            }
            if (out instanceof Download) {
                Download d = (Download) out;
                ex.getResponseHeaders().set("Content-Type", d.type);
                if (d.name != null) ex.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''" + java.net.URLEncoder.encode(d.name, "UTF-8"));
                ex.sendResponseHeaders(200, d.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(d.bytes);
                }
                return;
            }
            env.addProperty("ret", 1);
            env.addProperty("code", "0");
            env.addProperty("msg", "ok");
            if (out instanceof Page) {
                Page p = (Page) out;
                env.add("data", GSON.toJsonTree(p.rows));
                env.addProperty("total", p.total);
                for (Map.Entry<String, JsonElement> e : p.extra.entrySet()) env.add(e.getKey(), e.getValue());
            } else if (out != null) {
                env.add("data", out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out));
            }
        } catch (Fail f) {
            // A call without a live session is refused at the HTTP level too
            if (f.code == -1002) http = 401;
            else if (f.code == -404) http = 404;
            env.addProperty("ret", f.code);
            env.addProperty("code", String.valueOf(f.code));
            env.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            http = 500;
            env.addProperty("ret", -500);
            env.addProperty("code", "-500");
            env.addProperty("msg", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Exact path first, then without leading segments, so a base URL with a path also works. */
    private Handler route(String method, Req r) {
        String p = r.path;
        while (true) {
            Handler h = routes.get(method + " " + p);
            // every file under media/ has the one "media/" handler
            if (h == null && p.startsWith("media/")) h = routes.get(method + " media/");
            if (h != null) {
                r.path = p;
                return h;
            }
            int slash = p.indexOf('/');
            if (slash < 0) return null;
            p = p.substring(slash + 1);
        }
    }

    private static boolean isOpen(String path) {
        for (String o : OPEN) if (path.startsWith(o)) return true;
        return false;
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        r.headers = ex.getRequestHeaders();
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] raw = readAll(ex.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("form-urlencoded")) {
            parseForm(body, r.params);
        } else if (type.contains("multipart")) {
            parseParts(raw, type, r);
        } else if (!body.trim().isEmpty()) {
            r.body = JsonParser.parseString(body);
            if (r.body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonPrimitive()) r.params.putIfAbsent(e.getKey(), v.getAsString());
                    else if (v.isJsonArray()) r.params.putIfAbsent(e.getKey(), join(v));
                }
            }
        }
        return r;
    }

    /** A JSON array as "a,b,c", the form the app's comma-separated id parameters take. */
    static String join(JsonElement array) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : array.getAsJsonArray()) {
            if (!e.isJsonPrimitive()) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(e.getAsString());
        }
        return sb.toString();
    }

    /** Repeated keys (a List sent as @Query) are joined with commas. */
    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    /** A multipart form: its files by field name into r.files, its other fields into r.params. */
    private static void parseParts(byte[] raw, String type, Req r) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // one char a byte, so a file's bytes come back as sent
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find() || !part.endsWith("\r\n")) continue;
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) r.files.put(name.group(1), content);
            else r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
