// Stands in for the school's parent, school and exam API servers and file downloads (one loopback HTTP server, state in memory, seeded from seed.json).
package schoolserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.*;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.Collectors;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
  * Parent API under /parent/, school and exam APIs under /v3prod/ (the app appends /v3prod/ to the
  * domains that "sekolah" hands out, which are this server's url()), files under /files/NAME.
  * Every answer is the envelope {status, method, text, data, total}. The invoice links point to the
  * same routes over https (httpsUrl(), started on first use; clients trust trustStore()).
  */
public class SchoolServer {
  static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
  static final Charset U8 = StandardCharsets.UTF_8;
  static final String[] DAYS = {"", "Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu"};
  static final byte[] PNG = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

  static class Part { String name, file; byte[] body; }

  static class Req {
    final Map<String, String> p = new HashMap<>();
    final List<Part> files = new ArrayList<>();
    String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
    int i(String k) { return num(s(k)); }
  }

  interface H { JsonObject run(Req r) throws Exception; }

  private final HttpServer http;
  private final String url;
  final JsonObject db;
  final Map<String, byte[]> files = new HashMap<>();
  final Map<Integer, String> sessions = new HashMap<>();
  final Map<String, H> routes = new HashMap<>();
  int seq = 1000;

  public static SchoolServer start(int port) throws IOException { return new SchoolServer(port); }

  SchoolServer(int port) throws IOException {
    InetAddress lo = InetAddress.getLoopbackAddress();
    http = HttpServer.create(new InetSocketAddress(lo, port), 0);
    String host = lo.getHostAddress();
    url = "http://" + (lo instanceof Inet6Address ? "[" + host + "]" : host) + ":" + http.getAddress().getPort();
    db = seed();
    routes();
    http.createContext("/", this::serve);
    http.start();
  }

  public String url() { return url; }

  public void stop() { http.stop(0); if (https != null) https.stop(0); }

  public static void main(String[] a) throws Exception {
    var s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
    System.out.println("School server stand-in at " + s.url() + " (parent API " + s.url() + "/parent/)");
    Thread.currentThread().join();
  }

  // ---- seed, HTTP, parsing

  /** {D+n} = date n days from today, {H+n} = date-time n hours from now, {URL} = url(). */
  JsonObject seed() throws IOException {
    String t;
    try (InputStream in = SchoolServer.class.getResourceAsStream("seed.json")) { t = new String(in.readAllBytes(), U8); }
    var m = Pattern.compile("\\{([DH])([+-]\\d+)?\\}").matcher(t);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      var c = Calendar.getInstance();
      int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
      boolean d = m.group(1).equals("D");
      c.add(d ? Calendar.DATE : Calendar.HOUR_OF_DAY, n);
      m.appendReplacement(sb, fmt(d ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:00", c.getTime()));
    }
    m.appendTail(sb);
    var o = JsonParser.parseString(sb.toString().replace("{URL}", url)).getAsJsonObject();
    for (Map.Entry<String, JsonElement> e : o.remove("files").getAsJsonObject().entrySet())
      files.put(e.getKey(), e.getValue().getAsString().getBytes(U8));
    return o;
  }

  void serve(HttpExchange x) throws IOException {
    String path = x.getRequestURI().getPath();
    try {
      if (path.startsWith("/files/")) {
        String name = path.substring(7);
        byte[] b = files.get(name);
        if (b == null && name.matches("(?i).+\\.(png|jpe?g)")) b = PNG;
        if (b == null) { send(x, 404, "text/plain", "not found".getBytes(U8)); return; }
        String type = URLConnection.guessContentTypeFromName(name);
        send(x, 200, type == null ? "application/octet-stream" : type, b);
        return;
      }
      Req r = parse(x);
      String key = path.startsWith("/parent/") ? "P " + path.substring(8)
          : path.startsWith("/v3prod/") ? path.substring(8) : "";
      H h = routes.get(key.startsWith("spp/invoice/") ? "spp/invoice" : key);
      if (h == null) { send(x, 404, env(false, "not-found", "Endpoint tidak dikenal: " + path, null, 0)); return; }
      r.p.put("_path", key);
      JsonObject res;
      synchronized (this) { res = h.run(r); }
      send(x, 200, res);
    } catch (Exception e) {
      e.printStackTrace();
      send(x, 500, env(false, "error", String.valueOf(e), null, 0));
    }
  }

  static Req parse(HttpExchange x) throws IOException {
    Req r = new Req();
    form(r.p, x.getRequestURI().getRawQuery());
    byte[] b = x.getRequestBody().readAllBytes();
    String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
    var m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
    if (ct.startsWith("multipart/") && m.find()) multipart(r, b, ("--" + m.group(1)).getBytes(U8));
    else form(r.p, new String(b, U8));
    return r;
  }

  static void form(Map<String, String> p, String s) {
    if (s == null || s.isEmpty()) return;
    for (String kv : s.split("&")) {
      int i = kv.indexOf('=');
      p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), U8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), U8));
    }
  }

  static void multipart(Req r, byte[] b, byte[] dash) {
    int i = find(b, dash, 0);
    while (i >= 0) {
      int start = i + dash.length + 2, next = find(b, dash, start);
      if (next < 0) break;
      int he = find(b, "\r\n\r\n".getBytes(U8), start);
      String head = new String(b, start, he - start, U8);
      byte[] body = Arrays.copyOfRange(b, he + 4, next - 2);
      String name = attr(head, "name"), file = attr(head, "filename");
      if (file == null) r.p.put(name, new String(body, U8));
      else { Part p = new Part(); p.name = name; p.file = file; p.body = body; r.files.add(p); }
      i = next;
    }
  }

  static String attr(String head, String a) {
    var m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
    return m.find() ? m.group(1) : null;
  }

  static int find(byte[] b, byte[] s, int from) {
    outer:
    for (int i = from; i <= b.length - s.length; i++) {
      for (int j = 0; j < s.length; j++) if (b[i + j] != s[j]) continue outer;
      return i;
    }
    return -1;
  }

  static void send(HttpExchange x, int code, JsonObject o) throws IOException {
    send(x, code, "application/json; charset=utf-8", G.toJson(o).getBytes(U8));
  }

  static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
    try (OutputStream o = x.getResponseBody()) { o.write(b); }
  }

  /** Keeps an uploaded file and returns its download URL. */
  String store(Part p) {
    String name = (++seq) + "-" + p.file.replaceAll("[^A-Za-z0-9._-]", "_");
    files.put(name, p.body);
    return url + "/files/" + URLEncoder.encode(name, U8);
  }

  Part part(Req r, String name) {
    return r.files.stream().filter(f -> f.name.equals(name)).findFirst().orElse(null);
  }

  // ---- JSON and table helpers

  static JsonObject env(boolean ok, String method, String text, JsonObject data, int total) {
    var o = new JsonObject();
    o.addProperty("status", ok);
    o.addProperty("method", method);
    o.addProperty("text", text);
    o.add("data", data == null ? new JsonObject() : data);
    o.addProperty("total", total);
    return o;
  }

  static JsonObject ok(Object... kv) { return env(true, "success", "Berhasil", o(kv), 0); }

  static JsonObject okT(String text, Object... kv) { return env(true, "success", text, o(kv), 0); }

  static JsonObject fail(String text) { return env(false, "error", text, null, 0); }

  /** A whole list: status false (with text) when it is empty. */
  static JsonObject list(String key, List<JsonObject> l, Object... extra) {
    var d = o(extra);
    d.add(key, el(l));
    return env(!l.isEmpty(), "success", l.isEmpty() ? "Data tidak ditemukan" : "Berhasil", d, l.size());
  }

  /** One page of a list, by page (10 a page) or offset/limit; total = the whole count. */
  static JsonObject page(Req r, String key, List<JsonObject> l, Object... extra) {
    int size = r.p.containsKey("limit") ? Math.max(1, r.i("limit")) : 10;
    int from = r.p.containsKey("offset") ? r.i("offset") : (Math.max(1, r.i("page")) - 1) * size;
    var sub = l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()));
    var e = list(key, sub, extra);
    e.addProperty("total", l.size());
    return e;
  }

  static JsonObject o(Object... kv) {
    var o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
    return o;
  }

  static JsonElement el(Object v) { return v instanceof JsonElement ? (JsonElement) v : G.toJsonTree(v); }

  static String s(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static int i(JsonObject o, String k) { return num(s(o, k)); }

  static double d(JsonObject o, String k) { try { return Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; } }

  static int num(String v) { try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return 0; } }

  static List<Integer> ints(String v) {
    List<Integer> l = new ArrayList<>();
    var m = Pattern.compile("\\d+").matcher(v);
    while (m.find()) l.add(Integer.parseInt(m.group()));
    return l;
  }

  static String fmt(String f, Date d) { return new SimpleDateFormat(f, Locale.US).format(d); }

  static String now() { return fmt("yyyy-MM-dd HH:mm:ss", new Date()); }

  static String today() { return fmt("yyyy-MM-dd", new Date()); }

  static Date date(String v) {
    try { return new SimpleDateFormat(v.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.US).parse(v); }
    catch (ParseException e) { return new Date(0); }
  }

  static String md5(String v) throws Exception {
    var sb = new StringBuilder();
    for (byte b : MessageDigest.getInstance("MD5").digest(v.getBytes(U8))) sb.append(String.format("%02x", b));
    return sb.toString();
  }

  JsonArray tab(String name) {
    if (!db.has(name)) db.add(name, new JsonArray());
    return db.getAsJsonArray(name);
  }

  List<JsonObject> t(String name) {
    List<JsonObject> l = new ArrayList<>();
    tab(name).forEach(e -> l.add(jo(e)));
    return l;
  }

  List<JsonObject> where(String name, Predicate<JsonObject> p) { return t(name).stream().filter(p).collect(Collectors.toList()); }

  static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) { return l.stream().filter(p).collect(Collectors.toList()); }

  List<JsonObject> where(String name, String k, Object v) { return where(name, r -> s(r, k).equals(String.valueOf(v))); }

  JsonObject find(String name, String k, Object v) { return one(where(name, k, v)); }

  JsonObject insert(String name, String idKey, JsonObject row) {
    row.addProperty(idKey, t(name).stream().mapToInt(r -> i(r, idKey)).max().orElse(0) + 1);
    tab(name).add(row);
    return row;
  }

  static List<JsonObject> sort(List<JsonObject> l, String k, boolean desc) {
    Comparator<JsonObject> c = Comparator.comparing(r -> s(r, k));
    l.sort(desc ? c.reversed() : c);
    return l;
  }

  static List<JsonObject> map(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
    return l.stream().map(f).collect(Collectors.toList());
  }

  /** Text search over the given keys with the app's search/keyword/query param. */
  static boolean hit(Req r, JsonObject row, String... keys) {
    String q = (r.s("search") + r.s("keyword") + r.s("query")).toLowerCase();
    if (q.isEmpty()) return true;
    for (String k : keys) if (s(row, k).toLowerCase().contains(q)) return true;
    return false;
  }

  static boolean has(JsonObject o, String k, int v) {
    return o.has(k) && o.getAsJsonArray(k).contains(new JsonPrimitive(v));
  }

  // ---- domain helpers

  JsonObject user(int id) { return find("users", "user_id", id); }

  static JsonObject pub(JsonObject u) {
    if (u == null) return null;
    var j = u.deepCopy();
    j.remove("password");
    return j;
  }

  JsonObject siswaJ(JsonObject sw) {
    var j = sw.deepCopy();
    j.add("kelas", find("kelas", "kelas_id", i(sw, "kelas_id")));
    j.add("user", pub(user(i(sw, "user_id"))));
    return j;
  }

  /** users[0] as login/auth send it: siswa with its siswa+kelas, wali with its children. */
  JsonObject userJ(JsonObject u) {
    var j = pub(u);
    int id = i(u, "user_id");
    JsonObject sw = find("siswa", "user_id", id), w = find("wali", "user_id", id);
    if (sw != null) {
      j.add("siswa", siswaJ(sw));
      j.add("siswa_id", sw.get("siswa_id"));
      j.addProperty("kelas_nama", kelasNama(i(sw, "kelas_id")));
    }
    if (w != null) {
      w = w.deepCopy();
      w.add("user", pub(u));
      w.add("siswa", el(map(where("siswa", "wali_id", i(w, "wali_id")), this::siswaJ)));
      j.add("wali", w);
    }
    return j;
  }

  /** The student a request is about: siswa_id, else the user's own record, else a wali's first child. */
  JsonObject siswa(Req r) {
    var sw = find("siswa", "siswa_id", r.i("siswa_id"));
    int uid = r.i("user_id") > 0 ? r.i("user_id") : r.i("userId");
    if (sw == null) sw = find("siswa", "user_id", uid);
    var w = find("wali", "user_id", uid);
    if (sw == null && w != null) sw = find("siswa", "wali_id", i(w, "wali_id"));
    return sw == null ? new JsonObject() : sw;
  }

  int kelas(Req r) { return r.i("kelas_id") > 0 ? r.i("kelas_id") : i(siswa(r), "kelas_id"); }

  String cfg(String k) { return s(db.getAsJsonObject("setting"), k); }

  String kelasNama(int id) { return s(find("kelas", "kelas_id", id), "kelas_nama"); }

  static JsonObject one(List<JsonObject> l) { return l.isEmpty() ? null : l.get(0); }

  static JsonObject jo(JsonElement e) { return e.getAsJsonObject(); }

  JsonObject sekolah() {
    var s = db.getAsJsonObject("sekolah").deepCopy();
    s.addProperty("sekolah_server_domain", url);
    if (!s.has("sekolah_exam_server_domain")) s.addProperty("sekolah_exam_server_domain", url);
    return s;
  }

  /** school-block or maintenance when the school's sekolah_status says so, else null. */
  JsonObject closed() {
    String st = s(db.getAsJsonObject("sekolah"), "sekolah_status");
    return st.equals("blocked") ? env(false, "school-block", "Layanan sekolah ini sedang diblokir, hubungi admin sekolah", null, 0)
        : st.equals("maintenance") ? env(false, "maintenance", "Server sedang dalam pemeliharaan, coba lagi nanti", null, 0) : null;
  }

  boolean fav(int user, String type, int id) {
    return !where("favorites", f -> i(f, "user_id") == user && s(f, "type").equals(type) && i(f, "data_id") == id).isEmpty();
  }

  /** Fills a favourite from the record it points at. */
  JsonObject favJ(JsonObject f) {
    String ty = s(f, "type");
    int id = i(f, "data_id");
    JsonObject j = f.deepCopy(), c;
    switch (ty) {
      case "pengumuman": case "berita":
        c = find("content", "content_id", id);
        return c == null ? null : put(j, "title", s(c, "content_name"), "desc", s(c, "content_shortdesc"), "image", s(c, "content_image"));
      case "absen":
        c = find("presensi", "presensi_id", id);
        return c == null ? null : put(j, "title", "Presensi " + s(c, "presensi_tipe"), "desc", s(c, "presensi_create_date") + " " + s(c, "presensi_create_time"), "image", s(c, "presensi_foto"));
      case "tugas":
        c = find("tugas", "tugas_id", id);
        return c == null ? null : put(j, "title", s(c, "tugas_judul"), "desc", s(c, "tugas_desc"), "image", "");
      default:
        c = find("calendar", "calendar_id", id);
        return c == null ? null : put(j, "title", s(c, "calendar_title"), "desc", s(c, "calendar_desc"), "image", "");
    }
  }

  static JsonObject put(JsonObject j, Object... kv) {
    for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
    return j;
  }

  JsonObject jadwalJ(JsonObject jd) {
    var j = jd.deepCopy();
    j.addProperty("mapel_nama", s(find("mapel", "mapel_id", i(jd, "mapel_id")), "mapel_nama"));
    j.addProperty("user_nama", s(user(i(jd, "user_id")), "user_nama"));
    j.addProperty("jadwal_hari_name", DAYS[Math.max(0, Math.min(7, i(jd, "jadwal_hari")))]);
    return j;
  }

  List<JsonObject> jadwal(int kelas) {
    var l = map(where("jadwal", "kelas_id", kelas), this::jadwalJ);
    l.sort(Comparator.comparing((JsonObject r) -> (i(r, "jadwal_hari") + 5) % 7).thenComparing(r -> s(r, "jadwal_mulai")));
    return l;
  }

  JsonObject holidayData(int kelas, String from, int days) {
    String to = fmt("yyyy-MM-dd", new Date(date(from).getTime() + days * 86400000L));
    List<JsonObject> l = where("libur", h -> (i(h, "kelas_id") == 0 || i(h, "kelas_id") == kelas)
        && s(h, "libur_tanggal").compareTo(from) >= 0 && s(h, "libur_tanggal").compareTo(to) <= 0);
    return o("isOff", !l.isEmpty(), "isOffDetails", map(l, h -> put(h.deepCopy(), "kelas_nama", kelasNama(kelas))));
  }

  JsonObject answer(int tugas, int siswa) {
    return one(where("tugas_answer", a -> i(a, "tugas_id") == tugas && i(a, "siswa_id") == siswa));
  }

  static String progress(JsonObject a) {
    return a == null ? "unanswer" : !s(a, "ta_correction_date").isEmpty() ? "correction" : !s(a, "ta_verify_date").isEmpty() ? "verify" : "answer";
  }

  JsonObject tugasJ(JsonObject t, int siswa, JsonObject who) {
    JsonObject j = t.deepCopy(), a = answer(i(t, "tugas_id"), siswa);
    String pr = progress(a), lvl = s(who, "user_level");
    j.add("user", pub(user(i(t, "user_id"))));
    j.add("mapel", find("mapel", "mapel_id", i(t, "mapel_id")));
    j.add("tugas_answer", a);
    j.addProperty("tugas_progress", pr);
    j.addProperty("tugas_progress_text", Map.of("unanswer", "Belum dikerjakan", "answer", "Sudah dikirim",
        "verify", "Sudah diverifikasi", "correction", "Sudah dinilai").get(pr));
    j.addProperty("can_answer", lvl.equals("siswa") && a == null);
    j.addProperty("can_edit", lvl.equals("siswa") && pr.equals("answer"));
    j.addProperty("can_verify", lvl.equals("wali") && pr.equals("answer"));
    j.addProperty("isFavorite", fav(i(who, "user_id"), "tugas", i(t, "tugas_id")));
    return j;
  }

  List<JsonObject> tugasList(Req r, Predicate<String> progress) {
    int sid = i(siswa(r), "siswa_id"), k = kelas(r), mapel = r.i("mapel_id");
    return sort(where("tugas", t -> i(t, "kelas_id") == k && (mapel == 0 || i(t, "mapel_id") == mapel)
        && progress.test(progress(answer(i(t, "tugas_id"), sid)))).stream()
        .map(t -> tugasJ(t, sid, null)).collect(Collectors.toList()), "tugas_due_date", false);
  }

  JsonObject materiJ(JsonObject m) {
    return put(m.deepCopy(), "user", pub(user(i(m, "user_id"))), "mapel", find("mapel", "mapel_id", i(m, "mapel_id")));
  }

  JsonObject vcJ(JsonObject v) {
    JsonObject j = v.deepCopy(), u = user(i(v, "user_id"));
    String a = s(v, "vc_datestart"), b = s(v, "vc_dateend"), n = now();
    return put(j, "date_start", fmt("dd-MM-yyyy", date(a)), "date_end", fmt("dd-MM-yyyy", date(b)),
        "time_start", fmt("HH:mm", date(a)), "time_end", fmt("HH:mm", date(b)),
        "can_start", a.compareTo(n) <= 0 && b.compareTo(n) >= 0 && !s(v, "vc_link").isEmpty(),
        "user_nama", s(u, "user_nama"), "user_foto", s(u, "user_foto"), "user_level", s(u, "user_level"),
        "kelas_nama", kelasNama(i(v, "kelas_id")));
  }

  // ---- exams

  JsonObject exam(int id) { return find("exams", "exam_id", id); }

  JsonObject entry(int exam, int siswa) {
    return one(where("exam_entries", e -> i(e, "exam_id") == exam && i(e, "siswa_id") == siswa));
  }

  String entryStatus(JsonObject ex, int siswa) {
    var e = entry(i(ex, "exam_id"), siswa);
    return e != null ? s(e, "entry_status") : s(ex, "exam_end_date").compareTo(now()) < 0 ? "finish" : "not_start";
  }

  JsonObject examJ(JsonObject ex, int siswa) {
    var j = ex.deepCopy();
    j.remove("exam_questions");
    String st = entryStatus(ex, siswa), n = now();
    return put(j, "entry_status", st, "count_exam", ex.getAsJsonArray("exam_questions").size(),
        "mapel_nama", s(find("mapel", "mapel_id", i(ex, "mapel_id")), "mapel_nama"),
        "can_start", (st.equals("not_start") || st.equals("process")) && s(ex, "exam_start_date").compareTo(n) <= 0);
  }

  static JsonObject entryJ(JsonObject e) {
    var j = e.deepCopy();
    j.remove("answers");
    return j;
  }

  static JsonObject answers(JsonObject e) {
    if (!e.has("answers")) e.add("answers", new JsonObject());
    return e.getAsJsonObject("answers");
  }

  static List<Integer> intList(JsonObject a, String k) {
    List<Integer> l = new ArrayList<>();
    if (a != null && a.has(k)) a.getAsJsonArray(k).forEach(x -> l.add(x.getAsInt()));
    return l;
  }

  /** Points earned for one question from the stored answer. */
  static double points(JsonObject q, JsonObject a) {
    double max = d(q, "score");
    if (a == null) return 0;
    var opts = q.getAsJsonArray("exam_question_option");
    var chosen = intList(a, "o");
    int right = 0, wrong = 0, correct = 0;
    switch (s(q, "question_type")) {
      case "single": case "multi":
        for (JsonElement e : opts) {
          var op = jo(e);
          boolean t = s(op, "is_true_answer").equals("1"), c = chosen.contains(i(op, "option_id"));
          if (t) correct++;
          if (c && t) right++;
          if (c && !t) wrong++;
        }
        return correct == 0 ? 0 : max * Math.max(0, right - wrong) / correct;
      case "match":
        var m = a.has("m") ? a.getAsJsonObject("m") : new JsonObject();
        for (JsonElement e : opts) if (s(m, s(jo(e), "option_id")).equals(s(jo(e), "option_match_id"))) right++;
        return opts.size() == 0 ? 0 : max * right / opts.size();
      default:
        return d(a, "essay_score");
    }
  }

  /** Applies the finish/background "test" JSON ([{q,t,o,a}]) to an entry. */
  void applyTest(JsonObject e, String test) {
    if (!test.startsWith("[")) return;
    for (JsonElement x : JsonParser.parseString(test).getAsJsonArray()) {
      JsonObject q = jo(x), a = new JsonObject();
      String ty = s(q, "t"), o = s(q, "o");
      if (ty.equals("essay")) {
        if (s(q, "a").isEmpty()) continue;
        var old = answers(e).getAsJsonObject(s(q, "q"));
        if (old != null) a = old;
        a.addProperty("text", s(q, "a"));
      } else if (ty.equals("match")) {
        if (o.isEmpty()) continue;
        var m = new JsonObject();
        for (String pair : o.split(",")) { String[] p = pair.split("\\|"); if (p.length == 2) m.addProperty(p[0].trim(), p[1].trim()); }
        a.add("m", m);
      } else {
        if (o.isEmpty()) continue;
        a.add("o", el(ints(o)));
      }
      a.addProperty("date", now());
      answers(e).add(s(q, "q"), a);
    }
  }

  JsonObject finish(JsonObject e) {
    e.addProperty("entry_status", "done");
    e.addProperty("entry_end_date", now());
    return e;
  }

  /** exam_summary_score of a finished entry. */
  JsonObject score(JsonObject e) {
    JsonObject ex = exam(i(e, "exam_id")), sw = find("siswa", "siswa_id", i(e, "siswa_id"));
    Map<String, double[]> by = new LinkedHashMap<>();
    double sc = 0, max = 0;
    for (JsonElement x : ex.getAsJsonArray("exam_questions")) {
      JsonObject q = jo(x), a = answers(e).getAsJsonObject(s(q, "question_id"));
      double p = points(q, a), m = d(q, "score");
      var t = by.computeIfAbsent(s(q, "question_type"), k -> new double[2]);
      t[0] += p; t[1] += m; sc += p; max += m;
    }
    List<JsonObject> stat = new ArrayList<>();
    by.forEach((k, v) -> stat.add(o("question_type", k, "score", v[0], "score_max", v[1])));
    return o("exam_summary_score", o("entry_id", e.get("entry_id"), "entry_status", s(e, "entry_status"),
            "user_nama", s(user(i(sw, "user_id")), "user_nama"), "siswa_nis", s(sw, "siswa_nis"), "exam_id", e.get("exam_id"),
            "user_id", e.get("user_id"), "score", sc, "score_max", max, "score_percent", max == 0 ? 0 : Math.round(sc * 1000 / max) / 10.0,
            "exam_score_statistic", stat));
  }

  /** The questions with the entry's answers; in result mode also the key and the points. */
  JsonObject examWithQuestions(JsonObject ex, JsonObject e) {
    boolean result = s(e, "entry_status").equals("done");
    var j = examJ(ex, i(e, "siswa_id"));
    var qs = new JsonArray();
    for (JsonElement x : ex.getAsJsonArray("exam_questions")) {
      JsonObject q = jo(x).deepCopy(), a = answers(e).getAsJsonObject(s(q, "question_id"));
      var chosen = intList(a, "o");
      var m = a != null && a.has("m") ? a.getAsJsonObject("m") : new JsonObject();
      var matches = q.has("exam_question_option_match") ? q.getAsJsonArray("exam_question_option_match") : new JsonArray();
      Map<String, JsonObject> mt = new HashMap<>();
      matches.forEach(y -> mt.put(s(jo(y), "option_match_id"), jo(y)));
      int correct = 0;
      for (JsonElement y : q.getAsJsonArray("exam_question_option")) if (s(jo(y), "is_true_answer").equals("1")) correct++;
      for (JsonElement y : q.getAsJsonArray("exam_question_option")) {
        var op = jo(y);
        String oid = s(op, "option_id"), mid = s(m, oid);
        boolean sel = chosen.contains(i(op, "option_id")) || !mid.isEmpty();
        put(op, "is_selected", sel, "is_uploaded", sel);
        if (!mid.isEmpty()) op.add("option_match", mt.get(mid));
        if (result) {
          boolean t = s(op, "is_true_answer").equals("1");
          put(op, "student_answer", sel, "score", t ? d(q, "score") / Math.max(1, correct) : null,
              "option_match_text", s(mt.get(s(op, "option_match_id")), "option_match_text"));
          if (!mid.isEmpty()) put(op, "answer_option_match_id", num(mid), "answer_option_match_text", s(mt.get(mid), "option_match_text"));
        } else {
          op.remove("is_true_answer");
          op.remove("option_match_id");
        }
      }
      if (s(q, "question_type").equals("multi") && !q.has("max_can_answer")) q.addProperty("max_can_answer", correct);
      if (a != null) {
        put(q, "answer_text", s(a, "text"), "is_uploaded", true, "answered_time", s(a, "date"),
            "exam_answer_file", a.has("files") ? a.get("files") : new JsonArray());
        if (result && a.has("correction")) q.add("answer_correction_text", a.get("correction"));
      }
      qs.add(q);
    }
    j.add("exam_questions", qs);
    return j;
  }

  JsonObject liveEntry(Req r) {
    var e = find("exam_entries", "entry_id", r.i("entryId"));
    return e == null || !s(e, "entry_status").equals("process") ? null : e;
  }

  // ---- fees

  JsonObject channel(int id) {
    for (JsonObject c : t("channels")) {
      if (i(c, "channel_id") == id) return put(c.deepCopy(), "channel_nama_parent", s(c, "channel_nama"));
      for (JsonElement x : c.getAsJsonArray("channel_payments")) {
        var k = jo(x);
        if (i(k, "channel_id") == id) return put(k.deepCopy(), "channel_parent_id", i(c, "channel_id"), "channel_nama_parent", s(c, "channel_nama"));
      }
    }
    return null;
  }

  JsonObject trJ(JsonObject tr) {
    var j = tr.deepCopy();
    j.remove("items");
    List<JsonObject> det = new ArrayList<>();
    for (int id : intList(tr, "items")) {
      var b = find("finances", "id", id);
      det.add(o("ptd_id", id, "payment_id", tr.get("payment_id"), "data_id", id, "item_nama", s(b, "name"),
          "status", s(tr, "payment_status"), "nominal", b.get("nominal"), "create_date", s(tr, "created_date")));
    }
    return put(j, "trans_payment_details", det, "payment_channel", channel(i(tr, "channel_id")));
  }

  JsonObject createTransaction(int user, int sid, int channelId, List<Integer> ids) {
    List<JsonObject> bills = new ArrayList<>();
    for (int id : ids) {
      var b = find("finances", "id", id);
      if (b == null || i(b, "siswa_id") != sid || !s(b, "status").equals("unpaid")) return fail("Tagihan tidak valid");
      bills.add(b);
    }
    if (bills.isEmpty()) return fail("Anda belum memilih tagihan");
    var ch = channel(channelId);
    if (channelId > 0 && ch == null) return fail("Silahkan pilih metode pembayaran");
    int pid = t("transactions").stream().mapToInt(r -> i(r, "payment_id")).max().orElse(0) + 1;
    String code = "INV" + fmt("yyyyMMdd", new Date()) + String.format("%04d", pid), vendor = s(ch, "channel_vendor");
    JsonObject tr = o("payment_id", pid, "payment_code", code, "siswa_id", sid, "created_by", user, "channel_id", channelId,
        "channel_nama", s(ch, "channel_nama"), "payment_nominal", bills.stream().mapToDouble(b -> d(b, "nominal")).sum(),
        "payment_status", "Pending", "created_date", now(), "items", ids, "payment_trans_confirms", new JsonArray(),
        "channel_link_url", vendor.equals("flip") || vendor.equals("link_aja") ? url + "/files/pay.html" : "");
    tab("transactions").add(tr);
    for (JsonObject b : bills) put(b, "status", "pending", "payment_code", code);
    return okT("Transaksi berhasil dibuat", "payment_transaction", trJ(tr));
  }

  JsonObject cancel(JsonObject tr) {
    if (tr == null) return fail("Transaksi tidak ditemukan");
    if (!s(tr, "payment_status").equals("Pending") && !s(tr, "payment_status").equals("Konfirmasi Pembayaran"))
      return fail("Transaksi tidak dapat dibatalkan");
    tr.addProperty("payment_status", "Batal");
    for (int id : intList(tr, "items")) put(find("finances", "id", id), "status", "unpaid", "payment_code", "");
    return okT("Transaksi dibatalkan");
  }

  // ---- the same server over TLS: the invoice screen opens its PDF link only over https

  static final char[] PASS = "schoolserver".toCharArray();
  static KeyManager[] keyManagers;
  static File trust;
  private HttpsServer https;

  /** A PKCS12 trust store (password trustStorePassword()) with the certificate of the https side, made once a run for the loopback address. */
  public static synchronized File trustStore() throws IOException {
    if (trust != null) return trust;
    try {
      File dir = Files.createTempDirectory("schoolserver").toFile(), keys = new File(dir, "keys.p12");
      dir.deleteOnExit();
      keys.deleteOnExit();
      String host = InetAddress.getLoopbackAddress().getHostAddress();
      Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC", "-alias", "school",
          "-dname", "CN=" + host, "-ext", "SAN=ip:" + host, "-validity", "30", "-storetype", "PKCS12", "-keystore", keys.getPath(),
          "-storepass", new String(PASS)).redirectErrorStream(true).start();
      String out = new String(p.getInputStream().readAllBytes(), U8);
      if (p.waitFor() != 0) throw new IOException("keytool: " + out);
      KeyStore ks = KeyStore.getInstance("PKCS12"), ts = KeyStore.getInstance("PKCS12");
      try (InputStream in = new FileInputStream(keys)) { ks.load(in, PASS); }
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(ks, PASS);
      keyManagers = kmf.getKeyManagers();
      ts.load(null, PASS);
      ts.setCertificateEntry("school", ks.getCertificate("school"));
      File f = new File(dir, "trust.p12");
      f.deleteOnExit();
      try (OutputStream o = new FileOutputStream(f)) { ts.store(o, PASS); }
      return trust = f;
    } catch (GeneralSecurityException | InterruptedException e) {
      throw new IOException(e);
    }
  }

  public static String trustStorePassword() { return new String(PASS); }

  /** This server's address over https, started on first use. */
  synchronized String httpsUrl() throws IOException {
    if (https == null) {
      trustStore();
      SSLContext tls;
      try {
        // the first provider's: under Robolectric Conscrypt, with which the JDK's own TLS cannot start
        tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers, null, null);
      } catch (GeneralSecurityException e) {
        throw new IOException(e);
      }
      https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      https.setHttpsConfigurator(new HttpsConfigurator(tls));
      https.createContext("/", this::serve);
      https.start();
    }
    return url.replaceFirst("^http://(.*):\\d+$", "https://$1:" + https.getAddress().getPort());
  }

  int pending(int sid) {
    return where("transactions", tr -> i(tr, "siswa_id") == sid && s(tr, "payment_status").matches("Pending|Konfirmasi Pembayaran")).size();
  }

  /** A one-page PDF with the invoice lines. */
  static byte[] pdf(List<String> lines) {
    var c = new StringBuilder("BT /F1 12 Tf 30 760 Td");
    for (String l : lines) c.append(" (").append(l.replaceAll("[()\\\\]", "")).append(") Tj 0 -18 Td");
    c.append(" ET");
    String[] obj = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
        "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
        "<</Length " + c.length() + ">>stream\n" + c + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
    var p = new StringBuilder("%PDF-1.4\n");
    List<Integer> off = new ArrayList<>();
    for (int k = 0; k < obj.length; k++) { off.add(p.length()); p.append(k + 1).append(" 0 obj\n").append(obj[k]).append("\nendobj\n"); }
    int x = p.length();
    p.append("xref\n0 ").append(obj.length + 1).append("\n0000000000 65535 f \n");
    for (int v : off) p.append(String.format("%010d 00000 n \n", v));
    p.append("trailer\n<</Size ").append(obj.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(x).append("\n%%EOF\n");
    return p.toString().getBytes(StandardCharsets.ISO_8859_1);
  }

  // ---- chat

  JsonObject dmBetween(int a, int b) {
    return one(where("dms", d -> has(d, "members", a) && has(d, "members", b)));
  }

  List<JsonObject> convs(int dm) { return byId(where("conversations", "dm_id", dm)); }

  /** Newest first, as the app's message list holds them. */
  static List<JsonObject> byId(List<JsonObject> l) {
    l.sort(Comparator.comparingInt((JsonObject c) -> i(c, "conversation_id")).reversed());
    return l;
  }

  JsonObject dmJ(JsonObject dm, int me) {
    int other = 0;
    for (JsonElement x : dm.getAsJsonArray("members")) if (x.getAsInt() != me) other = x.getAsInt();
    var u = user(other);
    var c = convs(i(dm, "dm_id"));
    var last = c.isEmpty() ? null : c.get(0);
    return o("dm_id", dm.get("dm_id"), "user_id", other, "dm_group_name", s(u, "user_nama"), "dm_group_image", s(u, "user_foto"),
        "dm_status", "1", "dm_group_type", "personal", "last_conversation", s(last, "conversation_text"),
        "dm_created_at", last == null ? s(dm, "dm_created_at") : s(last, "conversation_date"));
  }

  JsonObject firstAnswer(JsonObject dm, int me) {
    if (dm == null) return env(true, "not-dm", "Belum ada percakapan", null, 0);
    var c = convs(i(dm, "dm_id"));
    var d = dmJ(dm, me);
    if (c.isEmpty()) return env(true, "dm", "Belum ada pesan", o("dms", List.of(d)), 0);
    d.add("conversations", el(c.subList(0, Math.min(10, c.size()))));
    return env(true, "dm-con", "Berhasil", o("dms", List.of(d)), c.size());
  }

  JsonObject addConv(Req r, JsonObject dm) {
    var img = part(r, "image");
    if (r.s("text").isEmpty() && img == null) return null;
    int me = r.i("customer_id"), id = t("conversations").stream().mapToInt(c -> i(c, "conversation_id")).max().orElse(0) + 1;
    JsonObject c = o("conversation_id", id, "dm_id", dm.get("dm_id"), "customer_id", me,
        "customer_name", s(user(me), "user_nama"), "conversation_type", img == null ? "text" : "image",
        "conversation_text", img == null ? r.s("text") : r.s("text").isEmpty() ? store(img) : r.s("text"),
        "conversation_data_id", img == null ? null : store(img), "conversation_date", now(), "conversation_day", today());
    tab("conversations").add(c);
    return c;
  }

  List<JsonObject> after(int dm, int id) { return where("conversations", c -> i(c, "dm_id") == dm && i(c, "conversation_id") > id); }

  // ---- dashboard

  JsonObject counter(Req r) {
    var sw = siswa(r);
    int sid = i(sw, "siswa_id"), k = i(sw, "kelas_id");
    var pr = sort(where("presensi", "siswa_id", sid), "presensi_create_date", true);
    var last = pr.isEmpty() ? null : pr.get(0);
    var tg = where("tugas", "kelas_id", k);
    long done = tg.stream().filter(t -> answer(i(t, "tugas_id"), sid) != null).count();
    JsonObject c = o("attendance_time", last == null ? "--:--" : s(last, "presensi_create_time").replaceAll(":\\d\\d$", ""),
        "attendance_date", last == null ? "-" : fmt("dd MMM yyyy", date(s(last, "presensi_create_date"))),
        "attendance_status", last == null ? "-" : s(last, "presensi_status"),
        "exam_count", String.valueOf(where("exams", e -> i(e, "kelas_id") == k && entryStatus(e, sid).matches("not_start|process")).size()),
        "assignment_list_count", String.valueOf(tg.size() - done), "assignment_list_done", String.valueOf(done),
        "assignment_school_year", cfg("school_year"),
        "material_file_count", String.valueOf(where("materi", m -> i(m, "kelas_id") == k && s(m, "materi_tipe").equals("file")).size()),
        "material_videos_count", String.valueOf(where("materi", m -> i(m, "kelas_id") == k && s(m, "materi_tipe").equals("video")).size()),
        "info_count", String.valueOf(where("content", "content_type", "pengumuman").size()),
        "vc_count", String.valueOf(where("vcs", v -> i(v, "kelas_id") == k && s(v, "vc_dateend").compareTo(now()) >= 0).size()));
    holidayData(k, today(), 7).entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
    return c;
  }

  // ---- the endpoints

  void on(String key, H h) { routes.put(key, h); }

  JsonObject login(Req r, JsonObject u) {
    sessions.put(i(u, "user_id"), r.s("device_name"));
    return okT("Login berhasil", "users", List.of(userJ(u)), "setting", db.get("setting"));
  }

  void routes() {
    // ---- parent API
    on("P sekolah", r -> db.getAsJsonObject("sekolah").get("sekolah_kode").getAsString().equalsIgnoreCase(r.s("code"))
        ? ok("sekolahs", List.of(sekolah())) : fail("Kode sekolah tidak ditemukan"));
    on("P content/category", r -> list("categories", where("categories", "type", r.s("type").isEmpty() ? "eskul" : r.s("type"))));
    on("P content/content", r -> page(r, "school_contents", where("school_contents", c -> s(c, "kind").equals("eskul") && i(c, "cat_id") == r.i("cat_id"))));
    on("P content/bc-list", r -> page(r, "school_contents", where("school_contents", c -> s(c, "kind").equals("british_council") && s(c, "cat_alias").equals(r.s("cat_alias")))));
    on("P content/rumahbelajar-list", r -> page(r, "school_contents", where("school_contents", c -> s(c, "kind").equals("rumah_belajar") && s(c, "cat_alias").equals(r.s("cat_alias")))));
    on("P content/parenting-list", r -> page(r, "school_contents", where("school_contents", "kind", "parenting")));
    on("P faq/category-list", r -> list("faq_categories", t("faq_categories")));
    on("P faq/topic-list", r -> page(r, "faq_topics", where("faq_topics", "category_id", r.i("category_id"))));
    on("P faq/topic-list-search", r -> page(r, "faq_topics", where("faq_topics", f -> (r.i("category_id") == 0 || i(f, "category_id") == r.i("category_id")) && hit(r, f, "title", "text"))));
    on("P faq/topic-detail", r -> list("faq_topics", where("faq_topics", "id", r.i("topic_id"))));
    on("P faq/topic-response", r -> {
      var f = find("faq_topics", "id", r.i("topic_id"));
      if (f == null || !r.s("type").matches("like|dislike")) return fail("Topik tidak ditemukan");
      f.addProperty(r.s("type"), i(f, r.s("type")) + 1);
      return okT(r.s("type"));
    });

    // ---- session and user
    on("user/login", r -> {
      if (closed() != null) return closed();
      var u = find("users", "user_username", r.s("username").toLowerCase());
      if (u == null || !md5(md5(s(u, "password"))).equals(r.s("password"))) return env(false, "login", "Username atau password salah", null, 0);
      int id = i(u, "user_id");
      if (sessions.containsKey(id) && !sessions.get(id).equals(r.s("device_name")))
        return env(false, "already", "Akun ini sedang dipakai di perangkat lain (" + sessions.get(id) + ")", o("users", List.of(userJ(u))), 0);
      return login(r, u);
    });
    on("user/replace", r -> {
      var u = user(r.i("user_id"));
      return u == null ? env(false, "user", "User tidak ditemukan", null, 0) : login(r, u);
    });
    on("user/auth", r -> {
      if (closed() != null) return closed();
      var u = user(r.i("user_id"));
      if (u == null) return env(false, "user", "User tidak ditemukan, silakan login kembali", null, 0);
      String dev = sessions.get(r.i("user_id"));
      if (dev != null && !dev.equals(r.s("device_name"))) return env(false, "already", "Akun ini sudah login di perangkat lain", null, 0);
      sessions.put(r.i("user_id"), r.s("device_name"));
      boolean old = r.i("app_version") < num(cfg("app_version_latest"));
      return env(true, old ? "update" : "auth", old ? "Versi baru aplikasi sudah tersedia" : "Berhasil", o("users", List.of(userJ(u)), "setting", db.get("setting"), "sekolahs", List.of(sekolah())), 0);
    });
    on("user/forget-password", r -> env(true, s(db.getAsJsonObject("setting").getAsJsonObject("general"), "help_phone"),
        "Untuk mengatur ulang password, silakan hubungi admin sekolah.", null, 0));
    on("user/logout", r -> { sessions.remove(r.i("user_id")); return okT("Logout berhasil"); });
    on("user/edit-photo", r -> {
      var u = user(r.i("user_id"));
      var p = part(r, "image");
      if (u == null || p == null) return fail("Gambar tidak ada");
      u.addProperty("user_foto", store(p));
      return okT("Foto profil diperbarui", "foto", s(u, "user_foto"));
    });
    on("user/change-password", r -> {
      var u = user(r.i("user_id"));
      String pw = s(u, "password"), cur = r.s("current_password");
      if (u == null || !(cur.equals(pw) || cur.equals(md5(pw)) || cur.equals(md5(md5(pw))))) return fail("Password lama salah");
      if (r.s("new_password").length() < 6) return fail("Password baru minimal 6 karakter");
      u.addProperty("password", r.s("new_password"));
      return okT("Password berhasil diubah");
    });
    on("user/person-detail", r -> {
      var u = user(r.i("person_id"));
      if (u == null) return fail("User tidak ditemukan");
      var sw = find("siswa", "user_id", i(u, "user_id"));
      List<JsonObject> rows = new ArrayList<>(List.of(o("title", "Nama", "name", s(u, "user_nama")), o("title", "Status", "name", s(u, "user_level"))));
      if (sw != null) rows.add(o("title", "Kelas", "name", kelasNama(i(sw, "kelas_id"))));
      return ok("users", List.of(pub(u)), "group_info", List.of(o("title", "Profil", "type", 1, "data_titles", rows)));
    });

    // ---- dashboard
    on("dashboard/home", r -> ok("content", where("content", c -> c.has("banner")), "counter", counter(r), "smartmu", db.get("smartmu")));
    on("dashboard/index-v50", r -> ok("item_type", List.of(o("type", 1, "content", where("content", c -> c.has("banner"))), o("type", 5, "counter", counter(r)))));

    // ---- content and favourites
    on("content/list", r -> page(r, "content", sort(where("content", c -> s(c, "content_type").equals(r.s("section")) && hit(r, c, "content_name", "content_shortdesc")), "content_create_date", true)));
    on("content/detail-content", r -> {
      var c = find("content", "content_id", r.i("content_id"));
      if (c == null) return fail("Konten tidak ditemukan");
      String ty = s(c, "content_type").equals("pengumuman") ? "pengumuman" : "berita";
      return ok("content", List.of(put(c.deepCopy(), "isFavorite", fav(r.i("userId"), ty, r.i("content_id")))));
    });
    on("content/static-page", r -> {
      var p = db.getAsJsonObject("pages");
      return p.has(r.s("alias")) ? ok("content", List.of(o("content_alias", r.s("alias"), "content_desc", p.get(r.s("alias"))))) : fail("Halaman tidak ditemukan");
    });
    on("favorite/change", r -> {
      var l = where("favorites", f -> i(f, "user_id") == r.i("userId") && s(f, "type").equals(r.s("type")) && i(f, "data_id") == r.i("dataId"));
      if (!l.isEmpty()) { tab("favorites").remove(l.get(0)); return env(false, "remove", "Dihapus dari favorit", null, 0); }
      var f = o("user_id", r.i("userId"), "type", r.s("type"), "data_id", r.i("dataId"), "created", now());
      if (favJ(f) == null) return fail("Data tidak ditemukan");
      tab("favorites").add(f);
      return env(true, "add", "Ditambahkan ke favorit", null, 0);
    });
    H favs = r -> page(r, "favorites", sort(where("favorites", f -> i(f, "user_id") == r.i("userId") && (r.s("type").isEmpty() || s(f, "type").equals(r.s("type")))), "created", true)
        .stream().map(this::favJ).filter(Objects::nonNull).collect(Collectors.toList()));
    on("favorite/all", favs);
    on("favorite/list", favs);

    // ---- attendance and leave
    on("attendance/data", r -> {
      var sw = siswa(r);
      int sid = i(sw, "siswa_id");
      String st = r.s("status").isEmpty() ? "all" : r.s("status"), t = today();
      List<JsonObject> l = sort(where("presensi", p -> i(p, "siswa_id") == sid && s(p, "presensi_create_date").startsWith(r.s("date"))
          && (st.equals("all") || s(p, "presensi_status").equals(st))), "presensi_create_date", true);
      Predicate<String> tap = ty -> !where("presensi", p -> i(p, "siswa_id") == sid && s(p, "presensi_create_date").equals(t) && s(p, "presensi_tipe").equals(ty)).isEmpty();
      return page(r, "presensis", l, "prakerin", sw.has("prakerin") && sw.get("prakerin").getAsBoolean(), "attendance_in", tap.test("tap in"),
          "attendance_out", tap.test("tap out"), "default_address", s(sw, "default_address"), "default_lat", sw.get("default_lat"),
          "default_lng", sw.get("default_lng"), "distance_tolerance", sw.has("distance_tolerance") ? sw.get("distance_tolerance") : el(100),
          "without_distance", sw.has("without_distance") && sw.get("without_distance").getAsBoolean(), "can_permission", true);
    });
    on("attendance/detail", r -> {
      var p = find("presensi", "presensi_id", r.i("attendance_id"));
      return p == null ? fail("Data presensi tidak ditemukan") : ok("presensis", List.of(put(p.deepCopy(), "isFavorite", fav(r.i("userId"), "absen", r.i("attendance_id")))));
    });
    on("attendance/set-default", r -> {
      var sw = find("siswa", "user_id", r.i("userId"));
      if (sw == null) return fail("Siswa tidak ditemukan");
      put(sw, "default_lat", Double.parseDouble(r.s("latitude")), "default_lng", Double.parseDouble(r.s("longitude")), "default_address", r.s("address"));
      return okT("Lokasi presensi disimpan");
    });
    on("attendance/manual", r -> {
      var sw = find("siswa", "user_id", r.i("user_id"));
      var img = part(r, "image");
      String ty = r.s("type").equals("out") ? "tap out" : "tap in", t = today(), time = fmt("HH:mm:ss", new Date());
      if (sw == null) return fail("Siswa tidak ditemukan");
      if (img == null) return fail("Foto wajib disertakan");
      if (!where("presensi", p -> i(p, "siswa_id") == i(sw, "siswa_id") && s(p, "presensi_create_date").equals(t) && s(p, "presensi_tipe").equals(ty)).isEmpty())
        return fail("Anda sudah melakukan presensi " + (ty.equals("tap in") ? "masuk" : "pulang") + " hari ini");
      insert("presensi", "presensi_id", o("siswa_id", i(sw, "siswa_id"), "presensi_foto", store(img), "presensi_tipe", ty,
          "presensi_status", ty.equals("tap in") && time.compareTo(cfg("late_after")) > 0 ? "late" : "present",
          "presensi_create_date", t, "presensi_create_time", time, "alamat_lokasi", r.s("address"),
          "latitude", r.s("latitude"), "longitude", r.s("longitude")));
      return okT("Presensi berhasil disimpan");
    });
    on("attendance/mapel", r -> {
      int sid = i(siswa(r), "siswa_id");
      return list("attendance_classes", map(where("attendance_classes", a -> i(a, "siswa_id") == sid && s(a, "pgd_create_date").startsWith(r.s("date"))), a -> {
        var j = jadwalJ(find("jadwal", "jadwal_id", i(a, "jadwal_id")));
        a.entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        j.addProperty("kelas_nama", kelasNama(i(j, "kelas_id")));
        return j;
      }));
    });
    on("presensi/get_all", r -> page(r, "izin", map(sort(where("izin", "siswa_id", r.i("siswa_id")), "start_date", true),
        z -> put(z.deepCopy(), "user_nama", s(user(i(z, "wali_user_id")), "user_nama")))));
    H izin = r -> {
      boolean edit = r.p.get("_path").equals("presensi/edit");
      var z = edit ? find("izin", "izin_id", r.i("izin_id")) : new JsonObject();
      var f = part(r, "lampiran");
      if (z == null || (edit && !s(z, "status").equals("proses"))) return fail("Izin tidak dapat diubah");
      for (String k : new String[]{"tglMulai", "tglEnd", "status_izin", "keterangan"}) if (r.s(k).isEmpty()) return fail("Data izin belum lengkap: " + k);
      if (r.s("tglEnd").compareTo(r.s("tglMulai")) < 0) return fail("Tanggal sampai tidak boleh sebelum tanggal mulai");
      if (f == null && !edit) return fail("Gambar wajib disertakan");
      put(z, "siswa_id", r.i("siswa_id"), "wali_user_id", r.i("user_id"), "start_date", r.s("tglMulai") + " 00:00:00", "end_date", r.s("tglEnd") + " 00:00:00",
          "status_izin", r.s("status_izin"), "keterangan", r.s("keterangan"), "status", "proses", "modif_date", now());
      if (f != null) z.addProperty("lampiran", store(f));
      if (!edit) insert("izin", "izin_id", put(z, "create_dete", now()));
      return okT(edit ? "Izin berhasil diubah" : "Izin berhasil dikirim");
    };
    on("presensi/izin", izin);
    on("presensi/edit", izin);
    on("presensi/get_izin_byid", r -> {
      var z = find("izin", "izin_id", r.i("izin_id"));
      return z == null ? fail("Izin tidak ditemukan") : ok("izin_presensi", z);
    });

    // ---- calendar and to-dos
    for (String ty : new String[]{"all", "academic", "event", "schedule", "todo"}) on("calendar/" + ty, r -> {
      int k = kelas(r);
      String dt = r.s("date");
      int wd = -1;
      if (dt.length() == 10) { Calendar c = Calendar.getInstance(); c.setTime(date(dt)); wd = c.get(Calendar.DAY_OF_WEEK) - 1; }
      final int day = wd;
      List<JsonObject> l = sort(where("calendar", c -> {
        String ct = s(c, "calendar_type").toLowerCase();
        boolean kind = ty.equals("todo") ? ct.equals("todo") && i(c, "user_id") == r.i("user_id")
            : !ct.equals("todo") && (ty.equals("all") || ct.equals(ty)) && (i(c, "kelas_id") == 0 || i(c, "kelas_id") == k);
        boolean when = ct.equals("schedule") ? day < 0 || i(c, "calendar_date") == day : s(c, "calendar_date").startsWith(dt);
        return kind && when;
      }), "calendar_date", false);
      var off = dt.length() == 10 && !ty.equals("todo") ? holidayData(k, dt, 0) : o("isOff", false);
      var det = off.has("isOffDetails") ? off.getAsJsonArray("isOffDetails") : new JsonArray();
      var res = page(r, "calendars", l, "isOff", off.get("isOff"), "isOffDetails", det);
      if (off.get("isOff").getAsBoolean()) res.addProperty("status", true);
      return res;
    });
    on("calendar/detail", r -> {
      var c = find("calendar", "calendar_id", r.i("calendarId"));
      return c == null ? fail("Agenda tidak ditemukan")
          : ok("calendars", List.of(put(c.deepCopy(), "isFavorite", fav(r.i("userId"), s(c, "calendar_type").toLowerCase(), r.i("calendarId")))));
    });
    H todo = r -> {
      boolean add = r.p.get("_path").endsWith("add");
      var c = add ? o("calendar_type", "Todo", "user_id", r.i("user_id"), "calendar_status", "0") : find("calendar", "calendar_id", r.i("calendar_id"));
      String dt = r.s("date").length() == 16 ? r.s("date") + ":00" : r.s("date");
      if (c == null || !s(c, "calendar_type").equals("Todo")) return fail("To-do tidak ditemukan");
      if (r.s("title").isEmpty() || r.s("desc").isEmpty() || dt.isEmpty()) return fail("Judul, deskripsi dan tanggal wajib diisi");
      put(c, "calendar_title", r.s("title"), "calendar_desc", r.s("desc"), "calendar_date", dt, "calendar_time_end", dt);
      if (add) insert("calendar", "calendar_id", c);
      return okT(add ? "To-do ditambahkan" : "To-do diperbarui", "calendars", List.of(c));
    };
    on("calendar/todo-add", todo);
    on("calendar/todo-update", todo);
    on("calendar/todo-complete", r -> {
      var c = find("calendar", "calendar_id", r.i("calendar_id"));
      if (c == null) return fail("To-do tidak ditemukan");
      c.addProperty("calendar_status", "1");
      return okT("To-do selesai");
    });
    on("calendar/todo-delete", r -> {
      var c = find("calendar", "calendar_id", r.i("calendar_id"));
      if (c == null) return fail("To-do tidak ditemukan");
      tab("calendar").remove(c);
      return okT("To-do dihapus");
    });

    // ---- chat
    on("chat/chat-list", r -> page(r, "dms", sort(map(where("dms", d -> has(d, "members", r.i("customer_id"))), d -> dmJ(d, r.i("customer_id"))), "dm_created_at", true)));
    on("chat/chat-dm-delete", r -> {
      var dm = find("dms", "dm_id", r.i("dm_id"));
      if (dm == null || !has(dm, "members", r.i("customer_id"))) return fail("Percakapan tidak ditemukan");
      tab("dms").remove(dm);
      where("conversations", "dm_id", r.i("dm_id")).forEach(c -> tab("conversations").remove(c));
      return okT("Percakapan dihapus");
    });
    on("chat/contact-new", r -> page(r, "users", map(sort(where("users", u -> i(u, "user_id") != r.i("userId")
        && (r.s("level").isEmpty() || r.s("level").equals("all") || s(u, "user_level").equals(r.s("level"))) && hit(r, u, "user_nama")), "user_nama", false), SchoolServer::pub)));
    on("chat/chat-message-first", r -> firstAnswer(r.i("dm_id") > 0 ? find("dms", "dm_id", r.i("dm_id")) : dmBetween(r.i("customer_id"), r.i("people_id")), r.i("customer_id")));
    on("chat/chat-message-next", r -> {
      var c = where("conversations", x -> i(x, "dm_id") == r.i("dm_id") && i(x, "conversation_id") < r.i("last_conversation_id"));
      byId(c);
      return list("conversations", c.subList(0, Math.min(10, c.size())));
    });
    on("chat/chat-new", r -> {
      int me = r.i("customer_id"), to = r.i("people_id");
      if (user(to) == null) return fail("Kontak tidak ditemukan");
      var dm = dmBetween(me, to);
      if (r.s("text").isEmpty() && part(r, "image") == null) return fail("Pesan kosong");
      if (dm == null) dm = insert("dms", "dm_id", o("members", List.of(me, to), "dm_created_at", now()));
      addConv(r, dm);
      return firstAnswer(dm, me);
    });
    on("chat/chat-reply", r -> {
      var dm = find("dms", "dm_id", r.i("dm_id"));
      if (dm == null) return fail("Percakapan tidak ditemukan");
      var c = addConv(r, dm);
      if (c == null) return fail("Pesan kosong");
      return list("conversations", byId(after(r.i("dm_id"), r.s("latest_conversation_id").isEmpty() ? i(c, "conversation_id") - 1 : r.i("latest_conversation_id"))));
    });
    on("chat/chat-message-latest", r -> list("conversations", byId(after(r.i("dm_id"), r.i("latest_conversation_id")))));
    on("chat/chat-message-delete", r -> {
      var c = find("conversations", "conversation_id", r.i("conversation_id"));
      if (c == null || i(c, "customer_id") != r.i("customer_id")) return fail("Pesan tidak dapat dihapus");
      tab("conversations").remove(c);
      return okT("Pesan dihapus");
    });

    // ---- notifications
    for (String tb : new String[]{"announcement", "activity"})
      on("notification/" + tb, r -> page(r, "notifications", sort(where("notifications", n -> s(n, "tab").equals(tb) && has(n, "to", r.i("user_id"))), "notification_date", true)));
    on("notification/delete", r -> {
      var l = where("notifications", n -> i(n, "notification_id") == r.i("dataId") && s(n, "notification_type").equals(r.s("type")) && has(n, "to", r.i("userId")));
      l.forEach(n -> n.getAsJsonArray("to").remove(new JsonPrimitive(r.i("userId"))));
      return l.isEmpty() ? fail("Notifikasi tidak ditemukan") : okT("Notifikasi dihapus");
    });

    // ---- fees
    on("spp/finance-pay", r -> {
      int sid = r.i("siswa_id");
      List<JsonObject> l = map(where("finances", b -> i(b, "siswa_id") == sid && s(b, "status").equals("unpaid")), JsonObject::deepCopy);
      return list("finances", l, "total_balance", (int) l.stream().mapToDouble(b -> d(b, "nominal")).sum(), "pending_count", pending(sid));
    });
    on("spp/channel-payment", r -> list("channel_payments", t("channels")));
    on("spp/create-transaction", r -> createTransaction(r.i("user_id"), r.i("siswa_id"), r.i("channel_id"), ints(r.s("items"))));
    on("spp/history-iuran", r -> {
      int sid = r.i("siswa_id");
      List<JsonObject> l = new ArrayList<>();
      for (JsonObject b : where("finances", b -> i(b, "siswa_id") == sid && s(b, "status").equals("paid") && hit(r, b, "name"))) {
        var tr = find("transactions", "payment_code", s(b, "payment_code"));
        l.add(o("payment_id", tr == null ? null : tr.get("payment_id"), "payment_code", s(b, "payment_code"), "payment_tgl_bayar", s(tr, "payment_tgl_bayar"),
            "nominal", b.get("nominal"), "item_nama", s(b, "name"), "payment_status", "Berhasil", "channel_nama", s(tr, "channel_nama"),
            "kasir", tr == null ? "Kasir sekolah" : "Online", "ptd_id", b.get("id")));
      }
      return page(r, "history_subscriptions", sort(l, "payment_tgl_bayar", true), "pending_count", pending(sid));
    });
    on("spp/history-transaction", r -> page(r, "payment_transactions", map(sort(where("transactions", "siswa_id", r.i("siswa_id")), "created_date", true), this::trJ)));
    on("spp/payment-detail", r -> {
      var tr = find("transactions", "payment_code", r.s("code"));
      return tr == null ? fail("Transaksi tidak ditemukan") : ok("payment_transaction", trJ(tr));
    });
    on("spp/cancel-payment-trans", r -> cancel(find("transactions", "payment_code", r.s("code"))));
    on("spp/upload-transfer-confirm", r -> {
      var tr = find("transactions", "payment_code", r.s("code"));
      var p = part(r, "image");
      if (tr == null || !s(tr, "payment_status").matches("Pending|Konfirmasi Pembayaran")) return fail("Transaksi tidak dapat dikonfirmasi");
      if (p == null) return fail("Gambar tidak ada");
      tr.getAsJsonArray("payment_trans_confirms").add(o("ptc_id", ++seq, "payment_id", tr.get("payment_id"), "ptc_image", store(p),
          "ptc_created_by", r.i("user_id"), "ptc_created_date", now(), "ptc_nominal", tr.get("payment_nominal")));
      tr.addProperty("payment_status", "Konfirmasi Pembayaran");
      return okT("Bukti transfer terkirim");
    });
    on("spp/invoice", r -> {
      String code = r.p.get("_path").substring(12);
      var tr = find("transactions", "payment_code", code);
      if (tr == null) return fail("Invoice tidak ditemukan");
      List<String> lines = new ArrayList<>(List.of("INVOICE " + code, s(db.getAsJsonObject("sekolah"), "sekolah_nama"),
          "Siswa: " + s(user(i(find("siswa", "siswa_id", i(tr, "siswa_id")), "user_id")), "user_nama"), "Status: " + s(tr, "payment_status")));
      for (JsonElement x : trJ(tr).getAsJsonArray("trans_payment_details"))
        lines.add(s(jo(x), "item_nama") + "  Rp " + (long) d(jo(x), "nominal"));
      lines.add("Total  Rp " + (long) d(tr, "payment_nominal"));
      files.put("invoice-" + code + ".pdf", pdf(lines));
      return env(true, "invoice", httpsUrl() + "/files/invoice-" + code + ".pdf", null, 0);
    });
    // unreachable in the app: the old SPP screens, answered from the same bills and transactions
    on("spp/list", r -> env(true, cfg("school_year"), "Tagihan", o("spp_list", map(where("finances", "siswa_id", r.i("siswa_id")),
        b -> o("spp_id", b.get("id"), "spp_month", s(b, "name"), "spp_status", s(b, "status")))), 0));
    on("spp/detail", r -> list("spp_transaction", map(where("transactions", "payment_id", r.i("st_id")),
        t -> o("st_id", t.get("payment_id"), "st_code", s(t, "payment_code"), "st_total", t.get("payment_nominal"), "st_status", s(t, "payment_status")))));
    on("spp/cancel", r -> cancel(find("transactions", "payment_id", r.i("st_id"))));
    on("spp/payment", r -> {
      List<Integer> ids = new ArrayList<>();
      JsonParser.parseString(r.s("tagihan").isEmpty() ? "[]" : r.s("tagihan")).getAsJsonArray().forEach(x -> ids.add(i(jo(x), jo(x).has("sp_id") ? "sp_id" : "id")));
      return createTransaction(r.i("user_id"), r.i("siswa_id"), 0, ids);
    });

    // ---- staff, timetable, materials
    on("staff/level", r -> list("level", t("levels")));
    on("staff/list", r -> page(r, "users", map(sort(where("users", "user_level", r.s("level")), "user_nama", false), SchoolServer::pub)));
    on("jadwal/classes", r -> {
      Set<Integer> seen = new HashSet<>();
      return list("jadwals", filter(jadwal(kelas(r)), j -> seen.add(i(j, "mapel_id"))));
    });
    on("jadwal/today", r -> list("jadwals", filter(jadwal(kelas(r)), j -> i(j, "jadwal_hari") == r.i("day"))));
    on("jadwal/week", r -> {
      Map<Integer, List<JsonObject>> by = new LinkedHashMap<>();
      for (JsonObject j : jadwal(kelas(r))) by.computeIfAbsent(i(j, "jadwal_hari"), k -> new ArrayList<>()).add(j);
      List<JsonObject> days = new ArrayList<>();
      by.forEach((d, l) -> days.add(o("jadwal_hari", String.valueOf(d), "jadwal_hari_name", DAYS[d], "jadwals", l)));
      return list("jadwals", days);
    });
    on("materi/mapel", r -> {
      int k = kelas(r);
      List<JsonObject> l = new ArrayList<>(List.of(o("mapel_id", 0, "mapel_nama", "Semua Mata Pelajaran")));
      t("mapel").stream().filter(m -> !where("materi", x -> i(x, "kelas_id") == k && i(x, "mapel_id") == i(m, "mapel_id")).isEmpty()).forEach(l::add);
      return list("filtermapel", l);
    });
    for (String ty : new String[]{"all", "video"}) on("materi/" + ty, r -> {
      int k = kelas(r), mp = r.i("mapel_id");
      return page(r, "materi", map(sort(where("materi", m -> i(m, "kelas_id") == k && s(m, "materi_tipe").equals(ty.equals("all") ? "file" : "video")
          && (mp == 0 || i(m, "mapel_id") == mp) && hit(r, m, "materi_judul")), "materi_create_date", true), this::materiJ));
    });

    // ---- assignments
    on("tugas/mapel", r -> list("filtermapel", where("mapel", m -> !where("tugas", t -> i(t, "kelas_id") == kelas(r) && i(t, "mapel_id") == i(m, "mapel_id")).isEmpty())));
    on("tugas/all", r -> list("tugas", tugasList(r, p -> true)));
    on("tugas/complete", r -> list("tugas", tugasList(r, p -> !p.equals("unanswer"))));
    on("tugas/course", r -> {
      Map<Integer, JsonObject> by = new LinkedHashMap<>();
      for (JsonObject t : tugasList(r, p -> p.equals("unanswer")))
        by.computeIfAbsent(i(t, "mapel_id"), k -> put(find("mapel", "mapel_id", k).deepCopy(), "tugases", new JsonArray()))
            .getAsJsonArray("tugases").add(t);
      return list("filtermapel", new ArrayList<>(by.values()));
    });
    on("tugas/detail", r -> {
      var t = find("tugas", "tugas_id", r.i("tugas_id"));
      if (t == null) return fail("Tugas tidak ditemukan");
      return ok("tugas", List.of(tugasJ(t, i(siswa(r), "siswa_id"), user(r.i("userId")))), "note_html", cfg("tugas_note_html"),
          "max_upload_size", db.getAsJsonObject("setting").get("max_upload_size"));
    });
    on("tugas/update-status", r -> {
      var a = answer(r.i("tugas_id"), r.i("siswa_id"));
      if (!progress(a).equals("answer")) return fail("Tugas belum dapat diverifikasi");
      put(a, "ta_verify_date", now(), "wali_id", r.i("wali_id"), "ta_status", "verify");
      return okT("Tugas sudah diverifikasi");
    });
    on("tugas/upload-answer-v2", r -> {
      JsonObject t = find("tugas", "tugas_id", r.i("tugas_id")), a = answer(r.i("tugas_id"), r.i("siswa_id"));
      boolean isUrl = r.s("type").equals("url");
      if (t == null) return fail("Tugas tidak ditemukan");
      if (a != null && !progress(a).equals("answer")) return fail("Jawaban sudah diverifikasi dan tidak dapat diubah");
      if (isUrl && r.s("url").isEmpty()) return fail("Url wajib diisi!");
      var del = ints(r.s("delete_answer_file_ids"));
      var fl = a == null || isUrl ? new JsonArray() : a.getAsJsonArray("tugas_answer_file");
      List<JsonElement> keep = fl.asList().stream().filter(x -> !del.contains(i(jo(x), "ta_file_id"))).collect(Collectors.toList());
      List<Part> parts = r.files.stream().filter(p -> p.name.startsWith("answer_files")).collect(Collectors.toList());
      if (!isUrl && keep.size() + parts.size() == 0) return fail("File belum disertakan");
      if (a == null) a = insert("tugas_answer", "tugas_answer_id", o("tugas_id", r.i("tugas_id"), "siswa_id", r.i("siswa_id")));
      var nf = new JsonArray();
      keep.forEach(nf::add);
      for (Part p : parts)
        nf.add(o("ta_file_id", ++seq, "tugas_answer_id", a.get("tugas_answer_id"), "ta_file_nama", p.file, "ta_file_ext", p.file.replaceAll(".*\\.", ""),
            "ta_file_url", store(p), "ta_file_create_date", now(), "answer_file_size", String.valueOf(p.body.length)));
      put(a, "type_answer", isUrl ? "url" : "multifile", "ta_url", isUrl ? r.s("url") : "", "tugas_answer_file", nf,
          "ta_create_date", now(), "ta_status", "answer", "user_nama", s(user(i(find("siswa", "siswa_id", r.i("siswa_id")), "user_id")), "user_nama"));
      return okT("Jawaban berhasil dikirim", "tugas", List.of(tugasJ(t, r.i("siswa_id"), null)));
    });

    // ---- archives, tracking, video classes
    on("archives/data", r -> page(r, "archives", where("archives", a -> i(a, "user_id") == r.i("user_id") && s(a, "type").equals(r.s("type")))));
    on("tracking/track-v2", r -> list("trackings", sort(where("trackings", "siswa_id", r.i("siswa_id")), "tracking_create_date", true)));
    on("vc", r -> page(r, "vcs", map(sort(where("vcs", v -> i(v, "kelas_id") == kelas(r) && s(v, "vc_dateend").compareTo(now()) >= 0), "vc_datestart", false), this::vcJ)));
    on("vc/end", r -> page(r, "vcs", map(sort(where("vcs", v -> i(v, "kelas_id") == kelas(r) && s(v, "vc_dateend").compareTo(now()) < 0), "vc_datestart", true), this::vcJ)));

    // ---- exams (exam API)
    for (String ty : new String[]{"followed", "history"}) on("exam/" + ty, r -> {
      int k = kelas(r), sid = i(siswa(r), "siswa_id");
      List<JsonObject> cats = new ArrayList<>();
      if (r.i("page") <= 1) for (JsonObject c : where("exam_categories", "exam_cat_type", r.s("exam_cat_type").isEmpty() ? "exam" : r.s("exam_cat_type"))) {
        List<JsonObject> ex = map(where("exams", e -> i(e, "exam_cat_id") == i(c, "exam_cat_id") && i(e, "kelas_id") == k
            && entryStatus(e, sid).matches("not_start|process") == ty.equals("followed")), e -> examJ(e, sid));
        if (!ex.isEmpty()) cats.add(put(c.deepCopy(), "exam", sort(ex, "exam_start_date", ty.equals("history"))));
      }
      return list("exam_category", cats);
    });
    on("exam/detail", r -> {
      var ex = exam(r.i("examId"));
      return ex == null ? fail("Ujian tidak ditemukan") : ok("exams", List.of(examJ(ex, i(siswa(r), "siswa_id"))), "note_html", cfg("exam_note_html"));
    });
    on("exam/start", r -> {
      JsonObject ex = exam(r.i("examId")), sw = siswa(r);
      int sid = i(sw, "siswa_id");
      if (ex == null) return fail("Ujian tidak ditemukan");
      JsonObject j = examJ(ex, sid), e = entry(r.i("examId"), sid);
      if (!j.get("can_start").getAsBoolean()) return fail("Ujian tidak dapat dimulai");
      if (e == null) e = insert("exam_entries", "entry_id", o("exam_id", r.i("examId"), "siswa_id", sid, "participant_id", sid, "user_id", i(sw, "user_id"),
          "entry_status", "process", "entry_start_date", now(), "count_exit", r.i("countExamExit"), "answers", new JsonObject()));
      return okT("Ujian dimulai", "exam_entries", List.of(entryJ(e)));
    });
    on("exam/detail-question", r -> {
      JsonObject ex = exam(r.i("examId")), e = find("exam_entries", "entry_id", r.i("entryId"));
      if (ex == null || e == null || i(e, "exam_id") != r.i("examId")) return fail("Soal tidak ditemukan");
      return ok("exam_exit_max_count", 5, "exams", List.of(examWithQuestions(ex, e)));
    });
    on("exam/answer-question-single", r -> {
      var e = liveEntry(r);
      if (e == null) return fail("Ujian sudah selesai");
      answers(e).add(r.s("questionId"), o("o", List.of(r.i("optionId")), "date", now()));
      return ok("exam_answers", List.of(o("entry_id", r.s("entryId"), "option_id", r.s("optionId"), "question_id", r.s("questionId"), "answer_id", r.i("questionId"),
          "question_position", r.i("questionPosition"), "question_option_position", r.i("questionOptionPosition"), "answer_date", now())));
    });
    on("exam/answer-question-multi", r -> {
      var e = liveEntry(r);
      if (e == null) return fail("Ujian sudah selesai");
      List<Integer> ids = ints(r.s("optionId")), pos = ints(r.s("questionOptionPosition"));
      if (ids.isEmpty()) return fail("Pilih jawaban terlebih dahulu");
      answers(e).add(r.s("questionId"), o("o", ids, "date", now()));
      List<JsonObject> l = new ArrayList<>();
      for (int k = 0; k < ids.size(); k++)
        l.add(o("entry_id", r.s("entryId"), "option_id", String.valueOf(ids.get(k)), "question_id", r.s("questionId"), "answer_id", r.i("questionId"),
            "question_position", r.i("questionPosition"), "question_option_position", k < pos.size() ? pos.get(k) : 0, "answer_date", now()));
      return ok("exam_answers", l);
    });
    on("exam/answer-question-match", r -> {
      JsonObject e = liveEntry(r), m = new JsonObject();
      var req = JsonParser.parseString(r.s("examMatchReq").isEmpty() ? "[]" : r.s("examMatchReq")).getAsJsonArray();
      if (e == null) return fail("Ujian sudah selesai");
      if (req.isEmpty()) return fail("Pasangkan jawaban terlebih dahulu");
      for (JsonElement x : req) if (i(jo(x), "option_match_id") > 0) m.addProperty(s(jo(x), "option_id"), s(jo(x), "option_match_id"));
      answers(e).add(r.s("questionId"), o("m", m, "date", now()));
      return ok("exam_answer_match", req);
    });
    on("exam/answer-question-essay", r -> {
      var e = liveEntry(r);
      if (e == null) return fail("Ujian sudah selesai");
      var old = answers(e).getAsJsonObject(r.s("questionId"));
      var del = ints(r.s("deletedAnswerFileIds"));
      var fl = new JsonArray();
      if (old != null && old.has("files")) old.getAsJsonArray("files").forEach(x -> { if (!del.contains(i(jo(x), "answer_file_id"))) fl.add(x); });
      for (Part p : r.files)
        fl.add(o("answer_file_id", ++seq, "answer_id", r.i("questionId"), "answer_file_value", store(p), "answer_file_text", p.file, "answer_file_size", String.valueOf(p.body.length)));
      if (r.s("answerText").isEmpty() && fl.isEmpty()) return fail("Jawaban kosong");
      answers(e).add(r.s("questionId"), o("text", r.s("answerText"), "files", fl, "date", now()));
      return ok("exam_answers", List.of(o("entry_id", r.s("entryId"), "question_id", r.s("questionId"), "answer_id", r.i("questionId"), "answer_text", r.s("answerText"),
          "question_position", r.i("questionPosition"), "answer_date", now(), "exam_answer_file", fl)));
    });
    on("exam/exam-background", r -> {
      var e = liveEntry(r);
      if (e == null) return env(true, "done", "Ujian sudah selesai", null, 0);
      applyTest(e, r.s("test"));
      long end = date(s(e, "entry_start_date")).getTime() + 60000L * i(exam(i(e, "exam_id")), "exam_time_limit");
      if (System.currentTimeMillis() <= end) return env(true, "saved", "Jawaban tersimpan", null, 0);
      finish(e);
      return env(true, "done", "Waktu ujian habis, jawaban sudah dikirim", null, 0);
    });
    on("exam/exam-finish-new", r -> {
      var e = liveEntry(r);
      if (e == null) return fail("Ujian sudah selesai");
      applyTest(e, r.s("test"));
      finish(e).addProperty("max_exit", r.s("max_exit"));
      return okT("Ujian selesai. Nilai: " + score(e).getAsJsonObject("exam_summary_score").get("score"));
    });
    on("exam/exam-score", r -> {
      var e = entry(r.i("examId"), i(siswa(r), "siswa_id"));
      if (e == null || !s(e, "entry_status").equals("done")) return fail("Nilai belum tersedia");
      var d = score(e);
      d.add("exam_entries", el(List.of(entryJ(e))));
      return env(true, "success", "Berhasil", d, 0);
    });
  }
}
