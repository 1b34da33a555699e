// Stand-in for the app's servers: one request as the routes see it (its parameters and who sent it).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A request to the stand-in. Who sends it is read from the "token" (a signed-in account) or "uid"
 * (a device registered with member/registerAfterInstall) of the body, or else of the JSON that the
 * app puts in the Common-Data-Encrypt header.
 */
class Call {

    final StubServer server;
    final String path;
    final JsonObject params;
    final JsonObject header;
    /** The part after a prefix route, e.g. the id of "index/tabdata/{id}". */
    String pathRest;
    /** Replaces the route's success message when set. */
    String message;

    Call(StubServer server, String path, JsonObject params, JsonObject header) {
        this.server = server;
        this.path = path;
        this.params = params;
        this.header = header;
    }

    boolean has(String name) {
        JsonElement e = params.get(name);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    String str(String name) {
        return has(name) ? asText(params.get(name)) : null;
    }

    /** The first of the names that the request carries, or null. */
    String str(String... names) {
        for (String name : names) {
            if (has(name)) {
                return str(name);
            }
        }
        return null;
    }

    long lng(String name, long otherwise) {
        try {
            return has(name) ? Long.parseLong(str(name).trim()) : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    int integer(String name, int otherwise) {
        return (int) lng(name, otherwise);
    }

    boolean bool(String name) {
        String value = str(name);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    JsonObject obj(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            return e.getAsJsonObject();
        }
        return StubServer.parseBody(e.getAsString());
    }

    String need(String... names) {
        String value = str(names);
        if (value == null) {
            throw new StubServer.Refusal(StubServer.BAD_REQUEST, "缺少参数：" + names[0]);
        }
        return value;
    }

    String fromCaller(String name) {
        if (has(name)) {
            return str(name);
        }
        JsonElement e = header.get(name);
        return e == null || e.isJsonNull() || asText(e).isEmpty() ? null : asText(e);
    }

    /** The session token the request carries, or null. */
    String token() {
        return fromCaller("token");
    }

    /** The signed-in account, or null. */
    Store.Account accountOrNull() {
        String token = token();
        return token == null ? null : server.store.accountByToken(token);
    }

    /** The signed-in account; refuses the request without one, with the app's own code when its token names no account. */
    Store.Account account() {
        Store.Account account = accountOrNull();
        if (account == null && token() != null) {
            throw new StubServer.Refusal(StubServer.ILLEGAL_USER, "该账号已不存在");
        }
        if (account == null) {
            throw new StubServer.Refusal(StubServer.NOT_SIGNED_IN, "请先登录");
        }
        return account;
    }

    /**
     * Whose data the request reads or writes: the signed-in account, else the registered device.
     * Refuses the request when it carries neither.
     */
    String owner() {
        Store.Account account = accountOrNull();
        if (account != null) {
            return account.id;
        }
        String uid = fromCaller("uid");
        if (uid != null && server.store.devices.containsKey(uid)) {
            return "device:" + uid;
        }
        throw new StubServer.Refusal(StubServer.NOT_SIGNED_IN, "请先登录或注册设备");
    }

    static String asText(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
