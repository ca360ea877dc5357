package fleetbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import fleetbackend.FleetBackend.Fail;
import fleetbackend.FleetBackend.Handler;

import static fleetbackend.State.fmt;
import static fleetbackend.State.num;
import static fleetbackend.State.parse;
import static fleetbackend.State.pick;
import static fleetbackend.State.put;
import static fleetbackend.State.str;

/** device-service of the backend stand-in: groups, live status, device data, commands, sale and transfer. */
final class DeviceRoutes {
    /** Command log states the app shows, and the result codes its polling reads. */
    static final int ISSUED = 2, DONE = 3, FAILED = 4, UNSENT = 0;

    private DeviceRoutes() {
    }

    static void register(FleetBackend b) {
        State s = b.state;

        // ---- groups and live status ----
        b.on("POST device-service/structure/v2/getMonitorCarGroups", r -> groups(s, r, false, d -> true));
        Handler withCars = r -> {
            List<String> groupIds = r.list("carGroupIds");
            String carId = r.s("carId");
            return groups(s, r, true, d -> (groupIds.isEmpty() || groupIds.contains(str(d, "carGroupId")))
                    && (carId == null || carId.equals(str(d, "carId"))));
        };
        b.on("POST device-service/structure/v2/getMonitorCars", withCars);
        b.on("POST device-service/structure/v2/getCarGroupAndStatusV2", withCars);
        b.on("POST device-service/fleet/structure/getCarGroupAndStatus", withCars);
        b.on("POST device-service/carStatus/getByCarIds", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.list("carIds")) out.add(s.status(s.device(r, id)));
            return out;
        });
        b.on("POST device-service/carGroup/add", r -> {
            JsonObject g = new JsonObject();
            String id = s.newId();
            g.addProperty("carGroupId", Long.parseLong(id));
            g.addProperty("entId", s.targetEnt(r));
            g.addProperty("name", r.s("name"));
            s.add("groups", g);
            return id;
        });
        b.on("POST device-service/carGroup/update", r -> {
            put(group(s, r, r.s("carGroupId")), r, "name");
            return null;
        });
        b.on("GET device-service/carGroup/del", r -> {
            JsonObject g = group(s, r, r.s("carGroupId"));
            for (JsonObject d : s.all("devices")) if (str(g, "carGroupId").equals(str(d, "carGroupId"))) d.addProperty("carGroupId", 0);
            s.remove("groups", g);
            return null;
        });
        b.on("POST device-service/carGroup/moveCarToGroupBatch", r -> {
            String g = str(group(s, r, r.s("carGroupId", "0")), "carGroupId");
            for (String id : r.list("carIds")) s.device(r, id).addProperty("carGroupId", Long.parseLong(g));
            return null;
        });

        // ---- one device ----
        Handler one = r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonObject o = s.deviceOut(d);
            o.addProperty("statusType", s.statusType(d));
            o.addProperty("machineTypeId", str(d, "machineType"));
            JsonObject owner = s.find("users", "entId", str(d, "entId"));
            if (owner != null) o.addProperty("userId", str(owner, "userId"));
            return o;
        };
        for (String p : new String[]{"car/getCarAndStatus", "fleet/car/getCarAndStatus", "fleet/car/getCarInfo",
                "car/info", "car/getByCarId", "car/deviceDetail"}) {
            b.on("GET device-service/" + p, one);
        }
        b.on("GET device-service/car/getByImei", r -> s.deviceOut(s.device(r, r.s("imei"))));
        Handler update = r -> {
            JsonObject d = s.device(r, r.s("carId", r.s("deviceId")));
            if (r.s("deviceName") != null) d.addProperty("machineName", r.s("deviceName"));
            if (r.s("carNo") != null) d.addProperty("carNO", r.s("carNo"));
            if (r.s("simNo") != null) d.addProperty("simNO", r.s("simNo"));
            put(d, r, "machineName", "carNO", "simNO", "driverName", "driverTel", "remark", "agentRemark", "customExpireTime", "carType", "iccid");
            return s.deviceOut(d);
        };
        b.on("POST device-service/car/updateDetail", update);
        b.on("POST device-service/fleet/car/update", update);
        b.on("POST device-service/car/resetPsw", r -> {
            s.device(r, r.s("carId")).addProperty("password", r.s("password", str(s.root, "defaultPassword")));
            return null;
        });
        b.on("GET device-service/machineSetting/getAll", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.all("machineTypes")) out.add(t);
            return out;
        });

        // ---- search ----
        Handler search = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : match(s, r, r.s("name", r.s("searchContent", "")))) out.add(s.deviceOut(d));
            return out;
        };
        b.on("POST device-service/search/searchCarWithStatus", search);
        b.on("POST device-service/fleet/search/searchCarWithStatus", search);
        b.on("GET device-service/search/getDeviceByNameOrImei", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : match(s, r, r.s("name", r.s("condition", r.s("search", ""))))) out.add(s.deviceOut(d));
            return r.page(out);
        });
        b.on("POST device-service/search/queryByImeiBatch", r -> {
            JsonArray out = new JsonArray();
            for (String imei : r.list("imeis")) {
                JsonObject d = visible(s, r, imei);
                JsonObject o = new JsonObject();
                o.addProperty("imei", imei);
                o.addProperty("carId", str(d, "carId"));
                o.addProperty("userId", str(d, "entId"));
                o.addProperty("ret", d == null ? 0 : 1);
                out.add(o);
            }
            return out;
        });
        b.on("GET device-service/search/car/querCarStatus", r -> {
            String q = r.s("search", "");
            List<JsonObject> cars = new ArrayList<>();
            int on = 0, off = 0, inactive = 0;
            for (JsonObject d : match(s, r, q)) {
                boolean active = d.has("activeTime");
                if (!active) inactive++;
                else if (s.online(d)) on++;
                else off++;
                String want = r.s("online");
                if (want == null || want.equals(!active ? "2" : s.online(d) ? "1" : "0")) cars.add(s.deviceOut(d));
            }
            JsonObject o = new JsonObject();
            o.addProperty("allCount", on + off + inactive);
            o.addProperty("onlineCount", on);
            o.addProperty("offlineCount", off);
            o.addProperty("unActiveCount", inactive);
            o.add("cars", FleetBackend.GSON.toJsonTree(r.page(cars).rows));
            return o;
        });

        // ---- fleet edition lists ----
        b.on("POST device-service/fleet/car/carStatus", r -> {
            int[] counts = new int[8];
            for (JsonObject d : s.devices(r)) {
                counts[0]++;
                counts[s.statusType(d)]++;
            }
            JsonArray out = new JsonArray();
            for (int i = 0; i < counts.length; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("statusType", i);
                t.addProperty("carCount", String.valueOf(counts[i]));
                out.add(t);
            }
            return out;
        });
        b.on("POST device-service/fleet/car/getCarInfoList", r -> {
            int type = r.i("statusType", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : match(s, r, r.s("searchContent", ""))) {
                if (type != 0 && s.statusType(d) != type) continue;
                JsonObject o = s.deviceOut(d);
                o.addProperty("statusType", s.statusType(d));
                out.add(o);
            }
            if (r.i("orderRule", 0) == 1) out.sort(Comparator.comparingDouble(o -> -num(o.getAsJsonObject("carStatus"), "speed")));
            return r.page(out);
        });

        // ---- commands ----
        b.on("GET device-service/remoteControl/getNormalOrderList", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonArray out = new JsonArray();
            for (JsonObject c : s.all("commands")) {
                if (!supports(c, d)) continue;
                JsonObject group = null;
                for (JsonElement g : out) if (str(c, "orderType").equals(str(g.getAsJsonObject(), "orderType"))) group = g.getAsJsonObject();
                if (group == null) {
                    group = pick(c, "orderType", "orderTypeName");
                    group.add("orderList", new JsonArray());
                    out.add(group);
                }
                JsonObject o = c.deepCopy();
                o.remove("parameters");
                o.remove("machineTypes");
                o.remove("orderTypeName");
                o.remove("action");
                group.getAsJsonArray("orderList").add(o);
            }
            return out;
        });
        b.on("GET device-service/remoteControl/getOrderParameterList", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonObject c = command(s, r.s("orderId"));
            JsonArray out = c.has("parameters") ? c.getAsJsonArray("parameters").deepCopy() : new JsonArray();
            JsonObject set = d.has("settings") ? d.getAsJsonObject("settings") : new JsonObject();
            for (JsonElement p : out) {
                JsonObject po = p.getAsJsonObject();
                String v = str(set, str(po, "parameterKey"));
                if (v != null) po.addProperty("echoValue", v);
            }
            return out;
        });
        b.on("POST device-service/remoteControl/sendOrder", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonObject c = command(s, r.s("orderId"));
            JsonObject params = r.json().has("parameterMap") ? r.json().getAsJsonObject("parameterMap") : new JsonObject();
            return sent(send(s, r, d, c, params), s.online(d));
        });
        b.on("POST device-service/remoteControl/getRes", r -> {
            JsonObject log = settle(s, r, r.s("serNO"));
            JsonObject o = pick(log, "carId", "paramName");
            o.addProperty("resCode", resCode(log));
            o.addProperty("paramValue", str(log, "response"));
            return o;
        });
        b.on("GET device-service/fleet/car/getControlResult", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("resCode", resCode(settle(s, r, r.s("serNO"))));
            return o;
        });
        b.on("GET device-service/orderLog/getBySerNO", r -> logOut(settle(s, r, r.s("serNo"))));
        b.on("POST device-service/orderLog/getLastLog", r -> {
            JsonObject last = null;
            for (JsonObject log : s.all("orderLogs")) {
                if (str(log, "carId").equals(r.s("carId")) && (r.s("orderValue") == null || r.s("orderValue").equals(str(log, "orderValue")))) last = log;
            }
            return last == null ? null : logOut(settle(s, r, str(last, "serNO")));
        });
        b.on("POST device-service/orderLog/updateReadByIds", r -> {
            JsonArray out = new JsonArray();
            for (String serNo : r.list("ids")) {
                settle(s, r, serNo).addProperty("read", true);
                JsonObject o = new JsonObject();
                o.addProperty("msgId", serNo);
                out.add(o);
            }
            return out;
        });
        b.on("POST device-service/orderLog/getList", r -> {
            List<String> cars = new ArrayList<>();
            for (JsonObject d : s.devices(r)) cars.add(str(d, "carId"));
            if (r.s("carId") != null) cars.retainAll(r.list("carId"));
            long from = parse(r.s("startDate"), 0), to = parse(r.s("endDate"), Long.MAX_VALUE);
            List<String> states = r.list("stateList"), types = r.list("orderTypeList");
            String q = r.s("search", "").toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject log : s.all("orderLogs")) {
                settle(s, r, str(log, "serNO"));
                long t = parse(str(log, "sendTime"), 0);
                if (!cars.contains(str(log, "carId")) || t < from || t > to) continue;
                if (!states.isEmpty() && !states.contains(str(log, "state"))) continue;
                if (!types.isEmpty() && !types.contains(str(log, "orderType"))) continue;
                if (r.s("sendType") != null && !r.s("sendType").equals(str(log, "sendType"))) continue;
                if (!(str(log, "orderName") + " " + str(log, "machineName") + " " + str(log, "imei")).toLowerCase(Locale.ROOT).contains(q)) continue;
                out.add(0, logOut(log));
            }
            return r.page(out);
        });
        b.on("GET device-service/fleet/car/getOilCutStatus", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonObject o = new JsonObject();
            o.addProperty("carOilStatus", oil(d));
            o.addProperty("online", s.online(d));
            return o;
        });
        b.on("POST device-service/fleet/car/setOilCut", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonObject c = null;
            for (JsonObject x : s.all("commands")) if ("oil".equals(str(x, "action"))) c = x;
            if (c == null) throw new Fail(-20003, "No oil and power command on this platform");
            JsonObject params = new JsonObject();
            params.addProperty("oilCut", r.s("openStatus", "1"));
            JsonObject o = sent(send(s, r, d, c, params), s.online(d));
            o.addProperty("carOilStatus", oil(d));
            return o;
        });

        // ---- dealer: sale and transfer ----
        b.on("POST device-service/search/batchSalePreCheck", r -> {
            JsonObject target = customer(s, r, r.s("targetUserId"));
            JsonArray valid = new JsonArray(), invalid = new JsonArray();
            for (String imei : r.list("imei")) {
                JsonObject d = visible(s, r, imei);
                String why = d == null ? "Not found on your account" : d.has("activeTime") ? "Already activated" : null;
                if (why == null) {
                    valid.add(imei);
                } else {
                    JsonObject x = new JsonObject();
                    x.addProperty("imei", imei);
                    x.addProperty("msg", why);
                    invalid.add(x);
                }
            }
            JsonObject o = new JsonObject();
            o.add("validList", valid);
            o.add("invalidList", invalid);
            o.addProperty("deviceCount", valid.size());
            o.addProperty("targetUserId", str(target, "entId"));
            o.addProperty("targetName", str(target, "name"));
            return o;
        });
        b.on("POST device-service/carManager/saleBatch", r -> {
            JsonObject target = customer(s, r, r.s("targetUserId", r.s("entId")));
            JsonArray ok = new JsonArray(), exist = new JsonArray();
            for (String imei : r.list("imeiList")) {
                JsonObject d = visible(s, r, imei);
                if (d == null || d.has("activeTime")) {
                    exist.add(imei);
                    continue;
                }
                d.addProperty("entId", str(target, "entId"));
                d.addProperty("carGroupId", 0);
                d.addProperty("saleTime", fmt(System.currentTimeMillis()));
                ok.add(imei);
            }
            JsonObject o = new JsonObject();
            o.add("success", ok);
            o.add("exist", exist);
            o.add("outPlatformTime", new JsonArray());
            return o;
        });
        b.on("POST device-service/carManager/renewBatch", r -> {
            boolean life = r.i("cardType", 3) == 4;
            String key = life ? "lifeRenewCardCount" : "annualRenewCardCount";
            JsonObject e = s.ent(str(r.user(), "entId"));
            if (!e.has("pointCard")) e.add("pointCard", new JsonObject());
            JsonObject card = e.getAsJsonObject("pointCard");
            List<JsonObject> renew = new ArrayList<>();
            JsonArray lifeCard = new JsonArray(), ok = new JsonArray();
            for (String id : r.list("carIds")) {
                JsonObject d = s.device(r, id);
                if (State.bool(d, "lifeCard")) lifeCard.add(str(d, "imei"));
                else renew.add(d);
            }
            if (num(card, key) < renew.size()) throw new Fail(-10013, "Not enough renewal cards");
            card.addProperty(key, (long) num(card, key) - renew.size());
            for (JsonObject d : renew) {
                long from = Math.max(System.currentTimeMillis(), parse(str(d, "serviceTime"), 0));
                d.addProperty("serviceTime", fmt(from + (life ? 100 * 365 : 365) * State.DAY));
                if (life) d.addProperty("lifeCard", true);
                JsonObject o = pick(d, "carId", "imei", "machineName");
                o.addProperty("platformTime", str(d, "serviceTime"));
                ok.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("faileImeis", new JsonArray());
            o.add("lifeCard", lifeCard);
            o.add("renewSucCars", ok);
            return o;
        });
        b.on("POST device-service/carManager/transferBatch", r -> {
            JsonObject target = customer(s, r, r.s("targetUserId", r.s("entId")));
            JsonArray failed = new JsonArray();
            for (String imei : r.list("imeiList")) {
                JsonObject d = visible(s, r, imei);
                if (d == null) {
                    failed.add(imei);
                } else {
                    d.addProperty("entId", str(target, "entId"));
                    d.addProperty("carGroupId", 0);
                }
            }
            return failed;
        });
        b.on("GET device-service/car/expire/overviewSub", r -> {
            // Devices whose service (expiredType 1/0) or own expiry (2) ends within 30 days or has ended.
            String ent = r.s("targetEntId", str(r.user(), "entId"));
            List<String> ents = "true".equals(r.s("subFlag")) ? s.subtree(ent) : java.util.Collections.singletonList(ent);
            long now = System.currentTimeMillis(), from = parse(r.s("startTime"), 0), to = parse(r.s("endTime"), Long.MAX_VALUE);
            int expired = 0, expiring = 0;
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject d : s.all("devices")) {
                if (!ents.contains(str(d, "entId"))) continue;
                boolean own = "2".equals(r.s("expiredType"));
                long end = parse(str(d, own ? "customExpireTime" : "serviceTime"), Long.MAX_VALUE);
                if (end - now >= 30 * State.DAY || end < from || end > to) continue;
                if (end < now) expired++;
                else expiring++;
                JsonObject c = pick(s.deviceOut(d), "carId", "imei", "machineName", "serviceTime", "expireDay");
                c.addProperty("platformTime", str(d, "serviceTime"));
                c.addProperty("customExpire", own);
                cars.add(c);
            }
            cars.sort(Comparator.comparing(c -> str(c, "serviceTime")));
            JsonObject o = new JsonObject(), overview = new JsonObject();
            overview.addProperty("expiredCount", expired);
            overview.addProperty("expiringCount", expiring);
            o.add("overview", overview);
            o.add("carList", new com.google.gson.Gson().toJsonTree(r.page(cars).rows));
            return o;
        });
        b.on("GET device-service/carRemindMsg/info", r -> {
            // A custom reminder is the platform message that carries it (title "device:item").
            for (JsonObject m : s.all("messages")) {
                if (!str(m, "detailId").equals(r.s("detailId")) || !str(m, "entId").equals(str(r.user(), "entId"))) continue;
                JsonObject o = pick(m, "remark");
                o.addProperty("machineName", str(s.device(r, str(m, "carId")), "machineName"));
                o.addProperty("itemName", str(m, "title").substring(str(m, "title").indexOf(':') + 1));
                o.addProperty("remindTime", fmt((long) num(m, "t")));
                o.addProperty("createTime", fmt((long) num(m, "t")));
                return o;
            }
            throw new Fail(-1, "Reminder not found");
        });
        b.on("POST device-service/fleet/car/getExpireCarList", r -> {
            List<JsonObject> cars = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject d : s.devices(r)) {
                long end = parse(str(d, "serviceTime"), Long.MAX_VALUE);
                if (end >= now) continue;
                JsonObject c = pick(d, "carId", "imei", "machineName");
                c.addProperty("serviceDay", -(int) ((now - end) / State.DAY));
                cars.add(c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("expiredCount", String.valueOf(cars.size()));
            o.addProperty("expiredTime", fmt(now));
            JsonArray page = new JsonArray();
            for (Object c : r.page(cars).rows) page.add((JsonObject) c);
            o.add("cardList", page);
            return o;
        });
        b.on("POST device-service/fleet/car/getOilCutLogPage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject log : s.all("orderLogs")) {
                JsonObject params = log.getAsJsonObject("params");
                if (!str(log, "carId").equals(r.s("carId")) || params == null || !params.has("oilCut")) continue;
                settle(s, r, str(log, "serNO"));
                JsonObject o = pick(log, "serNO", "sendTime");
                o.addProperty("oilType", str(params, "oilCut"));
                o.addProperty("sendStatus", (int) num(log, "state") == DONE ? "1" : "0");
                out.add(0, o);
            }
            return r.page(out);
        });
        // ---- captured photos (multimedia-service) ----
        b.on("POST multimedia-service/captureCenter/queryCaptureList", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            long from = parse(r.s("startTime"), 0), to = parse(r.s("endTime"), Long.MAX_VALUE);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.all("captures")) {
                long t = (long) num(c, "t");
                if (!str(c, "carId").equals(str(d, "carId")) || t < from || t > to) continue;
                double[] p = s.pointAt(d, t);
                JsonObject o = pick(c, "attachmentId", "pictureName");
                o.addProperty("imei", str(d, "imei"));
                o.addProperty("machineName", str(d, "machineName"));
                o.addProperty("createTime", fmt(t));
                o.addProperty("url", "media/" + str(c, "pictureName"));
                for (String k : new String[]{"lat", "latc"}) o.addProperty(k, p[1]);
                for (String k : new String[]{"lon", "lonc"}) o.addProperty(k, p[2]);
                out.add(o);
            }
            out.sort(Comparator.comparingDouble(o -> -parse(str(o, "createTime"), 0)));
            return r.page(out);
        });
        b.on("POST multimedia-service/captureCenter/deleteAttachment", r -> {
            JsonArray ids = r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray();
            for (JsonElement id : ids) {
                JsonObject c = s.find("captures", "attachmentId", id.getAsString());
                if (c == null || s.device(r, str(c, "carId")) == null) throw new Fail(-1, "No such photo: " + id.getAsString());
                s.remove("captures", c);
            }
            return "ok";
        });
        // ---- sub-tags (sensor labels) bound to a device ----
        b.on("GET device-service/label/v2/getLabelList", r -> {
            String carId = str(s.device(r, r.s("carId")), "carId");
            JsonArray out = new JsonArray();
            for (JsonObject l : s.all("labels")) if (carId.equals(str(l, "carId"))) out.add(l);
            return out;
        });
        // ---- SIM data use: 2 at 80 % of the plan, 3 when used up ----
        b.on("POST device-service/data/queryMachineDataUsage", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.list("carIds")) {
                JsonObject d = s.device(r, id);
                double used = num(d, "dataUsedMb"), total = num(d, "dataTotalMb");
                JsonObject o = pick(d, "carId", "imei", "machineName");
                o.addProperty("dataStatus", total <= 0 ? 1 : used >= total ? 3 : used >= total * 0.8 ? 2 : 1);
                o.addProperty("usedDataSize", (long) used + "MB");
                o.addProperty("totalDataSize", (long) total + "MB");
                out.add(o);
            }
            return out;
        });
        // ---- sensor reports: temperature/humidity of a device's probes or of one label, voltage, load ----
        b.on("POST device-service/label/queryTempAndHumid", r -> {
            boolean label = r.i("deviceType", 0) == 1;
            List<String> ids = label ? r.list("deviceId") : new ArrayList<>();
            if (!label) for (String id : r.list("deviceId")) ids.add(str(s.device(r, id), "carId"));
            long gap = r.l("interval", 0) * 1000, last = Long.MIN_VALUE;
            JsonArray list = new JsonArray();
            double tMin = Double.MAX_VALUE, tMax = -Double.MAX_VALUE, tSum = 0, hMin = Double.MAX_VALUE, hMax = -Double.MAX_VALUE, hSum = 0;
            int tN = 0;
            for (JsonObject x : readings(s, r, "temp")) {
                if (!ids.contains(str(x, label ? "labelId" : "carId")) || label != x.has("labelId") || x.get("t").getAsLong() < last + gap) continue;
                last = x.get("t").getAsLong();
                JsonArray temp = x.getAsJsonArray("temp");
                JsonObject o = new JsonObject();
                for (int i = 0; i < temp.size(); i++) {
                    double v = temp.get(i).getAsDouble();
                    o.addProperty(i == 0 ? "temperature" : "temperature" + i, (int) v);
                    tMin = Math.min(tMin, v);
                    tMax = Math.max(tMax, v);
                    tSum += v;
                    tN++;
                }
                double h = num(x, "humidity");
                o.addProperty("humidity", (int) h);
                hMin = Math.min(hMin, h);
                hMax = Math.max(hMax, h);
                hSum += h;
                o.addProperty("pointDt", fmt(last));
                double[] p = s.pointAt(s.find("devices", "carId", str(x, "carId")), last);
                o.addProperty("latc", p[1]);
                o.addProperty("lonc", p[2]);
                o.addProperty("tempCount", temp.size());
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("flag", list.size() > 0 ? 1 : 0);
            o.addProperty("tempMin", tN == 0 ? 0 : (int) tMin);
            o.addProperty("tempMax", tN == 0 ? 0 : (int) tMax);
            o.addProperty("tempAvg", tN == 0 ? 0 : (int) Math.round(tSum / tN));
            o.addProperty("humidMin", list.size() == 0 ? 0 : (int) hMin);
            o.addProperty("humidMax", list.size() == 0 ? 0 : (int) hMax);
            o.addProperty("humiAvg", list.size() == 0 ? 0 : (int) Math.round(hSum / list.size()));
            o.add("tempHumidList", list);
            return o;
        });
        Handler labels = r -> {
            List<String> cars = new ArrayList<>();
            for (JsonObject d : s.devices(r)) cars.add(str(d, "carId"));
            String q = r.s("condition", "").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonObject l : s.all("labels")) {
                if (cars.contains(str(l, "carId")) && str(l, "tagName").toLowerCase(Locale.ROOT).contains(q)) out.add(l);
            }
            return out;
        };
        b.on("GET device-service/label/listLabelByUserId", labels);
        b.on("GET device-service/label/getSubtagMsg", labels);
        // Each device of the ent with its latest voltage reading (mV) in the span (null when it sent none).
        b.on("POST device-service/carStatusSta/volSta", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : s.devices(r)) {
                JsonObject o = pick(d, "carId", "machineName");
                for (JsonObject x : readings(s, r, "voltage")) {
                    if (!str(d, "carId").equals(str(x, "carId"))) continue;
                    double[] p = s.pointAt(d, x.get("t").getAsLong());
                    o.addProperty("vol", String.valueOf((long) num(x, "voltage")));
                    o.addProperty("acc", p[3] > 0);
                    for (String k : new String[]{"lat", "latC"}) o.addProperty(k, p[1]);
                    for (String k : new String[]{"lon", "lonC"}) o.addProperty(k, p[2]);
                }
                rows.add(o);
            }
            JsonArray out = new JsonArray();
            for (Object o : r.page(rows).rows) out.add((JsonObject) o);
            return out;
        });
        b.on("POST device-service/heavyDuty/getList", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonArray out = new JsonArray();
            for (JsonObject x : readings(s, r, "load")) {
                if (!str(d, "carId").equals(str(x, "carId"))) continue;
                double[] p = s.pointAt(d, x.get("t").getAsLong());
                JsonObject o = new JsonObject();
                o.addProperty("pointDt", fmt(x.get("t").getAsLong()));
                o.addProperty("heavyDuty", num(x, "load"));
                o.addProperty("speed", String.valueOf((int) p[3]));
                for (String k : new String[]{"lat", "latc"}) o.addProperty(k, String.valueOf(p[1]));
                for (String k : new String[]{"lon", "lonc"}) o.addProperty(k, String.valueOf(p[2]));
                out.add(o);
            }
            return out;
        });
    }

    /** The sensor readings holding the given value, within the request's startTime..endTime, oldest first, each with its time "t". */
    static List<JsonObject> readings(State s, Req r, String field) {
        long from = parse(r.s("startTime"), 0), to = parse(r.s("endTime"), Long.MAX_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.all("sensorReadings")) {
            if (!x.has("t")) x.addProperty("t", s.loaded - x.get("ago").getAsLong() * State.MIN);
            long t = x.get("t").getAsLong();
            if (x.has(field) && t >= from && t <= to) out.add(x);
        }
        out.sort(Comparator.comparingLong(x -> x.get("t").getAsLong()));
        return out;
    }

    // ---- helpers ----

    /** Group list of the request's scope, with counts, and with the matching cars when asked. */
    static JsonArray groups(State s, Req r, boolean withCars, Predicate<JsonObject> filter) {
        List<String> ents = s.scope(r);
        List<JsonObject> devices = s.devices(r);
        devices.sort(Comparator.comparing(d -> String.valueOf(str(d, "machineName"))));
        JsonArray out = new JsonArray();
        for (JsonObject g : s.all("groups")) {
            String id = str(g, "carGroupId");
            if (!"0".equals(id) && !ents.contains(str(g, "entId"))) continue;
            JsonObject o = pick(g, "carGroupId", "name");
            o.addProperty("userId", (long) num(s.ent(s.targetEnt(r)), "userId"));
            int on = 0, off = 0, inactive = 0;
            JsonArray cars = new JsonArray();
            for (JsonObject d : devices) {
                if (!id.equals(str(d, "carGroupId")) || !filter.test(d)) continue;
                if (!d.has("activeTime")) inactive++;
                else if (s.online(d)) on++;
                else off++;
                if (withCars) cars.add(s.deviceOut(d));
            }
            o.addProperty("allCount", on + off + inactive);
            o.addProperty("onlineCount", on);
            o.addProperty("offlineCount", off);
            o.addProperty("notActiveCount", inactive);
            if (withCars) o.add("cars", cars);
            out.add(o);
        }
        return out;
    }

    private static JsonObject group(State s, Req r, String id) {
        JsonObject g = s.find("groups", "carGroupId", id);
        if (g == null || (!"0".equals(id) && !s.subtree(str(r.user(), "entId")).contains(str(g, "entId")))) {
            throw new Fail(-20002, "No such group: " + id);
        }
        return g;
    }

    /** Devices of the request's scope whose name, IMEI or plate holds the text. */
    static List<JsonObject> match(State s, Req r, String text) {
        String q = text == null ? "" : text.toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.devices(r)) {
            if ((str(d, "machineName") + " " + str(d, "imei") + " " + str(d, "carNO")).toLowerCase(Locale.ROOT).contains(q)) out.add(d);
        }
        return out;
    }

    /** A device by IMEI within the caller's subtree, or null. */
    private static JsonObject visible(State s, Req r, String imei) {
        JsonObject d = s.find("devices", "imei", imei);
        return d != null && s.subtree(str(r.user(), "entId")).contains(str(d, "entId")) ? d : null;
    }

    private static JsonObject customer(State s, Req r, String entId) {
        if (entId == null || !s.subtree(str(r.user(), "entId")).contains(entId)) throw new Fail(-10006, "Account does not exist");
        return s.ent(entId);
    }

    private static boolean supports(JsonObject c, JsonObject d) {
        if (!c.has("machineTypes")) return true;
        for (JsonElement t : c.getAsJsonArray("machineTypes")) if (t.getAsString().equals(str(d, "machineType"))) return true;
        return false;
    }

    private static JsonObject command(State s, String orderId) {
        JsonObject c = s.find("commands", "orderId", orderId);
        if (c == null) throw new Fail(-20004, "No such command: " + orderId);
        return c;
    }

    /** Logs a command to a device; an offline device never gets it. */
    private static JsonObject send(State s, Req r, JsonObject d, JsonObject c, JsonObject params) {
        JsonObject log = pick(d, "carId", "machineName", "carNO", "imei", "simNO");
        log.addProperty("serNO", s.newId());
        log.add("orderId", c.get("orderId"));
        log.add("orderName", c.get("orderName"));
        log.add("orderType", c.get("orderType"));
        log.add("orderValue", c.get("orderValue"));
        log.add("controlType", c.get("controlType"));
        log.add("params", params);
        StringBuilder kv = new StringBuilder();
        for (String k : params.keySet()) kv.append(kv.length() > 0 ? ";" : "").append(k).append('=').append(str(params, k));
        log.addProperty("paramKeyValue", kv.toString());
        log.addProperty("sendTime", fmt(System.currentTimeMillis()));
        log.addProperty("sendType", 0);
        log.addProperty("state", s.online(d) ? ISSUED : UNSENT);
        log.add("userId", r.user().get("userId"));
        log.add("userType", r.user().get("userType"));
        s.add("orderLogs", log);
        return log;
    }

    private static JsonObject sent(JsonObject log, boolean online) {
        JsonObject o = new JsonObject();
        o.addProperty("online", online);
        o.addProperty("serNO", str(log, "serNO"));
        return o;
    }

    /** The device answers an issued command: it carries it out on its state and replies. */
    private static JsonObject settle(State s, Req r, String serNo) {
        JsonObject log = s.find("orderLogs", "serNO", serNo);
        if (log == null) throw new Fail(-20005, "No such command record: " + serNo);
        JsonObject d = s.device(r, str(log, "carId"));
        if ((int) num(log, "state") != ISSUED) return log;
        JsonObject c = command(s, str(log, "orderId"));
        JsonObject params = log.getAsJsonObject("params");
        if (!d.has("settings")) d.add("settings", new JsonObject());
        JsonObject set = d.getAsJsonObject("settings");
        String reply;
        boolean ok = supports(c, d);
        switch (String.valueOf(str(c, "action"))) {
            case "locate":
                JsonObject st = s.status(d);
                reply = "lat:" + str(st, "lat") + ",lon:" + str(st, "lon") + ",speed:" + str(st, "speed") + ",time:" + fmt((long) num(st, "pointTime"));
                break;
            case "set":
                for (String k : params.keySet()) set.add(k, params.get(k));
                reply = str(log, "paramKeyValue");
                break;
            case "oil":
                d.addProperty("oilCut", str(params, "oilCut"));
                reply = "oilCut=" + str(params, "oilCut");
                break;
            default:
                StringBuilder sb = new StringBuilder();
                for (String k : set.keySet()) sb.append(sb.length() > 0 ? ";" : "").append(k).append('=').append(str(set, k));
                reply = sb.toString();
        }
        log.addProperty("state", ok ? DONE : FAILED);
        log.addProperty("response", ok ? reply : "unsupported");
        log.addProperty("respTime", fmt(System.currentTimeMillis()));
        return log;
    }

    /** Result code the app's polling reads: 10 replied, 11 failed, 4 offline, 3 unsupported, 1 waiting. */
    private static int resCode(JsonObject log) {
        switch ((int) num(log, "state")) {
            case DONE:
                return 10;
            case FAILED:
                return "unsupported".equals(str(log, "response")) ? 3 : 11;
            case UNSENT:
                return 4;
            default:
                return 1;
        }
    }

    /** Oil and power line of a device: "0" open, "1" cut. */
    private static String oil(JsonObject d) {
        return str(d, "oilCut") == null ? "0" : str(d, "oilCut");
    }

    private static JsonObject logOut(JsonObject log) {
        JsonObject o = log.deepCopy();
        o.remove("params");
        return o;
    }
}
