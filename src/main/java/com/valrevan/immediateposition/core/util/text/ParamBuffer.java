/*
 * Collects names and key-value parameters in static, process-wide buffers and serializes them as a
 * JSON array and a JSON object. Each take method serializes and then clears its own buffer, so a
 * second call with nothing added in between returns an empty array or object. Names keep their
 * order and duplicates, while a repeated putParam key overwrites the earlier value.
 */
package com.valrevan.immediateposition.core.util.text;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParamBuffer {
    private static HashMap<String, Object> params = new HashMap<>();

    private static ArrayList<String> names = new ArrayList<>();

    public static void addName(String name) {
        names.add(name);
    }

    public static void putParam(String name, Object value) {
        params.put(name, value);
    }

    public static void clearNames() {
        names.clear();
    }

    public static void clearParams() {
        params.clear();
    }

    public static String takeNamesJson() {
        String json = (new JSONArray(names)).toString();
        clearNames();
        return json;
    }

    public static String takeParamsJson() {
        String json = (new JSONObject(params)).toString();
        clearParams();
        return json;
    }
}
