// Stand-in for the app's servers: what the stand-in stores (accounts, codes it sent, records, settings), in memory and optionally in a JSON file.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's state. All access runs under the server's lock on this object. With a store file
 * the state is read at start and written after every request that changed it.
 */
class Store {

    static class Account {
        String id;
        String mobile;
        String password;
        String email;
        /** The tokens of its open sessions (one per sign-in). */
        List<String> tokens = new ArrayList<>();
        /** False for an account made by a first third-party sign-in that is not yet bound or created. */
        boolean confirmed;
        long regTime;
        /** The profile fields of the app's UserBean (nickName, sex, birthday, ...). */
        JsonObject profile = new JsonObject();
        /** Third-party identities bound to the account: openidType -> open id. */
        Map<String, String> opens = new LinkedHashMap<>();
    }

    /** One stored row of a synced or created collection (bills, books, events, notes...). */
    static class Record {
        long id;
        /** When the server last stored it; download cursors run on (time, id). */
        long time;
        /** The client's own key of the row (e.g. clientUuid), if it has one. */
        String key;
        JsonObject data;
    }

    static class State {
        long nextId = 10001;
        long clock;
        Map<String, Account> accounts = new LinkedHashMap<>();
        /** phone -> the SMS code last sent to it and not used yet. */
        Map<String, String> smsCodes = new LinkedHashMap<>();
        /** account id -> [e-mail address, code] of the last e-mail code sent. */
        Map<String, String[]> emailCodes = new LinkedHashMap<>();
        /** device uid -> when it registered. */
        Map<String, Long> devices = new LinkedHashMap<>();
        /** owner -> collection name -> rows. */
        Map<String, Map<String, List<Record>>> records = new LinkedHashMap<>();
        /** owner -> setting name -> value as last saved. */
        Map<String, Map<String, JsonElement>> settings = new LinkedHashMap<>();
        /** picture id -> an uploaded picture, in Base64 as sent. */
        Map<String, String> pictures = new LinkedHashMap<>();
    }

    private final File file;
    private final SecureRandom random = new SecureRandom();
    private State state = new State();
    private boolean changed;
    final Map<String, Long> devices;

    Store(File file) throws IOException {
        this.file = file;
        if (file != null && file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                State read = StubServer.GSON.fromJson(in, State.class);
                if (read != null) {
                    state = read;
                }
            }
        }
        devices = state.devices;
    }

    void changed() {
        changed = true;
    }

    void saveIfChanged() {
        if (!changed || file == null) {
            return;
        }
        changed = false;
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            StubServer.GSON.toJson(state, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    /** A time in ms that grows with every call, so rows stored in the same ms still sort. */
    long tick() {
        state.clock = Math.max(System.currentTimeMillis(), state.clock + 1);
        return state.clock;
    }

    long newId() {
        changed();
        return state.nextId++;
    }

    // ---- accounts and codes

    Account accountByToken(String token) {
        for (Account a : state.accounts.values()) {
            if (a.tokens.contains(token)) {
                return a;
            }
        }
        return null;
    }

    Iterable<Account> allAccounts() {
        return state.accounts.values();
    }

    Account accountByMobile(String mobile) {
        for (Account a : state.accounts.values()) {
            if (a.confirmed && mobile.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    Account accountByOpen(String type, String openId) {
        for (Account a : state.accounts.values()) {
            if (openId.equals(a.opens.get(type))) {
                return a;
            }
        }
        return null;
    }

    Account newAccount(String mobile, String password, boolean confirmed) {
        Account a = new Account();
        a.id = String.valueOf(newId());
        a.mobile = mobile;
        a.password = password;
        a.confirmed = confirmed;
        a.regTime = System.currentTimeMillis();
        a.profile.addProperty("nickName", mobile != null && mobile.length() >= 4
                ? "user" + mobile.substring(mobile.length() - 4) : "user" + a.id);
        a.profile.addProperty("sex", 0);
        a.profile.addProperty("uniqueNumber", a.id);
        a.profile.addProperty("uniqueNumberCanChange", true);
        state.accounts.put(a.id, a);
        return a;
    }

    void removeAccount(Account a) {
        state.accounts.remove(a.id);
        state.records.remove(a.id);
        state.settings.remove(a.id);
        changed();
    }

    /** Opens a new session of the account and gives its token. */
    String signIn(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        a.tokens.add(token);
        changed();
        return token;
    }

    void signOut(Account a, String token) {
        a.tokens.remove(token);
        changed();
    }

    String issueSmsCode(String phone) {
        String code = sixDigits();
        state.smsCodes.put(phone, code);
        changed();
        return code;
    }

    String lastCodeFor(String phone) {
        return state.smsCodes.get(phone);
    }

    boolean smsCodeMatches(String phone, String code) {
        return code != null && code.equals(state.smsCodes.get(phone));
    }

    void useSmsCode(String phone) {
        state.smsCodes.remove(phone);
        changed();
    }

    String issueEmailCode(Account a, String email) {
        String code = sixDigits();
        state.emailCodes.put(a.id, new String[]{email, code});
        changed();
        return code;
    }

    String lastEmailCodeFor(String email) {
        for (String[] sent : state.emailCodes.values()) {
            if (sent[0].equals(email)) {
                return sent[1];
            }
        }
        return null;
    }

    /** The address the code was sent to for this account, if the code matches; the code is used up. */
    String useEmailCode(Account a, String code) {
        String[] sent = state.emailCodes.get(a.id);
        if (sent == null || !sent[1].equals(code)) {
            return null;
        }
        state.emailCodes.remove(a.id);
        changed();
        return sent[0];
    }

    private String sixDigits() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    String registerDevice() {
        String uid = UUID.randomUUID().toString().replace("-", "");
        state.devices.put(uid, System.currentTimeMillis());
        changed();
        return uid;
    }

    /** Keeps an uploaded picture (Base64) and gives its id. */
    String putPicture(String base64) {
        String id = UUID.randomUUID().toString().replace("-", "");
        state.pictures.put(id, base64);
        changed();
        return id;
    }

    String picture(String id) {
        return state.pictures.get(id);
    }

    // ---- records

    List<Record> records(String owner, String collection) {
        Map<String, List<Record>> byName = state.records.get(owner);
        if (byName == null) {
            byName = new LinkedHashMap<>();
            state.records.put(owner, byName);
        }
        List<Record> rows = byName.get(collection);
        if (rows == null) {
            rows = new ArrayList<>();
            byName.put(collection, rows);
        }
        return rows;
    }

    /** Moves the rows a device kept while signed out (owner "device:" + uid) to the account that signs in on it. */
    void handOver(String uid, Account a) {
        Map<String, List<Record>> rows = state.records.remove("device:" + uid);
        if (rows != null) {
            rows.forEach((name, list) -> records(a.id, name).addAll(list));
            changed();
        }
    }

    Record find(String owner, String collection, long id) {
        for (Record r : records(owner, collection)) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    Record findByKey(String owner, String collection, String key) {
        for (Record r : records(owner, collection)) {
            if (key.equals(r.key)) {
                return r;
            }
        }
        return null;
    }

    /** Stores a row: replaces the row with the same key, or adds a new one with a new id. */
    Record put(String owner, String collection, String key, JsonObject data) {
        Record r = key == null ? null : findByKey(owner, collection, key);
        if (r == null) {
            r = new Record();
            r.id = newId();
            r.key = key;
            records(owner, collection).add(r);
        }
        r.data = data;
        r.time = tick();
        changed();
        return r;
    }

    void touch(Record r) {
        r.time = tick();
        changed();
    }

    boolean remove(String owner, String collection, long id) {
        boolean removed = records(owner, collection).removeIf(r -> r.id == id);
        changed();
        return removed;
    }

    /** Rows stored after the cursor (time, id), oldest first, at most pageSize of them. */
    List<Record> after(String owner, String collection, long time, long id, int pageSize) {
        List<Record> rows = new ArrayList<>();
        for (Record r : records(owner, collection)) {
            if (r.time > time || (r.time == time && r.id > id)) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparingLong((Record r) -> r.time).thenComparingLong(r -> r.id));
        return rows.size() > pageSize ? new ArrayList<>(rows.subList(0, pageSize)) : rows;
    }

    int countAfter(String owner, String collection, long time, long id) {
        int n = 0;
        for (Record r : records(owner, collection)) {
            if (r.time > time || (r.time == time && r.id > id)) {
                n++;
            }
        }
        return n;
    }

    // ---- settings

    JsonElement setting(String owner, String name) {
        Map<String, JsonElement> mine = state.settings.get(owner);
        return mine == null ? null : mine.get(name);
    }

    void saveSetting(String owner, String name, JsonElement value) {
        Map<String, JsonElement> mine = state.settings.get(owner);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            state.settings.put(owner, mine);
        }
        mine.put(name, value);
        changed();
    }
}
