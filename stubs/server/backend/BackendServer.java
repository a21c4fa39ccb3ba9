/*
 * Stand-in for the app's backend (易查通 server), which cannot be had here. It listens on 127.0.0.1, routes on the
 * endpoint names AppConfig puts after the base URL (e.g. /LOGIN, /QUERYLOSSDETAIL) and speaks the app's three
 * request styles: JSON body with userTid/userToken (status "success|fail|error|return" + result), Bearer token
 * (status 1/2 + data) and the signed form field "data" (status + data). State is seeded from seed.json and kept in
 * memory; uploads and exported CSV files go to a temp folder and are served back, as are the BASE_URL2/BASE_URL3
 * pages. Licence OCR (ResolutionImages) is a plain stand-in that recognises nothing.
 * Start: java backend.BackendServer [port=8089] [seed=stubs/server/backend/seed.json]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {

    static final Charset UTF8 = Charset.forName("UTF-8");
    static final Set<String> FAMILY_B = new HashSet<>(Arrays.asList("QUERYLOSSSTATUS", "QUERYLOSS", "QUERYLOSSDETAIL",
            "QUERYLOSSNOOFFER", "QUERYLOSSPLANDETAIL", "UPDATELOSSPART", "COVERLOSS", "PUSHREPAIR", "RETURNLOSS",
            "FORCEDPUSH", "URGEPRICE", "QUERYEDITLOSS", "UPDATELOSS", "QUERYLOSSORIGIN"));
    static final Set<String> FAMILY_C = new HashSet<>(Arrays.asList("GETCODELIST", "GETCODECHECK", "GETCODELISTDETAIL",
            "SUBMITCODECHECK", "BINDCODE", "GETPARTSQUOTEBYPUSH", "GETASKREPLYGOODPLANDETAILLISTBYLOSSLISTTID", "GETASKLIST"));
    static final Set<String> FAMILY_A = new HashSet<>(Arrays.asList("LOGIN", "LoginDevice", "UpdatePassWord",
            "GetUserInfoDetail", "GetAppVersionInfo", "GetNewsList", "AddShareEcap", "GetMessageList", "AddRecordMessage",
            "GetRepairDepotList", "GetRepairDepotDetail", "GetCityList", "CheckAccountInfo", "AddPushCarOwner", "ImageUpload",
            "ResolutionImages", "GetOutRepairPartsTypeList", "AddOutRepair", "GetOutRepairList", "GetOutRepairDetail",
            "UpdateOutRepairPrice", "UpdateOutRepair", "SaveOutRepair", "GetOutRepairUpdateRecord", "GetLinKage",
            "GetLinKageDetail", "GetStatusInfo", "GetLossListInfo", "GetHistoryLossList", "GetCheckLossListInfo",
            "DeleteLossInfo", "GetLossListDetail", "SaveLossInfo", "UpdateLossListStatus", "ExportLossExcel",
            "GetAskReplyDetail", "PhotoCheck", "GetPartsInfo", "GetHelpMeSearchList", "GetHelpMeSearchDetail", "GetAskDetail",
            "AddLossDetail", "ExportAskLisrExcel", "CapGetAskDetailV2", "AddFeedback", "Search4sPrice",
            "AddHelpMeSearch", "GetLinKageCarLicense", "GetLossListPhoto", "SaveLossListPhoto"));
    static final String[] OUT_STATUS = {"", "报价中", "已报价", "已确认"};
    static final String[] DUTY = {"", "全责", "主要责任", "次要责任", "同等责任", "无责"};

    /** An input error: answered with the family's "fail" envelope and this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private final int mPort;
    private final File mSeedFile;
    private HttpServer mHttp;
    private ExecutorService mExecutor;
    private File mDir;
    private final Map<String, byte[]> mImages = new HashMap<>();
    private LossDesk mLoss;

    String base = "";
    int nextId = 20000;
    JsonArray users, depots, cars, partsInfo, suppliers, askLists, quotes, lossLists, partsTypes, outRepairs,
            codeLists, notices, icons, banners, faq;
    JsonObject version, service;
    final Set<String> revoked = new HashSet<>();
    final Set<String> readNotices = new HashSet<>();
    /** The locationRemark each image was uploaded with, by its URL. */
    final Map<String, String> remarks = new HashMap<>();
    final JsonArray devices = new JsonArray(), shares = new JsonArray(), pushes = new JsonArray(), feedbacks = new JsonArray();

    public BackendServer(int port, File seed) {
        mPort = port;
        mSeedFile = seed;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/backend/seed.json");
        BackendServer server = new BackendServer(port, seed);
        server.start();
        System.out.println("backend listening on http://127.0.0.1:" + server.getPort() + " (seed " + seed + ")");
    }

    public int getPort() {
        return mHttp == null ? mPort : mHttp.getAddress().getPort();
    }

    public void start() throws IOException {
        JsonObject seed;
        InputStreamReader reader = new InputStreamReader(new FileInputStream(mSeedFile), UTF8);
        try {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
        users = a(seed, "users");
        depots = a(seed, "depots");
        cars = a(seed, "cars");
        partsInfo = a(seed, "partsInfo");
        suppliers = a(seed, "suppliers");
        askLists = a(seed, "askLists");
        quotes = a(seed, "quotes");
        lossLists = a(seed, "lossLists");
        partsTypes = a(seed, "partsTypes");
        outRepairs = a(seed, "outRepairs");
        codeLists = a(seed, "codeLists");
        notices = a(seed, "notices");
        icons = a(seed, "icons");
        banners = a(seed, "banners");
        faq = a(seed, "faq");
        version = seed.getAsJsonObject("version");
        service = seed.getAsJsonObject("service");
        for (JsonElement e : concat(lossLists, askLists, outRepairs)) {
            JsonObject car = find(cars, "carLicense", s(e.getAsJsonObject(), "carLicense"));
            if (car != null) {
                for (Map.Entry<String, JsonElement> f : car.entrySet()) {
                    if (!e.getAsJsonObject().has(f.getKey())) {
                        e.getAsJsonObject().add(f.getKey(), f.getValue());
                    }
                }
            }
        }
        mLoss = new LossDesk(this);
        mDir = java.nio.file.Files.createTempDirectory("yichatong-server").toFile();
        new File(mDir, "upload").mkdirs();
        new File(mDir, "files").mkdirs();
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(apk);
        zip.putNextEntry(new ZipEntry("version.txt"));
        zip.write((s(version, "appVersion") + " " + s(version, "appNumber")).getBytes(UTF8));
        zip.close();
        write(new File(mDir, "files/" + s(version, "file")), apk.toByteArray());

        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", mPort), 0);
        mExecutor = Executors.newSingleThreadExecutor();
        mHttp.setExecutor(mExecutor);
        mHttp.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        mHttp.start();
    }

    public void stop() {
        if (mHttp != null) {
            mHttp.stop(0);
            mExecutor.shutdownNow();
            mHttp = null;
        }
        if (mDir != null) {
            for (String sub : new String[]{"upload", "files"}) {
                File[] fs = new File(mDir, sub).listFiles();
                for (int i = 0; fs != null && i < fs.length; i++) {
                    fs[i].delete();
                }
                new File(mDir, sub).delete();
            }
            mDir.delete();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host);
            String path = ex.getRequestURI().getPath();
            JsonObject q = new JsonObject();
            parseForm(ex.getRequestURI().getRawQuery(), q);
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path.substring(5)));
            } else if (path.startsWith("/upload/") || path.startsWith("/files/")) {
                File f = new File(mDir, path.substring(1));
                if (f.isFile() && f.getParentFile().getParentFile().equals(mDir)) {
                    send(ex, 200, type(f.getName()), read(new FileInputStream(f)));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(UTF8));
                }
            } else if (path.startsWith("/web_share/") || path.startsWith("/webTest/") || path.startsWith("/h5/") || path.startsWith("/notice/")) {
                String html = page(path, q);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "not found" : html).getBytes(UTF8));
            } else {
                String name = path.substring(1);
                JsonObject reply = api(name, request(ex, q), bearer(ex));
                if (reply == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(UTF8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(UTF8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : "";
    }

    /** Query, JSON body, urlencoded form (a signed "data" envelope is unwrapped) or multipart, merged into one object. */
    private JsonObject request(HttpExchange ex, JsonObject p) throws IOException {
        String header = ex.getRequestHeaders().getFirst("Content-Type");
        String type = header == null ? "" : header.toLowerCase();
        byte[] body = read(ex.getRequestBody());
        if (type.contains("multipart/form-data")) {
            multipart(body, header.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0], p);
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(new String(body, UTF8), p);
            if (p.has("data")) {
                JsonElement env = JsonParser.parseString(s(p, "data"));
                JsonElement data = env.isJsonObject() ? env.getAsJsonObject().get("data") : null;
                if (data != null && data.isJsonPrimitive()) {
                    data = JsonParser.parseString(data.getAsString());
                }
                if (data != null && data.isJsonObject()) {
                    merge(data.getAsJsonObject(), p);
                }
            }
        } else if (body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, UTF8));
            if (json.isJsonObject()) {
                merge(json.getAsJsonObject(), p);
            }
        }
        return p;
    }

    private static void merge(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            to.add(e.getKey(), e.getValue());
        }
    }

    private static void parseForm(String text, JsonObject p) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts become fields; a file part is saved under /upload/ and its field holds the file's URL. */
    private void multipart(byte[] body, String boundary, JsonObject p) {
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
            if (next < 0 || head < 0) {
                return;
            }
            String headers = new String(body, start, head - start, UTF8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            String name = attr(headers, "name");
            String file = attr(headers, "filename");
            if (file == null) {
                p.addProperty(name, new String(content, UTF8));
            } else {
                String ext = file.lastIndexOf('.') > 0 ? file.substring(file.lastIndexOf('.')).toLowerCase() : ".jpg";
                String saved = (nextId++) + ext;
                write(new File(mDir, "upload/" + saved), content);
                p.addProperty(name, base + "/upload/" + saved);
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    static void write(File f, byte[] data) {
        try {
            FileOutputStream out = new FileOutputStream(f);
            out.write(data);
            out.close();
        } catch (IOException e) {
            throw new Fail("文件保存失败");
        }
    }

    private static String type(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".csv") ? "text/csv; charset=utf-8"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
    }

    /** Seeded pictures: a small solid PNG whose colour follows the name. */
    private byte[] image(String name) throws IOException {
        byte[] png = mImages.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(name.hashCode() & 0xffffff).getRGB();
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            mImages.put(name, png);
        }
        return png;
    }

    /** A file under /files/, returned as its link. */
    String saveFile(String name, String text) {
        write(new File(mDir, "files/" + name), ("\ufeff" + text).getBytes(UTF8));
        return base + "/files/" + name;
    }

    // ---------------------------------------------------------------- helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            String v = s(o, k).trim();
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int n(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static JsonArray a(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static JsonObject find(JsonArray arr, String key, String id) {
        for (JsonElement e : arr) {
            if (!id.isEmpty() && s(e.getAsJsonObject(), key).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                r.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                r.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                r.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                r.addProperty(k, (Boolean) v);
            } else {
                r.addProperty(k, v.toString());
            }
        }
        return r;
    }

    static List<JsonObject> list(JsonArray arr) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : arr) {
            r.add(e.getAsJsonObject());
        }
        return r;
    }

    static JsonArray concat(JsonArray... arrs) {
        JsonArray r = new JsonArray();
        for (JsonArray arr : arrs) {
            r.addAll(arr);
        }
        return r;
    }

    static JsonArray urls(JsonArray plain, String key, BackendServer sv) {
        JsonArray r = new JsonArray();
        for (JsonElement e : plain) {
            r.add(o(key, sv.u(e.getAsString())));
        }
        return r;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static boolean has(String text, String q) {
        return q == null || q.trim().isEmpty() || text.contains(q.trim());
    }

    /** 1-based pageIndex/pageSize (or pageindex/pagesize); a page past the end is empty. */
    static JsonArray page(List<JsonObject> rows, JsonObject p) {
        int index = Math.max(1, n(p, p.has("pageIndex") ? "pageIndex" : "pageindex"));
        int size = n(p, p.has("pageSize") ? "pageSize" : "pagesize");
        size = size <= 0 ? 10 : size;
        JsonArray r = new JsonArray();
        for (int i = (index - 1) * size; i < rows.size() && i < index * size; i++) {
            r.add(rows.get(i));
        }
        return r;
    }

    static void newestFirst(List<JsonObject> rows, final String key) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return s(y, key).compareTo(s(x, key));
            }
        });
    }

    String u(String url) {
        return url.startsWith("/") ? base + url : url;
    }

    static String now(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date());
    }

    static long epoch(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return f.parse(date).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(r2(v));
    }

    static JsonObject okA(String message, JsonElement result) {
        return o("status", "success", "message", message, "result", result);
    }

    static JsonObject okA(String message, List<JsonObject> all, JsonArray page) {
        JsonObject r = okA(message, page);
        r.addProperty("total", all.size());
        return r;
    }

    static JsonObject ok(int status, String message, JsonElement data) {
        return o("status", status, "message", message, "data", data);
    }

    JsonObject depot(String userName) {
        return find(depots, "userName", userName);
    }

    JsonObject user(String userTid) {
        return find(users, "userTid", userTid);
    }

    // ---------------------------------------------------------------- API

    /** One reply per endpoint name, or null for an unknown name. */
    JsonObject api(String name, JsonObject p, String bearer) {
        char family = FAMILY_B.contains(name) ? 'B' : FAMILY_C.contains(name) ? 'C' : FAMILY_A.contains(name) ? 'A' : '-';
        if (family == '-') {
            return null;
        }
        JsonObject user = null;
        if (family == 'A' && !name.equals("LOGIN") && !name.equals("ResolutionImages")) {
            user = user(s(p, "userTid"));
            if (user == null || (!s(p, "userToken").isEmpty() && revoked.contains(s(p, "userToken")))) {
                return o("status", "return", "message", "登录已失效，请重新登录");
            }
        } else if (family == 'B') {
            user = bearer.isEmpty() ? null : find(users, "token", bearer);
            if (user == null) {
                return ok(2, "登录已过期，请重新登录", null);
            }
        }
        try {
            JsonObject r = mLoss.api(name, p, user);
            return r != null ? r : account(name, p, user);
        } catch (Fail f) {
            return family == 'A' ? o("status", "fail", "message", f.getMessage())
                    : ok(2, f.getMessage(), family == 'C' ? new JsonArray() : null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return family == 'A' ? o("status", "error", "message", "服务器异常：" + e)
                    : ok(3, "服务器异常：" + e, family == 'C' ? new JsonArray() : null);
        }
    }

    private JsonObject account(String name, JsonObject p, JsonObject user) {
        switch (name) {
            case "LOGIN": {
                JsonObject u = find(users, "userName", s(p, "username"));
                if (u == null) {
                    throw new Fail("用户名不存在");
                }
                if (s(p, "zbusername").isEmpty() && !s(u, "password").equals(s(p, "password"))) {
                    throw new Fail("密码错误");
                }
                if (s(u, "userToken").isEmpty()) {
                    u.addProperty("userToken", UUID.randomUUID().toString().replace("-", ""));
                    u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                }
                return okA("登录成功", o("userTid", s(u, "userTid"), "userToken", s(u, "userToken"), "token", s(u, "token"),
                        "trueName", s(u, "trueName"), "phone", s(u, "phone"), "companyName", s(u, "companyName"),
                        "insCompanyTid", s(u, "insCompanyTid"), "nimAccid", s(u, "nimAccid"), "nimToken", s(u, "nimToken"),
                        "province", s(u, "province"), "city", s(u, "city"), "partTypeImageUrl", u("/img/parttype.png"),
                        "backgroundPic", u("/img/background.png"), "appClassifyCode", s(u, "appClassifyCode"),
                        "directIncreaseRate", d(u, "directIncreaseRate"), "lossScheme", n(u, "lossScheme"),
                        "needWorkHours", s(u, "needWorkHours").equals("true")));
            }
            case "LoginDevice":
                p.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
                devices.add(p);
                return okA("上报成功", null);
            case "UpdatePassWord":
                if (!s(user, "password").equals(s(p, "oldPassWord"))) {
                    throw new Fail("原密码错误");
                }
                if (s(p, "passWord").trim().isEmpty()) {
                    throw new Fail("新密码不能为空");
                }
                user.addProperty("password", s(p, "passWord").trim());
                if (!s(user, "userToken").isEmpty()) {
                    revoked.add(s(user, "userToken"));
                }
                user.remove("userToken");
                user.remove("token");
                return okA("密码修改成功,", null);
            case "GetUserInfoDetail": {
                int level = 1 + n(user, "points") / 20;
                return okA("", o("userName", s(user, "userName"), "trueName", s(user, "trueName"), "phone", s(user, "phone"),
                        "sex", s(user, "sex"), "storeName", s(user, "storeName"), "actName", s(user, "actName"),
                        "companyName", s(user, "companyName"), "headImage", u(s(user, "headImage")), "points", n(user, "points"),
                        "imageUrl", u("/img/dan" + level + ".png"), "imageLink", u("/h5/points/index.html?userTid=")));
            }
            case "GetAppVersionInfo":
                if (!s(version, "appName").equals(s(p, "appName"))) {
                    throw new Fail("未找到该应用");
                }
                return okA("", o("appNumber", n(version, "appNumber"), "appVersion", s(version, "appVersion"),
                        "appUpdateMessage", s(version, "appUpdateMessage"), "appDownloadUrl", base + "/files/" + s(version, "file")));
            case "GetNewsList":
                return okA("", o("iconInfo", icons(), "imagesInfo", bannerRows(), "imagUrl", u("/img/nonews.png"),
                        "newsInfo", mLoss.news(user)));
            case "AddShareEcap":
                if (s(p, "shareType").equals("1") && !s(p, "sharePhone").matches("1\\d{10}")) {
                    throw new Fail("请输入正确的手机号");
                }
                p.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
                shares.add(p);
                return okA("分享成功", null);
            case "GetMessageList":
                return messages(p, user);
            case "AddRecordMessage":
                if (find(notices, "systemNoticeTid", s(p, "systemNoticeTid")) == null) {
                    throw new Fail("消息不存在");
                }
                readNotices.add(s(user, "userTid") + ":" + s(p, "systemNoticeTid"));
                return okA("", null);
            case "GetRepairDepotList":
                return depotList(p);
            case "GetRepairDepotDetail": {
                JsonObject dep = depot(s(p, "userName"));
                if (dep == null) {
                    throw new Fail("维修厂不存在");
                }
                JsonArray brands = new JsonArray();
                for (JsonElement b : a(dep, "brands")) {
                    brands.add(o("brand", b.getAsString()));
                }
                return okA("", o("storeName", s(dep, "storeName"), "trueName", s(dep, "trueName"), "phone", s(dep, "phone"),
                        "address", s(dep, "address"), "cooperateType", s(dep, "cooperateType"), "brands", brands));
            }
            case "GetCityList":
                return cities(s(p, "searchStr"));
            case "CheckAccountInfo": {
                JsonObject dep = depot(s(p, "userName"));
                dep = dep != null ? dep : find(depots, "phone", s(p, "userName"));
                if (dep == null) {
                    throw new Fail("该维修厂账号不存在");
                }
                return okA("", o("storeName", s(dep, "storeName"), "userName", s(dep, "userName")));
            }
            case "AddPushCarOwner":
                if (s(p, "reportNum").trim().isEmpty()) {
                    throw new Fail("请输入报案号");
                }
                if (!s(p, "reportPhone").matches("1\\d{10}")) {
                    throw new Fail("请输入正确的车主手机号");
                }
                if (s(p, "repairUsername").isEmpty()) {
                    throw new Fail("请选择维修厂");
                }
                for (String un : s(p, "repairUsername").split(",")) {
                    if (depot(un) == null) {
                        throw new Fail("维修厂不存在：" + un);
                    }
                }
                p.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
                pushes.add(p);
                return okA("推送成功", null);
            case "ImageUpload":
                if (s(p, "image").isEmpty()) {
                    throw new Fail("请选择图片");
                }
                remarks.put(s(p, "image"), s(p, "locationRemark"));
                JsonArray up = new JsonArray();
                up.add(o("imageUrl", s(p, "image")));
                return okA("上传成功", up);
            case "ResolutionImages":
                if (s(p, "drivingLicense").isEmpty()) {
                    throw new Fail("请先上传行驶证");
                }
                return o("status", "fail", "message", "未识别到行驶证信息", "result", null);
            case "AddFeedback":
                if (s(p, "content").trim().isEmpty()) {
                    throw new Fail("请输入反馈内容");
                }
                p.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
                feedbacks.add(p);
                return okA("提交成功", null);
            case "Search4sPrice": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject part : list(partsInfo)) {
                    String brands = "";
                    for (JsonObject ask : list(askLists)) {
                        String brand = s(ask, "brandName");
                        if (a(ask, "parts").contains(part.get("partsInfoTid")) && !brands.contains(brand)) {
                            brands += (brands.isEmpty() ? "" : "、") + brand;
                        }
                    }
                    if (has(s(part, "partName") + s(part, "oeCode") + brands, s(p, "searchStr"))) {
                        rows.add(o("partName", s(part, "partName"), "oeCode", s(part, "oeCode"), "price_4s", d(part, "price_4s"),
                                "brandName", brands));
                    }
                }
                return okA("", rows, page(rows, p));
            }
            default:
                return OutRepairs.api(this, name, p, user);
        }
    }

    private JsonArray icons() {
        JsonArray r = new JsonArray();
        for (JsonObject i : list(icons)) {
            r.add(o("title", s(i, "title"), "flag", s(i, "flag"), "imageUrl", u("/img/icon_" + s(i, "flag") + ".png")));
        }
        return r;
    }

    private JsonArray bannerRows() {
        JsonArray r = new JsonArray();
        for (JsonObject b : list(banners)) {
            r.add(o("imageUrl", u(s(b, "imageUrl")), "link", s(b, "link").isEmpty() ? "" : u(s(b, "link"))));
        }
        return r;
    }

    private JsonObject messages(JsonObject p, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        int unread = 0;
        for (JsonObject nt : list(notices)) {
            String tid = s(nt, "systemNoticeTid");
            boolean read = readNotices.contains(s(user, "userTid") + ":" + tid);
            unread += read ? 0 : 1;
            rows.add(o("systemNoticeTid", tid, "noticeTitle", s(nt, "noticeTitle"), "noticeIntro", s(nt, "noticeIntro"),
                    "noticeContent", s(nt, "noticeContent"), "noticeImageUrl", "", "createDate", s(nt, "createDate"),
                    "status", read, "contentType", s(nt, "contentType"), "noticeContentUrl", u("/notice/" + tid + ".html"),
                    "richTxtUrl", u("/notice/rich")));
        }
        newestFirst(rows, "createDate");
        JsonObject r = okA("", o("noReadTotal", unread, "systemNoticeNow", rows.isEmpty() ? null : rows.get(0),
                "systemNotice", page(rows, p)));
        r.addProperty("total", rows.size());
        return r;
    }

    private JsonObject depotList(JsonObject p) {
        String city = s(p, "city");
        boolean located = d(p, "locationY") != 0 && d(p, "locationX") != 0;
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject dep : list(depots)) {
            if ((city.isEmpty() || city.equals(s(dep, "city")))
                    && has(s(dep, "storeName") + s(dep, "trueName") + s(dep, "address") + s(dep, "userName"), s(p, "searchStr"))) {
                double km = located ? km(d(p, "locationY"), d(p, "locationX"), d(dep, "locationY"), d(dep, "locationX")) : -1;
                all.add(o("userName", s(dep, "userName"), "trueName", s(dep, "trueName"), "storeName", s(dep, "storeName"),
                        "phone", s(dep, "phone"), "lv", s(dep, "lv"), "address", s(dep, "address"),
                        "distance", km < 0 ? "" : String.format("%.1fkm", km), "km", km,
                        "headImage", u("/img/depot_" + s(dep, "userName") + ".png"), "locationX", s(dep, "locationX"),
                        "locationY", s(dep, "locationY"), "losspercent", s(dep, "losspercent")));
            }
        }
        JsonArray groups = new JsonArray();
        if (located && Math.max(1, n(p, "pageIndex")) == 1 && !all.isEmpty()) {
            List<JsonObject> near = new ArrayList<>(all);
            Collections.sort(near, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject x, JsonObject y) {
                    return Double.compare(d(x, "km"), d(y, "km"));
                }
            });
            groups.add(o("repairName", "附近维修点", "repairImage", u("/img/group_near.png"), "type", "recommend",
                    "repairList", page(near.subList(0, Math.min(3, near.size())), o())));
        }
        groups.add(o("repairName", "全部维修点", "repairImage", u("/img/group_all.png"), "type", "all", "repairList", page(all, p)));
        for (JsonObject row : all) {
            row.remove("km");
        }
        return okA("", o("repair", groups));
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    /** Provinces as header rows (empty city), followed by their cities, from the depots' regions. */
    private JsonObject cities(String search) {
        JsonArray r = new JsonArray();
        List<String> done = new ArrayList<>();
        for (JsonObject dep : list(depots)) {
            String prov = s(dep, "province");
            if (done.contains(prov)) {
                continue;
            }
            done.add(prov);
            List<String> cs = new ArrayList<>();
            for (JsonObject other : list(depots)) {
                String c = s(other, "city");
                if (prov.equals(s(other, "province")) && !cs.contains(c) && (has(c, search) || has(prov, search))) {
                    cs.add(c);
                }
            }
            if (!cs.isEmpty()) {
                r.add(o("province", prov, "city", ""));
                for (String c : cs) {
                    r.add(o("province", prov, "city", c));
                }
            }
        }
        return okA("", r);
    }

    // ---------------------------------------------------------------- pages

    private String page(String path, JsonObject q) {
        StringBuilder b = new StringBuilder();
        if (path.equals("/web_share/index.html")) {
            b.append("<h2>易查通</h2><p>保险定损配件询价、定损、外修一站式服务。</p><p>合作维修点 ").append(depots.size())
                    .append(" 家，配件 ").append(partsInfo.size()).append(" 种。</p>");
        } else if (path.equals("/webTest/agreement.html")) {
            b.append("<h2>隐私协议</h2><p>易查通仅为定损、询价和外修业务收集账号、位置和照片信息，不向第三方提供。</p>");
        } else if (path.equals("/h5/questionsAndAnswers/index.html")) {
            JsonObject u = user(s(q, "yctUserTid"));
            b.append("<h2>常见问题</h2>").append(u == null ? "" : "<p>" + s(u, "trueName") + "，您好</p>");
            for (JsonObject f : list(faq)) {
                b.append("<h4>").append(s(f, "q")).append("</h4><p>").append(s(f, "a")).append("</p>");
            }
        } else if (path.equals("/h5/garageScore/index.html")) {
            JsonObject dep = depot(s(q, "userName"));
            if (dep == null) {
                return null;
            }
            int count = 0;
            for (JsonObject l : list(lossLists)) {
                count += s(l, "repairUserName").equals(s(dep, "userName")) ? 1 : 0;
            }
            b.append("<h2>").append(s(dep, "storeName")).append("</h2><p>星级：").append(s(dep, "lv")).append("星</p><p>定损单：")
                    .append(count).append("单</p>").append(s(q, "isDadi").equals("1") ? "<p>损失率：" + s(dep, "losspercent") + "</p>" : "")
                    .append("<p>地址：").append(s(dep, "address")).append("</p>");
        } else if (path.equals("/h5/points/index.html")) {
            JsonObject u = user(s(q, "userTid"));
            if (u == null) {
                return null;
            }
            b.append("<h2>我的积分</h2><p>").append(s(u, "trueName")).append("：").append(n(u, "points")).append(" 分，")
                    .append(1 + n(u, "points") / 20).append(" 段</p>");
        } else if (path.startsWith("/notice/")) {
            String tid = path.equals("/notice/rich") ? s(q, "tid") : path.substring(8).replace(".html", "");
            JsonObject nt = find(notices, "systemNoticeTid", tid);
            if (nt == null) {
                return null;
            }
            b.append("<h2>").append(s(nt, "noticeTitle")).append("</h2><p>").append(s(nt, "createDate")).append("</p><p>")
                    .append(s(nt, "noticeContent")).append("</p>");
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>易查通</title></head><body>" + b + "</body></html>";
    }
}
