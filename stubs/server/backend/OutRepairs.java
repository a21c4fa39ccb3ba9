/*
 * Part of the backend stand-in (see BackendServer): out-repair orders with their quoting units, price and change
 * log, the claim-number lookups of the new-order form, and the unique-code orders (binding RFID codes to parts and
 * checking a car's tags).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.Fail;
import static backend.BackendServer.a;
import static backend.BackendServer.d;
import static backend.BackendServer.find;
import static backend.BackendServer.has;
import static backend.BackendServer.list;
import static backend.BackendServer.n;
import static backend.BackendServer.newestFirst;
import static backend.BackendServer.now;
import static backend.BackendServer.o;
import static backend.BackendServer.ok;
import static backend.BackendServer.okA;
import static backend.BackendServer.page;
import static backend.BackendServer.s;
import static backend.BackendServer.urls;

class OutRepairs {

    static JsonObject api(BackendServer sv, String name, JsonObject p, JsonObject user) {
        switch (name) {
            case "GetOutRepairPartsTypeList":
                return okA("", sv.partsTypes);
            case "AddOutRepair":
                return add(sv, p, user);
            case "GetOutRepairList": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject w : list(sv.outRepairs)) {
                    if (s(w, "userTid").equals(s(user, "userTid"))
                            && has(s(w, "outRepairNo") + s(w, "carLicense") + s(w, "partName") + s(w, "reportNum"), s(p, "searchStr"))) {
                        JsonArray imgs = a(w, "images");
                        rows.add(o("outRepairTid", w.get("outRepairTid"), "outRepairNo", s(w, "outRepairNo"),
                                "imgFileName", imgs.size() == 0 ? "" : sv.u(imgs.get(0).getAsString()), "carLicense", s(w, "carLicense"),
                                "partName", s(w, "partName"), "carInfo", s(w, "vehicleName"), "city", s(w, "city"),
                                "createDate", s(w, "createDate"), "configStatusSort", s(w, "configStatusSort"),
                                "configStatusName", BackendServer.OUT_STATUS[n(w, "configStatusSort")],
                                "allReplyCount", a(w, "units").size(), "price", d(w, "price")));
                    }
                }
                newestFirst(rows, "createDate");
                return okA("", rows, page(rows, p));
            }
            case "GetOutRepairDetail":
                return detail(sv, order(sv, p));
            case "UpdateOutRepairPrice": {
                JsonObject w = editable(sv, p);
                double price = d(p, "price");
                if (price <= 0) {
                    throw new Fail("请输入正确的价格");
                }
                if (s(p, "remark").trim().isEmpty()) {
                    throw new Fail("请输入修改原因");
                }
                log(w, "外修价格由" + d(w, "price") + "修改为" + price + "，原因：" + s(p, "remark"));
                w.addProperty("price", price);
                return okA("修改成功", o("price", price));
            }
            case "UpdateOutRepair": {
                JsonObject w = editable(sv, p);
                if (s(p, "remark").trim().isEmpty()) {
                    throw new Fail("请输入修改原因");
                }
                JsonObject cur = find(a(w, "units"), "outRepairDetailTid", s(w, "chosen"));
                JsonObject next = null;
                for (JsonObject unit : list(a(w, "units"))) {
                    if (unit != cur && !unit.has("rejected") && (next == null || d(unit, "price") < d(next, "price"))) {
                        next = unit;
                    }
                }
                if (next == null) {
                    throw new Fail("暂无其他外修单位可选");
                }
                if (cur != null) {
                    cur.addProperty("rejected", true);
                }
                JsonObject dep = sv.depot(s(next, "repairUserName"));
                log(w, "外修单位由" + (cur == null ? "无" : s(sv.depot(s(cur, "repairUserName")), "storeName")) + "更换为"
                        + s(dep, "storeName") + "，原因：" + s(p, "remark"));
                w.add("chosen", next.get("outRepairDetailTid"));
                w.addProperty("price", d(next, "price"));
                return okA("更换成功", o("price", d(next, "price"), "outRepairDetailTid", s(next, "outRepairDetailTid"),
                        "repairTrueName", s(dep, "storeName"), "repairUserName", s(dep, "userName"), "phone", s(dep, "phone"),
                        "fldaddress", s(dep, "address")));
            }
            case "SaveOutRepair": {
                JsonObject w = editable(sv, p);
                if (find(a(w, "units"), "outRepairDetailTid", s(p, "outRepairDetailTid")) != null) {
                    w.addProperty("chosen", s(p, "outRepairDetailTid"));
                }
                if (d(p, "price") > 0) {
                    w.addProperty("price", d(p, "price"));
                }
                w.addProperty("configStatusSort", "3");
                log(w, "确认外修单，价格" + d(w, "price"));
                return okA("提交成功", null);
            }
            case "GetOutRepairUpdateRecord":
                return okA("", a(order(sv, p), "log"));
            case "GetLinKage": {
                Set<String> nums = new HashSet<>();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : list(BackendServer.concat(sv.lossLists, sv.askLists, sv.outRepairs))) {
                    String num = s(c, "reportNum");
                    if (s(c, "userTid").equals(s(user, "userTid")) && has(num, s(p, "reportNum")) && nums.add(num)) {
                        rows.add(o("reportNum", num));
                    }
                }
                return okA("", rows, page(rows, p));
            }
            case "GetLinKageDetail":
                return linkage(sv, p, user);
            default:
                return codes(name, sv, p);
        }
    }

    private static JsonObject order(BackendServer sv, JsonObject p) {
        JsonObject w = find(sv.outRepairs, "outRepairTid", s(p, "outRepairTid"));
        if (w == null) {
            throw new Fail("外修单不存在");
        }
        return w;
    }

    private static JsonObject editable(BackendServer sv, JsonObject p) {
        JsonObject w = order(sv, p);
        if (!s(w, "configStatusSort").equals("2")) {
            throw new Fail("外修单当前状态不能修改");
        }
        return w;
    }

    private static void log(JsonObject w, String text) {
        a(w, "log").add(o("createDate", now("yyyy-MM-dd HH:mm:ss"), "valueChangeRemark", text));
    }

    private static JsonObject add(BackendServer sv, JsonObject p, JsonObject user) {
        for (String k : new String[]{"reportNum", "carLicense", "partName", "partsTypeTid", "repairUserName", "dutyType"}) {
            if (s(p, k).trim().isEmpty()) {
                throw new Fail("请完善外修单信息");
            }
        }
        int id = sv.nextId++;
        JsonObject w = o("outRepairTid", id, "outRepairNo", "WX" + now("yyyyMMdd") + id, "userTid", s(user, "userTid"),
                "configStatusSort", "1", "createDate", now("yyyy-MM-dd HH:mm:ss"), "price", 0);
        for (String k : new String[]{"city", "reportNum", "carLicense", "repairUserName", "repairTrueName", "dutyType",
                "qualityTime", "partName", "partsTypeTid", "drivingLicense", "remark", "vin", "brandName", "recordTime",
                "familyName", "carRemark", "groupName", "gearBox", "engineStyle", "displacement", "vehicleName"}) {
            w.addProperty(k, s(p, k));
        }
        if (s(w, "vin").isEmpty()) {
            w.addProperty("vin", s(p, "vin2"));
        }
        JsonArray imgs = new JsonArray();
        for (JsonObject img : list(a(p, "partsMatterImagesList"))) {
            imgs.add(s(img, "imageUrl"));
        }
        w.add("images", imgs);
        w.add("units", new JsonArray());
        w.add("log", new JsonArray());
        sv.outRepairs.add(w);
        return okA("提交成功", o("dans", new JsonArray(), "integralWater", new JsonArray()));
    }

    private static JsonObject detail(BackendServer sv, JsonObject w) {
        JsonObject shop = sv.depot(s(w, "repairUserName"));
        double min = 0;
        for (JsonObject unit : list(a(w, "units"))) {
            min = min == 0 || d(unit, "price") < min ? d(unit, "price") : min;
        }
        JsonObject unit = find(a(w, "units"), "outRepairDetailTid", s(w, "chosen"));
        JsonObject dep = unit == null ? null : sv.depot(s(unit, "repairUserName"));
        return okA("", o(
                "orderInfo", o("outRepairTid", w.get("outRepairTid"), "outRepairNo", s(w, "outRepairNo"),
                        "carInfo", s(w, "vehicleName"), "carLicense", s(w, "carLicense"), "vin", s(w, "vin"), "city", s(w, "city"),
                        "reportNum", s(w, "reportNum"), "dutyName", BackendServer.DUTY[Math.min(5, n(w, "dutyType"))],
                        "qualityName", s(w, "qualityTime").isEmpty() ? "" : s(w, "qualityTime") + "个月",
                        "configStatusName", BackendServer.OUT_STATUS[n(w, "configStatusSort")],
                        "configStatusSort", s(w, "configStatusSort")),
                "repairInfo", o("repairTrueName", s(w, "repairTrueName"), "repairUserName", s(w, "repairUserName"),
                        "phone", s(shop, "phone"), "fldaddress", s(shop, "address")),
                "partsInfo", o("partName", s(w, "partName"), "remark", s(w, "remark"), "createDate", s(w, "createDate"),
                        "price", d(w, "price"), "minPrice", min, "imagesInfo", urls(a(w, "images"), "imageUrl", sv)),
                "outRepairInfo", dep == null ? null : o("outRepairDetailTid", s(unit, "outRepairDetailTid"),
                        "repairTrueName", s(dep, "storeName"), "repairUserName", s(dep, "userName"), "phone", s(dep, "phone"),
                        "fldaddress", s(dep, "address"))));
    }

    /** Known cases (loss lists, inquiries) of this claim number, one row per car. */
    private static JsonObject linkage(BackendServer sv, JsonObject p, JsonObject user) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject c : list(BackendServer.concat(sv.askLists, sv.lossLists))) {
            String plate = s(c, "carLicense");
            if (s(c, "userTid").equals(s(user, "userTid")) && s(c, "reportNum").equals(s(p, "reportNum").trim())
                    && (s(p, "carLicense").isEmpty() || s(p, "carLicense").equals(plate)) && !rows.containsKey(plate)) {
                JsonObject dep = sv.depot(s(c, "repairUserName"));
                JsonObject row = o("city", dep == null ? s(user, "city") : s(dep, "city"), "carLicense", plate,
                        "repairTrueName", s(c, "repairTrueName"), "repairUserName", s(c, "repairUserName"),
                        "drivingLicense", s(c, "drivingLicense").isEmpty() ? "" : sv.u(s(c, "drivingLicense")));
                for (String k : new String[]{"vin", "recordTime", "brandName", "familyName", "groupName", "gearBox",
                        "engineStyle", "displacement", "vehicleName", "carRemark"}) {
                    row.addProperty(k, s(c, k));
                }
                rows.put(plate, row);
            }
        }
        if (rows.isEmpty()) {
            throw new Fail("未找到该报案号的案件");
        }
        JsonArray r = new JsonArray();
        for (JsonObject row : rows.values()) {
            r.add(row);
        }
        return okA("", o("reportNumInfo", r));
    }

    // ---------------------------------------------------------------- unique codes and car checks

    private static String bindStatus(JsonObject cl) {
        int coded = coded(cl);
        return coded == 0 ? "赋码申请" : coded < a(cl, "parts").size() ? "赋码中" : "赋码完成";
    }

    private static int coded(JsonObject cl) {
        int c = 0;
        for (JsonObject part : list(a(cl, "parts"))) {
            c += s(part, "code").isEmpty() ? 0 : 1;
        }
        return c;
    }

    private static JsonObject codeList(BackendServer sv, String tid) {
        JsonObject cl = find(sv.codeLists, "tid", tid);
        if (cl == null) {
            throw new Fail("赋码单不存在");
        }
        return cl;
    }

    private static JsonObject codes(String name, BackendServer sv, JsonObject p) {
        switch (name) {
            case "GETCODELIST":
            case "GETCODECHECK": {
                boolean bind = name.equals("GETCODELIST");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject cl : list(sv.codeLists)) {
                    String st = bind ? bindStatus(cl) : s(cl, "checkStatus");
                    if (!s(p, "status").isEmpty() && !st.equals(s(p, "status"))) {
                        continue;
                    }
                    JsonObject row = o("status", st, "inscompany", s(cl, "inscompany"), "vehicleName", s(cl, "vehicleName"),
                            "codecount", "" + coded(cl), "partcount", "" + a(cl, "parts").size(),
                            "createusername", s(cl, "createusername"), "ttime", s(cl, "ttime"));
                    String[] keys = bind ? new String[]{"tid", "company", "vin", "address"} : new String[]{"brandName",
                            "carLicense", "carOwnerName", "carOwnerPhone", "appointmenttime", "checkaddress"};
                    for (String k : keys) {
                        row.addProperty(k, s(cl, k));
                    }
                    if (!bind) {
                        row.addProperty("codelisttid", s(cl, "tid"));
                    }
                    rows.add(row);
                }
                newestFirst(rows, "ttime");
                return ok(1, "", page(rows, p));
            }
            case "GETCODELISTDETAIL": {
                JsonObject cl = codeList(sv, s(p, "codelisttid"));
                JsonArray rows = new JsonArray();
                for (JsonObject part : list(a(cl, "parts"))) {
                    rows.add(o("tid", s(part, "tid"), "codelisttid", s(cl, "tid"), "partName", s(part, "partName"),
                            "oecode", s(part, "oecode"), "origin", s(part, "origin"), "price", s(part, "price"),
                            "code", s(part, "code"), "remark", s(part, "remark"), "ispass", s(part, "ispass")));
                }
                return ok(1, "", rows);
            }
            case "BINDCODE": {
                String code = s(p, "code").trim();
                if (code.isEmpty()) {
                    throw new Fail("请先扫描唯一码");
                }
                JsonObject target = null;
                for (JsonObject cl : list(sv.codeLists)) {
                    for (JsonObject part : list(a(cl, "parts"))) {
                        if (s(part, "tid").equals(s(p, "tid"))) {
                            target = part;
                        } else if (s(part, "code").equals(code)) {
                            throw new Fail("该唯一码已绑定其他配件");
                        }
                    }
                }
                if (target == null) {
                    throw new Fail("配件不存在");
                }
                target.addProperty("code", code);
                target.addProperty("remark", s(p, "remark"));
                target.addProperty("bindUser", s(p, "username"));
                return ok(1, "赋码成功", null);
            }
            case "SUBMITCODECHECK": {
                JsonObject cl = codeList(sv, s(p, "codelisttid"));
                if (!s(cl, "checkStatus").equals("已预约")) {
                    throw new Fail("该单不在待验车状态");
                }
                Set<String> seen = new HashSet<>(Arrays.asList(s(p, "code").split(",")));
                int failed = 0;
                for (JsonObject part : list(a(cl, "parts"))) {
                    boolean pass = !s(part, "code").isEmpty() && seen.contains(s(part, "code"));
                    part.addProperty("ispass", pass ? "1" : "0");
                    failed += pass ? 0 : 1;
                }
                cl.addProperty("checkStatus", failed == 0 ? "验车通过" : "验车不通过");
                cl.addProperty("checkusername", s(p, "checkusername"));
                return ok(1, failed == 0 ? "验车通过" : failed + "个配件未通过验车", null);
            }
            default:
                return null;
        }
    }
}
