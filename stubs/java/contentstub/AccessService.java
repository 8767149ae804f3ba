// Stand-in for the access (SAM) service: the gateway's flow pages (login, create account, account
// lookup, password reset) whose forms end by redirecting to app://loginSuccessful?... or
// app://createUserSuccessful?..., the logout call, and getUser answering the user of a session.
// Two accounts exist: subscriber@example.com (market access) and reader@example.com (none).
package contentstub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccessService {
    public static final String GATEWAY = "/access/gateway/";
    /** Forms the gateway received on logout and password reset, in order. */
    public static final List<String> logouts = Collections.synchronizedList(new ArrayList<String>());
    public static final List<String> passwordResets = Collections.synchronizedList(new ArrayList<String>());

    /** Per account: autologin key, session key, first name, market access. */
    private static final Map<String, String[]> accounts = Collections.synchronizedMap(new HashMap<String, String[]>());
    private static int created;

    static {
        accounts.put("subscriber@example.com", new String[]{"al-subscriber", "sk-subscriber", "Sam", "true"});
        accounts.put("reader@example.com", new String[]{"al-reader", "sk-reader", "Rita", "false"});
    }

    public static void register(ContentServer server) {
        for (final String method : new String[]{"login", "user-create-or-activate", "account-lookup", "password-reset"}) {
            server.handle(GATEWAY + method, exchange -> flowPage(exchange, method));
        }
        server.handle(GATEWAY + "logout", exchange -> {
            logouts.add(body(exchange));
            send(exchange, "text/plain", "ok");
        });
        server.handle("/access/user/getUser", AccessService::getUser);
    }

    private static void flowPage(HttpExchange exchange, String method) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, "text/html", "<html><body><h1>" + method + "</h1><form method=\"post\">"
                    + "<input name=\"email\"/><input name=\"password\" type=\"password\"/>"
                    + "<button>Continue</button></form><a href=\"app://subscribe\">Subscribe</a></body></html>");
            return;
        }
        Map<String, String> form = form(body(exchange));
        String email = form.get("email");
        String[] account = email == null ? null : accounts.get(email);
        if ("password-reset".equals(method)) {
            passwordResets.add(email);
            send(exchange, "text/html", "<html><body>A reset link was sent to " + email + ". <a href=\"login\">Log in</a></body></html>");
        } else if ("user-create-or-activate".equals(method) && account == null && email != null) {
            // A new account; the stand-in cannot verify a purchase, so it has no market access.
            synchronized (AccessService.class) {
                created++;
                account = new String[]{"al-new" + created, "sk-new" + created, "New", "false"};
            }
            accounts.put(email, account);
            redirect(exchange, "app://createUserSuccessful?autologin=" + account[0] + "&sessionKey=" + account[1]);
        } else if (account == null) {
            send(exchange, "text/html", "<html><body>No account was found for " + email + ".</body></html>");
        } else {
            redirect(exchange, "app://loginSuccessful?autologin=" + account[0] + "&sessionKey=" + account[1]);
        }
    }

    private static void getUser(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(body(exchange));
        String answer = "{\"error\":\"no such session\"}";
        synchronized (accounts) {
            for (Map.Entry<String, String[]> entry : accounts.entrySet()) {
                String[] account = entry.getValue();
                if (account[0].equals(form.get("autologin")) && account[1].equals(form.get("sessionKey"))) {
                    answer = "{\"userData\":{\"email\":\"" + entry.getKey() + "\",\"firstName\":\"" + account[2]
                            + "\",\"lastName\":\"Demo\",\"hasMarketAccess\":" + account[3] + ",\"hasAccess\":" + account[3] + "}}";
                }
            }
        }
        send(exchange, "application/json", answer);
    }

    private static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        ContentServer.send(exchange, 200, type, body.getBytes(StandardCharsets.UTF_8));
    }
}
