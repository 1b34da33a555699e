/*
 * Request body for creating or editing an entry, holding the client id, trade type, name, image
 * and budget settings. budget defaults to the string "0" and budgetDay to 1, so a save that never
 * sets them still carries those values rather than null or 0.
 */
package cn.mc.mcxt.account.bean;

public class SaveEntity {
    /**
     * clientUuid : 客户端id(编辑时必传)
     * tradeType : 交易账单 1支出 2收入
     * name : 名称
     * img : 图片
     * imgId : 图片id
     */
    private String budget = "0";
    /**
     * budgetDay starts at 1, unlike the int tradeType, which starts at 0, so an unset trade type
     * reads as neither of the two kinds listed above.
     */
    private int budgetDay = 1;
    private String clientUuid;
    private int tradeType;
    private String name;
    private String img;
    private String imgId;

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public int getBudgetDay() {
        return budgetDay;
    }

    public void setBudgetDay(int budgetDay) {
        this.budgetDay = budgetDay;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }
}
