// Stand-in for the app's backend (androidservice95.php) and its error-log host (saveerror.php), which can't be had.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The backend the driver app talks to, with its state seeded from a JSON file and kept in memory.
 * Every command answers one JSON object of strings with res_code (0 error + res_message, 1 success,
 * 9 session expired); lists are arrays of string objects. See stubs/server/seed.json for the data.
 */
public final class BackendServer {
    /** Commands the app's code has no name for: its sender, beginsignin.ScreenRequestTask kinds 16 to 19, uses these. */
    public static final String CMD_CHANGE_PASSWORD = "cpwr46hdjeufkr";   // fid_token, password -> DispatchRunnable 22
    public static final String CMD_PERFORMANCE = "kfrm73jdueyrtw";       // -> DispatchRunnable 24
    public static final String CMD_INVOICE = "ivbn58rjfueid7";           // id_transaction -> DispatchRunnable 25
    public static final String CMD_TOP_UP = "tpqs64ujrheyd8w";           // nominal -> DispatchRunnable 26

    static final String SCRIPT = "/bkldrt4hdhjsnunineand/androidservice95.php";
    static final String ERROR_LOG = "/zerror/saveerror.php";
    static final int MIN_AMOUNT = 10000;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyMMdd");
    static final ZoneId WIB = ZoneId.of("Asia/Jakarta");

    // ---- state: one class per seed table; field names are the JSON keys the app reads where it has them
    static final class Driver {
        String id_driver, username, password, name, id_tipe_detail, qr_code, status, aktif, saldo, wallet, poin,
                fid, id_cabang, photo, phone, jk, address, latitude, longitude, gcm;
        transient String token = "";
        transient byte[] photoBytes;
    }
    static final class GoogleAccount { String fid_token, email, name; }
    static final class TipeDetail { String id_tipe_detail, name, tipe; }
    /** online_topup "0": the branch takes no online payment, its partners top up by transfer (code 8). */
    static final class Cabang { String id_cabang, name, online_topup; }
    static final class Customer { String id_user, name, phone, rating; }
    /** status: 0 open offer, 1 accepted, 2 under way, 7 finished, 8 cancelled by driver, 9 by customer, 12 by admin. */
    static final class Order {
        String id_transaction, id_user, id_driver, tipe, status, tanggal, to_address, to_latitude, to_longitude,
                price, nilai_promo, fee_tip, detail, note, status_langganan, mode_wallet, rating, review, cancel_note;
        Set<String> skipped_by = new HashSet<>();
    }
    static final class Mutation { String id_mutasi, id_driver, tipe, tanggal, jumlah, keterangan; }
    static final class Message { String id_inbox, id_driver, subject, short_desc, page; }
    static final class Performance { String id_driver, parameter, nilai, keterangan; }
    static final class Seed {
        String version;
        List<Driver> drivers = new ArrayList<>();
        List<GoogleAccount> google_accounts = new ArrayList<>();
        List<TipeDetail> data_tipe_detail = new ArrayList<>();
        List<Cabang> data_cabang = new ArrayList<>();
        List<Customer> customers = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Mutation> driver_mutations = new ArrayList<>(), wallet_mutations = new ArrayList<>();
        List<Message> inbox = new ArrayList<>();
        List<Performance> performance = new ArrayList<>();
    }

    interface Handler { Map<String, Object> run(Driver d, Map<String, String> f); }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Seed db;
    private final byte[] inboxImage;
    private final Map<String, Map<String, String>> topUps = new LinkedHashMap<>();
    private final List<Map<String, String>> errorReports = new ArrayList<>();
    private int nextSerial;
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(int port, Path seedFile) throws IOException {
        Path dir = seedFile.toAbsolutePath().getParent();
        try (Reader r = Files.newBufferedReader(seedFile, UTF_8)) {
            db = gson.fromJson(r, Seed.class);
        }
        for (Driver d : db.drivers) {
            if (d.photo != null && !d.photo.isEmpty()) d.photoBytes = Files.readAllBytes(dir.resolve(d.photo));
        }
        for (Order o : db.orders) if (o.skipped_by == null) o.skipped_by = new HashSet<>();
        inboxImage = Files.readAllBytes(dir.resolve("inbox.png"));
        for (Mutation m : db.driver_mutations) nextSerial = Math.max(nextSerial, num(m.id_mutasi));
        for (Mutation m : db.wallet_mutations) nextSerial = Math.max(nextSerial, num(m.id_mutasi));
        // Listens on the loopback address only, so only clients on this machine can reach it,
        // unlike the app's real backend, which the app reaches over the network.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with the state read from seedFile. */
    public static BackendServer start(int port, Path seedFile) {
        try {
            return new BackendServer(port, seedFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A newer release of the app is out: the version check answers this number. */
    public synchronized void publishVersion(String version) { db.version = version; }

    /** The crash reports posted to the error-log path so far (tipe, keterangan decoded, waktu). */
    public synchronized List<Map<String, String>> errorReports() { return new ArrayList<>(errorReports); }

    /** A driver's or an order's stored fields as they stand now (seed keys), for a test to read back; null when absent. */
    public synchronized Map<String, String> row(String id) {
        Object o = db.drivers.stream().filter(d -> d.id_driver.equals(id)).findFirst().orElse(null);
        if (o == null) o = db.orders.stream().filter(x -> x.id_transaction.equals(id)).findFirst().orElse(null);
        Map<String, String> row = new LinkedHashMap<>();
        if (o != null) gson.toJsonTree(o).getAsJsonObject().entrySet().forEach(e -> {
            if (e.getValue().isJsonPrimitive()) row.put(e.getKey(), e.getValue().getAsString());
        });
        return o == null ? null : row;
    }

    /** What the customer's app or the admin does to an order: "9" cancelled by the customer, "12" by the admin. */
    public synchronized void setOrderStatus(String id, String status) {
        db.orders.stream().filter(o -> o.id_transaction.equals(id)).forEach(o -> o.status = status);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        BackendServer server = start(port, seed);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + SCRIPT + " (seed " + seed + ")");
    }

    // ---- HTTP

    private void exchange(HttpExchange ex) {
        try {
            Map<String, String> f = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), f);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                Matcher b = Pattern.compile("(?i)boundary=(\"?)([^\";]+)\\1").matcher(type);
                if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") && b.find()) {
                    parseMultipart(body, b.group(2), f, files);
                } else if (type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                    parseUrlEncoded(new String(body, UTF_8), f);
                }
            }
            String path = ex.getRequestURI().getPath();
            if (path.equals(SCRIPT)) {
                String cmd = f.getOrDefault("cmd", "");
                if (cmd.equals("ghfye5674keirf") || cmd.equals("xmn64wei2ruwef")) {
                    byte[] image = image(cmd, f);
                    if (image == null) send(ex, 404, "text/plain; charset=utf-8", "no image".getBytes(UTF_8));
                    else send(ex, 200, imageType(image), image);
                    return;
                }
                String host = ex.getRequestHeaders().getFirst("Host");
                Map<String, Object> reply;
                synchronized (this) {
                    reply = answer(cmd, f, files, host == null ? "127.0.0.1:" + port() : host);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
            } else if (path.equals(ERROR_LOG)) {
                saveError(f);
                send(ex, 200, "text/plain; charset=utf-8", "OK".getBytes(UTF_8));
            } else if (path.equals("/pay")) {
                send(ex, 200, "text/html; charset=utf-8", payPage(f.getOrDefault("ref", "")).getBytes(UTF_8));
            } else if (path.equals("/inbox.php")) {
                send(ex, 200, "text/html; charset=utf-8", inboxPage(f.getOrDefault("id", "")).getBytes(UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /**
     * PNG or JPEG by the bytes' signature. The app reads images with URLConnection.getContent() cast to
     * InputStream; on a desktop JVM (Robolectric) "image/png" and "image/jpeg" make getContent() return an
     * AWT ImageProducer instead, so the equivalent aliases without a JDK content handler are sent.
     */
    static String imageType(byte[] b) {
        boolean png = b.length > 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        return png ? "image/x-png" : "image/pjpeg";
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    /** multipart/form-data: text parts into fields (UTF-8, or ISO-8859-1 when not valid UTF-8), file parts into files. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, blank, start);
            if (headEnd >= 0 && headEnd + 4 <= next - 2) {
                String head = new String(body, start, headEnd - start, UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);   // minus CRLF before delim
                String name = headerParam(head, "name"), filename = headerParam(head, "filename");
                if (name != null) {
                    if (filename != null) files.put(name, content);
                    else fields.put(name, text(content));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String text(byte[] b) {
        try {
            return UTF_8.newDecoder().decode(ByteBuffer.wrap(b)).toString();
        } catch (CharacterCodingException e) {
            return new String(b, ISO_8859_1);   // the app's StringBody(TEXT_PLAIN) encodes ISO-8859-1
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- commands

    private Map<String, Object> answer(String cmd, Map<String, String> f, Map<String, byte[]> files, String host) {
        switch (cmd) {   // commands sent before there is a session
            case "zfght547wye64iwod": return reply("1", db.version);
            case "ajdu7tyiufuwof": return login(f);
            case "envj6tiefuw8sf": return googleLogin(f);
            case "bmf674ryifoegg": return list("data_tipe_detail", db.data_tipe_detail.stream()
                    .map(t -> row("id_tipe_detail", t.id_tipe_detail, "name", t.name)).collect(Collectors.toList()));
            case "cbndg54uihefur": return list("data_cabang", db.data_cabang.stream()
                    .map(c -> row("id_cabang", c.id_cabang, "name", c.name)).collect(Collectors.toList()));
            case "bmf674ryifoeff": return signUp(f, files);
            default: break;
        }
        Handler h = switch (cmd) {   // commands that carry id_driver and token
            case "fbnxh764hdierf" -> this::driverData;
            case "jkdlnf44rjheuf" -> this::setOnline;
            case "abhdf674iefut9gi", "bvnjdf76492ejfyw" -> this::pushToken;
            case "zehdr5674jeuytiwe" -> (d, x) -> with(reply("1", ""), "sisa_saldo_driver", d.saldo,
                    "sisa_saldo_wallet", d.wallet, "poin_driver", d.poin);
            case "zdhdr5674jeuytiwe" -> (d, x) -> with(reply("1", ""), "sisa_saldo", d.saldo);
            case "zadfe446hdjruieo" -> (d, x) -> with(reply("1", ""), "saldo_aktif", d.wallet);
            case "zfsbgf64udyisd8rx" -> (d, x) -> mutations(db.driver_mutations, d, true);
            case "zbngf564jfkdorld" -> (d, x) -> mutations(db.wallet_mutations, d, false);
            case "zjkfyr64uueju74uw" -> this::withdraw;
            case "ztghej56dgtrusjdg" -> this::deleteAccount;
            case "snvbhf93kjfert" -> (d, x) -> orderList("data_order_on_process", d, o -> d.id_driver.equals(o.id_driver)
                    && (o.status.equals("1") || o.status.equals("2")));
            case "snvbhf93kjfurw" -> (d, x) -> orderList("data_order", d, o -> offeredTo(o, d));
            case "tfbnc43jei98tj" -> this::history;
            case "kdfe43ujefrofd" -> this::loadOffer;
            case "lnvbg43jdy7rfi" -> this::acceptOffer;
            case "mnvbhft74uefyu" -> this::skipOffer;
            case "nmvbhd45487edi" -> this::loadOrder;
            case "optr7riwey4iwd" -> (d, x) -> step(d, x, "1", "2");
            case "pjd93jf8iqyfru" -> (d, x) -> step(d, x, "2", "7");
            case "qnbmj95ofjur8t" -> this::cancelOrder;
            case "udmvnhd38ejfrr" -> this::detailOrder;
            case "lmf54rheutgowjfur7" -> this::rateOrder;
            case "wnfjg7tuw7ifru" -> (d, x) -> list("data_inbox", db.inbox.stream().filter(m -> visible(m, d))
                    .sorted(Comparator.comparingInt((Message m) -> num(m.id_inbox)).reversed())
                    .map(m -> row("id_inbox", m.id_inbox, "subject", m.subject, "short_desc", m.short_desc))
                    .collect(Collectors.toList()));
            case CMD_CHANGE_PASSWORD -> this::changePassword;
            case CMD_PERFORMANCE -> this::performance;
            case CMD_INVOICE -> this::invoice;
            case CMD_TOP_UP -> (d, x) -> topUp(d, x, host);
            default -> null;
        };
        if (h == null) return reply("0", t(f, "Perintah tidak dikenal: ", "Unknown command: ") + cmd);
        Driver d = session(f);
        if (d == null) return reply("9", t(f, "Sesi Anda telah berakhir, silakan masuk kembali.",
                "Your session has ended, please sign in again."));
        return h.run(d, f);
    }

    private Map<String, Object> login(Map<String, String> f) {
        String user = f.getOrDefault("username", "").trim(), pass = f.getOrDefault("password", "");
        Driver d = db.drivers.stream().filter(x -> x.username.equalsIgnoreCase(user)).findFirst().orElse(null);
        if (d != null && d.password.isEmpty()) return reply("7", t(f,
                "Akun ini terdaftar dengan Google. Silakan masuk dengan akun Google Anda.",
                "This account was registered with Google. Please sign in with your Google account."));
        if (d == null || !d.password.equals(pass)) return reply("0", t(f, "Email atau password salah.",
                "Wrong e-mail or password."));
        return startSession(d, f);
    }

    private Map<String, Object> googleLogin(Map<String, String> f) {
        String fid = f.getOrDefault("fid_token", "");
        Driver d = fid.isEmpty() ? null : db.drivers.stream().filter(x -> fid.equals(x.fid)).findFirst().orElse(null);
        if (d != null) return startSession(d, f);
        boolean known = db.google_accounts.stream().anyMatch(g -> g.fid_token.equals(fid));
        return reply("0", known ? t(f, "Akun Google ini belum terdaftar sebagai mitra. Silakan daftar terlebih dahulu.",
                "This Google account is not registered as a partner yet. Please sign up first.")
                : t(f, "Token Google tidak valid. Silakan coba lagi.", "Invalid Google token. Please try again."));
    }

    private Map<String, Object> startSession(Driver d, Map<String, String> f) {
        if (!"1".equals(d.aktif)) return reply("8", t(f,
                "Akun mitra Anda sedang dinonaktifkan. Silakan hubungi admin untuk informasi lebih lanjut.",
                "Your partner account is suspended. Please contact the admin for more information."));
        d.token = randomHex(16);
        if (!f.getOrDefault("gcm", "").isEmpty()) d.gcm = f.get("gcm");
        TipeDetail t = tipeDetail(d);
        return with(reply("1", t(f, "Berhasil masuk.", "Signed in.")), "id_driver", d.id_driver,
                "tipe", t == null ? "" : t.tipe, "token", d.token, "name", d.name, "qr_code", d.qr_code,
                "custom_token", "ct." + d.id_driver + "." + randomHex(12));
    }

    private Map<String, Object> signUp(Map<String, String> f, Map<String, byte[]> files) {
        String fid = f.getOrDefault("fid_token", "");
        if (!fid.isEmpty() && db.drivers.stream().anyMatch(x -> fid.equals(x.fid))) return reply("8", t(f,
                "Akun Google ini sudah terdaftar sebagai mitra. Hubungi admin bila Anda tidak dapat masuk.",
                "This Google account is already registered as a partner. Contact the admin if you cannot sign in."));
        GoogleAccount g = db.google_accounts.stream().filter(x -> x.fid_token.equals(fid)).findFirst().orElse(null);
        if (g == null) return reply("0", t(f, "Token Google tidak valid. Silakan ulangi pendaftaran.",
                "Invalid Google token. Please sign up again."));
        String name = f.getOrDefault("name", "").trim(), tipe = f.getOrDefault("tipe", ""),
                jk = f.getOrDefault("jk", ""), pass = f.getOrDefault("password", ""),
                phone = f.getOrDefault("phone", "").trim(), cabang = f.getOrDefault("id_cabang", "");
        String problem = null;
        if (!files.containsKey("foto_driver") || files.get("foto_driver").length == 0) problem = "Foto mitra wajib diunggah.";
        else if (name.length() < 3) problem = "Nama lengkap tidak valid.";
        else if (db.data_tipe_detail.stream().noneMatch(x -> x.id_tipe_detail.equals(tipe))) problem = "Tipe mitra tidak dikenal.";
        else if (!jk.equals("L") && !jk.equals("P")) problem = "Jenis kelamin tidak valid.";
        else if (!pass.matches("[A-Za-z0-9]{6,}")) problem = "Password minimal 6 karakter huruf atau angka.";
        else if (!phone.matches("\\+?[0-9]{9,15}")) problem = "Nomor HP tidak valid.";
        else if (f.getOrDefault("address", "").isBlank()) problem = "Alamat wajib diisi.";
        else if (!f.getOrDefault("latitude", "").matches("-?[0-9]+") || !f.getOrDefault("longitude", "").matches("-?[0-9]+"))
            problem = "Lokasi belum dipilih.";
        else if (db.data_cabang.stream().noneMatch(x -> x.id_cabang.equals(cabang))) problem = "Kota cabang tidak dikenal.";
        if (problem != null) return reply("0", problem);
        Driver d = new Driver();
        d.id_driver = String.valueOf(db.drivers.stream().mapToInt(x -> num(x.id_driver)).max().orElse(1000) + 1);
        d.username = g.email;
        d.password = pass;
        d.name = name;
        d.id_tipe_detail = tipe;
        d.qr_code = "MJ-" + d.id_driver + "-" + randomHex(2).toUpperCase(Locale.ROOT);
        d.status = "0";
        d.aktif = "1";
        d.saldo = d.wallet = d.poin = "0";
        d.fid = fid;
        d.id_cabang = cabang;
        d.photo = "";
        d.photoBytes = files.get("foto_driver");
        d.phone = phone;
        d.jk = jk;
        d.address = f.get("address").trim();
        d.latitude = f.get("latitude");
        d.longitude = f.get("longitude");
        d.gcm = "";
        db.drivers.add(d);
        db.google_accounts.remove(g);
        return reply("1", t(f, "Pendaftaran berhasil. ID Mitra Anda " + d.id_driver
                        + ". Silakan masuk dengan akun Google atau email " + d.username + ".",
                "Sign-up complete. Your partner ID is " + d.id_driver + ". Sign in with Google or the e-mail "
                        + d.username + "."));
    }

    private Map<String, Object> driverData(Driver d, Map<String, String> f) {
        TipeDetail t = tipeDetail(d);
        return with(reply("1", ""), "status", d.status, "tipe", t == null ? "" : t.tipe,
                "tipe_detail_name", t == null ? "" : t.name, "name", d.name, "qr_code", d.qr_code);
    }

    private Map<String, Object> setOnline(Driver d, Map<String, String> f) {
        String want = f.getOrDefault("status_driver", "");
        if (!want.equals("0") && !want.equals("1")) return reply("0", t(f, "Status tidak valid.", "Invalid status."));
        if (want.equals("1") && num(d.saldo) < MIN_AMOUNT) return reply("0", t(f,
                "Saldo mitra kurang dari Rp " + rp(MIN_AMOUNT) + ". Silakan top up untuk mulai menerima order.",
                "Partner balance is below Rp " + rp(MIN_AMOUNT) + ". Please top up to start receiving orders."));
        d.status = want;
        return reply("1", want.equals("1") ? t(f, "Anda sekarang online.", "You are online now.")
                : t(f, "Anda sekarang offline.", "You are offline now."));
    }

    private Map<String, Object> pushToken(Driver d, Map<String, String> f) {
        String gcm = f.getOrDefault("gcm", "");
        if (gcm.isEmpty()) return reply("0", t(f, "Token notifikasi kosong.", "The notification token is empty."));
        d.gcm = gcm;
        return reply("1", t(f, "Notifikasi berhasil diperbarui.", "Notifications updated."));
    }

    private Map<String, Object> mutations(List<Mutation> table, Driver d, boolean withSort) {
        return list("data_mutasi", table.stream().filter(m -> m.id_driver.equals(d.id_driver))
                .sorted(Comparator.comparingInt((Mutation m) -> num(m.id_mutasi)).reversed())
                .map(m -> {
                    Map<String, Object> r = row("id_mutasi", m.id_mutasi, "tipe", m.tipe, "tanggal", m.tanggal,
                            "jumlah", m.jumlah, "keterangan", m.keterangan);
                    if (withSort) r.put("jsort", m.id_mutasi);
                    return r;
                }).collect(Collectors.toList()));
    }

    private Map<String, Object> withdraw(Driver d, Map<String, String> f) {
        int nominal = num(f.get("nominal")), bank = num(f.getOrDefault("tipe_bank", "-1"));
        String norek = f.getOrDefault("norek", "").trim();
        if (nominal < MIN_AMOUNT) return reply("0", t(f, "Minimal penarikan Rp " + rp(MIN_AMOUNT) + ".",
                "The minimum withdrawal is Rp " + rp(MIN_AMOUNT) + "."));
        if (nominal > num(d.wallet)) return reply("0", t(f, "Saldo tidak mencukupi.", "Insufficient balance."));
        if (bank < 0 || bank > 3) return reply("0", t(f, "Pilih bank tujuan.", "Choose the destination bank."));
        if (!norek.matches("[0-9]{6,20}")) return reply("0", t(f, "Nomor rekening tidak valid.", "Invalid account number."));
        if (d.password.isEmpty() || !d.password.equals(f.get("password")))
            return reply("0", t(f, "Password salah.", "Wrong password."));
        String today = now().substring(0, 10);
        if (db.wallet_mutations.stream().anyMatch(m -> m.id_driver.equals(d.id_driver) && m.tipe.equals("3")
                && m.tanggal.startsWith(today))) return reply("8", t(f,
                "Penarikan hanya dapat dilakukan sekali sehari. Hubungi admin bila penarikan Anda mendesak.",
                "Withdrawals are limited to one a day. Contact the admin if your withdrawal is urgent."));
        String ref = "WD" + LocalDateTime.now(WIB).format(DAY) + String.format("%04d", ++nextSerial);
        d.wallet = String.valueOf(num(d.wallet) - nominal);
        addMutation(db.wallet_mutations, d, "3", nominal, ref);
        return reply("1", t(f, "Permintaan penarikan Rp " + rp(nominal) + " ke rekening " + norek
                        + " sedang diproses (" + ref + ").",
                "Withdrawal of Rp " + rp(nominal) + " to account " + norek + " is being processed (" + ref + ")."));
    }

    private Map<String, Object> deleteAccount(Driver d, Map<String, String> f) {
        Order active = activeOrder(d);
        if (active != null) return reply("0", t(f, "Selesaikan order " + active.id_transaction
                + " sebelum menghapus akun.", "Finish order " + active.id_transaction + " before deleting the account."));
        db.drivers.remove(d);
        GoogleAccount g = new GoogleAccount();   // the Google account may sign up again
        g.fid_token = d.fid;
        g.email = d.username;
        g.name = d.name;
        if (d.fid != null && !d.fid.isEmpty()) db.google_accounts.add(g);
        return reply("1", t(f, "Akun Anda telah dihapus.", "Your account has been deleted."));
    }

    private Map<String, Object> orderList(String key, Driver d, java.util.function.Predicate<Order> which) {
        return list(key, db.orders.stream().filter(which)
                .map(o -> row("id_transaction", o.id_transaction, "tanggal", o.tanggal, "to_address", o.to_address,
                        "price", o.price, "detail", o.detail, "status_langganan", o.status_langganan))
                .collect(Collectors.toList()));
    }

    private Map<String, Object> history(Driver d, Map<String, String> f) {
        return list("data_history", db.orders.stream()
                .filter(o -> d.id_driver.equals(o.id_driver) && !o.status.equals("0"))
                .sorted(Comparator.comparing((Order o) -> time(o.tanggal)).reversed())
                .map(o -> {
                    Map<String, Object> r = row("id_transaction", o.id_transaction, "tanggal", o.tanggal,
                            "status", o.status, "detail", o.detail, "to_address", o.to_address, "price", o.price);
                    r.put("score", num(o.rating));   // History reads it with getInt
                    r.put("review", o.review);
                    return r;
                }).collect(Collectors.toList()));
    }

    /** A refusal about an order carries its current status, which the app checks to close the screen. */
    private static Map<String, Object> refused(String problem, Order o) {
        return with(reply("0", problem), "status", o == null ? "" : o.status);
    }

    private Map<String, Object> loadOffer(Driver d, Map<String, String> f) {
        Order o = order(f);
        String problem = offerProblem(o, d, f);
        if (problem != null) return refused(problem, o);
        Customer c = customer(o);
        return with(reply("1", ""), "id_transaction", o.id_transaction, "name_user", c.name, "rating_user", c.rating,
                "to_address", o.to_address, "price", o.price, "detail", o.detail, "note", o.note,
                "status_langganan", o.status_langganan, "nilai_promo", o.nilai_promo);
    }

    private Map<String, Object> acceptOffer(Driver d, Map<String, String> f) {
        Order o = order(f);
        String problem = offerProblem(o, d, f);
        if (problem != null) return refused(problem, o);
        Order active = activeOrder(d);
        if (active != null) return with(reply("0", t(f, "Anda masih memiliki order yang sedang berjalan ("
                        + active.id_transaction + ").", "You still have an order in process (" + active.id_transaction + ").")),
                "active_transaction", active.id_transaction);
        o.id_driver = d.id_driver;
        o.status = "1";
        return reply("1", t(f, "Order diterima. Segera menuju lokasi pelanggan.",
                "Order accepted. Please head to the customer."));
    }

    private Map<String, Object> skipOffer(Driver d, Map<String, String> f) {
        Order o = order(f);
        String problem = offerProblem(o, d, f);
        if (problem != null) return refused(problem, o);
        o.skipped_by.add(d.id_driver);
        if (d.id_driver.equals(o.id_driver)) {   // a priority offer goes on to the other partners
            o.id_driver = "";
            o.status_langganan = "0";
            return reply("1", t(f, "Order prioritas ditolak.", "Priority order rejected."));
        }
        return reply("1", t(f, "Order dilewati.", "Order skipped."));
    }

    private Map<String, Object> loadOrder(Driver d, Map<String, String> f) {
        Order o = order(f);
        String problem = ownProblem(o, d, f);
        if (problem != null) return refused(problem, o);
        Customer c = customer(o);
        return with(reply("1", ""), "status", o.status, "name_user", c.name, "rating_user", c.rating,
                "phone_user", c.phone, "to_address", o.to_address, "to_latitude", o.to_latitude,
                "to_longitude", o.to_longitude, "price", o.price, "detail", o.detail, "note", o.note,
                "nilai_promo", o.nilai_promo);
    }

    /** Next step (1 -> 2) or finish (2 -> 7, which settles the commission, the wallet payment and a point). */
    private Map<String, Object> step(Driver d, Map<String, String> f, String from, String to) {
        Order o = order(f);
        String problem = ownProblem(o, d, f);
        if (problem == null && !o.status.equals(from)) problem = stateProblem(o, f);
        if (problem != null) return refused(problem, o);
        o.status = to;
        if (!to.equals("7")) return with(reply("1", t(f, "Pesanan dalam perjalanan ke pelanggan.",
                "The order is on its way to the customer.")), "status", to);
        int price = num(o.price), fee = price / 10;
        d.saldo = String.valueOf(num(d.saldo) - fee);
        addMutation(db.driver_mutations, d, "1", fee, "Komisi order " + o.id_transaction);
        if (o.mode_wallet.equals("1")) {
            d.wallet = String.valueOf(num(d.wallet) + price);
            addMutation(db.wallet_mutations, d, "1", price, o.id_transaction);
        }
        d.poin = String.valueOf(num(d.poin) + 1);
        return reply("1", t(f, "Order selesai. Terima kasih!", "Order finished. Thank you!"));
    }

    private Map<String, Object> cancelOrder(Driver d, Map<String, String> f) {
        Order o = order(f);
        String problem = ownProblem(o, d, f);
        if (problem == null && !o.status.equals("1") && !o.status.equals("2")) problem = stateProblem(o, f);
        if (problem != null) return refused(problem, o);
        String note = f.getOrDefault("cancel_note", "").trim();
        if (note.isEmpty()) return reply("0", t(f, "Pilih alasan pembatalan.", "Choose a reason for cancelling."));
        o.status = "8";
        o.cancel_note = note;
        return reply("1", t(f, "Order " + o.id_transaction + " dibatalkan.", "Order " + o.id_transaction + " cancelled."));
    }

    private Map<String, Object> detailOrder(Driver d, Map<String, String> f) {
        Order o = order(f);
        String problem = ownProblem(o, d, f);
        if (problem != null) return refused(problem, o);
        return with(reply("1", ""), "name_user", customer(o).name, "to_address", o.to_address, "price", o.price,
                "fee_tip", o.fee_tip, "detail", o.detail, "note", o.note, "nilai_promo", o.nilai_promo,
                "mode_wallet", o.mode_wallet, "status_transaksi", o.status, "rating_user", o.rating,
                "review_user", o.review);
    }

    private Map<String, Object> rateOrder(Driver d, Map<String, String> f) {
        Order o = order(f);
        String problem = ownProblem(o, d, f);
        if (problem == null && !o.status.equals("7")) problem = t(f, "Hanya order selesai yang dapat dinilai.",
                "Only finished orders can be rated.");
        int rating = num(f.get("rating"));
        if (problem == null && (rating < 1 || rating > 5)) problem = t(f, "Nilai harus 1 sampai 5.", "The rating must be 1 to 5.");
        if (problem != null) return reply("0", problem);
        o.rating = String.valueOf(rating);
        o.review = f.getOrDefault("review", "").trim();
        return reply("1", t(f, "Terima kasih, penilaian Anda tersimpan.", "Thank you, your rating is saved."));
    }

    private Map<String, Object> changePassword(Driver d, Map<String, String> f) {
        if (d.fid == null || !d.fid.equals(f.get("fid_token"))) return reply("8", t(f,
                "Akun Google tidak cocok dengan akun mitra ini. Laporkan ke admin bila masalah berlanjut.",
                "The Google account does not match this partner account. Report it to the admin if this persists."));
        String pass = f.getOrDefault("password", "");
        if (!pass.matches("[A-Za-z0-9]{6,}")) return reply("0", t(f, "Password minimal 6 karakter huruf atau angka.",
                "The password needs at least 6 letters or digits."));
        if (pass.equals(d.password)) return reply("0", t(f, "Password baru sama dengan password lama.",
                "The new password is the same as the old one."));
        d.password = pass;
        return reply("1", t(f, "Password berhasil diubah.", "Password changed."));
    }

    private Map<String, Object> performance(Driver d, Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        db.performance.stream().filter(p -> p.id_driver.equals(d.id_driver))
                .forEach(p -> rows.add(row("parameter", p.parameter, "nilai", p.nilai, "keterangan", p.keterangan)));
        long done = db.orders.stream().filter(o -> d.id_driver.equals(o.id_driver) && o.status.equals("7")).count();
        long cancelled = db.orders.stream().filter(o -> d.id_driver.equals(o.id_driver) && o.status.equals("8")).count();
        rows.add(row("parameter", t(f, "Order Selesai", "Finished orders"), "nilai", String.valueOf(done),
                "keterangan", t(f, "Jumlah order yang Anda selesaikan", "Orders you finished")));
        rows.add(row("parameter", t(f, "Order Dibatalkan", "Cancelled orders"), "nilai", String.valueOf(cancelled),
                "keterangan", t(f, "Dibatalkan oleh mitra", "Cancelled by the partner")));
        return list("data_perfoma", rows);
    }

    private Map<String, Object> invoice(Driver d, Map<String, String> f) {
        Order o = order(f);
        String problem = ownProblem(o, d, f);
        if (problem == null && !o.status.equals("7")) problem = t(f, "Invoice tersedia setelah order selesai.",
                "The invoice is ready once the order is finished.");
        if (problem != null) return reply("0", problem);
        return with(reply("1", ""), "id_transaction", o.id_transaction, "name_user", customer(o).name,
                "price", o.price, "nilai_promo", o.nilai_promo, "fee_tip", o.fee_tip,
                "reff_id", "INV" + o.id_transaction, "mode_wallet", o.mode_wallet);
    }

    private Map<String, Object> topUp(Driver d, Map<String, String> f, String host) {
        int nominal = num(f.get("nominal"));
        if (nominal < MIN_AMOUNT) return reply("0", t(f, "Minimal top up Rp " + rp(MIN_AMOUNT) + ".",
                "The minimum top-up is Rp " + rp(MIN_AMOUNT) + "."));
        if (db.data_cabang.stream().anyMatch(c -> c.id_cabang.equals(d.id_cabang) && "0".equals(c.online_topup)))
            return reply("8", t(f, "Top up online belum tersedia di cabang Anda. Silakan transfer dan kirim bukti ke admin.",
                    "Online top-up is not available in your branch yet. Please transfer and send the proof to the admin."));
        String ref = "TU" + LocalDateTime.now(WIB).format(DAY) + String.format("%04d", ++nextSerial);
        d.saldo = String.valueOf(num(d.saldo) + nominal);
        addMutation(db.driver_mutations, d, "2", nominal, ref);
        topUps.put(ref, Map.of("id_driver", d.id_driver, "name", d.name, "nominal", String.valueOf(nominal), "tanggal", now()));
        return reply("1", "http://" + host + "/pay?ref=" + ref);
    }

    private byte[] image(String cmd, Map<String, String> f) {
        synchronized (this) {
            Driver d = session(f);
            if (d == null) return null;
            if (cmd.equals("ghfye5674keirf")) return d.photoBytes;
            String id = f.getOrDefault("id_inbox", "");
            return db.inbox.stream().anyMatch(m -> m.id_inbox.equals(id) && visible(m, d)) ? inboxImage : null;
        }
    }

    private synchronized void saveError(Map<String, String> f) {
        String text = f.getOrDefault("keterangan", "");
        try {
            text = URLDecoder.decode(text, UTF_8);   // Main URL-encodes the stack trace before sending it
        } catch (IllegalArgumentException ignored) {
        }
        errorReports.add(Map.of("tipe", f.getOrDefault("tipe", ""), "keterangan", text, "waktu", now()));
        System.out.println("error report " + errorReports.size() + " (tipe " + f.getOrDefault("tipe", "") + "): "
                + text.lines().findFirst().orElse(""));
    }

    private synchronized String payPage(String ref) {
        Map<String, String> t = topUps.get(ref);
        String body = t == null ? "<p>Tagihan " + html(ref) + " tidak ditemukan.</p>"
                : "<h3>Top Up Saldo Mitra</h3><p>No. tagihan: " + html(ref) + "<br>ID Mitra: " + t.get("id_driver")
                + " a.n. " + html(t.get("name")) + "<br>Jumlah: Rp " + rp(num(t.get("nominal"))) + "<br>Tanggal: "
                + t.get("tanggal") + "</p><p><b>LUNAS</b></p>";
        return "<html><head><meta name='viewport' content='width=device-width'></head><body>" + body + "</body></html>";
    }

    private synchronized String inboxPage(String id) {
        Message m = db.inbox.stream().filter(x -> x.id_inbox.equals(id)).findFirst().orElse(null);
        String body = m == null ? "<p>Pesan tidak ditemukan.</p>"
                : "<h3>" + html(m.subject) + "</h3><p>" + html(m.page) + "</p>";
        return "<html><head><meta name='viewport' content='width=device-width'></head><body>" + body + "</body></html>";
    }

    // ---- lookups and rules

    private Driver session(Map<String, String> f) {
        String id = f.getOrDefault("id_driver", ""), token = f.getOrDefault("token", "");
        return token.isEmpty() ? null : db.drivers.stream()
                .filter(d -> d.id_driver.equals(id) && token.equals(d.token)).findFirst().orElse(null);
    }

    private TipeDetail tipeDetail(Driver d) {
        return db.data_tipe_detail.stream().filter(t -> t.id_tipe_detail.equals(d.id_tipe_detail)).findFirst().orElse(null);
    }

    private Order order(Map<String, String> f) {
        String id = f.getOrDefault("id_transaction", "");
        return db.orders.stream().filter(o -> o.id_transaction.equals(id)).findFirst().orElse(null);
    }

    private Customer customer(Order o) {
        return db.customers.stream().filter(c -> c.id_user.equals(o.id_user)).findFirst().orElseGet(() -> {
            Customer c = new Customer();
            c.name = "-";
            c.phone = "";
            c.rating = "0";
            return c;
        });
    }

    private Order activeOrder(Driver d) {
        return db.orders.stream().filter(o -> d.id_driver.equals(o.id_driver)
                && (o.status.equals("1") || o.status.equals("2"))).findFirst().orElse(null);
    }

    /** An open offer goes to every partner of its service type, or first to one partner alone when priority. */
    private boolean offeredTo(Order o, Driver d) {
        TipeDetail t = tipeDetail(d);
        return o.status.equals("0") && !o.skipped_by.contains(d.id_driver) && (d.id_driver.equals(o.id_driver)
                || (o.id_driver.isEmpty() && t != null && t.tipe.equals(o.tipe)));
    }

    private String offerProblem(Order o, Driver d, Map<String, String> f) {
        if (o == null) return t(f, "Order tidak ditemukan.", "Order not found.");
        if (offeredTo(o, d)) return null;
        if (d.id_driver.equals(o.id_driver) && !o.status.equals("0")) return stateProblem(o, f);
        if (o.status.equals("9") || o.status.equals("12")) return t(f, "Order telah dibatalkan.", "The order has been cancelled.");
        if (!o.status.equals("0")) return t(f, "Order sudah diambil mitra lain.", "Another partner has taken the order.");
        if (o.skipped_by.contains(d.id_driver)) return t(f, "Order ini sudah Anda lewati.", "You skipped this order.");
        return t(f, "Order ini tidak ditawarkan kepada Anda.", "This order is not offered to you.");
    }

    private String ownProblem(Order o, Driver d, Map<String, String> f) {
        if (o == null) return t(f, "Order tidak ditemukan.", "Order not found.");
        if (!d.id_driver.equals(o.id_driver) || o.status.equals("0"))
            return t(f, "Order ini bukan milik Anda.", "This order is not yours.");
        return null;
    }

    private static String stateProblem(Order o, Map<String, String> f) {
        return switch (o.status) {
            case "1" -> t(f, "Order sudah Anda terima dan belum dijalankan.", "You accepted the order; it has not started.");
            case "2" -> t(f, "Order sedang berjalan.", "The order is under way.");
            case "7" -> t(f, "Order sudah selesai.", "The order is already finished.");
            case "8", "9", "12" -> t(f, "Order telah dibatalkan.", "The order has been cancelled.");
            default -> t(f, "Status order sudah berubah.", "The order status has changed.");
        };
    }

    private static boolean visible(Message m, Driver d) {
        return m.id_driver == null || m.id_driver.isEmpty() || m.id_driver.equals(d.id_driver);
    }

    private void addMutation(List<Mutation> table, Driver d, String tipe, int amount, String note) {
        Mutation m = new Mutation();
        m.id_mutasi = String.valueOf(++nextSerial);
        m.id_driver = d.id_driver;
        m.tipe = tipe;
        m.tanggal = now();
        m.jumlah = String.valueOf(amount);
        m.keterangan = note;
        table.add(m);
    }

    // ---- small helpers

    private static Map<String, Object> reply(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("res_code", code);
        m.put("res_message", message);
        return m;
    }

    private static Map<String, Object> with(Map<String, Object> m, String... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        return m;
    }

    private static Map<String, Object> row(String... keyValues) { return with(new LinkedHashMap<>(), keyValues); }

    private static Map<String, Object> list(String key, List<Map<String, Object>> rows) {
        Map<String, Object> m = reply("1", "");
        m.put(key, rows);
        return m;
    }

    /** The app sends lang "1" (Indonesian) or "2" (English). */
    private static String t(Map<String, String> f, String indonesian, String english) {
        return "2".equals(f.get("lang")) ? english : indonesian;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String rp(int n) { return String.format(Locale.US, "%,d", n).replace(',', '.'); }

    private static String now() { return LocalDateTime.now(WIB).format(DATE); }

    private static LocalDateTime time(String tanggal) {
        try {
            return LocalDateTime.parse(tanggal, DATE);
        } catch (RuntimeException e) {
            return LocalDateTime.MIN;
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
