// Stand-in for the app's servers: data synced up and down - bookkeeping (AcotSyncApi, AccountApi's tally calls) and PublicHttpApi's synced lists.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Uploads post {list:[rows]}; each row is stored as sent, keyed by its clientUuid (or the
 * clientUuid of an object inside it, as in shorthand rows; a category budget by
 * categoryClientUuid + bookClientUuid), so a second upload of the same row replaces it.
 * The upload answers with the stored rows, which the app then marks as synced. Downloads post
 * {maxId, maxLastTime, pageSize} and get the rows stored after that cursor, oldest first, in the
 * app's result beans {maxId, maxLastTime, isLastPage, list}; the cursor values are the stand-in's
 * own (store time and row id), to be sent back for the next page. Deleted rows are rows the app
 * uploads with its own deleted state, so they travel like any other.
 */
class SyncRoutes {

    static final String BILLS = "tallyBills";
    static final String BOOKS = "tallyBooks";
    static final String CATEGORIES = "tallyCategories";
    static final String BANK_ACCOUNTS = "tallyBankAccounts";
    static final String BUDGETS = "tallyCategoryBudgets";

    /** The fields of a bill (the app's TabAccount) in the order its rows carry them: the sheet's columns, whatever the rows. */
    private static final String[] BILL_COLUMNS = {"accountChangeType", "amount", "bankClientUuid", "bookId", "categoryId",
            "changeAfterAmount", "changeBeforeAmount", "clientUuid", "createTime", "dateFlag", "eventDate", "introduce",
            "lastTime", "linkClientUuid", "memberId", "place", "searchContent", "source", "status", "synState", "tradeType",
            "updateTime"};

    /** Where the exports land in place of the e-mail, one folder per address; relative to the project root. */
    static final String EXPORT_DIR = "target/stub-server/exports";

    private final StubServer server;
    private final Store store;

    SyncRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("tally/new/saveUpdate", "已保存", call -> upload(call, BILLS));
        server.on("tally/new/list", "成功", call -> download(call, BILLS));
        server.on("tally/new/saveOrUpdateBook", "已保存", call -> upload(call, BOOKS));
        server.on("tally/new/listBook", "成功", call -> download(call, BOOKS));
        server.on("tally/new/saveOrUpdateCategory", "已保存", call -> upload(call, CATEGORIES));
        server.on("tally/new/listCategory", "成功", call -> download(call, CATEGORIES));
        server.on("tally/new/bankAccounts", "已保存", call -> upload(call, BANK_ACCOUNTS));
        server.on("tally/new/bankAccountList", "成功", call -> download(call, BANK_ACCOUNTS));
        server.on("tally/new/tallyCategoryBudgets", "已保存", call -> upload(call, BUDGETS));
        server.on("tally/new/tallyCategoryBudgetList", "成功", call -> download(call, BUDGETS));
        syncPair("shortHandAutoText/saveOrUpdate", "shortHandAutoText/list", "shortHandAutoTexts");
        server.on("shortHandAutoText/html/saveOrUpdate", "已保存", call -> upload(call, "shortHandAutoTexts"));
        syncPair("shortHandFolder/saveOrUpdate", "shortHandFolder/list", "shortHandFolders");
        syncPair("listing/saveOrUpdate", "listing/list", "listings");
        syncPair("listing/content/saveOrUpdate", "listing/content/list", "listingContents");
        syncPair("physiology/saveOrUpdate", "physiology/list", "physiology");
        syncPair("position/wiFi/saveOrUpdate", "position/wiFi/list", "wifiPositions");
        syncPair("beautyRecord/saveOrUpdate", "beautyRecord/list", "beautyRecords");
        syncPair("beautyRecord/enclosure/saveOrUpdate", "beautyRecord/enclosure/list", "beautyRecordEnclosures");
        syncPair("note/saveOrUpdate", "note/list", "notes");
        syncPair("friend/saveOrUpdate", "friend/list", "friends");
        server.on("friendReq/list", "成功", call -> download(call, "friendRequests"));
        server.on("log/sendLog", "已收到", call -> {
            store.put(call.owner(), "sentLogs", null, SettingRoutes.withoutCaller(call.params));
            return JsonNull.INSTANCE;
        });
        server.on("message/get", "成功", this::messages);
        server.on("tally/new/saveOrUpdate", "已保存", this::saveOneBill);
        server.on("tally/new/deleteByEsId", "已删除", this::deleteBill);
        server.on("tally/new/exportExcel", "已导出", this::exportBills);
    }

    private void syncPair(String save, String list, String collection) {
        server.on(save, "已保存", call -> upload(call, collection));
        server.on(list, "成功", call -> download(call, collection));
    }

    /** The rows come in "list", or else in the body's first list field. */
    private JsonElement upload(Call call, String collection) {
        String owner = call.owner();
        JsonElement list = call.params.get("list");
        for (String name : call.params.keySet()) {
            if (list == null || !list.isJsonArray()) {
                list = call.params.get(name);
            }
        }
        if (list == null || !list.isJsonArray()) {
            throw new StubServer.Refusal(StubServer.BAD_REQUEST, "缺少参数：list");
        }
        JsonArray stored = new JsonArray();
        for (JsonElement item : list.getAsJsonArray()) {
            if (item.isJsonObject()) {
                JsonObject row = item.getAsJsonObject();
                store.put(owner, collection, key(collection, row), row);
                stored.add(row);
            }
        }
        Store.Record last = null;
        for (Store.Record r : store.records(owner, collection)) {
            if (last == null || r.time > last.time) {
                last = r;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("memberId", owner.startsWith("device:") ? "0" : owner);
        data.add("list", stored);
        data.addProperty("maxId", last == null ? 0 : last.id);
        data.addProperty("maxLastTime", last == null ? 0 : last.time);
        data.addProperty("isLastPage", true);
        return data;
    }

    private JsonElement download(Call call, String collection) {
        String owner = call.owner();
        long maxId = call.lng("maxId", 0);
        long maxTime = call.lng("maxLastTime", 0);
        int size = Math.max(1, call.integer("pageSize", 100));
        List<Store.Record> rows = store.after(owner, collection, maxTime, maxId, size);
        JsonArray list = new JsonArray();
        for (Store.Record r : rows) {
            list.add(r.data);
        }
        if (!rows.isEmpty()) {
            Store.Record last = rows.get(rows.size() - 1);
            maxId = last.id;
            maxTime = last.time;
        }
        JsonObject data = new JsonObject();
        data.addProperty("memberId", owner.startsWith("device:") ? "0" : owner);
        data.add("list", list);
        data.addProperty("maxId", maxId);
        data.addProperty("maxLastTime", maxTime);
        data.addProperty("isLastPage", store.countAfter(owner, collection, maxTime, maxId) == 0);
        return data;
    }

    /**
     * NewsListBean {maxId, minId, has, records}: the owner's messages after maxId. The stand-in
     * writes no messages of its own, so the list holds only what was stored in "messages".
     */
    private JsonElement messages(Call call) {
        String owner = call.owner();
        long after = call.lng("maxId", 0);
        int size = Math.max(1, call.integer("pageSize", 20));
        JsonArray records = new JsonArray();
        long max = after;
        long min = 0;
        int left = 0;
        for (Store.Record r : store.records(owner, "messages")) {
            if (r.id <= after) {
                continue;
            }
            if (records.size() < size) {
                records.add(r.data);
                max = Math.max(max, r.id);
                min = min == 0 ? r.id : Math.min(min, r.id);
            } else {
                left++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("maxId", String.valueOf(max));
        data.addProperty("minId", String.valueOf(min));
        data.addProperty("has", left > 0 ? 1 : 0);
        data.add("records", records);
        return data;
    }

    /** One bill as the body itself. */
    private JsonElement saveOneBill(Call call) {
        JsonObject row = call.params.deepCopy();
        row.remove("token");
        row.remove("uid");
        store.put(call.owner(), BILLS, key(BILLS, row), row);
        return JsonNull.INSTANCE;
    }

    /** Marks the bill with that esId (or clientUuid) deleted (status 1), so the next download carries it. */
    private JsonElement deleteBill(Call call) {
        String owner = call.owner();
        String esId = call.need("esId", "clientUuid");
        for (Store.Record r : store.records(owner, BILLS)) {
            JsonElement id = r.data.get("esId");
            if (esId.equals(r.key) || (id != null && !id.isJsonNull() && esId.equals(Call.asText(id)))) {
                r.data.addProperty("status", 1);
                store.touch(r);
                return JsonNull.INSTANCE;
            }
        }
        throw AccountRoutes.refused("账单不存在");
    }

    /**
     * The e-mailed sheet, written instead as a CSV file into EXPORT_DIR/{email}/{bookId}-{time}.csv:
     * the owner's bills (not deleted) of that book whose eventDate falls in the period, one column
     * for each field of a bill and any other field the stored rows carry. The period is the export
     * screen's: 0 all time, 1 this month, 2 last month, 3 this year (in the server's time zone).
     */
    private JsonElement exportBills(Call call) {
        String owner = call.owner();
        String email = call.need("email");
        if (!email.matches("[^@/\\\\\\s]+@[^@/\\\\\\s]+")) {
            throw AccountRoutes.refused("邮箱格式错误：" + email);
        }
        String bookId = call.need("bookId");
        ZoneId zone = ZoneId.systemDefault();
        LocalDate month = LocalDate.now(zone).withDayOfMonth(1);
        LocalDate from;
        LocalDate to;
        switch (call.integer("timePeriod", -1)) {
            case 0:
                from = LocalDate.MIN;
                to = LocalDate.MAX;
                break;
            case 1:
                from = month;
                to = month.plusMonths(1);
                break;
            case 2:
                from = month.minusMonths(1);
                to = month;
                break;
            case 3:
                from = month.withDayOfYear(1);
                to = from.plusYears(1);
                break;
            default:
                throw new StubServer.Refusal(StubServer.BAD_REQUEST, "时间段错误：" + call.str("timePeriod"));
        }
        List<JsonObject> rows = new ArrayList<>();
        Set<String> columns = new LinkedHashSet<>(Arrays.asList(BILL_COLUMNS));
        for (Store.Record r : store.records(owner, BILLS)) {
            JsonObject row = r.data;
            if (!bookId.equals(text(row, "bookId")) || "1".equals(text(row, "status")) || !row.has("eventDate")) {
                continue;
            }
            LocalDate day = Instant.ofEpochMilli(row.get("eventDate").getAsLong()).atZone(zone).toLocalDate();
            if (!day.isBefore(from) && day.isBefore(to)) {
                rows.add(row);
                columns.addAll(row.keySet());
            }
        }
        File file = new File(new File(EXPORT_DIR, email), bookId.replaceAll("[^\\w-]", "_") + "-" + System.currentTimeMillis() + ".csv");
        try {
            Files.createDirectories(file.getParentFile().toPath());
            try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                out.write(csvLine(new ArrayList<>(columns)));
                for (JsonObject row : rows) {
                    List<String> cells = new ArrayList<>();
                    for (String column : columns) {
                        cells.add(text(row, column));
                    }
                    out.write(csvLine(cells));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return JsonNull.INSTANCE;
    }

    /** One CSV line; a cell with a comma, quote or line break is quoted. */
    private static String csvLine(List<String> cells) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < cells.size(); i++) {
            if (i > 0) {
                line.append(',');
            }
            String value = cells.get(i) == null ? "" : cells.get(i);
            if (value.matches("(?s).*[,\"\r\n].*")) {
                value = '"' + value.replace("\"", "\"\"") + '"';
            }
            line.append(value);
        }
        return line.append("\r\n").toString();
    }

    private static String key(String collection, JsonObject row) {
        if (BUDGETS.equals(collection)) {
            return text(row, "categoryClientUuid") + "/" + text(row, "bookClientUuid");
        }
        if (row.has("clientUuid")) {
            return text(row, "clientUuid");
        }
        for (String name : row.keySet()) {
            JsonElement inner = row.get(name);
            if (inner.isJsonObject() && inner.getAsJsonObject().has("clientUuid")) {
                return name + "/" + text(inner.getAsJsonObject(), "clientUuid");
            }
        }
        return null;
    }

    private static String text(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? null : Call.asText(e);
    }
}
