/*
 * Stand-in for the app's backend servers (they can't be had here): one small HTTP server on
 * 127.0.0.1 that answers every base the app calls from the JSON files in stubs/data, and logs each
 * request with its parameters (the Authcode-encoded `code` decoded and merged).
 *
 * Route of a request: its URL path without the leading and trailing slash and a .html/.php
 * suffix; a `s=` query (the LEBI base "index.php?s=/Api") replaces the path after the first
 * segment. The reply is stubs/data/<route>@lotid=X&issue=Z.json, else <route>@lotid=X&page=Y.json,
 * <route>@lotid=X.json, <route>@page=Y.json, <route>.json; else, for a picture (an avatar, a
 * .png/.jpg/.gif), the placeholder stubs/data/picture.png; else 404. ${name} in a reply is the
 * request's parameter of that name. A test may set a reply of its own with reply().
 *
 * The app's own https hosts (stubs/hosts) are answered too: once per JVM a TLS listener on port 443
 * of the first free loopback address, with the build's certificate, hands each request to the
 * running test's server under the route of its host (listenTls).
 *
 * Run alone: java net.taltaria.stubs.StandInServer [port]
 */
package net.taltaria.stubs;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static org.robolectric.Shadows.shadowOf;

public class StandInServer {

    /** One request as the server saw it. */
    public static class Request {
        public final String method;
        public final String route;
        public final Map<String, String> params;
        public final String userAgent;

        Request(String method, String route, Map<String, String> params, String userAgent) {
            this.method = method;
            this.route = route;
            this.params = params;
            this.userAgent = userAgent;
        }

        public String get(String name) {
            return params.get(name);
        }

        @Override
        public String toString() {
            return method + " " + route + " " + params;
        }
    }

    /** Preference key of each base URL, the path prefix the server gives it and the app's own URL of it. */
    private static final String[][] BASES = {
            {"API_BASE_URL", "/api/", ConstantsURL.API_BASE_URL},
            {null, "/api/", ConstantsURL.API2_BASE_URL},
            {"LEBI_BASE_URL", "/lebi/index.php?s=/Api", ConstantsURL.LEBI_BASE_URL},
            {"TOOLS_BASE_URL", "/tools/", ConstantsURL.TOOLS_BASE_URL},
            {"COMMNETS_BASE_URL", "/comments", ConstantsURL.COMMNETS_BASE_URL},
            {"LN_HIGHFREQUENCY_BASE_URL", "/data/", ConstantsURL.LN_HIGHFREQUENCY_BASE_URL},
            {"TAIHU_BASE_URL", "/taihu/", ConstantsURL.TAIHU_BASE_URL},
            {"TUGANJUE_BASE_URL", "/tuganjue/", ConstantsURL.TUGANJUE_BASE_URL},
            {"PASSPORT_BASE_URL", "/passport/", ConstantsURL.PASSPORT_BASE_URL},
            {"HOME_BASE_URL", "/home/", ConstantsURL.HOME_BASE_URL},
            {"RESOURCE_BASE_URL", "/res/", ConstantsURL.RESOURCE_BASE_URL},
            {"BBS_HOME_BASE_URL", "/bbs/", ConstantsURL.BBS_HOME_BASE_URL},
            {"BBS_H5_BASE_URL", "/bbsh5/", ConstantsURL.BBS_H5_BASE_URL},
            {"KF_BASE_URL", "/kf", ConstantsURL.KF_BASE_URL},
            {"LOTTERY_NUMBER_BASE_URL", "/lot/", ConstantsURL.LOTTERY_NUMBER_BASE_URL},
    };

    /** System properties (one JVM, all Robolectric sandboxes): the https listener's address, the running test's server. */
    private static final String TLS = "stand-in.tls";
    private static final String CURRENT = "stand-in.url";

    private final HttpServer server;
    private final File dataDir;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final Set<String> keys;

    private StandInServer(int port, File root) throws IOException {
        dataDir = new File(root, "stubs/data");
        keys = collectKeys(new File(root, "src/main/java"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty(CURRENT, url());
        try {
            listenTls(root);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        try {
            File root = new File(System.getProperty("user.dir")).getAbsoluteFile();
            while (root != null && !new File(root, "stubs/data").isDirectory()) {
                root = root.getParentFile();
            }
            return new StandInServer(port, root);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stand-in server on " + s.url());
        Thread.currentThread().join();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's URL preferences at this server. */
    public void pointApp(Context context) {
        for (String[] base : BASES) {
            if (base[0] != null) {
                PreferencesUtils.putString(context, base[0], url() + base[1]);
            }
        }
    }

    public List<Request> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The newest request whose route ends with the given text, or null. */
    public Request last(String routeEnd) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).route.endsWith(routeEnd)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** Sets the reply for a route (this test's own answer, e.g. a paid item). */
    public void reply(String route, String json) {
        replies.put(route, json);
    }

    /**
     * Closes the server once no request is in flight and the main looper has handled the replies,
     * so that no reply, retry or failure of one test lands in the next (at most 20 s).
     */
    public void stop() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = requestInFlight() ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        server.stop(0);
        System.getProperties().remove(CURRENT, url());
    }

    /**
     * Answers the app's own https hosts, once per JVM: a TLS listener on port 443 of the first free
     * loopback address (127.0.0.1 unless another JVM's stand-in has it), with the build's certificate
     * (the key in the trust store the test JVM is given). This JVM's hosts file (jdk.net.hosts.file,
     * one per build folder and surefire fork) gets stubs/hosts with that address.
     */
    private static synchronized void listenTls(File root) throws IOException, GeneralSecurityException {
        String store = System.getProperty("javax.net.ssl.trustStore");
        if (store == null || System.getProperty(TLS) != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore keys = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()));
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        for (int i = 1; i < 255; i++) {
            String address = "127.0.0." + i;
            HttpsServer tls;
            try {
                tls = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            } catch (BindException taken) {
                continue;
            }
            tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
            tls.createContext("/", StandInServer::forward);
            tls.start();
            System.setProperty(TLS, address);
            File source = new File(root, "stubs/hosts");
            String hosts = System.getProperty("jdk.net.hosts.file");
            if (hosts != null && !new File(hosts).getCanonicalFile().equals(source.getCanonicalFile())) {
                StringBuilder text = new StringBuilder();
                for (String line : Files.readAllLines(source.toPath(), StandardCharsets.UTF_8)) {
                    text.append(line.endsWith(" localhost") ? line : line.replace("127.0.0.1", address)).append('\n');
                }
                new File(hosts).getParentFile().mkdirs();
                Files.write(new File(hosts).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            }
            System.out.println("[stand-in] https on " + address + ":443");
            return;
        }
        System.out.println("[stand-in] port 443 is not free on any loopback address: the app's https hosts are not answered");
    }

    /** Hands a request to one of the app's https hosts to the running test's server, under its route. */
    private static void forward(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String query = exchange.getRequestURI().getRawQuery();
        String path = local(host, exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query));
        byte[] body = readAll(exchange.getRequestBody());
        int status;
        byte[] out;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty(CURRENT) + path).openConnection();
            conn.setRequestMethod(exchange.getRequestMethod());
            for (String header : new String[]{"Content-Type", "User-Agent"}) {
                String value = exchange.getRequestHeaders().getFirst(header);
                if (value != null) {
                    conn.setRequestProperty(header, value);
                }
            }
            if (body.length > 0) {
                conn.setDoOutput(true);
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(body);
                }
            }
            status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            out = in == null ? new byte[0] : readAll(in);
        } catch (IOException noTestServer) {
            status = 502;
            out = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The server path of a request to one of the app's hosts: under the base whose URL it starts with, else under the host's first label. */
    static String local(String host, String pathAndQuery) {
        String url = host + pathAndQuery;
        String match = host;
        String prefix = "/" + host.split("\\.")[0];
        for (String[] base : BASES) {
            String own = base[2].substring(base[2].indexOf("//") + 2);
            if (url.startsWith(own) && own.length() >= match.length()) {
                match = own;
                prefix = base[1];
            }
        }
        return prefix + url.substring(match.length());
    }

    /** Whether another thread is sending a request (loopj, ConnectionHelper) or this server answers one. */
    private static boolean requestInFlight() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                if (name.equals("com.loopj.android.http.AsyncHttpRequest") || name.startsWith(ConnectionHelper.class.getName())
                        || name.equals(StandInServer.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new LinkedHashMap<>();
        parseQuery(rawQuery, params);
        String s = params.get("s");
        if (s != null && s.contains("?")) {
            parseQuery(s.substring(s.indexOf('?') + 1), params);
            s = s.substring(0, s.indexOf('?'));
        }
        String route = route(exchange.getRequestURI().getPath(), s);
        params.remove("s");
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        if (params.containsKey("code")) {
            String plain = decode(params.get("code"));
            if (plain != null) {
                parseQuery(plain, params);
            }
        }
        Request request = new Request(exchange.getRequestMethod(), route, params,
                exchange.getRequestHeaders().getFirst("User-Agent"));
        requests.add(request);
        System.out.println("[stand-in] " + request);

        String reply = replies.get(route);
        if (reply == null) {
            reply = SuoshuiFilter.reply(route, params, new String(body, StandardCharsets.UTF_8));
        }
        if (reply == null) {
            reply = readData(route, params.get("lotid"), params.get("issue"), params.get("page"));
        }
        if (reply == null && route.matches(".*(avatar|\\.(png|jpe?g|gif))")) {
            // A picture (forum avatar, attachment): the one placeholder picture.
            byte[] picture = Files.readAllBytes(new File(dataDir, "picture.png").toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, picture.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(picture);
            }
            return;
        }
        if (reply != null) {
            // ${name} in a reply stands for the request's own parameter (an order echoes its price).
            Matcher m = Pattern.compile("\\$\\{([A-Za-z0-9_]+)\\}").matcher(reply);
            StringBuffer filled = new StringBuffer();
            while (m.find()) {
                String value = params.get(m.group(1));
                m.appendReplacement(filled, Matcher.quoteReplacement(value == null ? "" : value));
            }
            reply = m.appendTail(filled).toString();
        }
        byte[] out = (reply == null ? "{\"status\":\"0\",\"message\":\"not found\"}" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static String route(String path, String s) {
        String p = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        if (s != null) {
            int slash = p.indexOf('/');
            p = (slash < 0 ? p : p.substring(0, slash)) + "/" + s;
        }
        return p.replaceAll("/+", "/").replaceAll("^/|/$", "").replaceAll("\\.(html|php)$", "");
    }

    private String readData(String route, String lotid, String issue, String page) throws IOException {
        List<String> names = new ArrayList<>();
        if (lotid != null && issue != null) {
            names.add(route + "@lotid=" + lotid + "&issue=" + issue);
        }
        if (lotid != null && page != null) {
            names.add(route + "@lotid=" + lotid + "&page=" + page);
        }
        if (lotid != null) {
            names.add(route + "@lotid=" + lotid);
        }
        if (page != null) {
            names.add(route + "@page=" + page);
        }
        names.add(route);
        for (String name : names) {
            File f = new File(dataDir, name + ".json");
            if (f.isFile()) {
                return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                into.put(name, value);
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (headerEnd < 0 || !name.find()) {
                continue;
            }
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            into.put(name.group(1), name.group(3) != null
                    ? "file:" + name.group(3) + ":" + content.length()
                    : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** Decodes an Authcode `code` with whichever of the app's keys verifies it; null if none does. */
    String decode(String code) {
        for (String key : keys) {
            String plain = decode(code, key);
            if (plain != null) {
                return plain;
            }
        }
        return null;
    }

    /** The authcode cipher's decoding: null where the key does not verify the text. */
    public static String decode(String code, String key) {
        if (code.length() < 4) {
            return null;
        }
        String hashedKey = md5(key);
        String keya = md5(hashedKey.substring(0, 16));
        String keyb = md5(hashedKey.substring(16, 32));
        byte[] cryptKey = (keya + md5(keya + code.substring(0, 4))).getBytes(StandardCharsets.UTF_8);
        byte[] data;
        try {
            String b64 = code.substring(4);
            data = Base64.getDecoder().decode(b64 + "===".substring(0, (4 - b64.length() % 4) % 4));
        } catch (IllegalArgumentException e) {
            return null;
        }
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + (cryptKey[i % cryptKey.length] & 0xff)) % 256;
            int t = box[i]; box[i] = box[j]; box[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int i = 0, a = 0, j = 0; i < data.length; i++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int t = box[a]; box[a] = box[j]; box[j] = t;
            out[i] = (byte) (data[i] ^ box[(box[a] + box[j]) % 256]);
        }
        if (out.length < 26) {
            return null;
        }
        String text = new String(out, 26, out.length - 26, StandardCharsets.UTF_8);
        String check = new String(out, 10, 16, StandardCharsets.ISO_8859_1);
        return md5(text + keyb).substring(0, 16).equals(check) ? text : null;
    }

    /** The keys the app encodes with: the upper-case string literals of its source. */
    private static Set<String> collectKeys(File src) throws IOException {
        Set<String> found = new LinkedHashSet<>();
        Pattern literal = Pattern.compile("\"(<?[A-Z][A-Z0-9_]{4,}>?)\"");
        if (src.isDirectory()) {
            try (Stream<java.nio.file.Path> files = Files.walk(src.toPath())) {
                for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                    Matcher m = literal.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                    while (m.find()) {
                        found.add(m.group(1));
                    }
                }
            }
        }
        return found;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
