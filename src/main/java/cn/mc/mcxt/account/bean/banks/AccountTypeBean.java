package cn.mc.mcxt.account.bean.banks;

import com.elrolia.basic.utils.StringUtils;

/**
 * An account type offered when adding an account: its type id, icon and name (a string resource).
 */
public class AccountTypeBean {
    /**
     * The name is kept as a string resource id and turned into text on each getName call.
     */
    private int id;
    private int icon;
    private int name;

    public AccountTypeBean(int id, int icon, int name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Resolved through StringUtils every time, not cached.
     */
    public String getName() {
        return StringUtils.getString(name);
    }
}
