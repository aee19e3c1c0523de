package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Aliyun OSS, the picture store the app uploads to (the real service can't be reached
 * here). An HTTP proxy on loopback: {@link #start()} points the JVM's http.proxyHost/http.proxyPort at
 * it, so the OSS SDK's requests to the app's bucket host and the image loads of the public URLs reach
 * it with the endpoint and cname in the code unchanged. It keeps, in memory, each object a signed PUT
 * stores under its bucket host and key, and serves it back on GET. Requests for other hosts and other
 * methods are refused.
 */
public final class PictureStore {
    private static final String OSS_HOST = "[a-z0-9-]+\\.oss-[a-z0-9-]+\\.aliyuncs\\.com";
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> contentTypes = new ConcurrentHashMap<>();
    private final HttpServer server;

    private PictureStore(HttpServer server) {
        this.server = server;
    }

    /** Starts the store on a free loopback port and sets http.proxyHost/http.proxyPort to it. */
    public static PictureStore start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        PictureStore store = new PictureStore(server);
        server.createContext("/", store::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return store;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            URI uri = exchange.getRequestURI();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            String host = (uri.getHost() != null ? uri.getHost() : hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", ""))
                    .toLowerCase();
            String key = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
            if (!host.matches(OSS_HOST) || key.isEmpty()) {
                error(exchange, 403, "AccessDenied", "This proxy only reaches the picture store.");
                return;
            }
            String method = exchange.getRequestMethod();
            if (method.equals("PUT")) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                // Only the "OSS " prefix is checked here, unlike real OSS, which also checks the
                // signature after it against the access key's secret and answers 403
                // SignatureDoesNotMatch.
                if (auth == null || !auth.startsWith("OSS ")) {
                    error(exchange, 403, "AccessDenied", "Anonymous access is forbidden for this operation.");
                    return;
                }
                byte[] body = in.readAllBytes();
                objects.put(host + "/" + key, body);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                contentTypes.put(host + "/" + key, type == null ? "application/octet-stream" : type);
                exchange.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
                exchange.sendResponseHeaders(200, -1);
            } else if (method.equals("GET")) {
                byte[] body = objects.get(host + "/" + key);
                if (body == null) {
                    error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", contentTypes.get(host + "/" + key));
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                // HEAD and DELETE also get 405 in this stub, unlike real OSS, which serves both on
                // objects.
                error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed.");
            }
        } finally {
            exchange.close();
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>0</RequestId><HostId>picture-store</HostId></Error>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
