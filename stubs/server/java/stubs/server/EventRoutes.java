// Stand-in for the app's servers: reminder events, their lists, details, states and notice logs (EventApi, McAppWidgetApi).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Events are stored as the app sent them (its EventRemindRequest, BirthdayJiNianRiRequestBean or
 * TakeMedicineRequestBean), with an id, a status (0 on, 1 off, 2 finished) and enable added (and
 * type 18 for a medicine plan), beginTime/endTime as epoch milliseconds (how the app reads them
 * back), and a picture sent as data (iconBase64) kept and its address stored in its place. Lists
 * answer with the app's EventListBean {rows, has}; a row is the stored event with
 * the days and time to its next date (listed), a birthday's as its detail has it. A birthday's detail
 * adds what the real servers work out from its date (next date, solar or lunar, zodiac animal and
 * constellation), an event's its start time (timeText); texts they look up (horoscope, five
 * elements) are not made up. The stand-in sends no reminders, so it has no notice logs to list
 * until one is stored.
 */
class EventRoutes {

    static final String IMPORTANT = "events";
    static final String BIRTHDAY = "birthdayEvents";
    static final String MEDICINE = "medicineEvents";
    static final String LOGS = "noticeLogs";
    private static final String[] KINDS = {IMPORTANT, BIRTHDAY, MEDICINE};
    /** Request fields that name the caller, not the event. */
    private static final String[] CALLER_FIELDS = {"token", "uid", "eventId"};

    private final StubServer server;
    private final Store store;

    EventRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("event/save", "已保存", call -> save(call, IMPORTANT));
        server.on("event/birthday/save", "已保存", call -> save(call, BIRTHDAY));
        server.on("event/medicine/save", "已保存", call -> save(call, MEDICINE));
        server.on("event/listview", "成功", call -> list(call, null));
        server.on("event/birthday/list", "成功", call -> list(call, BIRTHDAY));
        server.on("event/medicine/list", "成功", call -> list(call, MEDICINE));
        server.on("event/index/list", "成功", call -> list(call, null));
        server.onPrefix("event/listview/", "成功", call -> one(call, null));
        server.onPrefix("event/birthday/list/", "成功", call -> one(call, BIRTHDAY));
        server.onPrefix("event/medicine/list/", "成功", call -> one(call, MEDICINE));
        server.on("event/search", "成功", this::search);
        server.on("event/detail", "成功", this::detail);
        server.on("event/birthday/detail", "成功", this::detail);
        server.on("event/medicine/detail", "成功", call -> medicine(row(call)));
        server.on("event/status", "已保存", this::changeStatus);
        server.on("event/toFinished", "已完成", call -> setStatus(call, 2));
        server.on("event/delete", "已删除", this::delete);
        server.on("event/delAllForClosed", "已删除", this::deleteClosed);
        server.on("event/batchImportData", "导入成功", this::batchImport);
        server.on("event/calendar/getNotifications", "成功", call -> between(call, IMPORTANT));
        server.on("birthday/calendar/getNotifications", "成功", call -> between(call, BIRTHDAY));
        server.on("event/calendar/status", "已保存", this::noticeStatus);
        server.on("event/calendar/getClosedNotifications", "成功", this::closedNotices);
        server.on("event/getPreBirthdayData", "成功", this::preBirthday);
        server.on("event/widget/list", "成功", this::widgetList);
        server.on("event/medicine/convertToTarget", "成功", this::medicineToHealth);
        server.on("contacts/upload", "上传成功", this::contacts);
        server.on("notice/log/list", "成功", this::logs);
        server.on("notice/log/newestLogs", "成功", this::logs);
        server.on("notice/log/count", "成功", this::logCount);
        server.on("notice/log/delete", "已删除", this::deleteLog);
        server.on("notice/log/deleteall", "已删除", this::deleteAllLogs);
        server.on("notice/log/minuteNoticeAdd", "成功", this::snooze);
        server.on("event/handle", "成功", this::handle);
    }

    private JsonElement save(Call call, String kind) {
        String owner = call.owner();
        JsonObject event = call.params.deepCopy();
        for (String field : CALLER_FIELDS) {
            event.remove(field);
        }
        for (String field : new String[]{"beginTime", "endTime"}) {
            event.addProperty(field, millis(event.get(field)));
        }
        if (MEDICINE.equals(kind)) {
            event.addProperty("type", 18);
        }
        String picture = call.str("iconBase64");
        if (picture != null && !picture.startsWith("http")) {
            event.addProperty("iconBase64", server.pictureUrl(picture));
        }
        long id = call.lng("eventId", 0);
        Store.Record row = id > 0 ? find(owner, id) : null;
        if (id > 0 && row == null) {
            throw AccountRoutes.refused("事件不存在");
        }
        if (row == null) {
            row = store.put(owner, kind, null, event);
            event.addProperty("status", 0);
            event.addProperty("enable", true);
        } else {
            JsonObject old = row.data;
            event.add("status", old.get("status"));
            event.add("enable", old.get("enable"));
            row.data = event;
            store.touch(row);
        }
        event.addProperty("id", row.id);
        if (!event.has("title") && event.has("introduce")) {
            event.add("title", event.get("introduce"));
        }
        return event;
    }

    /** viewType 1 lists finished events, otherwise the others; "type" 1 or 2 picks birthdays or anniversaries. */
    private JsonElement list(Call call, String kind) {
        String owner = call.owner();
        boolean finished = call.integer("viewType", 0) == 1;
        int type = call.integer("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Record r : rows(owner, kind)) {
            boolean isFinished = status(r) == 2;
            if (isFinished != finished) {
                continue;
            }
            if (BIRTHDAY.equals(kind) && (type == 1 || type == 2) && r.data.has("type")
                    && r.data.get("type").getAsInt() != type) {
                continue;
            }
            rows.add(listed(owner, r));
        }
        return page(call, rows);
    }

    /** The list of the one event of the path ("event/birthday/list/{id}"; any kind for "event/listview/{id}"): no rows once it is gone or of another kind. */
    private JsonElement one(Call call, String kind) {
        long id = Long.parseLong(call.pathRest);
        Store.Record r = kind == null ? find(call.owner(), id) : store.find(call.owner(), kind, id);
        List<JsonObject> rows = new ArrayList<>();
        if (r != null) {
            rows.add(listed(call.owner(), r));
        }
        return page(call, rows);
    }

    /** The app sends times as "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") text and reads them back as epoch milliseconds (0 for none). */
    private static long millis(JsonElement time) {
        if (time == null || time.isJsonNull() || Call.asText(time).isEmpty()) {
            return 0;
        }
        String text = Call.asText(time);
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException notMillis) {
            try {
                return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.ROOT).parse(text).getTime();
            } catch (ParseException e) {
                throw AccountRoutes.refused("时间格式错误：" + text);
            }
        }
    }

    private JsonElement search(Call call) {
        String owner = call.owner();
        String keyword = call.need("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Record r : rows(owner, null)) {
            for (String field : new String[]{"title", "introduce", "remark"}) {
                JsonElement e = r.data.get(field);
                if (e != null && !e.isJsonNull() && Call.asText(e).contains(keyword)) {
                    rows.add(listed(owner, r));
                    break;
                }
            }
        }
        return page(call, rows);
    }

    private JsonElement page(Call call, List<JsonObject> rows) {
        int offset = Math.max(0, call.integer("offset", 0));
        int size = call.integer("pageSzie", call.integer("pageSize", 20));
        JsonArray out = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + size; i++) {
            out.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("rows", out);
        data.addProperty("has", offset + size < rows.size() ? 1 : 0);
        return data;
    }

    /**
     * A row as the lists send it: a birthday or anniversary with its next date (yearly); another
     * event with its days (intervalDay) and minutes (intervalTime) to beginTime and its time
     * ("M月d日 HH:mm") as noticeTimeText (repeats are not worked out).
     */
    private JsonObject listed(String owner, Store.Record r) {
        if (store.records(owner, BIRTHDAY).contains(r)) {
            return yearly(r);
        }
        JsonObject row = r.data.deepCopy();
        LocalDateTime begin = begin(row);
        row.addProperty("intervalDay", ChronoUnit.DAYS.between(LocalDate.now(), begin.toLocalDate()));
        row.addProperty("intervalTime", ChronoUnit.MINUTES.between(LocalDateTime.now(), begin));
        row.addProperty("noticeTimeText", begin.format(DateTimeFormatter.ofPattern("M月d日 HH:mm")));
        return row;
    }

    private JsonElement detail(Call call) {
        Store.Record r = row(call);
        if (store.records(call.owner(), BIRTHDAY).contains(r)) {
            return yearly(r);
        }
        JsonObject event = r.data.deepCopy();
        event.addProperty("timeText", begin(event).format(DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm")));
        return event;
    }

    /**
     * A birthday or anniversary with what the real server adds to it, made plainly from the stored
     * date: its next yearly date (days and minutes to it, years then, "yyyy年M月d日 HH:mm" as the reminder text),
     * on the lunar calendar for a lunar one (lunarMonth, lunarDay), and one reminder kind, lunar (2)
     * or solar (1) as sent, on while the event is on; the zodiac animal of the lunar year of birth
     * and the constellation of the birth date. A lunar date is named as sent (originYear,
     * lunarMonth, lunarDay).
     */
    private JsonObject yearly(Store.Record r) {
        JsonObject event = r.data.deepCopy();
        LocalDateTime born = begin(event);
        LocalDate today = LocalDate.now();
        boolean lunar = event.has("lunar") && event.get("lunar").getAsInt() == 1;
        int bornYear = lunar ? lunarYear(born.toLocalDate()) : born.getYear();
        int year = lunar ? lunarYear(today) : today.getYear();
        LocalDate next = yearly(event, born.toLocalDate(), lunar, year);
        if (next.isBefore(today)) {
            next = yearly(event, born.toLocalDate(), lunar, ++year);
        }
        String when = next.format(DateTimeFormatter.ofPattern("yyyy年M月d日")) + " " + born.format(DateTimeFormatter.ofPattern("HH:mm"));
        String date = lunar ? "农历" + Call.asText(event.get("originYear")) + "年" + Call.asText(event.get("lunarMonth")) + "月"
                + Call.asText(event.get("lunarDay")) + "日" : born.format(DateTimeFormatter.ofPattern("yyyy年M月d日"));
        int mode = lunar ? 2 : 1;
        event.addProperty("birthdayType", mode);
        event.addProperty("birthdayNoticeTimeMode", mode);
        event.addProperty("noticeTimeMode", status(r) == 0 ? mode : 0);
        event.addProperty("birthdayNoticeTimeText", when);
        event.addProperty("noticeTimeText", when);
        event.addProperty("birthdayDateText", date);
        event.addProperty("dateOfBirth", date);
        event.addProperty("intervalDay", ChronoUnit.DAYS.between(today, next));
        event.addProperty("intervalTime", ChronoUnit.MINUTES.between(LocalDateTime.now(), next.atTime(born.toLocalTime())));
        event.addProperty("age", year - bornYear);
        event.addProperty("zodiac", ANIMALS[Math.floorMod(lunarYear(born.toLocalDate()) - 4, 12)]);
        int month = born.getMonthValue();
        event.addProperty("constellation", born.getDayOfMonth() < SIGN_STARTS[month - 1] ? SIGNS[month - 1] : SIGNS[month]);
        return event;
    }

    /** The day of the birth date in (lunar or solar) year {@code year}. */
    private static LocalDate yearly(JsonObject event, LocalDate born, boolean lunar, int year) {
        return lunar ? fromLunar(year, event.get("lunarMonth").getAsInt(), event.get("lunarDay").getAsInt()) : born.withYear(year);
    }

    /**
     * A medicine plan with its times as the detail screen reads them (timeText): the fixed times of
     * remindTimes "0_7:30,12:30,19:30" one a line ("7:30|12:30|19:30"), or the window of
     * "1_8:00-22:00" and the interval of remindCounts "1:120" ("8:00-22:00,每2个小时").
     */
    private JsonObject medicine(Store.Record r) {
        JsonObject plan = r.data.deepCopy();
        String times = Call.asText(plan.get("remindTimes"));
        String text = times.substring(2).replace(",", "|");
        if (times.startsWith("1_")) {
            int minutes = Integer.parseInt(Call.asText(plan.get("remindCounts")).split(":")[1]);
            text += ",每" + (minutes >= 60 ? minutes / 60 + "个小时" : "") + (minutes % 60 > 0 ? minutes % 60 + "分钟" : "");
        }
        plan.addProperty("timeText", text);
        return plan;
    }

    /** The detail screens read the new state from the message: "已开启提醒" for status 0 (on). */
    private JsonElement changeStatus(Call call) {
        int status = call.integer("status", 0);
        call.message = status == 0 ? "已开启提醒" : "已关闭提醒";
        return setStatus(call, status);
    }

    private JsonElement setStatus(Call call, int status) {
        Store.Record r = row(call);
        r.data.addProperty("status", status);
        r.data.addProperty("enable", status == 0);
        store.touch(r);
        return JsonNull.INSTANCE;
    }

    private JsonElement delete(Call call) {
        Store.Record r = row(call);
        for (String kind : KINDS) {
            store.records(call.owner(), kind).remove(r);
        }
        store.changed();
        return JsonNull.INSTANCE;
    }

    private JsonElement deleteClosed(Call call) {
        String owner = call.owner();
        for (String kind : KINDS) {
            store.records(owner, kind).removeIf(r -> status(r) == 1);
        }
        store.changed();
        return JsonNull.INSTANCE;
    }

    /** The events to import come as a JSON array in the body's first list field. */
    private JsonElement batchImport(Call call) {
        String owner = call.owner();
        int n = 0;
        for (String name : call.params.keySet()) {
            JsonElement e = call.params.get(name);
            if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        JsonObject event = item.getAsJsonObject().deepCopy();
                        Store.Record r = store.put(owner, IMPORTANT, null, event);
                        event.addProperty("id", r.id);
                        event.addProperty("status", 0);
                        event.addProperty("enable", true);
                        n++;
                    }
                }
                break;
            }
        }
        if (n == 0) {
            throw AccountRoutes.refused("没有可导入的事件");
        }
        call.message = "已导入" + n + "条";
        return JsonNull.INSTANCE;
    }

    /** Events whose beginTime falls in [date, endDate] (dates as yyyy-MM-dd, compared as text). */
    private JsonElement between(Call call, String kind) {
        String owner = call.owner();
        String from = call.need("date");
        String to = call.str("endDate") != null ? call.str("endDate") : from;
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Record r : rows(owner, kind)) {
            JsonElement begin = r.data.get("beginTime");
            if (begin == null || begin.isJsonNull()) {
                continue;
            }
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(millis(begin));
            if (day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0
                    && day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0) {
                rows.add(listed(owner, r));
            }
        }
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        JsonObject data = new JsonObject();
        data.add("rows", out);
        data.addProperty("has", 0);
        return data;
    }

    /** Closes (status 1) or reopens one notice time of an event. */
    private JsonElement noticeStatus(Call call) {
        Store.Record r = row(call);
        long time = call.lng("noticeTime", 0);
        JsonArray closed = r.data.has("closedNoticeTimes") ? r.data.getAsJsonArray("closedNoticeTimes") : new JsonArray();
        JsonArray kept = new JsonArray();
        for (JsonElement t : closed) {
            if (t.getAsLong() != time) {
                kept.add(t);
            }
        }
        if (call.integer("status", 0) == 1) {
            kept.add(time);
        }
        r.data.add("closedNoticeTimes", kept);
        r.data.addProperty("partlyClosed", kept.size() > 0 ? 1 : 0);
        store.touch(r);
        return JsonNull.INSTANCE;
    }

    private JsonElement closedNotices(Call call) {
        JsonArray rows = new JsonArray();
        for (Store.Record r : rows(call.owner(), null)) {
            if (r.data.has("closedNoticeTimes")) {
                for (JsonElement t : r.data.getAsJsonArray("closedNoticeTimes")) {
                    JsonObject status = new JsonObject();
                    status.addProperty("eventId", r.id);
                    status.addProperty("enable", false);
                    status.addProperty("noticeTime", t.getAsLong());
                    rows.add(status);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return data;
    }

    /** Days since the birth date sent (beginTime or birthdayTime, yyyy-MM-dd...). */
    private JsonElement preBirthday(Call call) {
        String date = call.need("beginTime", "birthdayTime", "date");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        long born;
        try {
            born = day.parse(date.length() >= 10 ? date.substring(0, 10) : date).getTime();
        } catch (ParseException e) {
            throw AccountRoutes.refused("日期格式错误：" + date);
        }
        JsonObject data = new JsonObject();
        data.addProperty("bornDays", (System.currentTimeMillis() - born) / 86_400_000L);
        data.addProperty("birthdayTime", date);
        data.addProperty("beginTimeText", date.length() >= 10 ? date.substring(0, 10) : date);
        return data;
    }

    /**
     * WidgetDataBean {has, rows} for the widget of tabTypeId: 22 the birthdays and anniversaries
     * that are on, the nearest first; otherwise the events that are on, the next to come first;
     * each row as the lists send it (listed).
     */
    private JsonElement widgetList(Call call) {
        boolean birthdays = "22".equals(call.str("tabTypeId"));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Record r : rows(call.owner(), birthdays ? BIRTHDAY : IMPORTANT)) {
            if (status(r) != 0) {
                continue;
            }
            rows.add(listed(call.owner(), r));
        }
        // the nearest first, those to come before those gone by
        String until = birthdays ? "intervalDay" : "intervalTime";
        rows.sort(Comparator.comparing((JsonObject row) -> row.get(until).getAsLong() < 0)
                .thenComparingLong(row -> Math.abs(row.get(until).getAsLong())));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        JsonObject data = new JsonObject();
        data.addProperty("has", 0);
        data.add("rows", out);
        return data;
    }

    /**
     * MedicineToHealthyBean {noticeMsg}: the first call for an owner with medicine reminders tells
     * how many move over to the health targets; later calls, or none to move, give an empty text.
     */
    private JsonElement medicineToHealth(Call call) {
        String owner = call.owner();
        int n = store.records(owner, MEDICINE).size();
        boolean done = store.setting(owner, "medicineConverted") != null;
        JsonObject data = new JsonObject();
        data.addProperty("noticeMsg", done || n == 0 ? "" : n + "个用药提醒已转到健康号");
        if (!done && n > 0) {
            store.saveSetting(owner, "medicineConverted", new JsonPrimitive(n));
        }
        return data;
    }

    private JsonElement contacts(Call call) {
        String owner = call.owner();
        int n = 0;
        for (String name : call.params.keySet()) {
            JsonElement e = call.params.get(name);
            if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        JsonObject contact = item.getAsJsonObject();
                        JsonElement phone = contact.get("phone");
                        store.put(owner, "contacts", phone == null || phone.isJsonNull() ? null : Call.asText(phone), contact);
                        n++;
                    }
                }
            }
        }
        call.message = "已上传" + n + "个联系人";
        return JsonNull.INSTANCE;
    }

    /** NotifyMessagesBean {has, records}: logs older than id (0 = newest first). */
    private JsonElement logs(Call call) {
        long before = call.lng("id", 0);
        int size = call.integer("pageSize", 20);
        List<Store.Record> logs = new ArrayList<>(store.records(call.owner(), LOGS));
        logs.sort(Comparator.comparingLong((Store.Record r) -> r.id).reversed());
        JsonArray records = new JsonArray();
        int more = 0;
        for (Store.Record r : logs) {
            if (before > 0 && r.id >= before) {
                continue;
            }
            if (records.size() < size) {
                records.add(r.data);
            } else {
                more = 1;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("has", more);
        data.add("records", records);
        return data;
    }

    private JsonElement logCount(Call call) {
        List<Store.Record> logs = store.records(call.owner(), LOGS);
        long max = 0;
        for (Store.Record r : logs) {
            max = Math.max(max, r.id);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(logs.size()));
        data.addProperty("maxid", String.valueOf(max));
        return data;
    }

    private JsonElement deleteLog(Call call) {
        if (!store.remove(call.owner(), LOGS, call.lng("id", 0))) {
            throw AccountRoutes.refused("提醒不存在");
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement deleteAllLogs(Call call) {
        store.records(call.owner(), LOGS).clear();
        store.changed();
        return JsonNull.INSTANCE;
    }

    private JsonElement snooze(Call call) {
        Store.Record log = log(call);
        String minutes = call.need("amount");
        log.data.addProperty("snoozeMinutes", minutes);
        store.touch(log);
        JsonObject data = new JsonObject();
        data.addProperty("remindText", minutes + "分钟后再次提醒");
        return data;
    }

    private JsonElement handle(Call call) {
        Store.Record log = log(call);
        log.data.addProperty("status", 1);
        store.touch(log);
        JsonObject data = new JsonObject();
        data.addProperty("status", 1);
        data.addProperty("remindText", "已处理");
        return data;
    }

    // ---- lookups

    private Store.Record log(Call call) {
        Store.Record log = store.find(call.owner(), LOGS, call.lng("logId", 0));
        if (log == null) {
            throw AccountRoutes.refused("提醒不存在");
        }
        return log;
    }

    private Store.Record row(Call call) {
        Store.Record r = find(call.owner(), call.lng("eventId", call.lng("id", 0)));
        if (r == null) {
            throw AccountRoutes.refused("事件不存在");
        }
        return r;
    }

    private Store.Record find(String owner, long id) {
        for (String kind : KINDS) {
            Store.Record r = store.find(owner, kind, id);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The rows of one kind, or of all kinds, newest first. */
    private List<Store.Record> rows(String owner, String kind) {
        List<Store.Record> rows = new ArrayList<>();
        for (String k : KINDS) {
            if (kind == null || kind.equals(k)) {
                rows.addAll(store.records(owner, k));
            }
        }
        rows.sort(Comparator.comparingLong((Store.Record r) -> r.id).reversed());
        return rows;
    }

    /** An event's beginTime as local date and time. */
    private static LocalDateTime begin(JsonObject event) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis(event.get("beginTime"))), ZoneId.systemDefault());
    }

    private static int status(Store.Record r) {
        JsonElement s = r.data.get("status");
        return s == null || s.isJsonNull() ? 0 : s.getAsInt();
    }

    // ---- lunar calendar (ICU4J's Chinese calendar) and signs

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** The day of each month on which the next sign begins. */
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /** The lunar year a day falls in (ICU's Chinese calendar counts it by the Gregorian year it begins in). */
    private static int lunarYear(LocalDate day) {
        ChineseCalendar lunar = new ChineseCalendar(TimeZone.GMT_ZONE, ULocale.ROOT);
        lunar.setTimeInMillis(day.toEpochDay() * DAY_MS);
        return lunar.get(Calendar.EXTENDED_YEAR);
    }

    /** The solar day of lunar month/day (not the leap month) of a lunar year; a 30th falls on the 29th of a short month. */
    private static LocalDate fromLunar(int year, int month, int day) {
        ChineseCalendar lunar = new ChineseCalendar(TimeZone.GMT_ZONE, ULocale.ROOT);
        lunar.clear();
        lunar.set(Calendar.EXTENDED_YEAR, year);
        lunar.set(Calendar.MONTH, month - 1);
        lunar.set(Calendar.DAY_OF_MONTH, 1);
        lunar.set(Calendar.DAY_OF_MONTH, Math.min(day, lunar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return LocalDate.ofEpochDay(Math.floorDiv(lunar.getTimeInMillis(), DAY_MS));
    }
}
