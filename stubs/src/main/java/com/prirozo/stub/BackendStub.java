// Stand-in for the app's backend, written from the app's calls (Retrofit com.prirozo.app.data.remote.ApiService
// and the DTOs it names). It keeps accounts, sessions, codes, notifications, support chats, invites, feedback and
// content events in one JSON file. Payment and Google sign-in are not available here and say so; nothing in
// this server makes a user paid: membership comes only from "membership" in the data file, edited by hand.
// No AI model is here either: the AI endpoints are a plain stand-in that answers from the app's own food and recipe
// tables (src/main/assets, or STUB_ASSETS_DIR), recognises nothing in a photo and counts each user's daily AI use.
// A user's WeChat auto-renewal agreement ("papAgreement": status, plan_id, plan_name, signed_at) is kept in the data file:
// WeChat, where it is signed, is not here, so it is written by hand; the server reports it and terminates it.
package com.prirozo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import org.json.JSONArray;
import org.json.JSONObject;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class BackendStub {

    /** An error answered as {"ok":false,"error":code,"message":message} with the given HTTP status. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        /** More keys of the error body (an AI refusal names its feature and usage). */
        final JSONObject extra = new JSONObject();

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: method, path, query, body and the caller's headers. */
    record Req(String method, String path, Map<String, String> query, JSONObject body, HttpExchange ex) {
        String q(String name) {
            return query.get(name);
        }

        int qInt(String name, int def) {
            try {
                return query.containsKey(name) ? Integer.parseInt(query.get(name)) : def;
            } catch (NumberFormatException e) {
                throw new ApiError(400, "bad_request", "Query parameter " + name + " is not a number");
            }
        }

        String baseUrl() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }
    }

    static final long CODE_TTL_MS = 10 * 60_000L;
    static final int MEDIA_TTL_S = 900;
    static final Pattern SUPPORT_PATH = Pattern.compile("/api/support/conversations/([^/]+)(/messages|/health-consent)?");
    static final SecureRandom RANDOM = new SecureRandom();

    final Path dataFile;
    final Path audioDir;
    JSONObject data;
    long loadedMtime;
    /** Base URL of the https listener; article narration URLs point there (the app accepts only https for them). */
    String httpsBase;

    BackendStub(Path dataFile, Path audioDir) throws IOException {
        this.dataFile = dataFile;
        this.audioDir = audioDir.toAbsolutePath().normalize();
        load();
    }

    static String setting(String prop, String env, String def) {
        String v = System.getProperty(prop);
        if (v == null || v.isBlank()) v = System.getenv(env);
        return v == null || v.isBlank() ? def : v;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : setting("stub.port", "STUB_PORT", "8787"));
        Path data = Paths.get(args.length > 1 ? args[1] : setting("stub.data", "STUB_DATA", "stubs/target/stub-data.json"));
        Path audio = Paths.get(setting("stub.audioDir", "STUB_AUDIO_DIR", "stubs/audio"));
        BackendStub stub = new BackendStub(data, audio);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        Path tlsDir = Paths.get(setting("stub.tlsDir", "STUB_TLS_DIR", data.toAbsolutePath().getParent().toString()));
        HttpsServer tls = HttpsServer.create(new InetSocketAddress("127.0.0.1",
                Integer.parseInt(setting("stub.tlsPort", "STUB_TLS_PORT", "0"))), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext(tlsDir)));
        tls.createContext("/", stub::handle);
        tls.start();
        stub.httpsBase = "https://127.0.0.1:" + tls.getAddress().getPort();
        log("https on " + stub.httpsBase + " (trust store " + tlsDir.resolve("stub-trust.p12") + ", password changeit)");
        log("listening on http://127.0.0.1:" + server.getAddress().getPort() + " (data " + data.toAbsolutePath()
                + ", audio " + stub.audioDir + ")");
    }

    /**
     * A self-signed certificate for 127.0.0.1, made once with the JDK's keytool in the given folder (stub-tls.p12), and
     * stub-trust.p12 holding only that certificate, for clients to trust (javax.net.ssl.trustStore).
     */
    static SSLContext tlsContext(Path dir) throws IOException {
        Path keys = dir.resolve("stub-tls.p12");
        char[] pw = "changeit".toCharArray();
        try {
            Files.createDirectories(dir);
            if (!Files.exists(keys)) {
                Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                        "-keystore", keys.toString(), "-storepass", "changeit").inheritIO().start();
                if (p.waitFor() != 0) throw new IOException("keytool failed for " + keys);
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keys)) {
                ks.load(in, pw);
            }
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("stub", ks.getCertificate("stub"));
            try (OutputStream out = Files.newOutputStream(dir.resolve("stub-trust.p12"))) {
                trust.store(out, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static void log(String line) {
        System.out.println(Instant.now() + " " + line);
        System.out.flush();
    }

    // ── Storage ─────────────────────────────────────────────────────────────

    void load() throws IOException {
        if (Files.exists(dataFile)) {
            data = new JSONObject(Files.readString(dataFile));
            loadedMtime = Files.getLastModifiedTime(dataFile).toMillis();
        } else {
            data = new JSONObject();
        }
        if (!data.has("secret")) data.put("secret", hex(randomBytes(32)));
        for (String key : new String[]{"users", "sessions", "codes", "kols", "articleAudio", "membershipGates"}) {
            if (!data.has(key)) data.put(key, new JSONObject());
        }
        for (String key : new String[]{"feedback", "adminFeedback", "contentEvents", "playPurchases", "foods"}) {
            if (!data.has(key)) data.put(key, new JSONArray());
        }
        if (!data.has("nextId")) data.put("nextId", 1);
        // Daily AI quotas as configured for this server (members ask foods and recipes without limit).
        if (!data.has("quotas")) {
            data.put("quotas", new JSONObject().put("aiQueryFree", 3).put("aiRecipeFree", 3).put("visionFree", 3)
                    .put("visionMember", 30));
        }
        if (!data.has("referralBonusDays")) data.put("referralBonusDays", 14);
        if (!Files.exists(dataFile)) save();
    }

    void save() throws IOException {
        Path dir = dataFile.toAbsolutePath().getParent();
        Files.createDirectories(dir);
        Path tmp = Files.createTempFile(dir, "stub-data", ".tmp");
        Files.writeString(tmp, data.toString(2));
        Files.move(tmp, dataFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        loadedMtime = Files.getLastModifiedTime(dataFile).toMillis();
    }

    /** Picks up hand edits of the data file made while the server runs. */
    void reloadIfEdited() throws IOException {
        if (Files.exists(dataFile) && Files.getLastModifiedTime(dataFile).toMillis() != loadedMtime) load();
    }

    String newId(String prefix) {
        long n = data.getLong("nextId");
        data.put("nextId", n + 1);
        return prefix + n;
    }

    JSONObject users() {
        return data.getJSONObject("users");
    }

    static JSONArray arr(JSONObject o, String key) {
        if (!o.has(key) || !(o.get(key) instanceof JSONArray)) o.put(key, new JSONArray());
        return o.getJSONArray(key);
    }

    static String str(JSONObject o, String key) {
        return o.isNull(key) ? null : o.optString(key, null);
    }

    static String required(JSONObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isBlank()) throw new ApiError(400, "bad_request", "Missing field " + key);
        return v.trim();
    }

    // ── Crypto helpers ──────────────────────────────────────────────────────

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String hex(byte[] b) {
        return HexFormat.of().formatHex(b);
    }

    static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] pbkdf2(String password, byte[] salt, int iterations) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hashPassword(String password) {
        byte[] salt = randomBytes(16);
        int iterations = 120_000;
        Base64.Encoder b64 = Base64.getEncoder();
        return "pbkdf2-sha256$" + iterations + "$" + b64.encodeToString(salt) + "$"
                + b64.encodeToString(pbkdf2(password, salt, iterations));
    }

    static boolean checkPassword(String password, String stored) {
        if (password == null || stored == null) return false;
        String[] p = stored.split("\\$");
        if (p.length != 4) return false;
        Base64.Decoder b64 = Base64.getDecoder();
        byte[] expected = b64.decode(p[3]);
        return MessageDigest.isEqual(expected, pbkdf2(password, b64.decode(p[2]), Integer.parseInt(p[1])));
    }

    String mediaSignature(String path, long exp) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(data.getString("secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal((path + "|" + exp).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A URL on this server for an audio file under the audio folder, valid for MEDIA_TTL_S seconds. */
    String mediaUrl(Req r, String relPath) {
        return mediaUrl(r.baseUrl(), relPath);
    }

    String mediaUrl(String base, String relPath) {
        long exp = Instant.now().getEpochSecond() + MEDIA_TTL_S;
        String path = "/" + relPath;
        return base + path + "?exp=" + exp + "&sig=" + mediaSignature(path, exp);
    }

    // ── HTTP plumbing ───────────────────────────────────────────────────────

    synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        try {
            reloadIfEdited();
            if (!path.startsWith("/api/")) {
                serveMedia(ex, path);
                return;
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            JSONObject body;
            try {
                body = raw.isEmpty() ? new JSONObject() : new JSONObject(raw);
            } catch (Exception e) {
                throw new ApiError(400, "bad_request", "Body is not a JSON object");
            }
            String p = path.length() > 5 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            out = route(new Req(method, p, query, body, ex));
            if (!method.equals("GET") || p.endsWith("/messages")) save();
        } catch (ApiError e) {
            status = e.status;
            JSONObject err = new JSONObject().put("ok", false).put("error", e.code).put("message", e.getMessage());
            for (String k : e.extra.keySet()) err.put(k, e.extra.get(k));
            out = err;
        } catch (Exception e) {
            status = 500;
            out = new JSONObject().put("ok", false).put("error", "internal").put("message", String.valueOf(e));
            e.printStackTrace();
        }
        log(method + " " + path + " -> " + status);
        send(ex, status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    void serveMedia(HttpExchange ex, String rawPath) throws IOException {
        String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        Path file = audioDir.resolve(path.substring(1)).normalize();
        int status;
        byte[] bytes = new byte[0];
        String type = "application/json; charset=utf-8";
        long exp = 0;
        try {
            exp = Long.parseLong(q.getOrDefault("exp", "0"));
        } catch (NumberFormatException ignored) {
        }
        boolean signed = MessageDigest.isEqual(mediaSignature(path, exp).getBytes(StandardCharsets.UTF_8),
                q.getOrDefault("sig", "").getBytes(StandardCharsets.UTF_8));
        if (!ex.getRequestMethod().equals("GET") || !file.startsWith(audioDir) || !Files.isRegularFile(file)) {
            status = 404;
            bytes = new JSONObject().put("ok", false).put("error", "not_found").put("message", "No such path").toString()
                    .getBytes(StandardCharsets.UTF_8);
        } else if (!signed || exp < Instant.now().getEpochSecond()) {
            status = 403;
            bytes = new JSONObject().put("ok", false).put("error", "forbidden").put("message", "Missing or expired token")
                    .toString().getBytes(StandardCharsets.UTF_8);
        } else {
            status = 200;
            bytes = Files.readAllBytes(file);
            String name = file.getFileName().toString().toLowerCase();
            type = name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".ogg") ? "audio/ogg"
                    : name.endsWith(".wav") ? "audio/wav" : "audio/mp4";
        }
        log(ex.getRequestMethod() + " " + rawPath + " -> " + status);
        send(ex, status, type, bytes);
    }

    Object route(Req r) throws IOException {
        String key = r.method() + " " + r.path();
        switch (key) {
            case "POST /api/auth/send-code": return sendCode(r);
            case "POST /api/auth/register": return register(r);
            case "POST /api/auth/login": return login(r);
            case "POST /api/auth/login-google":
                throw new ApiError(501, "google_unavailable",
                        "Google sign-in is not available in this stand-in: it cannot verify Google ID tokens");
            case "POST /api/auth/logout": return logout(r);
            case "GET /api/auth/me": return userJson(auth(r));
            case "PATCH /api/auth/me": return updateProfile(r);
            case "DELETE /api/auth/me": return deleteAccount(r);
            case "POST /api/auth/change-password": return changePassword(r);
            case "POST /api/auth/reset-password": return resetPassword(r);
            case "GET /api/auth/check-invite-code": return checkInviteCode(r);
            case "GET /api/auth/my-invite": return myInvite(r);
            case "GET /api/auth/my-referrals": return myReferrals(r);
            case "GET /api/version-check": return versionCheck(r);
            case "GET /api/membership/status": return membershipStatus(auth(r));
            case "GET /api/membership/config": return membershipConfig(r);
            case "POST /api/membership/play-verify": return playVerify(r);
            case "GET /api/membership/play-context": return playContext(r);
            case "GET /api/notifications": return notificationList(r);
            case "GET /api/notifications/unread-count": return unreadCount(r);
            case "POST /api/notifications/read-all": return readAll(r);
            case "POST /api/feedback": return feedback(r);
            case "POST /api/admin/feedback": return adminFeedback(r);
            case "POST /api/track/content": return trackContent(r);
            case "POST /api/push/register-token": return registerPushToken(r);
            case "GET /api/kol/me": return kolMe(r);
            case "GET /api/kol/commissions": return kolCommissions(r);
            case "GET /api/foods/search": return searchFoods(r);
            case "GET /api/gut-brain-audio": return gutBrainAudio(r);
            case "GET /api/article-audio": return articleAudio(r, false);
            case "GET /api/article-audio/token": return articleAudio(r, true);
            case "GET /api/audio/token": return audioToken(r);
            case "GET /api/ai/usage": return aiUsage(r);
            case "POST /api/food-query": return foodQuery(r);
            case "POST /api/recipe-recommend": return recipeRecommend(r);
            case "POST /api/ai/food-photo": return foodPhoto(r);
            case "POST /api/ai/food-photo-explain": return foodPhotoExplain(r);
            case "POST /api/payment/create-order":
            case "POST /api/payment/pap/checkout":
            case "POST /api/payment/pap/pre-sign":
                auth(r);
                return new JSONObject().put("success", false).put("message", "Payment is not available in this stand-in");
            case "POST /api/payment/verify-order":
            case "POST /api/payment/pap/verify-order": {
                JSONObject user = auth(r);
                Long expires = memberExpiry(user);
                return new JSONObject().put("success", false).put("is_member", isMember(user))
                        .put("expires_at", expires == null ? JSONObject.NULL : expires)
                        .put("message", "Payment is not available in this stand-in; the order was not verified");
            }
            case "GET /api/payment/pap/status":
                return papStatus(auth(r));
            case "POST /api/payment/pap/terminate":
                return papTerminate(auth(r));
            case "GET /api/support/conversations": return supportConversations(r);
            case "POST /api/support/conversations": return createSupportConversation(r);
            default:
                Matcher m = SUPPORT_PATH.matcher(r.path());
                if (m.matches()) {
                    String id = URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
                    String tail = m.group(2) == null ? "" : m.group(2);
                    switch (r.method() + " " + tail) {
                        case "GET /messages": return supportMessages(r, id);
                        case "POST /messages": return sendSupportMessage(r, id);
                        case "PATCH /health-consent": return healthConsent(r, id);
                        case "DELETE ": return deleteConversation(r, id);
                        default: break;
                    }
                }
                throw new ApiError(404, "not_found", "No endpoint " + key);
        }
    }

    static JSONObject ack() {
        return new JSONObject().put("ok", true);
    }

    // ── Accounts and sessions ───────────────────────────────────────────────

    JSONObject optionalUser(Req r) {
        String header = r.ex().getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        JSONObject session = data.getJSONObject("sessions").optJSONObject(sha256(header.substring(7).trim()));
        return session == null ? null : users().optJSONObject(session.getString("userId"));
    }

    JSONObject auth(Req r) {
        JSONObject user = optionalUser(r);
        if (user == null) throw new ApiError(401, "unauthorized", "Missing or invalid bearer token");
        return user;
    }

    static JSONObject userJson(JSONObject u) {
        JSONObject o = new JSONObject().put("id", u.getString("id"));
        for (String k : new String[]{"email", "phone", "displayName", "avatarUrl", "ibsSubtype"}) {
            if (str(u, k) != null) o.put(k, u.getString(k));
        }
        return o;
    }

    JSONObject findUser(String field, String value) {
        for (String id : users().keySet()) {
            JSONObject u = users().getJSONObject(id);
            if (value.equals(str(u, field))) return u;
        }
        return null;
    }

    static String normEmail(String email) {
        return email.trim().toLowerCase();
    }

    JSONObject sendCode(Req r) {
        String channel = required(r.body(), "channel");
        String target = required(r.body(), "target");
        if (channel.equals("email")) target = normEmail(target);
        if ("register".equals(str(r.body(), "purpose")) && findUser(channel.equals("email") ? "email" : "phone", target) != null) {
            throw new ApiError(409, "account_exists", "An account with this " + channel + " exists");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        data.getJSONObject("codes").put(target, new JSONObject().put("code", code)
                .put("expiresAt", System.currentTimeMillis() + CODE_TTL_MS).put("purpose", str(r.body(), "purpose")));
        log("[" + channel + " stand-in] verification code for " + target + " (" + str(r.body(), "purpose") + "): " + code);
        return new JSONObject().put("ok", true).put("message", "Code sent");
    }

    /** Checks and uses up the last code sent to target. */
    void consumeCode(String target, String code) {
        JSONObject codes = data.getJSONObject("codes");
        JSONObject c = codes.optJSONObject(target);
        if (c == null || c.getLong("expiresAt") < System.currentTimeMillis() || !c.getString("code").equals(code.trim())) {
            throw new ApiError(400, "invalid_code", "Verification code is wrong or expired");
        }
        codes.remove(target);
    }

    /** The user or KOL owning an invite code, as {owner, type, days, name}; null if no one has it. */
    JSONObject inviteOwner(String code) {
        String c = code.trim().toUpperCase();
        JSONObject kols = data.getJSONObject("kols");
        for (String uid : kols.keySet()) {
            JSONObject k = kols.getJSONObject(uid);
            if (c.equalsIgnoreCase(k.optString("invite_code"))) {
                return new JSONObject().put("owner", uid).put("type", "kol").put("days", k.optInt("free_days", 30))
                        .put("name", k.optString("display_name", ""));
            }
        }
        JSONObject u = findUser("inviteCode", c);
        if (u == null) return null;
        return new JSONObject().put("owner", u.getString("id")).put("type", "user")
                .put("days", data.optInt("referralBonusDays", 14)).put("name", u.optString("displayName", ""));
    }

    String newInviteCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
            if (inviteOwner(sb.toString()) == null) return sb.toString();
        }
    }

    void notify(JSONObject user, String category, String title, String body) {
        arr(user, "notifications").put(new JSONObject().put("id", newId("n")).put("category", category)
                .put("title", title).put("body", body).put("created_at", Instant.now().toString()));
    }

    JSONObject newSession(JSONObject user) {
        String token = hex(randomBytes(32));
        data.getJSONObject("sessions").put(sha256(token), new JSONObject().put("userId", user.getString("id"))
                .put("createdAt", System.currentTimeMillis()));
        return new JSONObject().put("token", token).put("user", userJson(user));
    }

    JSONObject register(Req r) {
        JSONObject b = r.body();
        boolean byEmail = str(b, "email") != null;
        String field = byEmail ? "email" : "phone";
        String target = byEmail ? normEmail(required(b, "email")) : required(b, "phone");
        String password = byEmail ? required(b, "password") : str(b, "password");
        if (findUser(field, target) != null) throw new ApiError(409, "account_exists", "An account with this " + field + " exists");
        String invite = str(b, "inviteCode");
        JSONObject owner = invite == null || invite.isBlank() ? null : inviteOwner(invite);
        if (invite != null && !invite.isBlank() && owner == null) throw new ApiError(400, "invalid_invite_code", "Invite code not found");
        consumeCode(target, required(b, "code"));
        String id = newId("u");
        JSONObject user = new JSONObject().put("id", id).put(field, target).put("inviteCode", newInviteCode())
                .put("registeredAt", System.currentTimeMillis()).put("clientPlatform", b.optString("clientPlatform", "android"))
                .put("membership", new JSONObject().put("paid", false));
        if (str(b, "displayName") != null) user.put("displayName", b.getString("displayName").trim());
        if (password != null) user.put("passwordHash", hashPassword(password));
        users().put(id, user);
        notify(user, "system", "Welcome to PriroZo", "Your account has been created.");
        JSONObject res = newSession(user);
        if (owner != null) {
            user.put("referredBy", owner.getString("owner")).put("referredByCode", invite.trim().toUpperCase());
            JSONObject inviter = users().optJSONObject(owner.getString("owner"));
            if (inviter != null) notify(inviter, "system", "New referral", "Someone registered with your invite code.");
            res.put("inviteBonus", new JSONObject().put("type", owner.getString("type"))
                    .put("message", "Invite code recorded; this stand-in grants no membership days"));
        }
        log("registered " + field + " " + target + " as " + id);
        return res;
    }

    JSONObject login(Req r) {
        JSONObject b = r.body();
        if (str(b, "email") != null) {
            String account = b.getString("email").trim();
            JSONObject u = findUser("email", normEmail(account));
            if (u == null) u = findUser("phone", account);
            if (u == null || !checkPassword(str(b, "password"), str(u, "passwordHash"))) {
                throw new ApiError(401, "invalid_credentials", "Account or password is wrong");
            }
            return newSession(u);
        }
        String phone = required(b, "phone");
        JSONObject u = findUser("phone", phone);
        if (u == null) throw new ApiError(404, "account_not_found", "No account for this phone; register first");
        consumeCode(phone, required(b, "code"));
        return newSession(u);
    }

    JSONObject logout(Req r) {
        auth(r);
        String token = r.ex().getRequestHeaders().getFirst("Authorization").substring(7).trim();
        data.getJSONObject("sessions").remove(sha256(token));
        return ack();
    }

    JSONObject updateProfile(Req r) {
        JSONObject u = auth(r);
        JSONObject b = r.body();
        if (str(b, "nickname") != null) u.put("displayName", b.getString("nickname").trim());
        if (str(b, "avatarUrl") != null) u.put("avatarUrl", b.getString("avatarUrl"));
        if (str(b, "ibsSubtype") != null) u.put("ibsSubtype", b.getString("ibsSubtype"));
        if (b.optBoolean("clientOnlineTime", false)) u.put("lastOnlineAt", System.currentTimeMillis());
        return new JSONObject().put("user", userJson(u));
    }

    void dropSessions(String userId, String keepHash) {
        JSONObject sessions = data.getJSONObject("sessions");
        for (String h : new ArrayList<>(sessions.keySet())) {
            if (sessions.getJSONObject(h).getString("userId").equals(userId) && !h.equals(keepHash)) sessions.remove(h);
        }
    }

    JSONObject deleteAccount(Req r) {
        JSONObject u = auth(r);
        String hash = str(u, "passwordHash");
        if (hash != null && !checkPassword(str(r.body(), "currentPassword"), hash)) {
            throw new ApiError(403, "invalid_credentials", "Current password is wrong");
        }
        users().remove(u.getString("id"));
        dropSessions(u.getString("id"), null);
        data.getJSONObject("kols").remove(u.getString("id"));
        log("deleted account " + u.getString("id"));
        return ack();
    }

    JSONObject changePassword(Req r) {
        JSONObject u = auth(r);
        String hash = str(u, "passwordHash");
        if (hash == null || !checkPassword(str(r.body(), "current_password"), hash)) {
            throw new ApiError(403, "invalid_credentials", "Current password is wrong");
        }
        u.put("passwordHash", hashPassword(required(r.body(), "new_password")));
        String header = r.ex().getRequestHeaders().getFirst("Authorization");
        dropSessions(u.getString("id"), sha256(header.substring(7).trim()));
        return ack();
    }

    JSONObject resetPassword(Req r) {
        String account = required(r.body(), "email");
        JSONObject u = findUser("email", normEmail(account));
        String target = normEmail(account);
        if (u == null) {
            u = findUser("phone", account);
            target = account;
        }
        if (u == null) throw new ApiError(404, "account_not_found", "No account for " + account);
        consumeCode(target, required(r.body(), "code"));
        u.put("passwordHash", hashPassword(required(r.body(), "newPassword")));
        dropSessions(u.getString("id"), null);
        return ack();
    }

    // ── Invites, referrals, KOL ─────────────────────────────────────────────

    JSONObject checkInviteCode(Req r) {
        String code = r.q("code");
        JSONObject owner = code == null || code.isBlank() ? null : inviteOwner(code);
        if (owner == null) return new JSONObject().put("valid", false);
        return new JSONObject().put("valid", true).put("type", owner.getString("type")).put("days", owner.getInt("days"))
                .put("name", owner.getString("name"));
    }

    List<JSONObject> referralsOf(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : users().keySet()) {
            JSONObject u = users().getJSONObject(id);
            if (userId.equals(str(u, "referredBy"))) out.add(u);
        }
        return out;
    }

    JSONObject myInvite(Req r) {
        JSONObject u = auth(r);
        List<JSONObject> refs = referralsOf(u.getString("id"));
        int paid = (int) refs.stream().filter(x -> membership(x).has("firstPaidAt")).count();
        int days = 0;
        for (Object o : arr(u, "rewards")) {
            if (o instanceof JSONObject rw && rw.optBoolean("applied", false)) days += rw.optInt("days", 0);
        }
        return new JSONObject().put("inviteCode", u.getString("inviteCode")).put("invitedCount", refs.size())
                .put("paidCount", paid).put("rewardDays", days)
                .put("stats", new JSONObject().put("totalReferrals", refs.size()).put("paidReferrals", paid)
                        .put("totalDaysEarned", days));
    }

    JSONObject myReferrals(Req r) {
        JSONObject u = auth(r);
        JSONArray items = new JSONArray();
        for (JSONObject x : referralsOf(u.getString("id"))) {
            JSONObject item = new JSONObject().put("userId", x.getString("id")).put("registeredAt", x.getLong("registeredAt"));
            if (str(x, "displayName") != null) item.put("userName", x.getString("displayName"));
            if (str(x, "email") != null) item.put("userEmail", x.getString("email"));
            if (str(x, "phone") != null) item.put("userPhone", x.getString("phone"));
            JSONObject m = membership(x);
            if (m.has("firstPaidAt")) item.put("firstPaidAt", m.getLong("firstPaidAt"));
            items.put(item);
        }
        return new JSONObject().put("items", items).put("rewards", arr(u, "rewards"));
    }

    JSONObject kol(Req r) {
        JSONObject u = auth(r);
        JSONObject k = data.getJSONObject("kols").optJSONObject(u.getString("id"));
        if (k == null) throw new ApiError(404, "not_kol", "This account is not in the creator program");
        return k;
    }

    JSONObject kolMe(Req r) {
        JSONObject k = kol(r);
        JSONObject o = new JSONObject().put("id", auth(r).getString("id"));
        for (String f : new String[]{"display_name", "invite_code", "commission_rate", "free_days", "balance_fen"}) {
            if (k.has(f)) o.put(f, k.get(f));
        }
        return o;
    }

    JSONArray kolCommissions(Req r) {
        JSONObject k = data.getJSONObject("kols").optJSONObject(auth(r).getString("id"));
        return k == null ? new JSONArray() : arr(k, "commissions");
    }

    // ── Version, membership, Play ───────────────────────────────────────────

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    static int part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    JSONObject versionCheck(Req r) {
        String current = r.q("current") == null || r.q("current").isBlank() ? "0" : r.q("current");
        String latest = setting("stub.latestVersion", "STUB_LATEST_VERSION", current);
        String min = setting("stub.minVersion", "STUB_MIN_VERSION", "0.0.0");
        boolean force = compareVersions(current, min) < 0;
        boolean behind = compareVersions(current, latest) < 0;
        // The app says nothing, not even "up to date", to an answer with show_prompt false or no https store link: every
        // answer carries both, and latest tells whether an update exists.
        JSONObject o = new JSONObject().put("ok", true).put("platform", r.query().getOrDefault("platform", "android"))
                .put("latest", latest).put("min_supported", min).put("force_update", force).put("show_prompt", true)
                .put("status", force ? "force_update" : behind ? "update_available" : "up_to_date");
        if (r.q("channel") != null) o.put("channel", r.q("channel"));
        o.put("store_url", setting("stub.storeUrl", "STUB_STORE_URL", "https://downloads.example/prirozo.apk"));
        String notes = setting("stub.releaseNotes", "STUB_RELEASE_NOTES", null);
        if (notes != null) o.put("release_notes", notes);
        return o;
    }

    /** Expiry in epoch milliseconds from the stored membership; null when none is stored. */
    static Long memberExpiry(JSONObject user) {
        JSONObject m = membership(user);
        return m.isNull("expiresAt") || !m.has("expiresAt") ? null : m.getLong("expiresAt");
    }

    static JSONObject membership(JSONObject user) {
        if (user.optJSONObject("membership") == null) user.put("membership", new JSONObject().put("paid", false));
        return user.getJSONObject("membership");
    }

    /** Paid only when the data file says so (edited by hand), and not past its expiry. */
    static boolean isMember(JSONObject user) {
        Long exp = memberExpiry(user);
        return membership(user).optBoolean("paid", false) && (exp == null || exp > System.currentTimeMillis());
    }

    JSONObject membershipStatus(JSONObject user) {
        boolean member = isMember(user);
        JSONObject m = membership(user);
        JSONObject o = new JSONObject().put("verified", member).put("verification_status", member ? "verified" : "none")
                .put("is_member", member);
        Long exp = memberExpiry(user);
        if (exp != null) o.put("expires_at", exp);
        if (str(m, "planId") != null) o.put("plan_id", m.getString("planId"));
        if (m.has("priceYuan")) o.put("price_yuan", m.getInt("priceYuan"));
        return o;
    }

    JSONObject membershipConfig(Req r) {
        auth(r);
        return new JSONObject().put("gates", data.getJSONObject("membershipGates")).put("quotas", data.getJSONObject("quotas"));
    }

    JSONObject playVerify(Req r) {
        JSONObject u = auth(r);
        // Purchases are kept for review only; this stand-in cannot ask Google Play about them.
        data.getJSONArray("playPurchases").put(new JSONObject().put("userId", u.getString("id"))
                .put("purchase_token", required(r.body(), "purchase_token")).put("product_id", required(r.body(), "product_id"))
                .put("plan_id", r.body().opt("plan_id")).put("receivedAt", System.currentTimeMillis()));
        return membershipStatus(u).put("verified", false).put("verification_status", "unverified");
    }

    JSONObject playContext(Req r) {
        JSONObject u = auth(r);
        JSONArray catalog = data.optJSONArray("playCatalog");
        catalog = catalog == null ? new JSONArray() : catalog;
        return new JSONObject().put("ready", !catalog.isEmpty()).put("obfuscated_account_id", sha256("play:" + u.getString("id")))
                .put("catalog", catalog);
    }

    JSONObject papStatus(JSONObject user) {
        JSONObject a = user.optJSONObject("papAgreement");
        JSONObject o = new JSONObject().put("success", true).put("available", true).put("status", "none")
                .put("is_member", isMember(user)).put("message", "WeChat signing is not available in this stand-in");
        if (a != null) {
            for (String k : new String[]{"status", "plan_id", "plan_name", "signed_at"}) if (str(a, k) != null) o.put(k, a.getString(k));
            o.put("deduction_enabled", "active".equals(str(a, "status")));
        }
        Long exp = memberExpiry(user);
        if (exp != null) o.put("membership_expires_at", exp);
        String plan = str(membership(user), "planId");
        if (plan != null) o.put("membership_plan_id", plan);
        return o;
    }

    /** Ends an active or pending agreement; the membership already paid for keeps its expiry. */
    JSONObject papTerminate(JSONObject user) {
        JSONObject a = user.optJSONObject("papAgreement");
        String status = a == null ? null : str(a, "status");
        if (!"active".equals(status) && !"pending".equals(status)) {
            throw new ApiError(409, "no_agreement", "No auto-renewal agreement to terminate");
        }
        a.put("status", "canceled").put("terminated_at", Instant.now().toString());
        return papStatus(user);
    }

    JSONObject aiUsage(Req r) {
        JSONObject u = auth(r);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        return new JSONObject().put("date", today.toString())
                .put("resetAt", today.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toString()).put("timeZone", "UTC")
                .put("foodQuery", usage(u, "foodQuery")).put("recipeRecommend", usage(u, "recipeRecommend"))
                .put("foodPhoto", usage(u, "foodPhoto"));
    }

    /** Today's (UTC) use of one AI kind: users.<id>.aiUsage holds the day and a count per kind. */
    JSONObject usage(JSONObject u, String kind) {
        boolean member = isMember(u);
        JSONObject q = data.getJSONObject("quotas");
        int limit = q.optInt(switch (kind) {
            case "foodQuery" -> "aiQueryFree";
            case "recipeRecommend" -> "aiRecipeFree";
            default -> member ? "visionMember" : "visionFree";
        }, 0);
        JSONObject use = u.optJSONObject("aiUsage");
        int used = use != null && LocalDate.now(ZoneOffset.UTC).toString().equals(use.optString("date")) ? use.optInt(kind, 0) : 0;
        return new JSONObject().put("used", used).put("limit", limit).put("remaining", Math.max(0, limit - used))
                .put("isMember", member).put("unlimited", member && !kind.equals("foodPhoto"));
    }

    /** Counts one AI answer of this kind for the user and gives the new usage; 429 once today's limit is used up. */
    JSONObject useAi(JSONObject u, String kind) {
        JSONObject before = usage(u, kind);
        if (!before.getBoolean("unlimited") && before.getInt("remaining") <= 0) {
            ApiError e = new ApiError(429, "quota_exceeded", "Today's AI limit is used up");
            // The app reads a refusal as code AI_QUOTA_EXHAUSTED for its feature (food-query, recipe-recommend, food-photo).
            e.extra.put("code", "AI_QUOTA_EXHAUSTED").put("feature", kind.replaceAll("([A-Z])", "-$1").toLowerCase()).put("usage", before);
            throw e;
        }
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        JSONObject use = u.optJSONObject("aiUsage");
        if (use == null || !today.equals(use.optString("date"))) u.put("aiUsage", use = new JSONObject().put("date", today));
        use.put(kind, before.getInt("used") + 1);
        return usage(u, kind);
    }

    // ── AI stand-in: answers from the app's own tables ──────────────────────

    /** The app's table (fodmap_foods, recipes) in the asked language, named the way the app names its assets. */
    static JSONArray table(String base, String language) throws IOException {
        Path dir = Paths.get(setting("stub.assetsDir", "STUB_ASSETS_DIR", "src/main/assets"));
        Path file = dir.resolve("zh-Hans".equals(language) ? base + ".json" : base + "_" + language + ".json");
        if (!Files.exists(file)) file = dir.resolve(base + ".json");
        return Files.exists(file) ? new JSONArray(Files.readString(file)) : new JSONArray();
    }

    /** The food whose name or alias the question names (the longest such name), or null. */
    static JSONObject foodNamedIn(String question, JSONArray foods) {
        String q = question.toLowerCase();
        JSONObject best = null;
        int bestLength = 0;
        for (Object o : foods) {
            JSONObject f = (JSONObject) o;
            List<Object> names = new ArrayList<>(f.optJSONArray("aliases", new JSONArray()).toList());
            names.add(f.optString("name"));
            for (Object n : names) {
                String name = String.valueOf(n).toLowerCase().trim();
                if (name.length() > bestLength && q.contains(name)) {
                    best = f;
                    bestLength = name.length();
                }
            }
        }
        return best;
    }

    /** "amount (note)" of one portion of a food, or "" where the table has none. */
    static String portion(JSONObject food, String which) {
        JSONObject p = food.optJSONObject("portions", new JSONObject()).optJSONObject(which, new JSONObject());
        String amount = p.optString("amount").trim(), note = p.optString("note").trim();
        if (amount.isEmpty() || amount.equals("—")) return "";
        return note.isEmpty() ? amount : amount + " (" + note + ")";
    }

    JSONObject foodQuery(Req r) throws IOException {
        JSONObject u = optionalUser(r);
        String question = r.body().optString("q").trim();
        if (question.isEmpty()) throw new ApiError(400, "bad_request", "q is required");
        JSONObject usage = u == null ? null : useAi(u, "foodQuery");
        JSONObject food = foodNamedIn(question, table("fodmap_foods", r.body().optString("language", "zh-Hans")));
        JSONObject card = new JSONObject();
        JSONObject out = new JSONObject().put("source", "stand-in").put("query", question).put("card", card);
        if (usage != null) out.put("usage", usage);
        if (food == null) return out;
        List<String> portions = new ArrayList<>();
        for (String which : new String[]{"safe", "caution", "avoid"}) {
            if (!portion(food, which).isEmpty()) portions.add(portion(food, which));
        }
        card.put("isFood", true).put("level", food.optString("phaseRisk", "unknown"))
                .put("levelText", food.optString("name") + ": " + food.optString("phaseRisk", "unknown"))
                .put("safePortion", portion(food, "safe")).put("cautionPortion", portion(food, "caution"))
                .put("avoidPortion", portion(food, "avoid"))
                .put("risks", String.join(", ", food.optJSONArray("triggerLabels", new JSONArray()).toList().stream()
                        .map(String::valueOf).toList()))
                .put("advice", food.optString("chineseTip").isBlank() ? String.join("; ", portions) : food.optString("chineseTip"));
        return out.put("foodId", food.optString("id")).put("foodName", food.optString("name"));
    }

    /** Recipes of the asked phase that share a word with the request (all of the phase's when none does), one a line. */
    JSONObject recipeRecommend(Req r) throws IOException {
        JSONObject u = auth(r);
        String input = r.body().optString("userInput").trim().toLowerCase();
        if (input.isEmpty()) throw new ApiError(400, "bad_request", "userInput is required");
        String phase = r.body().optString("phase", "elimination");
        JSONObject usage = useAi(u, "recipeRecommend");
        List<String> fitting = new ArrayList<>(), matching = new ArrayList<>();
        for (Object o : table("recipes", r.body().optString("language", "zh-Hans"))) {
            JSONObject recipe = (JSONObject) o;
            if (!recipe.optBoolean("isAvailable", true) || !recipe.optJSONArray("phase", new JSONArray()).toList().contains(phase)) continue;
            String line = "• " + recipe.optString("title") + (recipe.optString("subtitle").isBlank() ? "" : " — " + recipe.optString("subtitle"));
            fitting.add(line);
            List<String> words = new ArrayList<>(List.of(recipe.optString("title").toLowerCase(), recipe.optString("category").toLowerCase()));
            for (Object i : recipe.optJSONArray("ingredients", new JSONArray())) {
                words.add(((JSONObject) i).optString("name").toLowerCase());
            }
            if (words.stream().anyMatch(w -> !w.isBlank() && (input.contains(w) || w.contains(input)))) matching.add(line);
        }
        return new JSONObject().put("ok", true).put("usage", usage).put("source", "stand-in").put("phase", phase)
                .put("text", String.join("\n", matching.isEmpty() ? fitting : matching));
    }

    /** Nothing in the photo is recognised here: a successful analysis naming no food, so the app's steps still run. */
    JSONObject foodPhoto(Req r) {
        JSONObject u = auth(r);
        if (r.body().optString("imageBase64").isBlank()) throw new ApiError(400, "bad_request", "imageBase64 is required");
        JSONObject usage = useAi(u, "foodPhoto");
        JSONObject result = new JSONObject().put("notFood", false).put("dishName", "Photo meal").put("confidence", 0)
                .put("ingredients", new JSONArray()).put("overallRisk", "unknown")
                .put("warning", "Image recognition is not available in this stand-in: no food in the photo was identified.");
        return new JSONObject().put("ok", true).put("result", result).put("usage", usage).put("provider", "stand-in");
    }

    /** The dish's ingredients with their FODMAP risk as the request gives them, those the user tolerates marked. */
    JSONObject foodPhotoExplain(Req r) {
        auth(r);
        JSONObject b = r.body();
        List<Object> tolerated = b.optJSONArray("tolerated", new JSONArray()).toList();
        StringBuilder md = new StringBuilder("**" + b.optString("dishName") + "** (" + b.optString("userPhase", "elimination") + ")");
        for (Object o : b.optJSONArray("ingredients", new JSONArray())) {
            JSONObject i = (JSONObject) o;
            md.append("\n- ").append(i.optString("name")).append(": ").append(i.optString("fodmapRisk"))
                    .append(tolerated.contains(i.optString("name")) ? " ✓" : "");
        }
        return new JSONObject().put("ok", true).put("markdown", md.toString()).put("provider", "stand-in");
    }

    // ── Notifications ───────────────────────────────────────────────────────

    JSONObject notificationList(Req r) {
        JSONArray all = arr(auth(r), "notifications");
        int limit = Math.max(1, r.qInt("limit", 30));
        JSONArray items = new JSONArray();
        for (int i = all.length() - 1; i >= 0 && items.length() < limit; i--) items.put(all.get(i));
        return new JSONObject().put("items", items).put("has_more", all.length() > items.length());
    }

    JSONObject unreadCount(Req r) {
        int n = 0;
        for (Object o : arr(auth(r), "notifications")) if (!((JSONObject) o).has("read_at")) n++;
        return new JSONObject().put("count", n);
    }

    JSONObject readAll(Req r) {
        int n = 0;
        String now = Instant.now().toString();
        for (Object o : arr(auth(r), "notifications")) {
            JSONObject item = (JSONObject) o;
            if (!item.has("read_at")) {
                item.put("read_at", now);
                n++;
            }
        }
        return new JSONObject().put("marked", n);
    }

    // ── Feedback, tracking, push ────────────────────────────────────────────

    JSONObject feedback(Req r) {
        JSONObject u = auth(r);
        data.getJSONArray("feedback").put(new JSONObject().put("id", newId("f")).put("userId", u.getString("id"))
                .put("category", required(r.body(), "category")).put("body", required(r.body(), "body"))
                .put("createdAt", Instant.now().toString()));
        return ack();
    }

    JSONObject adminFeedback(Req r) {
        JSONObject u = optionalUser(r);
        String id = newId("f");
        JSONObject entry = new JSONObject(r.body().toString()).put("id", id).put("createdAt", Instant.now().toString());
        required(r.body(), "type");
        required(r.body(), "content");
        if (u != null) entry.put("authUserId", u.getString("id"));
        data.getJSONArray("adminFeedback").put(entry);
        return new JSONObject().put("id", id).put("images", r.body().optJSONArray("images") == null ? new JSONArray()
                : r.body().getJSONArray("images"));
    }

    JSONObject trackContent(Req r) {
        JSONObject u = optionalUser(r);
        JSONArray events = r.body().optJSONArray("events");
        if (events == null) throw new ApiError(400, "bad_request", "Missing field events");
        for (Object o : events) {
            if (!(o instanceof JSONObject e)) continue;
            e.put("platform", r.body().optString("platform", "android")).put("receivedAt", System.currentTimeMillis());
            if (u != null) e.put("userId", u.getString("id"));
            data.getJSONArray("contentEvents").put(e);
        }
        return new JSONObject().put("ok", true).put("stored", events.length());
    }

    JSONObject registerPushToken(Req r) {
        JSONObject u = auth(r);
        String token = required(r.body(), "token");
        JSONArray tokens = arr(u, "pushTokens");
        for (int i = tokens.length() - 1; i >= 0; i--) {
            if (token.equals(tokens.getJSONObject(i).optString("token"))) tokens.remove(i);
        }
        tokens.put(new JSONObject().put("token", token).put("platform", r.body().optString("platform", "android"))
                .put("language", r.body().optString("language", "")).put("updatedAt", System.currentTimeMillis()));
        return ack();
    }

    // ── Foods and audio ─────────────────────────────────────────────────────

    JSONArray searchFoods(Req r) {
        String q = r.query().getOrDefault("q", "").trim().toLowerCase();
        JSONArray out = new JSONArray();
        if (q.isEmpty()) return out;
        for (Object o : data.getJSONArray("foods")) {
            if (o instanceof JSONObject f && f.toString().toLowerCase().contains(q)) out.put(f);
        }
        return out;
    }

    /** Audio files under folder (relative to the audio folder), keyed by file name without extension. */
    Map<String, String> audioFiles(String folder) throws IOException {
        Map<String, String> out = new HashMap<>();
        Path dir = audioDir.resolve(folder).normalize();
        if (!dir.startsWith(audioDir) || !Files.isDirectory(dir)) return out;
        try (Stream<Path> files = Files.list(dir)) {
            files.filter(Files::isRegularFile).forEach(f -> {
                String name = f.getFileName().toString();
                int dot = name.lastIndexOf('.');
                out.put(dot > 0 ? name.substring(0, dot) : name, audioDir.relativize(f).toString().replace('\\', '/'));
            });
        }
        return out;
    }

    JSONObject gutBrainAudio(Req r) throws IOException {
        auth(r);
        JSONObject o = new JSONObject();
        audioFiles("gut-brain").forEach((k, rel) -> o.put(k, mediaUrl(r, rel)));
        return o;
    }

    JSONObject audioToken(Req r) throws IOException {
        auth(r);
        String asset = r.q("assetId");
        if (asset == null || !asset.matches("[A-Za-z0-9_.-]{1,160}")) throw new ApiError(400, "bad_request", "Bad assetId");
        String lang = r.q("audioLanguage");
        String rel = lang != null && lang.matches("[A-Za-z-]{1,20}") ? audioFiles("audio/" + lang).get(asset) : null;
        if (rel == null) rel = audioFiles("audio").get(asset);
        if (rel == null) throw new ApiError(404, "audio_not_found", "No audio file for " + asset + " on this server");
        JSONObject o = new JSONObject().put("url", mediaUrl(r, rel)).put("expiresIn", MEDIA_TTL_S);
        if (rel.split("/").length == 3) o.put("audioLanguage", lang);
        return o;
    }

    /** Entries come from "articleAudio" in the data file, keyed "<audioLanguage>/<articleId>". */
    JSONObject articleAudio(Req r, boolean withUrl) {
        auth(r);
        String articleId = r.query().getOrDefault("articleId", "");
        String lang = r.query().getOrDefault("audioLanguage", "");
        JSONObject o = new JSONObject().put("available", false).put("articleId", articleId).put("audioLanguage", lang);
        JSONObject entry = data.getJSONObject("articleAudio").optJSONObject(lang + "/" + articleId);
        if (entry == null || !articleId.matches("[A-Za-z0-9_-]{1,160}") || !lang.matches("[A-Za-z-]{1,20}")) return o;
        String revision = entry.optString("revision", "");
        boolean preview = entry.optBoolean("isPreview", false);
        int visible = entry.optInt("visibleSections", 1);
        String key = "articles/" + lang + "/" + articleId + "/" + revision + (preview ? ".preview-" + visible : "") + ".m4a";
        if (!Files.isRegularFile(audioDir.resolve(key))) return o;
        o.put("available", true).put("revision", revision).put("objectKey", key).put("isPreview", preview)
                .put("visibleSections", visible).put("durationSeconds", entry.optDouble("durationSeconds", 0));
        if (withUrl) o.put("url", mediaUrl(httpsBase, key)).put("expiresIn", MEDIA_TTL_S);
        return o;
    }

    // ── Support conversations ───────────────────────────────────────────────

    JSONObject conversation(JSONObject user, String id) {
        for (Object o : arr(user, "conversations")) {
            if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        throw new ApiError(404, "not_found", "No conversation " + id);
    }

    JSONObject addMessage(JSONObject conv, String role, String body) {
        JSONObject m = new JSONObject().put("id", newId("")).put("role", role).put("body", body)
                .put("created_at", Instant.now().toString());
        arr(conv, "messages").put(m);
        conv.put("updated_at", m.getString("created_at"));
        return m;
    }

    JSONObject createSupportConversation(Req r) {
        JSONObject u = auth(r);
        String message = required(r.body(), "message");
        String requestId = str(r.body(), "client_request_id");
        for (Object o : arr(u, "conversations")) {
            JSONObject c = (JSONObject) o;
            if (requestId != null && requestId.equals(str(c, "client_request_id"))) return new JSONObject().put("id", c.getString("id"));
        }
        String firstLine = message.lines().findFirst().orElse("").trim();
        JSONObject conv = new JSONObject().put("id", newId("c"))
                .put("subject", firstLine.length() > 60 ? firstLine.substring(0, 60) : firstLine)
                .put("health_data_consent", r.body().optBoolean("health_data_consent", false));
        if (requestId != null) conv.put("client_request_id", requestId);
        addMessage(conv, "user", message);
        arr(u, "conversations").put(conv);
        log("support conversation " + conv.getString("id") + " opened by " + u.getString("id"));
        return new JSONObject().put("id", conv.getString("id"));
    }

    JSONObject supportConversations(Req r) {
        JSONObject u = auth(r);
        List<JSONObject> all = new ArrayList<>();
        for (Object o : arr(u, "conversations")) all.add((JSONObject) o);
        all.sort((a, b) -> b.getString("updated_at").compareTo(a.getString("updated_at")));
        int offset = Math.max(0, r.qInt("offset", 0)), limit = Math.max(1, r.qInt("limit", 50));
        JSONArray items = new JSONArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            JSONObject c = all.get(i);
            int unread = 0;
            for (Object m : arr(c, "messages")) {
                JSONObject msg = (JSONObject) m;
                if (!"user".equals(msg.getString("role")) && !msg.optBoolean("read", false)) unread++;
            }
            JSONObject item = new JSONObject().put("id", c.getString("id")).put("subject", c.optString("subject"))
                    .put("updated_at", c.getString("updated_at")).put("unread_count", unread)
                    .put("health_data_consent", c.optBoolean("health_data_consent", false));
            if (str(c, "closed_at") != null) item.put("closed_at", c.getString("closed_at"));
            items.put(item);
        }
        return new JSONObject().put("items", items).put("has_more", offset + limit < all.size());
    }

    static long messageNumber(String id) {
        try {
            return Long.parseLong(id.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    JSONObject supportMessages(Req r, String id) {
        JSONObject c = conversation(auth(r), id);
        long before = r.q("before_id") == null ? Long.MAX_VALUE : messageNumber(r.q("before_id"));
        int limit = Math.max(1, r.qInt("limit", 50));
        List<JSONObject> older = new ArrayList<>();
        for (Object o : arr(c, "messages")) {
            JSONObject m = (JSONObject) o;
            if (messageNumber(m.getString("id")) < before) older.add(m);
        }
        List<JSONObject> page = older.subList(Math.max(0, older.size() - limit), older.size());
        JSONArray items = new JSONArray();
        for (JSONObject m : page) {
            if (!"user".equals(m.getString("role"))) m.put("read", true);
            JSONObject item = new JSONObject().put("id", m.getString("id")).put("role", m.getString("role"))
                    .put("body", m.getString("body")).put("created_at", m.optString("created_at", ""));
            if (str(m, "kind") != null) item.put("kind", m.getString("kind"));
            items.put(item);
        }
        JSONObject o = new JSONObject().put("items", items).put("has_more", older.size() > page.size())
                .put("health_data_consent", c.optBoolean("health_data_consent", false));
        if (str(c, "closed_at") != null) o.put("closed_at", c.getString("closed_at"));
        return o;
    }

    JSONObject sendSupportMessage(Req r, String id) {
        JSONObject c = conversation(auth(r), id);
        if (str(c, "closed_at") != null) throw new ApiError(409, "conversation_closed", "This conversation is closed");
        return new JSONObject().put("id", addMessage(c, "user", required(r.body(), "body")).getString("id"));
    }

    JSONObject healthConsent(Req r, String id) {
        JSONObject c = conversation(auth(r), id);
        if (!r.body().has("consented")) throw new ApiError(400, "bad_request", "Missing field consented");
        c.put("health_data_consent", r.body().getBoolean("consented"));
        return ack();
    }

    JSONObject deleteConversation(Req r, String id) {
        JSONObject u = auth(r);
        JSONArray convs = arr(u, "conversations");
        JSONObject c = conversation(u, id);
        for (int i = 0; i < convs.length(); i++) if (convs.get(i) == c) convs.remove(i);
        return ack();
    }
}
