/*
 * Stand-in for the security console's server, which can't be had: a JDK HttpServer on 127.0.0.1
 * (free port) serving the app's API (api/SecurityApi.kt), the OAuth token refresh and the mobile
 * web login pages, with answers computed by StubStore from the seed in classpath stubdata/.
 * Tests play the console's own side through consoleLogin, issueRegistrationCode and login.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ConsoleStubServer {
    /** Login page: posts the form to /smlogin/login and hands the JSON answer to the app's bridge. */
    private static final String PAGE = """
            <!DOCTYPE html><html><head><meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1"><title>%1$s</title></head>
            <body><h1>%1$s</h1><form id="form"><input id="email" type="email" placeholder="Email">
            <input id="password" type="password" placeholder="Password"><button type="submit">Sign in</button></form>
            <p id="message"></p><script>
            document.getElementById('form').onsubmit = function (e) {
              e.preventDefault();
              var x = new XMLHttpRequest();
              var v = function (id) { return encodeURIComponent(document.getElementById(id).value); };
              x.open('POST', '/smlogin/login');
              x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
              x.onload = function () {
                var answer = JSON.parse(x.responseText);
                document.getElementById('message').textContent = answer.message || '';
                if (window.ASMAWV) window.ASMAWV.loginResult(JSON.stringify(answer));
              };
              x.send('email=' + v('email') + '&password=' + v('password'));
            };
            </script></body></html>
            """;

    private interface Route {
        JsonObject answer(StubStore.Account a, HttpExchange x, String lastSegment) throws IOException;
    }

    private final HttpServer http;
    private final StubStore store;
    private final Map<String, Route> api = new HashMap<>();

    private ConsoleStubServer(HttpServer http, StubStore st) {
        this.http = http;
        this.store = st;
        api.put("GET /devices/securityManagerCheck", (a, x, s) -> st.deviceCheck(a));
        api.put("POST /devices/securityManagerRegist", (a, x, s) -> st.register(a, json(x)));
        api.put("POST /devices/securityManagerConfirm", (a, x, s) -> st.confirm(a, json(x)));
        api.put("PUT /devices/securityManagerDelete/*", (a, x, s) -> st.deleteDevice(a, s));
        api.put("POST /member/logs/admin-log", (a, x, s) -> st.loginLogs(a, json(x)));
        api.put("POST /notice/alert", (a, x, s) -> st.alerts(a, json(x)));
        api.put("POST /notice/news", (a, x, s) -> st.notices(a, json(x)));
        api.put("GET /devices/statistics", (a, x, s) -> st.statistics(a));
        api.put("GET /member/licenseSummary", (a, x, s) -> st.licences(a));
        api.put("GET /notice/message-cnt", (a, x, s) -> st.messageCounts(a));
        api.put("PUT /notice/message-cnt/*", (a, x, s) -> st.messageRead(a, s));
    }

    /** Loads the seed and serves it on 127.0.0.1 at a free port. */
    public static ConsoleStubServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ConsoleStubServer s = new ConsoleStubServer(http, StubStore.load());
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A console web login by that account, now waiting for approval on the phone: its one-time code. */
    public String consoleLogin(String email) {
        return store.consoleLogin(email);
    }

    /** The console issues a new one-time device registration code (valid 30 minutes). */
    public String issueRegistrationCode(String email) {
        return store.issueRegistrationCode(email);
    }

    /** What the mobile web login (POST /smlogin/login) answers, as JSON text. */
    public String login(String email, String password) {
        return store.login(email, password);
    }

    /** "Y" or "N" as the phone answered the account's last console login; null before an answer. */
    public String lastApproval(String email) {
        return store.lastApproval(email);
    }

    private void handle(HttpExchange x) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8", body;
        try {
            String m = x.getRequestMethod(), p = x.getRequestURI().getPath();
            if (m.equals("GET") && (p.equals("/smlogin/loginInt") || p.equals("/login/loginInt"))) {
                type = "text/html; charset=utf-8";
                body = String.format(PAGE, p.startsWith("/smlogin") ? "Register this phone: sign in" : "Sign in again");
            } else if (m.equals("POST") && p.equals("/smlogin/login")) {
                Map<String, String> f = form(x);
                body = store.login(f.get("email"), f.get("password"));
            } else if (m.equals("POST") && p.equals("/oauth/token")) {
                Map<String, String> f = form(x);
                body = store.refresh(f.get("grant_type"), f.get("refresh_token")).toString();
            } else {
                String key = m + " " + p.replaceFirst(
                        "^(/devices/securityManagerDelete|/notice/message-cnt)/[^/]+$", "$1/*");
                Route r = api.get(key);
                if (r == null) throw new StubStore.ApiError(404, "ERR_NOTFOUND");
                String last = URLDecoder.decode(p.substring(p.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
                body = r.answer(store.auth(x.getRequestHeaders().getFirst("Authorization")), x, last).toString();
            }
        } catch (StubStore.ApiError e) {
            status = e.http;
            body = error(status, e.getMessage());
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException e) {
            status = 400; // a request field of the wrong JSON type
            body = error(status, "ERR_INVALID");
        } catch (RuntimeException e) {
            status = 500;
            body = error(status, "ERR_INTERNAL");
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String error(int status, String code) {
        return "{\"status\":\"" + status + "\",\"errors\":[{\"code\":\"" + code + "\"}]}";
    }

    private static String text(HttpExchange x) throws IOException {
        return new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonObject json(HttpExchange x) throws IOException {
        String t = text(x);
        try {
            JsonElement e = t.isBlank() ? new JsonObject() : JsonParser.parseString(t);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException notJson) {
            // refused below
        }
        throw new StubStore.ApiError(400, "ERR_INVALID");
    }

    private static Map<String, String> form(HttpExchange x) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String kv : text(x).split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) f.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return f;
    }
}
