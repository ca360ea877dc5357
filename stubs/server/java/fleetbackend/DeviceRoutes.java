/*
 * Registers request handlers on the FleetBackend for device groups and status, device details,
 * search, remote commands, dealer sale, transfer and renewal, SaaS orders, captured photos and
 * video, voice chat, maintenance, SIM data and sensor reports. The handlers read and change the
 * shared JSON collections held in State. Commands are logged to orderLogs by send; settle resolves
 * an issued command the first time a result, log or list route reads it, and marks it done or
 * failed. Before registering their routes, the SIM, voice and maintenance setup steps rewrite
 * relative seed offsets in their records into absolute times counted from State.loaded.
 */
package fleetbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
        // the device editors read no data here (UResponse<String>); the fleet edit reads the device back
        b.on("POST device-service/car/updateDetail", r -> {
            update.handle(r);
            return null;
        });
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
        // Each model with the functions (machineFunctions) it supports; the app's feature and alarm checks read them
        b.on("GET device-service/machineFunction/getList/allMachine", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.all("machineTypes")) {
                JsonArray list = new JsonArray();
                for (JsonObject f : s.all("machineFunctions")) {
                    if (f.getAsJsonArray("machineTypes").contains(t.get("machineType"))) list.add(pick(f, "functionId", "functionName"));
                }
                JsonObject o = new JsonObject();
                o.add("machineTypeId", t.get("machineType"));
                o.add("functionList", list);
                out.add(o);
            }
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
            // orderRule 1: the list's "Name order"
            if (r.i("orderRule", 0) == 1) out.sort(Comparator.comparing(o -> String.valueOf(str(o, "machineName")).toLowerCase(Locale.ROOT)));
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
        // A text the device speaks aloud: logged as a command, which an online device carries out at once
        b.on("POST multimedia-service/remoteControl/terminalTextAudio", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonObject tts = new JsonObject();
            tts.addProperty("orderName", "Device broadcast");
            tts.addProperty("orderValue", "TTS");
            JsonObject params = new JsonObject();
            params.addProperty("content", r.s("content"));
            JsonObject log = send(s, r, d, tts, params);
            if (s.online(d)) {
                log.addProperty("state", DONE);
                log.addProperty("response", r.s("content"));
                log.addProperty("respTime", fmt(System.currentTimeMillis()));
            }
            return sent(log, s.online(d));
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
            Map<String, JsonObject> notices = new HashMap<>();
            for (JsonObject d : renew) {
                String old = str(d, "serviceTime");
                long from = Math.max(System.currentTimeMillis(), parse(str(d, "serviceTime"), 0));
                d.addProperty("serviceTime", fmt(from + (life ? 100 * 365 : 365) * State.DAY));
                if (life) d.addProperty("lifeCard", true);
                renewal(s, r, notices, d, old, life ? 4 : 3);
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
        // Renewal reminder (message kind 10, push 10): the target's devices, with subFlag its subtree's, whose service ends within 30 days
        b.on("GET device-service/upgradeMsg/overviewSub", r -> {
            long now = System.currentTimeMillis();
            int expired = 0;
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject d : s.devices(r)) {
                long end = parse(str(d, "serviceTime"), Long.MAX_VALUE);
                if (end < now) expired++;
                if (end < now || end - now >= 30 * State.DAY) continue;
                JsonObject c = pick(s.deviceOut(d), "carId", "imei", "machineName", "serviceTime", "expireDay");
                c.addProperty("platformTime", str(d, "serviceTime"));
                cars.add(c);
            }
            cars.sort(Comparator.comparing(c -> str(c, "serviceTime")));
            JsonObject o = new JsonObject(), overview = new JsonObject();
            overview.addProperty("expiredCount", expired);
            overview.addProperty("expiringCount", cars.size());
            o.add("overview", overview);
            o.add("carList", FleetBackend.GSON.toJsonTree(r.page(cars).rows));
            return o;
        });
        // Renewal notice (message kind 4): the devices one renewal gave the caller, each with its old and new expiry
        b.on("GET user-service/userMsgDigest/getRenewMsgByDetailId", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : s.all("renewals")) {
                if (str(x, "detailId").equals(r.s("detailId")) && str(x, "targetUserId").equals(str(r.user(), "userId"))) out.add(x);
            }
            return r.page(out);
        });
        // SIM reminders (message kind 11 expiry, 12 data): the caller's SIM cards (simCards) in the state the
        // message's minorKind names: 0 expires within 30 days, 1 expired, 2 data at 80 % of the plan, 3 used up
        for (JsonObject c : s.all("simCards")) c.addProperty("expireTime", fmt(s.loaded + c.remove("expireDays").getAsLong() * State.DAY));
        b.on("GET device-service/renewalManage/sim/app/getRemindDetailCount", r -> {
            JsonObject m = notice(s, r);
            JsonObject o = new JsonObject();
            o.addProperty("count", String.valueOf(simCards(s, r, (int) num(m, "minorKind")).size()));
            o.addProperty("recentTime", fmt((long) num(m, "t")));
            o.addProperty("remindType", (int) num(m, "minorKind"));
            return o;
        });
        b.on("GET device-service/renewalManage/sim/app/getRemindDetail", r -> r.page(simCards(s, r, (int) num(notice(s, r), "minorKind"))));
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
        // Fleet menu: parking (the move alarm, kept for every model) and lock (the models the oil and power command supports)
        b.on("GET device-service/fleet/car/checkMachineTypeFunction", r -> {
            JsonArray wait = new JsonArray(), lock = new JsonArray();
            for (JsonObject t : s.all("machineTypes")) {
                wait.add(t.get("machineType"));
                for (JsonObject c : s.all("commands")) if ("oil".equals(str(c, "action")) && supports(c, t)) lock.add(t.get("machineType"));
            }
            JsonObject o = new JsonObject();
            o.add("waitCar", wait);
            o.add("lockCar", lock);
            return o;
        });
        // The expired vehicles as an xlsx sheet (exportType 2); the stand-in writes no PDF
        Handler expiredCars = b.handler("POST device-service/fleet/car/getExpireCarList");
        b.on("GET device-service/fleet/car/getExpireCarListDownload", r -> {
            if (r.i("exportType", 1) != 2) throw new Fail(-400, "Only the xlsx export (exportType 2) is served");
            List<List<Object>> sheet = new ArrayList<>();
            sheet.add(java.util.Arrays.<Object>asList("machineName", "imei", "serviceDay"));
            for (JsonElement e : ((JsonObject) expiredCars.handle(r)).getAsJsonArray("cardList")) {
                JsonObject c = e.getAsJsonObject();
                sheet.add(java.util.Arrays.<Object>asList(str(c, "machineName"), str(c, "imei"), (int) num(c, "serviceDay")));
            }
            return new FleetBackend.Download("getExpireCarListDownload.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    Xlsx.build("getExpireCarListDownload", sheet));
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
                o.addProperty("url", r.base() + "media/" + str(c, "pictureName"));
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
        // Files: an uploaded avatar as it came; a captured photo as the camera stand-in draws it
        b.on("GET media/", r -> {
            String name = r.path.substring("media/".length());
            byte[] file = s.media.get(name);
            if (file == null && s.find("captures", "pictureName", name) != null) file = frame();
            if (file == null) throw new Fail(-404, "No such file: " + name);
            return new FleetBackend.Download(name, "image/jpeg", file);
        });
        // ---- sub-tags (sensor labels) bound to a device ----
        b.on("GET device-service/label/v2/getLabelList", r -> {
            String carId = str(s.device(r, r.s("carId")), "carId");
            JsonArray out = new JsonArray();
            for (JsonObject l : s.all("labels")) if (carId.equals(str(l, "carId"))) out.add(l);
            return out;
        });
        b.on("GET device-service/label/v2/getLabelDetail", r -> label(s, r));
        // Rename and alarm settings of one sub-tag, as its detail screen sends them
        b.on("POST device-service/label/v2/edit", r -> {
            JsonObject l = label(s, r);
            for (String k : new String[]{"tagName", "labelAlarmSwitch"}) {
                if (r.json().has(k) && !r.json().get(k).isJsonNull()) l.add(k, r.json().get(k).deepCopy());
            }
            return null;
        });
        // ---- SIM data use: 2 at 80 % of the plan, 3 when used up ----
        b.on("POST device-service/data/queryMachineDataUsage", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.list("carIds")) {
                JsonObject d = s.device(r, id);
                double used = num(d, "dataUsedMb"), total = num(d, "dataTotalMb");
                JsonObject o = pick(d, "carId", "imei", "machineName");
                o.addProperty("dataStatus", dataStatus(d));
                o.addProperty("usedDataSize", (long) used + "MB");
                o.addProperty("totalDataSize", (long) total + "MB");
                out.add(o);
            }
            return out;
        });
        // Data messages (kind 9): the caller's devices whose data is in the minorKind's state; the plan is free, beyond it is paid
        b.on("POST device-service/data/msgPageList", r -> {
            List<String> ents = s.subtree(str(r.user(), "entId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : s.all("devices")) {
                if (!ents.contains(str(d, "entId")) || dataStatus(d) != r.i("minorKind", 2)) continue;
                double used = num(d, "dataUsedMb"), total = num(d, "dataTotalMb");
                JsonObject o = pick(d, "machineName", "imei");
                o.addProperty("freeDataUsage", (long) Math.min(used, total) + "MB");
                o.addProperty("payDataUsage", (long) Math.max(0, used - total) + "MB");
                o.addProperty("userName", str(s.ent(str(d, "entId")), "userName"));
                o.addProperty("dataStatus", dataStatus(d));
                out.add(o);
            }
            return r.page(out);
        });

        // ---- SaaS versions and orders: import (operateType 1), renew (2), upgrade (4), paid from point cards ----
        b.on("POST function-package-service/saas/versionManage/getList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : s.all("saasVersions")) {
                if (r.s("onSale") != null && r.i("onSale", 1) != (int) num(v, "onSale")) continue;
                if (r.s("machineTypeId") != null && !v.getAsJsonArray("machineTypeIds").toString().contains("\"" + r.s("machineTypeId") + "\"")) continue;
                JsonObject o = pick(v, "versionId", "versionName", "versionType", "agentConfigVO", "periodVOList");
                for (JsonElement p : o.getAsJsonArray("periodVOList")) p.getAsJsonObject().addProperty("versionId", str(v, "versionId"));
                out.add(o);
            }
            return out;
        });
        b.on("GET function-package-service/saas/versionManage/versionOverview", r -> {
            JsonArray versions = new JsonArray(), tree = new JsonArray();
            for (JsonObject v : s.all("saasVersions")) {
                if (num(v, "onSale") != 1) continue;
                versions.add(pick(v, "versionId", "versionName", "versionTitle", "versionType", "versionContent", "onSale", "agentPrice", "versionNo", "deepColor", "defaultDisplay"));
            }
            for (JsonObject f : s.all("saasFunctions")) {
                JsonObject root = pick(f, "funcId", "funcName", "funcType");
                root.addProperty("root", true);
                root.addProperty("parentId", 0);
                root.add("markVoMap", new JsonObject());
                JsonArray children = new JsonArray();
                for (JsonElement e : f.getAsJsonArray("children")) {
                    JsonObject c = e.getAsJsonObject(), o = pick(c, "funcId", "funcName", "funcType"), marks = new JsonObject();
                    o.addProperty("root", false);
                    o.add("parentId", f.get("funcId"));
                    JsonObject remarks = c.has("remark") ? c.getAsJsonObject("remark") : new JsonObject();
                    for (JsonElement v : versions) {
                        String id = str(v.getAsJsonObject(), "versionId");
                        JsonObject m = new JsonObject();
                        m.addProperty("versionId", id);
                        m.addProperty("includeFlag", c.getAsJsonArray("in").toString().contains("\"" + id + "\"") ? 1 : 0);
                        m.addProperty("remark", remarks.has(id) ? remarks.get(id).getAsString() : "");
                        marks.add(id, m);
                    }
                    o.add("markVoMap", marks);
                    children.add(o);
                }
                root.add("children", children);
                tree.add(root);
            }
            JsonObject o = new JsonObject();
            o.add("functionTreeList", tree);
            o.add("versionList", versions);
            return o;
        });
        b.on("POST function-package-service/saas/order/createOrders", r -> {
            int op = r.i("operateType", 1);
            JsonObject version = s.find("saasVersions", "versionId", r.s("versionId")), period = null;
            if (version != null) for (JsonElement p : version.getAsJsonArray("periodVOList")) {
                if (str(p.getAsJsonObject(), "periodId").equals(r.s("periodId"))) period = p.getAsJsonObject();
            }
            if (period == null) throw new Fail(-40001, "Please choose a service version and period");
            JsonObject target = op == 1 ? customer(s, r, r.s("entId", str(r.user(), "entId"))) : null;
            if (op == 1 && (r.s("machineTypeId") == null || s.find("machineTypes", "machineTypeId", r.s("machineTypeId")) == null)) throw new Fail(-40002, "Please choose a device model");
            JsonArray valid = new JsonArray(), invalid = new JsonArray();
            for (String imei : r.list("imeiList")) {
                JsonObject d = s.find("devices", "imei", imei);
                boolean mine = d != null && s.subtree(str(r.user(), "entId")).contains(str(d, "entId"));
                String why = !imei.matches("\\d{15}") ? "Invalid IMEI"
                        : op == 1 ? (d != null ? "The device is already on the platform" : null)
                        : !mine ? "Device not found"
                        : op == 2 && State.bool(d, "lifeCard") ? "The device already has lifetime service"
                        : op == 4 && str(version, "versionId").equals(str(d, "versionId")) ? "The device is already on this version" : null;
                if (why == null) {
                    valid.add(imei);
                    continue;
                }
                JsonObject i = new JsonObject();
                i.addProperty("imei", imei);
                i.addProperty("msg", why);
                invalid.add(i);
            }
            boolean life = num(period, "lifetime") == 1;
            long cards = valid.size() * (life ? 1 : Math.max(1, (long) num(period, "years")));
            JsonObject o = new JsonObject();
            if (valid.size() > 0) {
                JsonObject order = new JsonObject();
                order.addProperty("orderId", s.newId());
                order.addProperty("busTradeNo", "BT" + s.newId());
                order.addProperty("state", "unpaid");
                order.addProperty("owner", str(r.user(), "entId"));
                order.addProperty("operateType", op);
                order.addProperty("cardKey", (life ? "life" : "annual") + (op == 2 ? "RenewCardCount" : "ImportCount"));
                order.addProperty("cards", cards);
                order.addProperty("years", life ? 100 : Math.max(1, (long) num(period, "years")));
                order.addProperty("lifetime", life);
                order.add("versionId", version.get("versionId"));
                order.addProperty("machineTypeId", r.s("machineTypeId"));
                if (target != null) order.addProperty("targetEntId", str(target, "entId"));
                order.add("imeis", valid);
                s.add("saasOrders", order);
                o.add("orderId", order.get("orderId"));
                o.add("busTradeNo", order.get("busTradeNo"));
            }
            if (target != null) {
                o.addProperty("targetName", str(target, "name"));
                o.addProperty("targetUserId", str(target, "entId"));
            }
            o.add("validList", valid);
            o.add("invalidList", invalid);
            o.addProperty("deviceCount", valid.size());
            o.addProperty("totalAmount", String.valueOf(cards));
            return o;
        });
        b.on("POST function-package-service/saas/charge/pay", r -> {
            // Only payType 6 (the dealer's point cards) is paid here; any other way would take real money and stays unpaid
            if (!"6".equals(r.s("payType"))) throw new Fail(-40003, "Online payment is not available, the order stays unpaid");
            JsonObject order = saasOrder(s, r);
            JsonObject e = s.ent(str(order, "owner"));
            if (!e.has("pointCard")) e.add("pointCard", new JsonObject());
            JsonObject card = e.getAsJsonObject("pointCard");
            String key = str(order, "cardKey");
            if (num(card, key) < num(order, "cards")) throw new Fail(-40004, "Not enough point cards, the order stays unpaid");
            card.addProperty(key, (long) (num(card, key) - num(order, "cards")));
            long now = System.currentTimeMillis();
            Map<String, JsonObject> notices = new HashMap<>();
            for (JsonElement i : order.getAsJsonArray("imeis")) {
                JsonObject d = s.find("devices", "imei", i.getAsString());
                if (d == null) {
                    d = new JsonObject();
                    d.addProperty("carId", s.newId());
                    d.addProperty("imei", i.getAsString());
                    d.addProperty("machineName", i.getAsString().substring(9));
                    d.addProperty("entId", str(order, "targetEntId"));
                    d.addProperty("carGroupId", 0);
                    d.addProperty("machineType", Integer.parseInt(str(order, "machineTypeId")));
                    d.addProperty("joinTime", fmt(now));
                    s.add("devices", d);
                }
                String old = str(d, "serviceTime");
                long from = Math.max(now, parse(str(d, "serviceTime"), 0));
                d.addProperty("serviceTime", fmt(from + (long) num(order, "years") * 365 * State.DAY));
                if (State.bool(order, "lifetime")) d.addProperty("lifeCard", true);
                if (num(order, "operateType") == 2) renewal(s, r, notices, d, old, State.bool(order, "lifetime") ? 4 : 3);
                if (r.i("isSyncCustomerExpire", 0) == 1) d.addProperty("customExpireTime", str(d, "serviceTime"));
                d.add("versionId", order.get("versionId"));
            }
            order.addProperty("state", "paid");
            JsonObject o = new JsonObject();
            o.add("outTradeNo", order.get("busTradeNo"));
            return o;
        });
        b.on("POST function-package-service/saas/order/cancelOrder", r -> {
            saasOrder(s, r).addProperty("state", "cancelled");
            return "ok";
        });
        // ---- vehicle condition: the device's last reported OBD/electric readings, with its last point ----
        b.on("GET device-service/car/getCarDiagnosis", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonObject st = s.status(d), o = new JsonObject();
            for (JsonObject x : s.all("diagnosis")) if (str(d, "carId").equals(str(x, "carId"))) o = x.deepCopy();
            o.remove("carId");
            o.addProperty("pointDt", str(st, "pointTime"));
            // the odometer reading in km, as VehicleConditionActivity shows it (the status holds metres)
            o.addProperty("totalMileage", String.valueOf(State.round(num(st, "totalMileage") / 1000, 2)));
            o.addProperty("speed", str(st, "speed"));
            return o;
        });
        // ---- live video, listening and talk: a model's camera channels, pulling a channel's stream, signal level ----
        b.on("POST multimedia-service/machineChannel/getInfoV2", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.all("videoChannels")) if (str(c, "machineType").equals(r.s("machineType"))) out.add(c);
            return out;
        });
        b.on("POST multimedia-service/realVideo/startPull", r -> {
            JsonObject d = s.device(r, r.s("deviceId"));
            if (!s.online(d)) throw new Fail(-30001, "Device offline");
            String key = str(d, "imei") + "/" + r.s("channelNumber");
            JsonObject st = s.find("liveStreams", "key", key);
            if (st == null) {
                st = new JsonObject();
                st.addProperty("key", key);
                s.add("liveStreams", st);
            }
            st.addProperty("status", "0");
            st.addProperty("startTime", fmt(System.currentTimeMillis()));
            JsonObject o = pick(d, "carId");
            o.addProperty("deviceId", str(d, "imei"));
            o.addProperty("channelNumber", r.i("channelNumber", 1));
            o.addProperty("status", "0");
            o.addProperty("webrtcUrl", "http://" + r.header("Host") + "/live/" + key);
            o.addProperty("appPushWebRtc", "http://" + r.header("Host") + "/live/" + key);
            o.addProperty("rtmpUrl", "rtmp://" + r.header("Host") + "/live/" + key);
            // A pull with a start time plays back the recording that covers it
            if (r.s("startTime") != null) o.addProperty("rtmpUrl", "http://" + r.header("Host") + "/playback/" + str(recordingAt(s, r, d), "id"));
            return o;
        });
        b.on("POST multimedia-service/realVideo/startPullStatus", r -> {
            JsonObject d = s.device(r, r.s("deviceId"));
            JsonObject st = s.find("liveStreams", "key", str(d, "imei") + "/" + r.s("channelNumber"));
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", str(d, "imei"));
            // "0": the device pushes the channel's stream; "1": no stream was asked for
            o.addProperty("status", st == null ? "1" : str(st, "status"));
            return o;
        });
        b.on("POST device-service/car/getVideoStatus", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.list("carIds")) {
                JsonObject d = s.device(r, id);
                JsonObject o = pick(d, "carId", "imei");
                o.addProperty("gmsSgLevel", (int) num(d, "gmsSgLevel"));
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
        voice(b, s);
        maintenance(b, s);
        // ---- video playback: the device is asked for its recordings of a span (a query by serial number), then lists them ----
        b.on("POST multimedia-service/remoteControl/controlRes", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            JsonObject o = new JsonObject();
            o.addProperty("online", s.online(d));
            if (!s.online(d)) return o;
            JsonObject q = new JsonObject();
            q.addProperty("serNO", str(d, "imei") + "-" + System.nanoTime());
            q.addProperty("carId", str(d, "carId"));
            s.add("videoListQueries", q);
            o.addProperty("serNO", str(q, "serNO"));
            return o;
        });
        b.on("POST multimedia-service/remoteControl/getVideoListRes", r -> {
            JsonObject q = s.find("videoListQueries", "serNO", r.s("serNO"));
            if (q == null) throw new Fail(-30002, "No such video query");
            JsonObject d = s.device(r, str(q, "carId"));
            long tz = r.l("timeZoneSecond", 0) * 1000, from = parse(r.s("startTime"), 0) - tz, to = parse(r.s("endTime"), Long.MAX_VALUE) - tz;
            JsonArray list = new JsonArray();
            for (JsonObject x : s.all("recordings")) {
                long[] span = span(s, x);
                if (!str(d, "carId").equals(str(x, "carId")) || span[1] < from || span[0] > to) continue;
                JsonObject v = new JsonObject();
                v.addProperty("beginTime", fmt(span[0] + tz));
                v.addProperty("endTime", fmt(span[1] + tz));
                v.addProperty("logicChannelId", (int) num(x, "channelNumber"));
                v.addProperty("fileSize", (long) num(x, "fileSize"));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("videoResourceLists", list);
            return o;
        });
    }

    /** A recording's UTC span: daysAgo days before today, from its "HH:mm" for its minutes. */
    private static long[] span(State s, JsonObject x) {
        String[] hm = str(x, "from").split(":");
        long begin = s.startOfDay(System.currentTimeMillis()) - (long) num(x, "daysAgo") * State.DAY
                + (Long.parseLong(hm[0]) * 60 + Long.parseLong(hm[1])) * State.MIN;
        return new long[]{begin, begin + (long) num(x, "minutes") * State.MIN};
    }

    /** The device's recording on the pulled channel that covers the pull's local start time. */
    private static JsonObject recordingAt(State s, Req r, JsonObject d) {
        long t = parse(r.s("startTime"), 0) - r.l("timeZoneSecond", 0) * 1000;
        for (JsonObject x : s.all("recordings")) {
            long[] span = span(s, x);
            if (str(d, "carId").equals(str(x, "carId")) && str(x, "channelNumber").equals(r.s("channelNumber"))
                    && t >= span[0] && t < span[1]) return x;
        }
        throw new Fail(-30003, "No recording at " + r.s("startTime"));
    }

    /** multimedia-service voice recordings: messages of a device (commands and recordings), recordings, download tasks. */
    private static void voice(FleetBackend b, State s) {
        for (JsonObject m : s.all("voiceMessages")) {
            m.addProperty("createTime", fmt((long) num(m, "t")));
            m.addProperty("updateTime", str(m, "createTime"));
            if (m.has("voices")) for (JsonElement v : m.getAsJsonArray("voices")) {
                JsonObject o = v.getAsJsonObject();
                o.addProperty("recTime", fmt(s.loaded - o.remove("recAgo").getAsLong() * State.MIN));
                o.addProperty("url", "media/" + str(o, "voiceId") + ".amr");
            }
        }
        b.on("GET multimedia-service/remoteControl/voice/getVoiceStatus", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("voiceStatus", s.online(s.device(r, r.s("carId"))) ? 0 : 1);
            return o;
        });
        // The user's command is logged; an online device records at once and uploads the recording
        b.on("POST multimedia-service/remoteControl/control/voice", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            String command = r.s("paramName");
            if (command == null) throw new Fail(-20006, "Empty command");
            if (!s.online(d)) throw new Fail(30213, "Device offline");
            JsonObject sent = voiceMsg(s, d, 2, 2, command);
            sent.add("userId", r.user().get("userId"));
            if (r.i("voiceType", 0) != 2) {
                JsonObject rec = voiceMsg(s, d, 1, 3, str(d, "machineName"));
                JsonObject v = new JsonObject();
                v.addProperty("voiceId", "v" + s.newId());
                v.addProperty("recTime", str(rec, "createTime"));
                v.addProperty("url", "media/" + str(v, "voiceId") + ".amr");
                v.addProperty("state", 0);
                rec.add("voices", new JsonArray());
                rec.getAsJsonArray("voices").add(v);
            }
            return str(sent, "id");
        });
        // Pages by message id: no direction the newest, "0" newer than the id, "1" older, "2" from the id on
        b.on("POST multimedia-service/voice/message/history/list", r -> {
            String car = str(s.device(r, r.s("carId")), "carId");
            long id = r.l("voiceMessageId", 0);
            String dir = r.s("queryDirection", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.all("voiceMessages")) {
                long mid = (long) num(m, "id");
                if (car.equals(str(m, "carId")) && (dir.isEmpty() || ("0".equals(dir) ? mid > id : "1".equals(dir) ? mid < id : mid >= id))) out.add(voiceOut(s, m));
            }
            out.sort(Comparator.comparingDouble(m -> num(m, "id")));
            int size = r.i("pageSize", 20);
            boolean head = "0".equals(dir) || "2".equals(dir);
            return new ArrayList<>(head ? out.subList(0, Math.min(size, out.size())) : out.subList(Math.max(0, out.size() - size), out.size()));
        });
        Handler recordings = r -> {
            long from = parse(r.s("startTime"), 0), to = parse(r.s("endTime"), Long.MAX_VALUE);
            List<JsonObject> out = recordings(s, r);
            out.removeIf(v -> parse(str(v, "recTime"), 0) < from || parse(str(v, "recTime"), 0) > to);
            out.sort(Comparator.comparingDouble(v -> -parse(str(v, "recTime"), 0)));
            return r.page(out);
        };
        b.on("POST multimedia-service/voice/queryPage", recordings);
        b.on("POST multimedia-service/voice/auto/list", recordings);
        b.on("GET multimedia-service/voice/message/first", r -> {
            String first = null;
            for (JsonObject v : recordings(s, r)) if (first == null || str(v, "recTime").compareTo(first) < 0) first = str(v, "recTime");
            return first;
        });
        // Days that hold messages (with the first message id) or recordings (with the first voice id)
        b.on("GET multimedia-service/voice/message/exist", r -> {
            String car = str(s.device(r, r.s("carId")), "carId");
            JsonObject days = new JsonObject();
            for (JsonObject m : s.all("voiceMessages")) {
                String day = str(m, "createTime").substring(0, 10);
                if (!car.equals(str(m, "carId")) || days.has(day)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("dayTime", day);
                o.add("voiceMessageId", m.get("id"));
                days.add(day, o);
            }
            JsonArray out = new JsonArray();
            for (String day : days.keySet()) out.add(days.get(day));
            return out;
        });
        b.on("POST multimedia-service/voice/exist", r -> {
            JsonObject days = new JsonObject();
            List<JsonObject> all = recordings(s, r);
            all.sort(Comparator.comparing(v -> str(v, "recTime")));
            for (JsonObject v : all) {
                String day = str(v, "recTime").substring(0, 10);
                if (days.has(day)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("dayTime", day);
                o.addProperty("voiceId", str(v, "voiceId"));
                days.add(day, o);
            }
            JsonArray out = new JsonArray();
            for (String day : days.keySet()) out.add(days.get(day));
            return out;
        });
        b.on("POST multimedia-service/voice/message/del", r -> {
            String car = str(s.device(r, r.s("carId")), "carId");
            List<String> msgs = strings(r.json(), "messageIds"), voices = strings(r.json(), "voiceIds");
            for (JsonObject m : new ArrayList<>(s.all("voiceMessages"))) {
                if (!car.equals(str(m, "carId"))) continue;
                if (msgs.contains(str(m, "id"))) s.remove("voiceMessages", m);
                else if (m.has("voices")) for (JsonObject v : recordings(s, car)) if (voices.contains(str(v, "voiceId"))) m.getAsJsonArray("voices").remove(v);
            }
            return null;
        });
        b.on("POST multimedia-service/voice/updateState", r -> {
            for (JsonObject v : recordings(s, r)) if (str(v, "voiceId").equals(r.s("voiceId"))) v.addProperty("state", r.i("state", 1));
            return null;
        });
        b.on("POST multimedia-service/voice/voiceShare", r -> {
            JsonArray out = new JsonArray();
            for (String url : strings(r.json(), "voices")) {
                JsonObject o = new JsonObject();
                o.addProperty("voiceUrl", url);
                o.addProperty("voiceConvertUrl", url.replaceAll("\\.amr$", "") + ".mp3");
                out.add(o);
            }
            return out;
        });
        // A download task packs the device's recordings of its span: done ("2", kept 7 days) or failed ("3") when none
        b.on("POST multimedia-service/voiceDownloadTask/addTask", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            long from = parse(r.s("voiceStartTime"), 0), to = parse(r.s("voiceEndTime"), Long.MAX_VALUE);
            int count = 0;
            for (JsonObject v : recordings(s, r)) if (parse(str(v, "recTime"), 0) >= from && parse(str(v, "recTime"), 0) <= to) count++;
            JsonObject t = pick(r.json(), "taskName", "voiceStartTime", "voiceEndTime");
            t.addProperty("id", s.newId());
            t.addProperty("carId", str(d, "carId"));
            t.addProperty("machineName", str(d, "machineName"));
            t.addProperty("createTime", fmt(System.currentTimeMillis()));
            t.addProperty("taskStatus", count > 0 ? "2" : "3");
            t.addProperty("remainingDays", "7");
            t.addProperty("progress", 100);
            if (count > 0) t.addProperty("url", "media/task-" + str(t, "id") + ".zip");
            s.add("voiceTasks", t);
            return t;
        });
        b.on("GET multimedia-service/voiceDownloadTask/getTaskList", r -> {
            String car = str(s.device(r, r.s("carId")), "carId");
            long after = r.l("taskId", Long.MAX_VALUE);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.all("voiceTasks")) if (car.equals(str(t, "carId")) && (long) num(t, "id") < after) out.add(0, t);
            return out.subList(0, Math.min(20, out.size()));
        });
        b.on("POST multimedia-service/voiceDownloadTask/deleteTask", r -> {
            JsonObject t = s.find("voiceTasks", "id", r.s("taskId"));
            if (t == null) throw new Fail(-20007, "No such task: " + r.s("taskId"));
            s.device(r, str(t, "carId"));
            s.remove("voiceTasks", t);
            return t;
        });
        // Overview: the latest message of each of the caller's devices, keyed by IMEI, with its unread recordings
        b.on("GET multimedia-service/voice/message/overview", r -> {
            JsonObject out = new JsonObject();
            for (JsonObject d : s.devices(r)) {
                JsonObject last = null;
                int unread = 0;
                for (JsonObject m : s.all("voiceMessages")) {
                    if (!str(d, "carId").equals(str(m, "carId"))) continue;
                    last = m;
                    if (m.has("voices")) for (JsonElement v : m.getAsJsonArray("voices")) if (num(v.getAsJsonObject(), "state") == 0) unread++;
                }
                if (last == null) continue;
                JsonObject o = new JsonObject();
                o.add("message", voiceOut(s, last));
                o.addProperty("unReadCount", unread);
                out.add(str(d, "imei"), o);
            }
            return out;
        });
        b.on("POST multimedia-service/voice/message/deleteByImei", r -> {
            for (String imei : r.list("imeis")) {
                String car = str(s.device(r, imei), "carId");
                for (JsonObject m : s.all("voiceMessages")) if (car.equals(str(m, "carId"))) s.remove("voiceMessages", m);
            }
            return "1";
        });
        // "1" when some recording was unread, else "0"
        b.on("GET multimedia-service/voice/message/updateReadAll", r -> {
            int marked = 0;
            for (JsonObject d : s.devices(r)) {
                for (JsonObject v : recordings(s, str(d, "carId"))) {
                    if (num(v, "state") == 0) marked++;
                    v.addProperty("state", 1);
                }
            }
            return marked > 0 ? "1" : "0";
        });
    }

    /**
     * Maintenance items of a device (maintenanceItems) and their records. An item counts from its last
     * maintenance (base mileage in m, run time in s, time) over its cycles (m, s, whole days); it is due (2) when a
     * cycle has run out and soon due (1) within its advance reminder.
     */
    private static void maintenance(FleetBackend b, State s) {
        for (JsonObject m : s.all("maintenanceItems")) {
            JsonObject d = s.find("devices", "carId", str(m, "carId"));
            m.addProperty("baseMileage", metres(s, d) - m.remove("doneKmAgo").getAsLong() * 1000);
            m.addProperty("baseRuntime", runtime(s, d));
            m.addProperty("baseTime", fmt(s.loaded - m.remove("doneDaysAgo").getAsLong() * State.DAY));
            m.addProperty("createTime", str(m, "baseTime"));
        }
        b.on("POST device-service/carMaintenance/listByPageWithMileages", r -> {
            String car = str(s.device(r, r.s("carId")), "carId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.all("maintenanceItems")) if (car.equals(str(m, "carId"))) out.add(maintenanceOut(s, m));
            return r.page(out);
        });
        // saveV2 with a maintenanceId (the reminder switch of an item) updates that item
        Handler save = r -> {
            JsonObject m = r.s("maintenanceId") == null ? null : item(s, r);
            if (m == null) {
                JsonObject d = s.device(r, r.s("carId"));
                m = new JsonObject();
                m.addProperty("maintenanceId", s.newId());
                m.addProperty("carId", str(d, "carId"));
                m.addProperty("baseMileage", metres(s, d));
                m.addProperty("baseRuntime", runtime(s, d));
                m.addProperty("baseTime", fmt(System.currentTimeMillis()));
                m.addProperty("createTime", str(m, "baseTime"));
                s.add("maintenanceItems", m);
            }
            if (r.s("maintenanceItem") != null) m.addProperty("maintenanceItem", r.s("maintenanceItem"));
            // cycles and reminders left out of the request are switched off
            for (String k : new String[]{"mileageCycle", "runtimeCycle", "timeCycle", "status", "advanceMileageReminder", "advanceRuntimeReminder", "advanceTimeReminder"}) {
                if (r.s(k) == null) m.remove(k);
                else m.addProperty(k, r.l(k, 0));
            }
            return str(m, "maintenanceId");
        };
        b.on("POST device-service/carMaintenance/saveV2", save);
        b.on("PUT device-service/carMaintenance/updateV2", save);
        b.on("GET device-service/carMaintenance/delete", r -> {
            s.remove("maintenanceItems", item(s, r));
            return null;
        });
        // The device's total mileage (m) or run time (s) as the user reads them off the vehicle
        b.on("PUT device-service/carMaintenance/editTotalMileage", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            if (r.s("mileage") != null) d.addProperty("baseMileage", num(d, "baseMileage") + (r.l("mileage", 0) - metres(s, d)) / 1000.0);
            if (r.s("runtimes") != null) d.addProperty("baseRuntime", (long) num(d, "baseRuntime") + r.l("runtimes", 0) - runtime(s, d));
            return null;
        });
        // A record of a maintenance done: the item counts again from it
        b.on("POST device-service/carMaintenanceRecord/save", r -> {
            JsonObject m = item(s, r), d = s.device(r, str(m, "carId"));
            long now = System.currentTimeMillis();
            m.addProperty("baseMileage", r.l("maintenanceMileage", metres(s, d)));
            m.addProperty("baseRuntime", r.l("maintenanceRuntime", runtime(s, d)));
            m.addProperty("baseTime", fmt(parse(r.s("maintenanceTime"), now)));
            JsonObject x = pick(m, "maintenanceId", "carId", "maintenanceItem");
            x.addProperty("recordId", s.newId());
            x.addProperty("imei", str(d, "imei"));
            x.addProperty("machineName", str(d, "machineName"));
            x.addProperty("maintenanceMileage", r.s("maintenanceMileage"));
            x.addProperty("maintenanceRuntime", r.s("maintenanceRuntime"));
            x.addProperty("maintenanceTime", str(m, "baseTime"));
            x.addProperty("createTime", fmt(now));
            s.add("maintenanceRecords", x);
            return str(x, "recordId");
        });
        b.on("PUT device-service/carMaintenanceRecord/pageList", r -> {
            String car = str(s.device(r, r.s("carId")), "carId"), q = r.s("maintenanceItem", "").toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : s.all("maintenanceRecords")) {
                if (car.equals(str(x, "carId")) && str(x, "maintenanceItem").toLowerCase(Locale.ROOT).contains(q)) out.add(0, x);
            }
            return r.page(out);
        });
        // A maintenance reminder (message kind 3, push 6) names its item by the message's detailId
        b.on("GET device-service/carmaintenance/msg/info", r -> {
            JsonObject msg = notice(s, r);
            for (JsonObject m : s.all("maintenanceItems")) {
                if (!str(msg, "detailId").equals(str(m, "detailId"))) continue;
                JsonObject o = maintenanceOut(s, m);
                o.addProperty("createTime", fmt((long) num(msg, "t")));
                return o;
            }
            throw new Fail(-1, "Maintenance item not found");
        });
    }

    /** A maintenance item as MileageMaintenanceV2Bean reads it, with the device's present mileage and run time. */
    private static JsonObject maintenanceOut(State s, JsonObject m) {
        JsonObject d = s.find("devices", "carId", str(m, "carId")), o = m.deepCopy();
        long now = System.currentTimeMillis(), base = parse(str(m, "baseTime"), now);
        long[][] cycles = {
                {(long) num(m, "mileageCycle"), metres(s, d) - (long) num(m, "baseMileage"), (long) num(m, "advanceMileageReminder")},
                {(long) num(m, "runtimeCycle"), runtime(s, d) - (long) num(m, "baseRuntime"), (long) num(m, "advanceRuntimeReminder")},
                {(long) num(m, "timeCycle") * State.DAY, (now - base) / State.DAY * State.DAY, (long) num(m, "advanceTimeReminder") * State.DAY}};
        double share = 0;
        int state = 0;
        for (long[] c : cycles) {
            if (c[0] <= 0) continue;
            share = Math.max(share, (double) c[1] / c[0]);
            if (c[1] >= c[0]) state = 2;
            else if (c[2] > 0 && c[0] - c[1] <= c[2]) state = Math.max(state, 1);
        }
        o.addProperty("imei", str(d, "imei"));
        o.addProperty("machineName", str(d, "machineName"));
        o.addProperty("mileages", metres(s, d));
        o.addProperty("runtimes", runtime(s, d));
        if (cycles[0][0] > 0) o.addProperty("nextMileage", (long) num(m, "baseMileage") + cycles[0][0]);
        if (cycles[1][0] > 0) o.addProperty("nextRuntime", (long) num(m, "baseRuntime") + cycles[1][0]);
        if (cycles[2][0] > 0) o.addProperty("nextTime", fmt(base + cycles[2][0]));
        o.addProperty("maintenanceProcessRealStatus", state);
        o.addProperty("maintenanceProcessStatus", state);
        o.addProperty("maintenanceProcessPercentage", (int) Math.min(100, Math.round(share * 100)));
        return o;
    }

    /** The maintenance item the request's maintenanceId names, of a device the caller may see. */
    private static JsonObject item(State s, Req r) {
        JsonObject m = s.find("maintenanceItems", "maintenanceId", r.s("maintenanceId"));
        if (m == null) throw new Fail(-20008, "No such maintenance item: " + r.s("maintenanceId"));
        s.device(r, str(m, "carId"));
        return m;
    }

    /** The device's odometer in metres: its base mileage (km) and its track. */
    static long metres(State s, JsonObject d) {
        return Math.round((num(d, "baseMileage") + State.km(s.track(d))) * 1000);
    }

    /** The device's run time in seconds: its base run time and the moving spans of its track. */
    static long runtime(State s, JsonObject d) {
        long sum = (long) num(d, "baseRuntime");
        List<double[]> t = s.track(d);
        for (int i = 1; i < t.size(); i++) if (t.get(i)[3] > 0) sum += (long) (t.get(i)[0] - t.get(i - 1)[0]) / 1000;
        return sum;
    }

    /** A message of the device's voice chat: the user's command (state 2 sent) or the device's reply (3 done). */
    private static JsonObject voiceMsg(State s, JsonObject d, int sender, int state, String msg) {
        long id = 0;
        for (JsonObject m : s.all("voiceMessages")) id = Math.max(id, (long) num(m, "id"));
        JsonObject m = new JsonObject();
        m.addProperty("id", id + 1);
        m.addProperty("carId", str(d, "carId"));
        m.addProperty("sender", sender);
        m.addProperty("msgType", 4);
        m.addProperty("voiceType", 0);
        m.addProperty("state", state);
        m.addProperty("msg", msg);
        m.addProperty("createTime", fmt(System.currentTimeMillis()));
        m.addProperty("updateTime", str(m, "createTime"));
        s.add("voiceMessages", m);
        return m;
    }

    private static JsonObject voiceOut(State s, JsonObject m) {
        JsonObject o = m.deepCopy();
        JsonObject d = s.find("devices", "carId", str(m, "carId"));
        o.addProperty("imei", str(d, "imei"));
        o.addProperty("machineName", str(d, "machineName"));
        return o;
    }

    /** The live recordings of the request's device (carId). */
    private static List<JsonObject> recordings(State s, Req r) {
        return recordings(s, str(s.device(r, r.s("carId")), "carId"));
    }

    private static List<JsonObject> recordings(State s, String carId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.all("voiceMessages")) {
            if (!carId.equals(str(m, "carId")) || !m.has("voices")) continue;
            for (JsonElement v : m.getAsJsonArray("voices")) out.add(v.getAsJsonObject());
        }
        return out;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    /** The sensor readings holding the given value, within the request's startTime..endTime, oldest first, each with its time "t". */
    static List<JsonObject> readings(State s, Req r, String field) {
        long from = parse(r.s("startTime"), 0), to = parse(r.s("endTime"), Long.MAX_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.all("sensorReadings")) {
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

    /** The picture of a device's camera, which can't be had here: a plain grey frame as a JPEG. */
    private static byte[] frame() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, 0x808080);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "jpg", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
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
        // the device answered as the command reached it, not when the record is first read
        log.addProperty("respTime", str(log, "sendTime"));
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

    /** The caller's unpaid SaaS order named by busTradeNo. */
    private static JsonObject saasOrder(State s, Req r) {
        JsonObject order = s.find("saasOrders", "busTradeNo", r.s("busTradeNo"));
        if (order == null || !str(order, "owner").equals(str(r.user(), "entId")) || !"unpaid".equals(str(order, "state"))) {
            throw new Fail(-40006, "The order is closed or does not exist");
        }
        return order;
    }

    /** Renewal notice to the device's owner: one message (kind 4, exData the count) a renewal and owner, the device under its detailId. */
    private static void renewal(State s, Req r, Map<String, JsonObject> notices, JsonObject d, String oldTime, int cardType) {
        JsonObject owner = s.ent(str(d, "entId")), m = notices.get(str(d, "entId"));
        long now = System.currentTimeMillis();
        if (m == null) {
            m = new JsonObject();
            m.addProperty("digestId", s.newId());
            m.addProperty("entId", str(d, "entId"));
            m.addProperty("detailId", s.newId());
            m.addProperty("title", str(r.user(), "name"));
            m.addProperty("primaryKind", 4);
            m.addProperty("minorKind", 0);
            m.addProperty("t", now);
            m.addProperty("read", false);
            m.addProperty("exData", "0");
            s.add("messages", m);
            notices.put(str(d, "entId"), m);
        }
        m.addProperty("exData", String.valueOf((int) num(m, "exData") + 1));
        JsonObject x = pick(d, "machineName");
        x.addProperty("carId", Long.parseLong(str(d, "carId")));
        x.addProperty("renewId", Long.parseLong(s.newId()));
        x.addProperty("detailId", str(m, "detailId"));
        x.addProperty("oldExpireTime", oldTime);
        x.addProperty("newExpireTime", str(d, "serviceTime"));
        x.addProperty("platformTime", str(d, "serviceTime"));
        x.addProperty("cardType", cardType);
        x.add("opeartUserId", r.user().get("userId"));
        x.addProperty("operatUserName", str(r.user(), "name"));
        x.add("receiver", owner.get("userId"));
        x.add("userType", owner.get("userType"));
        x.add("targetUserId", owner.get("userId"));
        x.addProperty("createTime", fmt(now));
        s.add("renewals", x);
    }

    /** The caller's platform message that the request's detailId names. */
    private static JsonObject notice(State s, Req r) {
        for (JsonObject m : s.all("messages")) {
            if (str(m, "detailId").equals(r.s("detailId")) && str(m, "entId").equals(str(r.user(), "entId"))) return m;
        }
        throw new Fail(-1, "Reminder not found");
    }

    /** The caller's SIM cards in a reminder state: 0 expires within 30 days, 1 expired, 2 data at 80 % of the plan, 3 used up. */
    private static List<JsonObject> simCards(State s, Req r, int state) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.all("simCards")) {
            JsonObject d = visible(s, r, str(c, "imei"));
            if (d == null) continue;
            long left = parse(str(c, "expireTime"), 0) - now;
            boolean in = state == 0 ? left >= 0 && left < 30 * State.DAY : state == 1 ? left < 0 : dataStatus(d) == state;
            if (!in) continue;
            JsonObject o = pick(c, "imei", "expireTime", "smsUsed");
            o.addProperty("machineName", str(d, "machineName"));
            o.addProperty("flowTotal", num(d, "dataTotalMb"));
            o.addProperty("flowUsed", num(d, "dataUsedMb"));
            out.add(o);
        }
        return out;
    }

    /** SIM data state of a device: 1 normal (or no plan), 2 at 80 % of its plan, 3 used up. */
    private static int dataStatus(JsonObject d) {
        double used = num(d, "dataUsedMb"), total = num(d, "dataTotalMb");
        return total <= 0 ? 1 : used >= total ? 3 : used >= total * 0.8 ? 2 : 1;
    }

    /** The sub-tag the request's labelId names, on a device the caller may see. */
    private static JsonObject label(State s, Req r) {
        JsonObject l = s.find("labels", "labelId", r.s("labelId"));
        if (l == null) throw new Fail(-20007, "No such sub-tag: " + r.s("labelId"));
        s.device(r, str(l, "carId"));
        return l;
    }
}
