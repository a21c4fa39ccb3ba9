/*
 * Part of the backend stand-in (see BackendServer): loss lists (one store for the JSON API and the Bearer "v2"
 * API), their parts, plans, photos and statuses, and the inquiries (询价单) with the suppliers' quotes the parts
 * are chosen from.
 * Status codes: 1 待提交, 2 询价中, 3 核价中, 4 核损中, 5 已审核, 6 不通过, 7 已确认, 8 已采购.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.Fail;
import static backend.BackendServer.a;
import static backend.BackendServer.d;
import static backend.BackendServer.find;
import static backend.BackendServer.has;
import static backend.BackendServer.list;
import static backend.BackendServer.money;
import static backend.BackendServer.n;
import static backend.BackendServer.newestFirst;
import static backend.BackendServer.now;
import static backend.BackendServer.o;
import static backend.BackendServer.ok;
import static backend.BackendServer.okA;
import static backend.BackendServer.page;
import static backend.BackendServer.r2;
import static backend.BackendServer.s;
import static backend.BackendServer.urls;

/**
 * Answers named loss-list and inquiry calls by working directly on the in-memory JSON stores held
 * by the BackendServer: loss lists, inquiries, quotes, parts catalogue and suppliers. api handles
 * the JSON-API names and hands any other name to v2, which returns null when it does not know the
 * name either. Each detail, list and export view is rebuilt on every call: parts picks the current
 * plan's rows or the list's own rows, row joins each row to its quote, catalogue entry and
 * supplier, and sums totals the joined rows. The writers change the shared objects in place, take
 * new ids from sv.nextId and throw Fail with a message when a lookup or a status check fails. The
 * status moves the code allows are submit (1 or 6 to 3), confirm (5 to 7), withdraw (3 to 1),
 * PUSHREPAIR (1 to 7) and RETURNLOSS (7 to 1).
 */
class LossDesk {

    static final String[] NAMES = {"全部", "待提交", "询价中", "核价中", "核损中", "已审核", "不通过", "已确认", "已采购"};
    static final String[] ENUMS = {"All", "UnSubmit", "Inquiring", "Checked", "Checked", "Checked", "Checked", "Confirmed", "Confirmed"};
    static final String[] ORIGINS = {"原厂件", "配套件", "品牌件"};
    static final String[] FACTORIES = {"原厂", "配套厂", "品牌厂"};
    static final String[] ASK = {"", "询价中", "报价中", "已报价", "已关闭"};
    static final String[] LOCATIONS = {"左前", "右前", "左后", "右后"};
    static final String[] CAR = {"vin", "vehicleName", "carYear", "carPrice", "brandName", "familyName", "groupName",
            "gearBox", "engineStyle", "displacement", "recordTime", "carRemark"};

    private final BackendServer sv;

    LossDesk(BackendServer sv) {
        this.sv = sv;
    }

    JsonObject api(String name, JsonObject p, JsonObject user) {
        switch (name) {
            case "GetStatusInfo": {
                JsonArray r = new JsonArray();
                for (int i = 0; i < NAMES.length; i++) {
                    r.add(o("status", NAMES[i], "statusSort", "" + i, "ischeck", i == 0));
                }
                return okA("", r);
            }
            case "GetLossListInfo":
            case "GetHistoryLossList":
            case "GetCheckLossListInfo": {
                String code = s(p, "lossListStatus");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject l : mine(user, s(p, "searchStr"))) {
                    int st = st(l);
                    boolean in = name.equals("GetHistoryLossList") ? st == 5 || st >= 7
                            : code.isEmpty() || code.equals("0") ? !name.equals("GetCheckLossListInfo") || (st >= 3 && st <= 6)
                            : code.equals("" + st);
                    if (in && has(s(l, "lossListOrderNo"), s(p, "lossListOrderNo")) && has(s(l, "reportNum"), s(p, "reportNum"))
                            && has(s(l, "vin"), s(p, "vin")) && has(s(l, "vehicleName"), s(p, "vehicleName"))) {
                        rows.add(o("lossListTid", n(l, "lossListTid"), "lossListOrderNo", s(l, "lossListOrderNo"),
                                "lossListStatus", NAMES[st], "reportNum", s(l, "reportNum"), "vehicleName", s(l, "vehicleName"),
                                "vin", s(l, "vin"), "createDate", s(l, "createDate"), "amount", d(sums(l, parts(l)), "amount"),
                                "isEdit", editable(l) ? "1" : "0", "jumpCode", st == 2 ? "AskList" : "LossDetail"));
                    }
                }
                return okA("", rows, page(rows, p));
            }
            case "DeleteLossInfo": {
                JsonObject l = ll(s(p, "lossListTid"));
                if (!s(l, "userTid").equals(s(user, "userTid"))) {
                    throw new Fail("无权删除该定损单");
                }
                sv.lossLists.remove(l);
                for (JsonObject ask : list(sv.askLists)) {
                    if (s(ask, "lossListTid").equals(s(l, "lossListTid"))) {
                        ask.remove("lossListTid");
                    }
                }
                return okA("删除成功", null);
            }
            case "GetLossListDetail":
                return okA("", v1Detail(ll(s(p, "lossListTid"))));
            case "SaveLossInfo":
                return save(p, user);
            case "UpdateLossListStatus":
                return changeStatus(p, user);
            case "ExportLossExcel":
                return okA("导出成功", new JsonPrimitive(export(ll(s(p, "lossListTid")), p)));
            case "GetAskReplyDetail":
                return okA("", replies(ll(s(p, "lossListTid")), s(p, "partsInfoTid")));
            case "PhotoCheck": {
                JsonObject l = ll(s(p, "insPartPriceTid"));
                JsonArray r = new JsonArray();
                for (JsonObject row : list(parts(l))) {
                    JsonObject v = row(l, row);
                    JsonObject ins = find(a(l, "inspections"), "lossDetailTid", s(row, "lossDetailTid"));
                    r.add(o("pname", s(v, "partName"), "pcode", s(v, "oeCode"), "send", urls(ins == null ? new JsonArray()
                            : a(ins, "send"), "url", sv), "get", urls(ins == null ? new JsonArray() : a(ins, "get"), "url", sv)));
                }
                return okA("", r);
            }
            case "GetPartsInfo": {
                JsonObject pi = info(s(p, "partsInfoTid"));
                if (pi == null) {
                    throw new Fail("配件不存在");
                }
                return okA("", o("partName", s(pi, "partName"), "oeCode", s(pi, "oeCode"), "price_4s", d(pi, "price_4s"),
                        "factoryRemark", s(pi, "factoryRemark"), "imageUrl", sv.u("/img/part" + s(pi, "partsInfoTid") + ".png"),
                        "imgNum", n(pi, "imgNum"), "loadNum", n(pi, "loadNum")));
            }
            case "GetHelpMeSearchList": {
                List<JsonObject> rows = new ArrayList<>();
                List<JsonObject> asks = myAsks(user, s(p, "searchStr"));
                if (!s(p, "lossListTid").isEmpty()) {
                    Set<String> ids = askIds(ll(s(p, "lossListTid")));
                    asks = new ArrayList<>();
                    for (JsonObject ask : myAsks(null, s(p, "searchStr"))) {
                        if (ids.contains(s(ask, "helpMeSearchTid"))) {
                            asks.add(ask);
                        }
                    }
                }
                for (JsonObject ask : asks) {
                    rows.add(askRow(ask));
                }
                return okA("", rows, page(rows, p));
            }
            case "GetHelpMeSearchDetail": {
                JsonObject ask = ask(s(p, "helpMeSearchTid"));
                JsonObject r = o("helpMeSearchTid", s(ask, "helpMeSearchTid"), "carPrice", money(d(ask, "carPrice")),
                        "drivingLicense", s(ask, "drivingLicense").isEmpty() ? "" : sv.u(s(ask, "drivingLicense")),
                        "partsMatter", urls(a(ask, "partsMatter"), "imageUrl", sv), "otherImage", urls(a(ask, "otherImage"), "imageUrl", sv));
                for (String k : new String[]{"reportNum", "carLicense", "paintNum", "repairTrueName", "repairUserName",
                        "partsMessage", "vehicleName", "vin"}) {
                    r.addProperty(k, s(ask, k));
                }
                JsonArray dl = new JsonArray();
                for (JsonObject img : list(a(ask, "damageLocation"))) {
                    dl.add(o("locationRemark", s(img, "locationRemark"), "imageUrl", sv.u(s(img, "imageUrl"))));
                }
                r.add("damageLocation", dl);
                return okA("", r);
            }
            case "GetAskDetail":
                return okA("", askDetail(ask(s(p, "helpMeSearchTid"))));
            case "AddLossDetail":
                return addToLossList(p, user);
            case "ExportAskLisrExcel": {
                JsonObject l = ll(s(p, "lossListTid"));
                StringBuilder b = new StringBuilder(csv("询价单号", "报案号", "车型", "状态", "配件", "品质", "供应商", "报价"));
                for (String id : askIds(l)) {
                    JsonObject ask = ask(id);
                    for (JsonObject q : quotes(Collections.singleton(id), null)) {
                        JsonObject v = row(l, o("askReplyDetailTid", q.get("askReplyDetailTid"), "partCount", 1));
                        b.append(csv(s(ask, "helpMeSearchOrderNo"), s(ask, "reportNum"), s(ask, "vehicleName"),
                                ASK[n(ask, "statusSort")], s(v, "partName"), s(v, "origin"), s(v, "supplierName"), money(d(v, "partPrice"))));
                    }
                }
                return okA("导出成功", new JsonPrimitive(sv.saveFile("XJ" + s(l, "lossListOrderNo") + "_" + now("HHmmss") + ".csv", b.toString())));
            }
            case "CapGetAskDetailV2": {
                JsonObject ask = ask(s(p, "askListTid"));
                List<String> pids = new ArrayList<>();
                for (int i = 0; i < a(ask, "parts").size(); i++) {
                    pids.add(a(ask, "parts").get(i).getAsString());
                }
                return okA("", o("optimizationPartInfo", best(Collections.singleton(s(ask, "helpMeSearchTid")), pids)));
            }
            case "AddHelpMeSearch":
                return addAsk(p, user);
            case "GetLinKageCarLicense":
                return carLicenses(p, user);
            case "GetLossListPhoto":
                return okA("", photos(ll(s(p, "lossListTid"))));
            case "SaveLossListPhoto":
                return savePhotos(p);
            default:
                return v2(name, p, user);
        }
    }

    /** The Bearer ("v2") loss API and the signed quote helpers. */
    private JsonObject v2(String name, JsonObject p, JsonObject user) {
        switch (name) {
            case "QUERYLOSSSTATUS": {
                JsonArray r = new JsonArray();
                for (String[] t : new String[][]{{"全部", "All"}, {"询价中", "Inquiring"}, {"待提交", "UnSubmit"},
                        {"已确认", "Confirmed"}, {"已审核", "Checked"}}) {
                    r.add(o("desction", t[0], "enumName", t[1]));
                }
                return ok(1, "", r);
            }
            case "QUERYLOSS": {
                List<JsonObject> rows = new ArrayList<>();
                String want = s(p, "lossStatus");
                for (JsonObject l : mine(user, s(p, "keyWord"))) {
                    int st = st(l);
                    if (want.isEmpty() || want.equals("All") || want.equals(ENUMS[st])) {
                        JsonObject sum = sums(l, parts(l));
                        rows.add(o("lossListTid", n(l, "lossListTid"), "reportNum", s(l, "reportNum"), "vehicleName", s(l, "vehicleName"),
                                "vin", s(l, "vin"), "repairTrueName", s(l, "repairTrueName"), "createTime", BackendServer.epoch(s(l, "createDate")),
                                "lossStatus", ENUMS[st], "lossStatusName", NAMES[st], "amount", d(sum, "amount"),
                                "incomeAmount", d(sum, "incomeAmount"), "isEdit", editable(l) ? 1 : 0,
                                "jumpCode", st == 2 ? "AskList" : "LossDetail", "lossConfigStatus", "" + st));
                    }
                }
                JsonObject r = ok(1, "", page(rows, p));
                r.addProperty("total", rows.size());
                return r;
            }
            case "QUERYLOSSDETAIL":
            case "QUERYLOSSNOOFFER":
                return ok(1, "", v2Detail(ll(s(p, "lossListTid")), null));
            case "QUERYLOSSPLANDETAIL": {
                for (JsonObject l : list(sv.lossLists)) {
                    JsonObject plan = find(a(l, "plans"), "lossPlanId", s(p, "lossPlanId"));
                    if (plan != null) {
                        return ok(1, "", v2Detail(l, plan));
                    }
                }
                throw new Fail("方案不存在");
            }
            case "UPDATELOSSPART":
                for (JsonObject l : list(sv.lossLists)) {
                    List<JsonArray> arrays = new ArrayList<>();
                    arrays.add(a(l, "parts"));
                    for (JsonObject plan : list(a(l, "plans"))) {
                        arrays.add(a(plan, "parts"));
                    }
                    for (JsonArray arr : arrays) {
                        for (int i = 0; i < arr.size(); i++) {
                            if (s(arr.get(i).getAsJsonObject(), "lossDetailTid").equals(s(p, "lossDetailTid"))) {
                                if (!editable(l)) {
                                    throw new Fail("当前状态不能修改配件");
                                }
                                if (n(p, "partCount") <= 0) {
                                    arr.remove(i);
                                } else {
                                    arr.get(i).getAsJsonObject().addProperty("partCount", n(p, "partCount"));
                                }
                                return ok(1, "修改成功", null);
                            }
                        }
                    }
                }
                throw new Fail("配件不存在");
            case "COVERLOSS":
                for (JsonObject l : list(sv.lossLists)) {
                    JsonObject plan = find(a(l, "plans"), "lossPlanId", s(p, "lossPlanId"));
                    if (plan != null) {
                        if (st(l) == 3) {
                            throw new Fail("核价中，暂不支持修改方案");
                        }
                        JsonObject old = find(a(l, "plans"), "lossPlanId", s(l, "currentPlan"));
                        if (old != null && old != plan) {
                            old.addProperty("approvalStatusName", "未提交");
                        }
                        l.add("currentPlan", plan.get("lossPlanId"));
                        plan.addProperty("approvalStatusName", "待审核");
                        return ok(1, "方案已覆盖", null);
                    }
                }
                throw new Fail("方案不存在");
            case "PUSHREPAIR": {
                JsonObject l = ll(s(p, "lossListTid"));
                if (st(l) != 1) {
                    throw new Fail("当前状态不能定损");
                }
                if (!s(p, "repairUserName").isEmpty()) {
                    JsonObject dep = sv.depot(s(p, "repairUserName"));
                    if (dep == null) {
                        throw new Fail("维修厂不存在");
                    }
                    l.addProperty("repairUserName", s(dep, "userName"));
                    l.addProperty("repairTrueName", s(dep, "storeName"));
                }
                l.addProperty("status", 7);
                l.addProperty("submitDate", now("yyyy-MM-dd HH:mm:ss"));
                return ok(1, "定损成功，已推送修理厂", null);
            }
            case "RETURNLOSS": {
                JsonObject l = ll(s(p, "lossListTid"));
                if (st(l) != 7) {
                    throw new Fail("当前状态不能撤回");
                }
                l.addProperty("status", 1);
                return ok(1, "撤回成功", null);
            }
            case "FORCEDPUSH":
            case "URGEPRICE": {
                JsonObject l = ll(s(p, "lossListTid"));
                String flag = name.equals("FORCEDPUSH") ? "isForcedPush" : "isUrgePrice";
                if (st(l) != 2) {
                    throw new Fail("单据不在询价中");
                }
                if (n(l, flag) == 1) {
                    throw new Fail(name.equals("FORCEDPUSH") ? "已强制推送，请勿重复操作" : "已催价，请耐心等待");
                }
                l.addProperty(flag, 1);
                return ok(1, name.equals("FORCEDPUSH") ? "强制推送成功" : "催价成功", null);
            }
            case "QUERYEDITLOSS": {
                JsonObject l = ll(s(p, "lossListTid"));
                JsonObject r = o("carPrice", d(l, "carPrice"));
                for (String k : new String[]{"repairTrueName", "repairUserName", "reportNum", "vehicleName", "vin", "carLicense", "paintNum"}) {
                    r.addProperty(k, s(l, k));
                }
                return ok(1, "", r);
            }
            case "UPDATELOSS": {
                JsonObject l = ll(s(p, "lossListTid"));
                if (p.has("reportNum") && s(p, "reportNum").trim().isEmpty()) {
                    throw new Fail("报案号不能为空");
                }
                for (String k : new String[]{"repairTrueName", "repairUserName", "reportNum", "carLicense", "paintNum"}) {
                    if (p.has(k)) {
                        l.addProperty(k, s(p, k).trim());
                    }
                }
                return ok(1, "修改成功", null);
            }
            case "QUERYLOSSORIGIN": {
                JsonObject l = ll(s(p, "lossListTid"));
                JsonArray lossParts = new JsonArray(), names = new JsonArray();
                for (JsonObject row : list(parts(l))) {
                    JsonObject v = row(l, row);
                    JsonArray origins = new JsonArray();
                    for (JsonObject q : quotes(askIds(l), s(v, "partsInfoTid"))) {
                        int os = origin(q);
                        origins.add(o("askReplyDetailTid", n(q, "askReplyDetailTid"), "origin", ORIGINS[os - 1], "originSort", os,
                                "factory", factory(q), "isChoice", s(q, "askReplyDetailTid").equals(s(v, "askReplyDetailTid")) ? 1 : 0));
                    }
                    lossParts.add(o("lossDetailTid", v.get("lossDetailTid"), "partsInfoTid", v.get("partsInfoTid"),
                            "partName", s(v, "partName"), "origin", s(v, "origin"), "originSort", v.get("originSort"),
                            "factory", s(v, "factory"), "partCount", v.get("partCount"), "lossPrice", v.get("lossPrice"), "origins", origins));
                    names.add(o("partName", s(v, "partName"), "partsInfoTid", v.get("partsInfoTid")));
                }
                return ok(1, "", o("lossParts", lossParts, "partNames", names));
            }
            case "GETPARTSQUOTEBYPUSH": {
                JsonObject l = find(sv.lossLists, "lossListOrderNo", s(p, "lossListOrderNo"));
                if (l == null) {
                    throw new Fail("定损单不存在");
                }
                JsonArray r = new JsonArray();
                Set<String> done = new HashSet<>();
                for (String id : askIds(l)) {
                    for (int i = 0; i < a(ask(id), "parts").size(); i++) {
                        String pid = a(ask(id), "parts").get(i).getAsString();
                        if (done.add(pid)) {
                            r.add(o("partName", s(info(pid), "partName"), "isPush", quotes(askIds(l), pid).isEmpty() ? 0 : 1));
                        }
                    }
                }
                return ok(1, "", r);
            }
            case "GETASKREPLYGOODPLANDETAILLISTBYLOSSLISTTID": {
                JsonObject l = ll(s(p, "lossListTid"));
                List<String> pids = new ArrayList<>();
                for (JsonObject row : list(parts(l))) {
                    pids.add(s(row(l, row), "partsInfoTid"));
                }
                return ok(1, "", best(askIds(l), pids));
            }
            case "GETASKLIST": {
                JsonArray r = new JsonArray();
                for (String id : askIds(ll(s(p, "LossListTid")))) {
                    r.add(o("tid", id));
                }
                return ok(1, "", r);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- store access

    static int st(JsonObject l) {
        return n(l, "status");
    }

    static boolean editable(JsonObject l) {
        int st = st(l);
        return st == 1 || st == 3 || st == 6;
    }

    JsonObject ll(String id) {
        JsonObject l = find(sv.lossLists, "lossListTid", id);
        if (l == null) {
            throw new Fail("定损单不存在");
        }
        return l;
    }

    JsonObject ask(String id) {
        JsonObject ask = find(sv.askLists, "helpMeSearchTid", id);
        if (ask == null) {
            throw new Fail("询价单不存在");
        }
        return ask;
    }

    /** The working parts: the current plan's when the list has plans. */
    static JsonArray parts(JsonObject l) {
        JsonObject plan = find(a(l, "plans"), "lossPlanId", s(l, "currentPlan"));
        return plan != null ? a(plan, "parts") : a(l, "parts");
    }

    JsonObject quote(String id) {
        return find(sv.quotes, "askReplyDetailTid", id);
    }

    JsonObject info(String pid) {
        return find(sv.partsInfo, "partsInfoTid", pid);
    }

    static int origin(JsonObject q) {
        return Math.max(1, Math.min(3, n(q, "originSort")));
    }

    static String factory(JsonObject q) {
        return q.has("factory") ? s(q, "factory") : FACTORIES[origin(q) - 1];
    }

    List<JsonObject> mine(JsonObject user, String search) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject l : list(sv.lossLists)) {
            if (s(l, "userTid").equals(s(user, "userTid")) && has(s(l, "lossListOrderNo") + s(l, "reportNum") + s(l, "vin")
                    + s(l, "vehicleName") + s(l, "carLicense"), search)) {
                r.add(l);
            }
        }
        newestFirst(r, "createDate");
        return r;
    }

    /** The user's inquiries (all when user is null), newest first. */
    List<JsonObject> myAsks(JsonObject user, String search) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject ask : list(sv.askLists)) {
            if ((user == null || s(ask, "userTid").equals(s(user, "userTid"))) && has(s(ask, "helpMeSearchOrderNo")
                    + s(ask, "reportNum") + s(ask, "vin") + s(ask, "vehicleName") + s(ask, "carLicense"), search)) {
                r.add(ask);
            }
        }
        newestFirst(r, "createDate");
        return r;
    }

    /** Inquiries a loss list rests on: those linked to it and those its parts were quoted in. */
    Set<String> askIds(JsonObject l) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject ask : list(sv.askLists)) {
            if (s(ask, "lossListTid").equals(s(l, "lossListTid"))) {
                ids.add(s(ask, "helpMeSearchTid"));
            }
        }
        List<JsonObject> rows = list(a(l, "parts"));
        for (JsonObject plan : list(a(l, "plans"))) {
            rows.addAll(list(a(plan, "parts")));
        }
        for (JsonObject row : rows) {
            JsonObject q = quote(s(row, "askReplyDetailTid"));
            if (q != null) {
                ids.add(s(q, "askListTid"));
            }
        }
        return ids;
    }

    /** Quotes of these inquiries (for one part, or all when pid is null), by origin. */
    List<JsonObject> quotes(Set<String> asks, String pid) {
        List<JsonObject> r = new ArrayList<>();
        for (int os = 1; os <= 3; os++) {
            for (JsonObject q : list(sv.quotes)) {
                if (asks.contains(s(q, "askListTid")) && (pid == null || s(q, "partsInfoTid").equals(pid)) && origin(q) == os) {
                    r.add(q);
                }
            }
        }
        return r;
    }

    // ---------------------------------------------------------------- views

    /** One part row with what its quote, supplier and catalogue entry say; lossPrice carries the direct-supply markup. */
    JsonObject row(JsonObject l, JsonObject r) {
        JsonObject q = quote(s(r, "askReplyDetailTid"));
        JsonObject pi = info(s(q, "partsInfoTid"));
        JsonObject su = find(sv.suppliers, "supplierTid", s(q, "supplierTid"));
        int os = origin(q);
        int count = n(r, "partCount");
        double price = d(q, "partPrice");
        double sell = r.has("sellPrice") ? d(r, "sellPrice") : r2(price * 1.1);
        double loss = n(r, "directsupply") == 1 ? r2(sell * (1 + d(sv.user(s(l, "userTid")), "directIncreaseRate"))) : sell;
        boolean buy = n(r, "isBuy") == 1;
        return o("lossDetailTid", n(r, "lossDetailTid"), "askReplyDetailTid", n(q, "askReplyDetailTid"),
                "partsInfoTid", n(pi, "partsInfoTid"), "partName", s(pi, "partName"), "oeCode", s(pi, "oeCode"),
                "origin", ORIGINS[os - 1], "originSort", os, "factory", factory(q), "partCount", count, "partPrice", price,
                "sellPrice", sell, "lossPrice", loss, "price_4s", d(pi, "price_4s"), "directsupply", n(r, "directsupply"),
                "isBuy", buy ? 1 : 0, "orderStatus", buy ? "已采购" : "未采购", "buyPartsCount", buy ? count : 0,
                "needGoodType", s(q, "needGoodType"), "needGoodRemark", s(q, "needGoodRemark"), "woodenPrice", d(q, "woodenPrice"),
                "priceColorHex", buy ? "999999" : s(r, "approvalResult").equals("不通过") ? "FF3B30" : "333333",
                "imgFileName", sv.u("/img/part" + s(pi, "partsInfoTid") + ".png"), "partAmount", r2(loss * count),
                "rate", price > 0 ? r2((sell - price) / price) : 0, "supplierName", s(su, "supplierName"),
                "supplierTid", s(su, "supplierTid"), "approvalResult", s(r, "approvalResult"));
    }

    JsonObject sums(JsonObject l, JsonArray rows) {
        double parts = 0, sell = 0, wooden = 0;
        int count = 0, bought = 0;
        for (JsonObject r : list(rows)) {
            JsonObject v = row(l, r);
            int c = n(v, "partCount");
            parts += d(v, "partPrice") * c;
            sell += d(v, "lossPrice") * c;
            wooden += d(v, "woodenPrice") * c;
            count += c;
            bought += n(v, "buyPartsCount");
        }
        double fees = d(l, "paintAmount") + d(l, "workHourAmount") + d(l, "extraAmount") + d(l, "sendAmount")
                + d(l, "otherAmount") - d(l, "scrapAmount") - d(l, "subtractAmount");
        return o("partsAmount", r2(parts), "partsSellAmount", r2(sell), "partsIncomeAmount", r2(sell - parts),
                "incomeAmount", r2(sell - parts), "woodenAmount", r2(wooden), "amount", r2(sell + wooden + fees),
                "partsCount", count, "buyPartsCount", bought);
    }

    private static JsonObject button(String id, String title, boolean on) {
        return o("ID", id, "title", title, "status", on);
    }

    /** GetLossListDetail: the JSON API's view of a loss list. */
    JsonObject v1Detail(JsonObject l) {
        int st = st(l);
        JsonArray rows = new JsonArray();
        int bought = 0;
        for (JsonObject r : list(parts(l))) {
            JsonObject v = row(l, r);
            rows.add(v);
            bought += n(v, "isBuy");
        }
        JsonObject info = sums(l, parts(l));
        info.addProperty("lossListOrderNo", s(l, "lossListOrderNo"));
        info.addProperty("lossListStatus", NAMES[st]);
        for (String k : new String[]{"paintAmount", "workHourAmount", "extraAmount", "sendAmount", "scrapAmount", "otherAmount", "subtractAmount"}) {
            info.addProperty(k, d(l, k));
        }
        for (String k : new String[]{"otherRemark", "subtractRemark", "lossRemark", "submitDate", "approvalDate"}) {
            info.addProperty(k, s(l, k));
        }
        info.addProperty("againStatusSort", !s(l, "submitDate").isEmpty());
        JsonArray buttons = new JsonArray();
        buttons.add(button("submit", "提交", st == 1 || st == 6));
        buttons.add(button("edit", "编辑", editable(l)));
        buttons.add(button("confirm", "确认", st == 5));
        buttons.add(button("again", "重新询价", st == 1 || st == 6));
        buttons.add(button("share", "分享", true));
        buttons.add(button("export", "导出", true));
        buttons.add(button("withdraw", "撤回", st == 3));
        JsonArray imgs = a(l, "images");
        return o("imageInfo", imgs.size() == 0 ? "" : sv.u(imgs.get(0).getAsString()),
                "carInfo", o("vin", s(l, "vin"), "vehicleName", s(l, "vehicleName"), "carYear", s(l, "carYear"),
                        "carLicense", s(l, "carLicense"), "carPrice", d(l, "carPrice"), "paintNum", s(l, "paintNum")),
                "baseInfo", o("reportNum", s(l, "reportNum"), "repairTrueName", s(l, "repairTrueName"), "repairUserName", s(l, "repairUserName")),
                "lossDetailInfo", rows, "lossInfo", info, "buttonsInfo", buttons,
                "imageCertificateInfo", urls(a(l, "certificates"), "imageUrl", sv),
                "askListCountInfo", askIds(l).size(), "cartCountInfo", bought);
    }

    /** QUERYLOSSDETAIL and friends: the v2 view, of the working parts or of one plan. */
    JsonObject v2Detail(JsonObject l, JsonObject plan) {
        int st = st(l);
        JsonArray rows = plan == null ? parts(l) : a(plan, "parts");
        JsonObject sum = sums(l, rows);
        JsonArray parts = new JsonArray(), names = new JsonArray(), plans = new JsonArray(), buttons = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject r : list(rows)) {
            JsonObject v = row(l, r);
            parts.add(o("lossDetailTid", v.get("lossDetailTid"), "askReplyDetailTid", v.get("askReplyDetailTid"),
                    "partsInfoTid", v.get("partsInfoTid"), "partName", s(v, "partName"), "oeCode", s(v, "oeCode"),
                    "origin", s(v, "origin"), "originSort", v.get("originSort"), "factory", s(v, "factory"),
                    "partCount", v.get("partCount"), "lossPrice", v.get("lossPrice"),
                    "price_4s", d(v, "price_4s") == 0 ? "暂无" : money(d(v, "price_4s")), "isBuy", v.get("isBuy"),
                    "approvalResult", s(v, "approvalResult"), "approvalReason", "", "color", "#" + s(v, "priceColorHex")));
            if (seen.add(s(v, "partsInfoTid"))) {
                names.add(o("partName", s(v, "partName"), "partInfoTid", v.get("partsInfoTid")));
            }
        }
        for (JsonObject pl : list(a(l, "plans"))) {
            JsonObject ps = sums(l, a(pl, "parts"));
            plans.add(o("lossPlanId", s(pl, "lossPlanId"), "planName", s(pl, "planName"), "amount", ps.get("amount"),
                    "partsIncomeAmount", ps.get("partsIncomeAmount"), "incomeAmount", ps.get("incomeAmount"),
                    "approvalStatusName", s(pl, "approvalStatusName"), "isCurrentPlan", s(pl, "lossPlanId").equals(s(l, "currentPlan")) ? 1 : 0));
        }
        buttons.add(o("buttonName", "更换品质", "isShow", st == 1 ? 1 : 0, "buttonCode", "ChangeQuality"));
        buttons.add(o("buttonName", "修理厂", "isShow", st == 1 || st == 7 ? 1 : 0, "buttonCode", "Repair"));
        buttons.add(o("buttonName", "定损", "isShow", st == 1 ? 1 : 0, "buttonCode", "PushRepair"));
        buttons.add(o("buttonName", "撤回", "isShow", st == 7 ? 1 : 0, "buttonCode", "Return"));
        JsonArray imgs = a(l, "images");
        return o("lossListTid", n(l, "lossListTid"), "lossListOrderNo", s(l, "lossListOrderNo"), "lossStatus", ENUMS[st],
                "lossStatusName", NAMES[st], "partCount", sum.get("partsCount"), "amount", sum.get("amount"),
                "incomeAmount", sum.get("incomeAmount"), "paintAmount", d(l, "paintAmount"), "isUrgePrice", n(l, "isUrgePrice"),
                "isForcedPush", n(l, "isForcedPush"), "closedReason", "",
                "car", o("carLicense", s(l, "carLicense"), "vehicleName", s(l, "vehicleName"), "vin", s(l, "vin")),
                "base", o("reportNum", s(l, "reportNum"), "repairTrueName", s(l, "repairTrueName"), "repairUserName", s(l, "repairUserName")),
                "images", urls(imgs, "imageUrl", sv), "share", o("title", s(l, "vehicleName") + " 定损单",
                        "imageUrl", sv.u(imgs.size() == 0 ? "/img/parttype.png" : imgs.get(0).getAsString())),
                "partNames", names, "parts", parts, "plans", plans, "btttons", buttons);
    }

    /** GetAskReplyDetail: per supplier, one entry for each of the three origins (price 0 and valid 0 where none was quoted). */
    JsonObject replies(JsonObject l, String pid) {
        JsonObject cur = null;
        for (JsonObject r : list(parts(l))) {
            if (cur == null && s(quote(s(r, "askReplyDetailTid")), "partsInfoTid").equals(pid)) {
                cur = r;
            }
        }
        Map<String, JsonObject[]> bySupplier = new LinkedHashMap<>();
        double min = -1;
        for (JsonObject q : quotes(askIds(l), pid)) {
            if (!bySupplier.containsKey(s(q, "supplierTid"))) {
                bySupplier.put(s(q, "supplierTid"), new JsonObject[3]);
            }
            bySupplier.get(s(q, "supplierTid"))[origin(q) - 1] = q;
            min = min < 0 || d(q, "partPrice") < min ? d(q, "partPrice") : min;
        }
        JsonObject pi = info(pid);
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonObject[]> e : bySupplier.entrySet()) {
            JsonArray entries = new JsonArray();
            for (int k = 0; k < 3; k++) {
                JsonObject q = e.getValue()[k];
                if (q == null) {
                    entries.add(o("askReplyDetailTid", 0, "origin", ORIGINS[k], "originSort", k + 1, "partPrice", 0, "isGoodPlan", 0,
                            "isSelect", 0, "valid", 0, "needGoodType", "", "lossDetailInfo", o("lossDetailTid", 0, "askReplyDetailTid", 0,
                                    "partsInfoTid", n(pi, "partsInfoTid"), "partName", s(pi, "partName"), "oeCode", s(pi, "oeCode"),
                                    "origin", ORIGINS[k], "factory", "", "partCount", 0, "partPrice", 0, "sellPrice", 0,
                                    "price_4s", d(pi, "price_4s"), "orderStatus", "未采购", "needGoodType", "", "needGoodRemark", "")));
                    continue;
                }
                boolean selected = cur != null && s(cur, "askReplyDetailTid").equals(s(q, "askReplyDetailTid"));
                JsonObject detail = row(l, selected ? cur : o("lossDetailTid", 0, "askReplyDetailTid", q.get("askReplyDetailTid"),
                        "partCount", cur == null ? 1 : n(cur, "partCount")));
                entries.add(o("askReplyDetailTid", n(q, "askReplyDetailTid"), "origin", ORIGINS[k], "originSort", k + 1,
                        "partPrice", d(q, "partPrice"), "isGoodPlan", d(q, "partPrice") == min ? 1 : 0, "isSelect", selected ? 1 : 0,
                        "valid", 1, "needGoodType", s(q, "needGoodType"), "lossDetailInfo", detail));
            }
            groups.add(o("lv", s(find(sv.suppliers, "supplierTid", e.getKey()), "starLevel"), "askReplyDetail", entries));
        }
        return o("origin", o("origin1", ORIGINS[0], "origin2", ORIGINS[1], "origin3", ORIGINS[2]), "askReplyDetailInfo", groups);
    }

    /** The cheapest quote of each part: the recommended plan. */
    JsonArray best(Set<String> asks, List<String> pids) {
        JsonArray r = new JsonArray();
        for (String pid : pids) {
            JsonObject cheapest = null;
            for (JsonObject q : quotes(asks, pid)) {
                cheapest = cheapest == null || d(q, "partPrice") < d(cheapest, "partPrice") ? q : cheapest;
            }
            if (cheapest != null) {
                JsonObject pi = info(pid);
                r.add(o("askReplyDetailTid", n(cheapest, "askReplyDetailTid"), "partsInfoTid", n(pi, "partsInfoTid"),
                        "partName", s(pi, "partName"), "oeCode", s(pi, "oeCode"), "origin", ORIGINS[origin(cheapest) - 1],
                        "factory", factory(cheapest), "price", d(cheapest, "partPrice"), "lossPrice", r2(d(cheapest, "partPrice") * 1.1),
                        "needGoodRemark", s(cheapest, "needGoodRemark")));
            }
        }
        return r;
    }

    JsonObject askRow(JsonObject ask) {
        JsonObject l = find(sv.lossLists, "lossListTid", s(ask, "lossListTid"));
        int sort = n(ask, "statusSort");
        Set<String> sup = new HashSet<>();
        for (JsonObject q : quotes(Collections.singleton(s(ask, "helpMeSearchTid")), null)) {
            sup.add(s(q, "supplierTid"));
        }
        return o("helpMeSearchTid", s(ask, "helpMeSearchTid"), "helpMeSearchOrderNo", s(ask, "helpMeSearchOrderNo"),
                "helpMeSearchStatus", ASK[sort], "askListStatusSort", "" + sort, "supplierCount", sup.size(),
                "reportNum", s(ask, "reportNum"), "vehicleName", s(ask, "vehicleName"), "vin", s(ask, "vin"),
                "createDate", s(ask, "createDate"), "dealReason", s(ask, "dealReason"),
                "jumpCode", l == null ? "HmDetail" : "LossDetail", "isEdit", l != null && editable(l) ? "1" : "0",
                "lossListTid", l == null ? "" : s(l, "lossListTid"));
    }

    /** GetAskDetail: one tab per supplier with its quotes per part and the totals the tab shows. */
    JsonObject askDetail(JsonObject ask) {
        String id = s(ask, "helpMeSearchTid");
        Map<String, List<JsonObject>> bySupplier = new LinkedHashMap<>();
        for (JsonObject q : quotes(Collections.singleton(id), null)) {
            if (!bySupplier.containsKey(s(q, "supplierTid"))) {
                bySupplier.put(s(q, "supplierTid"), new ArrayList<JsonObject>());
            }
            bySupplier.get(s(q, "supplierTid")).add(q);
        }
        List<String> sids = new ArrayList<>(bySupplier.keySet());
        Collections.sort(sids);
        JsonArray tabs = new JsonArray();
        for (String sid : sids) {
            double minSum = 0, bestSum = 0, income = 0, base4s = 0;
            JsonArray partsInfo = new JsonArray();
            for (int i = 0; i < a(ask, "parts").size(); i++) {
                String pid = a(ask, "parts").get(i).getAsString();
                List<JsonObject> pq = new ArrayList<>();
                double min = -1;
                for (JsonObject q : bySupplier.get(sid)) {
                    if (s(q, "partsInfoTid").equals(pid)) {
                        pq.add(q);
                        min = min < 0 || d(q, "partPrice") < min ? d(q, "partPrice") : min;
                    }
                }
                if (pq.isEmpty()) {
                    continue;
                }
                JsonObject pi = info(pid);
                minSum += min;
                bestSum += d(pq.get(0), "partPrice");
                if (d(pi, "price_4s") > 0) {
                    income += d(pi, "price_4s") - min;
                    base4s += d(pi, "price_4s");
                }
                JsonArray det = new JsonArray();
                for (JsonObject q : pq) {
                    det.add(o("askReplyDetailTid", s(q, "askReplyDetailTid"), "origin", ORIGINS[origin(q) - 1], "factory", factory(q),
                            "partPrice", d(q, "partPrice"), "isOptimal", q == pq.get(0) ? 1 : 0, "isLowest", d(q, "partPrice") == min ? 1 : 0,
                            "needGoodType", s(q, "needGoodType"), "needGoodRemark", s(q, "needGoodRemark")));
                }
                partsInfo.add(o("partsInfoTid", pid, "partName", s(pi, "partName"), "oeCode", s(pi, "oeCode"),
                        "imgFileName", sv.u("/img/part" + pid + ".png"), "price_4s", d(pi, "price_4s"), "woodenPrice", 0,
                        "askReplyDetailInfo", det));
            }
            tabs.add(o("starLevel", s(find(sv.suppliers, "supplierTid", sid), "starLevel"), "supplierUserTid", sid,
                    "minPrice", r2(minSum), "minPriceName", "最低价", "optimalOriginPrice", r2(bestSum), "optimalOriginPriceName", "最优品质",
                    "goodPartsIncomeAmount", r2(income), "goodPartsIncomeRate", base4s > 0 ? String.format("%.1f%%", income * 100 / base4s) : "0%",
                    "partsInfo", partsInfo));
        }
        JsonObject l = find(sv.lossLists, "lossListTid", s(ask, "lossListTid"));
        JsonArray buttons = new JsonArray();
        buttons.add(button("add", "加入定损单", n(ask, "statusSort") == 3 && (l == null || st(l) == 1)));
        return o("askListTid", id, "serviceInfo", o("BCTel", s(sv.service, "BCTel"), "serviceID", s(sv.service, "serviceID")),
                "buttonsInfo", buttons, "askReplyInfo", tabs);
    }

    JsonArray news(JsonObject user) {
        JsonArray groups = new JsonArray(), loss = new JsonArray(), asks = new JsonArray();
        for (JsonObject l : mine(user, "")) {
            int st = st(l);
            if (loss.size() < 5) {
                loss.add(o("newsTid", s(l, "lossListTid"), "vehicleName", s(l, "vehicleName"), "statusName", NAMES[st],
                        "newsStatus", st == 1 || st == 6 ? "0" : "1", "createDate", s(l, "createDate"), "type", "lossList", "lossStatus", ENUMS[st]));
            }
        }
        for (JsonObject ask : myAsks(user, "")) {
            int sort = n(ask, "statusSort");
            if (asks.size() < 5) {
                asks.add(o("newsTid", s(ask, "helpMeSearchTid"), "vehicleName", s(ask, "vehicleName"), "statusName", ASK[sort],
                        "newsStatus", sort == 3 ? "1" : "0", "createDate", s(ask, "createDate"), "type", "askList", "lossStatus", ""));
            }
        }
        if (loss.size() > 0) {
            groups.add(o("type", "lossList", "newsName", "定损单", "news", loss));
        }
        if (asks.size() > 0) {
            groups.add(o("type", "askList", "newsName", "询价单", "news", asks));
        }
        return groups;
    }

    /**
     * GetLossListPhoto (also an inquiry's photos): licence, damage photos by position, parts-list and other photos. A
     * loss list never saved from the photo screen shows its images as the damage photos, in the order of LOCATIONS.
     */
    JsonObject photos(JsonObject l) {
        JsonArray dl = new JsonArray(), other = urls(a(l, "otherImage"), "imageUrl", sv);
        if (l.has("damageLocation")) {
            for (JsonObject img : list(a(l, "damageLocation"))) {
                dl.add(o("locationRemark", s(img, "locationRemark"), "imageUrl", sv.u(s(img, "imageUrl"))));
            }
        } else {
            JsonArray imgs = a(l, "images");
            for (int i = 0; i < imgs.size(); i++) {
                JsonObject img = o("locationRemark", i < LOCATIONS.length ? LOCATIONS[i] : "", "imageUrl", sv.u(imgs.get(i).getAsString()));
                (i < LOCATIONS.length ? dl : other).add(img);
            }
        }
        return o("drivingLicense", s(l, "drivingLicense").isEmpty() ? "" : sv.u(s(l, "drivingLicense")), "damageLocation", dl,
                "partsMatter", urls(a(l, "partsMatter"), "imageUrl", sv), "otherImage", other);
    }

    /** GetLinKageCarLicense: the cars known under a claim number, one row per plate, with what a new inquiry reuses. */
    private JsonObject carLicenses(JsonObject p, JsonObject user) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        List<JsonObject> cases = mine(user, "");
        cases.addAll(myAsks(user, ""));
        for (JsonObject c : cases) {
            String plate = s(c, "carLicense");
            if (s(c, "reportNum").equals(s(p, "reportNum").trim()) && (s(p, "carLicense").isEmpty() || s(p, "carLicense").equals(plate))
                    && !rows.containsKey(plate)) {
                JsonObject pics = photos(c);
                rows.put(plate, o("reportNum", s(c, "reportNum"), "carLicense", plate, "carPrice", d(c, "carPrice"), "paintNum", s(c, "paintNum"),
                        "repairUserName", s(c, "repairUserName"), "repairTrueName", s(c, "repairTrueName"),
                        "drivingLicense", pics.get("drivingLicense"), "damageLocation", pics.get("damageLocation")));
            }
        }
        if (rows.isEmpty()) {
            throw new Fail("未找到该报案号的案件");
        }
        List<JsonObject> all = new ArrayList<>(rows.values());
        return okA("", all, page(all, p));
    }

    // ---------------------------------------------------------------- writers

    private JsonArray award(JsonObject user, int points) {
        int before = n(user, "points"), after = before + points;
        user.addProperty("points", after);
        JsonArray dans = new JsonArray();
        if (after / 20 > before / 20) {
            int level = 1 + after / 20;
            dans.add(o("danName", "定损" + level + "段", "danRemark", "积分达到" + after / 20 * 20, "danImageUrl",
                    sv.u("/img/dan" + level + ".png"), "itemsScore", "+" + points, "link",
                    sv.u("/h5/points/index.html?userTid=" + s(user, "userTid")), "type", 1));
        }
        return dans;
    }

    /** AddHelpMeSearch: a new inquiry (询价中), linked to the user's loss list of the same claim and car when there is one. */
    private JsonObject addAsk(JsonObject p, JsonObject user) {
        if (s(p, "reportNum").trim().isEmpty() || s(p, "carLicense").trim().isEmpty()) {
            throw new Fail("请完善询价信息");
        }
        if (s(p, "partsMessage").trim().isEmpty() && a(p, "partsMatter").size() == 0) {
            throw new Fail("请上传配件清单或填写配件描述");
        }
        int id = sv.nextId++;
        JsonObject ask = o("helpMeSearchTid", id, "helpMeSearchOrderNo", "XJ" + now("yyyyMMdd") + id, "userTid", s(user, "userTid"),
                "statusSort", "1", "createDate", now("yyyy-MM-dd HH:mm:ss"), "dealReason", "", "parts", new JsonArray(),
                "carPrice", d(p, "carPrice"), "workHourAmount", d(p, "workHourAmount"));
        for (String k : new String[]{"reportNum", "carLicense", "paintNum", "repairUserName", "repairTrueName", "repairLV", "partsMessage",
                "province", "city", "drivingLicense", "vin"}) {
            ask.addProperty(k, s(p, k).trim());
        }
        JsonArray dl = new JsonArray();
        for (JsonObject img : list(a(p, "damageLocation"))) {
            dl.add(o("locationRemark", s(img, "locationRemark"), "imageUrl", s(img, "imageUrl")));
        }
        ask.add("damageLocation", dl);
        for (String k : new String[]{"partsMatter", "otherImage"}) {
            JsonArray imgs = new JsonArray();
            for (JsonObject img : list(a(p, k))) {
                imgs.add(s(img, "imageUrl"));
            }
            ask.add(k, imgs);
        }
        JsonObject car = find(sv.cars, "carLicense", s(ask, "carLicense"));
        for (String k : CAR) {
            if (car != null && car.has(k) && s(ask, k).isEmpty()) {
                ask.add(k, car.get(k));
            }
        }
        for (JsonObject l : mine(user, "")) {
            if (!ask.has("lossListTid") && s(l, "reportNum").equals(s(ask, "reportNum")) && s(l, "carLicense").equals(s(ask, "carLicense"))) {
                ask.add("lossListTid", l.get("lossListTid"));
            }
        }
        sv.askLists.add(ask);
        return okA("发布成功", o("dans", new JsonArray(), "integralWater", new JsonArray()));
    }

    /**
     * SaveLossListPhoto: the sent images replace the loss list's photos (and its images). A damage photo keeps the
     * position it was uploaded with or shown at.
     */
    private JsonObject savePhotos(JsonObject p) {
        JsonObject l = ll(s(p, "lossListTid"));
        if (!editable(l)) {
            throw new Fail("当前状态不能修改定损单");
        }
        Map<String, String> shown = new HashMap<>();
        for (JsonObject img : list(a(photos(l), "damageLocation"))) {
            shown.put(s(img, "imageUrl"), s(img, "locationRemark"));
        }
        String licence = "";
        JsonArray dl = new JsonArray(), pm = new JsonArray(), oi = new JsonArray(), images = new JsonArray();
        for (JsonObject img : list(a(p, "lossListImageInfo"))) {
            String url = s(img, "imageUrl"), type = s(img, "imageType");
            if (url.isEmpty()) {
                throw new Fail("图片地址不能为空");
            }
            if (type.equals("DrivingLicense")) {
                licence = url;
            } else if (type.equals("DamageLocation")) {
                String remark = sv.remarks.containsKey(url) ? sv.remarks.get(url) : shown.containsKey(url) ? shown.get(url) : "";
                dl.add(o("locationRemark", remark, "imageUrl", url));
            } else if (type.equals("PartsMatter")) {
                pm.add(url);
            } else if (type.equals("OtherImage")) {
                oi.add(url);
            } else {
                throw new Fail("图片类型错误");
            }
            if (!type.equals("DrivingLicense")) {
                images.add(url);
            }
        }
        l.addProperty("drivingLicense", licence);
        l.add("damageLocation", dl);
        l.add("partsMatter", pm);
        l.add("otherImage", oi);
        l.add("images", images);
        return okA("保存成功", null);
    }

    /** AddLossDetail: the chosen quotes go into the inquiry's loss list, which is created when it has none. */
    private JsonObject addToLossList(JsonObject p, JsonObject user) {
        JsonObject ask = ask(s(p, "askListTid"));
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject pick : list(a(p, "askReplyDetailTids"))) {
            JsonObject q = quote(s(pick, "askReplyDetailTid"));
            if (q == null || !s(q, "askListTid").equals(s(ask, "helpMeSearchTid"))) {
                throw new Fail("报价不存在");
            }
            picked.add(q);
        }
        if (picked.isEmpty()) {
            throw new Fail("请选择报价");
        }
        JsonObject l = find(sv.lossLists, "lossListTid", s(ask, "lossListTid"));
        if (l != null && st(l) != 1) {
            throw new Fail("定损单已提交，不能再加入配件");
        }
        if (l == null) {
            int id = sv.nextId++;
            l = o("lossListTid", id, "lossListOrderNo", "DS" + now("yyyyMMdd") + id, "userTid", s(user, "userTid"), "status", 1,
                    "createDate", now("yyyy-MM-dd HH:mm:ss"), "parts", new JsonArray());
            for (String k : new String[]{"reportNum", "carLicense", "paintNum", "repairUserName", "repairTrueName"}) {
                l.addProperty(k, s(ask, k));
            }
            for (String k : CAR) {
                if (ask.has(k)) {
                    l.add(k, ask.get(k));
                }
            }
            JsonArray imgs = new JsonArray();
            for (JsonObject img : list(a(ask, "damageLocation"))) {
                imgs.add(s(img, "imageUrl"));
            }
            l.add("images", imgs);
            sv.lossLists.add(l);
            ask.addProperty("lossListTid", id);
        }
        JsonArray rows = parts(l);
        for (JsonObject q : picked) {
            JsonObject same = null;
            for (JsonObject r : list(rows)) {
                same = s(quote(s(r, "askReplyDetailTid")), "partsInfoTid").equals(s(q, "partsInfoTid")) ? r : same;
            }
            if (same != null) {
                same.add("askReplyDetailTid", q.get("askReplyDetailTid"));
                same.remove("sellPrice");
            } else {
                rows.add(o("lossDetailTid", sv.nextId++, "askReplyDetailTid", q.get("askReplyDetailTid"), "partCount", 1));
            }
        }
        return okA("加入定损单成功", o("lossListTid", s(l, "lossListTid")));
    }

    /**
     * SaveLossInfo: the sent rows replace the parts ("0" = a new row from its quote; a missing row is dropped). From
     * the quality screen (flag "All") only the parts and the status change.
     */
    private JsonObject save(JsonObject p, JsonObject user) {
        JsonObject l = ll(s(p, "lossListTid"));
        if (!editable(l)) {
            throw new Fail("当前状态不能修改定损单");
        }
        boolean quality = s(p, "flag").equals("All");
        JsonArray rows = parts(l), next = new JsonArray();
        for (JsonObject item : list(a(p, "askReplyDetailInfo"))) {
            String tid = s(item, "lossDetailTid");
            if (n(item, "partCount") <= 0) {
                continue;
            }
            JsonObject r;
            if (tid.isEmpty() || tid.equals("0")) {
                JsonObject q = quote(s(item, "askReplyDetailTid"));
                if (q == null) {
                    throw new Fail("报价不存在");
                }
                r = o("lossDetailTid", sv.nextId++, "askReplyDetailTid", q.get("askReplyDetailTid"));
            } else {
                r = find(rows, "lossDetailTid", tid);
                if (r == null) {
                    throw new Fail("配件不存在");
                }
                JsonObject q = quote(s(item, "updateAskReplyDetailTid"));
                if (q != null && !s(q, "askReplyDetailTid").equals(s(r, "askReplyDetailTid"))) {
                    r.add("askReplyDetailTid", q.get("askReplyDetailTid"));
                    r.remove("sellPrice");
                }
            }
            r.addProperty("partCount", n(item, "partCount"));
            if (d(item, "sellPrice") > 0) {
                r.addProperty("sellPrice", d(item, "sellPrice"));
            }
            if (item.has("directsupply")) {
                r.addProperty("directsupply", n(item, "directsupply"));
            }
            next.add(r);
        }
        if (!quality) {
            for (String k : new String[]{"paintNum", "carLicense", "repairUserName", "repairTrueName", "reportNum", "otherRemark", "lossRemark"}) {
                if (p.has(k)) {
                    l.addProperty(k, s(p, k));
                }
            }
            for (String k : new String[]{"carPrice", "sendAmount", "extraAmount", "scrapAmount", "workHourAmount", "otherAmount"}) {
                if (p.has(k)) {
                    l.addProperty(k, d(p, k));
                }
            }
            if (p.has("imageCertificateInfo")) {
                JsonArray certs = new JsonArray();
                for (JsonObject img : list(a(p, "imageCertificateInfo"))) {
                    certs.add(s(img, "imageUrl"));
                }
                l.add("certificates", certs);
            }
        }
        while (rows.size() > 0) {
            rows.remove(0);
        }
        rows.addAll(next);
        if (s(p, "lossListStatus").equals("3")) {
            l.addProperty("status", 3);
            l.addProperty("submitDate", now("yyyy-MM-dd HH:mm:ss"));
        }
        return quality ? o("status", "success", "message", "保存成功") : okA("保存成功", o("dans", award(user, 1)));
    }

    private JsonObject changeStatus(JsonObject p, JsonObject user) {
        JsonObject l = ll(s(p, "lossListTid"));
        String type = s(p, "checkType");
        int st = st(l);
        int points;
        String message;
        if (type.equals("submit")) {
            if (st != 1 && st != 6) {
                throw new Fail("当前状态不能提交");
            }
            l.addProperty("status", 3);
            l.addProperty("submitDate", now("yyyy-MM-dd HH:mm:ss"));
            points = 2;
            message = "提交成功";
        } else if (type.equals("confirm")) {
            if (st != 5) {
                throw new Fail("当前状态不能确认");
            }
            l.addProperty("status", 7);
            points = 5;
            message = "确认成功";
        } else if (type.equals("withdraw")) {
            if (st != 3) {
                throw new Fail("当前状态不能撤回");
            }
            l.addProperty("status", 1);
            points = 0;
            message = "撤回成功";
        } else {
            throw new Fail("未知操作");
        }
        JsonArray water = new JsonArray();
        if (points > 0) {
            water.add(o("danName", type.equals("submit") ? "提交定损单" : "确认定损单", "danRemark", "", "danImageUrl", "",
                    "itemsScore", "+" + points + "积分", "link", "", "type", 0));
        }
        return okA(message, o("dans", award(user, points), "integralWater", water));
    }

    private String export(JsonObject l, JsonObject p) {
        JsonObject sum = sums(l, parts(l));
        StringBuilder b = new StringBuilder(csv("定损单号", "报案号", "车牌号", "车型", "VIN", "状态", "修理厂"));
        b.append(csv(s(l, "lossListOrderNo"), s(l, "reportNum"), s(l, "carLicense"), s(l, "vehicleName"), s(l, "vin"),
                NAMES[st(l)], s(l, "repairTrueName"))).append("\n");
        b.append(csv("配件名称", "OE码", "品质", "数量", "定损单价", "金额"));
        for (JsonObject r : list(parts(l))) {
            JsonObject v = row(l, r);
            b.append(csv(s(v, "partName"), s(v, "oeCode"), s(v, "origin"), s(v, "partCount"), money(d(v, "lossPrice")), money(d(v, "partAmount"))));
        }
        b.append(csv("油漆费", money(d(l, "paintAmount")), "工时费", money(d(l, "workHourAmount")), "合计", money(d(sum, "amount"))));
        if (s(p, "showWater").equals("1")) {
            b.append(csv("水印", s(p, "username")));
        }
        return sv.saveFile(s(l, "lossListOrderNo") + "_" + now("HHmmss") + ".csv", b.toString());
    }

    static String csv(String... cells) {
        StringBuilder b = new StringBuilder();
        for (String c : Arrays.asList(cells)) {
            b.append(b.length() == 0 ? "" : ",").append(c.contains(",") || c.contains("\"") ? "\"" + c.replace("\"", "\"\"") + "\"" : c);
        }
        return b.append("\n").toString();
    }
}
