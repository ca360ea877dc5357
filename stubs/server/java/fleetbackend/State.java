package fleetbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * In-memory state of the backend stand-in, loaded from server-data.json. Times in the file are
 * relative to the moment of loading ("ago" in minutes, "joinDays"/"activeDays" in days past,
 * "serviceDays" in days ahead), so the data always looks current. Times go out as UTC
 * "yyyy-MM-dd HH:mm:ss", the form the app sends and converts to local time.
 */
final class State {
    static final long MIN = 60_000L, DAY = 86_400_000L;

    final long loaded = System.currentTimeMillis() / 1000 * 1000; // whole seconds, as the server stores times
    final JsonObject root;
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** QR web log-ins by qrId: "scanned:user", "confirmed:user" or "cancelled:user". */
    final Map<String, String> qrLogins = new HashMap<>();
    /** Track points per carId: {time, lat, lon, speed, dir}, oldest first. */
    final Map<String, List<double[]>> tracks = new HashMap<>();
    /** Files served under media/ by name: the avatars the app uploads. */
    final Map<String, byte[]> media = new HashMap<>();
    private long nextId = 90_000;

    State(InputStream data) {
        root = JsonParser.parseReader(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject d : all("devices")) {
            List<double[]> pts = new ArrayList<>();
            JsonElement track = d.remove("track");
            if (track != null) for (JsonElement p : track.getAsJsonArray()) {
                JsonArray a = p.getAsJsonArray();
                pts.add(new double[]{loaded - a.get(0).getAsLong() * MIN, a.get(1).getAsDouble(),
                        a.get(2).getAsDouble(), a.get(3).getAsDouble(), a.get(4).getAsDouble()});
            }
            tracks.put(str(d, "carId"), pts);
            days(d, "joinDays", "joinTime", -1);
            days(d, "activeDays", "activeTime", -1);
            days(d, "serviceDays", "serviceTime", 1);
        }
        for (JsonObject u : all("users")) days(u, "joinDays", "joinTime", -1);
        for (String list : new String[]{"alarms", "messages", "announcements", "activities", "fuelReadings", "captures", "doorEvents", "barCodes", "sensorReadings", "pointCardLogs", "voiceMessages"}) {
            for (JsonObject o : all(list)) o.addProperty("t", loaded - o.remove("ago").getAsLong() * MIN);
        }
        root.add("orderLogs", new JsonArray());
    }

    private void days(JsonObject o, String from, String to, int sign) {
        JsonElement v = o.remove(from);
        if (v != null) o.addProperty(to, fmt(loaded + sign * v.getAsLong() * DAY));
    }

    // ---- plain access ----

    /** The objects of a top-level list (created empty when missing); live, so edits stick. */
    List<JsonObject> all(String list) {
        if (!root.has(list)) root.add(list, new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(list)) out.add(e.getAsJsonObject());
        return out;
    }

    void add(String list, JsonObject o) {
        all(list);
        root.getAsJsonArray(list).add(o);
    }

    void remove(String list, JsonObject o) {
        root.getAsJsonArray(list).remove(o);
    }

    JsonObject find(String list, String key, String value) {
        for (JsonObject o : all(list)) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }

    /** Copies the given keys that the source holds. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    /** Copies the request's values for the keys it holds into the object (numbers stay numbers). */
    static void put(JsonObject into, Req r, String... keys) {
        for (String k : keys) {
            String v = r.s(k);
            if (v == null) continue;
            JsonElement old = into.get(k);
            if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
                try {
                    double n = Double.parseDouble(v);
                    if (n == Math.rint(n)) into.addProperty(k, (long) n);
                    else into.addProperty(k, n);
                    continue;
                } catch (NumberFormatException ignored) {
                    // keep it as text
                }
            }
            if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()) into.addProperty(k, Boolean.parseBoolean(v));
            else into.addProperty(k, v);
        }
    }

    // ---- time ----

    static String fmt(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(t);
    }

    /** Parses a UTC time as sent by the app (date, date and time, or epoch millis); def when absent. */
    static long parse(String s, long def) {
        if (s == null || s.isEmpty()) return def;
        if (s.matches("\\d{10,}")) return Long.parseLong(s);
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return f.parse(s).getTime();
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return def;
    }

    // ---- accounts ----

    /** Log in: the password may come plain or as the MD5 hex the app makes of it; returns a new token. */
    String login(String name, String password) {
        JsonObject u = find("users", "userName", name);
        if (u == null) throw new FleetBackend.Fail(-10006, "Account does not exist");
        if (!samePassword(password, str(u, "password"))) throw new FleetBackend.Fail(-10007, "Wrong account or password");
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return token;
    }

    JsonObject session(String token) {
        return token == null ? null : sessions.get(token);
    }

    static boolean samePassword(String given, String stored) {
        if (given == null || stored == null) return false;
        return given.equals(stored) || md5(given).equalsIgnoreCase(stored) || given.equalsIgnoreCase(md5(stored));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject ent(String entId) {
        return find("users", "entId", entId);
    }

    List<JsonObject> children(String entId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : all("users")) if (entId.equals(str(u, "parentEntId"))) out.add(u);
        return out;
    }

    /** The ent and all ents below it. */
    List<String> subtree(String entId) {
        List<String> out = new ArrayList<>();
        out.add(entId);
        for (int i = 0; i < out.size(); i++) for (JsonObject c : children(out.get(i))) out.add(str(c, "entId"));
        return out;
    }

    /** Ancestors of an ent, nearest first, up to (and with) the caller's own ent. */
    List<String> chain(String entId, JsonObject user) {
        List<String> out = new ArrayList<>();
        String own = str(user, "entId");
        for (JsonObject e = ent(entId); e != null; e = ent(str(e, "parentEntId"))) {
            out.add(str(e, "entId"));
            if (own.equals(str(e, "entId"))) break;
        }
        return out;
    }

    /** The ent a request is about: its targetEntId/entId/targetUserId when the caller may see it. */
    String targetEnt(Req r) {
        String own = str(r.user(), "entId");
        for (String k : new String[]{"targetEntId", "entId", "targetUserId", "targetObjectId", "objectId", "id"}) {
            String v = r.s(k);
            if (v != null && !v.equals("0") && subtree(own).contains(v)) return v;
        }
        return own;
    }

    /** The ents whose devices a request lists: the target, and with a sub flag its whole subtree. */
    List<String> scope(Req r) {
        String t = targetEnt(r);
        if (r.b("subFlag") || r.b("recursion") || r.b("sub") || r.b("includeSub")) return subtree(t);
        List<String> out = new ArrayList<>();
        out.add(t);
        return out;
    }

    // ---- devices ----

    List<JsonObject> devices(Req r) {
        List<String> ents = scope(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : all("devices")) if (ents.contains(str(d, "entId"))) out.add(d);
        return out;
    }

    /** A device the caller may see, by carId (or imei). */
    JsonObject device(Req r, String carId) {
        JsonObject d = find("devices", "carId", carId);
        if (d == null) d = find("devices", "imei", carId);
        if (d == null || !subtree(str(r.user(), "entId")).contains(str(d, "entId"))) {
            throw new FleetBackend.Fail(-20001, "Device not found: " + carId);
        }
        return d;
    }

    List<double[]> track(JsonObject d) {
        List<double[]> t = tracks.get(str(d, "carId"));
        return t == null ? new ArrayList<>() : t;
    }

    List<double[]> track(JsonObject d, long from, long to) {
        List<double[]> out = new ArrayList<>();
        for (double[] p : track(d)) if (p[0] >= from && p[0] <= to) out.add(p);
        return out;
    }

    boolean online(JsonObject d) {
        return bool(d, "online") && d.has("activeTime");
    }

    /** Kilometres along a list of points. */
    static double km(List<double[]> pts) {
        double sum = 0;
        for (int i = 1; i < pts.size(); i++) sum += km(pts.get(i - 1), pts.get(i));
        return sum;
    }

    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]), dLon = Math.toRadians(b[2] - a[2]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    long startOfDay(long t) {
        return t - Math.floorMod(t, DAY);
    }

    /** The device's live status (Status / StatusCar fields) from its last track point. */
    JsonObject status(JsonObject d) {
        List<double[]> t = track(d);
        long now = System.currentTimeMillis();
        double[] last = t.isEmpty() ? null : t.get(t.size() - 1);
        boolean on = online(d);
        JsonObject s = new JsonObject();
        s.addProperty("carId", str(d, "carId"));
        s.addProperty("online", on ? 1 : 0);
        s.addProperty("lat", last == null ? 0 : last[1]);
        s.addProperty("lon", last == null ? 0 : last[2]);
        s.addProperty("latc", last == null ? 0 : last[1]);
        s.addProperty("lonc", last == null ? 0 : last[2]);
        int speed = last != null && on ? (int) last[3] : 0;
        s.addProperty("speed", speed);
        s.addProperty("dir", last == null ? 0 : (int) last[4]);
        s.addProperty("pointTime", last == null ? 0 : (long) last[0]);
        s.addProperty("heartTime", on ? now - (long) num(d, "heartAgo") * MIN : last == null ? 0 : (long) last[0]);
        long still = last == null ? 0 : (long) last[0];
        for (int i = t.size() - 1; i >= 0 && t.get(i)[3] == 0; i--) still = (long) t.get(i)[0];
        s.addProperty("staticTime", speed > 0 ? 0 : still);
        // seconds in the present state: offline since the last point, else since its run of moving or still points began
        long since = last == null ? now : (long) last[0];
        if (on) for (int i = t.size() - 1; i >= 0 && (t.get(i)[3] > 0) == (speed > 0); i--) since = (long) t.get(i)[0];
        s.addProperty("duration", (now - since) / 1000);
        String at = last == null ? null : address(last[1], last[2]);
        if (at != null) s.addProperty("address", at);
        s.addProperty("accStatus", speed > 0 ? 1 : 0);
        s.addProperty("pointType", last == null ? 0 : 1);
        s.addProperty("status", speed > 0 ? "1" : "0");
        s.addProperty("alarm", "");
        s.addProperty("runStatus", 0);
        // mileages in metres (baseMileage in the data is in km)
        double today = km(track(d, startOfDay(now), now));
        s.addProperty("todayMileages", String.valueOf(Math.round(today * 1000)));
        s.addProperty("totalMileage", String.valueOf(Math.round((num(d, "baseMileage") + km(t)) * 1000)));
        // the tank's last reading, for a device that reports fuel; "0" (L) for one without readings
        s.addProperty("oil", "0");
        for (JsonObject f : all("fuelReadings")) if (str(d, "carId").equals(str(f, "carId")) && num(f, "t") <= now) s.addProperty("oil", str(f, "oil"));
        return s;
    }

    /** Fleet-edition status tab of a device: 1 moving, 2 still, 3 speeding, 4 idle, 5 offline, 6 expiring, 7 inactive. */
    int statusType(JsonObject d) {
        if (!d.has("activeTime")) return 7;
        if (parse(str(d, "serviceTime"), Long.MAX_VALUE) - System.currentTimeMillis() < 30 * DAY) return 6;
        if (!online(d)) return 5;
        double speed = num(status(d), "speed");
        return speed > LocationRoutes.limit(this, d) ? 3 : speed > 0 ? 1 : 2;
    }

    /** A device as the app's Device / Car / CarAndStatus / DeviceCar read it. */
    JsonObject deviceOut(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.remove("online");
        o.remove("heartAgo");
        o.remove("settings");
        o.remove("alarmSwitches");
        JsonObject s = status(d);
        o.add("carStatus", s);
        o.addProperty("active", d.has("activeTime") ? 1 : 0);
        o.addProperty("todayMileages", Double.parseDouble(str(s, "todayMileages")));
        o.addProperty("totalMileages", Double.parseDouble(str(s, "totalMileage")));
        long left = parse(str(d, "serviceTime"), 0) - System.currentTimeMillis();
        o.addProperty("serviceState", left < 0 ? 1 : 0);
        o.addProperty("expireDay", left < 0 ? 0 : (int) (left / DAY));
        JsonObject type = find("machineTypes", "machineType", str(d, "machineType"));
        if (type != null) {
            o.addProperty("machineTypeName", str(type, "machineTypeName"));
            o.addProperty("wireless", bool(type, "wireless"));
        }
        // the sensor fields (list place 4) its list row may show; the app fills in their values
        JsonArray info = new JsonArray();
        for (JsonObject f : all("listFields")) for (JsonElement at : f.getAsJsonArray("at")) if (at.getAsInt() == 4) info.add(pick(f, "id", "fieldName"));
        o.add("customInfoList", info);
        return o;
    }

    /** The nearest known address within 1 km of a point, or null (outside China every map type shares WGS-84). */
    String address(double lat, double lon) {
        String best = null;
        double bestKm = 1;
        for (JsonObject a : all("addresses")) {
            double d = km(new double[]{0, lat, lon}, new double[]{0, num(a, "lat"), num(a, "lon")});
            if (d <= bestKm) {
                bestKm = d;
                best = str(a, "address");
            }
        }
        return best;
    }

    /** The nearest track point to a time (for alarm and event positions). */
    double[] pointAt(JsonObject d, long t) {
        double[] best = null;
        for (double[] p : track(d)) if (best == null || Math.abs(p[0] - t) < Math.abs(best[0] - t)) best = p;
        return best == null ? new double[]{t, 0, 0, 0, 0} : best;
    }
}
