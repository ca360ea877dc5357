/*
 * Registers HTTP route handlers on a FleetBackend for accounts, the customer tree, points of
 * interest, messages, announcements, drivers, bar codes, help articles and point cards; each
 * handler reads request values through Req and reads or changes the Gson JsonObject records held
 * in the shared State. Records are changed in place, so an edit made by one route is seen by later
 * calls to the others. The customer-editing routes go through sub, which refuses any entId outside
 * the caller's subtree, and the list helpers mine and own keep records whose entId matches the
 * caller's. A point-card transfer checks every requested kind before any balance moves, then logs
 * the change on both accounts. Failures are thrown as FleetBackend.Fail with a negative code.
 */
package fleetbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import fleetbackend.FleetBackend.Handler;

import static fleetbackend.State.bool;
import static fleetbackend.State.fmt;
import static fleetbackend.State.num;
import static fleetbackend.State.parse;
import static fleetbackend.State.pick;
import static fleetbackend.State.put;
import static fleetbackend.State.str;

/** user-service (and general-service) of the backend stand-in: accounts, customer tree, POIs, messages. */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(FleetBackend b) {
        State s = b.state;

        // ---- log in, session, password ----
        b.on("POST user-service/user/login", r -> {
            String token = s.login(r.s("name"), r.s("password"));
            JsonObject u = s.session(token);
            put(u, r, "lang", "timeZoneSecond");
            JsonObject out = userOut(s, u);
            out.addProperty("token", token);
            return out;
        });
        b.on("GET user-service/user/logout", r -> {
            s.sessions.remove(r.s("token", r.header("token")));
            return null;
        });
        // ---- web log in by QR code: the web page shows qrId, the app scans it, then confirms or cancels;
        //      the web page polls the state ----
        b.on("POST user-service/qr-login/scan", r -> {
            String qrId = r.s("qrId");
            if (qrId == null) throw new FleetBackend.Fail(-10020, "Invalid QR code");
            String st = s.qrLogins.get(qrId);
            if (st != null && !st.startsWith("scanned")) throw new FleetBackend.Fail(-10021, "The QR code has expired");
            s.qrLogins.put(qrId, "scanned:" + str(r.user(), "userName"));
            return null;
        });
        b.on("POST user-service/qr-login/confirm", r -> qrAnswer(s, r, "confirmed:"));
        b.on("POST user-service/qr-login/cancel", r -> qrAnswer(s, r, "cancelled:"));
        b.on("GET user-service/qr-login/status", r -> s.qrLogins.getOrDefault(r.s("qrId", ""), "waiting"));
        b.on("GET user-service/combine/app/preLoad", r -> {
            JsonObject out = new JsonObject();
            JsonArray types = new JsonArray();
            for (JsonObject d : s.devices(r)) {
                JsonObject t = pick(s.deviceOut(d), "carId", "imei", "machineName", "machineType", "machineTypeName",
                        "carType", "carNO", "entId", "serviceTime", "joinTime", "serviceState", "customExpireTime");
                t.addProperty("machineTypeId", str(d, "machineType"));
                types.add(t);
            }
            out.add("machineTypeList", types);
            JsonObject roles = s.root.getAsJsonObject("roleMenus"); // the menus each role may open
            if (roles != null && roles.has(str(r.user(), "roleId"))) {
                JsonArray menus = new JsonArray();
                for (JsonElement id : roles.getAsJsonArray(str(r.user(), "roleId"))) {
                    JsonObject m = new JsonObject();
                    m.add("menuId", id);
                    menus.add(m);
                }
                out.add("menuList", menus);
            }
            return out;
        });
        b.on("GET user-service/user/findAccount", r -> {
            JsonObject u = owner(s, r.s("userNameOrImei"));
            JsonObject p = pick(u, "userId", "userType", "userName", "linkMan", "linkPhone", "address", "remark", "joinTime", "email", "name");
            p.addProperty("parentId", (long) num(s.ent(str(u, "parentEntId")), "userId"));
            p.addProperty("available", true);
            p.addProperty("entEmail", str(u, "email"));
            p.addProperty("entEmailSensitive", mask(str(u, "email")));
            return p;
        });
        b.on("GET user-service/user/captcha/sendCodeToEm", r -> {
            JsonObject u = owner(s, r.s("userNameOrImei"));
            if (str(u, "email") == null) throw new FleetBackend.Fail(-10009, "No e-mail address for this account");
            String code = String.valueOf(100000 + Math.abs((r.s("uuid", "") + System.nanoTime()).hashCode()) % 900000);
            u.addProperty("mailCode", r.s("uuid", "") + ":" + code);
            // Stands in for the mail the platform sends.
            System.out.println("[fleet-backend] mail to " + str(u, "email") + ": verification code " + code);
            return null;
        });
        b.on("PUT user-service/user/captcha/resetPwdByEmail", r -> {
            JsonObject u = owner(s, r.s("userNameOrImei"));
            if (!(r.s("uuid", "") + ":" + r.s("code")).equals(str(u, "mailCode"))) {
                throw new FleetBackend.Fail(-10010, "Wrong verification code");
            }
            u.remove("mailCode");
            u.addProperty("password", r.s("password"));
            return null;
        });
        b.on("GET user-service/user/captcha/resetPwdByISP", r -> {
            JsonObject p = s.ent(str(owner(s, r.s("userNameOrImei")), "parentEntId"));
            if (p == null) throw new FleetBackend.Fail(-10011, "No service provider for this account");
            JsonObject o = pick(p, "email", "name", "linkMan", "linkPhone", "address", "remark", "joinTime", "userId", "userType", "userName");
            o.addProperty("entName", str(p, "name"));
            o.addProperty("phone", str(p, "linkPhone"));
            return o;
        });
        b.on("POST user-service/user/valid/password", r -> {
            if (!State.samePassword(r.s("password"), str(r.user(), "password"))) throw new FleetBackend.Fail(-10007, "Wrong password");
            return null;
        });
        b.on("POST user-service/user/updatePsw", r -> {
            JsonObject u = r.user();
            if (!State.samePassword(r.s("oldPassword"), str(u, "password"))) throw new FleetBackend.Fail(-10008, "The old password is wrong");
            u.addProperty("password", r.s("newPassword"));
            return null;
        });
        b.on("POST user-service/user/setI18n", r -> {
            put(r.user(), r, "lang", "timeZoneSecond");
            return null;
        });
        b.on("POST user-service/user/groupAuthCheck", r -> {
            for (JsonObject e = r.user(); e != null; e = s.ent(str(e, "parentEntId"))) {
                if (String.valueOf(r.s("parentId")).equals(str(e, "entId"))) return true;
            }
            return false;
        });

        // ---- accounts and customer tree ----
        b.on("GET user-service/user/info", r -> entInfo(s, byUserId(s, r.s("userId"), r.user())));
        b.on("GET user-service/enterprise/get", r -> entInfo(s, s.ent(s.targetEnt(r))));
        b.on("GET user-service/enterprise/getParentEnt", r -> {
            JsonObject e = s.ent(s.targetEnt(r));
            JsonObject p = s.ent(str(e, "parentEntId"));
            if (p == null) return null;
            JsonObject o = pick(p, "userName", "address", "email", "remark", "linkPhone", "joinTime", "userType", "name", "linkMan", "userId");
            o.addProperty("id", str(p, "entId"));
            o.addProperty("parentId", str(p, "parentEntId"));
            o.addProperty("entName", str(p, "name"));
            o.addProperty("phone", str(p, "linkPhone"));
            return o;
        });
        b.on("POST user-service/user/getParentEnterpriseInfo", r -> {
            JsonObject p = s.ent(str(r.user(), "parentEntId"));
            return p == null ? null : pick(p, "name", "linkMan", "address", "email", "linkPhone");
        });
        b.on("GET user-service/enterprise/getOwnerList", r -> {
            JsonArray out = new JsonArray();
            for (String id : s.chain(str(s.device(r, r.s("carId")), "entId"), r.user())) {
                JsonObject o = new JsonObject();
                o.addProperty("entName", str(s.ent(id), "name"));
                out.add(o);
            }
            return out;
        });
        Handler tree = r -> {
            JsonArray out = new JsonArray();
            String target = r.s("targetEntId");
            if (target == null) out.add(node(s, s.ent(str(r.user(), "entId")), 0));
            else for (JsonObject c : s.children(s.targetEnt(r))) out.add(node(s, c, s.chain(str(c, "entId"), r.user()).size() - 1));
            return out;
        };
        b.on("GET user-service/structure/getChildStruc", tree);
        b.on("GET user-service/fleet/structure/getChildStruc", tree);
        Handler count = r -> node(s, s.ent(s.targetEnt(r)), 0);
        b.on("GET user-service/structure/getDeviceCount", count);
        b.on("GET user-service/fleet/structure/getDeviceCount", count);
        // the target's parents only: the chain without the target itself
        b.on("GET device-service/search/getUserParentId", r -> {
            List<String> chain = s.chain(s.targetEnt(r), r.user());
            return chain.subList(Math.min(1, chain.size()), chain.size());
        });
        b.on("POST user-service/search/queryByName", r -> r.page(customers(s, r)));
        b.on("POST user-service/fleet/search/queryByName", r -> r.page(customers(s, r)));
        b.on("GET user-service/user/overview/base/appData", r -> {
            List<String> ents = s.subtree(str(r.user(), "entId"));
            int expired = 0, expiring = 0, machines = 0;
            for (JsonObject d : s.all("devices")) {
                if (!ents.contains(str(d, "entId"))) continue;
                machines++;
                long left = parse(str(d, "serviceTime"), Long.MAX_VALUE) - System.currentTimeMillis();
                if (left < 0) expired++;
                else if (left < 30 * State.DAY) expiring++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("expiredCount", expired);
            o.addProperty("expiringCount", expiring);
            o.addProperty("machineCount", machines);
            o.addProperty("subCount", ents.size() - 1);
            return o;
        });
        b.on("GET user-service/user/overview/base/sub", r -> {
            String t = s.targetEnt(r);
            JsonObject o = new JsonObject();
            o.addProperty("subCount", s.subtree(t).size() - 1);
            o.addProperty("directSubCount", s.children(t).size());
            return o;
        });
        b.on("GET user-service/user/overview/base/device", r -> {
            String t = s.targetEnt(r);
            List<String> ents = s.subtree(t);
            int all = 0, own = 0, expired = 0;
            for (JsonObject d : s.all("devices")) {
                if (!ents.contains(str(d, "entId"))) continue;
                all++;
                if (t.equals(str(d, "entId"))) own++;
                if (parse(str(d, "serviceTime"), Long.MAX_VALUE) < System.currentTimeMillis()) expired++;
            }
            JsonObject card = card(s, t);
            JsonObject o = new JsonObject();
            o.addProperty("allCount", String.valueOf(all));
            o.addProperty("underCount", String.valueOf(own));
            o.addProperty("expireCount", String.valueOf(expired));
            o.addProperty("allSubuser", String.valueOf(ents.size() - 1));
            o.addProperty("yearCardCount", str(card, "annualRenewCardCount"));
            o.addProperty("lifeCardCount", str(card, "lifeRenewCardCount"));
            o.addProperty("commonImportCount", str(card, "annualImportCount"));
            o.addProperty("lifeImportCount", str(card, "lifeImportCount"));
            return o;
        });
        b.on("GET user-service/pointCard/getByEntId", r -> card(s, s.targetEnt(r)));
        b.on("POST user-service/enterprise/create", r -> {
            if (s.find("users", "userName", r.s("userName")) != null) throw new FleetBackend.Fail(-10005, "The account name is already in use");
            String parent = r.s("parentId", str(r.user(), "entId"));
            if (!s.subtree(str(r.user(), "entId")).contains(parent)) parent = str(r.user(), "entId");
            JsonObject u = new JsonObject();
            String id = s.newId();
            u.addProperty("userId", Long.parseLong(id));
            u.addProperty("entId", id);
            u.addProperty("parentEntId", parent);
            u.addProperty("userName", r.s("userName"));
            u.addProperty("password", r.s("password"));
            u.addProperty("name", r.s("entName", r.s("userName")));
            int entType = r.i("entType", 0);
            u.addProperty("entType", entType);
            u.addProperty("userType", entType == 1 ? 2 : 1);
            u.addProperty("status", r.i("status", 1));
            u.addProperty("linkPhone", r.s("phone"));
            put(u, r, "linkMan", "email", "address", "remark");
            u.addProperty("joinTime", fmt(System.currentTimeMillis()));
            s.add("users", u);
            JsonObject o = pick(u, "entId", "entType", "userName", "status");
            o.addProperty("entName", str(u, "name"));
            o.addProperty("createTime", str(u, "joinTime"));
            return o;
        });
        b.on("GET user-service/enterprise/delete", r -> {
            JsonObject e = sub(s, r);
            if (!s.children(str(e, "entId")).isEmpty() || s.find("devices", "entId", str(e, "entId")) != null) {
                throw new FleetBackend.Fail(-10023, "The customer still has devices or sub-customers");
            }
            s.remove("users", e);
            return null;
        });
        b.on("GET user-service/enterprise/resetPassword", r -> {
            JsonObject e = sub(s, r);
            e.addProperty("password", str(s.root, "defaultPassword"));
            return pick(e, "userName", "password", "userId", "entId");
        });
        b.on("POST user-service/enterprise/updatePassWord", r -> {
            sub(s, r).addProperty("password", r.s("updatePassword"));
            return null;
        });
        b.on("POST user-service/enterprise/transfer", r -> {
            JsonObject e = sub(s, r);
            String to = r.s("newParentId");
            if (to == null || !s.subtree(str(r.user(), "entId")).contains(to) || s.subtree(str(e, "entId")).contains(to)) {
                throw new FleetBackend.Fail(-10017, "Cannot move the customer there");
            }
            e.addProperty("parentEntId", to);
            return null;
        });
        b.on("POST user-service/enterprise/update", r -> {
            JsonObject e = sub(s, r);
            if (r.s("entName") != null) e.addProperty("name", r.s("entName"));
            if (r.s("phone") != null) e.addProperty("linkPhone", r.s("phone"));
            put(e, r, "linkMan", "email", "address", "remark", "status");
            return null;
        });
        // The company's avatar: kept as uploaded and served under media/ at the address the app called
        b.on("POST user-service/fleet/image/uploadAvatar", r -> {
            r.user().addProperty("imageUrl", keepImage(s, r, "avatar-"));
            return str(r.user(), "imageUrl");
        });
        // A private image (a feedback picture)
        b.on("POST general-service/common/image/pri_upload", r -> keepImage(s, r, "private-"));
        b.on("GET user-service/fleet/enterprise/get", r -> {
            JsonObject o = pick(r.user(), "name", "userName", "linkMan", "linkPhone", "email", "address", "userId", "userType");
            o.addProperty("imageUrl", str(r.user(), "imageUrl"));
            o.addProperty("entName", str(r.user(), "name"));
            return o;
        });
        b.on("POST user-service/fleet/enterprise/update", r -> {
            if (r.s("entName") != null) r.user().addProperty("name", r.s("entName"));
            put(r.user(), r, "name", "linkPhone", "linkMan", "email", "address");
            return null;
        });

        // ---- preferences and shares ----
        b.on("GET user-service/user/userConfig", r -> {
            JsonObject o = s.root.getAsJsonObject("userConfig").deepCopy();
            o.add("userId", r.user().get("userId"));
            return o;
        });
        // ---- list fields: per module, the fields each place of a list row may show, and the user's choice ----
        b.on("POST user-service/customFieldManage/getUserConfigAndDict", r -> {
            JsonArray out = new JsonArray();
            for (int module : new int[]{1, 2}) {
                if (r.s("moduleType") != null && r.i("moduleType", 0) != module) continue;
                JsonObject config = listConfig(s, r.user(), module);
                List<String> order = Arrays.asList(String.valueOf(str(config, "sensor")).split(";"));
                JsonArray groups = new JsonArray();
                for (int at = 1; at <= 4; at++) {
                    List<JsonObject> fields = new ArrayList<>();
                    for (JsonObject f : s.all("listFields")) {
                        if (has(f, "modules", module) && has(f, "at", at)) fields.add(pick(f, "id", "fieldName", "fieldDesc", "valueExample"));
                    }
                    if (fields.isEmpty()) continue;
                    // sensors in the order the user last sorted them, new ones after
                    if (at == 4) fields.sort(Comparator.comparingInt(f -> {
                        int i = order.indexOf(str(f, "id"));
                        return i < 0 ? Integer.MAX_VALUE : i;
                    }));
                    JsonObject g = new JsonObject();
                    g.addProperty("displayLocation", at);
                    JsonArray list = new JsonArray();
                    for (JsonObject f : fields) list.add(f);
                    g.add("dictList", list);
                    groups.add(g);
                }
                JsonObject o = new JsonObject();
                o.addProperty("moduleType", module);
                o.add("userDictList", groups);
                o.add("userConfig", pick(config, "title", "subTitle", "bottomContent", "sensor", "openSensor"));
                out.add(o);
            }
            return out;
        });
        b.on("POST user-service/customFieldManage/saveUserConfig", r -> {
            JsonObject config = listConfig(s, r.user(), r.i("moduleType", 1));
            for (String k : new String[]{"title", "subTitle", "bottomContent"}) if (r.s(k) != null) config.addProperty(k, r.l(k, 0));
            // an empty text is a choice too (no sensor shown)
            for (String k : new String[]{"sensor", "openSensor"}) if (r.params.containsKey(k)) config.addProperty(k, r.params.get(k));
            return null;
        });
        Handler share = r -> {
            JsonObject sh = pick(r.json(), "carId", "name", "startTime", "endTime", "shareType", "remark", "interval", "hours", "pointType", "mapType");
            s.device(r, str(sh, "carId"));
            String id = s.newId();
            sh.addProperty("shareId", id);
            sh.addProperty("userId", str(r.user(), "userId"));
            s.add("shares", sh);
            return "http://" + r.header("Host") + "/share/" + id;
        };
        b.on("POST user-service/historyShare/addForTrack", share);
        b.on("POST user-service/historyShare/addForTrackShare", share);
        b.on("POST user-service/perfence/add", r -> {
            JsonObject p = pref(s, r.user(), r.s("perfenceId"), true);
            p.addProperty("perfenceString", r.s("perfenceString"));
            return null;
        });
        b.on("GET user-service/perfence/getByUserId", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.all("preferences")) if (str(r.user(), "userId").equals(str(p, "userId"))) out.add(p);
            return out;
        });
        b.on("POST user-service/perfence/queryByUserIdAndPId", r -> pref(s, r.user(), r.s("perfenceId"), false));

        // ---- points of interest (personal and fleet editions keep the same groups) ----
        Handler poiGroups = r -> poiGroups(s, s.targetEnt(r), r.s("name"));
        for (String p : new String[]{"user-service/placeGroup/getByObject", "user-service/placeGroup/query",
                "user-service/fleet/placeGroup/getByObject", "user-service/fleet/placeGroup/query"}) {
            b.on("GET " + p, poiGroups);
        }
        b.on("POST user-service/place/add", r -> {
            JsonObject place = new JsonObject();
            place.addProperty("placeId", s.newId());
            place.addProperty("userId", str(r.user(), "userId"));
            place.addProperty("userType", str(r.user(), "userType"));
            editPlace(s, r, place);
            s.add("places", place);
            return str(place, "placeId");
        });
        b.on("POST user-service/place/update", r -> {
            editPlace(s, r, own(s, r, "places", "placeId"));
            return null;
        });
        Handler delPlace = r -> {
            s.remove("places", own(s, r, "places", "placeId"));
            return null;
        };
        b.on("POST user-service/place/del", delPlace);
        b.on("POST user-service/fleet/place/del", delPlace);
        Handler addGroup = r -> {
            JsonObject g = new JsonObject();
            g.addProperty("placeGroupId", s.newId());
            g.addProperty("entId", str(r.user(), "entId"));
            g.addProperty("name", r.s("name"));
            g.addProperty("sequence", r.i("sequence", 0));
            s.add("placeGroups", g);
            return str(g, "placeGroupId");
        };
        b.on("POST user-service/placeGroup/add", addGroup);
        b.on("POST user-service/fleet/placeGroup/add", addGroup);
        Handler updGroup = r -> {
            put(own(s, r, "placeGroups", "placeGroupId"), r, "name", "sequence");
            return null;
        };
        b.on("POST user-service/placeGroup/update", updGroup);
        b.on("POST user-service/fleet/placeGroup/update", updGroup);
        Handler delGroup = r -> {
            JsonObject g = own(s, r, "placeGroups", "placeGroupId");
            for (JsonObject p : s.all("places")) if (str(g, "placeGroupId").equals(str(p, "placeGroupId"))) p.addProperty("placeGroupId", "0");
            s.remove("placeGroups", g);
            return null;
        };
        b.on("POST user-service/placeGroup/del", delGroup);
        b.on("POST user-service/fleet/placeGroup/del", delGroup);

        // ---- platform messages and announcements ----
        b.on("POST user-service/userMsgDigest/getAllByPage", r -> {
            List<JsonObject> out = new ArrayList<>();
            long from = parse(r.s("startTime"), 0), to = parse(r.s("endTime"), Long.MAX_VALUE);
            for (JsonObject m : mine(s, r, "messages")) {
                long t = (long) num(m, "t");
                if (t < from || t > to || (r.s("primaryKind") != null && !r.s("primaryKind").equals(str(m, "primaryKind")))) continue;
                JsonObject o = pick(m, "digestId", "title", "detailId", "exData", "minorKind", "primaryKind");
                o.addProperty("createUTCTime", fmt(t));
                o.addProperty("readFlag", bool(m, "read"));
                o.addProperty("userId", (long) num(r.user(), "userId"));
                o.addProperty("userType", (long) num(r.user(), "userType"));
                out.add(o);
            }
            return r.page(out);
        });
        b.on("GET user-service/userMsgDigest/updateReadByDetailId", r -> {
            for (JsonObject m : mine(s, r, "messages")) if (str(m, "detailId").equals(r.s("detailId"))) m.addProperty("read", true);
            return null;
        });
        b.on("POST user-service/userMsgDigest/updateReadAll", r -> {
            for (JsonObject m : mine(s, r, "messages")) m.addProperty("read", true);
            return null;
        });
        b.on("POST user-service/userMsgDigest/deleteByIds", r -> {
            List<String> ids = r.list("digestIds");
            for (JsonObject m : mine(s, r, "messages")) if (ids.contains(str(m, "digestId"))) s.remove("messages", m);
            return null;
        });
        // The web page a feedback reply message opens (beside the API): the caller's feedback and
        // its reply, for the session of the token in its query
        b.on("GET H5/page/reply.html", r -> {
            r.user = s.session(r.s("token"));
            JsonObject f = own(s, r, "feedbacks", "replyId");
            String page = "<html><head><meta charset=\"utf-8\"></head><body><h3>Feedback</h3><p>" + Xlsx.escape(str(f, "content"))
                    + "</p><h3>Reply</h3><p>" + Xlsx.escape(str(f, "reply")) + "</p></body></html>";
            return new FleetBackend.Download(null, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        });
        b.on("GET user-service/proclamat/popUp", r -> {
            for (JsonObject a : announcements(s, r)) {
                if (!bool(a, "read") && !bool(a, "notRemind")) return announcement(a, true);
            }
            return null;
        });
        b.on("GET user-service/proclamat/user/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : announcements(s, r)) out.add(announcement(a, false));
            return r.page(out);
        });
        b.on("GET user-service/proclamat/info", r -> announcement(announcementById(s, r, r.s("proclamatId")), false));
        b.on("GET user-service/proclamat/user/notRemind", r -> {
            announcementById(s, r, r.s("proclamatId")).addProperty("notRemind", true);
            return null;
        });
        b.on("POST user-service/proclamat/update/read", r -> {
            for (String id : r.list("proclamatIds")) announcementById(s, r, id).addProperty("read", true);
            return null;
        });
        b.on("POST user-service/proclamat/update/readAll", r -> {
            for (JsonObject a : announcements(s, r)) a.addProperty("read", true);
            return null;
        });
        b.on("POST user-service/proclamat/user/delete", r -> {
            for (String id : r.list("proclamatIds")) announcementById(s, r, id).addProperty("deleted", true);
            return null;
        });
        // activity announcements: the same shape, keyed by activityId
        b.on("GET user-service/activity/user/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : activities(s)) out.add(activity(a));
            return r.page(out);
        });
        b.on("GET user-service/activity/info", r -> activity(activityById(s, r.s("activityId"))));
        b.on("POST user-service/activity/updateRead", r -> {
            for (String id : r.list("activityIds")) activityById(s, id).addProperty("read", true);
            return null;
        });
        b.on("POST user-service/activity/updateReadAll", r -> {
            for (JsonObject a : activities(s)) a.addProperty("read", true);
            return null;
        });
        b.on("POST user-service/activity/user/delete", r -> {
            for (String id : r.list("activityIds")) activityById(s, id).addProperty("deleted", true);
            return null;
        });
        b.on("GET general-service/app/version/last", r -> str(s.root, "latestAppVersion"));
        b.on("POST user-service/geoKey/uploadGeoKeyClientLog", r -> {
            JsonObject log = new JsonObject();
            log.addProperty("userId", str(r.user(), "userId"));
            log.addProperty("data", r.s("data"));
            s.add("clientLogs", log);
            return null;
        });

        // ---- fleet drivers ----
        b.on("POST user-service/fleet/user/driveGet", r -> {
            List<JsonObject> out = new ArrayList<>();
            String q = r.s("driverName", "").toLowerCase(Locale.ROOT);
            for (JsonObject d : mine(s, r, "drivers")) {
                if ((str(d, "firstName") + " " + str(d, "lastName") + " " + str(d, "phone")).toLowerCase(Locale.ROOT).contains(q)) out.add(d);
            }
            return r.page(out);
        });
        b.on("POST user-service/fleet/user/driveAdd", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("id", s.newId());
            d.addProperty("entId", str(r.user(), "entId"));
            driver(d, r);
            s.add("drivers", d);
            return str(d, "id");
        });
        b.on("POST user-service/fleet/user/driveEdit", r -> {
            driver(own(s, r, "drivers", "id"), r);
            return null;
        });
        b.on("POST user-service/fleet/user/driveDel", r -> {
            s.remove("drivers", own(s, r, "drivers", "id"));
            return null;
        });
        // ---- bar codes scanned by a device ----
        b.on("POST user-service/barCode/queryDetail", r -> {
            JsonObject d = s.device(r, r.s("carId"));
            long from = parse(r.s("startTime"), 0), to = parse(r.s("endTime"), Long.MAX_VALUE);
            String code = r.s("barCode");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.all("barCodes")) {
                long t = (long) num(c, "t");
                if (!str(c, "carId").equals(str(d, "carId")) || t < from || t > to) continue;
                if (code != null && !str(c, "barCode").contains(code)) continue;
                double[] p = s.pointAt(d, t);
                JsonObject o = pick(c, "barCode");
                o.addProperty("deviceName", str(d, "machineName"));
                o.addProperty("joinTime", fmt(t));
                for (String k : new String[]{"lat", "latc"}) o.addProperty(k, p[1]);
                for (String k : new String[]{"lon", "lonc"}) o.addProperty(k, p[2]);
                out.add(o);
            }
            out.sort(Comparator.comparingDouble(o -> -parse(str(o, "joinTime"), 0)));
            return r.page(out);
        });
        // ---- help centre: hot titles, then the articles of a title or matching a search ----
        b.on("POST general-service/helpCenter/getAppTitle", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject a : s.all("helpArticles")) {
                if (seen.contains(str(a, "titleId"))) continue;
                seen.add(str(a, "titleId"));
                out.add(pick(a, "titleId", "title", "type"));
            }
            return out;
        });
        b.on("POST general-service/helpCenter/getArticleByTitle", r -> {
            String titleId = r.s("titleId"), words = r.s("articleTitle");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.all("helpArticles")) {
                if (titleId != null && !titleId.equals(str(a, "titleId"))) continue;
                if (words != null && !str(a, "articleTitle").toLowerCase(Locale.ROOT).contains(words.toLowerCase(Locale.ROOT))) continue;
                out.add(pick(a, "articleId", "articleTitle", "title", "titleId", "type"));
            }
            return out;
        });
        b.on("POST general-service/helpCenter/getArticleById", r -> {
            JsonObject a = s.find("helpArticles", "articleId", r.s("articleId"));
            if (a == null) throw new FleetBackend.Fail(-30002, "No such article");
            return pick(a, "articleTitle", "content");
        });
        // ---- point-card history of the caller's account: the log of one card kind over a time range,
        //      and its totals in (type 1) and out (type 0) ----
        b.on("POST user-service/pointCard/queryLog", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : cardLogs(s, r)) {
                JsonObject o = pick(l, "userPointLogId", "type", "oldPointCardCount", "newPointCardCount", "operaType",
                        "operaEmployeeId", "operaEmployeeName", "targetUserId", "targetEntName", "remark", "pointCardType");
                o.addProperty("changePointCardCount", String.valueOf((long) num(l, "count")));
                o.addProperty("createTime", fmt((long) num(l, "t")));
                out.add(o);
            }
            return r.page(out);
        });
        b.on("POST user-service/pointCard/pointCardStatistics", r -> {
            long in = 0, spent = 0;
            for (JsonObject l : cardLogs(s, r)) {
                if (num(l, "type") == 1) in += (long) num(l, "count");
                else spent += (long) num(l, "count");
            }
            JsonObject o = new JsonObject();
            o.addProperty("incomeCount", in);
            o.addProperty("spendingCount", spent);
            return o;
        });
        // ---- point cards given to a customer below: each kind leaves the caller's cards for the target's,
        //      logged on both sides as a transfer (operaType 3) ----
        b.on("POST user-service/pointCard/transfer", r -> {
            JsonObject from = r.user(), to = s.ent(r.s("targetEntId"));
            if (to == null || to == from || !s.subtree(str(from, "entId")).contains(str(to, "entId"))) {
                throw new FleetBackend.Fail(-10006, "Account does not exist");
            }
            JsonArray list = r.json().has("pointCardList") ? r.json().getAsJsonArray("pointCardList") : new JsonArray();
            for (JsonElement c : list) {
                long n = (long) num(c.getAsJsonObject(), "changePointCardCount");
                if (n <= 0 || n > num(cards(from), CARD_KINDS[(int) num(c.getAsJsonObject(), "pointCardType")])) {
                    throw new FleetBackend.Fail(-10030, "Not enough point cards");
                }
            }
            for (JsonElement c : list) {
                int kind = (int) num(c.getAsJsonObject(), "pointCardType");
                long n = (long) num(c.getAsJsonObject(), "changePointCardCount");
                cardLog(s, from, from, to, kind, -n, r.s("remark"));
                cardLog(s, to, from, to, kind, n, r.s("remark"));
            }
            return null;
        });
        // ---- the languages the platform offers, those whose code or names hold the keyword ----
        b.on("GET general-service/i18n/languages", r -> {
            String q = r.s("keyword", "").toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : s.all("languages")) {
                if ((str(l, "lang") + " " + str(l, "name") + " " + str(l, "nativeName")).toLowerCase(Locale.ROOT).contains(q)) out.add(l);
            }
            return out;
        });
    }

    // ---- helpers ----

    /** The User the app keeps after log in. */
    /** Confirm or cancel of a QR code that this same user scanned. */
    private static Object qrAnswer(State s, Req r, String state) {
        String user = str(r.user(), "userName");
        if (!("scanned:" + user).equals(s.qrLogins.get(r.s("qrId", "")))) {
            throw new FleetBackend.Fail(-10021, "The QR code has expired");
        }
        s.qrLogins.put(r.s("qrId"), state + user);
        return null;
    }

    static JsonObject userOut(State s, JsonObject u) {
        JsonObject o = pick(u, "userId", "userName", "entId", "entType", "userType", "roleId", "rootEntEmployee", "linkMan",
                "linkPhone", "email", "address", "remark", "lang", "joinTime", "imageUrl");
        o.addProperty("nickName", str(u, "name"));
        o.addProperty("currentName", str(u, "name"));
        o.addProperty("parentId", (long) num(s.ent(str(u, "parentEntId")), "userId"));
        return o;
    }

    /** Keeps the uploaded multipart "file" as it came, served under media/; answers its URL. */
    private static String keepImage(State s, Req r, String prefix) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) throw new FleetBackend.Fail(-10030, "No image uploaded");
        String name = prefix + s.newId() + ".jpg";
        s.media.put(name, file);
        return r.base() + "media/" + name;
    }

    /** The user's choice of list fields for a module, made from the defaults on first use. */
    private static JsonObject listConfig(State s, JsonObject u, int module) {
        for (JsonObject c : s.all("listConfigs")) {
            if (str(u, "userId").equals(str(c, "userId")) && module == (int) num(c, "moduleType")) return c;
        }
        JsonObject c = s.root.getAsJsonObject("listDefaults").deepCopy();
        c.addProperty("userId", str(u, "userId"));
        c.addProperty("moduleType", module);
        s.add("listConfigs", c);
        return c;
    }

    /** Whether a list of numbers in the object holds the value. */
    private static boolean has(JsonObject o, String list, int value) {
        for (JsonElement e : o.getAsJsonArray(list)) if (e.getAsInt() == value) return true;
        return false;
    }

    /** The account of a user name or of the device with that IMEI. */
    private static JsonObject owner(State s, String nameOrImei) {
        JsonObject u = s.find("users", "userName", nameOrImei);
        JsonObject d = s.find("devices", "imei", nameOrImei);
        if (u == null && d != null) u = s.ent(str(d, "entId"));
        if (u == null) throw new FleetBackend.Fail(-10006, "Account does not exist");
        return u;
    }

    private static String mask(String email) {
        if (email == null || !email.contains("@")) return email;
        int at = email.indexOf('@');
        return email.charAt(0) + "***" + email.substring(at);
    }

    private static JsonObject byUserId(State s, String userId, JsonObject caller) {
        JsonObject u = userId == null ? caller : s.find("users", "userId", userId);
        if (u == null || !s.subtree(str(caller, "entId")).contains(str(u, "entId"))) throw new FleetBackend.Fail(-10006, "Account does not exist");
        return u;
    }

    /** EnterpriseInfoBean of an account. */
    private static JsonObject entInfo(State s, JsonObject e) {
        JsonObject o = pick(e, "entId", "entType", "linkMan", "userName", "remark", "address", "email", "imageUrl", "status");
        o.addProperty("entName", str(e, "name"));
        o.addProperty("phone", str(e, "linkPhone"));
        o.addProperty("createTime", str(e, "joinTime"));
        JsonObject p = s.ent(str(e, "parentEntId"));
        if (p != null) {
            o.addProperty("accountManager", str(p, "name"));
            o.addProperty("accountManagerId", str(p, "entId"));
        }
        return o;
    }

    /** A ChildStruc node with its device counts. */
    private static JsonObject node(State s, JsonObject e, int level) {
        String id = str(e, "entId");
        List<String> sub = s.subtree(id);
        int own = 0, all = 0;
        for (JsonObject d : s.all("devices")) {
            if (id.equals(str(d, "entId"))) own++;
            if (sub.contains(str(d, "entId"))) all++;
        }
        JsonObject o = pick(e, "entType", "userId");
        o.addProperty("userType", listUserType(e));
        o.addProperty("id", id);
        o.addProperty("parentId", str(e, "parentEntId"));
        o.addProperty("name", str(e, "name"));
        o.addProperty("deviceCount", String.valueOf(own));
        o.addProperty("allDeviceCount", String.valueOf(all));
        o.addProperty("hasChild", sub.size() > 1);
        o.addProperty("level", level);
        return o;
    }

    /** Sub-accounts of the caller whose name, account, contact or phone holds the search text. */
    private static List<JsonObject> customers(State s, Req r) {
        String q = r.s("condition", r.s("name", r.s("searchValue", ""))).toLowerCase(Locale.ROOT);
        String own = str(r.user(), "entId");
        // subFlag false: the caller's own customers only; a search without it looks through all below
        boolean sub = r.s("subFlag") == null || r.b("subFlag");
        List<JsonObject> out = new ArrayList<>();
        for (String id : s.subtree(own)) {
            JsonObject e = s.ent(id);
            if (id.equals(own) || !sub && !own.equals(str(e, "parentEntId"))) continue;
            String text = (str(e, "name") + " " + str(e, "userName") + " " + str(e, "linkMan") + " " + str(e, "linkPhone")).toLowerCase(Locale.ROOT);
            if (!text.contains(q)) continue;
            JsonObject o = pick(e, "address", "email", "joinTime", "linkMan", "linkPhone", "name", "remark", "userId", "userName");
            o.addProperty("userType", listUserType(e));
            o.addProperty("id", id);
            o.addProperty("entId", id);
            o.addProperty("entName", str(e, "name"));
            o.addProperty("parentId", (long) num(s.ent(str(e, "parentEntId")), "userId"));
            o.addProperty("phone", str(e, "linkPhone"));
            out.add(o);
        }
        return out;
    }

    /** userType as the customer tree and lists give it (ChildStruc, DealerSearchCustomer): 0 an administrator (a dealer), 1 an ordinary user. */
    private static int listUserType(JsonObject e) {
        return "8".equals(str(e, "roleId")) ? 0 : 1;
    }

    /** A sub-account of the caller named by entId. */
    private static JsonObject sub(State s, Req r) {
        String id = r.s("entId");
        if (id == null || !s.subtree(str(r.user(), "entId")).contains(id)) throw new FleetBackend.Fail(-10006, "Account does not exist");
        return s.ent(id);
    }

    /** The card count of each pointCardType 1-4 in an account's pointCard. */
    private static final String[] CARD_KINDS = {null, "annualImportCount", "lifeImportCount", "annualRenewCardCount", "lifeRenewCardCount"};

    /** An account's own point cards, made empty on first use. */
    private static JsonObject cards(JsonObject e) {
        if (!e.has("pointCard")) e.add("pointCard", new JsonObject());
        return e.getAsJsonObject("pointCard");
    }

    /** Changes the account's cards of one kind by n and logs it on that account. */
    private static void cardLog(State s, JsonObject owner, JsonObject from, JsonObject to, int kind, long n, String remark) {
        long old = (long) num(cards(owner), CARD_KINDS[kind]);
        cards(owner).addProperty(CARD_KINDS[kind], old + n);
        JsonObject l = new JsonObject();
        l.addProperty("userPointLogId", Long.parseLong(s.newId()));
        l.addProperty("entId", str(owner, "entId"));
        l.addProperty("pointCardType", kind);
        l.addProperty("type", n < 0 ? 0 : 1);
        l.addProperty("count", Math.abs(n));
        l.addProperty("oldPointCardCount", old);
        l.addProperty("newPointCardCount", old + n);
        l.addProperty("operaType", 3);
        l.add("operaEmployeeId", from.get("userId"));
        l.addProperty("operaEmployeeName", str(from, "userName"));
        l.add("targetUserId", to.get("userId"));
        l.addProperty("targetEntName", str(to, "name"));
        l.addProperty("remark", remark == null ? "" : remark);
        l.addProperty("t", System.currentTimeMillis());
        s.add("pointCardLogs", l);
    }

    /** Point cards of an account. */
    private static JsonObject card(State s, String entId) {
        JsonObject e = s.ent(entId);
        JsonObject o = e.has("pointCard") ? e.getAsJsonObject("pointCard").deepCopy() : new JsonObject();
        for (String k : new String[]{"annualImportCount", "lifeImportCount", "annualRenewCardCount", "lifeRenewCardCount"}) {
            o.addProperty(k, String.valueOf((long) num(o, k)));
        }
        o.add("userId", e.get("userId"));
        o.addProperty("userName", str(e, "userName"));
        o.addProperty("name", str(e, "name"));
        return o;
    }

    private static JsonObject pref(State s, JsonObject u, String id, boolean create) {
        for (JsonObject p : s.all("preferences")) {
            if (str(u, "userId").equals(str(p, "userId")) && String.valueOf(id).equals(str(p, "perfenceId"))) return p;
        }
        if (!create) return null;
        JsonObject p = new JsonObject();
        p.addProperty("userId", str(u, "userId"));
        p.addProperty("perfenceId", id);
        s.add("preferences", p);
        return p;
    }

    /** Objects of a list that belong to the caller's own account. */
    private static List<JsonObject> mine(State s, Req r, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.all(list)) if (str(r.user(), "entId").equals(str(o, "entId"))) out.add(o);
        out.sort(Comparator.comparingDouble((JsonObject o) -> -num(o, "t")));
        return out;
    }

    /** The caller's object in a list, by the id the request names. */
    private static JsonObject own(State s, Req r, String list, String key) {
        if ("places".equals(list)) {
            JsonObject p = s.find("places", key, r.s(key));
            JsonObject g = p == null ? null : s.find("placeGroups", "placeGroupId", str(p, "placeGroupId"));
            if (p != null && str(r.user(), "userId").equals(str(p, "userId"))) return p;
            if (g != null && str(r.user(), "entId").equals(str(g, "entId"))) return p;
            throw new FleetBackend.Fail(-30001, "No such point of interest");
        }
        for (JsonObject o : mine(s, r, list)) if (String.valueOf(r.s(key)).equals(str(o, key))) return o;
        throw new FleetBackend.Fail(-30001, "Not found: " + key + " " + r.s(key));
    }

    private static void editPlace(State s, Req r, JsonObject place) {
        put(place, r, "name", "remark", "sequence");
        if (r.s("lat") != null) place.addProperty("lat", Double.parseDouble(r.s("lat")));
        if (r.s("lon") != null) place.addProperty("lon", Double.parseDouble(r.s("lon")));
        if (r.s("iconType") != null) place.addProperty("iconType", r.i("iconType", 0));
        if (r.params.containsKey("placeGroupId")) {
            String g = r.s("placeGroupId", "0");
            JsonObject group = s.find("placeGroups", "placeGroupId", g);
            place.addProperty("placeGroupId", group != null && str(r.user(), "entId").equals(str(group, "entId")) ? g : "0");
        }
    }

    /** PointInterestGroup list of an account; group "0" holds points without a group. */
    private static JsonArray poiGroups(State s, String entId, String nameFilter) {
        JsonArray out = new JsonArray();
        List<String> users = new ArrayList<>();
        users.add(str(s.ent(entId), "userId"));
        List<JsonObject> groups = new ArrayList<>();
        JsonObject none = new JsonObject();
        none.addProperty("placeGroupId", "0");
        none.addProperty("name", "");
        groups.add(none);
        for (JsonObject g : s.all("placeGroups")) if (entId.equals(str(g, "entId"))) groups.add(g);
        for (JsonObject g : groups) {
            JsonArray places = new JsonArray();
            for (JsonObject p : s.all("places")) {
                boolean mine = users.contains(str(p, "userId"));
                boolean inGroup = str(g, "placeGroupId").equals(str(p, "placeGroupId"));
                boolean named = nameFilter == null || String.valueOf(str(p, "name")).toLowerCase(Locale.ROOT).contains(nameFilter.toLowerCase(Locale.ROOT));
                if (mine && inGroup && named) places.add(p.deepCopy());
            }
            if (g == none && places.size() == 0) continue;
            JsonObject o = pick(g, "placeGroupId", "name", "sequence");
            o.add("places", places);
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> announcements(State s, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.all("announcements")) if (!bool(a, "deleted")) out.add(a);
        out.sort(Comparator.comparingDouble((JsonObject o) -> -num(o, "t")));
        return out;
    }

    private static JsonObject announcementById(State s, Req r, String id) {
        for (JsonObject a : announcements(s, r)) if (String.valueOf(id).equals(str(a, "proclamatId"))) return a;
        throw new FleetBackend.Fail(-30002, "No such announcement");
    }

    private static List<JsonObject> activities(State s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.all("activities")) if (!bool(a, "deleted")) out.add(a);
        out.sort(Comparator.comparingDouble((JsonObject o) -> -num(o, "t")));
        return out;
    }

    private static JsonObject activityById(State s, String id) {
        for (JsonObject a : activities(s)) if (String.valueOf(id).equals(str(a, "activityId"))) return a;
        throw new FleetBackend.Fail(-30002, "No such announcement");
    }

    private static JsonObject activity(JsonObject a) {
        JsonObject o = announcement(a, false);
        o.addProperty("activityId", (long) num(a, "activityId"));
        return o;
    }

    /** SystemAnnouncementBean; the popup shows while it is unread. */
    private static JsonObject announcement(JsonObject a, boolean popUp) {
        JsonObject o = pick(a, "proclamatId", "title", "subTitle", "content", "jumpLink", "proclamaType", "platform", "userName");
        String t = fmt((long) num(a, "t"));
        o.addProperty("publishTime", t);
        o.addProperty("createTime", t);
        o.addProperty("effectiveStartTime", t);
        o.addProperty("readFlag", bool(a, "read"));
        o.addProperty("showStatu", popUp);
        return o;
    }

    private static void driver(JsonObject d, Req r) {
        put(d, r, "firstName", "lastName", "age", "birthDate", "aadharNo", "licenseNo", "licenseIssueDate", "licenseExpiryDate", "licenseDriver", "phone");
    }

    /** Point-card log entries of the caller's account for the asked card kind, type and time range, newest first. */
    private static List<JsonObject> cardLogs(State s, Req r) {
        long from = parse(r.s("startTime"), 0), to = parse(r.s("endTime"), Long.MAX_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.all("pointCardLogs")) {
            long t = (long) num(l, "t");
            if (!str(r.user(), "entId").equals(str(l, "entId")) || t < from || t > to) continue;
            if (r.i("pointCardType", 1) != (int) num(l, "pointCardType")) continue;
            if (r.s("type") != null && r.i("type", -1) != (int) num(l, "type")) continue;
            out.add(l);
        }
        out.sort(Comparator.comparingDouble(l -> -num(l, "t")));
        return out;
    }
}
