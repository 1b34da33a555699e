// Stand-in for the app's servers: the read-only lists, answered from the data file given at start (CalendarApi, EventApi, AccountApi, PublicHttpApi, UpdateCheckApi), the horoscope tool's page and the festivals' pages.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each list comes from a section of the data file; where the request names a key (a type, a date,
 * an id) only the matching entries are given. A section the file lacks gives an empty list.
 */
class CatalogRoutes {

    /** The signs by their constellationId (1 白羊座 ... 12 双鱼座). */
    private static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    /** The days the app's users live by. */
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    /** Where the horoscope tool's page is served (ApiConstant.CALENDAR_HOROSCOPE), asked with type, constellationId and dateType. */
    private static final String HOROSCOPE_PAGE = "zQzIjuaa";
    /** Where each festival's page is served, followed by its id; festival/detail gives it as the page to open. */
    private static final String FESTIVAL_PAGE = "festival/page/";

    private final StubServer server;
    private final Catalog catalog;

    CatalogRoutes(StubServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    void register() {
        server.on("calendar/data", "成功", call -> catalog.object("holidays"));
        server.on("app/form/templates", "成功", call -> catalog.object("templates"));
        server.on("blessingsText/findAll", "成功", call -> matching(call, "blessings", "personType"));
        server.on("chooseText/list", "成功", call -> matching(call, "chooseTexts", "type"));
        server.on("chooseText/getList", "成功", call -> rows(matching(call, "presetNames", "type")));
        server.on("constellation/list", "成功", this::horoscopes);
        // the horoscope tool's page (ApiConstant.CALENDAR_HOROSCOPE); its HTML goes in the envelope's data
        server.page(HOROSCOPE_PAGE, this::horoscopePage);
        server.on("affair/findList", "成功", this::history);
        server.on("festival/detail", "成功", this::festivalDetail);
        for (JsonElement e : catalog.list("festivals")) {
            JsonObject festival = e.getAsJsonObject();
            // the details screen opens this page in its web view
            server.page(FESTIVAL_PAGE + Call.asText(festival.get("id")), call -> festivalPage(festival));
        }
        server.on("classify/findClassify", "成功", call -> catalog.object("categoryIcons"));
        server.on("classify/getClassifyImg", "成功", call -> matching(call, "categoryCovers", "tradeType"));
        server.on("classify/getTallyBookImg", "成功", call -> {
            JsonObject data = new JsonObject();
            data.add("list", catalog.list("bookCovers"));
            return data;
        });
        server.on("rechargeInfo/setMealTypeListAndroid", "成功", call -> catalog.list("mealTypes"));
        server.on("sysConf/getConfigByBusinessTypeAndKey", "成功", this::config);
        server.on("app/upgrade/check", "成功", this::upgrade);
        server.on("tab/set/listNotice", "成功", call -> catalog.list("tabNotices"));
        server.on("tab/unLockList", "成功", call -> rows(catalog.list("unLockList")));
        server.on("tab/discoverMergeList", "成功", call -> catalog.object("discoverMergeList"));
        server.on("index/tabdata", "成功", call -> cards(call.str("id", "tabId")));
        server.onPrefix("index/tabdata/", "成功", call -> cards(call.pathRest));
    }

    /** The section's entries whose named fields equal those the request gives. */
    private JsonArray matching(Call call, String section, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.list(section)) {
            if (matches(call, e.getAsJsonObject(), keys)) {
                out.add(e);
            }
        }
        return out;
    }

    private static boolean matches(Call call, JsonObject entry, String... keys) {
        for (String key : keys) {
            if (call.has(key) && entry.has(key) && !call.str(key).equals(Call.asText(entry.get(key)))) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject rows(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return data;
    }

    /** HistoryResult {more, affairArray}: the events of the month and day asked, a page at a time. */
    private JsonElement history(Call call) {
        JsonArray all = matching(call, "history", "month", "day");
        int page = Math.max(1, call.integer("page", 1));
        int size = Math.max(1, call.integer("pageSize", 20));
        JsonArray affairs = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            affairs.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("more", page * size < all.size() ? 1 : 0);
        data.add("affairArray", affairs);
        return data;
    }

    /**
     * HoroscopeBean list: the data file's horoscope of the sign of the birthday asked, for the day of
     * the request (its timestamp) and the day either side, the days the app shows; day as "yyyyMMdd",
     * htmlUrl the address of the sign's horoscope page here.
     */
    private JsonArray horoscopes(Call call) {
        LocalDate birthday = Instant.ofEpochMilli(Long.parseLong(call.need("birthday"))).atZone(CHINA).toLocalDate();
        int sign = sign(birthday.getMonthValue(), birthday.getDayOfMonth());
        LocalDate today = Instant.ofEpochMilli(call.lng("timestamp", System.currentTimeMillis())).atZone(CHINA).toLocalDate();
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.list("horoscopes")) {
            if (sign == e.getAsJsonObject().get("constellationId").getAsInt()) {
                for (int d = -1; d <= 1; d++) {
                    JsonObject day = e.getAsJsonObject().deepCopy();
                    day.addProperty("day", today.plusDays(d).format(DateTimeFormatter.BASIC_ISO_DATE));
                    day.addProperty("htmlUrl", server.baseUrl() + HOROSCOPE_PAGE + "?type=" + Call.asText(day.get("type"))
                            + "&constellationId=" + sign + "&dateType=1");
                    out.add(day);
                }
            }
        }
        return out;
    }

    /** The constellationId of a birthday: 白羊座 from 3.21 is 1 ... 双鱼座 from 2.19 is 12 (as the app's DateUtil counts). */
    private static int sign(int month, int day) {
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        int md = month * 100 + day;
        int index = 11;
        for (int i = 0; i < starts.length; i++) {
            if (md >= starts[i]) {
                index = i;
            }
        }
        return (index + 10) % 12 + 1;
    }

    /** The horoscope page of the sign asked (constellationId, of the type asked): its name and the data file's figures for it. */
    private String horoscopePage(Call call) {
        List<String> paragraphs = new ArrayList<>();
        for (JsonElement e : matching(call, "horoscopes", "constellationId", "type")) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                String value = Call.asText(field.getValue());
                if (field.getKey().matches("\\p{IsHan}+") && !value.isEmpty()) {
                    paragraphs.add(field.getKey() + ": " + value);
                }
            }
        }
        return StubServer.html(SIGNS[Integer.parseInt(call.need("constellationId")) - 1], paragraphs.toArray(new String[0]));
    }

    /** FestivalDetailsBean's data: the data file's festival of the id asked, its html the address of its page here. */
    private JsonElement festivalDetail(Call call) {
        String id = call.need("id");
        for (JsonElement e : catalog.list("festivals")) {
            if (id.equals(Call.asText(e.getAsJsonObject().get("id")))) {
                JsonObject detail = e.getAsJsonObject().deepCopy();
                detail.addProperty("html", server.baseUrl() + FESTIVAL_PAGE + id);
                return detail;
            }
        }
        throw AccountRoutes.refused("节日不存在");
    }

    /** A festival's page: its name, its day and the data file's texts about it. */
    private static String festivalPage(JsonObject festival) {
        List<String> paragraphs = new ArrayList<>();
        paragraphs.add(Call.asText(festival.get("dateText")) + " " + Call.asText(festival.get("lunarChineseText")) + " "
                + Call.asText(festival.get("weekText")));
        for (String field : new String[]{"introduction", "custom", "details", "health", "ganZhi"}) {
            String text = Call.asText(festival.get(field));
            if (!text.isEmpty()) {
                paragraphs.add(text);
            }
        }
        return StubServer.html(Call.asText(festival.get("name")), paragraphs.toArray(new String[0]));
    }

    /** SplashBean for the businessType and businessKey asked; data null when the file has none. */
    private JsonElement config(Call call) {
        for (JsonElement e : catalog.list("configs")) {
            if (matches(call, e.getAsJsonObject(), "businessType", "businessKey")) {
                return e;
            }
        }
        return JsonNull.INSTANCE;
    }

    /**
     * McUpdateAppBean: the data file's latest version. When the app says it already has that
     * version (version or versionName), operate is 0: nothing to do.
     */
    private JsonElement upgrade(Call call) {
        JsonObject latest = catalog.object("appVersion");
        String mine = call.str("version", "versionName", "appVersion");
        if (mine != null && latest.has("version") && compareVersions(mine, latest.get("version").getAsString()) >= 0) {
            latest.addProperty("operate", 0);
            latest.addProperty("newOperate", 0);
            call.message = "已是最新版本";
        }
        return latest;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** AllCardBean {cardLength, rows} of one home tab, from the data file's "tabdata" section keyed by tab id. */
    private JsonElement cards(String tabId) {
        JsonObject tabs = catalog.object("tabdata");
        JsonArray rows = tabId != null && tabs.has(tabId) ? tabs.getAsJsonArray(tabId) : new JsonArray();
        JsonObject data = new JsonObject();
        data.addProperty("cardLength", rows.size());
        data.add("rows", rows);
        return data;
    }
}
