// Stand-in for the access (SAM) service: the gateway's flow pages (login, create account, account
// lookup, password reset) whose forms end by redirecting to app://loginSuccessful?... or
// app://createUserSuccessful?..., the logout call, and getUser answering the user of a session.
// Two accounts exist, subscriber@example.com and reader@example.com, and the create-account form adds
// more. No account has market access: only test code can make one a subscriber. Each log-in opens a
// session with new keys; logout ends it.
package contentstub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AccessService {
    public static final String GATEWAY = "/access/gateway/";
    /** Emails the gateway received on password reset, in order. */
    public static final List<String> passwordResets = Collections.synchronizedList(new ArrayList<String>());

    /** First name per account email. */
    static final Map<String, String> accounts = Collections.synchronizedMap(new HashMap<String, String>());
    /** Emails of the accounts with market access: none here; only test code adds one. */
    static final Set<String> subscribers = Collections.synchronizedSet(new HashSet<String>());
    /** Open sessions by session key: autologin key and email. */
    private static final Map<String, String[]> sessions = Collections.synchronizedMap(new HashMap<String, String[]>());

    static {
        accounts.put("subscriber@example.com", "Sam");
        accounts.put("reader@example.com", "Rita");
    }

    public static void register(ContentServer server) {
        for (final String method : new String[]{"login", "user-create-or-activate", "account-lookup", "password-reset"}) {
            server.handle(GATEWAY + method, exchange -> flowPage(exchange, method));
        }
        server.handle(GATEWAY + "logout", exchange -> {
            sessions.remove(form(body(exchange)).get("sessionKey"));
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
        if ("password-reset".equals(method)) {
            passwordResets.add(email);
            send(exchange, "text/html", "<html><body>A reset link was sent to " + email + ". <a href=\"login\">Log in</a></body></html>");
        } else if ("user-create-or-activate".equals(method) && email != null && accounts.putIfAbsent(email, "New") == null) {
            redirect(exchange, "app://createUserSuccessful?" + openSession(email));
        } else if (email == null || !accounts.containsKey(email)) {
            send(exchange, "text/html", "<html><body>No account was found for " + email + ".</body></html>");
        } else {
            redirect(exchange, "app://loginSuccessful?" + openSession(email));
        }
    }

    /** Opens a session for the account and returns its keys as the app URL's query. */
    private static String openSession(String email) {
        String autologin = UUID.randomUUID().toString();
        String sessionKey = UUID.randomUUID().toString();
        sessions.put(sessionKey, new String[]{autologin, email});
        return "autologin=" + autologin + "&sessionKey=" + sessionKey;
    }

    private static void getUser(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(body(exchange));
        String answer = "{\"error\":\"no such session\"}";
        String[] session = sessions.get(form.get("sessionKey"));
        if (session != null && session[0].equals(form.get("autologin"))) {
            boolean access = subscribers.contains(session[1]);
            answer = "{\"userData\":{\"email\":\"" + session[1] + "\",\"firstName\":\"" + accounts.get(session[1])
                    + "\",\"lastName\":\"Demo\",\"hasMarketAccess\":" + access + ",\"hasAccess\":" + access + "}}";
        }
        send(exchange, "application/json", answer);
    }

    private static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static Map<String, String> form(String body) {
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
