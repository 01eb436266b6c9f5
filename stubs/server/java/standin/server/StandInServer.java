/*
 * Stand-in for the institution's card-system server, which cannot be had here (see README).
 * A small HTTP server on 127.0.0.1 that does the work of every endpoint the app calls
 * (/common/goldapp/goldapp_fetch.php by "action", /common/photo_download.php,
 * /common/guest_management_door_access.php and the web-action pages) from its own data file,
 * data.json beside this class on the class path, keeping changes (guests, attendance, codes,
 * push tokens, logs) in memory. It also stands in for the sign-in service: a plain OAuth 1.0a
 * provider (request token, an authorisation page that approves and redirects to the app's
 * callback, access token). Signatures are not checked; every other request must carry an
 * access token this server issued, which names the patron. Tests and the start class run it
 * in-process: StandInServer.start(port), baseUrl(), stop().
 */
package standin.server;

import static standin.lock.LockCodec.bytes;
import static standin.lock.LockCodec.concat;
import static standin.lock.LockCodec.le32;
import static standin.lock.LockCodec.lockMac;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer {

    private static final String CONSUMER_KEY = "goldapp";
    private static final String OAUTH = "/common/goldapp/oauth/";
    private static final String FETCH = "/common/goldapp/goldapp_fetch.php";
    private static final String PHOTO = "/common/photo_download.php";
    private static final String DOOR_ACCESS = "/common/guest_management_door_access.php";

    /** One goldapp_fetch.php action: the signed-in patron and the request parameters in, the JSON reply out. */
    private interface Action {
        JSONObject run(JSONObject patron, Map<String, String> p) throws JSONException;
    }

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, JSONObject> patrons = new LinkedHashMap<>();
    private final Map<String, JSONObject> locations = new LinkedHashMap<>();
    private final Map<String, String> schedules = new LinkedHashMap<>();
    private final Map<String, JSONObject> guests = new LinkedHashMap<>();
    private final List<JSONObject> courses = new ArrayList<>();
    private final byte[] background;
    private final String backgroundChecksum; // MD5 of the image, "" when there is none
    private final String photoLastModified =
            DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).withNano(0));
    private int nextGuestId = 7000;

    // state kept in memory
    private final Map<String, String[]> requestTokens = new HashMap<>(); // token -> secret, callback, verifier, pid
    private final Map<String, String> accessTokens = new HashMap<>();    // token -> pid
    private final Map<String, String> pushTokens = new HashMap<>();      // pid -> notification token
    private final Map<String, String> openCodes = new HashMap<>();       // pid@location -> issued code
    private final Map<String, Set<String>> present = new HashMap<>();    // course location:token -> pids
    private final List<String> logs = new ArrayList<>();
    private final Map<String, Map<String, String>> positions = new HashMap<>(); // pid -> last request with lat/lng
    private final Map<String, LockSession> lockSessions = new HashMap<>(); // pid -> the lock conversation under way

    private StandInServer(int port) throws Exception {
        JSONObject data = new JSONObject(new String(resource("data.json"), StandardCharsets.UTF_8));
        for (JSONObject o : list(data.getJSONArray("patrons"))) patrons.put(o.getString("pid"), o);
        for (JSONObject o : list(data.getJSONArray("locations"))) locations.put(o.getString("LOCATION"), o);
        for (JSONObject o : list(data.getJSONArray("schedules")))
            schedules.put(o.getString("SCHEDULENUMBER"), o.getString("DESCRIPTION"));
        for (JSONObject o : list(data.getJSONArray("guests"))) {
            guests.put(o.getString("GUESTPATRONID"), o);
            nextGuestId = Math.max(nextGuestId, Integer.parseInt(o.getString("GUESTPATRONID")));
        }
        courses.addAll(list(data.getJSONArray("courses")));
        String bg = data.optString("background", "");
        background = bg.isEmpty() ? new byte[0] : resource(bg);
        backgroundChecksum = bg.isEmpty() ? "" : hex(MessageDigest.getInstance("MD5").digest(background));

        actions.put("getinfo", this::getInfo);
        actions.put("getlocations", (pt, p) -> new JSONObject().put("Locations", locationList(p)));
        actions.put("getlocdes", this::getLocDes);
        actions.put("swipe", this::swipe);
        actions.put("endtran", this::endTran);
        actions.put("postLogs", this::postLogs);
        actions.put("attendmon", this::attendMon);
        actions.put("getSeosInfo", (pt, p) -> new JSONObject().put("SEOS", pt.getJSONObject("SEOS")).put("Message", ""));
        actions.put("requestSeosCode", this::requestSeosCode);
        actions.put("getBackgroundImageChecksum", (pt, p) -> new JSONObject().put("backgroundImageChecksum", backgroundChecksum));
        actions.put("getBackgroundImage", (pt, p) -> new JSONObject()
                .put("background", Base64.getEncoder().encodeToString(background))
                .put("backgroundImageChecksum", backgroundChecksum));
        actions.put("updatePatronNotificationToken", this::updateToken);
        actions.put("guestList", this::guestList);
        actions.put("guestScheduleList", this::scheduleList);
        actions.put("guestAdd", (pt, p) -> saveGuest(pt, p, true));
        actions.put("guestUpdate", (pt, p) -> saveGuest(pt, p, false));
        actions.put("guestDelete", this::guestDelete);
        actions.put("bleLockResponse", this::bleLockResponse);
        actions.put("getPatronRecords", this::patronRecords);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The log lines the app has posted (pid, location, module, line, joined by the delimiter), oldest first. */
    public synchronized List<String> logs() {
        return new ArrayList<>(logs);
    }

    /** The push notification token the patron's app last sent, or null. */
    public synchronized String pushToken(String pid) {
        return pushTokens.get(pid);
    }

    /** The parameters of the patron's last request that reported the phone's position (lng, lat, acc, alt), or null. */
    public synchronized Map<String, String> lastPosition(String pid) {
        return positions.get(pid);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(OAUTH)) {
                oauth(ex, path.substring(OAUTH.length()), p);
                return;
            }
            String pid = accessTokens.get(p.get("oauth_token"));
            if (pid == null) {
                send(ex, 401, "text/plain", "Unauthorized");
                return;
            }
            JSONObject patron = patrons.get(pid);
            if (p.containsKey("lat")) positions.put(pid, p);
            if (path.equals(FETCH)) {
                Action action = actions.get(p.getOrDefault("action", ""));
                JSONObject reply = action == null ? error("Unknown action") : action.run(patron, p);
                send(ex, 200, "application/json; charset=utf-8", reply.toString());
            } else if (path.equals(PHOTO)) {
                photo(ex, p);
            } else if (path.equals(DOOR_ACCESS)) {
                doorAccess(ex, patron, p);
            } else {
                webAction(ex, patron, path);
            }
        } catch (JSONException | RuntimeException e) {
            send(ex, 500, "text/plain", "Server error: " + e);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "OAuth ", 0, 6)) {
            for (String part : auth.substring(6).split(",")) {
                int eq = part.indexOf('=');
                if (eq < 0) continue;
                String value = part.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                p.put(decode(part.substring(0, eq).trim()), decode(value));
            }
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) p.put(decode(pair), "");
            else p.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private static void page(HttpExchange ex, int status, String title, String body) throws IOException {
        send(ex, status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + html(title) + "</title></head><body><h1>" + html(title) + "</h1>" + body + "</body></html>");
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- OAuth 1.0a sign-in ----

    private void oauth(HttpExchange ex, String step, Map<String, String> p) throws IOException {
        String token = p.get("oauth_token");
        String[] request = token == null ? null : requestTokens.get(token);
        if (step.equals("request_token.php")) {
            if (!CONSUMER_KEY.equals(p.get("oauth_consumer_key"))) {
                send(ex, 401, "text/plain", "Unknown consumer");
                return;
            }
            String callback = p.get("oauth_callback");
            if (callback == null) {
                send(ex, 400, "text/plain", "No callback");
                return;
            }
            String newToken = newToken(), secret = newToken();
            requestTokens.put(newToken, new String[] {secret, callback, null, null});
            send(ex, 200, "application/x-www-form-urlencoded", "oauth_token=" + newToken + "&oauth_token_secret="
                    + secret + "&oauth_callback_confirmed=true");
        } else if (step.equals("authorize.php")) {
            // The authorisation step approves at once for the patron named by the "patron"
            // parameter, or for the first patron in data.json when none is given, and asks for no
            // credentials. An OAuth 1.0a provider instead must verify the resource owner and get
            // their approval before it issues the verifier.
            String pid = p.getOrDefault("patron", patrons.keySet().iterator().next());
            if (request == null || !patrons.containsKey(pid)) {
                page(ex, 400, "Sign-in failed", "<p>Unknown request token or patron.</p>");
                return;
            }
            request[2] = newToken();
            request[3] = pid;
            // An oauth_callback of "oob" is treated here as an ordinary URL and redirected to. In
            // OAuth 1.0a, "oob" means there is no callback, and the provider shows the verifier to
            // the user out of band instead of redirecting.
            String location = request[1] + (request[1].contains("?") ? "&" : "?") + "oauth_token=" + encode(token)
                    + "&oauth_verifier=" + encode(request[2]);
            ex.getResponseHeaders().set("Location", location);
            page(ex, 302, "Signed in", "<p><a href=\"" + html(location) + "\">Continue</a></p>");
        } else if (step.equals("access_token.php")) {
            if (request == null || request[2] == null || !request[2].equals(p.get("oauth_verifier"))) {
                send(ex, 401, "text/plain", "Invalid token or verifier");
                return;
            }
            requestTokens.remove(token);
            String access = newToken(), secret = newToken();
            accessTokens.put(access, request[3]);
            send(ex, 200, "application/x-www-form-urlencoded", "oauth_token=" + access + "&oauth_token_secret=" + secret);
        } else {
            send(ex, 404, "text/plain", "Not found");
        }
    }

    private String newToken() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        return hex(bytes);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---- goldapp_fetch.php actions ----

    private JSONObject getInfo(JSONObject patron, Map<String, String> p) throws JSONException {
        JSONObject reply = new JSONObject()
                .put("Message", "Welcome, " + patron.getString("FIRSTNAME"))
                .put("pid", patron.getString("pid"))
                .put("pinfo", new JSONObject().put("FIRSTNAME", patron.getString("FIRSTNAME"))
                        .put("LASTNAME", patron.getString("LASTNAME")))
                .put("Locations", locationList(p));
        for (String key : new String[] {"WebVersion", "HOMESCREEN", "SHOWBLESIGNAL", "VCI", "PINRequired", "WEBACTIONS", "SEOS"}) {
            reply.put(key, patron.get(key));
        }
        return reply;
    }

    /**
     * The listed locations (LISTED other than "0") without their access settings, with DISTANCE
     * (metres) and SCORE when the phone sent lat/lng, nearest first.
     */
    private JSONArray locationList(Map<String, String> p) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject loc : locations.values()) {
            if (loc.optString("LISTED").equals("0")) continue;
            JSONObject o = new JSONObject(loc.toString());
            o.remove("ACCESS");
            o.remove("LOCKKEY");
            o.remove("LOCKDB");
            double distance = 0;
            try {
                distance = distance(Double.parseDouble(p.get("lat")), Double.parseDouble(p.get("lng")),
                        loc.getDouble("LATITUDE"), loc.getDouble("LONGITUDE"));
            } catch (RuntimeException noFix) {
                // no or unreadable phone position: distance unknown
            }
            o.put("DISTANCE", String.format(Locale.US, "%.1f", distance))
                    .put("SCORE", String.format(Locale.US, "%.2f", 100 / (1 + distance / 100)));
            list.add(o);
        }
        list.sort((a, b) -> Double.compare(a.optDouble("DISTANCE"), b.optDouble("DISTANCE")));
        return new JSONArray(list);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JSONObject getLocDes(JSONObject patron, Map<String, String> p) throws JSONException {
        JSONObject loc = locations.get(p.getOrDefault("location", ""));
        // an unknown number: no location in the reply
        if (loc == null) return new JSONObject().put("Message", "Location " + p.get("location") + " not found").put("Location", "");
        return new JSONObject().put("Message", "").put("Location", loc.getString("LOCATION"))
                .put("Description", loc.getString("LONGDES")).put("BLE_Required", loc.getString("BLE_REQUIRED"))
                .put("EXTERNALID", loc.getString("EXTERNALID")).put("INTERFACE_TYPE", loc.getString("INTERFACE_TYPE"));
    }

    /** Grants access at a location; a Nearby location needs the token of the class session held there, and records attendance. */
    private JSONObject swipe(JSONObject patron, Map<String, String> p) throws JSONException {
        String pid = patron.getString("pid");
        JSONObject loc = locations.get(p.getOrDefault("location", ""));
        if (loc == null) return error("Location " + p.get("location") + " not found");
        String where = loc.getString("LONGDES");
        String message = "Access granted: " + where;
        if (loc.getString("INTERFACE_TYPE").equals("5")) {
            String token = p.getOrDefault("token", "");
            JSONObject course = course(loc.getString("LOCATION"), token);
            if (course == null) {
                return error(token.isEmpty() ? "A nearby check-in is required at " + where
                        : "The check-in token is not valid at " + where);
            }
            if (!strings(course.getJSONArray("roster")).contains(pid)) {
                return error("You are not enrolled in " + course.getString("cid"));
            }
            present.computeIfAbsent(loc.getString("LOCATION") + ":" + token, k -> new HashSet<>()).add(pid);
            message = "Attendance recorded for " + course.getString("cid");
        }
        JSONObject access = loc.getJSONObject("ACCESS");
        boolean showsCode = access.getString("ShowTempCode").equals("1") || access.getString("ShowBarCode").equals("1");
        String code = !showsCode ? "" : access.getString("ShowBarCode").equals("1")
                ? pid + String.format("%08d", random.nextInt(100_000_000)) : String.format("%06d", random.nextInt(1_000_000));
        openCodes.put(pid + "@" + loc.getString("LOCATION"), code);
        return new JSONObject().put("ResponseCode", "00").put("Message", message)
                .put("ShowTempCode", access.getString("ShowTempCode")).put("ShowBarCode", access.getString("ShowBarCode"))
                .put("ValidityTime", access.getString("ValidityTime")).put("IssuedCode", code)
                .put("IssueDate", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
    }

    // ---- BLE lock relay ----

    /** A phone's conversation with one lock, which the server leads with the key it shares with the lock. */
    private static final class LockSession {
        final JSONObject location;
        final byte[] key;
        final byte[] lockNonce;
        final byte[] hostNonce = new byte[8];
        boolean lockVerified;
        String downloadTranId = "";

        LockSession(JSONObject location, byte[] lockNonce) throws JSONException {
            this.location = location;
            this.key = bytes(location.getString("LOCKKEY"));
            this.lockNonce = lockNonce;
        }
    }

    // packet types in byte 3 of a lock packet header
    private static final int CHALLENGE = 0x0A, HOST_ANSWER = 0x0B, LOCK_ANSWER = 0x0C, OPEN = 0x0D;

    /**
     * What the phone relays from the lock ("TxData", the packet header in "TxLength"), by
     * commandName: the lock's challenge and its answer (getSecurityToken), its reply to the open
     * command (swipe), and the after-open reports (config, patron records, audits).
     */
    private JSONObject bleLockResponse(JSONObject patron, Map<String, String> p) throws JSONException {
        String pid = patron.getString("pid"), command = p.getOrDefault("commandName", "");
        String txData = p.getOrDefault("TxData", "");
        LockSession session = lockSessions.get(pid);
        if (command.equals("getSecurityToken")) {
            byte[] header = bytes(p.getOrDefault("TxLength", "")), data = bytes(txData);
            int type = header.length >= 4 ? header[3] : -1;
            if (type == CHALLENGE) return lockChallenge(pid, data, p.get("location"));
            if (type != LOCK_ANSWER || session == null) return error("Unexpected lock packet");
            session.lockVerified = MessageDigest.isEqual(data, lockMac(session.key, "LOCK", session.hostNonce));
            if (!session.lockVerified) {
                lockSessions.remove(pid);
                return error(txData.equals("4641494c00") ? "The lock did not accept this phone" : "The lock could not be verified");
            }
            // the lock's clock: seconds since 1970, little-endian
            return new JSONObject().put("ResponseCode", "00").put("Message", "Lock verified")
                    .put("ServerTime", hex(le32(System.currentTimeMillis() / 1000)));
        }
        if (command.equals("swipe")) {
            if (session == null || !session.lockVerified) return error("No lock session");
            String where = session.location.getString("LONGDES");
            // a lock with a patron database (LOCKDB) opens for its cards only
            JSONObject db = session.location.optJSONObject("LOCKDB");
            if (txData.isEmpty() && db != null && !strings(db.getJSONArray("CARDS")).contains(pid)) {
                lockSessions.remove(pid);
                return error("No access at " + where);
            }
            if (txData.isEmpty()) return openCommand(session);
            if (txData.equals("0000")) {
                logs.add(String.join(",", pid, session.location.getString("LOCATION"), "BLE", "opened"));
                // a lock with a patron database updates it next (then uploads its audit records)
                return new JSONObject().put("ResponseCode", "00").put("Message", "Door opened: " + where)
                        .put("NextCommand", session.location.has("LOCKDB") ? "getPatronRecords" : "");
            }
            lockSessions.remove(pid);
            return error(txData.equals("No Response") ? "The lock did not answer: " + where : "The lock stayed closed: " + where);
        }
        if (session == null) return error("No lock session");
        if (command.equals("getPatronRecords") && !p.getOrDefault("DownloadTranID", "").equals(session.downloadTranId)) {
            return error("Unknown download");
        }
        if (command.equals("uploadAudits")) {
            // the lock's audit records, 5 bytes each: its clock (seconds since 1970, little-endian), the event
            byte[] records = bytes(txData);
            for (int off = 0; off + 5 <= records.length; off += 5) {
                logs.add(String.join(",", pid, session.location.getString("LOCATION"), "BLE", "audit",
                        Long.toString(le32(records, off)), records[off + 4] == 1 ? "opened" : "refused"));
            }
            return new JSONObject().put("ResponseCode", "00").put("Message", "");
        }
        // getPatronRecords (SUCCESS / SENT), uploadConfig, uploadAuditCount: taken as reported
        logs.add(String.join(",", pid, session.location.getString("LOCATION"), "BLE", command, txData));
        return new JSONObject().put("ResponseCode", "00").put("Message", "");
    }

    /**
     * The lock's challenge (its serial and nonce), from the lock of the selected location when the
     * phone names one: the host's answer proves the key and brings the host's nonce.
     */
    private JSONObject lockChallenge(String pid, byte[] data, String selected) throws JSONException {
        for (JSONObject loc : locations.values()) {
            byte[] serial = bytes(loc.getString("EXTERNALID"));
            if (serial.length == 0 || data.length != serial.length + 8
                    || !Arrays.equals(serial, Arrays.copyOf(data, serial.length))) continue;
            if (selected != null && !selected.equals(loc.getString("LOCATION"))) {
                return error("This lock is not at the selected location");
            }
            LockSession session = new LockSession(loc, Arrays.copyOfRange(data, serial.length, data.length));
            random.nextBytes(session.hostNonce);
            lockSessions.put(pid, session);
            byte[] answer = concat(lockMac(session.key, "HOST", session.lockNonce), session.hostNonce);
            return new JSONObject().put("ResponseCode", "00").put("Message", "Authenticating")
                    .put("TxData", hex(answer)).put("TxLength", hex(new byte[] {(byte) answer.length, 0, 1, HOST_ANSWER}));
        }
        return error("Unknown lock");
    }

    /** The open command for a verified lock: the MAC over both nonces of the session, which the lock checks. */
    private JSONObject openCommand(LockSession session) throws JSONException {
        byte[] command = lockMac(session.key, "OPEN", concat(session.lockNonce, session.hostNonce));
        return new JSONObject().put("ResponseCode", "00").put("Message", "Opening " + session.location.getString("LONGDES"))
                .put("TxData", hex(command)).put("TxLength", hex(new byte[] {(byte) command.length, 0, 1, OPEN}));
    }

    /**
     * The lock's patron database, asked for with the version the lock holds ("nxtDbVerTS", hex; at
     * security level 3 and above the whole config value, whose first 8 bytes are the version,
     * little-endian): nothing when it is current, else the version and the cards, 16 digits each,
     * as one packet for the phone to frame.
     */
    private JSONObject patronRecords(JSONObject patron, Map<String, String> p) throws JSONException {
        LockSession session = lockSessions.get(patron.getString("pid"));
        if (session == null || !session.lockVerified) return error("No lock session");
        JSONObject db = session.location.optJSONObject("LOCKDB");
        String held = p.getOrDefault("nxtDbVerTS", "");
        if (held.length() == 24) {
            byte[] config = bytes(held), version = new byte[8];
            for (int i = 0; i < 8; i++) version[i] = config[7 - i];
            held = hex(version);
        }
        if (db == null || db.getString("VERSION").equalsIgnoreCase(held)) {
            return new JSONObject().put("ResponseCode", "00").put("Message", "");
        }
        byte[] records = bytes(db.getString("VERSION"));
        for (String card : strings(db.getJSONArray("CARDS"))) {
            records = concat(records, String.format("%16s", card).replace(' ', '0').getBytes(StandardCharsets.US_ASCII));
        }
        session.downloadTranId = newToken();
        return new JSONObject().put("ResponseCode", "00").put("Message", "")
                .put("TxData", hex(records)).put("DownloadTranID", session.downloadTranId);
    }

    private JSONObject endTran(JSONObject patron, Map<String, String> p) throws JSONException {
        String location = p.getOrDefault("location", "");
        if (!locations.containsKey(location)) return error("Location " + location + " not found");
        if (openCodes.remove(patron.getString("pid") + "@" + location) == null) {
            return new JSONObject().put("ResponseCode", "01").put("Message", "No open transaction");
        }
        return new JSONObject().put("ResponseCode", "00").put("Message", "Transaction ended");
    }

    private JSONObject postLogs(JSONObject patron, Map<String, String> p) {
        String text = new String(Base64.getMimeDecoder().decode(p.getOrDefault("logs", "")), StandardCharsets.UTF_8);
        String delimiter = p.getOrDefault("delimiter", ",");
        for (String line : text.split("\n")) {
            if (!line.isEmpty()) {
                logs.add(String.join(delimiter, patron.optString("pid"), p.getOrDefault("location", ""),
                        p.getOrDefault("module", ""), line));
            }
        }
        return new JSONObject();
    }

    private JSONObject course(String location, String token) throws JSONException {
        for (JSONObject c : courses) {
            if (c.getString("location").equals(location) && c.getString("token").equals(token)) return c;
        }
        return null;
    }

    /** Class session info and attendance totals (qtype BOTH), or the totals alone (qtype TOTALS). */
    private JSONObject attendMon(JSONObject patron, Map<String, String> p) throws JSONException {
        String location = p.getOrDefault("location", ""), token = p.getOrDefault("token", "");
        JSONObject c = course(location, token);
        if (c == null) return error("No class session found for this location");
        JSONObject reply = new JSONObject().put("Message", c.getString("cid") + " attendance");
        if (!"TOTALS".equals(p.get("qtype"))) {
            LocalTime now = LocalTime.now(), end = LocalTime.parse(c.getString("end"));
            long remaining = now.isBefore(LocalTime.parse(c.getString("start"))) || now.isAfter(end)
                    ? 0 : Duration.between(now, end).toMinutes();
            JSONObject info = new JSONObject();
            for (String key : new String[] {"cid", "sec", "title", "loc", "days", "start", "end"}) info.put(key, c.get(key));
            reply.put("info", info.put("timerem", remaining));
        }
        List<String> roster = strings(c.getJSONArray("roster"));
        int excused = 0, here = 0;
        Set<String> seen = present.getOrDefault(location + ":" + token, new HashSet<>());
        List<String> excusedIds = strings(c.getJSONArray("excused"));
        for (String id : roster) {
            if (excusedIds.contains(id)) excused++;
            else if (seen.contains(id)) here++;
        }
        return reply.put("totals", new JSONObject().put("P", here).put("E", excused).put("A", roster.size() - here - excused));
    }

    /** SEOS: asking for a new credential sends an invitation, which the patron then enters. */
    private JSONObject requestSeosCode(JSONObject patron, Map<String, String> p) throws JSONException {
        JSONObject seos = patron.getJSONObject("SEOS");
        if (seos.getInt("REQUEST_NEW") != 1) {
            return new JSONObject().put("REQUEST_SEOS_CODE_COMPLETE", false).put("ResponseCode", "01")
                    .put("Message", "A new mobile credential cannot be requested");
        }
        seos.put("REQUEST_NEW", 0).put("INVITE", 1);
        return new JSONObject().put("REQUEST_SEOS_CODE_COMPLETE", true).put("ResponseCode", "00")
                .put("Message", "An invitation code has been sent");
    }

    private JSONObject updateToken(JSONObject patron, Map<String, String> p) throws JSONException {
        String token = p.getOrDefault("notification_token", "");
        if (token.isEmpty() || token.equals("RESET")) pushTokens.remove(patron.getString("pid"));
        else pushTokens.put(patron.getString("pid"), token);
        return new JSONObject();
    }

    // ---- guests ----

    private static String host(JSONObject patron, Map<String, String> p) throws JSONException {
        String host = p.getOrDefault("hostpatronid", patron.getString("pid"));
        return host.equals(patron.getString("pid")) ? host : null;
    }

    private JSONObject guestList(JSONObject patron, Map<String, String> p) throws JSONException {
        String host = host(patron, p);
        if (host == null) return error("Not allowed to list these guests");
        JSONArray list = new JSONArray();
        for (JSONObject g : guests.values()) {
            if (!g.getString("HOSTPATRONID").equals(host)) continue;
            JSONObject o = new JSONObject(g.toString());
            LocalDateTime now = LocalDateTime.now(), from = date(g.getString("EFFECTIVE")), to = date(g.getString("EXPIRATION"));
            boolean active = from != null && !now.isBefore(from) && (to == null || now.isBefore(to));
            list.put(o.put("SCHEDULENAME", schedules.getOrDefault(g.getString("SCHEDULENUMBER"), ""))
                    .put("STATUS", active ? "1" : "0"));
        }
        return new JSONObject().put("GuestList", list);
    }

    private JSONObject scheduleList(JSONObject patron, Map<String, String> p) throws JSONException {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> s : schedules.entrySet()) {
            list.put(new JSONObject().put("SCHEDULENUMBER", s.getKey()).put("DESCRIPTION", s.getValue()));
        }
        return new JSONObject().put("ScheduleList", list);
    }

    private JSONObject saveGuest(JSONObject patron, Map<String, String> p, boolean add) throws JSONException {
        String host = host(patron, p);
        JSONObject guest = add ? new JSONObject() : guests.get(p.getOrDefault("guestpatronid", ""));
        String first = p.getOrDefault("firstname", "").trim(), last = p.getOrDefault("lastname", "").trim();
        String effective = p.getOrDefault("effective", ""), expiration = p.getOrDefault("expiration", "null");
        LocalDateTime from = date(effective), to = date(expiration);
        String problem = host == null ? "Not allowed to manage this host's guests"
                : guest == null || (!add && !guest.getString("HOSTPATRONID").equals(host)) ? "Guest not found"
                : first.isEmpty() || last.isEmpty() ? "First and last name are required"
                : !schedules.containsKey(p.getOrDefault("schedulenumber", "")) ? "Unknown schedule"
                : from == null ? "Invalid effective date"
                : to == null && !expiration.equals("null") ? "Invalid expiration date"
                : to != null && !to.isAfter(from) ? "The expiration must be after the effective date" : null;
        if (problem != null) return error(problem);
        if (add) {
            guest.put("GUESTPATRONID", String.valueOf(++nextGuestId)).put("HOSTPATRONID", host);
            guests.put(guest.getString("GUESTPATRONID"), guest);
        }
        guest.put("FIRSTNAME", first).put("LASTNAME", last).put("PHONE", p.getOrDefault("phone", ""))
                .put("EFFECTIVE", effective).put("EXPIRATION", expiration).put("SCHEDULENUMBER", p.get("schedulenumber"));
        JSONObject reply = new JSONObject().put("Message", add ? "Guest added" : "Guest updated");
        return add ? reply.put("GuestPatronId", guest.getString("GUESTPATRONID")) : reply;
    }

    private JSONObject guestDelete(JSONObject patron, Map<String, String> p) throws JSONException {
        String host = host(patron, p);
        JSONObject guest = guests.get(p.getOrDefault("guestpatronid", ""));
        if (host == null || guest == null || !guest.getString("HOSTPATRONID").equals(host)) {
            return error("Guest not found");
        }
        guests.remove(guest.getString("GUESTPATRONID"));
        return new JSONObject().put("Message", "Guest deleted");
    }

    /** "M/D/YYYY H:M" as the app writes it; null for "null" or anything unreadable. */
    private static LocalDateTime date(String text) {
        try {
            String[] f = text.trim().split("[/ :]");
            return LocalDateTime.of(Integer.parseInt(f[2]), Integer.parseInt(f[0]), Integer.parseInt(f[1]),
                    Integer.parseInt(f[3]), Integer.parseInt(f[4]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- photo, door access and web-action pages ----

    private void photo(HttpExchange ex, Map<String, String> p) throws IOException, JSONException {
        JSONObject who = patrons.get(p.getOrDefault("pid", ""));
        if (who == null) {
            send(ex, 404, "text/plain", "No photo");
            return;
        }
        ex.getResponseHeaders().set("Last-Modified", photoLastModified);
        if (photoLastModified.equals(ex.getRequestHeaders().getFirst("If-Modified-Since"))) {
            send(ex, 304, null, (byte[]) null);
        } else {
            send(ex, 200, "image/jpeg", resource(who.getString("PHOTO")));
        }
    }

    private void doorAccess(HttpExchange ex, JSONObject patron, Map<String, String> p) throws IOException, JSONException {
        JSONObject guest = guests.get(p.getOrDefault("guest", ""));
        if (guest == null || !guest.getString("HOSTPATRONID").equals(p.get("host"))
                || !patron.getString("pid").equals(p.get("host"))) {
            page(ex, 404, "Guest door access", "<p>Guest not found.</p>");
            return;
        }
        StringBuilder doors = new StringBuilder("<ul>");
        for (JSONObject loc : locations.values()) {
            if (!loc.getString("LOCATIONUSE").equals("CLASSROOM")) {
                doors.append("<li>").append(html(loc.getString("LONGDES"))).append("</li>");
            }
        }
        page(ex, 200, "Guest door access", "<p>" + html(guest.getString("FIRSTNAME") + " " + guest.getString("LASTNAME"))
                + " (" + html(schedules.getOrDefault(guest.getString("SCHEDULENUMBER"), "")) + ")</p>" + doors + "</ul>");
    }

    private void webAction(HttpExchange ex, JSONObject patron, String path) throws IOException, JSONException {
        for (JSONObject action : list(patron.getJSONArray("WEBACTIONS"))) {
            if (action.optInt("ACTIONTYPE", 0) == 0 && path.equals("/" + action.getString("URL"))) {
                String body = "<p>" + html(patron.getString("FIRSTNAME") + " " + patron.getString("LASTNAME")) + "</p>";
                if (action.getString("URL").contains("notifications")) {
                    body += "<p>Push notifications: " + (pushTokens.containsKey(patron.getString("pid")) ? "on" : "off") + "</p>";
                }
                page(ex, 200, action.getString("TITLE"), body);
                return;
            }
        }
        page(ex, 404, "Not found", "<p>" + html(path) + "</p>");
    }

    // ---- helpers ----

    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("Error", message);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing resource " + name);
            return in.readAllBytes();
        }
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) out.add(array.getJSONObject(i));
        return out;
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) out.add(array.getString(i));
        return out;
    }
}
