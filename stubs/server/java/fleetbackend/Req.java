package fleetbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the backend stand-in: its query, form and top-level JSON body values in one map,
 * the JSON body itself, the files of a multipart form, and the logged-in user its token names.
 */
public final class Req {
    String path;
    Headers headers;
    final Map<String, String> params = new HashMap<>();
    /** The files of a multipart form by field name. */
    final Map<String, byte[]> files = new HashMap<>();
    JsonElement body;
    JsonObject user;

    String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }

    /** The address the app called (its Host), e.g. http://127.0.0.1:PORT/, for the absolute URL of a file. */
    String base() {
        return "http://" + header("Host") + "/";
    }

    /** The value, or null when absent or empty. */
    public String s(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    public String s(String name, String def) {
        String v = s(name);
        return v == null ? def : v;
    }

    public long l(String name, long def) {
        String v = s(name);
        try {
            return v == null ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int i(String name, int def) {
        return (int) l(name, def);
    }

    public boolean b(String name) {
        String v = s(name);
        return "true".equals(v) || "1".equals(v);
    }

    /** A comma-separated value as a list; empty when absent. */
    public List<String> list(String name) {
        String v = s(name);
        if (v == null) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        for (String x : Arrays.asList(v.split(","))) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** The JSON body as an object (empty when the body is not one). */
    public JsonObject json() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The caller's user; calls that need one fail with the app's "token invalid" code. */
    public JsonObject user() {
        if (user == null) throw new FleetBackend.Fail(-1002, "Token invalid, please log in again");
        return user;
    }

    /** Pages a list by pageIndex (from 1) and pageSize (0 = all). */
    public FleetBackend.Page page(List<?> all) {
        int size = i("pageSize", 0);
        int index = Math.max(1, i("pageIndex", i("pageNo", 1)));
        if (size <= 0) return new FleetBackend.Page(all, all.size());
        int from = Math.min(all.size(), (index - 1) * size);
        return new FleetBackend.Page(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), all.size());
    }
}
