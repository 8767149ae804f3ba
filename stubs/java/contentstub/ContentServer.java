// Stand-in for the app's content servers (configuration, feeds, images and the access service's
// answers): a small HTTP server on loopback that serves the files under stubs/content by path.
// In text files "${host}" becomes this server's own address, so served URLs point back here. The
// gallery service's request (.../gallery?galleryId=N) gets the album file galleries/N.json.
package contentstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ContentServer implements HttpHandler {
    /** The setting that points the app's content host at this server. */
    public static final String HOST_PROPERTY = "dolly.content.host";
    private static final String GALLERY = "/internal/MobileServices/MMediaService.svc/mcontent/v1/gallery";

    private final HttpServer server;
    private final File root;

    private ContentServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts a server over stubs/content and points the app's content host at it. */
    public static ContentServer start() throws IOException {
        ContentServer contentServer = new ContentServer(new File(System.getProperty("dolly.content.dir", "stubs/content")));
        System.setProperty(HOST_PROPERTY, contentServer.getBaseUrl());
        AccessService.register(contentServer);
        AlertService.register(contentServer);
        contentServer.handle(GALLERY, exchange -> contentServer.serve(exchange,
                "/galleries/" + AccessService.form(exchange.getRequestURI().getRawQuery()).get("galleryId") + ".json"));
        return contentServer;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers the given path with a handler of its own instead of a file. */
    public void handle(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        serve(exchange, exchange.getRequestURI().getPath());
    }

    /** Answers with the file at the path under the served folder, or 404. */
    private void serve(HttpExchange exchange, String path) throws IOException {
        File file = new File(root, path);
        if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".json") ? "application/json" : name.endsWith(".html") ? "text/html" : "text/xml";
        if (type.startsWith("application") || type.startsWith("text")) {
            body = new String(body, StandardCharsets.UTF_8).replace("${host}", getBaseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, type, body);
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
