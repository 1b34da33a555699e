/*
 * Holds one account's values for display and editing: its identifiers, two change-type and
 * account-type pairs, icons, name, card number, balance, note, custom and default flags, event
 * time and an empty marker. Each accessor reads or writes its field directly and checks nothing,
 * with one exception: the balance getter substitutes zero for an unset balance. Instances appear
 * as the list elements of DetailsBean and inside AccountDetails, so the class implements
 * Serializable; serializing it also needs the bank icon bean and account type it holds to be
 * serializable.
 */
package cn.mc.mcxt.account.bean.assets;

import cn.mc.mcxt.account.bean.banks.BankIconNameBean;

import com.elrolia.basic.table.account.TabBankAccoutType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 账户数据
 */
public class AccountData implements Serializable {
    private String accountClientUUid;          //账户的id
    /**
     * Starts at 0 until set; the class stores this pair and the second change-type/account-type
     * pair below independently and never relates them.
     */
    private int accountChangeType = 0;
    private TabBankAccoutType tabBankAccoutType; //账户类型
    private int accountChangeType2 = 0;
    private TabBankAccoutType tabBankAccoutType2; //账户类型
    private String clientUuid;
    private int bankIcon;  //银行icon
    private int accountIcon;
    private String accountName;
    private String accountCardNumber; //账户卡号
    private BankIconNameBean bankIconNameBean;   // bankIconNameBean 的对象
    /**
     * Left null on purpose so "never set" stays distinct inside the object; only the getter maps
     * it to zero.
     */
    private BigDecimal accountBalance = null;
    private String introduce;
    private int isCustom; //是否是自定义的账单
    /**
     * This field and the public fields below can be written directly, bypassing their setters,
     * which do nothing beyond plain assignment anyway.
     */
    public int defaultFlag;
    private long eventDate;
    public boolean isEmpty;
    public int type;

    public AccountData() {

    }

    /**
     * Fills only six fields; the rest keep Java defaults (null references, 0 for ints, false for
     * isEmpty, 0 for eventDate).
     */
    public AccountData(String clientUuid, int accountIcon, String accountName,BigDecimal accountBalance, String accountCardNumber, int type) {
        this.clientUuid = clientUuid;
        this.accountIcon = accountIcon;
        this.accountName = accountName;
        this.accountBalance = accountBalance;
        this.accountCardNumber = accountCardNumber;
        this.type = type;
    }

    public int getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(int bankIcon) {
        this.bankIcon = bankIcon;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getAccountClientUUid() {
        return accountClientUUid;
    }

    public void setAccountClientUUid(String accountClientUUid) {
        this.accountClientUUid = accountClientUUid;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public long getEventDate() {
        return eventDate;
    }

    public void setEventDate(long eventDate) {
        this.eventDate = eventDate;
    }

    public int getAccountChangeType() {
        return accountChangeType;
    }

    public void setAccountChangeType(int accountChangeType) {
        this.accountChangeType = accountChangeType;
    }

    public int getAccountChangeType2() {
        return accountChangeType2;
    }

    public void setAccountChangeType2(int accountChangeType2) {
        this.accountChangeType2 = accountChangeType2;
    }

    public TabBankAccoutType getTabBankAccoutType() {
        return tabBankAccoutType;
    }

    public void setTabBankAccoutType(TabBankAccoutType tabBankAccoutType) {
        this.tabBankAccoutType = tabBankAccoutType;
    }

    public TabBankAccoutType getTabBankAccoutType2() {
        return tabBankAccoutType2;
    }

    public void setTabBankAccoutType2(TabBankAccoutType tabBankAccoutType2) {
        this.tabBankAccoutType2 = tabBankAccoutType2;
    }

    public BankIconNameBean getBankIconNameBean() {
        return bankIconNameBean;
    }

    public void setBankIconNameBean(BankIconNameBean bankIconNameBean) {
        this.bankIconNameBean = bankIconNameBean;
    }

    /**
     * The method shares its name with the public boolean field, which Java permits; setEmpty
     * writes that same field.
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccountCardNumber() {
        return accountCardNumber;
    }

    public void setAccountCardNumber(String accountCardNumber) {
        this.accountCardNumber = accountCardNumber;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public int getAccountIcon() {
        return accountIcon;
    }

    public void setAccountIcon(int accountIcon) {
        this.accountIcon = accountIcon;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Returns a new zero BigDecimal on each call while unset, so callers can add or compare
     * without null checks; a zero result therefore cannot tell an unset balance from one set to
     * zero, and setting null restores the unset state.
     */
    public BigDecimal getAccountBalance() {
        if (accountBalance == null) {
            return new BigDecimal(0);
        }
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

}
