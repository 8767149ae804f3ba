// Stand-in for the push alert inbox service: answers the POST {"tags": [...]} at /alerts/inbox with
// the sample alerts of stubs/content/alerts/alerts.json sent to any of the posted tags.
package contentstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AlertService implements HttpHandler {
    private final File alertsFile;

    private AlertService(File alertsFile) {
        this.alertsFile = alertsFile;
    }

    public static void register(ContentServer server) {
        server.handle("/alerts/inbox", new AlertService(new File(System.getProperty("dolly.content.dir", "stubs/content"), "alerts/alerts.json")));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            ContentServer.send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonArray tags = body.isJsonObject() && body.getAsJsonObject().has("tags") ? body.getAsJsonObject().getAsJsonArray("tags") : new JsonArray();
        JsonObject all = new JsonParser().parse(new String(Files.readAllBytes(alertsFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray sent = new JsonArray();
        for (JsonElement alert : all.getAsJsonArray("alerts")) {
            if (tags.contains(alert.getAsJsonObject().get("tag"))) {
                sent.add(alert);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("alerts", sent);
        ContentServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
