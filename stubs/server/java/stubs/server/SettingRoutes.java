// Stand-in for the app's servers: settings saved and returned (AppSettingApi, tally/festival/user settings, card order, locks).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Each setting is kept per user (or registered device) as last saved and given back as saved.
 * A setting never saved is answered with data null, except where the app's bean has defaults the
 * data file supplies (the festival reminder setting).
 */
class SettingRoutes {

    private final StubServer server;
    private final Store store;

    SettingRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("userTab/set/getUserTabConfs", "成功", this::tabConfs);
        server.on("userTab/set/setUserTabConfs", "已保存", this::saveTabConfs);
        server.on("tally/new/setting/save", "已保存", call -> save(call, "tallySetting"));
        server.on("tally/new/setting/get", "成功", call -> saved(call, "tallySetting"));
        server.on("userSetting/save", "已保存", this::saveUserSetting);
        server.on("userSetting/changeInfoBg", "已保存", this::saveUserSetting);
        server.on("userSetting/get", "成功", call -> saved(call, "userSetting"));
        server.on("index/updateTabdataSetting", "已保存", call -> save(call, "tabdataSetting"));
        server.on("userTab/tabFunLock", "已保存", call -> save(call, "tabFunLock"));
        server.on("friendConf/set", "已保存", call -> save(call, "friendConf"));
        server.on("message/updateBadgeCount", "已保存", call -> save(call, "badgeCount"));
        server.on("userTab/statistics/recentlyUsed", "已保存", call -> save(call, "recentlyUsed"));
        server.on("festival/tab_set", "已保存", this::saveFestivalSetting);
        server.on("festival/tab_info", "成功", this::festivalSetting);
        server.on("festival/remind/save", "已保存", this::saveFestivalReminders);
        server.on("festival/type/festival_list", "成功", this::festivalChoices);
    }

    /** Stores the request (without who sent it) and answers with it. */
    private JsonElement save(Call call, String name) {
        JsonObject value = withoutCaller(call.params);
        store.saveSetting(call.owner(), name, value);
        return value;
    }

    private JsonElement saved(Call call, String name) {
        JsonElement value = store.setting(call.owner(), name);
        return value == null ? JsonNull.INSTANCE : value;
    }

    // ---- home tab settings: AppSettingBean {code, message, data:{records:[AppCarSetting]}}

    private JsonElement tabConfs(Call call) {
        JsonObject all = confs(call.owner());
        String only = call.str("tabId");
        JsonArray records = new JsonArray();
        for (String tabId : all.keySet()) {
            if (only == null || only.equals(tabId)) {
                records.add(all.get(tabId));
            }
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        return data;
    }

    private JsonElement saveTabConfs(Call call) {
        String owner = call.owner();
        JsonElement list = call.params.get("confs");
        if (list == null || !list.isJsonArray()) {
            throw new StubServer.Refusal(StubServer.BAD_REQUEST, "缺少参数：confs");
        }
        JsonObject all = confs(owner);
        JsonArray records = new JsonArray();
        long now = store.tick();
        for (JsonElement item : list.getAsJsonArray()) {
            JsonObject conf = item.getAsJsonObject().deepCopy();
            JsonElement tabId = conf.get("tabId");
            if (tabId == null || tabId.isJsonNull()) {
                continue;
            }
            conf.addProperty("updateTime", now);
            conf.addProperty("modifyStatus", false);
            Store.Account account = call.accountOrNull();
            if (account != null) {
                conf.addProperty("userId", Long.parseLong(account.id));
            }
            all.add(Call.asText(tabId), conf);
            records.add(conf);
        }
        store.saveSetting(owner, "tabConfs", all);
        JsonObject data = new JsonObject();
        data.add("records", records);
        return data;
    }

    /** The saved tab settings over the data file's defaults (a tab never saved has its default, as the bookkeeping tab). */
    private JsonObject confs(String owner) {
        JsonElement all = store.setting(owner, "tabConfs");
        JsonObject confs = server.catalog.object("tabConfs");
        if (all != null) {
            for (java.util.Map.Entry<String, JsonElement> saved : all.getAsJsonObject().entrySet()) {
                confs.add(saved.getKey(), saved.getValue());
            }
        }
        return confs;
    }

    // ---- personal page: UserInfoBgBean {isUserLocation, userInfoBg, isCustomBg, newMsg}

    /** Merges what was sent into the saved setting; a picture (iconBase64) becomes the custom background. */
    private JsonElement saveUserSetting(Call call) {
        String owner = call.owner();
        JsonElement old = store.setting(owner, "userSetting");
        JsonObject setting = old == null ? new JsonObject() : old.getAsJsonObject();
        for (String name : new String[]{"isUserLocation", "userInfoBg", "isCustomBg", "newMsg"}) {
            if (call.has(name)) {
                setting.add(name, call.params.get(name));
            }
        }
        if (call.has("iconBase64")) {
            setting.addProperty("userInfoBg", server.pictureUrl(call.str("iconBase64")));
        }
        store.saveSetting(owner, "userSetting", setting);
        return setting;
    }

    // ---- festival reminders (calendar)

    private JsonElement saveFestivalSetting(Call call) {
        JsonObject fields = call.obj("setFields");
        if (fields == null) {
            throw new StubServer.Refusal(StubServer.BAD_REQUEST, "缺少参数：setFields");
        }
        store.saveSetting(call.owner(), "festivalSetting", fields);
        return festivalReminderAnswer(call);
    }

    /** SetDataBean: the saved fields (else the data file's defaults) and the data file's choices. */
    private JsonElement festivalSetting(Call call) {
        String owner = call.owner();
        JsonObject defaults = server.catalog.object("festivalSetting");
        JsonElement saved = store.setting(owner, "festivalSetting");
        JsonObject fields = saved != null ? saved.getAsJsonObject().deepCopy()
                : defaults.has("setFields") ? defaults.getAsJsonObject("setFields").deepCopy() : new JsonObject();
        Store.Account account = call.accountOrNull();
        if (account != null) {
            fields.addProperty("isBindingWeixin", account.opens.containsKey("1"));
            fields.addProperty("isBindingEmail", account.email != null);
            fields.addProperty("email", account.email);
        }
        JsonObject data = new JsonObject();
        data.addProperty("setId", call.integer("setId", defaults.has("setId") ? defaults.get("setId").getAsInt() : 1));
        data.add("setFields", fields);
        data.add("festivalTabStrategyEnum", server.catalog.list("festivalTabStrategyEnum"));
        data.add("festivalType", server.catalog.list("festivalType"));
        return data;
    }

    /**
     * The festivals to be reminded of: a list of ids in the body (any array field), the "festivals" text
     * of one "type" (ids comma separated), or one "id" with
     * "selected"/"isRemind" to switch one on or off.
     */
    private JsonElement saveFestivalReminders(Call call) {
        String owner = call.owner();
        Set<String> chosen = chosenFestivals(owner);
        boolean listed = false;
        for (String name : call.params.keySet()) {
            JsonElement e = call.params.get(name);
            if (e.isJsonArray()) {
                chosen.clear();
                for (JsonElement id : e.getAsJsonArray()) {
                    chosen.add(id.isJsonObject() ? Call.asText(id.getAsJsonObject().get("id")) : Call.asText(id));
                }
                listed = true;
                break;
            }
        }
        if (!listed && call.params.has("festivals")) {
            // the choice screen's text: the chosen ids of one type, comma separated ("" for none)
            for (JsonElement e : server.catalog.list("festivals")) {
                JsonObject festival = e.getAsJsonObject();
                if (!call.has("type") || call.str("type").equals(Call.asText(festival.get("type")))) {
                    chosen.remove(Call.asText(festival.get("id")));
                }
            }
            for (String id : call.params.get("festivals").getAsString().split(",")) {
                if (!id.trim().isEmpty()) {
                    chosen.add(id.trim());
                }
            }
            listed = true;
        }
        if (!listed) {
            String id = call.need("id");
            if (call.bool("selected") || call.bool("isRemind")) {
                chosen.add(id);
            } else {
                chosen.remove(id);
            }
        }
        JsonArray ids = new JsonArray();
        chosen.forEach(ids::add);
        store.saveSetting(owner, "festivalReminders", ids);
        return festivalReminderAnswer(call);
    }

    /** FestivalSetSaveBean data: {modifyTime, needChange, userId, festivalList}. */
    private JsonElement festivalReminderAnswer(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("modifyTime", store.tick());
        data.addProperty("needChange", 0);
        Store.Account account = call.accountOrNull();
        data.addProperty("userId", account == null ? 0 : Long.parseLong(account.id));
        data.add("festivalList", festivalList(call));
        return data;
    }

    /** FestivalChoiceListBean: the data file's festivals (of the "type" asked, if any), each marked selected or not. */
    private JsonElement festivalChoices(Call call) {
        return festivalList(call);
    }

    private JsonArray festivalList(Call call) {
        Set<String> chosen = chosenFestivals(call.owner());
        String type = call.str("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.catalog.list("festivals")) {
            JsonObject festival = e.getAsJsonObject();
            if (type != null && festival.has("type") && !type.equals(Call.asText(festival.get("type")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String name : new String[]{"id", "name", "lunarChineseText", "weekText", "dateText", "isRestDay"}) {
                if (festival.has(name)) {
                    row.add(name, festival.get(name));
                }
            }
            boolean selected = chosen.contains(Call.asText(festival.get("id")));
            row.addProperty("selected", selected);
            row.addProperty("isRemind", selected);
            out.add(row);
        }
        return out;
    }

    private Set<String> chosenFestivals(String owner) {
        Set<String> chosen = new LinkedHashSet<>();
        JsonElement saved = store.setting(owner, "festivalReminders");
        if (saved != null) {
            for (JsonElement id : saved.getAsJsonArray()) {
                chosen.add(id.getAsString());
            }
        }
        return chosen;
    }

    static JsonObject withoutCaller(JsonObject params) {
        JsonObject value = params.deepCopy();
        value.remove("token");
        value.remove("uid");
        return value;
    }
}
