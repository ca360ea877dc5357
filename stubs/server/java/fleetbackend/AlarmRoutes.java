/*
 * Registers alarm-service routes on a FleetBackend, plus a region-outline download for each area
 * that has an outline. Each route is a lambda keyed by "METHOD path" that reads a Req and returns
 * a JSON value, a Download or null. All handlers share the one State captured at registration.
 * Alarm access runs through visibleAlarms, which keeps alarms of devices in the enterprises
 * s.subtree returns for the caller's entId. It then runs through alarms(), which applies the
 * request's car, search, time and type filters. alarm() and fence() resolve single ids within that
 * scope and throw Fail otherwise, and many personal and fleet paths share one handler.
 */
package fleetbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fleetbackend.FleetBackend.Fail;
import fleetbackend.FleetBackend.Handler;

import static fleetbackend.State.bool;
import static fleetbackend.State.fmt;
import static fleetbackend.State.num;
import static fleetbackend.State.parse;
import static fleetbackend.State.pick;
import static fleetbackend.State.str;

/** alarm-service of the backend stand-in: alarm messages, geofences, alarm switches, push settings, alarm statistics. */
final class AlarmRoutes {
    private AlarmRoutes() {
    }

    /**
     * The handlers capture s, so every route uses the State that b held when this ran; call it
     * once per backend.
     */
    static void register(FleetBackend b) {
        State s = b.state;

        // ---- alarm messages ----
        Handler list = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : alarms(s, r)) out.add(alarmOut(s, a));
            return r.page(out);
        };
        // The personal list and both fleet lists share one handler that gives the alarmOut shape.
        // The personal per-car list below gives the alarmList shape instead, with speed and dir as
        // text.
        b.on("POST alarm-service/carAlarm/getAllByPage", list);
        b.on("GET alarm-service/fleet/carAlarm/getAllByPage", list);
        b.on("POST alarm-service/fleet/carAlarm/getByCarIdPage", list);
        b.on("POST alarm-service/carAlarm/getByCarIdPage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : alarms(s, r)) out.add(alarmList(s, a));
            return r.page(out);
        });
        // Same filtering as the lists, with each record in the alarmList shape.
        b.on("POST alarm-service/alarmSta/queryDetail", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : alarms(s, r)) out.add(alarmList(s, a));
            return r.page(out);
        });
        b.on("POST alarm-service/carAlarm/getById", r -> alarmOut(s, alarm(s, r, r.s("id"))));
        // Marks each listed alarm read and echoes a message record for it, with msgId and alarmIds
        // both set to the alarm's id. Ids are handled in order, so if the third id is unknown,
        // alarm() throws after the first two are already marked.
        Handler read = r -> {
            JsonArray out = new JsonArray();
            for (String id : r.list("ids")) {
                JsonObject a = alarm(s, r, id);
                a.addProperty("read", true);
                JsonObject m = pick(a, "carId", "alarmId");
                m.addProperty("isRead", true);
                m.addProperty("msgId", str(a, "alarmId"));
                m.addProperty("alarmIds", str(a, "alarmId"));
                m.addProperty("msgTime", fmt((long) num(a, "t")));
                m.addProperty("machineName", str(s.device(r, str(a, "carId")), "machineName"));
                out.add(m);
            }
            return out;
        };
        b.on("POST alarm-service/carAlarm/updateReadByIds", read);
        b.on("POST alarm-service/fleet/carAlarm/updateReadByIds", read);
        // Ignores every request filter: all alarms the caller can see are marked read.
        b.on("POST alarm-service/carAlarm/updateReadAll", r -> {
            for (JsonObject a : visibleAlarms(s, r)) a.addProperty("read", true);
            return null;
        });
        // Only visible alarms can be removed; an unknown id throws from alarm() and leaves the
        // earlier ids of the list already deleted.
        Handler delete = r -> {
            for (String id : r.list("ids")) s.remove("alarms", alarm(s, r, id));
            return null;
        };
        b.on("POST alarm-service/carAlarm/deleteByIds", delete);
        b.on("POST alarm-service/fleet/carAlarm/deleteByIds", delete);
        // alarmMsg is true when any visible alarm is not marked read. platformMsg looks only at
        // messages whose entId equals the caller's own, not those of sub-enterprises. voiceMsg is
        // fixed at false.
        Handler news = r -> {
            JsonObject o = new JsonObject();
            boolean unread = false;
            for (JsonObject a : visibleAlarms(s, r)) unread |= !bool(a, "read");
            boolean messages = false;
            for (JsonObject m : s.all("messages")) messages |= str(r.user(), "entId").equals(str(m, "entId")) && !bool(m, "read");
            o.addProperty("alarmMsg", unread);
            o.addProperty("voiceMsg", false);
            o.addProperty("platformMsg", messages);
            return o;
        };
        b.on("GET alarm-service/userMsg/getMsgStatus", news);
        b.on("GET alarm-service/fleet/userMsg/getMsgStatus", news);

        // ---- geofences (personal and fleet editions keep the same fences) ----
        Handler fences = r -> {
            // Fences are matched against s.targetEnt's enterprise alone, while fence() accepts any
            // enterprise in the caller's subtree.
            String carId = r.s("carId");
            String ent = s.targetEnt(r);
            int type = r.i("fenceType", -1);
            // A name parameter wins over search; with neither, the empty query matches every
            // fence.
            String q = r.s("name", r.s("search", "")).toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.all("fences")) {
                // A fenceType of 0 or below, including the default -1, applies no type filter.
                if (!ent.equals(str(f, "entId")) || (type > 0 && type != (int) num(f, "fenceType"))) continue;
                if (!String.valueOf(str(f, "name")).toLowerCase(Locale.ROOT).contains(q)) continue;
                JsonObject o = fenceOut(s, f);
                // boundCar is added only when a carId is asked for, and tells whether that car is
                // in the fence's carIds.
                if (carId != null) o.addProperty("boundCar", cars(f).contains(carId));
                out.add(o);
            }
            return r.page(out);
        };
        b.on("GET alarm-service/carFence/getByEntIdPage", fences);
        b.on("GET alarm-service/fleet/carFence/getByObjectTypePage", fences);
        b.on("POST alarm-service/fleet/carFence/getByObjectTypePage", fences);
        Handler one = r -> fenceOut(s, fence(s, r, r.s("carFenceId")));
        b.on("GET alarm-service/carFence/getByCarFenceId", one);
        b.on("GET alarm-service/fleet/carFence/getByCarFenceId", one);
        Handler add = r -> {
            JsonObject f = new JsonObject();
            // The new fence belongs to the caller's own enterprise, not to the target one the list
            // filters by, and starts with no cars bound.
            f.addProperty("carFenceId", s.newId());
            f.addProperty("entId", str(r.user(), "entId"));
            f.add("carIds", new JsonArray());
            editFence(f, r);
            s.add("fences", f);
            JsonObject o = new JsonObject();
            // The id is sent back as a number, so Integer.parseInt needs the id from newId to be
            // digits within int range, or the request fails after the fence is already stored.
            o.addProperty("carFenceId", Integer.parseInt(str(f, "carFenceId")));
            return o;
        };
        b.on("POST alarm-service/carFence/add", add);
        b.on("POST alarm-service/fleet/carFence/add", add);
        // Only the keys editFence knows, present and not JSON null, are overwritten; carIds and
        // entId can't change here.
        Handler update = r -> {
            editFence(fence(s, r, r.s("carFenceId")), r);
            return null;
        };
        b.on("POST alarm-service/carFence/update", update);
        b.on("POST alarm-service/fleet/carFence/update", update);
        // Alarms that name a deleted fence keep its id, and alarmOut then gives them an empty
        // remark.
        Handler del = r -> {
            s.remove("fences", fence(s, r, r.s("carFenceId")));
            return null;
        };
        b.on("POST alarm-service/carFence/del", del);
        b.on("POST alarm-service/fleet/carFence/del", del);
        // Registers the binding and bound-status routes under both prefixes with identical
        // handlers. The two bind forms differ only in which parameter carries the list: many cars
        // in carIds for the fences in carFenceId, or many fences in carFenceIds for the cars in
        // carId.
        for (String p : new String[]{"alarm-service/", "alarm-service/fleet/"}) {
            b.on("POST " + p + "carFenceBound/boundBatch", r -> bind(s, r, r.list("carFenceId"), r.list("carIds"), true));
            b.on("POST " + p + "carFenceBound/unBoundBatch", r -> bind(s, r, r.list("carFenceId"), r.list("carIds"), false));
            b.on("POST " + p + "carFenceBound/boundBatchFence", r -> bind(s, r, r.list("carFenceIds"), r.list("carId"), true));
            b.on("POST " + p + "carFenceBound/unBoundBatchFence", r -> bind(s, r, r.list("carFenceIds"), r.list("carId"), false));
            b.on("POST " + p + "carFenceBound/V2/getCarGroupAndStatus", r -> {
                List<String> bound = cars(fence(s, r, r.s("carFenceId")));
                // The grouped device tree from DeviceRoutes is annotated as returned: each car in
                // each group's cars array gets boundFence for this fence.
                JsonArray groups = DeviceRoutes.groups(s, r, true, d -> true);
                for (JsonElement g : groups) {
                    for (JsonElement c : g.getAsJsonObject().getAsJsonArray("cars")) {
                        c.getAsJsonObject().addProperty("boundFence", bound.contains(str(c.getAsJsonObject(), "carId")));
                    }
                }
                return groups;
            });
            b.on("POST " + p + "carFenceBound/searchCarWithStatus", r -> {
                List<String> bound = cars(fence(s, r, r.s("carFenceId")));
                JsonArray out = new JsonArray();
                for (JsonObject d : DeviceRoutes.match(s, r, r.s("name"))) {
                    JsonObject o = s.deviceOut(d);
                    o.addProperty("boundFence", bound.contains(str(d, "carId")));
                    out.add(o);
                }
                return out;
            });
        }
        // Walks the enterprises s.subtree gives for the target enterprise. For each one, it lists
        // the devices bound to the fence that match the search; enterprises without such a device
        // are left out.
        b.on("GET alarm-service/carFenceBound/getBoundGroupV2", r -> {
            JsonObject f = fence(s, r, r.s("carFenceId"));
            String q = r.s("search", "").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (String ent : s.subtree(s.targetEnt(r))) {
                JsonArray cars = new JsonArray();
                for (JsonObject d : s.all("devices")) {
                    // The search runs over the machine name and imei joined by a space, so an
                    // empty search keeps every bound car.
                    if (!ent.equals(str(d, "entId")) || !cars(f).contains(str(d, "carId")) || !(str(d, "machineName") + " " + str(d, "imei")).toLowerCase(Locale.ROOT).contains(q)) continue;
                    JsonObject c = pick(s.deviceOut(d), "carId", "machineName", "carStatus", "activeTime", "serviceTime", "serviceState", "customExpireTime");
                    // True for every car listed, since unbound cars were skipped above.
                    c.addProperty("isCorrelation", cars(f).contains(str(d, "carId")));
                    cars.add(c);
                }
                if (cars.size() == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("objectId", ent);
                o.addProperty("name", str(s.ent(ent), "name"));
                o.addProperty("carNum", cars.size());
                o.add("boundCars", cars);
                out.add(o);
            }
            return out;
        });

        // ---- alarm switches ----
        b.on("GET alarm-service/userCarAlarmSwitch/query", r -> switches(s, r.user(), null));
        // Replaces the whole entry for the type; with no value given, switches() then reports an
        // empty value for a user.
        b.on("GET alarm-service/userCarAlarmSwitch/addOrUpdate", r -> {
            setSwitch(r.user(), r.s("type"), r.b("isOpen"), r.s("value"));
            return null;
        });
        // Open types are written before close types, so a type named in both ends closed. Either
        // way its earlier value is dropped, since setSwitch gets a null value.
        b.on("POST alarm-service/userCarAlarmSwitch/addOrUpdateBatch", r -> {
            for (String t : r.list("openTypes")) setSwitch(r.user(), t, true, null);
            for (String t : r.list("closeTypes")) setSwitch(r.user(), t, false, null);
            return null;
        });
        // Passing the carId makes switches() default an unset over-speed value from the device's
        // speed limit and tag each entry with the car.
        b.on("POST alarm-service/carAlarmSwitch/getByCarId", r -> switches(s, s.device(r, r.s("carId")), r.s("carId")));
        b.on("POST alarm-service/carAlarmSwitch/addOrUpdate", r -> {
            setSwitch(s.device(r, r.s("carId")), r.s("type"), r.b("isOpen"), r.s("value"));
            return null;
        });
        b.on("POST alarm-service/fleet/carAlarm/setCarMoveAlarm", r -> {
            // The move alarm is stored as switch type 23, with openStatus as its on/off state.
            setSwitch(s.device(r, r.s("carId")), "23", r.b("openStatus"), r.s("value"));
            return null;
        });

        // ---- push ----
        b.on("POST alarm-service/appPush/bound", r -> {
            // Each push() call first fills the settings from the platform defaults if the user has
            // none yet.
            push(s, r).addProperty("clientId", r.s("clientId"));
            push(s, r).addProperty("type", r.i("pushType", 0));
            return null;
        });
        b.on("POST alarm-service/appPush/unBound", r -> {
            // Clears the client id only when the request names the one stored, so unbinding
            // another client leaves the binding in place.
            if (String.valueOf(r.s("clientId")).equals(str(push(s, r), "clientId"))) push(s, r).remove("clientId");
            return null;
        });
        // Returns the user's push object, filled from the defaults when the user has none yet.
        b.on("POST alarm-service/appPush/getPushInfo", r -> push(s, r));
        b.on("POST alarm-service/appPush/update", r -> {
            JsonObject p = push(s, r);
            // Copies every non-null body field, whatever its name; a field sent as JSON null keeps
            // its old value.
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) if (!e.getValue().isJsonNull()) p.add(e.getKey(), e.getValue());
            return null;
        });

        // ---- alarm statistics ----
        b.on("GET alarm-service/alarmSta/getAlarmCount", r -> alarms(s, r).size());
        // Alarms arrive newest first and the LinkedHashMap keeps first-seen order, so days are
        // listed newest first. The key is the first ten characters of the formatted alarm time.
        b.on("GET alarm-service/alarmSta/getStaCountByDay", r -> {
            Map<String, Integer> days = new LinkedHashMap<>();
            for (JsonObject a : alarms(s, r)) days.merge(fmt((long) num(a, "t")).substring(0, 10), 1, Integer::sum);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("day", e.getKey());
                o.addProperty("alarmCount", e.getValue());
                out.add(o);
            }
            return out;
        });
        b.on("GET alarm-service/alarmSta/alarmCount/rank", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject a : alarms(s, r)) counts.merge(str(a, "carId"), 1, Integer::sum);
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("carId", e.getKey());
                o.addProperty("machineName", str(s.device(r, e.getKey()), "machineName"));
                o.addProperty("alarmCount", e.getValue());
                out.add(o);
            }
            // List.sort is stable, so cars with equal counts keep first-seen order, that is, the
            // car with the newest alarm first. For counts A 3, B 5, C 3 and rank 2, the result is
            // B then A.
            out.sort(Comparator.comparingDouble(o -> -num(o, "alarmCount")));
            // rank defaults to every car and is capped at the list size; a negative rank makes
            // subList throw.
            return out.subList(0, Math.min(out.size(), r.i("rank", out.size())));
        });
        b.on("GET alarm-service/alarmSta/overview/alarmType", r -> {
            List<JsonObject> all = alarms(s, r);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byType(all).entrySet()) {
                JsonObject o = new JsonObject();
                // Stored alarm types must be integer text, or Integer.parseInt throws here and in
                // the two grouped counts below.
                o.addProperty("alarmType", Integer.parseInt(e.getKey()));
                o.addProperty("alarmCount", e.getValue().size());
                // The share of all filtered alarms, handed to State.round with 2 places: one alarm
                // of three gives 100.0 × 1 / 3 = 33.333…. With no alarms the loop never runs, so
                // nothing is divided by zero.
                o.addProperty("percent", State.round(100.0 * e.getValue().size() / all.size(), 2));
                out.add(o);
            }
            return out;
        });
        b.on("POST alarm-service/alarmSta/queryGroupByDay", r -> {
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            // Alarms are bucketed by day first, then each day's alarms by type, both in first-seen
            // order.
            for (JsonObject a : alarms(s, r)) days.computeIfAbsent(fmt((long) num(a, "t")).substring(0, 10), k -> new ArrayList<>()).add(a);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
                JsonArray counts = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> t : byType(e.getValue()).entrySet()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("alarmType", Integer.parseInt(t.getKey()));
                    c.addProperty("alarmCount", t.getValue().size());
                    counts.add(c);
                }
                JsonObject o = new JsonObject();
                o.addProperty("day", e.getKey());
                o.add("alarmCounts", counts);
                out.add(o);
            }
            return out;
        });
        // Like the day grouping, but per car, with each car's name through s.device, and the
        // result paged.
        b.on("POST alarm-service/alarmSta/queryGroupByCar", r -> {
            Map<String, List<JsonObject>> cars = new LinkedHashMap<>();
            for (JsonObject a : alarms(s, r)) cars.computeIfAbsent(str(a, "carId"), k -> new ArrayList<>()).add(a);
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : cars.entrySet()) {
                JsonArray counts = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> t : byType(e.getValue()).entrySet()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("alarmType", Integer.parseInt(t.getKey()));
                    c.addProperty("alarmCount", t.getValue().size());
                    counts.add(c);
                }
                JsonObject o = new JsonObject();
                o.addProperty("carId", e.getKey());
                o.addProperty("machineName", str(s.device(r, e.getKey()), "machineName"));
                o.add("alarmCounts", counts);
                out.add(o);
            }
            return r.page(out);
        });
        // ---- door sensor openings ----
        b.on("POST alarm-service/doorContact/pageListStat", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            // Missing bounds leave the range open, from 0 up to Long.MAX_VALUE, with both ends
            // inclusive.
            long from = parse(r.s("startTime"), 0), to = parse(r.s("endTime"), Long.MAX_VALUE);
            // The default -1 keeps every door.
            int door = r.i("doorContactNumber", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : s.all("doorEvents")) {
                long t = (long) num(e, "t");
                if (!str(e, "carId").equals(str(d, "carId")) || t < from || t > to) continue;
                if (door != -1 && door != (int) num(e, "door")) continue;
                // The map point is the device's position at the opening time.
                double[] p = s.pointAt(d, t);
                JsonObject o = new JsonObject();
                o.addProperty("machineName", str(d, "machineName"));
                o.addProperty("doorContactNumber", (int) num(e, "door"));
                o.addProperty("doorName", "Door " + (int) num(e, "door"));
                o.addProperty("doorOpenTime", fmt(t));
                // Only an event with minutes gets a close time and a duration, the latter in
                // seconds. Minutes 5 gives a close time of t plus 5 × State.MIN and a duration of
                // 300.
                if (e.has("minutes")) {
                    o.addProperty("doorCloseTime", fmt(t + (long) num(e, "minutes") * State.MIN));
                    o.addProperty("doorOpenDuration", (long) num(e, "minutes") * 60);
                }
                for (String k : new String[]{"lat", "latc"}) o.addProperty(k, p[1]);
                for (String k : new String[]{"lon", "lonc"}) o.addProperty(k, p[2]);
                out.add(o);
            }
            // Sorts newest opening first by parsing the formatted time back.
            out.sort(Comparator.comparingDouble(o -> -parse(str(o, "doorOpenTime"), 0)));
            return r.page(out);
        });
        // Needs labelAlarmSwitch in the body (-20006) and an existing label per id (-20007). Each
        // label gets its own deep copy of the switch, so a later change to one label's switch
        // doesn't reach the others. An unknown id stops the loop with earlier labels already set.
        b.on("POST alarm-service/label/v2/setLabelAlarmBatch", r -> {
            JsonObject sw = r.json().getAsJsonObject("labelAlarmSwitch");
            if (sw == null) throw new Fail(-20006, "No alarm settings");
            for (String id : r.list("labelIds")) {
                JsonObject l = s.find("labels", "labelId", id);
                if (l == null) throw new Fail(-20007, "No such sub-tag: " + id);
                s.device(r, str(l, "carId"));
                l.add("labelAlarmSwitch", sw.deepCopy());
            }
            return null;
        });
        // ---- push binding with the app's language (JSON body) ----
        b.on("POST alarm-service/appPush/boundBody", r -> {
            // Like the form-based bind, but also stores the app language.
            JsonObject p = push(s, r);
            p.addProperty("clientId", r.s("clientId"));
            p.addProperty("type", r.i("pushType", 0));
            p.addProperty("lang", r.s("lang"));
            return null;
        });
        // ---- event centre: alarms as events with a risk level and a handling status (1 new, 2 in
        //      progress, 3 resolved) ----
        b.on("GET alarm-service/eventCenter/getAlarmType", r -> s.root.get("eventTypes"));
        // Both filters are compared as text against event()'s numbers, so riskLevels must hold
        // values like "2"; an empty list applies no filter.
        b.on("POST alarm-service/eventCenter/app/pageList", r -> {
            List<String> levels = r.list("riskLevels"), states = r.list("handleStatusList");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : alarms(s, r)) {
                JsonObject o = event(s, a);
                if ((levels.isEmpty() || levels.contains(str(o, "riskLevel"))) && (states.isEmpty() || states.contains(str(o, "handleStatus")))) out.add(o);
            }
            return r.page(out);
        });
        b.on("POST alarm-service/eventCenter/detail", r -> event(s, alarm(s, r, r.s("alarmId"))));
        b.on("POST alarm-service/eventCenter/handle", r -> {
            JsonArray items = r.json().has("alarmItems") ? r.json().getAsJsonArray("alarmItems") : new JsonArray();
            // An empty or missing alarmItems list fails with -40002, the same code fence() uses.
            if (items.size() == 0) throw new Fail(-40002, "No event to handle");
            for (JsonElement e : items) {
                JsonObject a = alarm(s, r, str(e.getAsJsonObject(), "alarmId"));
                // A handleResult of 2 marks the event resolved (3); any other value, including the
                // default 1, marks it in progress (2). Items before an unknown alarmId are already
                // updated when alarm() throws.
                a.addProperty("handleStatus", r.i("handleResult", 1) == 2 ? 3 : 2);
                a.addProperty("handleType", r.i("handleType", 1));
                a.addProperty("handleRemark", r.s("handleRemark", ""));
            }
            return null;
        });
        // ---- administrative regions for area fences: the provinces (level 1), else the children of a parent ----
        b.on("GET alarm-service/area/base/data", r -> {
            String parent = r.s("parent");
            JsonArray out = new JsonArray();
            for (JsonObject a : s.all("areas")) {
                // With no parent, areas are chosen by level, 1 by default; with a parent, only its
                // children are returned and level is ignored.
                if (parent == null ? r.i("level", 1) == (int) num(a, "level") : parent.equals(str(a, "parent"))) {
                    out.add(pick(a, "adcode", "initial", "level", "name"));
                }
            }
            return out;
        });
        // ---- outline of a region as a bare GeoJSON file (no envelope): one MultiPolygon feature from its "outline" rings ----
        for (JsonObject area : s.all("areas")) {
            String code = str(area, "adcode");
            // Only areas holding an outline when register runs get a file route; an area added
            // later gets none.
            if (!area.has("outline")) continue;
            b.on("GET lib/file/fence/" + code + ".json", r -> {
                // The area is looked up again per request, so the file reflects its current
                // outline.
                JsonObject a = s.find("areas", "adcode", code);
                JsonArray polygons = new JsonArray();
                // Each ring becomes its own polygon of one ring, so two rings give two polygons
                // rather than an outer ring with a hole.
                for (JsonElement ring : a.getAsJsonArray("outline")) {
                    JsonArray polygon = new JsonArray();
                    polygon.add(ring.deepCopy());
                    polygons.add(polygon);
                }
                JsonObject geometry = new JsonObject();
                geometry.addProperty("type", "MultiPolygon");
                geometry.add("coordinates", polygons);
                JsonObject feature = new JsonObject();
                feature.addProperty("type", "Feature");
                feature.add("properties", pick(a, "adcode", "name", "level"));
                feature.add("geometry", geometry);
                JsonArray features = new JsonArray();
                features.add(feature);
                JsonObject file = new JsonObject();
                file.addProperty("type", "FeatureCollection");
                file.add("features", features);
                // The JSON is written with FleetBackend.GSON and sent as UTF-8 bytes under a file
                // name made from the adcode.
                return new FleetBackend.Download(code + ".json", "application/json;charset=UTF-8",
                        FleetBackend.GSON.toJson(file).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            });
        }
    }

    // ---- helpers ----

    /** Alarms of the devices the caller sees, newest first. */
    private static List<JsonObject> visibleAlarms(State s, Req r) {
        // Scope is the enterprises s.subtree returns for the caller's entId; an alarm whose device
        // is no longer found is dropped.
        List<String> ents = s.subtree(str(r.user(), "entId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.all("alarms")) {
            JsonObject d = s.find("devices", "carId", str(a, "carId"));
            if (d != null && ents.contains(str(d, "entId"))) out.add(a);
        }
        // Newest first by t; the lists and statistics built from this keep that order.
        out.sort(Comparator.comparingDouble(a -> -num(a, "t")));
        return out;
    }

    /** Alarms filtered by the request: device or scope, search text, time range and types. */
    private static List<JsonObject> alarms(State s, Req r) {
        List<String> cars = new ArrayList<>();
        // With a carId, the request names devices directly, each mapped through s.device.
        // Otherwise the cars are those DeviceRoutes.match finds for searchValue, then
        // searchContent, then an empty search.
        if (r.s("carId") != null) {
            for (String id : r.list("carId")) cars.add(str(s.device(r, id), "carId"));
        } else {
            for (JsonObject d : DeviceRoutes.match(s, r, r.s("searchValue", r.s("searchContent", "")))) cars.add(str(d, "carId"));
        }
        long from = parse(r.s("startTime"), 0), to = parse(r.s("endTime"), Long.MAX_VALUE);
        // The type list is read from alarmTypeArray if present, else alarmTypes, else types; an
        // empty list keeps every type.
        List<String> types = r.list(r.s("alarmTypeArray") != null ? "alarmTypeArray" : r.s("alarmTypes") != null ? "alarmTypes" : "types");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : visibleAlarms(s, r)) {
            long t = (long) num(a, "t");
            // A car outside the list drops the alarm, so an empty car list gives no alarms at all.
            if (cars.contains(str(a, "carId")) && t >= from && t <= to && (types.isEmpty() || types.contains(str(a, "alarmType")))) out.add(a);
        }
        return out;
    }

    /**
     * A linear search over the visible alarms, so an alarm of another enterprise fails with -40001
     * just as an unknown id does.
     */
    private static JsonObject alarm(State s, Req r, String id) {
        for (JsonObject a : visibleAlarms(s, r)) if (String.valueOf(id).equals(str(a, "alarmId"))) return a;
        throw new Fail(-40001, "No such alarm: " + id);
    }

    /** UserAlarm: the alarm with the device's name and its position at the alarm time. */
    private static JsonObject alarmOut(State s, JsonObject a) {
        JsonObject d = s.find("devices", "carId", str(a, "carId"));
        // pointAt's array is read as time, latitude, longitude, speed and direction, at indexes 0
        // to 4.
        double[] p = s.pointAt(d, (long) num(a, "t"));
        JsonObject o = pick(a, "alarmId", "carId", "alarmType", "remark");
        // a fence alarm's remark is its fence's name (empty once the fence is deleted)
        JsonObject fence = s.find("fences", "carFenceId", str(a, "carFenceId"));
        // The fence is looked up for every alarm but used only when the alarm names one.
        if (a.has("carFenceId")) o.addProperty("remark", fence == null ? "" : str(fence, "name"));
        o.addProperty("machineName", str(d, "machineName"));
        o.addProperty("alarmTime", fmt((long) num(a, "t")));
        o.addProperty("pointTime", fmt((long) p[0]));
        o.addProperty("lat", p[1]);
        o.addProperty("lon", p[2]);
        // latC and lonC repeat the plain coordinates.
        o.addProperty("latC", p[1]);
        o.addProperty("lonC", p[2]);
        o.addProperty("speed", (int) p[3]);
        o.addProperty("dir", (int) p[4]);
        o.addProperty("pointType", 1);
        // isNew is the inverse of the stored read flag.
        o.addProperty("isNew", !bool(a, "read"));
        // userId is the owning enterprise's, sent as a number here but as text in fenceOut.
        o.addProperty("userId", (long) num(s.ent(str(d, "entId")), "userId"));
        return o;
    }

    /** AlarmList: the same alarm in the per-device record shape. */
    private static JsonObject alarmList(State s, JsonObject a) {
        // Built on alarmOut and re-typed: speed, dir and pointType become text, and lowercase latc
        // and lonc are added beside latC and lonC.
        JsonObject o = alarmOut(s, a);
        o.addProperty("latc", num(o, "latC"));
        o.addProperty("lonc", num(o, "lonC"));
        o.addProperty("speed", str(o, "speed"));
        o.addProperty("dir", str(o, "dir"));
        o.addProperty("pointType", "1");
        return o;
    }

    /**
     * Groups by alarmType in first-seen order, so with alarms newest first, the type of the newest
     * alarm leads.
     */
    private static Map<String, List<JsonObject>> byType(List<JsonObject> alarms) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject a : alarms) out.computeIfAbsent(str(a, "alarmType"), k -> new ArrayList<>()).add(a);
        return out;
    }

    /**
     * The fence must exist and belong to an enterprise in the caller's subtree; both misses give
     * the same -40002.
     */
    private static JsonObject fence(State s, Req r, String id) {
        JsonObject f = s.find("fences", "carFenceId", id);
        if (f == null || !s.subtree(str(r.user(), "entId")).contains(str(f, "entId"))) throw new Fail(-40002, "No such fence: " + id);
        return f;
    }

    /**
     * Reads the ids in carIds as text; every fence made by the add route starts with this array.
     */
    private static List<String> cars(JsonObject f) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : f.getAsJsonArray("carIds")) out.add(e.getAsString());
        return out;
    }

    private static JsonObject fenceOut(State s, JsonObject f) {
        // Works on a deep copy, so dropping carIds and entId for the reply leaves the stored fence
        // whole.
        JsonObject o = f.deepCopy();
        o.remove("carIds");
        o.remove("entId");
        o.addProperty("userId", str(s.ent(str(f, "entId")), "userId"));
        o.addProperty("carNum", cars(f).size());
        return o;
    }

    private static void editFence(JsonObject f, Req r) {
        JsonObject body = r.json();
        // Only these sixteen keys are taken from the body; any other field, such as carIds or
        // entId, is ignored.
        for (String k : new String[]{"type", "radius", "points", "name", "inSwitch", "outSwitch", "fenceType", "pushSubFlag", "adcode",
                "areaName", "isSupportControlPoil", "speedLimitSwitch", "speedLimit", "perimeter", "area", "remark"}) {
            if (body.has(k) && !body.get(k).isJsonNull()) f.add(k, body.get(k));
        }
    }

    /** Binds or unbinds each car to each fence; both must be the caller's. */
    private static Object bind(State s, Req r, List<String> fenceIds, List<String> carIds, boolean on) {
        // Fences are handled in order; a fence outside the caller's scope throws from fence()
        // after the earlier fences were already changed.
        for (String fid : fenceIds) {
            JsonArray bound = fence(s, r, fid).getAsJsonArray("carIds");
            for (String cid : carIds) {
                String id = str(s.device(r, cid), "carId");
                // Removing first keeps each car in a fence at most once: binding a bound car moves
                // it to the end, and unbinding ends with the remove.
                bound.remove(new com.google.gson.JsonPrimitive(id));
                if (on) bound.add(id);
            }
        }
        return null;
    }

    /**
     * Switch state per alarm type of a user or a device; types not set yet are on, and a device's
     * over-speed switch (1) not set yet has the device's speed limit as its value.
     */
    private static JsonArray switches(State s, JsonObject owner, String carId) {
        // Entries come out in the order of the platform's alarmTypes, followed by stored types not
        // in that list.
        JsonObject set = owner.has("alarmSwitches") ? owner.getAsJsonObject("alarmSwitches") : new JsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement t : s.root.getAsJsonArray("alarmTypes")) {
            // Stored entries are deep-copied, so adding type and carId to the reply doesn't change
            // them.
            JsonObject o = set.has(t.getAsString()) ? set.getAsJsonObject(t.getAsString()).deepCopy() : new JsonObject();
            o.addProperty("type", t.getAsInt());
            if (!o.has("isOpen")) o.addProperty("isOpen", true);
            if (!o.has("value")) o.addProperty("value", carId != null && t.getAsInt() == 1 ? speed(LocationRoutes.limit(s, owner)) : "");
            if (carId != null) o.addProperty("carId", carId);
            out.add(o);
        }
        // Extra stored types get no isOpen or value default, and their keys must be integer text
        // for Integer.parseInt.
        for (String t : set.keySet()) {
            if (s.root.getAsJsonArray("alarmTypes").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(t)))) continue;
            JsonObject o = set.getAsJsonObject(t).deepCopy(); // a switch of its own screen, e.g. the fleet move alarm (23)
            o.addProperty("type", Integer.parseInt(t));
            if (carId != null) o.addProperty("carId", carId);
            out.add(o);
        }
        return out;
    }

    /** A speed limit (km/h) as a switch value: "100", or "62.5" when it has a fraction. */
    private static String speed(double limit) {
        // stripTrailingZeros turns 100.0 into 1E+2, and toPlainString writes it back as 100
        // without an exponent.
        return java.math.BigDecimal.valueOf(limit).stripTrailingZeros().toPlainString();
    }

    private static void setSwitch(JsonObject owner, String type, boolean open, String value) {
        // A missing type fails with -40003 before anything is stored.
        if (type == null) throw new Fail(-40003, "No alarm type given");
        if (!owner.has("alarmSwitches")) owner.add("alarmSwitches", new JsonObject());
        JsonObject o = new JsonObject();
        o.addProperty("isOpen", open);
        if (value != null) o.addProperty("value", value);
        // Replaces the type's whole entry, so an earlier value is lost when none is given.
        owner.getAsJsonObject("alarmSwitches").add(type, o);
    }

    /** The caller's push settings (PushInfo), starting from the platform defaults. */
    private static JsonObject push(State s, Req r) {
        // Push settings live on the user object, not on a device.
        JsonObject u = r.user();
        // The defaults are deep-copied onto the user on first use, so one user's later changes
        // don't reach the defaults or other users.
        if (!u.has("push")) u.add("push", s.root.getAsJsonObject("pushDefaults").deepCopy());
        return u.getAsJsonObject("push");
    }

    /** EventCenterBean: the alarm with its device, owner, risk level and handling status. */
    private static JsonObject event(State s, JsonObject a) {
        JsonObject d = s.find("devices", "carId", str(a, "carId"));
        // Starts from alarmList's record; an unknown machine type gives an empty type name.
        JsonObject o = alarmList(s, a);
        JsonObject type = s.find("machineTypes", "machineType", str(d, "machineType"));
        o.addProperty("imei", str(d, "imei"));
        o.addProperty("machineNameType", type == null ? "" : str(type, "machineTypeName"));
        o.addProperty("userName", str(s.ent(str(d, "entId")), "name"));
        // An alarm never handled reports status 1 (new), and one without a risk level reports
        // level 1.
        o.addProperty("handleStatus", a.has("handleStatus") ? (int) num(a, "handleStatus") : 1);
        o.addProperty("riskLevel", a.has("riskLevel") ? (int) num(a, "riskLevel") : 1);
        // address, imageUrl and videoUrl are always empty, and imageUrls is an empty array.
        for (String k : new String[]{"address", "imageUrl", "videoUrl"}) o.addProperty(k, "");
        o.add("imageUrls", new JsonArray());
        return o;
    }
}
