// Stand-in for the app's servers: accounts, SMS and e-mail codes, sign-in, profile and bindings (LoginApi, PersonalApi, PersonalExitApi, BaseHttpApi).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Request fields as the app's callers name them: mobile, code (or verificationCode), password,
 * confirmPassword, isValid, openidType, email, uniqueNumber, iconBase64.
 * Sign-in answers carry the app's LoginBean: {token, hasLogin, user:{id, username, mobile, regTime}}.
 * Profile answers carry its UserBean. A third-party sign-in can't reach the real platforms, so the
 * "code" the app sends (an OAuth code or the platform's user JSON) is taken as the open id itself.
 */
class AccountRoutes {

    /** The UserBean fields a profile change may set. */
    private static final String[] PROFILE_FIELDS = {"nickName", "sex", "birthday", "area", "personSign",
            "isLunar", "physiology", "headPicUrl", "phoneName", "weixinNickName", "wxNickName",
            "qqNickName", "weiboNickName"};
    /** openidType of WeChat (the app's login type 1). */
    private static final String WEIXIN = "1";

    private final StubServer server;
    /**
     * This is the same Store as server.store, read once at construction. Accounts, codes, sessions
     * and settings are read and changed through it.
     */
    private final Store store;

    AccountRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    /**
     * Binds each path to a handler and the message a successful answer carries. A handler can
     * replace that message by setting call.message, as backPassword and pcLogin do, or refuse by
     * throwing refused(...). Several paths share one handler, so, for example, the three
     * open-binding paths behave alike.
     */
    void register() {
        server.on("sms", "验证码已发送", this::sendSms);
        server.on("login/loginBySms", "已登录", this::loginBySms);
        server.on("login/loginByPassword", "已登录", this::loginByPassword);
        server.on("register/registerBySms", "注册成功", this::registerBySms);
        server.on("user/backPasswordBySms", "密码已重置", this::backPassword);
        server.on("login/validByPassword", "密码正确", this::validPassword);
        server.on("login/loginByCode", "已登录", this::loginByCode);
        server.on("user/bindUserBySms", "手机号已绑定", this::bindUserBySms);
        server.on("user/bindUserByPassword", "账号已绑定", this::bindUserByPassword);
        server.on("user/createUserByTicket", "账号已创建", this::createUserByTicket);
        server.on("user/bindUserByOpen", "已绑定", this::bindOpen);
        server.on("user/bindUserOpenByOpen", "已绑定", this::bindOpen);
        server.on("user/setOpenByCode", "已绑定", this::bindOpen);
        server.on("user/unbindUserByOpenAndType", "已解绑", this::unbindOpen);
        server.on("member/bind/weixin", "微信已绑定", this::bindWeixin);
        server.on("member/unbind/weixin", "微信已解绑", this::unbindWeixin);
        server.on("member/weixin", "成功", this::checkWeixin);
        server.on("userInfo/viewBaseInfo", "成功", this::userBean);
        server.on("userInfo/changeBaseInfo", "已保存", this::changeBaseInfo);
        server.on("userInfo/changeHeadIcon", "已保存", this::changeHeadIcon);
        server.on("userInfo/changeHeadIcon2", "已保存", this::changeHeadIcon);
        server.on("member/info", "成功", this::memberInfo);
        server.on("user/setMobileBySms", "手机号已更换", this::setMobile);
        server.on("user/modifyPassword", "密码已修改", this::modifyPassword);
        server.on("user/setPassword", "密码已设置", this::setPassword);
        server.on("member/send/email", "验证码已发送", this::sendEmail);
        server.on("member/bind/email", "邮箱已绑定", this::bindEmail);
        server.on("member/unbind/email", "邮箱已解绑", this::unbindEmail);
        server.on("user/updateUniqueNumber", "已保存", this::updateUniqueNumber);
        server.on("member/loginOut", "已退出登录", this::signOut);
        server.on("member/logOff", "账号已注销", this::logOff);
        server.on("user/scanningLogin", "成功", this::pcLogin);
        server.on("user/logOut", "成功", this::pcLogout);
        server.on("member/registerAfterInstall", "注册成功", this::registerDevice);
        server.on("member/refreshDeviceTokenByMember", "已保存", this::deviceValue);
        server.on("member/refreshIdfaByMember", "已保存", this::deviceValue);
        server.on("rechargeInfo/showAccount", "成功", this::showAccount);
        server.on("feedback/save", "感谢您的反馈", this::feedback);
        server.on("noticeWaySetting/unSet", "已解除", this::unsetNoticeWay);
    }

    // ---- codes and sign-in

    private JsonElement sendSms(Call call) {
        String mobile = call.need("mobile");
        // Only a mainland-style number passes: a 1 and then exactly ten more digits. For example,
        // "13800138000" is accepted and "+8613800138000" is refused.
        if (!mobile.matches("1\\d{10}")) {
            throw refused("手机号格式错误");
        }
        store.issueSmsCode(mobile);
        return JsonNull.INSTANCE;
    }

    /**
     * This only compares the code; it doesn't spend it. Callers call useSmsCode once every other
     * check has passed, so a refused request leaves the code usable for a retry.
     */
    private void checkSmsCode(String mobile, String code) {
        if (!store.smsCodeMatches(mobile, code)) {
            throw refused("验证码错误");
        }
    }

    private JsonElement loginBySms(Call call) {
        String mobile = call.need("mobile");
        // The code may come as "code" or "verificationCode".
        checkSmsCode(mobile, call.need("code", "verificationCode"));
        store.useSmsCode(mobile);
        Store.Account account = store.accountByMobile(mobile);
        // An unknown number signs up on the spot as a confirmed account with no password, so SMS
        // sign-in doubles as registration.
        if (account == null) {
            account = store.newAccount(mobile, null, true);
        }
        return loginBean(call, account);
    }

    private JsonElement loginByPassword(Call call) {
        Store.Account account = store.accountByMobile(call.need("mobile"));
        if (account == null) {
            throw refused("该手机号未注册");
        }
        // An account created by SMS alone has no password, so it can never sign in this way. A
        // missing password parameter never matches either.
        if (account.password == null || !account.password.equals(call.str("password"))) {
            throw refused("密码错误");
        }
        return loginBean(call, account);
    }

    private JsonElement registerBySms(Call call) {
        String mobile = call.need("mobile");
        String password = call.str("password");
        // The code is checked before the duplicate-number test, and it is spent only after the
        // password checks pass.
        checkSmsCode(mobile, call.need("code", "verificationCode"));
        if (store.accountByMobile(mobile) != null) {
            throw refused("该手机号已注册");
        }
        // The password is optional; without it the account exists with no password, as with SMS
        // sign-in.
        if (password != null) {
            checkNewPassword(password, call.str("confirmPassword"));
        }
        store.useSmsCode(mobile);
        return loginBean(call, store.newAccount(mobile, password, true));
    }

    /** isValid "true" only checks the code (the app's first step); otherwise sets the password. */
    private JsonElement backPassword(Call call) {
        String mobile = call.need("mobile");
        checkSmsCode(mobile, call.need("code", "verificationCode"));
        Store.Account account = store.accountByMobile(mobile);
        if (account == null) {
            throw refused("该手机号未注册");
        }
        // In this first step the code is checked but not spent, so the app's second call, carrying
        // the same code and the new password, still passes checkSmsCode.
        if ("true".equals(call.str("isValid"))) {
            call.message = "验证码正确";
            return JsonNull.INSTANCE;
        }
        String password = call.need("password");
        checkNewPassword(password, call.str("confirmPassword"));
        store.useSmsCode(mobile);
        account.password = password;
        return loginBean(call, account);
    }

    private JsonElement validPassword(Call call) {
        Store.Account account = call.account();
        // Here the account comes from the call's session rather than from a mobile parameter, so
        // only the signed-in user's own password is checked.
        if (account.password == null || !account.password.equals(call.str("password"))) {
            throw refused("密码错误");
        }
        return JsonNull.INSTANCE;
    }

    /** Third-party sign-in: a bound account signs in; an unknown identity gets a pending account (hasLogin false). */
    private JsonElement loginByCode(Call call) {
        // The platform is given as "openidType" or "type"; "1" is WeChat.
        String type = call.need("openidType", "type");
        String openId = call.need("code");
        Store.Account account = store.accountByOpen(type, openId);
        if (account == null) {
            // A new identity gets an account with no mobile that is not confirmed, so loginBean
            // reports hasLogin false. The app must then bind a phone, bind to an existing account,
            // or confirm it through createUserByTicket.
            account = store.newAccount(null, null, false);
            // Open ids are keyed by platform type, so an account holds at most one identity per
            // platform.
            account.opens.put(type, openId);
        }
        return loginBean(call, account);
    }

    /** A pending third-party account binds a phone by SMS code: joins the phone's account, or becomes it. */
    private JsonElement bindUserBySms(Call call) {
        Store.Account pending = call.account();
        String mobile = call.need("mobile");
        checkSmsCode(mobile, call.need("code", "verificationCode"));
        store.useSmsCode(mobile);
        Store.Account target = store.accountByMobile(mobile);
        // No account owns the number, so the pending account takes it and becomes confirmed. It
        // keeps its own id and now reports hasLogin true.
        if (target == null) {
            pending.mobile = mobile;
            pending.confirmed = true;
            return loginBean(call, pending);
        }
        return joinPending(call, pending, target);
    }

    private JsonElement bindUserByPassword(Call call) {
        Store.Account pending = call.account();
        Store.Account target = store.accountByMobile(call.need("mobile"));
        if (target == null) {
            throw refused("该手机号未注册");
        }
        // As at sign-in, a target with no password can't be joined this way.
        if (target.password == null || !target.password.equals(call.str("password"))) {
            throw refused("密码错误");
        }
        return joinPending(call, pending, target);
    }

    /**
     * This merges a third-party account into the account that owns the phone number. Only a
     * pending, unconfirmed account may be merged away.
     */
    private JsonElement joinPending(Call call, Store.Account pending, Store.Account target) {
        // The caller already owns this number, so there is nothing to merge and the call just
        // opens a new session.
        if (pending == target) {
            return loginBean(call, target);
        }
        if (pending.confirmed) {
            throw refused("该手机号已被其他账号使用");
        }
        // A merge never replaces an identity. If the target already has, say, a WeChat id ("1")
        // and the pending account came in through WeChat, the merge is refused.
        for (Map.Entry<String, String> open : pending.opens.entrySet()) {
            if (target.opens.containsKey(open.getKey())) {
                throw refused("该账号已绑定同类账号");
            }
        }
        target.opens.putAll(pending.opens);
        // The pending account disappears once its identities have moved, and the answer is a
        // session for the target account.
        store.removeAccount(pending);
        return loginBean(call, target);
    }

    private JsonElement createUserByTicket(Call call) {
        Store.Account pending = call.account();
        // The pending account is accepted as a full account without any phone number.
        pending.confirmed = true;
        store.changed();
        return loginBean(call, pending);
    }

    private JsonElement bindOpen(Call call) {
        Store.Account account = call.account();
        String type = call.need("openidType", "type");
        String openId = call.need("code");
        Store.Account other = store.accountByOpen(type, openId);
        // Another account already holds this identity. A confirmed owner keeps it; an unconfirmed
        // one, such as a leftover from an earlier loginByCode, is deleted so the identity can
        // move.
        if (other != null && other != account) {
            if (other.confirmed) {
                throw refused("该账号已被其他用户绑定");
            }
            store.removeAccount(other);
        }
        // This replaces any identity of the same platform the account had before.
        account.opens.put(type, openId);
        store.changed();
        return loginBean(call, account);
    }

    private JsonElement unbindOpen(Call call) {
        Store.Account account = call.account();
        String type = call.need("openidType", "type");
        // Map.remove gives null when nothing of that type was bound.
        if (account.opens.remove(type) == null) {
            throw refused("未绑定");
        }
        store.changed();
        return JsonNull.INSTANCE;
    }

    private JsonElement bindWeixin(Call call) {
        Store.Account account = call.account();
        String openId = call.need("code");
        Store.Account other = store.accountByOpen(WEIXIN, openId);
        // Unlike bindOpen, any other holder refuses here, even an unconfirmed one.
        if (other != null && other != account) {
            throw refused("该微信已被其他用户绑定");
        }
        account.opens.put(WEIXIN, openId);
        store.changed();
        JsonObject data = new JsonObject();
        // text() gives null when the profile has no wxNickName, so the answer carries a JSON null.
        data.addProperty("wxNickName", text(account.profile, "wxNickName"));
        return data;
    }

    private JsonElement unbindWeixin(Call call) {
        Store.Account account = call.account();
        if (account.opens.remove(WEIXIN) == null) {
            throw refused("未绑定微信");
        }
        store.changed();
        return JsonNull.INSTANCE;
    }

    private JsonElement checkWeixin(Call call) {
        Store.Account account = call.account();
        String openId = account.opens.get(WEIXIN);
        JsonObject data = new JsonObject();
        // "has" is 1 or 0, and "weixinId" is a JSON null when nothing is bound.
        data.addProperty("has", openId == null ? 0 : 1);
        data.addProperty("weixinId", openId);
        data.addProperty("text", openId == null ? "未绑定微信" : "已绑定微信");
        return data;
    }

    // ---- profile

    private JsonElement changeBaseInfo(Call call) {
        Store.Account account = call.account();
        // Only the listed fields are copied, each as the JSON value sent. Other parameters, such
        // as mobile or token, can't change the account here.
        for (String field : PROFILE_FIELDS) {
            if (call.params.has(field)) {
                account.profile.add(field, call.params.get(field));
            }
        }
        store.changed();
        return userBean(call);
    }

    /** The picture comes as base64 (iconBase64); it is kept and served at an http address the app can show. */
    private JsonElement changeHeadIcon(Call call) {
        Store.Account account = call.account();
        String picture = call.need("iconBase64", "headPicUrl");
        // A value starting with "http" (so also "https") is stored as an address as it is.
        // Anything else is treated as picture data and replaced by the address server.pictureUrl
        // gives for it.
        account.profile.addProperty("headPicUrl", picture.startsWith("http") ? picture : server.pictureUrl(picture));
        store.changed();
        return userBean(call);
    }

    private JsonElement memberInfo(Call call) {
        Store.Account account = call.account();
        // The answer starts from the UserBean copy, so the additions below don't touch the stored
        // profile.
        JsonObject data = userBean(call);
        data.addProperty("bindEmail", account.email == null ? 0 : 1);
        data.addProperty("emailAddr", account.email);
        data.addProperty("bindWeixin", account.opens.containsKey(WEIXIN) ? 1 : 0);
        data.addProperty("weixinId", account.opens.get(WEIXIN));
        data.addProperty("leftSmsCount", balance(account));
        // A birthday that is set is rewritten through Call.asText so this answer carries it as a
        // string. A JSON null is left as it is.
        if (data.has("birthday") && !data.get("birthday").isJsonNull()) {
            data.addProperty("birthday", Call.asText(data.get("birthday")));
        }
        return data;
    }

    private JsonElement setMobile(Call call) {
        Store.Account account = call.account();
        String mobile = call.need("mobile");
        checkSmsCode(mobile, call.need("code", "verificationCode"));
        Store.Account other = store.accountByMobile(mobile);
        // The number may already belong to this account; it is refused only when another account
        // holds it.
        if (other != null && other != account) {
            throw refused("该手机号已被其他账号使用");
        }
        store.useSmsCode(mobile);
        account.mobile = mobile;
        // Setting a number also confirms a pending third-party account.
        account.confirmed = true;
        // This clears any phone-reminder opt-out that unsetNoticeWay type 1 stored, so reminders
        // to the new number are on again.
        store.saveSetting(account.id, "noticeWayOff1", null);
        store.changed();
        return userBean(call);
    }

    private JsonElement modifyPassword(Call call) {
        Store.Account account = call.account();
        // The old password may come as "oldPassword" or "oldPwd". An account with no password
        // can't pass this check and has to use setPassword.
        String old = call.str("oldPassword", "oldPwd");
        if (account.password == null || !account.password.equals(old)) {
            throw refused("密码错误");
        }
        String password = call.need("newPassword", "password");
        checkNewPassword(password, call.str("confirmPassword"));
        account.password = password;
        store.changed();
        return JsonNull.INSTANCE;
    }

    private JsonElement setPassword(Call call) {
        Store.Account account = call.account();
        // Unlike modifyPassword, no old password is asked for, so this also overwrites an existing
        // one.
        String password = call.need("password", "newPassword");
        checkNewPassword(password, call.str("confirmPassword"));
        account.password = password;
        store.changed();
        return JsonNull.INSTANCE;
    }

    private JsonElement sendEmail(Call call) {
        Store.Account account = call.account();
        String email = call.need("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw refused("邮箱格式错误");
        }
        store.issueEmailCode(account, email);
        return JsonNull.INSTANCE;
    }

    private JsonElement bindEmail(Call call) {
        Store.Account account = call.account();
        // useEmailCode gives back the address the code was issued for, or null when the code
        // doesn't match.
        String email = store.useEmailCode(account, call.need("code"));
        if (email == null) {
            throw refused("验证码错误");
        }
        account.email = email;
        return JsonNull.INSTANCE;
    }

    private JsonElement unbindEmail(Call call) {
        Store.Account account = call.account();
        if (account.email == null) {
            throw refused("未绑定邮箱");
        }
        account.email = null;
        store.changed();
        return JsonNull.INSTANCE;
    }

    private JsonElement updateUniqueNumber(Call call) {
        Store.Account account = call.account();
        String number = call.need("uniqueNumber");
        // A profile without this flag counts as changeable. The first successful change sets it to
        // false, so a second change is refused.
        JsonElement canChange = account.profile.get("uniqueNumberCanChange");
        if (canChange != null && !canChange.getAsBoolean()) {
            throw refused("米橙号只能修改一次");
        }
        // Every stored account is scanned, so the number stays unique among accounts.
        for (Store.Account other : server.store.allAccounts()) {
            if (other != account && number.equals(text(other.profile, "uniqueNumber"))) {
                throw refused("该米橙号已被占用");
            }
        }
        account.profile.addProperty("uniqueNumber", number);
        account.profile.addProperty("uniqueNumberCanChange", false);
        store.changed();
        return JsonNull.INSTANCE;
    }

    /** The app then goes on as a new anonymous device: the answer carries its uid (RegisterResultBean). */
    private JsonElement signOut(Call call) {
        // The session of this token ends. The answer then comes from registerDevice, so the app
        // receives a fresh anonymous uid.
        store.signOut(call.account(), call.token());
        return registerDevice(call);
    }

    /** Deregistration: the signed-in account of that phone number goes, with its sessions and data; the number can register anew. */
    private JsonElement logOff(Call call) {
        Store.Account account = call.account();
        // The number sent must be the account's own. A pending account has no mobile, so it is
        // always refused here.
        if (!call.need("mobile").equals(account.mobile)) {
            throw refused("手机号与当前账号不符");
        }
        store.removeAccount(account);
        return JsonNull.INSTANCE;
    }

    /** Signs the account in on the computer that showed the QR code (onlyId); type 1 cancels. */
    private JsonElement pcLogin(Call call) {
        Store.Account account = call.account();
        String onlyId = call.need("onlyId");
        // type 1 stores a JSON null, which pcLogout treats as not signed in. Any other type stores
        // the computer's onlyId.
        if (call.integer("type", 0) == 1) {
            store.saveSetting(account.id, "pcLogin", JsonNull.INSTANCE);
            call.message = "已取消";
        } else {
            store.saveSetting(account.id, "pcLogin", new JsonPrimitive(onlyId));
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement pcLogout(Call call) {
        Store.Account account = call.account();
        JsonElement session = store.setting(account.id, "pcLogin");
        // A computer counts as signed out when nothing was ever stored or the value was cleared to
        // a JSON null.
        if (session == null || session.isJsonNull()) {
            throw refused("电脑端未登录");
        }
        store.saveSetting(account.id, "pcLogin", JsonNull.INSTANCE);
        return JsonNull.INSTANCE;
    }

    /** RegisterResultBean: data.uid is the device's id until someone signs in. */
    private JsonElement registerDevice(Call call) {
        JsonObject data = new JsonObject();
        // Each call registers another device and returns its new uid.
        data.addProperty("uid", store.registerDevice());
        return data;
    }

    private JsonElement deviceValue(Call call) {
        String owner = call.owner();
        // The whole parameter object is stored under the route's own path for the caller. The
        // device-token and IDFA routes therefore keep separate entries, and a later call on the
        // same route replaces the earlier one.
        store.saveSetting(owner, call.path, call.params);
        return JsonNull.INSTANCE;
    }

    /** The account's reminder balance (event/AccountBean and personal/AccountBean read the same fields). */
    private JsonElement showAccount(Call call) {
        Store.Account account = call.account();
        JsonObject data = new JsonObject();
        data.addProperty("id", account.id);
        data.addProperty("userId", account.id);
        data.addProperty("nickName", text(account.profile, "nickName"));
        data.addProperty("headPicUrl", text(account.profile, "headPicUrl"));
        // The balance is sent as a string, and the other counters are fixed at "0".
        data.addProperty("totalNum", String.valueOf(balance(account)));
        data.addProperty("income", "0");
        data.addProperty("payout", "0");
        data.addProperty("useNum", "0");
        return data;
    }

    /** Reminders stop going to the phone (type 1) or WeChat (type 2); binding the phone again turns them back on. */
    private JsonElement unsetNoticeWay(Call call) {
        Store.Account account = call.account();
        // The type is appended to the key as sent, with no check. For example, type 1 stores
        // noticeWayOff1 = true, which userBean then reports as bindPhone false.
        store.saveSetting(account.id, "noticeWayOff" + call.need("type"), new JsonPrimitive(true));
        return userBean(call);
    }

    private JsonElement feedback(Call call) {
        // The request's parameters are stored under "feedback" for the caller.
        store.put(call.owner(), "feedback", null, call.params);
        return JsonNull.INSTANCE;
    }

    // ---- answers

    private int balance(Store.Account account) {
        JsonElement b = store.setting(account.id, "balance");
        // An account with no stored balance counts as 0.
        return b == null ? 0 : b.getAsInt();
    }

    /** The app's LoginBean for a new session of the account, which takes over the rows the calling device kept signed out. */
    private JsonObject loginBean(Call call, Store.Account account) {
        // Rows kept under the device's uid are handed to the account before the new token is
        // issued.
        store.handOver(call.fromCaller("uid"), account);
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        // An account without a mobile shows its nickname instead, which is null for a fresh
        // third-party account.
        user.addProperty("username", account.mobile != null ? account.mobile : text(account.profile, "nickName"));
        // Here "mobile" only says whether a number is bound; the number itself goes in "username".
        user.addProperty("mobile", account.mobile != null);
        user.addProperty("regTime", String.valueOf(account.regTime));
        JsonObject data = new JsonObject();
        // Every call opens a new session with a new token.
        data.addProperty("token", store.signIn(account));
        data.addProperty("hasLogin", account.confirmed);
        data.add("user", user);
        return data;
    }

    /** The app's UserBean for the account, as the session of this call sees it. */
    private JsonObject userBean(Call call) {
        Store.Account account = call.account();
        // A deep copy, so the fields added below never reach the stored profile.
        JsonObject data = account.profile.deepCopy();
        data.addProperty("mobile", account.mobile);
        // This is true only when a number is bound and no noticeWayOff1 setting exists.
        boolean phoneReminders = account.mobile != null && store.setting(account.id, "noticeWayOff1") == null;
        data.addProperty("bindPhone", phoneReminders);
        // A stored phoneName is kept only while phone reminders are on. If they are on and no name
        // is stored, the mobile is shown; if they are off, phoneName becomes null. For example,
        // with mobile "13800138000", no name and reminders on, phoneName is "13800138000".
        if (!phoneReminders || text(data, "phoneName") == null) {
            data.addProperty("phoneName", phoneReminders ? account.mobile : null);
        }
        // WeChat reminders count as on when WeChat is bound and type 2 was never unset.
        data.addProperty("bindWeixin", account.opens.containsKey(WEIXIN) && store.setting(account.id, "noticeWayOff2") == null);
        data.addProperty("hasSetPassword", account.password != null ? 1 : 0);
        // This is the token of the calling session, not a new one.
        data.addProperty("token", call.token());
        data.addProperty("uniqueId", account.id);
        return data;
    }

    private static void checkNewPassword(String password, String confirm) {
        // The confirmation is optional. When given, it is compared first, so a mismatch is
        // reported before the length.
        if (confirm != null && !confirm.equals(password)) {
            throw refused("两次输入的密码不一致");
        }
        // Lengths 8 to 32 inclusive pass. For example, a 7-character password is refused, and so
        // is a 33-character one.
        if (password.length() < 8 || password.length() > 32) {
            throw refused("密码须为8-32位");
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        // A missing field and a JSON null both give null.
        return e == null || e.isJsonNull() ? null : Call.asText(e);
    }

    /**
     * This returns the refusal instead of throwing it, so callers write "throw refused(...)" and
     * the compiler sees that the handler ends there.
     */
    static StubServer.Refusal refused(String message) {
        return new StubServer.Refusal(StubServer.REFUSED, message);
    }
}
