// Stand-in for the app's backend server (Api.BASE_URL), which can't be had here: a small HTTP server on
// the JDK's com.sun.net.httpserver and Gson. reset() loads seed.json (class path) into memory; images are
// served from files/ and uploads from memory at /files/<name>, always as absolute URLs built from the
// request's Host header; h5/*.html are the agreement, privacy and about pages.
// Device frames posted to api/user/saveData (hex, frames may be comma-joined) are read like this:
//   05.. (type 1, history): byte 2 = device type (1: 4, 2: 8, 3: 28 sensors), bytes 3-4 skipped, then a
//        (hi, lo) pair per sensor read as the number "hi.lo", as the real-time frame is; CRC last.
//   03.. (type 2, device info): byte 2 = battery percent (the latest frame counts).
//   0a.. (type 3, usage time): bytes 2-3 = minutes worn that day so far (a day counts its largest value).
// Home and dataList figures (type 1 today by hour, 2 the last 7 days, 3 the last 30 days by day): battery from the
// latest 03 frame, worn time today and over the period, per-sensor min/max/average/latest of the period's 05 frames,
// and the chart's rounded average pressure per hour or day.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final String[] USER_KEYS = {"id", "mobile", "nickname", "avatar", "sex", "age", "birthday_time", "job",
            "height", "weight", "address", "guardian_name", "guardian_title", "guardian_job", "guardian_mobile", "memo",
            "memo2", "doctor_type_id", "assister_id", "doctor_id", "artificer"};
    private static final String[] EDIT_KEYS = Arrays.copyOfRange(USER_KEYS, 2, USER_KEYS.length - 1);
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg",
            "mp4", "video/mp4", "html", "text/html; charset=utf-8");
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Random RND = new Random();
    private static final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static HttpServer server;
    private static JsonObject db;
    private static String base;

    record Part(String filename, byte[] data) {
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    public static synchronized int start(int port) {
        if (server == null) {
            if (db == null) reset();
            try {
                server = HttpServer.create(new InetSocketAddress(port), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", BackendServer::handle);
            server.start();
            System.out.println("backend listening on port " + server.getAddress().getPort());
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    public static synchronized void reset() {
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String t : new String[]{"papers", "forms", "readings"})
            all(t).forEach(o -> o.addProperty("time", now() - o.remove("ago").getAsLong() * 1000));
        tokens.clear();
        codes.clear();
        uploads.clear();
    }

    public static synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** One table of the data, for tests that need other data than the seed's. */
    public static synchronized JsonArray table(String name) {
        return arr(name);
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    private static void handle(HttpExchange ex) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        if (path.startsWith("files/") || path.startsWith("h5/")) {
            synchronized (BackendServer.class) {
                out = uploads.get(path);
            }
            if (out == null && !path.contains("..")) try (InputStream in = BackendServer.class.getResourceAsStream(path)) {
                out = in == null ? null : in.readAllBytes();
            }
            type = TYPES.getOrDefault(ext(path), "application/octet-stream");
            if (out == null) {
                status = 404;
                out = new byte[0];
            }
        } else {
            JsonObject r;
            try {
                Map<String, String> p = new HashMap<>();
                Map<String, Part> files = new HashMap<>();
                params(ex, p, files);
                synchronized (BackendServer.class) {
                    base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                    r = route(path, p, files);
                    if (r != null) r = abs(r.deepCopy()).getAsJsonObject();
                }
                if (r == null) {
                    status = 404;
                    r = fail("接口不存在");
                }
            } catch (Fail f) {
                r = fail(f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                r = fail("服务器错误");
            }
            out = GSON.toJson(r).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static void params(HttpExchange ex, Map<String, String> p, Map<String, Part> files) throws IOException {
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        Matcher b = Pattern.compile("multipart/.*boundary=\"?([^\";]+)")
                .matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!b.find()) {
            form(new String(body, UTF_8), p);
            return;
        }
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"(; *filename=\"([^\"]*)\")?").matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) continue;
            byte[] v = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
            if (m.group(3) != null) files.put(m.group(1), new Part(m.group(3), v));
            else p.put(m.group(1), new String(v, UTF_8));
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static JsonObject route(String path, Map<String, String> p, Map<String, Part> files) {
        JsonObject me = null;
        if (!path.startsWith("api/login/")) {
            String who = tokens.get(p.getOrDefault("token", ""));
            if (who == null) throw new Fail("未登录或登录已过期");
            boolean asst = who.startsWith("a");
            me = byId(asst ? "assisters" : "patients", who.substring(1));
            boolean shared = path.startsWith("api/index/notice") || path.equals("api/user/paperInfo");
            if (!shared && asst != path.startsWith("api/assister/")) throw new Fail("无权访问");
        }
        switch (path) {
            case "api/login/sendMsg": {
                String m = req(p, "mobile"), c = String.format("%06d", RND.nextInt(1000000));
                if (!m.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
                codes.put(m, c);
                System.out.println("SMS code for " + m + ": " + c);
                return done("验证码已发送");
            }
            case "api/login/doLogin": {
                JsonObject u = patient(req(p, "mobile"));
                if (!s(u, "password").equals(req(p, "password"))) throw new Fail("密码错误");
                return login(u);
            }
            case "api/login/flogin":
                checkCode(p);
                return login(patient(p.get("mobile")));
            case "api/login/regUser": {
                checkCode(p);
                String m = p.get("mobile"), pw = req(p, "password");
                if (find("patients", "mobile", m) != null) throw new Fail("该手机号已注册");
                JsonObject u = db.getAsJsonObject("new_user").deepCopy();
                put(u, "id", nextId(), "mobile", m, "password", pw, "nickname", "用户" + m.substring(7));
                arr("patients").add(u);
                return login(u);
            }
            case "api/login/assisterLogin": {
                JsonObject a = find("assisters", "account", req(p, "account"));
                if (a == null) throw new Fail("账号不存在");
                if (!s(a, "password").equals(req(p, "password"))) throw new Fail("密码错误");
                return ok(copy(obj("token", token("a", a)), a, "id", "realname", "avatar"));
            }
            case "api/login/selectDoctorType":
                return ok(ja(all("doctor_types").filter(t -> s(t, "pid").equals("0")).map(t -> pick(t, "id", "name", "image"))));
            case "api/login/selectAssister":
                return ok(tree("assister_groups", "assisters", "group_id", p));
            case "api/login/selectDoctor": {
                // The root list starts with 全部, whose answer is every doctor.
                String pid = p.getOrDefault("pid", "");
                if (pid.equals("all")) return ok(ja(all("doctors").map(d -> item(d, s(d, "realname"), s(d, "avatar")))));
                JsonArray a = new JsonArray();
                if (pid.isEmpty() || pid.equals("0")) a.add(item(obj("id", "all"), "全部", "files/doctor.png"));
                a.addAll(tree("doctor_types", "doctors", "type_id", p));
                return ok(a);
            }
            case "api/index/Index": {
                JsonObject r = stats(me, 1);
                r.getAsJsonObject("power").addProperty("total_time", hm(i(s(me, "need_times"), 0)));
                r.remove("datalist");
                boolean bound = !s(me, "smart_id").isEmpty();
                return ok(put(r, "ads", arr("ads"), "notice", titles(), "smart_notice", db.get("smart_notice"),
                        "smart_list", ja(all("smarts").filter(d -> !bound).map(d -> pick(d, "id", "name", "image")))));
            }
            case "api/index/noticeList":
                return ok(page(all("notices"), p));
            case "api/index/noticeInfo":
                return ok(need("notices", req(p, "notice_id")));
            case "api/index/bindSmart":
                me.addProperty("smart_id", s(need("smarts", req(p, "smart_id")), "id"));
                return done("绑定成功");
            case "api/user/cancelSmart":
                if (s(me, "smart_id").isEmpty()) throw new Fail("尚未绑定设备");
                me.addProperty("smart_id", "");
                return done("解绑成功");
            case "api/user/userInfo": {
                JsonObject r = copy(pick(me, USER_KEYS), me, "min_value", "max_value", "need_times");
                JsonObject a = byId("assisters", s(me, "assister_id")), d = byId("doctors", s(me, "doctor_id"));
                return ok(put(r, "info_done", infoDone(me), "smart_name", s(byId("smarts", s(me, "smart_id")), "name"),
                        "assister", a == null ? "" : str(put(pick(a, "id", "realname", "avatar"), "assister_id", a.get("id"))),
                        "doctor", d == null ? "" : str(pick(d, "id", "realname", "avatar"))));
            }
            case "api/user/editUser":
                apply(me, p);
                return done("修改成功");
            case "api/assister/editUser":
                apply(own(me, p), p);
                return done("保存成功");
            case "api/user/doctorInfo": {
                JsonObject d = byId("doctors", s(me, "doctor_id"));
                if (d == null) throw new Fail("尚未分配医生");
                return ok(d);
            }
            case "api/assister/doctorInfo":
                return ok(need("doctors", req(p, "doctor_id")));
            case "api/user/customer":
                return ok(db.get("customer"));
            case "api/user/addHelp":
                arr("feedback").add(obj("uid", me.get("id"), "content", req(p, "content"), "time", now()));
                return done("提交成功，感谢您的反馈");
            case "api/user/smartInfo":
                if (s(me, "smart_id").isEmpty()) throw new Fail("尚未绑定设备");
                return ok(need("smarts", s(me, "smart_id")));
            case "api/user/productInfo":
                return ok(need("products", req(p, "product_id")));
            case "api/user/productList":
                return ok(arr("products"));
            case "api/user/dataList":
                return ok(stats(me, i(p.get("type"), 2)));
            case "api/user/paperList":
                return ok(ja(mine("papers", me).map(BackendServer::paperItem)));
            case "api/user/paperInfo": {
                JsonObject x = record("papers", req(p, "paper_id"), me);
                return ok(answers(byId("paper_cates", s(x, "cate_id")), x.getAsJsonArray("answer")));
            }
            case "api/user/paperCate":
                return ok(cates("paper_cates", p));
            case "api/user/formCate":
                return ok(cates("form_cates", p));
            case "api/user/patientCate":
                return ok(arr("patient_cates"));
            case "api/user/submitPaper": {
                JsonObject c = need("paper_cates", req(p, "pid"));
                arr("papers").add(obj("id", nextId(), "uid", me.get("id"), "cate_id", c.get("id"), "answer", parse(req(p, "answer")), "time", now()));
                return done("提交成功");
            }
            case "api/user/submitForm": {
                String reason = p.getOrDefault("reason", ""), pt = p.getOrDefault("patient_type_id", ""), ft = p.getOrDefault("form_type_id", "");
                if (!pt.isEmpty()) need("patient_cates", pt);
                if (!ft.isEmpty()) need("form_cates", ft);
                String pf = p.getOrDefault("professional_form", "");
                arr("forms").add(obj("id", nextId(), "uid", me.get("id"), "time", now(), "reason", reason,
                        "memo", p.getOrDefault("memo", ""), "patient_type_id", pt, "form_type_id", ft,
                        "professional_form", pf.isEmpty() ? new JsonArray() : parse(pf), "images", urls(p, "images"),
                        "film_images", urls(p, "film_images"), "take_images", urls(p, "take_images"),
                        "video", rel(p.getOrDefault("video", "")), "take_video", rel(p.getOrDefault("take_video", "")),
                        "sign", rel(p.getOrDefault("sign", "")), "deal_opinion", "", "next_time", ""));
                return done("提交成功");
            }
            case "api/user/formList": {
                List<JsonObject> l = mine("forms", me).toList();
                return ok(obj("last_time", l.isEmpty() ? "" : fmt(l.get(0)).substring(0, 10),
                        "next_time", l.stream().map(f -> s(f, "next_time")).filter(t -> !t.isEmpty()).findFirst().orElse(""),
                        "list", ja(l.stream().map(f -> obj("id", f.get("id"), "title", formTitle(f), "create_time", fmt(f))))));
            }
            case "api/user/formInfo":
            case "api/assister/formInfo":
                return ok(form(record("forms", req(p, "form_id"), me)));
            case "api/assister/editForm": {
                JsonObject f = record("forms", req(p, "form_id"), me);
                for (String k : new String[]{"deal_opinion", "next_time"})
                    if (p.containsKey(k)) f.addProperty(k, p.get(k));
                return done("处理成功");
            }
            case "api/user/sysMsg":
            case "api/user/noticeMsg": {
                String kind = path.endsWith("sysMsg") ? "sys" : "notice", id = s(me, "id");
                return ok(page(desc(all("messages").filter(m -> s(m, "kind").equals(kind)
                        && (s(m, "uid").equals("0") || s(m, "uid").equals(id)))), p));
            }
            case "api/user/ajaxUploadImage":
            case "api/user/ajaxUploadVideo": {
                String key = path.endsWith("Image") ? "image" : "video";
                Part f = files.get(key);
                if (f == null) throw new Fail("缺少参数" + key);
                String ext = ext(f.filename().toLowerCase(Locale.ROOT));
                String name = "files/up" + nextId() + "." + (key.equals("video") ? "mp4" : ext.matches("[a-z0-9]{1,5}") ? ext : "png");
                uploads.put(name, f.data());
                return put(ok(name), "msg", "上传成功");
            }
            case "api/user/saveData": {
                String t = req(p, "type"), c = req(p, "content").toLowerCase(Locale.ROOT);
                if (!t.matches("[123]")) throw new Fail("参数type错误");
                if (!c.matches("[0-9a-f]+(,[0-9a-f]+)*")) throw new Fail("参数content错误");
                arr("readings").add(obj("uid", me.get("id"), "type", t, "content", c, "time", now()));
                return done("保存成功");
            }
            case "api/assister/index": {
                String q = p.getOrDefault("search", "").trim(), dt = p.getOrDefault("doctor_type_id", ""), id = s(me, "id");
                return ok(obj("ads", arr("ads"), "notice", titles(), "user", page(all("patients")
                        .filter(u -> s(u, "assister_id").equals(id) && (s(u, "nickname").contains(q) || s(u, "mobile").contains(q))
                                && (dt.isEmpty() || s(u, "doctor_type_id").equals(dt)))
                        .map(u -> pick(u, "id", "nickname", "sex", "mobile")), p)));
            }
            case "api/assister/doctorTypeList": {
                JsonArray a = new JsonArray();
                a.add(obj("id", "", "name", "全部"));
                all("doctor_types").filter(t -> s(t, "pid").equals("0")).forEach(t -> a.add(pick(t, "id", "name")));
                return ok(a);
            }
            case "api/assister/assisterInfo":
                return ok(pick(me, "id", "realname", "phone", "avatar"));
            case "api/assister/userInfo": {
                JsonObject u = own(me, p), d = byId("doctors", s(u, "doctor_id"));
                JsonObject info = put(pick(u, USER_KEYS), "need_times", hm(i(s(u, "need_times"), 0)),
                        "max_value", s(u, "max_value"), "min_value", s(u, "min_value"));
                return ok(obj("userinfo", info, "doctor", d == null ? "" : pick(d, "id", "realname"), "artificer", s(u, "artificer"),
                        "form_list", ja(mine("forms", u).map(f -> obj("id", f.get("id"), "title", formTitle(f)))),
                        "paper_list", ja(mine("papers", u).map(BackendServer::paperItem))));
            }
            default:
                return null;
        }
    }

    private static JsonObject login(JsonObject u) {
        return ok(obj("token", token("p", u), "info_done", infoDone(u), "userinfo", pick(u, "id", "mobile", "nickname", "avatar")));
    }

    private static String token(String role, JsonObject o) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, role + s(o, "id"));
        return t;
    }

    private static JsonObject patient(String mobile) {
        JsonObject u = find("patients", "mobile", mobile);
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    private static void checkCode(Map<String, String> p) {
        if (!req(p, "code").equals(codes.get(req(p, "mobile")))) throw new Fail("验证码错误");
    }

    private static String infoDone(JsonObject u) {
        return s(u, "doctor_type_id").isEmpty() || s(u, "assister_id").isEmpty() ? "0" : "1";
    }

    // A patient of the signed-in assistant, by the uid parameter.
    private static JsonObject own(JsonObject me, Map<String, String> p) {
        JsonObject u = need("patients", req(p, "uid"));
        if (!s(u, "assister_id").equals(s(me, "id"))) throw new Fail("记录不存在");
        return u;
    }

    // A paper or form record the caller may see: their own, or one of their patients'.
    private static JsonObject record(String table, String id, JsonObject me) {
        JsonObject x = need(table, id);
        String m = s(me, "id");
        if (!s(x, "uid").equals(m) && !s(byId("patients", s(x, "uid")), "assister_id").equals(m)) throw new Fail("记录不存在");
        return x;
    }

    private static void apply(JsonObject u, Map<String, String> p) {
        String[][] refs = {{"assister_id", "assisters"}, {"doctor_id", "doctors"}, {"doctor_type_id", "doctor_types"}};
        for (String[] r : refs) if (!p.getOrDefault(r[0], "").isEmpty()) need(r[1], p.get(r[0]));
        for (String k : EDIT_KEYS) if (p.containsKey(k)) u.addProperty(k, rel(p.get(k)));
        if (p.containsKey("artificer_id")) u.addProperty("artificer", p.get("artificer_id"));
        for (String k : new String[]{"min_value", "max_value", "need_times"}) {
            Double v = num(p.get(k));
            if (v != null && v >= 0) u.addProperty(k, k.equals("need_times") ? (Number) v.intValue() : v);
        }
    }

    private static JsonArray tree(String groups, String leaves, String key, Map<String, String> p) {
        String pid = p.getOrDefault("pid", "").isEmpty() ? "0" : p.get("pid");
        JsonArray a = ja(all(groups).filter(g -> s(g, "pid").equals(pid)).map(g -> item(g, s(g, "name"), s(g, "image"))));
        return a.size() > 0 ? a : ja(all(leaves).filter(l -> s(l, key).equals(pid)).map(l -> item(l, s(l, "realname"), s(l, "avatar"))));
    }

    private static JsonObject item(JsonObject o, String name, String image) {
        return obj("id", o.get("id"), "name", name, "realname", name, "avatar", image);
    }

    private static JsonArray cates(String table, Map<String, String> p) {
        String pid = p.getOrDefault("pid", "");
        if (pid.isEmpty() || pid.equals("0")) return ja(all(table).map(c -> pick(c, "id", "name")));
        return ja(StreamSupport.stream(need(table, pid).getAsJsonArray("questions").spliterator(), false).map(e -> {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.add("title", q.get("question"));
            q.getAsJsonArray("answer").forEach(a -> a.getAsJsonObject().addProperty("is_check", 0));
            return q;
        }));
    }

    private static JsonArray parse(String answer) {
        try {
            JsonArray a = JsonParser.parseString(answer).getAsJsonArray();
            a.forEach(JsonElement::getAsJsonObject);
            return a;
        } catch (RuntimeException e) {
            throw new Fail("答案格式错误");
        }
    }

    // The category's questions as PingguAnswerBean: the typed text in value, is_check 1 on the chosen option.
    private static JsonArray answers(JsonObject cate, JsonArray ans) {
        JsonArray r = new JsonArray();
        if (cate != null) for (JsonElement e : cate.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String v = chosen(q, ans);
            JsonArray child = q.getAsJsonArray("answer").deepCopy();
            child.forEach(o -> o.getAsJsonObject().addProperty("is_check", s(o.getAsJsonObject(), "key").equals(v) ? 1 : 0));
            r.add(obj("title", q.get("question"), "type", q.get("type"), "value", v, "child", child));
        }
        return r;
    }

    private static String chosen(JsonObject q, JsonArray ans) {
        for (JsonElement a : ans) if (s(a.getAsJsonObject(), "id").equals(s(q, "id"))) return s(a.getAsJsonObject(), "answer");
        return "";
    }

    private static JsonObject paperItem(JsonObject x) {
        JsonObject c = byId("paper_cates", s(x, "cate_id"));
        int score = 0;
        for (JsonElement e : answers(c, x.getAsJsonArray("answer")))
            for (JsonElement o : e.getAsJsonObject().getAsJsonArray("child"))
                if (o.getAsJsonObject().get("is_check").getAsInt() == 1) score += i(s(o.getAsJsonObject(), "score"), 0);
        return obj("id", x.get("id"), "title", s(c, "name"), "total_score", String.valueOf(score), "create_time", fmt(x));
    }

    private static String formTitle(JsonObject f) {
        JsonObject c = byId("form_cates", s(f, "form_type_id"));
        return fmt(f).substring(0, 10) + " " + (c == null ? "就诊表" : s(c, "name"));
    }

    private static JsonObject form(JsonObject f) {
        JsonObject u = byId("patients", s(f, "uid")), pt = byId("patient_cates", s(f, "patient_type_id"));
        JsonObject fc = byId("form_cates", s(f, "form_type_id"));
        JsonObject d = byId("doctors", s(u, "doctor_id"));
        return put(copy(f.deepCopy(), u, "nickname", "sex", "birthday_time", "mobile", "address"), "realname", s(u, "nickname"),
                "patient_type1", s(pt, "name"), "patient_type2", s(fc, "name"), "patient_place", s(pt, "name"),
                "doctor_id", s(d, "id"), "doctor_name", s(d, "realname"), "title", formTitle(f), "create_time", fmt(f),
                "professional_form", answers(fc, f.getAsJsonArray("professional_form")));
    }

    private static JsonObject stats(JsonObject u, int type) {
        LocalDate today = LocalDate.now(ZONE);
        int n = type == 1 ? 24 : type == 3 ? 30 : 7;
        long step = type == 1 ? 3600_000L : 86400_000L;
        long from = today.minusDays(type == 1 ? 0 : n - 1).atStartOfDay(ZONE).toInstant().toEpochMilli();
        double[] sum = new double[n];
        int[] cnt = new int[n];
        Map<Integer, double[]> sensors = new TreeMap<>();
        Map<LocalDate, Integer> worn = new HashMap<>();
        int battery = -1;
        String uid = s(u, "id");
        for (JsonObject r : all("readings").filter(r -> s(r, "uid").equals(uid))
                .sorted(Comparator.comparingLong(r -> r.get("time").getAsLong())).toList()) {
            long t = r.get("time").getAsLong();
            for (String f : s(r, "content").split(",")) {
                if (f.length() < 8) continue;
                if (f.startsWith("03")) battery = b(f, 2);
                if (t < from) continue;
                if (f.startsWith("0a")) worn.merge(Instant.ofEpochMilli(t).atZone(ZONE).toLocalDate(), b(f, 2) << 8 | b(f, 3), Math::max);
                if (!f.startsWith("05")) continue;
                int k = (int) ((t - from) / step), dev = b(f, 2);
                int count = Math.min(dev == 2 ? 8 : dev == 3 ? 28 : 4, (f.length() / 2 - 7) / 2);
                for (int i = 0; i < count; i++) {
                    double v = Double.parseDouble(b(f, 5 + 2 * i) + "." + b(f, 6 + 2 * i));
                    double[] a = sensors.computeIfAbsent(i, x -> new double[]{0, 0, v, v, v});
                    a[0] += v;
                    a[1]++;
                    a[2] = Math.min(a[2], v);
                    a[3] = Math.max(a[3], v);
                    a[4] = v;
                    if (k < n) {
                        sum[k] += v;
                        cnt[k]++;
                    }
                }
            }
        }
        JsonArray pressure = new JsonArray(), x = new JsonArray(), y = new JsonArray();
        sensors.forEach((i, a) -> pressure.add(obj("num", "点位" + (i + 1), "min", f1(a[2]), "max", f1(a[3]),
                "average", f1(a[0] / a[1]), "current_power", f1(a[4]), "avg_power", f1(a[0] / a[1]))));
        for (int k = 0; k < n; k++) {
            x.add(type == 1 ? k + "时" : today.minusDays(n - 1 - k).format(DateTimeFormatter.ofPattern("MM-dd")));
            y.add(String.valueOf(cnt[k] == 0 ? 0 : Math.round(sum[k] / cnt[k])));
        }
        int total = worn.values().stream().mapToInt(Integer::intValue).sum();
        return obj("power", obj("surplus_power", battery < 0 ? "--" : battery + "%", "take_time", hm(worn.getOrDefault(today, 0) * 60),
                "total_time", hm(total * 60)), "pressure", pressure, "datalist", obj("x", x, "y", y));
    }

    private static int b(String hex, int i) {
        return Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    }

    private static String hm(int seconds) {
        return seconds / 3600 + "时" + seconds % 3600 / 60 + "分";
    }

    private static String f1(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    private static long now() {
        return Instant.now().toEpochMilli();
    }

    private static String fmt(JsonObject x) {
        return TIME.format(Instant.ofEpochMilli(x.get("time").getAsLong()).atZone(ZONE));
    }

    private static JsonArray titles() {
        return ja(all("notices").map(n -> n.get("title")));
    }

    private static JsonArray urls(Map<String, String> p, String k) {
        return ja(Arrays.stream(p.getOrDefault(k, "").split(",")).filter(v -> !v.isBlank()).map(v -> new JsonPrimitive(rel(v.trim()))));
    }

    // Own file URLs are stored relative ("files/x.png") and made absolute for each answer's Host.
    private static String rel(String v) {
        return v.replaceFirst("^https?://[^/]+/(?=files/)", "");
    }

    private static JsonElement abs(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(abs(m.getValue()));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, abs(e.getAsJsonArray().get(i)));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    // JSON text inside a string, as UserInfoBean.assister/doctor are read.
    private static String str(JsonObject o) {
        return abs(o.deepCopy()).toString();
    }

    private static String ext(String name) {
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static String req(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.isEmpty()) throw new Fail("缺少参数" + k);
        return v;
    }

    private static Double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int i(String v, int def) {
        Double d = num(v);
        return d == null ? def : d.intValue();
    }

    private static int nextId() {
        int id = db.get("next_id").getAsInt();
        db.addProperty("next_id", id + 1);
        return id;
    }

    private static JsonArray arr(String table) {
        return db.getAsJsonArray(table);
    }

    private static Stream<JsonObject> all(String table) {
        return StreamSupport.stream(arr(table).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static Stream<JsonObject> desc(Stream<JsonObject> s) {
        return s.sorted(Comparator.comparingLong(o -> -o.get("id").getAsLong()));
    }

    private static Stream<JsonObject> mine(String table, JsonObject u) {
        return desc(all(table).filter(x -> s(x, "uid").equals(s(u, "id"))));
    }

    private static JsonObject find(String table, String key, String value) {
        return all(table).filter(o -> s(o, key).equals(value)).findFirst().orElse(null);
    }

    private static JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    private static JsonObject need(String table, String id) {
        JsonObject o = byId(table, id);
        if (o == null) throw new Fail("记录不存在");
        return o;
    }

    private static JsonArray page(Stream<? extends JsonElement> s, Map<String, String> p) {
        return ja(s.skip((Math.max(1, i(p.get("page"), 1)) - 1) * 10L).limit(10));
    }

    private static JsonArray ja(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    private static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static JsonObject copy(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) to.add(k, from.has(k) ? from.get(k) : new JsonPrimitive(""));
        return to;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        return copy(new JsonObject(), o, keys);
    }

    private static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonObject ok(Object data) {
        return obj("code", 1, "msg", "操作成功", "data", data);
    }

    private static JsonObject done(String msg) {
        return obj("code", 1, "msg", msg, "data", msg);
    }

    private static JsonObject fail(String msg) {
        return obj("code", 0, "msg", msg, "data", null);
    }
}
