/*
 * Registers handlers on the server for track history, trips, stops, mileage, speeding, ACC, fuel,
 * fence, status and report-export routes, each answering from the device records and tracks in
 * State. Each handler takes the device or devices named by carId or carIds (else all devices in
 * the caller's scope) and their track points as double arrays: time in milliseconds, latitude,
 * longitude, speed and direction. The time window comes from startTime and endTime, which default
 * to 0 and Long.MAX_VALUE. The shared helpers derive the results from those points: trips splits
 * moving runs, stops gives rest spans, speeding checks against limit, and byDay groups by date. An
 * export reads its report's handler when it is registered, so that report must be registered
 * before it.
 */
package fleetbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fleetbackend.FleetBackend.Handler;

import static fleetbackend.State.DAY;
import static fleetbackend.State.fmt;
import static fleetbackend.State.km;
import static fleetbackend.State.num;
import static fleetbackend.State.parse;
import static fleetbackend.State.round;
import static fleetbackend.State.str;

/** location-service of the backend stand-in: track history, trips, stops and mileage, all computed from the tracks. */
final class LocationRoutes {
    private LocationRoutes() {
    }

    static void register(FleetBackend b) {
        State s = b.state;

        Handler history = r -> {
            JsonObject d = s.device(r, r.s("carId"));
            List<double[]> pts = s.track(d, from(r), to(r));
            boolean filter = r.b("filter");
            JsonArray out = new JsonArray();
            double mileage = 0;
            for (int i = 0; i < pts.size(); i++) {
                double[] p = pts.get(i);
                if (i > 0) mileage += km(pts.get(i - 1), p);
                int end = i;
                while (filter && p[3] == 0 && end + 1 < pts.size() && pts.get(end + 1)[3] == 0) end++;
                JsonObject h = point(d, p);
                h.addProperty("mileage", Math.round(mileage * 1000));
                if (p[3] == 0) {
                    double[] next = end + 1 < pts.size() ? pts.get(end + 1) : null;
                    long until = next != null ? (long) next[0] : Math.max((long) pts.get(end)[0], Math.min(to(r), System.currentTimeMillis()));
                    h.addProperty("isStop", true);
                    h.addProperty("stopTime", (until - (long) p[0]) / 1000);
                    h.addProperty("startDt", fmt((long) p[0]));
                    h.addProperty("endDt", fmt(until));
                }
                out.add(h);
                i = end;
            }
            return out;
        };
        b.on("POST location-service/position/queryHistory", history);
        b.on("POST location-service/fleet/position/queryHistory", history);
        // the days of the asked months ("times": one or more "yyyy-MM", comma-separated) on which the device moved,
        // with their metres
        b.on("GET location-service/position/existsByTimeV2", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            Map<String, List<double[]>> days = new LinkedHashMap<>();
            for (String month : r.list("times")) {
                long from = parse(month, 0), to = parse(fmt(from + 32 * DAY).substring(0, 7), Long.MAX_VALUE) - 1;
                for (double[] p : s.track(d, from, to)) days.computeIfAbsent(fmt((long) p[0]).substring(0, 10), k -> new ArrayList<>()).add(p);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<double[]>> e : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("dayTime", e.getKey());
                o.addProperty("dayMileage", (int) Math.round(km(e.getValue()) * 1000));
                out.add(o);
            }
            return out;
        });
        b.on("POST location-service/position/getLastPoint", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            List<double[]> t = s.track(d);
            if (t.isEmpty()) return null;
            double[] p = t.get(t.size() - 1);
            JsonObject st = s.status(d);
            JsonObject o = new JsonObject();
            o.addProperty("imei", str(d, "imei"));
            o.addProperty("lat", p[1]);
            o.addProperty("lon", p[2]);
            o.addProperty("speed", String.valueOf((int) num(st, "speed")));
            o.addProperty("dir", String.valueOf((int) p[4]));
            o.addProperty("pointDt", fmt((long) p[0]));
            o.addProperty("pointType", "1");
            o.addProperty("isStop", num(st, "speed") == 0);
            o.addProperty("stopTime", String.valueOf(num(st, "staticTime") == 0 ? 0 : (System.currentTimeMillis() - (long) num(st, "staticTime")) / 1000));
            return o;
        });
        Handler trips = r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonArray out = new JsonArray();
            for (List<double[]> trip : trips(s.track(d, from(r), to(r)))) {
                double[] a = trip.get(0), z = trip.get(trip.size() - 1);
                double max = 0;
                for (double[] p : trip) max = Math.max(max, p[3]);
                double hours = (z[0] - a[0]) / 3_600_000.0;
                JsonObject o = new JsonObject();
                o.addProperty("carId", Long.parseLong(str(d, "carId")));
                o.addProperty("startTime", fmt((long) a[0]));
                o.addProperty("endTime", fmt((long) z[0]));
                o.addProperty("startLat", a[1]);
                o.addProperty("startLon", a[2]);
                o.addProperty("endLat", z[1]);
                o.addProperty("endLon", z[2]);
                o.addProperty("startLatC", a[1]);
                o.addProperty("startLonC", a[2]);
                o.addProperty("endLatC", z[1]);
                o.addProperty("endLonC", z[2]);
                o.addProperty("mileage", Math.round(km(trip) * 1000));
                o.addProperty("maxSpeed", max);
                o.addProperty("averageSpeed", hours <= 0 ? 0 : round(km(trip) / hours, 1));
                out.add(o);
            }
            return out;
        };
        b.on("POST location-service/position/distanceStaV2", trips);
        b.on("POST location-service/fleet/position/distanceSta", trips);
        b.on("GET location-service/position/mileageSta", r -> {
            JsonObject st = s.status(s.device(r, r.s("carId")));
            JsonObject o = new JsonObject();
            o.addProperty("todayMileages", Double.parseDouble(str(st, "todayMileages")));
            o.addProperty("totalMileages", Double.parseDouble(str(st, "totalMileage")));
            o.addProperty("totalRuntimes", DeviceRoutes.runtime(s, s.device(r, r.s("carId"))));
            return o;
        });
        // The stand-in's devices have no oil sensor, so only the mileages (in metres) come back.
        b.on("GET location-service/position/mileageAndOilSta", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            long now = System.currentTimeMillis(), today = s.startOfDay(now);
            JsonObject o = new JsonObject();
            o.addProperty("dayMileage", String.valueOf(Math.round(km(s.track(d, today, now)) * 1000)));
            o.addProperty("monthMileage", String.valueOf(Math.round(km(s.track(d, today - 29 * DAY, now)) * 1000)));
            return o;
        });

        // ---- statistics (mileages in metres; mileageStaData's and getStaOverviewData's totals in km, as their screens read them) ----
        b.on("POST location-service/position/mileageStaByDay", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : cars(s, r)) {
                List<double[]> pts = s.track(d, from(r), to(r));
                for (Map.Entry<String, List<double[]>> e : byDay(pts).entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("day", e.getKey());
                    o.addProperty("imei", str(d, "imei"));
                    o.addProperty("machineName", str(d, "machineName"));
                    o.addProperty("mileage", Math.round(dayKm(pts, e.getValue()) * 1000));
                    o.addProperty("overSpeedCount", String.valueOf(speeding(s, d, e.getValue()).size()));
                    o.addProperty("overSpeedValue", String.valueOf((int) limit(s, d)));
                    o.addProperty("stopCount", String.valueOf(stops(e.getValue()).size()));
                    out.add(o);
                }
            }
            return out;
        });
        b.on("POST location-service/position/mileageStaData", r -> {
            double total = 0;
            int speeds = 0, stops = 0;
            for (JsonObject d : cars(s, r)) {
                List<double[]> pts = s.track(d, from(r), to(r));
                total += km(pts);
                speeds += speeding(s, d, pts).size();
                stops += stops(pts).size();
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalMileage", String.valueOf(round(total, 2)));
            o.addProperty("totalMileageMeter", String.valueOf(Math.round(total * 1000)));
            o.addProperty("overSpeeds", String.valueOf(speeds));
            o.addProperty("stops", String.valueOf(stops));
            return o;
        });
        b.on("POST location-service/position/getOverSpeed", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : cars(s, r)) {
                for (double[] p : speeding(s, d, s.track(d, from(r), to(r)))) {
                    JsonObject o = point(d, p);
                    o.addProperty("startTime", fmt((long) p[0]));
                    o.addProperty("endTime", fmt((long) p[0]));
                    o.addProperty("slat", p[1]);
                    o.addProperty("slon", p[2]);
                    o.addProperty("slatc", p[1]);
                    o.addProperty("slonc", p[2]);
                    out.add(o);
                }
            }
            return r.page(out);
        });
        b.on("POST location-service/position/getStopDetail", r -> {
            long min = r.l("stopInterval", 0) * 1000;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : cars(s, r)) {
                for (long[] stop : stops(s.track(d, from(r), to(r)))) {
                    if (stop[1] - stop[0] < min) continue;
                    double[] p = s.pointAt(d, stop[0]);
                    JsonObject o = new JsonObject();
                    o.addProperty("carId", str(d, "carId"));
                    o.addProperty("startTime", fmt(stop[0]));
                    o.addProperty("endTime", fmt(stop[1]));
                    o.addProperty("lat", p[1]);
                    o.addProperty("lon", p[2]);
                    o.addProperty("latc", p[1]);
                    o.addProperty("lonc", p[2]);
                    o.addProperty("stopTime", String.valueOf((stop[1] - stop[0]) / 1000));
                    o.addProperty("second", (stop[1] - stop[0]) / 1000);
                    out.add(o);
                }
            }
            return r.page(out);
        });
        // ACC on at a trip's start for as long as it drives, off where it came to rest until the next trip (or the
        // end of the span); the envelope carries the on count and the on and off seconds of the whole list
        b.on("POST device-service/accSta/queryDetail", r -> {
            List<JsonObject> out = new ArrayList<>();
            int want = r.i("state", -1), onCount = 0;
            long onTime = 0, offTime = 0;
            for (JsonObject d : cars(s, r)) {
                List<List<double[]>> runs = trips(s.track(d, from(r), to(r)));
                for (int i = 0; i < runs.size(); i++) {
                    List<double[]> trip = runs.get(i);
                    double[] a = trip.get(0), z = trip.get(trip.size() - 1);
                    long off = (long) (i + 1 < runs.size() ? runs.get(i + 1).get(0)[0] : Math.min(to(r), System.currentTimeMillis())) - (long) z[0];
                    for (double[] p : new double[][]{a, z}) {
                        int state = p == a ? 1 : 0;
                        if ((want != -1 && want != state) || (state == 0 && z[3] > 0)) continue;
                        long time = state == 1 ? (long) (z[0] - a[0]) / 1000 : off / 1000;
                        JsonObject o = point(d, p);
                        o.addProperty("state", state);
                        o.addProperty("time", String.valueOf(time));
                        out.add(o);
                        if (state == 1) {
                            onCount++;
                            onTime += time;
                        } else {
                            offTime += time;
                        }
                    }
                }
            }
            FleetBackend.Page page = r.page(out);
            page.extra.addProperty("accOnCount", onCount);
            page.extra.addProperty("accOnTime", onTime);
            page.extra.addProperty("accOffTime", offTime);
            return page;
        });
        Handler perCar = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : s.devices(r)) {
                List<double[]> pts = s.track(d, from(r), to(r));
                JsonObject o = new JsonObject();
                o.addProperty("carId", str(d, "carId"));
                o.addProperty("machineName", str(d, "machineName"));
                o.addProperty("mileage", String.valueOf(Math.round(km(pts) * 1000)));
                o.addProperty("overSpeedCount", String.valueOf(speeding(s, d, pts).size()));
                o.addProperty("stopCount", String.valueOf(stops(pts).size()));
                out.add(o);
            }
            return r.page(out);
        };
        b.on("POST location-service/position/getStaOverview", perCar);
        b.on("POST location-service/position/getStaOverviewData", r -> {
            double total = 0;
            int speeds = 0, stops = 0;
            List<JsonObject> devices = s.devices(r);
            for (JsonObject d : devices) {
                List<double[]> pts = s.track(d, from(r), to(r));
                total += km(pts);
                speeds += speeding(s, d, pts).size();
                stops += stops(pts).size();
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", devices.size());
            o.addProperty("totalMileage", round(total, 2));
            o.addProperty("speeds", speeds);
            o.addProperty("stops", stops);
            return o;
        });
        b.on("GET location-service/position/getStaOverViewByDay", r -> {
            Map<String, double[]> days = new LinkedHashMap<>();
            for (JsonObject d : s.devices(r)) {
                for (Map.Entry<String, List<double[]>> e : byDay(s.track(d, from(r), to(r))).entrySet()) {
                    double[] sum = days.computeIfAbsent(e.getKey(), k -> new double[3]);
                    sum[0] += km(e.getValue());
                    sum[1] += speeding(s, d, e.getValue()).size();
                    sum[2] += stops(e.getValue()).size();
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, double[]> e : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("day", e.getKey());
                o.addProperty("mileage", Math.round(e.getValue()[0] * 1000));
                o.addProperty("overSpeedCount", (int) e.getValue()[1]);
                o.addProperty("stopCount", (int) e.getValue()[2]);
                out.add(o);
            }
            return r.page(out);
        });
        // ---- the Mine tab's card: one device's km, speeding points and alarms in the span; without a carId the first
        //      device of the caller's accounts ----
        b.on("POST location-service/position/singleCar/view", r -> {
            JsonObject d = r.s("carId") == null ? null : s.device(r, r.s("carId"));
            for (String ent : s.subtree(str(r.user(), "entId"))) {
                for (JsonObject x : s.all("devices")) if (d == null && ent.equals(str(x, "entId"))) d = x;
            }
            if (d == null) throw new FleetBackend.Fail(-20001, "No device");
            List<double[]> pts = s.track(d, from(r), to(r));
            int alarms = 0;
            for (JsonObject a : s.all("alarms")) {
                if (str(d, "carId").equals(str(a, "carId")) && num(a, "t") >= from(r) && num(a, "t") <= to(r)) alarms++;
            }
            JsonObject o = State.pick(d, "carId", "imei", "machineName");
            o.addProperty("mileage", round(km(pts), 2));
            o.addProperty("overSpeedCount", speeding(s, d, pts).size());
            o.addProperty("alarmCount", alarms);
            return o;
        });
        b.on("POST location-service/fleet/position/mileageStatistics", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : cars(s, r)) {
                JsonObject o = new JsonObject();
                JsonArray days = new JsonArray();
                List<double[]> pts = s.track(d, from(r), to(r));
                for (Map.Entry<String, List<double[]>> e : byDay(pts).entrySet()) {
                    JsonObject day = new JsonObject();
                    day.addProperty("statisticsTime", e.getKey());
                    day.addProperty("mileage", Math.round(dayKm(pts, e.getValue()) * 1000));
                    days.add(day);
                }
                o.addProperty("carId", Long.parseLong(str(d, "carId")));
                o.addProperty("machineName", str(d, "machineName"));
                o.addProperty("allMileage", Math.round(km(pts) * 1000));
                o.add("mileageStatistics", days);
                out.add(o);
            }
            return out;
        });
        b.on("POST location-service/fleet/position/drivingStatisticsList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : cars(s, r)) {
                List<double[]> pts = s.track(d, from(r), to(r));
                long run = 0, still = 0;
                for (List<double[]> trip : trips(pts)) run += (long) (trip.get(trip.size() - 1)[0] - trip.get(0)[0]) / 1000;
                for (long[] stop : stops(pts)) still += (stop[1] - stop[0]) / 1000;
                JsonObject o = new JsonObject();
                o.addProperty("carId", str(d, "carId"));
                o.addProperty("machineName", str(d, "machineName"));
                o.addProperty("allMileage", String.valueOf(Math.round(km(pts) * 1000)));
                o.addProperty("runTime", run);
                o.addProperty("stillnessTime", still);
                o.addProperty("idleTime", 0);
                out.add(o);
            }
            return r.page(out);
        });
        // ---- address lookup: the nearest known address within 1 km (none: no data); mapType changes nothing ----
        b.on("GET location-service/map/getAddressCache", r -> s.address(Double.parseDouble(r.s("lat")), Double.parseDouble(r.s("lon"))));
        // Fuel report from the tank readings: a rise is a refuel, a drop of 5 L or more while standing is theft,
        // any other drop is consumption.
        b.on("GET location-service/position/getStaOil", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            long from = from(r), to = to(r);
            JsonArray stas = new JsonArray(), refuels = new JsonArray(), steals = new JsonArray();
            double used = 0, added = 0;
            JsonObject prev = null;
            for (JsonObject f : s.all("fuelReadings")) {
                long t = (long) num(f, "t");
                if (!str(f, "carId").equals(str(d, "carId")) || t < from || t > to) continue;
                double[] p = s.pointAt(d, t);
                JsonObject o = new JsonObject();
                o.addProperty("pointDt", fmt(t));
                o.addProperty("oil", num(f, "oil"));
                o.addProperty("oil1", 0);
                o.addProperty("speed", (int) p[3]);
                o.addProperty("accStatus", p[3] > 0);
                stas.add(o);
                double diff = prev == null ? 0 : num(f, "oil") - num(prev, "oil");
                if (diff > 0 || (diff <= -5 && p[3] == 0)) {
                    JsonObject i = new JsonObject();
                    i.addProperty("startTime", fmt((long) num(prev, "t")));
                    i.addProperty("endTime", fmt(t));
                    i.addProperty("startOil", num(prev, "oil"));
                    i.addProperty("endOil", num(f, "oil"));
                    i.addProperty("volume", Math.abs(diff));
                    i.addProperty("oilNum", 1);
                    i.addProperty("status", diff > 0 ? 2 : 1);
                    for (String k : new String[]{"lat", "latc"}) i.addProperty(k, p[1]);
                    for (String k : new String[]{"lon", "lonc"}) i.addProperty(k, p[2]);
                    (diff > 0 ? refuels : steals).add(i);
                    if (diff > 0) added += diff;
                } else {
                    used -= diff;
                }
                prev = f;
            }
            List<double[]> pts = s.track(d, from, to);
            double dist = km(pts), speed = 0;
            int moving = 0;
            for (double[] p : pts) if (p[3] > 0) { speed += p[3]; moving++; }
            JsonObject o = new JsonObject();
            o.addProperty("carId", Long.parseLong(str(d, "carId")));
            o.addProperty("imei", str(d, "imei"));
            o.addProperty("haveAcc", true);
            o.addProperty("mileage", round(dist, 2));
            o.addProperty("speedAvg", moving == 0 ? 0 : round(speed / moving, 1));
            o.addProperty("oilConsumption", round(used, 2));
            o.addProperty("fuelAvg", dist == 0 ? 0 : round(used * 100 / dist, 2));
            o.addProperty("totalRefuel", round(added, 2));
            o.addProperty("totalRefuelTimes", refuels.size());
            o.addProperty("refuelCount", refuels.size());
            o.addProperty("stealCount", steals.size());
            o.add("oilStas", stas);
            o.add("refuelIntervals", refuels);
            o.add("stealIntervals", steals);
            return o;
        });
        // ---- one device's driving per time span (trips, metres, seconds moving) ----
        b.on("POST location-service/position/statisticDriveSapn", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.s("timeSpans", "[]")).getAsJsonArray()) {
                JsonObject span = e.getAsJsonObject();
                double m = 0;
                long sec = 0;
                List<List<double[]>> runs = trips(s.track(d, parse(str(span, "startTime"), 0), parse(str(span, "endTime"), 0)));
                for (List<double[]> t : runs) {
                    m += km(t) * 1000;
                    sec += (long) (t.get(t.size() - 1)[0] - t.get(0)[0]) / 1000;
                }
                JsonObject o = State.pick(span, "startTime", "endTime");
                o.addProperty("driveCount", runs.size());
                o.addProperty("driveMeter", Math.round(m));
                o.addProperty("driveSecond", sec);
                out.add(o);
            }
            return out;
        });
        // ---- fleet report exports (URL_GET_*_DOWNLOAD): the report's own rows for the same query as an
        //      xlsx sheet (exportType 2); the stand-in writes no PDF, so exportType 1 is refused ----
        export(b, "location-service/fleet/position/downLoadPosition", "POST location-service/fleet/position/queryHistory",
                "pointDt", "lat", "lon", "speed", "mileage");
        export(b, "location-service/fleet/position/drivingStatisticsListDownload", "POST location-service/fleet/position/drivingStatisticsList",
                "machineName", "allMileage", "runTime", "stillnessTime", "idleTime");
        export(b, "location-service/fleet/position/mileageStatisticsDownload", "POST location-service/fleet/position/mileageStatistics",
                "machineName", "allMileage");
        // ---- one device's voltage readings in the span, as track points with "v=" (mV) in exData; ACC on shows as status "5" ----
        b.on("GET location-service/position/voltageAnalysis", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonArray out = new JsonArray();
            for (JsonObject x : DeviceRoutes.readings(s, r, "voltage")) {
                if (!str(d, "carId").equals(str(x, "carId"))) continue;
                double[] p = s.pointAt(d, x.get("t").getAsLong());
                JsonObject h = point(d, p);
                h.addProperty("pointDt", fmt(x.get("t").getAsLong()));
                h.addProperty("exData", "v=" + (long) num(x, "voltage"));
                h.addProperty("status", p[3] > 0 ? "5" : "0");
                out.add(h);
            }
            return out;
        });
        // ---- fleet status report: per vehicle the spans it drove (type 0), stood (1), sped (2) and, when offline,
        //      the span since its last point (5); the stand-in's devices report no idle or air-conditioning (3, 4) ----
        b.on("POST location-service/fleet/position/reportStatistics", r -> {
            List<String> types = r.list("types");
            long to = to(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : cars(s, r)) {
                List<double[]> pts = s.track(d, from(r), to);
                List<Object[]> spans = new ArrayList<>();
                for (List<double[]> trip : trips(pts)) spans.add(new Object[]{0, trip});
                for (long[] stop : stops(pts)) {
                    List<double[]> still = s.track(d, stop[0], stop[1] - 1);
                    double[] end = still.get(still.size() - 1).clone();
                    end[0] = stop[1];
                    still.add(end);
                    spans.add(new Object[]{1, still});
                }
                for (int i = 0; i < pts.size(); i++) {
                    if (pts.get(i)[3] <= limit(s, d)) continue;
                    int j = i;
                    while (j + 1 < pts.size() && pts.get(j + 1)[3] > limit(s, d)) j++;
                    spans.add(new Object[]{2, new ArrayList<>(pts.subList(i, Math.min(j + 2, pts.size())))});
                    i = j;
                }
                List<double[]> all = s.track(d);
                if (!s.online(d) && !all.isEmpty() && all.get(all.size() - 1)[0] <= to) {
                    double[] last = all.get(all.size() - 1);
                    double[] now = last.clone();
                    now[0] = Math.min(to, System.currentTimeMillis());
                    spans.add(new Object[]{5, java.util.Arrays.asList(last, now)});
                }
                for (Object[] span : spans) {
                    @SuppressWarnings("unchecked") List<double[]> run = (List<double[]>) span[1];
                    int type = (int) span[0];
                    if (run.isEmpty() || (!types.isEmpty() && !types.contains(String.valueOf(type)))) continue;
                    double[] a = run.get(0), z = run.get(run.size() - 1);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(d, "carId") + "-" + type + "-" + (long) a[0]);
                    o.addProperty("carId", str(d, "carId"));
                    o.addProperty("machineName", str(d, "machineName"));
                    o.addProperty("type", type);
                    o.addProperty("startTime", fmt((long) a[0]));
                    o.addProperty("endTime", fmt((long) z[0]));
                    o.addProperty("duration", (long) (z[0] - a[0]) / 1000);
                    o.addProperty("mileage", String.valueOf(Math.round(km(run) * 1000)));
                    o.addProperty("oil", String.valueOf(round(oilUsed(s, d, (long) a[0], (long) z[0]), 2)));
                    JsonObject vo = new JsonObject();
                    vo.add("startLocation", latLng(a));
                    vo.add("endLocation", latLng(z));
                    o.add("fleetCarLocationVO", vo);
                    out.add(o);
                }
            }
            out.sort(java.util.Comparator.comparing(o -> str(o, "startTime")));
            return r.page(out);
        });
        export(b, "location-service/fleet/position/statusStatisticsDownload", "POST location-service/fleet/position/reportStatistics",
                "machineName", "type", "startTime", "endTime", "duration", "mileage", "oil");
        // ---- one vehicle's metres per speed band (0: under 40, 1: 40-60, 2: 60-80, 3: over 80 km/h, by the mean speed of
        //      each leg) and in all (4); nothing when it did not move ----
        b.on("POST location-service/fleet/position/speedAndMileagesStatistics", r -> {
            List<double[]> pts = s.track(s.device(r, r.s("carId")), from(r), to(r));
            double[] bands = new double[5];
            for (int i = 1; i < pts.size(); i++) {
                double m = km(pts.get(i - 1), pts.get(i)) * 1000, v = (pts.get(i - 1)[3] + pts.get(i)[3]) / 2;
                bands[v < 40 ? 0 : v < 60 ? 1 : v < 80 ? 2 : 3] += m;
                bands[4] += m;
            }
            JsonArray out = new JsonArray();
            for (int t = 0; t < bands.length && bands[4] > 0; t++) {
                JsonObject o = new JsonObject();
                o.addProperty("carId", r.s("carId"));
                o.addProperty("type", String.valueOf(t));
                o.addProperty("mileage", String.valueOf(Math.round(bands[t])));
                out.add(o);
            }
            return out;
        });
        // ---- fence report: each time a vehicle's track crosses a fence bound to it, entering (26) or leaving (27),
        //      where that fence's switch for the direction is on; newest first ----
        b.on("POST alarm-service/fleet/carFenceAlarm/fenceAlarmDetail", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : cars(s, r)) {
                for (JsonObject f : s.all("fences")) {
                    if (!f.has("carIds") || !f.getAsJsonArray("carIds").contains(new com.google.gson.JsonPrimitive(str(d, "carId")))) continue;
                    Boolean was = null;
                    for (double[] p : s.track(d)) {
                        boolean in = inside(f, p);
                        if (was != null && in != was && p[0] >= from(r) && p[0] <= to(r) && State.bool(f, in ? "inSwitch" : "outSwitch")) {
                            JsonObject o = latLng(p);
                            o.addProperty("alarmType", in ? 26 : 27);
                            o.addProperty("fenceName", str(f, "name"));
                            o.addProperty("pointDt", fmt((long) p[0]));
                            o.addProperty("machineName", str(d, "machineName"));
                            out.add(o);
                        }
                        was = in;
                    }
                }
            }
            out.sort(java.util.Comparator.comparing((JsonObject o) -> str(o, "pointDt")).reversed());
            return r.page(out);
        });
        // ---- where a vehicle was at the asked time: its last point at or before it ----
        b.on("POST location-service/fleet/position/queryHistoryPosition", r -> {
            double[] at = null;
            for (double[] p : s.track(s.device(r, r.s("carId")))) if (p[0] <= parse(r.s("requestTime"), Long.MAX_VALUE)) at = p;
            if (at == null) return null;
            JsonObject o = latLng(at);
            o.addProperty("speed", String.valueOf((int) at[3]));
            o.addProperty("accStatus", at[3] > 0 ? 1 : 0);
            o.addProperty("positionTime", fmt((long) at[0]));
            return o;
        });
        b.on("GET device-service/fleet/car/getCarInfo", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonObject o = s.deviceOut(d);
            o.addProperty("statusType", s.statusType(d));
            return o;
        });
    }

    private static JsonObject latLng(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[1]);
        o.addProperty("lon", p[2]);
        o.addProperty("latc", p[1]);
        o.addProperty("lonc", p[2]);
        return o;
    }

    /** Litres the tank readings fell by between two times (refuels aside). */
    private static double oilUsed(State s, JsonObject d, long from, long to) {
        double used = 0;
        JsonObject prev = null;
        for (JsonObject f : s.all("fuelReadings")) {
            if (!str(f, "carId").equals(str(d, "carId")) || num(f, "t") < from || num(f, "t") > to) continue;
            if (prev != null && num(f, "oil") < num(prev, "oil")) used += num(prev, "oil") - num(f, "oil");
            prev = f;
        }
        return used;
    }

    /** Whether a point lies in a circle (type 0: "lon,lat" and radius in metres) or polygon (type 1: "lon,lat;...") fence. */
    private static boolean inside(JsonObject f, double[] p) {
        String[] pts = String.valueOf(str(f, "points")).split(";");
        if ((int) num(f, "type") == 0) {
            String[] c = pts[0].split(",");
            return km(p, new double[]{0, Double.parseDouble(c[1]), Double.parseDouble(c[0])}) * 1000 <= num(f, "radius");
        }
        if ((int) num(f, "type") != 1) return false;
        boolean in = false;
        for (int i = 0, j = pts.length - 1; i < pts.length; j = i++) {
            String[] a = pts[i].split(","), c = pts[j].split(",");
            double ax = Double.parseDouble(a[0]), ay = Double.parseDouble(a[1]), cx = Double.parseDouble(c[0]), cy = Double.parseDouble(c[1]);
            if ((ay > p[1]) != (cy > p[1]) && p[2] < (cx - ax) * (p[1] - ay) / (cy - ay) + ax) in = !in;
        }
        return in;
    }

    private static void export(FleetBackend b, String path, String report, String... columns) {
        Handler rows = b.handler(report);
        b.on("GET " + path, r -> {
            if (r.i("exportType", 1) != 2) throw new FleetBackend.Fail(-400, "Only the xlsx export (exportType 2) is served");
            Object out = rows.handle(r);
            JsonArray list = FleetBackend.GSON.toJsonTree(out instanceof FleetBackend.Page ? ((FleetBackend.Page) out).rows : out).getAsJsonArray();
            List<List<Object>> sheet = new ArrayList<>();
            sheet.add(new ArrayList<>(java.util.Arrays.asList((Object[]) columns)));
            for (com.google.gson.JsonElement e : list) {
                List<Object> row = new ArrayList<>();
                for (String c : columns) {
                    com.google.gson.JsonElement v = e.getAsJsonObject().get(c);
                    row.add(v == null || v.isJsonNull() ? "" : v.getAsJsonPrimitive().isNumber() ? v.getAsNumber() : v.getAsString());
                }
                sheet.add(row);
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            return new FleetBackend.Download(name + ".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", Xlsx.build(name, sheet));
        });
    }

    // ---- helpers ----

    private static long from(Req r) {
        return parse(r.s("startTime"), 0);
    }

    private static long to(Req r) {
        return parse(r.s("endTime"), Long.MAX_VALUE);
    }

    /** The devices a statistics request names by carId (one or several), else all of its scope. */
    private static List<JsonObject> cars(State s, Req r) {
        if (r.s("carId") == null && r.s("carIds") == null) return s.devices(r);
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.list(r.s("carId") != null ? "carId" : "carIds")) out.add(s.device(r, id));
        return out;
    }

    /** A track point in the History / SpeedingDetial / OperationAccStatics shape. */
    private static JsonObject point(JsonObject d, double[] p) {
        JsonObject h = new JsonObject();
        h.addProperty("carId", str(d, "carId"));
        h.addProperty("imei", str(d, "imei"));
        h.addProperty("pointDt", fmt((long) p[0]));
        h.addProperty("lat", p[1]);
        h.addProperty("lon", p[2]);
        h.addProperty("latc", p[1]);
        h.addProperty("lonc", p[2]);
        h.addProperty("speed", (int) p[3]);
        h.addProperty("dir", (int) p[4]);
        h.addProperty("pointType", 1);
        h.addProperty("isStop", false);
        h.addProperty("status", p[3] > 0 ? "1" : "0");
        return h;
    }

    private static Map<String, List<double[]>> byDay(List<double[]> pts) {
        Map<String, List<double[]>> days = new LinkedHashMap<>();
        for (double[] p : pts) days.computeIfAbsent(fmt((long) p[0]).substring(0, 10), k -> new ArrayList<>()).add(p);
        return days;
    }

    /** A day's kilometres, the stretch from the day before's last point to its first included, so the days add up to the whole. */
    private static double dayKm(List<double[]> pts, List<double[]> day) {
        int first = pts.indexOf(day.get(0));
        return km(first > 0 ? pts.subList(first - 1, first + day.size()) : day);
    }

    /** Moving runs, each with the point it started from and the point where it came to rest. */
    static List<List<double[]>> trips(List<double[]> pts) {
        List<List<double[]>> out = new ArrayList<>();
        List<double[]> cur = null;
        for (int i = 0; i < pts.size(); i++) {
            double[] p = pts.get(i);
            if (p[3] > 0) {
                if (cur == null) {
                    cur = new ArrayList<>();
                    if (i > 0) cur.add(pts.get(i - 1));
                }
                cur.add(p);
            } else if (cur != null) {
                cur.add(p);
                out.add(cur);
                cur = null;
            }
        }
        if (cur != null && cur.size() > 1) out.add(cur);
        return out;
    }

    /** Resting runs as {start, end} times; a rest that lasts to the end of the track ends at its last point. */
    static List<long[]> stops(List<double[]> pts) {
        List<long[]> out = new ArrayList<>();
        for (int i = 0; i < pts.size(); i++) {
            if (pts.get(i)[3] > 0) continue;
            int j = i;
            while (j + 1 < pts.size() && pts.get(j + 1)[3] == 0) j++;
            long end = (long) (j + 1 < pts.size() ? pts.get(j + 1)[0] : pts.get(j)[0]);
            if (end > pts.get(i)[0]) out.add(new long[]{(long) pts.get(i)[0], end});
            i = j;
        }
        return out;
    }

    /** Overspeed limit: as last set on the device by command, else the device's, else the platform's. */
    static double limit(State s, JsonObject d) {
        double set = d.has("settings") ? num(d.getAsJsonObject("settings"), "speedLimit") : 0;
        return set > 0 ? set : num(d, "speedLimit") > 0 ? num(d, "speedLimit") : num(s.root, "speedLimit");
    }

    static List<double[]> speeding(State s, JsonObject d, List<double[]> pts) {
        List<double[]> out = new ArrayList<>();
        for (double[] p : pts) if (p[3] > limit(s, d)) out.add(p);
        return out;
    }
}
