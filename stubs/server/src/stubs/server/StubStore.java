/*
 * Stand-in for the security console's server, data side: accounts, registered phones, alerts,
 * admin login logs, notices, licences and managed endpoints from classpath stubdata/*.json (dates
 * there are day offsets from today), plus tokens, one-time codes and pending login approvals.
 * Every answer is computed here from that seed and from what earlier calls changed.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

final class StubStore {
    /** A refusal: HTTP status, and the error code as message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http;

        ApiError(int http, String code) {
            super(code);
            this.http = http;
        }
    }

    static final class Account {
        JsonObject seed;
        String regCode, pendingOtp, lastApproval;
        LocalDateTime regCodeExpiry;
        JsonObject device, unread;
        final List<JsonObject> alerts = new ArrayList<>(), logs = new ArrayList<>(), notices = new ArrayList<>(),
                licences = new ArrayList<>();

        String seedString(String key) {
            return seed.get(key).getAsString();
        }
    }

    static final DateTimeFormatter MIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
            SEC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] BLANKS = {"url", "murl", "data1", "data2", "data3", "tag1", "tag2", "tag3"};
    /** Statistics field (+"Count") = terms an endpoint's os and flags all pass ("a|b": either, "!a": not). */
    private static final String COUNTS = "device=;offline=off;windows=win;mac=mac;windowsServer=winsrv;"
            + "linuxServer=linux;totalWarning=warn;macWarning=warn mac;windowServerWarning=warn winsrv;"
            + "linuxWarning=warn linux;windowsOsWarning=warn win|winsrv;v3AndroidWarning=warn android;"
            + "domMac=warn mac;domWindow=warn win|winsrv !mobi;domLinux=warn linux !mobi;"
            + "mobiDomWindow=warn win|winsrv mobi;mobiDomLinux=warn linux mobi";

    private final Map<String, Account> accounts = new LinkedHashMap<>(), tokens = new HashMap<>(),
            refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject charger;
    private int nextSeq = 1;

    static StubStore load() {
        StubStore st = new StubStore();
        LocalDate today = LocalDate.now();
        for (JsonElement e : read("accounts.json").getAsJsonArray()) {
            Account a = new Account();
            a.seed = e.getAsJsonObject();
            a.regCode = a.seedString("regCode");
            a.regCodeExpiry = LocalDateTime.now().plusMinutes(a.seed.get("regCodeMinutes").getAsLong());
            if (a.seed.get("device").isJsonObject()) {
                a.device = a.seed.getAsJsonObject("device").deepCopy();
                long ago = a.device.remove("registDaysAgo").getAsLong();
                a.device.addProperty("registDate", today.minusDays(ago).atTime(9, 0).format(MIN));
            }
            a.unread = a.seed.getAsJsonObject("unread").deepCopy();
            st.accounts.put(a.seedString("email"), a);
        }
        JsonObject alerts = read("alerts.json").getAsJsonObject(), types = alerts.getAsJsonObject("types");
        st.each(alerts, (a, o) -> a.alerts.add(
                st.alertRow(o, types.getAsJsonArray(o.get("type").getAsString()), today)));
        JsonObject logs = read("logs.json").getAsJsonObject(), people = logs.getAsJsonObject("people");
        st.each(logs, (a, o) -> a.logs.add(st.logRow(people.getAsJsonArray(o.get("who").getAsString()),
                at(today, o), o.get("ip").getAsString(), o.get("ev").getAsString())));
        st.each(read("notices.json").getAsJsonObject(), (a, o) -> a.notices.add(st.noticeRow(o, today)));
        JsonObject lic = read("licences.json").getAsJsonObject();
        st.charger = lic.getAsJsonObject("charger");
        st.each(lic, (a, o) -> a.licences.add(o));
        return st;
    }

    private static JsonElement read(String name) {
        try (Reader r = new InputStreamReader(Objects.requireNonNull(
                StubStore.class.getResourceAsStream("/stubdata/" + name), name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Feeds each seed row of byAccount; a row that is an array is named by the file's "fields". */
    private void each(JsonObject file, BiConsumer<Account, JsonObject> add) {
        JsonArray fields = file.getAsJsonArray("fields");
        file.getAsJsonObject("byAccount").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(r -> {
            JsonObject o = r.isJsonObject() ? r.getAsJsonObject() : new JsonObject();
            for (int i = 0; r.isJsonArray() && i < fields.size(); i++)
                o.add(fields.get(i).getAsString(), r.getAsJsonArray().get(i));
            add.accept(account(e.getKey()), o);
        }));
    }

    private static String at(LocalDate today, JsonObject o) {
        return today.minusDays(o.get("ago").getAsLong()).atTime(LocalTime.parse(o.get("at").getAsString())).format(SEC);
    }

    /** A JSON object from key/value pairs; null values are left out. */
    private static JsonObject row(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement j) r.add((String) kv[i], j);
            else if (v instanceof Number n) r.addProperty((String) kv[i], n);
            else if (v != null) r.addProperty((String) kv[i], v.toString());
        }
        return r;
    }

    private static JsonObject merge(JsonObject r, JsonObject more) {
        more.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        return r;
    }

    private static JsonObject blanks(JsonObject r) {
        for (String k : BLANKS) r.addProperty(k, "");
        return r;
    }

    private JsonObject alertRow(JsonObject o, JsonArray type, LocalDate today) {
        String title = o.get("title").getAsString();
        JsonObject i18n = row("en", row("alertType", type.get(0), "alertAction", type.get(1), "title", title),
                "ko", row("alertType", type.get(2), "alertAction", type.get(3), "title", title));
        return blanks(row("alertTypeCode", o.get("type"), "docNum", 0, "rnum", 0, "boardSeq", nextSeq++,
                "createDate", at(today, o), "contentType", "text", "title", title,
                "contents", type.get(0).getAsString() + ": " + title, "readCount", 0, "fileSeq", 0, "fileName", "",
                "type", "alert", "i18n", i18n));
    }

    /** who = [userId, name, team, authSeq]; event = login, login-failed or logout. */
    private JsonObject logRow(JsonArray who, String date, String ip, String event) {
        int auth = who.get(3).getAsInt();
        boolean in = event.startsWith("login"), failed = event.endsWith("failed");
        return row("logSeq", nextSeq++, "userId", who.get(0), "logDate", date, "eventName", in ? "Login" : "Logout",
                "messageKey", in ? "COM_BTN_LOGIN" : "COM_BTN_LOGOUT",
                "logDetail", failed ? "Wrong password" : "Success",
                "logDetailMessageKey", failed ? "LOG_FAIL_PASSWORD" : "LOG_SUCCESS", "authSeq", auth,
                "authMessageKey", new String[] {"AUTH_SUPER", "AUTH_ADMIN", "AUTH_VIEWER"}[auth - 1],
                "empName", who.get(1), "groupName", who.get(2),
                "groupPath", "Example Corp > " + who.get(2).getAsString(), "ip", ip);
    }

    private JsonObject noticeRow(JsonObject o, LocalDate today) {
        return blanks(row("alertTypeCode", "", "docNum", 0, "rNum", 0, "boardSeq", nextSeq++,
                "createDate", at(today, o), "contentType", "html", "title", o.get("title"),
                "contents", "<p>" + o.get("body").getAsString() + "</p>",
                "readCount", o.get("reads"), "type", "news"));
    }

    // ---- console side, driven by tests ----

    synchronized Account account(String email) {
        Account a = email == null ? null : accounts.get(email.trim().toLowerCase(Locale.ROOT));
        if (a == null) throw new IllegalArgumentException("no such account: " + email);
        return a;
    }

    private String code() {
        return String.format("%04d", random.nextInt(10_000));
    }

    private String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return Base64.getUrlEncoder().encodeToString(b);
    }

    synchronized String consoleLogin(String email) {
        Account a = account(email);
        a.lastApproval = null;
        return a.pendingOtp = code();
    }

    synchronized String issueRegistrationCode(String email) {
        Account a = account(email);
        a.regCodeExpiry = LocalDateTime.now().plusMinutes(30);
        return a.regCode = code();
    }

    synchronized String lastApproval(String email) {
        return account(email).lastApproval;
    }

    // ---- mobile web login, OAuth, bearer check ----

    synchronized String login(String email, String password) {
        Account a = accounts.get(String.valueOf(email).trim().toLowerCase(Locale.ROOT));
        if (a == null || !a.seedString("password").equals(password))
            return row("result", "N", "message", "The email or password is not correct.").toString();
        String access = token(), refresh = token();
        tokens.put(access, a);
        refreshTokens.put(refresh, a);
        return row("result", "Y", "accessToken", access, "refreshToken", refresh, "empSeq", a.seedString("empSeq"),
                "email", a.seedString("email")).toString();
    }

    synchronized JsonObject refresh(String grantType, String refreshToken) {
        if (grantType != null && !grantType.equals("refresh_token")) throw new ApiError(400, "ERR_INVALID");
        Account a = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (a == null) throw new ApiError(401, "ERR_UNAUTHORIZED");
        String access = token();
        tokens.put(access, a);
        return row("access_token", access, "refresh_token", refreshToken, "token_type", "bearer", "expires_in", 3600);
    }

    /** The account of an "Authorization: Bearer ..." header: 401 if unknown, 403 if forbidden. */
    synchronized Account auth(String header) {
        Account a = header == null || !header.startsWith("Bearer ") ? null : tokens.get(header.substring(7).trim());
        if (a == null) throw new ApiError(401, "ERR_UNAUTHORIZED");
        if (a.seed.get("forbidden").getAsBoolean()) throw new ApiError(403, "ERR_FORBIDDEN");
        return a;
    }

    // ---- API answers ----

    private static JsonObject ok(boolean numeric, JsonElement datas) {
        JsonObject r = row("status", numeric ? 200 : "200");
        if (datas != null) r.add("datas", datas);
        return r;
    }

    private static String str(JsonObject q, String key) {
        JsonElement v = q.get(key);
        return v == null || v.isJsonNull() || v.getAsString().isBlank() ? null : v.getAsString().trim();
    }

    synchronized JsonObject deviceCheck(Account a) {
        JsonObject info = row("otp", a.pendingOtp, "email", a.seedString("email"), "empName", a.seedString("empName"),
                "groupName", a.seedString("groupName"), "authSeq", a.seedString("authSeq"), "empSeq", a.seedString("empSeq"));
        return ok(true, row("authDevice", a.device != null ? "Y" : "N", "progress", a.pendingOtp != null ? "Y" : "N",
                "authInfo", info, "deviceInfo", a.device == null ? null
                        : row("deviceId", a.device.get("deviceId"), "pushKey", a.device.get("pushKey"))));
    }

    synchronized JsonObject register(Account a, JsonObject q) {
        String otp = str(q, "otp"), pushKey = str(q, "pushKey"), name = str(q, "deviceName");
        if (pushKey == null) throw new ApiError(400, "ERR_INVALID");
        if (a.regCode == null || !a.regCode.equals(otp)) throw new ApiError(400, "ERR_INVALID_OTP");
        if (LocalDateTime.now().isAfter(a.regCodeExpiry)) throw new ApiError(400, "ERR_EXPIRED_OTP");
        a.regCode = null;
        a.device = row("deviceId", str(q, "deviceId"), "pushKey", pushKey,
                "deviceName", name == null ? "Android phone" : name,
                "registDate", LocalDateTime.now().format(MIN));
        return ok(false, row("deviceName", a.device.get("deviceName"), "registDate", a.device.get("registDate")));
    }

    synchronized JsonObject confirm(Account a, JsonObject q) {
        String yn = str(q, "otpApprovalYn");
        if (a.pendingOtp == null) throw new ApiError(404, "ERR_NOTFOUND");
        if (!a.pendingOtp.equals(str(q, "otp"))) throw new ApiError(400, "ERR_INVALID_OTP");
        if (a.device == null || !a.device.get("pushKey").getAsString().equals(str(q, "pushKey"))
                || !("Y".equals(yn) || "N".equals(yn))) throw new ApiError(400, "ERR_INVALID");
        a.pendingOtp = null;
        a.lastApproval = yn;
        if (yn.equals("Y")) { // the approved console login shows in the account's admin log
            JsonArray who = new JsonArray();
            for (String k : new String[] {"email", "empName", "groupName", "authSeq"}) who.add(a.seed.get(k));
            a.logs.add(logRow(who, LocalDateTime.now().format(SEC), "127.0.0.1", "login"));
        }
        return ok(false, null);
    }

    synchronized JsonObject deleteDevice(Account a, String userId) {
        if (!a.seedString("email").equalsIgnoreCase(userId)) throw new ApiError(400, "ERR_INVALID");
        a.device = null;
        a.pendingOtp = null;
        return ok(false, null);
    }

    synchronized JsonObject loginLogs(Account a, JsonObject q) {
        Set<String> keys = codes(q, "messageKeys");
        return ok(false, list(a.logs, "logDate", q,
                r -> (keys.isEmpty() || keys.contains(r.get("messageKey").getAsString()))
                && matches(r, str(q, "keyword"), "empName", "userId", "ip", "groupName"), "logs", null));
    }

    synchronized JsonObject alerts(Account a, JsonObject q) {
        Set<String> types = codes(q, "boardTypeCodes");
        types.remove("0");
        return ok(false, list(a.alerts, "createDate", q,
                r -> types.isEmpty() || types.contains(r.get("alertTypeCode").getAsString()), "contents", "rnum"));
    }

    synchronized JsonObject notices(Account a, JsonObject q) {
        return ok(false, list(a.notices, "createDate", q,
                r -> matches(r, str(q, "keyword"), "title", "contents"), "contents", "rNum"));
    }

    /** Counts over the account's managed endpoints, each "owner os flags..." in the seed. */
    synchronized JsonObject statistics(Account a) {
        List<List<String>> all = a.seed.getAsJsonArray("endpoints").asList().stream()
                .map(p -> List.of(p.getAsString().split(" "))).toList();
        JsonObject s = row("empCount", all.stream().map(p -> p.get(0)).distinct().count());
        for (String c : COUNTS.split(";")) {
            String[] terms = c.substring(c.indexOf('=') + 1).split(" ");
            s.addProperty(c.substring(0, c.indexOf('=')) + "Count", all.stream().map(p -> p.subList(1, p.size()))
                    .filter(p -> Arrays.stream(terms).allMatch(t -> t.isEmpty() || (t.startsWith("!")
                            ? !p.contains(t.substring(1))
                            : Arrays.stream(t.split("\\|")).anyMatch(p::contains)))).count());
        }
        return ok(true, row("empTotalCount", a.seed.get("employees"), "statistics", s));
    }

    /** Seed fields plus dates; termDay = days left (0 or less: ended), activateDateCheck 1 while it runs. */
    synchronized JsonObject licences(Account a) {
        LocalDate today = LocalDate.now();
        JsonArray out = new JsonArray();
        for (JsonObject l : a.licences) {
            JsonObject g = l.deepCopy();
            long left = g.remove("endsInDays").getAsLong();
            LocalDate start = today.minusDays(g.remove("activatedDaysAgo").getAsLong());
            out.add(merge(merge(g, charger), row("activateCheck", "Y", "activateDateCheck", left > 0 ? 1 : 0,
                    "termDay", left, "activateDate", start, "buyDate", start.minusDays(2),
                    "expireDate", today.plusDays(left), "installKey", g.get("licenseKey").getAsString().substring(0, 8),
                    "allowApplyDay", "30", "inputRoute", "web", "status", left > 0 ? "active" : "expired")));
        }
        return ok(true, row("licenseGroup", out));
    }

    synchronized JsonObject messageCounts(Account a) {
        return ok(true, a.unread.deepCopy());
    }

    synchronized JsonObject messageRead(Account a, String board) {
        if (!a.unread.has(board)) throw new ApiError(404, "ERR_NOTFOUND");
        a.unread.addProperty(board, 0);
        return ok(true, null);
    }

    // ---- list helpers ----

    private static boolean matches(JsonObject r, String kw, String... keys) {
        return kw == null || Arrays.stream(keys).anyMatch(k -> r.get(k).getAsString().toLowerCase(Locale.ROOT)
                .contains(kw.toLowerCase(Locale.ROOT)));
    }

    private static Set<String> codes(JsonObject q, String key) {
        Set<String> out = new HashSet<>();
        if (q.get(key) instanceof JsonArray arr)
            arr.forEach(e -> { if (!e.isJsonNull() && !e.getAsString().isBlank()) out.add(e.getAsString().trim()); });
        return out;
    }

    private static String day(JsonObject q, String key) {
        String v = str(q, key);
        try {
            return v == null ? null : LocalDate.parse(v).toString();
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiError(400, "ERR_INVALID");
        }
    }

    private static int num(JsonObject q, String key, int dflt) {
        JsonElement v = q.get(key);
        int n = v == null || v.isJsonNull() ? dflt : v.getAsInt();
        if (n < 1) throw new ApiError(400, "ERR_INVALID");
        return n;
    }

    /**
     * datas {count, listKey: one page} of the rows whose day is within startDate..limitDate
     * (inclusive) and that pass keep, sorted by sortField (createDate or unknown: dateKey), desc
     * unless sortDir is "asc". Pages are 1-based, listPerPage 10 if absent.
     */
    private static JsonObject list(List<JsonObject> rows, String dateKey, JsonObject q, Predicate<JsonObject> keep,
                                   String listKey, String rnumKey) {
        String from = day(q, "startDate"), to = day(q, "limitDate"), f = str(q, "sortField");
        String field = rows.isEmpty() || !(rows.get(0).get(f == null ? "" : f) instanceof JsonPrimitive) ? dateKey : f;
        Comparator<JsonObject> cmp = (x, y) -> x.get(field).getAsJsonPrimitive().isNumber()
                ? Double.compare(x.get(field).getAsDouble(), y.get(field).getAsDouble())
                : x.get(field).getAsString().compareTo(y.get(field).getAsString());
        List<JsonObject> hits = rows.stream().filter(r -> {
            String d = r.get(dateKey).getAsString().substring(0, 10);
            return (from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0) && keep.test(r);
        }).sorted("asc".equalsIgnoreCase(str(q, "sortDir")) ? cmp : cmp.reversed()).toList();
        int per = num(q, "listPerPage", 10), page = num(q, "page", 1);
        JsonArray out = new JsonArray();
        for (long i = (page - 1L) * per; i < Math.min(hits.size(), (long) page * per); i++) {
            JsonObject r = hits.get((int) i).deepCopy();
            if (rnumKey != null) {
                r.addProperty(rnumKey, i + 1);
                r.addProperty("docNum", hits.size() - i);
            }
            out.add(r);
        }
        return row("count", hits.size(), listKey, out);
    }
}
