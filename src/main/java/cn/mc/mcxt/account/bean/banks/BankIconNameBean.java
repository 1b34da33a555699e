package cn.mc.mcxt.account.bean.banks;

import com.elrolia.basic.utils.StringUtils;

/**
 * A bank or asset card: its icon and name (a string resource) and, for the assets cards, the two
 * colours of the card's gradient and the picture on its right.
 */
public class BankIconNameBean {
    private int icon;
    private int name;
    private int startColor;
    private int endColor;
    private int backgroundRightImage;

    /**
     * Bank-only form: the start colour, end colour and right image stay 0.
     */
    public BankIconNameBean(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }

    /**
     * Assets-card form. It runs the two-argument constructor first, then sets the card's look.
     */
    public BankIconNameBean(int icon, int name, int startColor, int endColor, int backgroundRightImage) {
        this(icon, name);
        this.startColor = startColor;
        this.endColor = endColor;
        this.backgroundRightImage = backgroundRightImage;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * The name is a string resource id and is resolved on every call.
     */
    public String getName() {
        return StringUtils.getString(name);
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getBackgroundRightImage() {
        return backgroundRightImage;
    }
}
