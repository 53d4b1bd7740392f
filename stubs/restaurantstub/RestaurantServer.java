// Replacement for the restaurant's server, made for running and testing the app here.
// Answers the app's RetrofitServices calls with {"status","msg","data"}; users, carts and
// orders live in memory, the menu comes from seed.json and its pictures from uploads/.
package restaurantstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class RestaurantServer implements HttpHandler {
    static class Category { int id; String name, image; }
    static class Slider { int id; String image; }
    static class Product {
        int id, category_id;
        String name, price, image, price_small, price_medium, price_large;
        Map<String, Object> json() { return m("id", id, "name", name, "price", price, "image", image, "category_id", category_id); }
    }
    static class Seed { double delivery; Map<String, String> coupons; List<Slider> sliders; List<Category> categories; List<Product> products; }
    static class Line { int id, quantity; Product product; String price; String notes; }
    static class User {
        int id; String name, phone, email, password, token, image = "", code; boolean verified; double discount;
        Set<String> devices = new HashSet<>(); List<Line> cart = new ArrayList<>(); List<Object> orders = new ArrayList<>();
        Map<String, Object> json() { return m("id", id, "full_name", name, "email", email, "phone", phone, "image", image); }
    }
    static class Refused extends RuntimeException { Refused(String msg) { super(msg); } }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Seed seed;
    private final Path pictures;
    private final Map<String, byte[]> uploaded = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Random random = new Random();
    private int lastUser, lastLine, lastOrder, lastUpload;
    private HttpServer http;
    /** Tests set this to have every request answered with that HTTP status and no body, or, at -1, dropped unanswered. */
    public volatile int answerWith;

    RestaurantServer() throws IOException {
        Path seedFile = Paths.get(System.getProperty("stub.seed", "stubs/seed.json"));
        try (Reader r = Files.newBufferedReader(seedFile, UTF_8)) { seed = gson.fromJson(r, Seed.class); }
        pictures = seedFile.resolveSibling("uploads");
    }

    public static RestaurantServer start(int port) {
        try {
            RestaurantServer s = new RestaurantServer();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.http.createContext("/", s);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        RestaurantServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("restaurant stub listening on 127.0.0.1:" + s.port());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (answerWith != 0) {
            if (answerWith > 0) ex.sendResponseHeaders(answerWith, -1);
            ex.close();
            return;
        }
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] out = null;
        int code = 200;
        try {
            Map<String, String> f = fields(ex);
            synchronized (this) {
                if (path.startsWith("/public/uploads/")) {
                    out = picture(path.substring(16));
                    type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                } else {
                    Object answer;
                    try {
                        answer = route(path, f);
                    } catch (Refused e) {
                        answer = m("status", 0, "msg", e.getMessage(), "data", null);
                    }
                    if (answer != null) out = gson.toJson(answer).getBytes(UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
        }
        if (out == null) {
            code = code == 200 ? 404 : code;
            out = (code == 404 ? "not found" : "server error").getBytes(UTF_8);
            type = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(String path, Map<String, String> f) {
        User u;
        switch (path) {
            case "/api/login":
                u = byEmail(f.get("email"));
                if (u == null || !u.password.equals(f.get("password"))) throw new Refused("البريد الإلكتروني أو كلمة المرور غير صحيحة");
                return ok(auth(u));
            case "/api/register":
                if (byEmail(need(f, "email")) != null) throw new Refused("البريد الإلكتروني مسجل مسبقاً");
                u = new User();
                u.id = ++lastUser;
                u.name = f.getOrDefault("name", "");
                u.phone = f.getOrDefault("phone", "");
                u.email = f.get("email");
                u.password = need(f, "password");
                u.token = UUID.randomUUID().toString();
                users.add(u);
                return ok(auth(u));
            case "/api/forget-password":
                u = known(f.get("email"));
                u.code = String.format("%04d", random.nextInt(10000));
                u.verified = false;
                MailStandIn.sendResetCode(u.email, u.code);
                return ok(null);
            case "/api/verify-token":
                u = known(f.get("email"));
                if (u.code == null || !u.code.equals(f.get("code"))) throw new Refused("رمز التحقق غير صحيح");
                u.verified = true;
                return ok(null);
            case "/api/reset-password":
                u = known(f.get("email"));
                if (!u.verified) throw new Refused("يجب التحقق من الرمز أولاً");
                u.password = need(f, "password");
                u.verified = false;
                u.code = null;
                return ok(auth(u));
            case "/api/register-token":
                user(f).devices.add(need(f, "device_token"));
                return ok(null);
            case "/api/remove-token":
                user(f).devices.remove(f.get("device_token"));
                return ok(null);
            case "/api/categories":
                return ok(seed.categories);
            case "/api/sliders":
                return ok(seed.sliders);
            case "/api/products": {
                int c = number(f.get("category_id"));
                List<Object> list = new ArrayList<>();
                for (Product p : seed.products) if (p.category_id == c) list.add(p.json());
                return ok(m("products", list));
            }
            case "/api/product-prices": { // the menu's prices are public: a guest browses them too
                Product p = product(f.get("product_id"));
                boolean sized = p.price_small != null;
                return ok(List.of(m("price_small", sized ? p.price_small : p.price,
                        "price_medium", sized ? p.price_medium : p.price, "price_large", sized ? p.price_large : p.price)));
            }
            case "/api/cart/add": {
                u = user(f);
                Line l = new Line();
                l.product = product(f.get("product_id"));
                l.quantity = quantity(f);
                l.price = price(f.get("price"), l.product.price);
                l.notes = f.get("notes");
                l.id = ++lastLine;
                u.cart.add(l);
                return ok(null);
            }
            case "/api/cart/update": {
                Line l = line(user(f), f.get("cart_id"));
                int q = quantity(f);
                l.price = price(f.get("price"), l.price);
                l.quantity = q;
                return ok(null);
            }
            case "/api/cart/delete":
                u = user(f);
                u.cart.remove(line(u, f.get("cart_id")));
                return ok(null);
            case "/api/cart/delete-all":
                user(f).cart.clear();
                return ok(null);
            case "/api/cart": {
                List<Object> list = new ArrayList<>();
                for (Line l : user(f).cart) list.add(m("cart_id", l.id, "quantity", l.quantity, "price", l.price, "product", l.product.json()));
                return ok(list);
            }
            case "/api/cart/total": {
                u = user(f);
                if (u.cart.isEmpty()) throw new Refused("السلة فارغة");
                double sub = 0;
                for (Line l : u.cart) sub += Double.parseDouble(l.price) * l.quantity;
                return ok(m("sub_total", round(sub), "delivery", seed.delivery,
                        "total", round(Math.max(0, sub + seed.delivery - u.discount))));
            }
            case "/api/coupon": {
                u = user(f);
                String discount = seed.coupons.get(f.get("code"));
                if (discount == null) throw new Refused("الكوبون غير صحيح");
                u.discount = Double.parseDouble(discount);
                return ok(discount);
            }
            case "/api/order": {
                u = user(f);
                if (u.cart.isEmpty()) throw new Refused("السلة فارغة");
                List<Object> lines = new ArrayList<>();
                for (Line l : u.cart) lines.add(m("product_name", l.product.name, "quantity", l.quantity, "price", l.price));
                Map<String, Object> order = m("id", ++lastOrder, "address", f.getOrDefault("address", ""),
                        "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                        "status", "قيد التنفيذ", "order_products", lines);
                u.orders.add(order);
                u.cart.clear();
                u.discount = 0;
                return ok(order);
            }
            case "/api/orders":
                return ok(user(f).orders);
            case "/api/update-profile": {
                u = user(f);
                String email = f.get("email");
                if (!blank(email) && byEmail(email) != null && byEmail(email) != u) throw new Refused("البريد الإلكتروني مسجل مسبقاً");
                if (!blank(email)) u.email = email;
                if (!blank(f.get("name"))) u.name = f.get("name");
                if (!blank(f.get("phone"))) u.phone = f.get("phone");
                if (!blank(f.get("password"))) u.password = f.get("password");
                String file = f.get("image#file");
                if (file != null) {
                    int dot = file.lastIndexOf('.');
                    u.image = "upload" + (++lastUpload) + (dot < 0 ? ".jpg" : file.substring(dot));
                    uploaded.put(u.image, f.get("image").getBytes(ISO_8859_1));
                }
                return ok(u.json());
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> ok(Object data) { return m("status", 1, "msg", "تمت العملية بنجاح", "data", data); }

    private static Map<String, Object> auth(User u) { return m("api_token", u.token, "user", u.json()); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static String need(Map<String, String> f, String name) {
        if (blank(f.get(name))) throw new Refused("الحقل " + name + " مطلوب");
        return f.get(name);
    }

    private static int number(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { throw new Refused("رقم غير صالح: " + s); }
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private User byEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(String.valueOf(email).trim())) return u;
        return null;
    }

    private User known(String email) {
        User u = byEmail(email);
        if (u == null) throw new Refused("البريد الإلكتروني غير مسجل");
        return u;
    }

    private User user(Map<String, String> f) {
        for (User u : users) if (u.token.equals(f.get("api_token"))) return u;
        throw new Refused("api_token غير صالح");
    }

    private Product product(String id) {
        int n = number(id);
        for (Product p : seed.products) if (p.id == n) return p;
        throw new Refused("المنتج غير موجود");
    }

    private static Line line(User u, String id) {
        int n = number(id);
        for (Line l : u.cart) if (l.id == n) return l;
        throw new Refused("المنتج غير موجود في السلة");
    }

    private static int quantity(Map<String, String> f) {
        int q = number(f.get("quantity"));
        if (q < 1) throw new Refused("الكمية يجب أن تكون 1 على الأقل");
        return q;
    }

    /** The unit price sent by the app, or the fallback when none is sent, as "25.00". */
    private static String price(String sent, String fallback) {
        double v;
        try { v = Double.parseDouble(blank(sent) ? fallback : sent.trim()); } catch (RuntimeException e) { v = 0; }
        if (v <= 0) throw new Refused("السعر غير صالح");
        return String.format(Locale.US, "%.2f", v);
    }

    private byte[] picture(String name) {
        if (uploaded.containsKey(name)) return uploaded.get(name);
        Path p = pictures.resolve(name);
        try {
            return name.matches("\\w[\\w.-]*") && Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Form fields of a urlencoded or multipart body; a file part also gives "name#file" = its file name, its bytes as ISO-8859-1. */
    private static Map<String, String> fields(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/form-data") && b.find()) {
            for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!name.find()) continue;
                String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
                if (file.find()) {
                    f.put(name.group(1) + "#file", file.group(1));
                    f.put(name.group(1), value);
                } else {
                    f.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
                }
            }
        } else {
            for (String pair : new String(body.getBytes(ISO_8859_1), UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return f;
    }
}
