// Stand-in for the app's server, which can't be had. A small HTTP server (JDK httpserver + Gson)
// that answers the app's API the way its client expects, from in-memory state (see Store) loaded
// from the seed file /server/seed.json.
//
// POST /          the API: form fields (urlencoded, or multipart with a "photo" file part)
//                 resource, model, component, object, action, product, page, uid, token, ...;
//                 answers 200 {"data": {...}}.
// POST /upload/   video upload: multipart uid, token, article_id, video (file).
// GET  /media/*   an uploaded file of that name, or a placeholder: 2 s of silence for *.mp4, else a
//                 small solid-colour PNG.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private HttpServer http;
    private ExecutorService executor;

    /** Loads the seed from the classpath resource /server/seed.json (or stubs/server/seed.json). */
    public StandInServer() {
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/seed.json")) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/server/seed.json"));
            store = new Store(text, this);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed", e);
        }
    }

    /** Binds 127.0.0.1:port (0 = a free port). */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", ex -> {
            try {
                route(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /**
     * The last code sent and not yet used for a phone, given as "<country code digits> <phone digits>"
     * (e.g. "7 9001234567"; a leading "+" is ignored), or for an email (lower case). Null if none.
     */
    public String lastCode(String identifier) {
        synchronized (store) {
            return store.codes.get(identifier.trim().replaceFirst("^\\+", "").toLowerCase());
        }
    }

    /** The payment provider can't be had: a deposit is never confirmed. Tests override this. */
    protected boolean providerConfirms(String uid, String amount) {
        return false;
    }

    /** A copy of the stored user (with balance, token, password, ...), or null. For tests. */
    public JsonObject user(String id) {
        synchronized (store) {
            JsonObject u = store.user(id);
            return u == null ? null : JsonParser.parseString(withBase(u.toString())).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url());
    }

    // ---------- HTTP ----------

    private String withBase(String text) {
        return text.replace("{base}", url());
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        if (method.equals("GET") && path.startsWith("/media/")) {
            String name = path.substring("/media/".length());
            byte[] file = store.media(name);
            if (file == null && name.endsWith(".mp4")) file = wav(2);
            String type = file == null ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
            send(ex, 200, type, file != null ? file : png(name.hashCode() & 0xffffff | 0x404040));
            return;
        }
        if (!method.equals("POST") || !(path.equals("/") || path.equals("/upload/") || path.equals("/upload"))) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        if (type.startsWith("multipart/")) multipart(body, type, fields, files);
        else form(new String(body, StandardCharsets.UTF_8), fields);
        JsonObject data = path.equals("/") ? store.handle(fields, files.get("photo")) : store.upload(fields, files.get("video"));
        JsonObject response = new JsonObject();
        response.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", withBase(GSON.toJson(response)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static void form(String body, Map<String, String> fields) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: parts with a filename go to files, the rest to fields. */
    private static void multipart(byte[] body, String type, Map<String, String> fields, Map<String, byte[]> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        byte[] boundary = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2; // past the boundary and its CRLF ("--" ends the body)
            int next = indexOf(body, boundary, start), headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (head.toLowerCase().contains("filename=")) files.put(name.group(1), content);
                else fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Seconds of A-law silence as a WAV file: what a seed video that was never uploaded plays. */
    static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1))
                .putInt(16).putShort((short) 6).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.ISO_8859_1)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0xd5);
        return b.array();
    }

    /** An 8x8 PNG in one colour (0xRRGGBB). */
    static byte[] png(int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        for (int y = 0; y < 8; y++) {
            raw.write(0); // filter type: none
            for (int x = 0; x < 8; x++) raw.writeBytes(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        out.writeBytes(new byte[]{(byte) 137, 'P', 'N', 'G', '\r', '\n', 26, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
