package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.rong.imlib.RongServerStandIn;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own REST backend (user, group, board, worldChannel, present, charge and system
 * endpoints), which can't be had: an in-memory server on 127.0.0.1:3000 under /api/, started in-process by
 * tests. Every reply is HTTP 200 with {code, msg, errorMsg, data}, code 0 meaning success. Tests arrange and
 * inspect state through the public model; {@code charge/notify} stands for the payment provider's callback
 * and marks an order paid: only a test calls it.
 */
public final class ApiServer {
    public static final int PORT = 3000;
    static final double[] LEVELS = {1, 10, 30, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 50000,
            100000, 200000, 500000, 1000000, 2000000};
    static final String[] CONFIG_KEYS = {"showPhone", "allowAddFriends", "autoSwitchGroup"};
    static final String[] CONFIG_DESC = {"显示手机号", "允许加好友", "自动切换圈子"};
    static final int WORLD_COST = 10;
    static final int MSG_PAGE = 20;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final Map<String, String> regCodes = new HashMap<>();
    public final List<Board> boards = new ArrayList<>();
    public final List<WorldMsg> worldMsgs = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<Present> presents = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final AppVersion appVersion = new AppVersion();
    /** The release file served at appVersion.verUrl; a placeholder, as no real package is built here. */
    public byte[] appFile = "hanhua release placeholder".getBytes(StandardCharsets.UTF_8);

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private int seq = 1000;

    public static class User {
        public String id, userId = "", phoneNum, password, userNickname = "", sex = "", imageUrl = "";
        public int level, attractiveValue;
        public double moneyValue, recharge, latitude, longitude;
        public String province = "", city = "", country = "";
        public transient String street, currentGroupId, outId, accountType, lastFreeWorldDay, imToken;
        public transient boolean located;
        public transient Map<String, String> config = new HashMap<>();
        public transient Set<String> groupIds = new LinkedHashSet<>(), contacts = new LinkedHashSet<>(),
                blacklist = new LinkedHashSet<>();
        public transient List<Notice> notices = new ArrayList<>();
    }

    public static class Notice {
        public String content, time;
    }

    public static class Group {
        public String id, name, province, city, country, bulletin = "", desp = "", address;
        public double moneyCost;
        public transient String managerId;
        public transient Map<String, Long> gagUntil = new HashMap<>(), blockUntil = new HashMap<>();
    }

    public static class Board {
        public String id, groupId, userId, contentText, createTime;
        public List<String> imgs;
        public transient Set<String> likeBy = new LinkedHashSet<>(), hateBy = new LinkedHashSet<>();
    }

    public static class WorldMsg {
        public String uId, channelContent, pushTime;
        public transient String groupId;
    }

    public static class Gift {
        public String id, name, imageUrl = "";
        public int coinValue, attactiveValue;
        public transient byte[] picture;
    }

    public static class Present {
        public String id, fromUserId, toUserId, presentId, createTime;
        public int presentNum;
    }

    public static class Product {
        public String id, productName, productCode;
        public double money, productPrice;
        public int goldCoin, giveCoin;
    }

    public static class Order {
        public String id, userId, productId, orderNo, chargeStatus = "WAIT", chargeType, chargeTime;
        public double amount;
        public transient int coinValue;
    }

    public static class Feedback {
        public String userId, feedbackContent, time;
    }

    public static class AppVersion {
        public int id = 1, verCode = 1;
        public String verType = "android", verName = "1.0", verDesc = "当前版本", verUrl;
    }

    /** A business failure: answered as HTTP 200 with this code, message and data. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A success whose envelope carries a message of its own. */
    static final class Ok {
        final Object data;
        final String msg;

        Ok(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/api/", this::handle);
        appVersion.verUrl = "http://127.0.0.1:" + PORT + "/api/system/download/hanhua.apk";
        gift("1", "玫瑰", 10, 1, 0xE53935);
        gift("2", "巧克力", 50, 6, 0x6D4C41);
        gift("3", "钻戒", 200, 25, 0x1E88E5);
        gift("4", "跑车", 1000, 130, 0xFDD835);
        product("1", "60金币", 6, 60, 0);
        product("2", "300金币", 30, 300, 30);
        product("3", "980金币", 98, 980, 150);
    }

    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Creates an account as `register` would, with the given password in plain text. */
    public synchronized User addUser(String phone, String plainPassword) {
        User u = newUser();
        u.phoneNum = phone;
        u.password = md5(plainPassword);
        return u;
    }

    /** Creates the circle of this address, as a first user's location report would. */
    public synchronized Group addGroup(String province, String city, String country) {
        return newGroup(province, city, country);
    }

    public synchronized User userByPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phoneNum)).findFirst().orElse(null);
    }

    /** The last registration code sent to the phone. */
    public synchronized String regCode(String phone) {
        return regCodes.get(phone);
    }

    /** A gift whose picture, served under /api/, is a plain disc of its colour. */
    private void gift(String id, String name, int coins, int attraction, int rgb) throws IOException {
        Gift g = new Gift();
        g.id = id;
        g.name = name;
        g.coinValue = coins;
        g.attactiveValue = attraction;
        g.imageUrl = "http://127.0.0.1:" + PORT + "/api/present/image/" + id + ".png";
        BufferedImage disc = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                if ((x - 31.5) * (x - 31.5) + (y - 31.5) * (y - 31.5) <= 30 * 30) disc.setRGB(x, y, 0xFF000000 | rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(disc, "png", png);
        g.picture = png.toByteArray();
        gifts.add(g);
    }

    private void product(String id, String name, double money, int coins, int bonus) {
        Product p = new Product();
        p.id = id;
        p.productName = name;
        p.productCode = "coin" + coins;
        p.money = p.productPrice = money;
        p.goldCoin = coins;
        p.giveCoin = bonus;
        products.add(p);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Gift pictured = gifts.stream().filter(g -> g.imageUrl.endsWith("/api/" + path)).findFirst().orElse(null);
        byte[] out;
        if (path.equals("system/download/hanhua.apk")) {
            out = appFile;
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        } else if (pictured != null) {
            out = pictured.picture;
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Map<String, List<String>> m = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), m);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), m);
            JsonObject env = new JsonObject();
            int code = 0;
            String msg = "成功";
            JsonElement data;
            try {
                Object r;
                synchronized (this) {
                    r = call(path, new P(m));
                }
                if (r instanceof Ok) {
                    msg = ((Ok) r).msg;
                    r = ((Ok) r).data;
                }
                data = gson.toJsonTree(r);
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                data = gson.toJsonTree(f.data);
            }
            env.addProperty("code", code);
            env.addProperty("msg", msg);
            env.addProperty("errorMsg", msg);
            env.add("data", data);
            out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String s, Map<String, List<String>> m) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Request parameters: query string and form fields. */
    static final class P {
        final Map<String, List<String>> m;

        P(Map<String, List<String>> m) {
            this.m = m;
        }

        String s(String k) {
            List<String> v = m.get(k);
            return v == null ? null : v.get(0);
        }

        String str(String k) {
            String v = s(k);
            return v == null ? "" : v;
        }

        double d(String k) {
            String v = s(k);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        int i(String k) {
            return (int) d(k);
        }
    }

    private Object call(String path, P p) {
        switch (path) {
            // user
            case "login": {
                String key = p.str("phone");
                User u = users.values().stream().filter(x -> !key.isEmpty()
                        && (key.equals(x.phoneNum) || key.equals(x.userId))).findFirst().orElse(null);
                if (u == null || u.password == null || !u.password.equalsIgnoreCase(p.s("password"))) {
                    throw new Fail(1013, "账号或密码错误", null);
                }
                return user(u, u);
            }
            case "sendRegCode": {
                String phone = p.str("phone");
                String code = String.valueOf(100000 + random.nextInt(900000));
                regCodes.put(phone, code);
                User u = userByPhone(phone);
                Map<String, String> r = new LinkedHashMap<>();
                r.put("id", u == null ? null : u.id);
                r.put("code", code);
                return r;
            }
            case "register": {
                String phone = p.str("phone");
                if (!p.str("vcode").equals(regCodes.get(phone))) throw new Fail(1011, "验证码错误", null);
                User old = userByPhone(phone);
                if (old != null) throw new Fail(1014, "该手机号已注册", user(old, old));
                User u = newUser();
                u.phoneNum = phone;
                u.password = p.str("password").toLowerCase();
                return user(u, u);
            }
            case "fetchUserId": {
                List<String> ids = new ArrayList<>();
                String digits = p.str("phone").replaceAll("\\D", "");
                for (int n = 5; n <= 8 && n <= digits.length(); n++) {
                    freeId(ids, digits.substring(digits.length() - n));
                }
                while (ids.size() < 5) freeId(ids, String.valueOf(100000 + random.nextInt(9900000)));
                return ids;
            }
            case "modifyUserInfo": {
                User u = p.s("id") != null ? users.get(p.s("id")) : userByPhone(p.str("phoneNum"));
                if (u == null) throw notFound();
                if (p.s("vodeCode") != null && !p.s("vodeCode").equals(regCodes.get(u.phoneNum))) {
                    throw new Fail(1011, "验证码错误", null);
                }
                String uid = p.s("userId");
                if (uid != null && p.str("userNickname").isEmpty()) throw new Fail(1010, "昵称不能为空", null);
                if (uid != null) {
                    if (!uid.isEmpty() && users.values().stream().anyMatch(x -> x != u && uid.equals(x.userId))) {
                        throw new Fail(1016, "该ID已被使用", null);
                    }
                    u.userId = uid;
                }
                if (p.s("userNickname") != null) u.userNickname = p.s("userNickname");
                if (p.s("sex") != null) u.sex = p.s("sex");
                if (p.s("imageUrl") != null) u.imageUrl = p.s("imageUrl");
                if (p.s("password") != null) u.password = p.s("password").toLowerCase();
                return user(u, u);
            }
            case "userInfo":
                return user(need(p.s("id")), users.get(p.s("ownId")));
            case "updateUserLocation": {
                User u = need(p.s("userId"));
                u.province = p.str("province");
                u.city = p.str("city");
                u.country = p.str("country");
                u.street = p.str("street");
                u.longitude = p.d("longitude");
                u.latitude = p.d("latitude");
                u.located = true;
                if (p.i("isChangeCircle") == 1) {
                    Group g = groupAt(u.province, u.city, u.country);
                    join(u, g != null ? g : newGroup(u.province, u.city, u.country));
                }
                return group(groups.get(u.currentGroupId));
            }
            case "fetchToken": {
                User u = need(p.s("id"));
                if (u.imToken == null) u.imToken = RongServerStandIn.issueToken(u.id);
                return u.imToken;
            }
            case "getUserContactList":
                return need(p.s("userId")).contacts.stream().map(users::get).map(c -> {
                    Map<String, String> e = new LinkedHashMap<>();
                    e.put("id", c.id);
                    e.put("userId", c.userId);
                    e.put("userNickname", c.userNickname);
                    e.put("imageUrl", c.imageUrl);
                    e.put("rateLevelId", "" + c.level);
                    return e;
                }).collect(Collectors.toList());
            case "getUserCurrentGroup":
                return group(groups.get(need(p.s("userId")).currentGroupId));
            case "getUserGroup":
                return need(p.s("userId")).groupIds.stream().map(id -> group(groups.get(id)))
                        .collect(Collectors.toList());
            case "getUserLocationByGroupId":
                return page(users.values().stream().filter(u -> p.str("groupId").equals(u.currentGroupId))
                        .map(u -> user(u, null)).collect(Collectors.toList()), p.i("page"), p.i("pageSize"));
            case "addUserContact": {
                User u = need(p.s("userId"));
                User c = need(p.s("contactId"));
                if ("0".equals(c.config.get("allowAddFriends"))) throw new Fail(1017, "对方不允许添加好友", null);
                if (u.contacts.add(c.id)) notice(c, u.userNickname + "把你加为了好友");
                return new JsonObject();
            }
            case "setGroupManager": {
                User u = need(p.s("userId"));
                Group g = needGroup(p.s("groupId"));
                double cost = p.d("groupCost");
                if (cost < g.moneyCost + 10) {
                    throw new Fail(1018, String.format("至少需要%.1f金币", g.moneyCost + 10), null);
                }
                if (u.moneyValue < cost) throw new Fail(1015, "金币不足", null);
                u.moneyValue -= cost;
                User old = users.get(g.managerId);
                if (old != null && old != u) notice(old, "你在" + g.name + "的城主之位已被" + u.userNickname + "取代");
                g.managerId = u.id;
                g.moneyCost = cost;
                return new JsonObject();
            }
            case "swithchUserGroup": {
                Group g = needGroup(p.s("groupId"));
                join(need(p.s("userId")), g);
                return group(g);
            }
            case "getUserMsgList": {
                List<Notice> all = new ArrayList<>(need(p.s("userId")).notices);
                Collections.reverse(all);
                return page(all, p.i("page"), MSG_PAGE);
            }
            case "getUserConfig": {
                User u = need(p.s("userId"));
                List<Map<String, String>> list = new ArrayList<>();
                for (int i = 0; i < CONFIG_KEYS.length; i++) {
                    Map<String, String> c = new LinkedHashMap<>();
                    c.put("userId", u.id);
                    c.put("configKey", CONFIG_KEYS[i]);
                    c.put("configType", "switch");
                    c.put("configValue", u.config.get(CONFIG_KEYS[i]));
                    c.put("configDesc", CONFIG_DESC[i]);
                    list.add(c);
                }
                return list;
            }
            case "saveUserConfig": {
                User u = need(p.s("userId"));
                p.m.forEach((k, v) -> {
                    if (!k.equals("userId")) u.config.put(k, v.get(0));
                });
                return new JsonObject();
            }
            case "getUserChargeInfo": {
                User u = need(p.s("userId"));
                int next = Math.min(u.level + 1, LEVELS.length - 1);
                double span = LEVELS[next] - LEVELS[u.level];
                JsonObject o = new JsonObject();
                o.addProperty("currentLevel", u.level);
                o.addProperty("nextLevel", next);
                o.addProperty("currentCoin", u.moneyValue);
                o.addProperty("totalChargecurrentLe", u.recharge);
                o.addProperty("nextLeverMoney", LEVELS[next]);
                o.addProperty("progress", span <= 0 ? 1 : Math.max(0, Math.min(1, (u.recharge - LEVELS[u.level]) / span)));
                return o;
            }
            case "getAllLocation":
                return users.values().stream().filter(u -> u.located).map(u -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("latitude", u.latitude);
                    o.addProperty("longitude", u.longitude);
                    o.addProperty("province", u.province);
                    o.addProperty("city", u.city);
                    o.addProperty("country", u.country);
                    return o;
                }).collect(Collectors.toList());
            case "thirdLogin": {
                User u = users.values().stream().filter(x -> p.str("accountType").equals(x.accountType)
                        && p.str("outId").equals(x.outId)).findFirst().orElse(null);
                if (u == null) {
                    u = newUser();
                    u.accountType = p.str("accountType");
                    u.outId = p.str("outId");
                    u.userNickname = p.str("nickname");
                    u.imageUrl = p.str("headIcon");
                    u.sex = p.str("sex");
                }
                JsonObject o = new JsonObject();
                o.add("user", user(u, u));
                o.addProperty("bindPhone", u.phoneNum != null ? 1 : 0);
                o.addProperty("completeInfo", u.userId.isEmpty() ? 0 : 1);
                return o;
            }
            case "updatePassword": {
                User u = need(p.s("id"));
                if (u.password == null || !u.password.equalsIgnoreCase(p.s("oldPassword"))) {
                    throw new Fail(1013, "原密码错误", null);
                }
                u.password = p.str("newPassword").toLowerCase();
                return new JsonObject();
            }
            case "addBlacklist":
                need(p.s("userId")).blacklist.add(need(p.s("blackUserId")).id);
                return null;
            case "removeBlacklist":
                need(p.s("userId")).blacklist.remove(p.str("blackUserId"));
                return null;
            // group
            case "group/getGroupList":
                return page(groups.values().stream().map(this::group).collect(Collectors.toList()),
                        p.i("page"), p.i("pageSize"));
            case "group/getGroupById":
                return group(needGroup(p.s("groupId")));
            case "group/getGroupByAddress":
                return group(groupAt(p.str("province"), p.str("city"), p.str("country")));
            case "group/updateGroupInfo": {
                Group g = needGroup(p.s("id"));
                if (p.s("name") != null) g.name = p.s("name");
                if (p.s("bulletin") != null) g.bulletin = p.s("bulletin");
                return new JsonObject();
            }
            case "group/addGagUser":
            case "group/addBlockUser": {
                User u = need(p.s("userId"));
                Group g = needGroup(p.s("groupId"));
                boolean gag = path.equals("group/addGagUser");
                (gag ? g.gagUntil : g.blockUntil).put(u.id, System.currentTimeMillis() + p.i("minute") * 60000L);
                notice(u, "你在" + g.name + (gag ? "被禁言" : "被屏蔽") + p.i("minute") + "分钟");
                return null;
            }
            // message board
            case "board/saveBoardInfo": {
                User u = need(p.s("userId"));
                Group g = needGroup(p.s("groupId"));
                if (g.gagUntil.getOrDefault(u.id, 0L) > System.currentTimeMillis()) {
                    throw new Fail(1017, "你已被禁言", null);
                }
                Board b = new Board();
                b.id = "b" + (++seq);
                b.groupId = g.id;
                b.userId = u.id;
                b.contentText = p.str("contentText");
                b.createTime = now();
                b.imgs = p.m.getOrDefault("imgs", new ArrayList<>());
                boards.add(b);
                return new JsonObject();
            }
            case "board/getBoardByGroupIdPage": {
                List<JsonObject> list = new ArrayList<>();
                for (int i = boards.size() - 1; i >= 0; i--) {
                    Board b = boards.get(i);
                    if (!b.groupId.equals(p.s("groupId"))) continue;
                    User a = users.get(b.userId);
                    JsonObject o = gson.toJsonTree(b).getAsJsonObject();
                    o.addProperty("userNickname", a.userNickname);
                    o.addProperty("userImageUrl", a.imageUrl);
                    o.addProperty("like", b.likeBy.contains(p.s("userId")) ? 1 : 0);
                    o.addProperty("hate", b.hateBy.contains(p.s("userId")) ? 1 : 0);
                    o.addProperty("likeCount", b.likeBy.size());
                    o.addProperty("hateCount", b.hateBy.size());
                    list.add(o);
                }
                return page(list, p.i("page"), p.i("pageSize"));
            }
            case "board/hateOrLikeBoard": {
                // Always a success.
                String viewer = p.s("userId");
                boards.stream().filter(b -> b.id.equals(p.s("id")) && viewer != null).findFirst().ifPresent(b -> {
                    vote(b.hateBy, viewer, p.s("hate"));
                    vote(b.likeBy, viewer, p.s("like"));
                });
                return new JsonObject();
            }
            // world channel
            case "worldChannel/saveWorldChannelInfo": {
                User u = need(p.s("userId"));
                Group g = groups.get(p.str("groupId"));
                String today = now().substring(0, 10);
                boolean free = g != null && u.id.equals(g.managerId) && !today.equals(u.lastFreeWorldDay);
                if (!free && u.moneyValue < WORLD_COST) throw new Fail(1015, "金币不足", null);
                if (free) u.lastFreeWorldDay = today;
                else u.moneyValue -= WORLD_COST;
                WorldMsg w = new WorldMsg();
                w.uId = u.id;
                w.groupId = p.str("groupId");
                w.channelContent = p.str("channelContent");
                w.pushTime = now();
                worldMsgs.add(w);
                JsonObject o = new JsonObject();
                o.addProperty("userId", u.id);
                o.addProperty("userNickname", u.userNickname);
                o.addProperty("imageUrl", u.imageUrl);
                o.addProperty("channelContent", w.channelContent);
                o.addProperty("pushTime", w.pushTime);
                o.addProperty("moneyValue", u.moneyValue);
                return o;
            }
            case "worldChannel/getWorldChannelInfo": {
                List<JsonObject> list = new ArrayList<>();
                for (int i = worldMsgs.size() - 1; i >= 0; i--) {
                    WorldMsg w = worldMsgs.get(i);
                    JsonObject o = gson.toJsonTree(w).getAsJsonObject();
                    o.addProperty("userNickname", users.get(w.uId).userNickname);
                    o.addProperty("imageUrl", users.get(w.uId).imageUrl);
                    list.add(o);
                }
                return page(list, p.i("page"), p.i("pageSize"));
            }
            // presents
            case "present/getPresentCodeList":
                return gifts;
            case "present/savePresentHistoryInfo": {
                User from = need(p.s("fromUserId"));
                User to = need(p.s("toUserId"));
                Gift gift = gifts.stream().filter(x -> x.id.equals(p.s("presentId"))).findFirst()
                        .orElseThrow(() -> new Fail(1012, "礼物不存在", null));
                int num = Math.max(1, p.i("presentNum"));
                if (from.moneyValue < gift.coinValue * num) throw new Fail(200, "金币不足，请先充值", null);
                from.moneyValue -= gift.coinValue * num;
                to.attractiveValue += gift.attactiveValue * num;
                notice(to, from.userNickname + "送给你" + num + "个" + gift.name);
                Present r = new Present();
                r.id = "p" + (++seq);
                r.fromUserId = from.id;
                r.toUserId = to.id;
                r.presentId = gift.id;
                r.presentNum = num;
                r.createTime = now();
                presents.add(r);
                return r;
            }
            // charge
            case "charge/getProductList":
                return products;
            case "charge/saveOrderInfo": {
                User u = need(p.s("userId"));
                Product pr = products.stream().filter(x -> x.id.equals(p.s("productId"))).findFirst()
                        .orElseThrow(() -> new Fail(1012, "商品不存在", null));
                Order o = new Order();
                o.id = "o" + (++seq);
                o.orderNo = "HH" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + seq;
                o.userId = u.id;
                o.productId = pr.id;
                o.amount = pr.money;
                o.coinValue = pr.goldCoin + pr.giveCoin;
                o.chargeType = p.str("chargeType");
                o.chargeTime = now();
                orders.put(o.orderNo, o);
                return order(o);
            }
            case "charge/getOrderStatus": {
                Order o = orders.get(p.str("orderId"));
                if (o == null) throw new Fail(1012, "订单不存在", null);
                return "SUCCESS".equals(o.chargeStatus) ? order(o) : new Ok(order(o), "订单未支付");
            }
            case "charge/notify": {
                Order o = orders.get(p.str("orderNo"));
                if (o == null) throw new Fail(1012, "订单不存在", null);
                if (!"SUCCESS".equals(o.chargeStatus)) {
                    o.chargeStatus = "SUCCESS";
                    User u = users.get(o.userId);
                    u.moneyValue += o.coinValue;
                    u.recharge += o.amount;
                    u.level = 0;
                    while (u.level + 1 < LEVELS.length && u.recharge >= LEVELS[u.level + 1]) u.level++;
                }
                return new JsonObject();
            }
            // system
            case "system/saveFeedbackInfo": {
                Feedback f = new Feedback();
                f.userId = need(p.s("userId")).id;
                f.feedbackContent = p.str("feedbackContent");
                f.time = now();
                feedback.add(f);
                return new JsonObject();
            }
            case "system/getAppVerInfo":
                return appVersion;
            default:
                throw new Fail(1010, "接口不存在: " + path, null);
        }
    }

    private User newUser() {
        User u = new User();
        u.id = "u" + (++seq);
        for (String k : CONFIG_KEYS) u.config.put(k, "1");
        users.put(u.id, u);
        return u;
    }

    private Group newGroup(String province, String city, String country) {
        Group g = new Group();
        g.id = "g" + (++seq);
        g.name = country.isEmpty() ? city : country;
        g.province = province;
        g.city = city;
        g.country = country;
        g.address = province + city + country;
        groups.put(g.id, g);
        return g;
    }

    private Group groupAt(String province, String city, String country) {
        return groups.values().stream().filter(g -> g.province.equalsIgnoreCase(province)
                && g.city.equalsIgnoreCase(city) && g.country.equalsIgnoreCase(country)).findFirst().orElse(null);
    }

    private void join(User u, Group g) {
        if (g.blockUntil.getOrDefault(u.id, 0L) > System.currentTimeMillis()) {
            throw new Fail(1017, "你已被该圈子屏蔽", null);
        }
        u.groupIds.add(g.id);
        u.currentGroupId = g.id;
    }

    private void freeId(List<String> ids, String id) {
        if (!ids.contains(id) && users.values().stream().noneMatch(u -> id.equals(u.userId))) ids.add(id);
    }

    private static void vote(Set<String> set, String viewer, String delta) {
        if ("1".equals(delta)) set.add(viewer);
        if ("-1".equals(delta)) set.remove(viewer);
    }

    private void notice(User u, String content) {
        Notice n = new Notice();
        n.content = content;
        n.time = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        u.notices.add(n);
    }

    private User need(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw notFound();
        return u;
    }

    private Group needGroup(String id) {
        Group g = id == null ? null : groups.get(id);
        if (g == null) throw new Fail(1012, "圈子不存在", null);
        return g;
    }

    private static Fail notFound() {
        return new Fail(1012, "用户不存在", null);
    }

    /** A user as seen by viewer (null: by nobody in particular); only the owner sees the password. */
    private JsonObject user(User u, User viewer) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        if (viewer != u) {
            o.remove("password");
            if ("0".equals(u.config.get("showPhone"))) o.addProperty("phoneNum", "");
        }
        o.addProperty("pal", viewer != null && viewer.contacts.contains(u.id) ? 1 : 0);
        o.addProperty("isInBlock", viewer != null && viewer.blacklist.contains(u.id));
        return o;
    }

    private JsonElement group(Group g) {
        if (g == null) return JsonNull.INSTANCE;
        JsonObject o = gson.toJsonTree(g).getAsJsonObject();
        User m = g.managerId == null ? null : users.get(g.managerId);
        o.add("manager", m == null ? JsonNull.INSTANCE : user(m, null));
        o.addProperty("online", users.values().stream().filter(u -> g.id.equals(u.currentGroupId)).count());
        o.addProperty("total", users.values().stream().filter(u -> u.groupIds.contains(g.id)).count());
        return o;
    }

    private JsonObject order(Order o) {
        JsonObject j = gson.toJsonTree(o).getAsJsonObject();
        j.add("user", user(users.get(o.userId), users.get(o.userId)));
        return j;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        try {
            byte[] h = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : h) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
