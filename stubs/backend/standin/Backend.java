/*
 * Stand-in for the app's server, which can't be had (README: "Stand-ins"). It serves HTTPS on port 443 of the
 * address that the app's host resolves to (the hosts file stubs/hosts-N, given to the JVM with
 * -Djdk.net.hosts.file, maps it to this machine), with the self-signed certificate stubs/backend/standin.p12.
 * Its store is loaded from a JSON data file that the person running the app writes (see stubs/backend/example-data.json):
 * every array is an entity's records, every object a template that a rule copies. It keeps all the app posts and
 * answers each endpoint by the rule that its row in stubs/backend/tables/*.txt names (the table's own header
 * says how a row reads); uploads are kept and served back under /files/.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.selnerio.esh.common.ConstantValue;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    /** The app's host and path prefix, as its endpoints name them. */
    public static final String HOST = host(ConstantValue.login);
    static final String PREFIX = "/api/v405/";
    /** Where stubs/ lies (the project's folder when run by Maven). */
    static final File STUBS = new File(System.getProperty("standin.stubs", "stubs"));
    /** JVM-wide slot for the one server: Robolectric may load this class once per sandbox. */
    private static final String SERVER_KEY = "standin.server";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    public final Map<String, List<JsonObject>> store = new LinkedHashMap<>();
    private final Map<String, JsonObject> templates = new LinkedHashMap<>();
    private final Map<String, Row> table = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastAnswer = System.currentTimeMillis();

    private Backend(File data) throws Exception {
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> records = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    records.add(r.getAsJsonObject());
                }
                store.put(e.getKey(), records);
            } else if (e.getValue().isJsonObject()) {
                templates.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        File[] tables = new File(STUBS, "backend/tables").listFiles();
        for (File f : tables) {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    try {
                        Row row = new Row(line);
                        table.put(row.action, row);
                    } catch (RuntimeException e) {
                        throw new IllegalArgumentException(f + ": bad row: " + line, e);
                    }
                }
            }
        }
    }

    /** Loads data into a fresh store and has the server (started once per JVM) answer from it. */
    public static synchronized Backend start(File data) throws Exception {
        Backend backend = new Backend(data);
        HttpServer server = (HttpServer) System.getProperties().get(SERVER_KEY);
        if (server == null) {
            HttpsServer https = bind(new InetSocketAddress(InetAddress.getByName(HOST), 443));
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in backend");
                t.setDaemon(true);
                return t;
            }));
            https.start();
            server = https;
            System.getProperties().put(SERVER_KEY, server);
        } else {
            server.removeContext("/");
        }
        server.createContext("/", backend::handle);
        return backend;
    }

    /** Binds the address, waiting while another run on this machine holds it (at most -Dstandin.wait seconds). */
    private static HttpsServer bind(InetSocketAddress address) throws Exception {
        long until = System.currentTimeMillis() + 1000L * Long.getLong("standin.wait", 900);
        while (true) {
            try {
                return HttpsServer.create(address, 0);
            } catch (java.net.BindException busy) {
                if (System.currentTimeMillis() > until) {
                    throw busy;
                }
                Thread.sleep(1000);
            }
        }
    }

    private static String host(String url) {
        try {
            return new URL(url).getHost();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(STUBS, "backend/standin.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** The records of an entity (live: what the app posted is in it). */
    public synchronized List<JsonObject> records(String entity) {
        return store.computeIfAbsent(entity, k -> new ArrayList<>());
    }

    /** The first record of entity whose field equals value, or null. */
    public synchronized JsonObject find(String entity, String field, String value) {
        for (JsonObject r : records(entity)) {
            if (value != null && value.equalsIgnoreCase(str(r, field))) {
                return r;
            }
        }
        return null;
    }

    /** Milliseconds since the last answer went out (or since the given time); 0 while a request is open. */
    public long quietSince(long since) {
        return open.get() > 0 ? 0 : System.currentTimeMillis() - Math.max(since, lastAnswer);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        open.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            byte[] out;
            String type = "application/json;charset=utf-8";
            if (path.startsWith("/files/")) {
                synchronized (this) {
                    out = files.get(path.substring(7));
                }
                type = URLConnection.guessContentTypeFromName(path);
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
            } else {
                Request req = new Request(ex);
                String action = path.contains(PREFIX) ? path.substring(path.indexOf(PREFIX) + PREFIX.length()) : path;
                JsonObject answer;
                synchronized (this) {
                    Row row = table.get(action);
                    if (row == null) {
                        System.err.println("stand-in backend: no table row for " + action);
                        answer = envelope(1, "stand-in: no table row for " + action, JsonNull.INSTANCE);
                    } else {
                        answer = answer(row, req);
                    }
                }
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ex.close();
        } finally {
            lastAnswer = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    static JsonObject envelope(int code, String error, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("ResultCode", code);
        o.addProperty("ErrorMsg", error);
        o.add("ResultValue", value);
        return o;
    }

    // ---- rules ----

    private JsonObject answer(Row row, Request req) {
        Result r = new Result();
        String check = row.options.get("check");
        if (check != null && find("SmsCode", "Code", req.param(check)) == null) {
            return envelope(1, "验证码错误", JsonNull.INSTANCE);
        }
        switch (row.rule) {
            case "list":
            case "count":
                r.list = select(row, req);
                r.count = r.list.size();
                r.list = page(r.list, req);
                if (row.options.containsKey("distance")) {
                    r.list = near(r.list, row.options.get("distance").split(":"), req);
                }
                break;
            case "get": {
                String wanted = req.param(keyParam(row, req.first()));
                r.one = row.options.containsKey("blank") && (wanted.isEmpty() || wanted.equals("null"))
                        ? new JsonObject() : findBy(row, req, req.first());
                if (r.one == null) {
                    return envelope(1, row.entity + " " + req.param(keyParam(row, req.first())) + " 不存在", JsonNull.INSTANCE);
                }
                break;
            }
            case "first": {
                List<JsonObject> found = select(row, req);
                if (found.isEmpty()) {
                    return envelope(1, row.entity + " 不存在", JsonNull.INSTANCE);
                }
                r.one = found.get(0);
                break;
            }
            case "create": {
                JsonObject rec = mapped(row, req);
                if (str(rec, "ID").isEmpty()) {
                    rec.addProperty("ID", UUID.randomUUID().toString());
                }
                if (!rec.has("CreateTime")) {
                    rec.addProperty("CreateTime", now());
                }
                records(row.entity).add(rec);
                r.one = rec;
                break;
            }
            case "edit":
            case "delete": {
                String entity = row.entity;
                List<JsonObject> hit = findAll(row, req, entity);
                for (String other : row.options.getOrDefault("also", "").split(",")) {
                    if (hit.isEmpty() && !other.isEmpty()) {
                        entity = other;
                        hit = findAll(row, req, entity);
                    }
                }
                if (hit.isEmpty()) {
                    return envelope(1, row.entity + " " + req.param(keyParam(row, "ID")) + " 不存在", JsonNull.INSTANCE);
                }
                r.one = hit.get(0);
                r.count = hit.size();
                JsonObject fields = mapped(row, req);
                if (hit.size() > 1) {
                    fields.remove(keyParam(row, "ID"));
                }
                for (JsonObject rec : hit) {
                    if (row.rule.equals("edit")) {
                        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                            rec.add(e.getKey(), e.getValue());
                        }
                    } else {
                        records(entity).remove(rec);
                    }
                }
                for (String id : row.options.containsKey("drop") ? req.param(row.options.get("drop")).split(",") : new String[0]) {
                    JsonObject dropped = id.trim().isEmpty() ? null : find(row.entity, "ID", id.trim());
                    if (dropped != null && dropped != r.one) {
                        records(row.entity).remove(dropped);
                    }
                }
                break;
            }
            case "login": {
                String account = req.param("UserName");
                JsonObject user = null;
                for (JsonObject u : records(row.entity)) {
                    if (account.equalsIgnoreCase(str(u, "Telephone")) || account.equalsIgnoreCase(str(u, "Email"))) {
                        user = u;
                    }
                }
                if (user == null || !str(user, "Password").equals(req.param("Password"))) {
                    return envelope(1, "账号或密码错误", JsonNull.INSTANCE);
                }
                r.one = joinUser(user);
                break;
            }
            case "register": {
                if (find(row.entity, "Telephone", req.param("UserName")) != null) {
                    return envelope(1, "该账号已注册", JsonNull.INSTANCE);
                }
                JsonObject company = new JsonObject();
                company.addProperty("ID", UUID.randomUUID().toString());
                company.addProperty("Name", req.param("OrganizationName"));
                company.addProperty("ShortName", req.param("OrganizationShortName"));
                company.addProperty("Industry", req.param("Industry"));
                company.addProperty("StaffCount", req.param("StaffCount"));
                records("Company").add(company);
                JsonObject space = copy(templates.get("NewSpace"));
                space.addProperty("ID", UUID.randomUUID().toString());
                space.addProperty("Name", req.param("ServiceSpaceName"));
                space.addProperty("OrganizationID", str(company, "ID"));
                space.addProperty("CreateTime", now());
                if (space.has("ExpireDays")) {
                    space.addProperty("ExpireDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                            .format(new Date(System.currentTimeMillis() + 86400000L * space.get("ExpireDays").getAsLong())));
                }
                records("ServiceSpace").add(space);
                JsonObject network = copy(templates.get("NewNetwork"));
                network.addProperty("ID", UUID.randomUUID().toString());
                network.addProperty("ServiceSpaceID", str(space, "ID"));
                records("ServiceNetwork").add(network);
                JsonObject user = new JsonObject();
                user.addProperty("ID", UUID.randomUUID().toString());
                user.addProperty("Name", req.param("Contact"));
                user.addProperty("Telephone", req.param("UserName"));
                user.addProperty("Password", req.param("PassWord"));
                user.addProperty("IsAdmin", true);
                user.addProperty("ServiceSpaceID", str(space, "ID"));
                user.addProperty("ServiceNetworkID", str(network, "ID"));
                user.add("ServiceNetworkType", network.get("ServiceNetworkType"));
                user.addProperty("OrganizationID", str(company, "ID"));
                records(row.entity).add(user);
                r.one = user;
                break;
            }
            case "code": {
                JsonObject sms = new JsonObject();
                sms.addProperty("ID", UUID.randomUUID().toString());
                String to = req.param(keyParam(row, req.first()));
                JsonObject user = find("User", "ID", to);
                sms.addProperty("Telephone", user != null ? str(user, "Telephone") : to);
                sms.addProperty("Code", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
                sms.addProperty("CreateTime", now());
                records(row.entity).add(sms);
                r.one = sms;
                break;
            }
            case "upload":
                for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
                    String name = UUID.randomUUID() + f.getKey().replaceAll("^[^.]*", "");
                    files.put(name, f.getValue());
                    r.urls.add("https://" + HOST + "/files/" + name);
                }
                JsonObject owner = row.options.containsKey("key") && !r.urls.isEmpty() ? findBy(row, req, "ID") : null;
                for (Map.Entry<String, String> f : row.pairs("set").entrySet()) {
                    if (owner != null) {
                        owner.addProperty(f.getKey(), f.getValue().equals("$url") ? r.urls.get(0) : f.getValue());
                    }
                }
                break;
            case "common": {
                List<String> keys = new ArrayList<>();
                for (String k : req.param("Keys").split(",")) {
                    keys.add(k.trim());
                }
                for (JsonObject category : select(row, req, "")) {
                    JsonElement entries = category.get("Value");
                    for (JsonElement e : entries != null && entries.isJsonArray() ? entries.getAsJsonArray() : new JsonArray()) {
                        e.getAsJsonObject().addProperty("Checked", keys.contains(str(e.getAsJsonObject(), "Key")));
                    }
                }
                break;
            }
            case "switch": {
                String user = req.param("UserID");
                for (JsonObject m : records(row.entity)) {
                    if (user.equalsIgnoreCase(str(m, "UserID"))) {
                        boolean chosen = req.param("serviceSpaceId").equalsIgnoreCase(str(m, "ServiceSpaceID"));
                        m.addProperty("IsDefaulted", chosen);
                        r.one = chosen ? m : r.one;
                    }
                }
                if (r.one == null) {
                    return envelope(1, "服务空间不存在", JsonNull.INSTANCE);
                }
                JsonObject u = find("User", "ID", user);
                for (String f : new String[]{"ServiceSpaceID", "ServiceNetworkID", "ServiceNetworkType"}) {
                    if (u != null && r.one.has(f)) {
                        u.add(f, r.one.get(f));
                    }
                }
                break;
            }
            case "space": {
                r.one = findBy(row, req, req.first());
                if (r.one == null) {
                    return envelope(-2, "服务空间不存在", JsonNull.INSTANCE);
                }
                r.one = copy(r.one);
                JsonObject staff = find("User", "ID", req.param("staffId"));
                JsonObject network = staff == null ? null : find("ServiceNetwork", "ID", str(staff, "ServiceNetworkID"));
                boolean member = network != null && str(network, "ServiceSpaceID").equals(str(r.one, "ID"));
                r.one.addProperty("HasNetwork", member);
                r.one.addProperty("NetworkName", member ? str(network, "Name") : "");
                break;
            }
            default:
                return envelope(1, "stand-in: unknown rule " + row.rule, JsonNull.INSTANCE);
        }
        return envelope(0, "", expand(row.shape != null ? row.shape : new JsonPrimitive(defaultShape(row.rule)), r, req));
    }

    private static String defaultShape(String rule) {
        switch (rule) {
            case "list": return "$list";
            case "count": return "$count";
            case "get": case "first": case "login": case "space": case "switch": return "$one";
            case "upload": return "$urls";
            case "code": return "$Code";
            default: return "$ID";
        }
    }

    /** The records in the request's space that pass the row's filters and the search key. */
    private List<JsonObject> select(Row row, Request req) {
        return select(row, req, req.param("searchKey").toLowerCase(Locale.ROOT));
    }

    private List<JsonObject> select(Row row, Request req, String key) {
        List<JsonObject> out = new ArrayList<>();
        String space = req.param("serviceSpaceId");
        next:
        for (JsonObject r : records(row.entity)) {
            if (!space.isEmpty() && r.has("ServiceSpaceID") && !space.equalsIgnoreCase(str(r, "ServiceSpaceID"))) {
                continue;
            }
            for (Map.Entry<String, String> f : row.pairs("filter").entrySet()) {
                String v = req.param(f.getKey());
                if (!v.isEmpty() && !v.equals(row.options.get("any")) && !v.equalsIgnoreCase(str(r, f.getValue()))) {
                    continue next;
                }
            }
            for (Map.Entry<String, String> f : row.pairs("where").entrySet()) {
                if (!f.getValue().equalsIgnoreCase(str(r, f.getKey()))) {
                    continue next;
                }
            }
            for (Map.Entry<String, String> f : row.pairs("exclude").entrySet()) {
                String v = req.param(f.getKey());
                if (!v.isEmpty() && v.equalsIgnoreCase(str(r, f.getValue()))) {
                    continue next;
                }
            }
            String[] cond = row.options.getOrDefault("cond", "").split(":", 2);
            if (!cond[0].isEmpty() && !meets(r, req.param(cond[0]), cond.length > 1 ? cond[1] : "")) {
                continue;
            }
            if (!key.isEmpty() && !matches(r, key)) {
                continue;
            }
            out.add(r);
        }
        return out;
    }

    /**
     * Whether record meets a filter screen's condition (a JSON object), read through the row's mapping
     * "key>Field,from..to>Field": a non-empty array lists the values the field may take (a field holding a list or
     * comma-separated ids meets it with any of them), a text must be in the field, from / to bound the field (as
     * numbers when both are, else by the bound's length, so a date bounds a time by day). A key the mapping doesn't
     * name stands for the field of its name; Startdate..Enddate bound CreateTime.
     */
    private static boolean meets(JsonObject record, String condition, String mapping) {
        JsonElement parsed = condition.trim().startsWith("{") ? new JsonParser().parse(condition) : new JsonObject();
        Map<String, String> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Map<String, Integer> sides = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String m : ("Startdate..Enddate>CreateTime," + mapping).split(",")) {
            String[] kv = m.split(">");
            String[] ends = kv[0].split("\\.\\.");
            for (int i = 0; kv.length == 2 && i < ends.length; i++) {
                fields.put(ends[i], kv[1]);
                sides.put(ends[i], ends.length == 1 ? 0 : i == 0 ? -1 : 1);
            }
        }
        for (Map.Entry<String, JsonElement> c : parsed.getAsJsonObject().entrySet()) {
            String field = fields.getOrDefault(c.getKey(), c.getKey());
            String value = str(record, field);
            if (c.getValue().isJsonArray() && c.getValue().getAsJsonArray().size() > 0) {
                JsonElement held = record.get(field);
                List<String> values = new ArrayList<>();
                for (JsonElement v : held != null && held.isJsonArray() ? held.getAsJsonArray() : new JsonArray()) {
                    values.add((v.isJsonObject() ? str(v.getAsJsonObject(), "ID") : v.getAsString()).toLowerCase(Locale.ROOT));
                }
                for (String v : held != null && held.isJsonArray() ? new String[0] : value.split(",")) {
                    values.add(v.trim().toLowerCase(Locale.ROOT));
                }
                boolean any = false;
                for (JsonElement v : c.getValue().getAsJsonArray()) {
                    any |= v.isJsonPrimitive() && values.contains(v.getAsString().toLowerCase(Locale.ROOT));
                }
                if (!any) {
                    return false;
                }
            }
            String bound = c.getValue().isJsonPrimitive() ? c.getValue().getAsString().trim() : "";
            int side = sides.getOrDefault(c.getKey(), 0);
            String number = "-?\\d+(\\.\\d+)?";
            int order = value.matches(number) && bound.matches(number) ? Double.compare(Double.parseDouble(value), Double.parseDouble(bound))
                    : value.substring(0, Math.min(value.length(), bound.length())).compareTo(bound);
            if (!bound.isEmpty() && (side == 0 ? !value.toLowerCase(Locale.ROOT).contains(bound.toLowerCase(Locale.ROOT))
                    : value.isEmpty() || order * side > 0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies of the records with Distance and DistanceTxt ("1.4km"), from the request's latitude / longitude to the
     * record's position fields (lat:lng); "未知" where either position is missing.
     */
    private static List<JsonObject> near(List<JsonObject> records, String[] position, Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            String km = "未知";
            try {
                double lat1 = Math.toRadians(Double.parseDouble(req.param("latitude")));
                double lat2 = Math.toRadians(Double.parseDouble(str(r, position[0])));
                double lng = Math.toRadians(Double.parseDouble(str(r, position[1])) - Double.parseDouble(req.param("longitude")));
                double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(lng / 2), 2);
                km = String.format(Locale.ROOT, "%.1fkm", 12742 * Math.asin(Math.sqrt(h)));
            } catch (NumberFormatException noPosition) {
                // the distance stays unknown
            }
            JsonObject c = copy(r);
            c.addProperty("Distance", km);
            c.addProperty("DistanceTxt", km);
            out.add(c);
        }
        return out;
    }

    private static boolean matches(JsonElement e, String key) {
        if (e.isJsonPrimitive()) {
            return e.getAsString().toLowerCase(Locale.ROOT).contains(key);
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (matches(f.getValue(), key)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<JsonObject> page(List<JsonObject> list, Request req) {
        String index = req.param("pageIndex");
        if (index.isEmpty()) {
            return list;
        }
        int size = req.param("pageSize").isEmpty() ? 20 : Integer.parseInt(req.param("pageSize"));
        int from = Math.min(list.size(), Math.max(0, Integer.parseInt(index) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** The row's key option "param:Field" (or "param", field ID); without one, the given default param. */
    private static String keyParam(Row row, String fallback) {
        String key = row.options.get("key");
        return key == null ? fallback : key.split(":")[0];
    }

    /**
     * The entity's records whose key field is among the key param's values (a JSON array or comma-separated): the
     * first for each value, or, for a delete keyed on a field other than ID, every one.
     */
    private List<JsonObject> findAll(Row row, Request req, String entity) {
        String key = row.options.get("key");
        String field = key != null && key.contains(":") ? key.split(":")[1] : "ID";
        String value = req.param(keyParam(row, "ID"));
        List<String> values = new ArrayList<>();
        if (value.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(value).getAsJsonArray()) {
                values.add(e.getAsString());
            }
        } else {
            for (String v : value.split(",")) {
                values.add(v.trim());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String v : values) {
            for (JsonObject rec : records(entity)) {
                if (!v.isEmpty() && v.equalsIgnoreCase(str(rec, field)) && !out.contains(rec)) {
                    out.add(rec);
                    if (!row.rule.equals("delete") || field.equals("ID")) {
                        break;
                    }
                }
            }
        }
        return out;
    }

    private JsonObject findBy(Row row, Request req, String fallback) {
        String key = row.options.get("key");
        String field = key != null && key.contains(":") ? key.split(":")[1] : "ID";
        return find(row.entity, field, req.param(keyParam(row, fallback)));
    }

    /**
     * The request's body as a record, renamed by the row's map option "param:Field,...", with the fields of its
     * set option "Field:value,..." (a number, true/false, text, $now, or $user: the Name of the request's UserID),
     * and the names that its label option "Field:Entity:Target" looks up.
     */
    private JsonObject mapped(Row row, Request req) {
        JsonObject rec = copy(req.body);
        for (Map.Entry<String, String> m : row.pairs("map").entrySet()) {
            JsonElement v = rec.remove(m.getKey());
            rec.add(m.getValue(), v != null ? v : new JsonPrimitive(req.param(m.getKey())));
        }
        for (Map.Entry<String, String> f : row.pairs("set").entrySet()) {
            String v = f.getValue().equals("$now") ? now()
                    : f.getValue().equals("$user") ? str(find("User", "ID", req.param("UserID")), "Name") : f.getValue();
            rec.add(f.getKey(), v.matches("-?\\d+(\\.\\d+)?|true|false") ? new JsonParser().parse(v) : new JsonPrimitive(v));
        }
        String[] label = row.options.getOrDefault("label", "::").split(":", 3);
        JsonElement labelled = rec.get(label[0]);
        if (labelled != null && labelled.isJsonArray()) {
            for (JsonElement e : labelled.getAsJsonArray()) {
                name(e.getAsJsonObject(), "Key", label);
            }
        } else if (labelled != null) {
            name(rec, label[0], label);
        }
        return rec;
    }

    /** Sets entry's label[2] to the Name of the label[1] record whose ID is entry's field (else to that ID). */
    private void name(JsonObject entry, String field, String[] label) {
        JsonObject found = find(label[1], "ID", str(entry, field));
        entry.addProperty(label[2], found == null ? str(entry, field) : str(found, "Name"));
    }

    /** A user as the login answer shows it: its space's and network's names, no password. */
    private JsonObject joinUser(JsonObject user) {
        JsonObject u = copy(user);
        u.remove("Password");
        JsonObject space = find("ServiceSpace", "ID", str(user, "ServiceSpaceID"));
        if (space != null) {
            u.addProperty("ServiceSpaceName", str(space, "Name"));
            u.addProperty("EditionName", str(space, "EditionName"));
            if (!u.has("OrganizationID")) {
                u.addProperty("OrganizationID", str(space, "OrganizationID"));
            }
        }
        JsonObject network = find("ServiceNetwork", "ID", str(user, "ServiceNetworkID"));
        if (network != null) {
            u.addProperty("ServiceNetworkName", str(network, "Name"));
        }
        return u;
    }

    private static final Pattern PLACEHOLDER = Pattern.compile("\\$(list|one|count|urls|url|param|all)?(?::(\\w+))?( filter=\\S+)?|\\$(\\w+)");

    /**
     * Fills a shape template: "$list" the selected page, "$one" the record, "$count" the number selected,
     * "$urls"/"$url" the uploaded files' addresses, "$param:x" a request parameter, "$all:Entity" an entity's
     * records in the request's space ("$all:Entity filter=param:Field,..." those that pass the filters too),
     * "$Field" a field of the record.
     */
    private JsonElement expand(JsonElement shape, Result r, Request req) {
        if (shape.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : shape.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), expand(e.getValue(), r, req));
            }
            return o;
        }
        if (shape.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : shape.getAsJsonArray()) {
                a.add(expand(e, r, req));
            }
            return a;
        }
        if (!shape.isJsonPrimitive() || !shape.getAsString().startsWith("$")) {
            return shape;
        }
        Matcher m = PLACEHOLDER.matcher(shape.getAsString());
        if (!m.matches()) {
            return shape;
        }
        if (m.group(4) != null) {
            return r.one == null || !r.one.has(m.group(4)) ? JsonNull.INSTANCE : r.one.get(m.group(4));
        }
        switch (m.group(1)) {
            case "list": return out(r.list);
            case "one": return r.one == null ? JsonNull.INSTANCE : out(r.one);
            case "count": return new JsonPrimitive(r.count);
            case "urls": return GSON.toJsonTree(r.urls);
            case "url": return r.urls.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(r.urls.get(0));
            case "param": return new JsonPrimitive(req.param(m.group(2)));
            default: {
                return out(select(new Row(m.group(2) + " list " + m.group(2) + (m.group(3) == null ? "" : m.group(3))), req, ""));
            }
        }
    }

    /** A record as answered: a copy, with IsExpire computed from ExpireDate against today. */
    private static JsonElement out(Object value) {
        if (value instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) value) {
                a.add(out(o));
            }
            return a;
        }
        JsonObject r = copy((JsonObject) value);
        if (r.has("ExpireDate")) {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
            r.addProperty("IsExpire", str(r, "ExpireDate").compareTo(today) < 0);
        }
        return r;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static class Result {
        List<JsonObject> list = new ArrayList<>();
        JsonObject one;
        int count;
        List<String> urls = new ArrayList<>();
    }

    /** One table row: "Controller/Action rule Entity [option=value ...] [shape JSON]". */
    static class Row {
        final String action;
        final String rule;
        final String entity;
        final Map<String, String> options = new TreeMap<>();
        JsonElement shape;

        Row(String line) {
            Matcher m = Pattern.compile("\\s([\\[{\"$].*)$").matcher(line);
            if (m.find()) {
                shape = new JsonParser().parse(m.group(1));
                line = line.substring(0, m.start());
            }
            String[] t = line.trim().split("\\s+");
            action = t[0];
            rule = t[1];
            entity = t.length > 2 ? t[2] : "";
            for (int i = 3; i < t.length; i++) {
                String[] kv = t[i].split("=", 2);
                options.put(kv[0], kv[1]);
            }
        }

        /** An option of the form "param:Field,param:Field" (a lone "name" maps name to itself). */
        Map<String, String> pairs(String option) {
            Map<String, String> out = new LinkedHashMap<>();
            if (options.containsKey(option)) {
                for (String p : options.get(option).split(",")) {
                    String[] kv = p.split(":");
                    out.put(kv[0], kv.length > 1 ? kv[1] : kv[0]);
                }
            }
            return out;
        }
    }

    /** A request's query and body parameters (names matched without case), its uploaded files. */
    static class Request {
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject body = new JsonObject();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(HttpExchange ex) throws Exception {
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                decode(q, query);
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            String raw = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("multipart/")) {
                String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
                for (String part : raw.split(Pattern.quote(boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    if (split < 0) {
                        continue;
                    }
                    String head = part.substring(0, split);
                    String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                    String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                    if (head.contains("filename=")) {
                        files.put(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), content.getBytes(StandardCharsets.ISO_8859_1));
                    } else {
                        body.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            } else if (!raw.trim().isEmpty()) {
                String text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
                if (text.trim().startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                        body.add(e.getKey(), e.getValue());
                    }
                } else {
                    Map<String, String> form = new LinkedHashMap<>();
                    decode(text, form);
                    form.forEach(body::addProperty);
                }
            }
        }

        private static void decode(String q, Map<String, String> into) throws Exception {
            for (String p : q.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0) {
                    into.put(p.substring(0, eq), p.substring(eq + 1));
                    try {
                        into.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), "UTF-8"));
                    } catch (IllegalArgumentException notEncoded) {
                        // kept as it came
                    }
                }
            }
        }

        /** The first query parameter's name (the one an endpoint's address ends in). */
        String first() {
            return query.isEmpty() ? "ID" : query.keySet().iterator().next();
        }

        /** A parameter from the query, else the body; "" when absent. */
        String param(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return str(body, e.getKey());
                }
            }
            return "";
        }
    }
}
