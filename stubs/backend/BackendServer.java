/*
 * Stand-in for the app's backend (OAuth token, secured store/service/offer APIs, user profile
 * accounts, store wait times, Remote Config values) and for the two Google web APIs the app calls
 * (Time Zone, Place Autocomplete), for local runs and tests. Runs on the JDK's HTTP server and
 * keeps accounts, PINs and tokens in memory; stores, services and offers come from one data file
 * (stubs/backend/data.json, or the path in system property vioc.backend.data).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Failed log-ins allowed before the account locks. */
    private static final int MAX_ATTEMPTS = 5;
    /** Lifetime of an OAuth access token, in seconds. */
    private static final int ACCESS_TOKEN_SECONDS = 1200;
    /** Lifetime of a PIN, in milliseconds. */
    private static final long PIN_MILLIS = 30 * 60 * 1000L;
    private static final double EARTH_RADIUS_MILES = 3958.8;
    private static final String[] WEEKDAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor;
    private final InetAddress address;

    private final JsonArray stores;
    private final JsonArray nationalOffers;
    private final JsonArray places;

    private final Map<String, Account> accounts = new HashMap<>();            // by lower-case e-mail
    private final Map<String, Pending> pending = new HashMap<>();             // by confirmation token
    private final Map<String, String> authTokens = new HashMap<>();           // auth token -> e-mail
    private final Map<String, Long> accessTokens = new HashMap<>();           // OAuth token -> expiry (ms)
    private final Map<String, String> lastPins = new HashMap<>();             // e-mail -> last PIN sent
    private final Map<String, String> remoteConfig = new LinkedHashMap<>();

    private static class Account {
        String email, password, firstName, lastName, zipCode, registrationType;
        boolean confirmed;
        int failedAttempts;
        boolean locked;
    }

    private static class Pending {
        String email;
        String pin;
        long pinCreated;
        boolean reset;
    }

    private static class Reply {
        final int code;
        final String body;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private BackendServer(int port) throws IOException {
        JsonObject data = loadData();
        stores = data.getAsJsonArray("stores");
        nationalOffers = data.has("nationalOffers") ? data.getAsJsonArray("nationalOffers") : new JsonArray();
        places = data.has("places") ? data.getAsJsonArray("places") : new JsonArray();
        address = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts the server on the loopback address; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            System.out.println("[backend] listening on " + backend.url());
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL ending in "/", e.g. http://127.0.0.1:PORT/ */
    public String url() {
        String host = address.getHostAddress();
        if (address instanceof Inet6Address) {
            host = "[" + host + "]";
        }
        return "http://" + host + ":" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Sets a value that GET /remote-config returns. */
    public synchronized void setRemoteConfig(String key, String value) {
        remoteConfig.put(key, value);
    }

    /** The last PIN sent to this e-mail (sign-up, resend or forgot password), or null. */
    public synchronized String lastPinFor(String email) {
        return email == null ? null : lastPins.get(email.trim().toLowerCase(Locale.US));
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
    }

    private static JsonObject loadData() throws IOException {
        String path = System.getProperty("vioc.backend.data", "stubs/backend/data.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /****************************************************************
     * Dispatch
     ****************************************************************/

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            String body = readBody(exchange);
            System.out.println("[backend] " + method + " " + exchange.getRequestURI());
            reply = route(exchange, method, path, query, body);
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "Internal server error");
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(HttpExchange exchange, String method, String path, Map<String, String> query, String body) {
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        boolean get = "GET".equals(method);
        boolean post = "POST".equals(method);
        switch (path) {
            case "/oauth2/access_token":
                return post ? accessToken(parseForm(body)) : notAllowed();
            case "/api/organization/v1/store-info":
            case "/api/service/v1/store-service-info":
            case "/api/discount/v1/discount-offer-info":
                if (!get) {
                    return notAllowed();
                }
                if (!hasValidAccessToken(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    return error(401, "invalid_token");
                }
                if (path.endsWith("store-info")) {
                    return storeInfo(query);
                } else if (path.endsWith("store-service-info")) {
                    return serviceInfo(query);
                }
                return offerInfo(query);
            case "/api/en/auth/login":
                return post ? login(json(body)) : notAllowed();
            case "/api/en/auth/logout":
                return post ? logout(query.get("token")) : notAllowed();
            case "/api/en/auth/forgotpassword":
                return post ? forgotPassword(json(body)) : notAllowed();
            case "/api/en/auth/changepassword":
                return post ? changePassword(json(body)) : notAllowed();
            case "/api/en/accounts":
                if (post) {
                    return register(json(body));
                }
                return "DELETE".equals(method) ? deleteAccount(json(body)) : notAllowed();
            case "/api/en/accounts/confirm":
                return post ? confirm(json(body)) : notAllowed();
            case "/api/en/accounts/confirm/resend":
                return post ? resend(json(body)) : notAllowed();
            case "/v1/store-wait-time/stores":
                if (!get) {
                    return notAllowed();
                }
                String apiKey = exchange.getRequestHeaders().getFirst("x-api-key");
                if (apiKey == null || apiKey.isEmpty()) {
                    return error(403, "Forbidden");
                }
                return waitTimes(query.get("storeNumbers"));
            case "/maps/api/timezone/json":
                return get ? timeZone(query) : notAllowed();
            case "/maps/api/place/autocomplete/json":
                return get ? autocomplete(query.get("input")) : notAllowed();
            case "/remote-config":
                return get ? remoteConfig() : notAllowed();
            default:
                return error(404, "Not found");
        }
    }

    /****************************************************************
     * OAuth and the secured store APIs
     ****************************************************************/

    private synchronized Reply accessToken(Map<String, String> form) {
        // Any non-blank client_id and client_secret from the form body get a token here, and the
        // Authorization header is never read. An RFC 6749 server authenticates the client against
        // its registration and must support HTTP Basic client authentication.
        if (isBlank(form.get("client_id")) || isBlank(form.get("client_secret"))) {
            return error(400, "invalid_client");
        }
        if (!"client_credentials".equals(form.get("grant_type"))) {
            return error(400, "unsupported_grant_type");
        }
        String token = newToken();
        accessTokens.put(token, System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000L);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        return ok(out);
    }

    private synchronized boolean hasValidAccessToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return false;
        }
        Long expiry = accessTokens.get(authorization.substring("Bearer ".length()).trim());
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private Reply storeInfo(Map<String, String> query) {
        JsonArray content = new JsonArray();
        String codes = query.get("storeCodes");
        if (codes != null) {
            for (String code : splitList(codes)) {
                JsonObject store = findStore(code);
                if (store != null) {
                    content.add(storeView(store));
                }
            }
            return ok(page(content));
        }
        double lat, lng, radius;
        int size;
        try {
            lat = Double.parseDouble(query.get("latitude"));
            lng = Double.parseDouble(query.get("longitude"));
            radius = query.get("radius") == null ? 25 : Double.parseDouble(query.get("radius"));
            size = query.get("size") == null ? 20 : Integer.parseInt(query.get("size"));
        } catch (RuntimeException e) {
            return error(400, "Invalid request");
        }
        List<Object[]> near = new ArrayList<>();
        for (JsonElement element : stores) {
            JsonObject store = element.getAsJsonObject();
            double miles = haversineMiles(lat, lng, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
            if (miles <= radius) {
                near.add(new Object[]{miles, store});
            }
        }
        near.sort(Comparator.comparingDouble(entry -> (Double) entry[0]));
        for (int i = 0; i < near.size() && i < size; i++) {
            content.add(storeView((JsonObject) near.get(i)[1]));
        }
        return ok(page(content));
    }

    private Reply serviceInfo(Map<String, String> query) {
        JsonArray content = new JsonArray();
        for (String code : splitList(query.get("storeCodes"))) {
            JsonObject store = findStore(code);
            if (store != null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("storeCode", code);
                entry.add("servicesOffered", store.has("services") ? store.get("services").deepCopy() : new JsonArray());
                content.add(entry);
            }
        }
        if (content.size() == 0) {
            return error(404, "No services found for the given store codes");
        }
        return ok(page(content));
    }

    private Reply offerInfo(Map<String, String> query) {
        boolean activeOnly = "true".equalsIgnoreCase(query.get("active"));
        JsonArray content = new JsonArray();
        if (query.get("storeCodes") != null) {
            for (String code : splitList(query.get("storeCodes"))) {
                JsonObject store = findStore(code);
                if (store != null) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("storeCode", code);
                    entry.add("offers", offers(store.has("offers") ? store.getAsJsonArray("offers") : new JsonArray(), activeOnly));
                    content.add(entry);
                }
            }
        } else if ("true".equalsIgnoreCase(query.get("national"))) {
            JsonObject entry = new JsonObject();
            entry.add("offers", offers(nationalOffers, activeOnly));
            content.add(entry);
        } else {
            return error(400, "Invalid request");
        }
        return ok(page(content));
    }

    /** Copies the offers; with activeOnly, drops those whose discount ended before today. */
    private JsonArray offers(JsonArray source, boolean activeOnly) {
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonElement element : source) {
            JsonObject offer = element.getAsJsonObject();
            if (activeOnly) {
                String endDate = offer.has("discount") ? offer.getAsJsonObject("discount").get("endDate").getAsString() : null;
                if (endDate != null && LocalDate.parse(endDate).isBefore(today)) {
                    continue;
                }
            }
            out.add(offer.deepCopy());
        }
        return out;
    }

    private JsonObject storeView(JsonObject store) {
        JsonObject view = store.deepCopy();
        view.remove("services");
        view.remove("offers");
        if (!view.has("holidays") || view.get("holidays").isJsonNull()) {
            view.add("holidays", new JsonArray());
        }
        return view;
    }

    private JsonObject page(JsonArray content) {
        JsonObject page = new JsonObject();
        page.addProperty("size", content.size());
        page.addProperty("totalElements", content.size());
        page.addProperty("totalPages", content.size() == 0 ? 0 : 1);
        page.addProperty("number", 0);
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.add("page", page);
        return out;
    }

    private JsonObject findStore(String code) {
        for (JsonElement element : stores) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static double haversineMiles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(a));
    }

    /****************************************************************
     * Wait times
     ****************************************************************/

    private Reply waitTimes(String storeNumbers) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (String code : splitList(storeNumbers)) {
            JsonObject store = findStore(code);
            if (store == null) {
                continue;
            }
            double lat = store.get("latitude").getAsDouble();
            double lng = store.get("longitude").getAsDouble();
            String zone = zoneFor(lat, lng);
            JsonObject address = store.getAsJsonObject("address");
            JsonObject entry = new JsonObject();
            entry.addProperty("id", code);
            entry.addProperty("expected_wait_time", expectedWaitSeconds(store, code, zone, now));
            entry.addProperty("t_epoch", now / 1000);
            entry.addProperty("timezone", zone);
            entry.add("hours", minuteHours(store));
            entry.addProperty("latitude", lat);
            entry.addProperty("longitude", lng);
            entry.addProperty("address", address.get("line1").getAsString());
            entry.addProperty("city", address.get("city").getAsString());
            entry.addProperty("state", address.get("state").getAsString());
            entry.addProperty("zip_code", address.get("zip").getAsString());
            entry.addProperty("store_contact_number", store.get("phone").getAsString());
            out.add(entry);
        }
        return new Reply(200, gson.toJson(out));
    }

    /** [open, close] in minutes since midnight for Sunday..Saturday; [0, 0] when closed. */
    private JsonArray minuteHours(JsonObject store) {
        JsonArray week = new JsonArray();
        for (String weekday : WEEKDAYS) {
            JsonObject day = hoursFor(store, weekday);
            JsonArray pair = new JsonArray();
            if (day != null && day.get("isOpen").getAsBoolean()) {
                pair.add(minutes(day.get("openTime").getAsString()));
                pair.add(minutes(day.get("closeTime").getAsString()));
            } else {
                pair.add(0);
                pair.add(0);
            }
            week.add(pair);
        }
        return week;
    }

    /**
     * Seconds of expected wait, or -1 while the store is closed (holiday, closed day, outside
     * hours). Open stores get 5 to 29 minutes from the store code and the quarter hour of the day.
     */
    private int expectedWaitSeconds(JsonObject store, String code, String zone, long now) {
        ZonedDateTime local = Instant.ofEpochMilli(now).atZone(ZoneId.of(zone));
        String today = local.toLocalDate().toString();
        for (JsonElement holiday : store.getAsJsonArray("holidays")) {
            JsonObject h = holiday.getAsJsonObject();
            if (today.equals(h.get("holidayDate").getAsString()) && h.get("closed").getAsBoolean()) {
                return -1;
            }
        }
        DayOfWeek dayOfWeek = local.getDayOfWeek();
        JsonObject day = hoursFor(store, WEEKDAYS[dayOfWeek.getValue() % 7]);
        int minuteOfDay = local.getHour() * 60 + local.getMinute();
        if (day == null || !day.get("isOpen").getAsBoolean()
                || minuteOfDay < minutes(day.get("openTime").getAsString())
                || minuteOfDay >= minutes(day.get("closeTime").getAsString())) {
            return -1;
        }
        int waitMinutes = 5 + Math.floorMod(code.hashCode() * 7 + minuteOfDay / 15, 25);
        return waitMinutes * 60;
    }

    private JsonObject hoursFor(JsonObject store, String weekday) {
        for (JsonElement element : store.getAsJsonArray("hours")) {
            if (weekday.equalsIgnoreCase(element.getAsJsonObject().get("weekday").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(2, 4));
    }

    /****************************************************************
     * Google Time Zone and Place Autocomplete
     ****************************************************************/

    private Reply timeZone(Map<String, String> query) {
        JsonObject out = new JsonObject();
        String[] location = query.get("location") == null ? new String[0] : query.get("location").split(",");
        double lat, lng;
        long timestamp;
        try {
            lat = Double.parseDouble(location[0].trim());
            lng = Double.parseDouble(location[1].trim());
            // Google's Time Zone API requires both location and timestamp, and without a valid key
            // it answers REQUEST_DENIED. Here the key is never read, and a missing timestamp falls
            // back to the current time instead of giving INVALID_REQUEST.
            timestamp = query.get("timestamp") == null ? System.currentTimeMillis() / 1000 : Long.parseLong(query.get("timestamp"));
        } catch (RuntimeException e) {
            out.addProperty("status", "INVALID_REQUEST");
            out.addProperty("errorMessage", "Invalid request. Invalid 'location' or 'timestamp' parameter.");
            return ok(out);
        }
        // The zone comes from zoneFor's longitude bands, not from real zone boundaries as in
        // Google's API. For example, longitude -100 gives America/Chicago at any latitude, and
        // every point east of -87.5 gives America/New_York.
        String zoneId = zoneFor(lat, lng);
        TimeZone zone = TimeZone.getTimeZone(zoneId);
        java.util.Date at = new java.util.Date(timestamp * 1000);
        boolean dst = zone.inDaylightTime(at);
        out.addProperty("dstOffset", dst ? zone.getDSTSavings() / 1000 : 0);
        out.addProperty("rawOffset", zone.getRawOffset() / 1000);
        out.addProperty("status", "OK");
        out.addProperty("timeZoneId", zoneId);
        out.addProperty("timeZoneName", zone.getDisplayName(dst, TimeZone.LONG, Locale.US));
        return ok(out);
    }

    /** US time zone of a point, by longitude bands (Hawaii and Alaska apart). */
    static String zoneFor(double lat, double lng) {
        if (lng < -154 && lat < 30) {
            return "Pacific/Honolulu";
        }
        if (lng < -130) {
            return "America/Anchorage";
        }
        if (lng < -115) {
            return "America/Los_Angeles";
        }
        if (lng < -101) {
            return "America/Denver";
        }
        if (lng < -87.5) {
            return "America/Chicago";
        }
        return "America/New_York";
    }

    /** Places whose "City, ST" contains the text (or whose ZIP starts with the digits typed). */
    private Reply autocomplete(String input) {
        JsonArray predictions = new JsonArray();
        // Empty or missing input gives ZERO_RESULTS here, where Google's Place Autocomplete
        // answers INVALID_REQUEST. No key is checked, and matching is a plain substring or
        // ZIP-prefix test over the data file's places and store addresses, not a ranked place
        // search.
        if (input != null && !input.trim().isEmpty()) {
            String text = input.trim().toLowerCase(Locale.US);
            boolean digits = text.matches("\\d+");
            List<String> seen = new ArrayList<>();
            List<JsonObject> candidates = new ArrayList<>();
            for (JsonElement place : places) {
                candidates.add(place.getAsJsonObject());
            }
            for (JsonElement store : stores) {
                candidates.add(store.getAsJsonObject().getAsJsonObject("address"));
            }
            for (JsonObject place : candidates) {
                String city = place.get("city").getAsString();
                String state = place.get("state").getAsString();
                String zip = place.get("zip").getAsString();
                String description;
                if (digits) {
                    if (!zip.startsWith(text)) {
                        continue;
                    }
                    description = city + ", " + state + " " + zip + ", USA";
                } else {
                    if (!(city + ", " + state).toLowerCase(Locale.US).contains(text)) {
                        continue;
                    }
                    description = city + ", " + state + ", USA";
                }
                if (!seen.contains(description)) {
                    seen.add(description);
                    JsonObject prediction = new JsonObject();
                    // Each prediction carries only description; the public API's predictions also
                    // hold place_id, terms, types and structured_formatting, which are absent
                    // here.
                    prediction.addProperty("description", description);
                    predictions.add(prediction);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("predictions", predictions);
        out.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        return ok(out);
    }

    private synchronized Reply remoteConfig() {
        return new Reply(200, gson.toJson(remoteConfig));
    }

    /****************************************************************
     * Accounts
     ****************************************************************/

    private synchronized Reply register(JsonObject body) {
        String email = lower(str(body, "email"));
        String password = str(body, "password");
        if (isBlank(email) || isBlank(password)) {
            return error(400, "Invalid request");
        }
        Account existing = accounts.get(email);
        if (existing != null) {
            return error(400, existing.confirmed
                    ? "Email Already Exists. Authentication Token Exists."
                    : "Email Already Exists. No Token Exists.");
        }
        Account account = new Account();
        account.email = email;
        account.password = password;
        account.firstName = str(body, "firstName");
        account.lastName = str(body, "lastName");
        account.zipCode = str(body, "zipCode");
        account.registrationType = str(body, "registrationType");
        accounts.put(email, account);
        JsonObject out = new JsonObject();
        out.addProperty("confirmationToken", newPending(email, false));
        return ok(out);
    }

    private synchronized Reply confirm(JsonObject body) {
        Pending p = pending.get(str(body, "token"));
        if (p == null || p.reset || !accounts.containsKey(p.email)) {
            return error(404, "Confirmation Token does not exist.");
        }
        Reply check = checkPin(p, str(body, "pin"));
        if (check != null) {
            return check;
        }
        pending.remove(str(body, "token"));
        Account account = accounts.get(p.email);
        account.confirmed = true;
        JsonObject out = new JsonObject();
        out.addProperty("authToken", newAuthToken(account.email));
        return ok(out);
    }

    private synchronized Reply resend(JsonObject body) {
        Pending p = pending.get(str(body, "token"));
        if (p == null || !accounts.containsKey(p.email)) {
            return error(404, "Confirmation Token does not exist");
        }
        p.pin = newPin(p.email);
        p.pinCreated = System.currentTimeMillis();
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return ok(out);
    }

    private synchronized Reply login(JsonObject body) {
        Account account = accounts.get(lower(str(body, "email")));
        if (account == null) {
            return error(404, "User does not exist");
        }
        if (account.locked) {
            return error(423, "Account is locked. User must reset password.");
        }
        if (!account.confirmed) {
            return error(424, "User hasn't completed authentication process.");
        }
        if (!account.password.equals(str(body, "password"))) {
            account.failedAttempts++;
            int left = MAX_ATTEMPTS - account.failedAttempts;
            if (left <= 0) {
                account.locked = true;
                left = 0;
            }
            return error(400, "Invalid Credentials. Attempts remaining: " + left);
        }
        account.failedAttempts = 0;
        JsonObject out = new JsonObject();
        out.addProperty("authToken", newAuthToken(account.email));
        return ok(out);
    }

    private synchronized Reply logout(String token) {
        if (token == null || authTokens.remove(token) == null) {
            return error(404, "Authentication token does not matched");
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return ok(out);
    }

    private synchronized Reply forgotPassword(JsonObject body) {
        String email = lower(str(body, "email"));
        if (isBlank(email) || !accounts.containsKey(email)) {
            return error(404, "User does not exist");
        }
        JsonObject out = new JsonObject();
        out.addProperty("email", email);
        out.addProperty("confirmationToken", newPending(email, true));
        return ok(out);
    }

    private synchronized Reply changePassword(JsonObject body) {
        String email = lower(str(body, "email"));
        Account account = email == null ? null : accounts.get(email);
        if (account == null) {
            return error(404, "User does not exist");
        }
        String token = null;
        Pending p = null;
        for (Map.Entry<String, Pending> entry : pending.entrySet()) {
            if (entry.getValue().reset && entry.getValue().email.equals(email)
                    && (p == null || entry.getValue().pinCreated >= p.pinCreated)) {
                token = entry.getKey();
                p = entry.getValue();
            }
        }
        if (p == null) {
            return error(404, "Confirmation token does not exist");
        }
        Reply check = checkPin(p, str(body, "pin"));
        if (check != null) {
            return check;
        }
        if (isBlank(str(body, "password"))) {
            return error(400, "Invalid request");
        }
        pending.remove(token);
        account.password = str(body, "password");
        account.failedAttempts = 0;
        account.locked = false;
        account.confirmed = true;
        JsonObject out = new JsonObject();
        out.addProperty("authToken", newAuthToken(email));
        return ok(out);
    }

    private synchronized Reply deleteAccount(JsonObject body) {
        String email = authTokens.get(str(body, "token"));
        Account account = email == null ? null : accounts.get(email);
        if (account == null) {
            return error(404, "Authentication Token Does not matched/ Exist.");
        }
        if (!account.password.equals(str(body, "password"))) {
            return error(400, "Bad credentials.");
        }
        System.out.println("[backend] account " + email + " deleted, comment: " + str(body, "comment"));
        accounts.remove(email);
        authTokens.values().removeIf(email::equals);
        pending.values().removeIf(p -> p.email.equals(email));
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return ok(out);
    }

    /** Null when the PIN matches and is fresh, else the error reply. */
    private Reply checkPin(Pending p, String pin) {
        if (System.currentTimeMillis() - p.pinCreated > PIN_MILLIS) {
            return error(400, "PIN expired");
        }
        if (pin == null || !pin.trim().equals(p.pin)) {
            return error(400, "PIN is incorrect");
        }
        return null;
    }

    private String newPending(String email, boolean reset) {
        Pending p = new Pending();
        p.email = email;
        p.reset = reset;
        p.pin = newPin(email);
        p.pinCreated = System.currentTimeMillis();
        String token = newToken();
        pending.put(token, p);
        return token;
    }

    private String newPin(String email) {
        String pin = String.format(Locale.US, "%06d", random.nextInt(1000000));
        lastPins.put(email, pin);
        System.out.println("[backend] PIN for " + email + ": " + pin);
        return pin;
    }

    private String newAuthToken(String email) {
        String token = newToken();
        authTokens.put(token, email);
        return token;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b));
        }
        return sb.toString();
    }

    /****************************************************************
     * Helpers
     ****************************************************************/

    private Reply ok(JsonObject body) {
        return new Reply(200, gson.toJson(body));
    }

    private Reply error(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("error", message);
        return new Reply(code, gson.toJson(out));
    }

    private Reply notAllowed() {
        return error(405, "Method not allowed");
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static JsonObject json(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static List<String> splitList(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String item : list.split(",")) {
                if (!item.trim().isEmpty()) {
                    out.add(item.trim());
                }
            }
        }
        return out;
    }

    private static String str(JsonObject body, String key) {
        JsonElement element = body.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase(Locale.US);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
