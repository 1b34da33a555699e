/*
 * Keeps the user's asset accounts and their ledger entries. It creates, selects, edits,
 * soft-deletes and transfers between accounts, and builds totals and detail views from the stored
 * data. Every public method wraps its work in a one-item Flowable that runs a map step on the io
 * scheduler and delivers a BaseResultBean on the Android main thread. That result has code 0 on
 * success, or -1 plus a message when a request is rejected. None of these methods stores a running
 * balance; each one that needs a balance recomputes it as the sum of entries with tradeType 1,
 * minus all other entries, plus the account's own opening amount. Accounts of type 3 and 4 keep
 * balances negated, so money owed is a negative number until getAssetAccountDetails negates it
 * back for display.
 */
package cn.mc.mcxt.account.repository;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.assets.AccountData;
import cn.mc.mcxt.account.bean.assets.DetailsBean;
import cn.mc.mcxt.account.bean.assets.MyAssetDetailsBean;
import cn.mc.mcxt.account.bean.assets.TotalAssetsBean;
import cn.mc.mcxt.account.bean.banks.AccountDetails;
import cn.mc.mcxt.account.bean.banks.AccountTypeBean;
import cn.mc.mcxt.account.util.AcountNormalUtils;
import cn.mc.mcxt.account.util.BankConfigCommon;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabCagegoryCover;
import com.elrolia.basic.table.account.TabCategory;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import static com.elrolia.basic.utils.MyUtilsKt.add;
import static com.elrolia.basic.utils.MyUtilsKt.getBigDecimal;
import static com.elrolia.basic.utils.MyUtilsKt.getDoubleValue;
import static com.elrolia.basic.utils.MyUtilsKt.stringToDouble0;
import static com.elrolia.basic.utils.MyUtilsKt.stringToString0;
import static com.elrolia.basic.utils.MyUtilsKt.subtract;
import static com.elrolia.basic.utils.Utils.getContext;

/**
 * Nothing runs until a caller subscribes: Flowable.just only captures the argument, and each DAO
 * call happens inside the map step on an io thread. Results, and any exception a DAO throws, reach
 * subscribers on the main thread.
 */
public class AssetsResitory {

    /**
     * Reads and writes ledger entries (TabAccount), and also looks up books and categories for the
     * entry list built in getAssetAccountDetails.
     */
    private AccountDao accountDao;
    /**
     * Reads and writes the asset account records themselves, including their selection flag,
     * soft-delete status and opening amount.
     */
    private TabBankAccoutTypeDao tabBankAccoutTypeDao;
    /**
     * Used only to find a stored category cover by image path when building entry rows.
     */
    private AccountResouceDao resouceDao;

    /**
     * Built by the dependency injector; the three DAOs are kept for the life of the repository and
     * shared by every stream it returns.
     */
    @Inject
    public AssetsResitory(AccountDao accountDao, TabBankAccoutTypeDao tabBankAccoutTypeDao, AccountResouceDao resouceDao) {
        this.accountDao = accountDao;
        this.tabBankAccoutTypeDao = tabBankAccoutTypeDao;
        this.resouceDao = resouceDao;
    }

    /**
     * 资产-创建资产账户
     */
    public Flowable<BaseResultBean<TabBankAccoutType>> createAssetAccount(TabBankAccoutType tabBankAccoutType) {
        // Saves a new account copied from the given template and makes it the selected account;
        // the template is only read, never saved itself.
        return Flowable.just(tabBankAccoutType).subscribeOn(Schedulers.io())
                .map(new Function<TabBankAccoutType, BaseResultBean<TabBankAccoutType>>() {
                    @Override
                    public BaseResultBean<TabBankAccoutType> apply(TabBankAccoutType param) throws Exception {

                        // The factory supplies the new record, including the clientUuid that the
                        // selection loop below matches against.
                        TabBankAccoutType tabBankAccoutType1 = TabBankAccoutType.creatTabBankAccoutType();
                        tabBankAccoutType1.type = param.type;
                        //credit 信用卡   debt 贷账户(欠款)
                        if (tabBankAccoutType1.type == 3 || tabBankAccoutType1.type == 4) {
                            // Credit (type 3) and debt (type 4) accounts store their opening
                            // amount negated, so a card entered with 300 owing is saved as -300
                            // and adds -300 to every balance computed for it.
                            tabBankAccoutType1.amount = new BigDecimal(stringToString0(param.amount)).negate().toString();
                        } else {
                            tabBankAccoutType1.amount = param.amount;
                        }
                        tabBankAccoutType1.name = param.name;
                        tabBankAccoutType1.cardNumber = param.cardNumber;
                        tabBankAccoutType1.isCustom = param.isCustom;
                        //更新并保存TabBankAccoutType
                        tabBankAccoutTypeDao.saveTabBankAccoutType(tabBankAccoutType1);

                        // Re-reading all accounts after the save lets the new record take part in
                        // the selection pass, so only it ends with selectStatus 1 and every other
                        // record gets 0.
                        List<TabBankAccoutType> tabBankAccoutTypes = tabBankAccoutTypeDao.queryTabBankAccoutTypes();
                        if (!ListUtils.isEmpty(tabBankAccoutTypes)) {
                            for (TabBankAccoutType type : tabBankAccoutTypes) {
                                if (type != null) {
                                    if (type.clientUuid.equals(tabBankAccoutType1.clientUuid)) {
                                        type.selectStatus = 1;
                                        // Only the newly selected record gets its event time
                                        // refreshed; deselected ones keep theirs.
                                        type.upEventDate();
                                    } else {
                                        type.selectStatus = 0;
                                    }
                                }
                            }
                            // All records are written back in one call, including those whose flag
                            // did not change.
                            tabBankAccoutTypeDao.saveTabBankAccoutTypes(tabBankAccoutTypes);
                        }

                        // The returned data is the new record, so the caller gets the clientUuid
                        // it was given.
                        BaseResultBean<TabBankAccoutType> baseResultBean = new BaseResultBean<>();
                        baseResultBean.data = tabBankAccoutType1;
                        baseResultBean.code = 0;
                        return baseResultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 资产-选择资产账户
     *
     * @param clientUUID 资产账户uuid
     */
    public Flowable<BaseResultBean> setSelectAssetAccount(String clientUUID) {
        // Makes the account with the given clientUuid the selected one, using the same all-records
        // pass as account creation.
        return Flowable.just(clientUUID).subscribeOn(Schedulers.io()).map(new Function<String, BaseResultBean>() {
            @Override
            public BaseResultBean apply(String param) throws Exception {
                BaseResultBean<TabBankAccoutType> baseResultBean = new BaseResultBean<>();
                TabBankAccoutType tabBankAccoutType = tabBankAccoutTypeDao.queryTabBankAccoutType(param);
                // An unknown uuid is rejected before any record is touched, so the current
                // selection stays as it was.
                if (tabBankAccoutType == null) {
                    baseResultBean.code = -1;
                    baseResultBean.message = "clientUUID不存在";
                    return baseResultBean;
                }

                List<TabBankAccoutType> tabBankAccoutTypes = tabBankAccoutTypeDao.queryTabBankAccoutTypes();
                if (!ListUtils.isEmpty(tabBankAccoutTypes)) {
                    for (TabBankAccoutType type : tabBankAccoutTypes) {
                        if (type != null) {
                            if (type.clientUuid.equals(tabBankAccoutType.clientUuid)) {
                                type.selectStatus = 1;
                                type.upEventDate();
                            } else {
                                type.selectStatus = 0;
                            }
                        }
                    }
                    tabBankAccoutTypeDao.saveTabBankAccoutTypes(tabBankAccoutTypes);
                }
                baseResultBean.code = 0;
                return baseResultBean;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 资产-编辑资产账户（账户编辑后余额更改会将余额和变更后余额相抵后金额保存一条流水）
     *
     * @param clientUUID 资产账户uuid
     * @param balance    编辑后余额
     * @param cardNumber 卡号
     * @param name       卡名称
     */
    public Flowable<BaseResultBean<AccountDetails>> editAssetAccount(String clientUUID, String balance, String cardNumber, String name) {
        // Changes an account's name and card number. When the entered balance differs from the
        // computed one, it records the difference as a balance-adjustment entry instead of
        // rewriting the opening amount.
        return Flowable.just(clientUUID).subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean<AccountDetails>>() {
                    @Override
                    public BaseResultBean<AccountDetails> apply(String param) throws Exception {
                        BaseResultBean<AccountDetails> baseResultBean = new BaseResultBean<>();
                        TabBankAccoutType tabBankAccoutType = tabBankAccoutTypeDao.queryTabBankAccoutType(param);
                        if (tabBankAccoutType == null) {
                            baseResultBean.code = -1;
                            baseResultBean.message = "clientUUID不存在";
                            return baseResultBean;
                        }
                        // The current balance is rebuilt from the account's entries the same way
                        // the other readers in this class do, so the adjustment closes the gap to
                        // what those readers will show.
                        BigDecimal totalAmount = new BigDecimal(0);
                        BigDecimal outtotalAmount = new BigDecimal(0);
                        List<TabAccount> tabAccounts = accountDao.queryAccountByBankClientUuid(tabBankAccoutType.clientUuid);
                        if (!ListUtils.isEmpty(tabAccounts)) {
                            for (TabAccount account : tabAccounts) {
                                // tradeType 1 counts as inflow; every other tradeType value, not
                                // just 2, counts as outflow.
                                if (account.tradeType == 1) {
                                    totalAmount = add(totalAmount, account.amount);
                                } else {
                                    outtotalAmount = add(outtotalAmount, account.amount);
                                }
                            }
                        }
                        // Balance = inflows - outflows + opening amount; for example, entries of
                        // +200 and -50 on an account opened with 100 give 250.
                        BigDecimal accountAmount = add(subtract(totalAmount, outtotalAmount), tabBankAccoutType.amount);

                        String afterAmount = balance;
                        //credit 信用卡  debt 贷账户(欠款)
                        if (tabBankAccoutType.type == 3 || tabBankAccoutType.type == 4) {
                            // The entered balance is taken as a positive amount owed for types 3
                            // and 4, so it is negated to match how those accounts are stored.
                            afterAmount = getBigDecimal(afterAmount).negate().toString();
                        }
                        // Target minus current gives the signed change; for example, a normal
                        // account at 250 edited to 300 yields 50.
                        BigDecimal modifyAccountAmount = subtract(afterAmount, accountAmount.toString());
                        // No adjustment entry is written when the entered balance already matches,
                        // so saving an unchanged form adds nothing to the ledger.
                        if (getDoubleValue(modifyAccountAmount) != 0) {
                            TabAccount modifyAccount = TabAccount.creatAccount();
                            modifyAccount.bankClientUuid = param;
                            //credit 信用卡  debt 贷账户(欠款)
                            if (tabBankAccoutType.type == 3 || tabBankAccoutType.type == 4) {
                                // Adjustments on credit and debt accounts get accountChangeType 3
                                // and those on other accounts get 1; getAssetAccountDetails shows
                                // both under its generic balance-change row.
                                modifyAccount.accountChangeType = 3;
                                // The before value is negated back so it reads as the positive
                                // amount owed, matching the after value, which is the balance
                                // exactly as entered.
                                modifyAccount.changeBeforeAmount = getBigDecimal(accountAmount.toString()).negate().toString();
                            } else {
                                modifyAccount.accountChangeType = 1;
                                modifyAccount.changeBeforeAmount = accountAmount.toString();
                            }

                            modifyAccount.changeAfterAmount = balance;
                            // The sign picks the direction and the amount is stored unsigned. A
                            // credit card at -300 edited to owe 500 gives target -500 and change
                            // -200, so an outflow entry of 200 is saved and the next computed
                            // balance is -500.
                            if (getDoubleValue(modifyAccountAmount) > 0) {
                                modifyAccount.tradeType = 1;
                                modifyAccount.amount = modifyAccountAmount.toString();
                            } else {
                                modifyAccount.tradeType = 2;
                                modifyAccount.amount = modifyAccountAmount.abs().toString();
                            }
                            modifyAccount.update();
                            // The adjustment is dated at the moment of the edit, not at a
                            // user-chosen time.
                            modifyAccount.eventDate = System.currentTimeMillis();
                            accountDao.saveAccount(modifyAccount);
                        }

                        // The opening amount is left as it was; only the name and card number are
                        // overwritten, and the record is saved even when no adjustment was needed.
                        tabBankAccoutType.update();
                        tabBankAccoutType.cardNumber = cardNumber;
                        tabBankAccoutType.name = name;

                        //更新并保存TabBankAccoutType
                        tabBankAccoutTypeDao.saveTabBankAccoutType(tabBankAccoutType);
                        baseResultBean.code = 0;
                        return baseResultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 资产-删除资产账户
     */
    public Flowable<BaseResultBean<AccountDetails>> deleteAssetAccount(String clientUUId) {
        // Hides an account by setting its status to 1 rather than removing the row; its ledger
        // entries are left in place.
        return Flowable.just(clientUUId).subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean<AccountDetails>>() {
                    @Override
                    public BaseResultBean<AccountDetails> apply(String clientUuid) throws Exception {
                        BaseResultBean<AccountDetails> baseResultBean = new BaseResultBean<>();
                        TabBankAccoutType tabBankAccoutType = tabBankAccoutTypeDao.queryTabBankAccoutType(clientUuid);
                        if (tabBankAccoutType == null) {
                            baseResultBean.code = -1;
                            baseResultBean.message = "clientUUID不存在";
                            return baseResultBean;
                        }
                        // A defaultFlag of 0 marks a default account, and such accounts are
                        // refused with an error result.
                        if (tabBankAccoutType.defaultFlag == 0) {
                            baseResultBean.code = -1;
                            baseResultBean.message = "默认账户不可删除";
                            return baseResultBean;
                        }
                        tabBankAccoutType.status = 1;
                        tabBankAccoutType.update();
                        //更新并保存TabBankAccoutType
                        tabBankAccoutTypeDao.saveTabBankAccoutType(tabBankAccoutType);
                        baseResultBean.code = 0;
                        return baseResultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 资产-资产转账
     *
     * @param transferAmount     转账金额
     * @param date               转账时间(毫秒)
     * @param transferNotes      转账备注
     */
    public Flowable<BaseResultBean> transferOfAssets(String clientUUId, String outAssetClientUuid, String inAssetClientUuid, String transferAmount, long date, String transferNotes) {
        // Records a transfer as two linked entries, an outflow on the source account and an inflow
        // on the target. If clientUUId names an existing transfer entry, that pair is rewritten
        // instead of a new pair being made.
        return Flowable.just("").subscribeOn(Schedulers.io()).map(new Function<String, BaseResultBean>() {
            @Override
            public BaseResultBean apply(String param) throws Exception {
                BaseResultBean baseResultBean = new BaseResultBean();
                // Checks run in order and the first failure returns: same source and target, then
                // a non-positive amount, then a non-positive date.
                if (outAssetClientUuid.equals(inAssetClientUuid)) {
                    baseResultBean.code = -1;
                    baseResultBean.message = "不能转账到相同账户";
                    return baseResultBean;
                }
                // The amount is compared as a double only for this check; the original string is
                // what gets stored on both entries.
                if (stringToDouble0(transferAmount) <= 0) {
                    baseResultBean.code = -1;
                    baseResultBean.message = "转移金额不能小于0";
                    return baseResultBean;
                }
                if (date <= 0) {
                    baseResultBean.code = -1;
                    baseResultBean.message = "转移时间不能小于0";
                    return baseResultBean;
                }
                TabAccount tabAccountForOut = null;
                TabAccount tabAccountForIn = null;
                // Looking up clientUUId decides between editing and creating; an id with no stored
                // entry falls through to creating a fresh pair.
                TabAccount modifyAccount = accountDao.queryAccount(clientUUId);
                if (modifyAccount != null) {
                    // The existing entry's linkClientUuid leads to both sides of the pair,
                    // whichever side clientUUId named.
                    List<TabAccount> accountList = accountDao.queryAccountByLinkClientUuid(modifyAccount.linkClientUuid);
                    for (TabAccount account : accountList) {
                        // Within a linked pair, the entry tagged accountChangeType 2 is the inflow
                        // side and any other entry is treated as the outflow side.
                        if (account.accountChangeType == 2) {
                            tabAccountForIn = account;
                        } else {
                            tabAccountForOut = account;
                        }
                    }
                } else {
                    tabAccountForOut = TabAccount.creatAccount();
                    tabAccountForIn = TabAccount.creatAccount();
                    // Both new entries share one random linkClientUuid, which is how the detail
                    // view later finds the other side of a transfer.
                    tabAccountForIn.linkClientUuid = tabAccountForOut.linkClientUuid = UUID.randomUUID().toString();
                }

                tabAccountForOut.bankClientUuid = outAssetClientUuid;
                // accountChangeType 4 with tradeType 2 makes the source entry an outflow, so the
                // balance readers subtract the amount from the source account.
                tabAccountForOut.accountChangeType = 4;
                tabAccountForOut.amount = transferAmount;
                tabAccountForOut.tradeType = 2;
                tabAccountForOut.eventDate = date;
                tabAccountForOut.place = transferNotes;
                tabAccountForOut.update();

                tabAccountForIn.bankClientUuid = inAssetClientUuid;
                // accountChangeType 2 with tradeType 1 makes the target entry an inflow; the
                // transfer note is kept in the place field on both sides.
                tabAccountForIn.accountChangeType = 2;
                tabAccountForIn.amount = transferAmount;
                tabAccountForIn.tradeType = 1;
                tabAccountForIn.eventDate = date;
                tabAccountForIn.place = transferNotes;
                tabAccountForIn.update();

                // Both sides are saved one after the other; across the two accounts the amounts
                // cancel, so total net assets do not change.
                accountDao.saveAccount(tabAccountForOut);
                accountDao.saveAccount(tabAccountForIn);
                baseResultBean.code = 0;
                return baseResultBean;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取资产列表
     */
    public Flowable<BaseResultBean<List<TabBankAccoutType>>> getTotalAssetList() {
        // Returns every asset account record as queried, with no balance computed; the result code
        // is always 0.
        return Flowable.just("").subscribeOn(Schedulers.io())
                .<BaseResultBean<List<TabBankAccoutType>>>map(param -> {
                    List<TabBankAccoutType> list = tabBankAccoutTypeDao.queryTabBankAccoutTypes();
                    BaseResultBean baseResultBean = new BaseResultBean<List<TabBankAccoutType>>();
                    baseResultBean.code = 0;
                    baseResultBean.data = list;
                    return baseResultBean;
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<TotalAssetsBean>> getTotalAssets() {
        // Splits every account's computed balance into total assets and total liabilities, and
        // derives net assets from them.
        return Flowable.just("").subscribeOn(Schedulers.io()).map(param -> {
                    BaseResultBean<TotalAssetsBean> baseResultBean = new BaseResultBean<>();
                    TotalAssetsBean totalAssetsBean = new TotalAssetsBean();
                    List<TabBankAccoutType> tabBankAccoutTypeList = tabBankAccoutTypeDao.queryTabBankAccoutTypes();
                    //算总额
                    if (ListUtils.isEmpty(tabBankAccoutTypeList)) {
                        baseResultBean.code = 0;
                        baseResultBean.data = totalAssetsBean;
                        return baseResultBean;
                    }

                    for (TabBankAccoutType tabBankAccoutType : tabBankAccoutTypeList) {
                        // Totals are reset for each account so one account's entries never count
                        // toward the next.
                        BigDecimal totalAmount = new BigDecimal(0);
                        BigDecimal outtoalAmount = new BigDecimal(0);
                        List<TabAccount> tabAccountList = accountDao.queryAccountByBankClientUuid(tabBankAccoutType.clientUuid);
                        if (!ListUtils.isEmpty(tabAccountList)) {
                            for (TabAccount tabAccount : tabAccountList) {
                                if (tabAccount.tradeType == 1) {//流入（增加）
                                    totalAmount = add(totalAmount, tabAccount.amount);
                                } else {//流出（减少）
                                    outtoalAmount = add(outtoalAmount, tabAccount.amount);
                                }
                            }
                        }
                        BigDecimal accountAmount = add(subtract(totalAmount, outtoalAmount), tabBankAccoutType.amount);
                        // Positive balances add to assets, negative ones add their absolute value
                        // to liabilities, and zero balances add to neither; balances 500, -200 and
                        // 0 give assets 500, liabilities 200 and net 300.
                        if (getDoubleValue(accountAmount) > 0) {//资产
                            totalAssetsBean.setTotalAssets(add(totalAssetsBean.getTotalAssets(), accountAmount));
                        } else if (getDoubleValue(accountAmount) < 0) {//负债
                            totalAssetsBean.setTotalLiabilities(add(totalAssetsBean.getTotalLiabilities(), accountAmount.abs()));
                        }
                    }
                    //资产相减负债
                    totalAssetsBean.setTotalNetAssets(subtract(totalAssetsBean.getTotalAssets(), totalAssetsBean.getTotalLiabilities()));
                    baseResultBean.code = 0;
                    baseResultBean.data = totalAssetsBean;
                    return baseResultBean;
                }
        ).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Builds the asset overview data: one group per account type listing each account's balance,
     * plus the same asset, liability and net totals that getTotalAssets computes.
     */
    public Flowable<BaseResultBean<MyAssetDetailsBean>> getMyAssetDetails() {
        return Flowable.just("").subscribeOn(Schedulers.io()).map(param -> {
            MyAssetDetailsBean myAssetDetailsBean = new MyAssetDetailsBean();
            ArrayList<DetailsBean> detailsBeanList = new ArrayList<>();
            TotalAssetsBean totalAssetsBean = new TotalAssetsBean();

            // Group indexes 0 to 5 are queried in order, and an index with no accounts produces no
            // group, so the group list can be shorter than six.
            for (int i = 0; i < 6; i++) {
                List<TabBankAccoutType> tabBankAccoutTypesFromDb = tabBankAccoutTypeDao.queryTabBankAccoutTypes2(i);
                if (tabBankAccoutTypesFromDb != null && tabBankAccoutTypesFromDb.size() > 0) {
                    DetailsBean detailsBean = new DetailsBean();
                    // The group's type is taken from its first account, and every account in the
                    // group is shown under that type's name.
                    int accoutTypeInt = tabBankAccoutTypesFromDb.get(0).type;
                    detailsBean.setAccountType(accoutTypeInt);
                    // The type value is passed to get on the configured account types to find the
                    // group's display name.
                    AccountTypeBean ccountTypeBean = BankConfigCommon.getAccountType2().get(accoutTypeInt);
                    detailsBean.setTypeName(ccountTypeBean.getName());
                    BigDecimal typeTotalAmount = new BigDecimal(0);
                    ArrayList<AccountData> accountDataList = new ArrayList<>();

                    //default2、default3 两个默认账户移到列表最前面
                    if (i == 1) {
                        // For index 1, the records with clientUuid default2 and default3 are
                        // pulled out and put back at the front, ahead of the other accounts.
                        TabBankAccoutType tabBankAccoutTypeCash = null;
                        TabBankAccoutType tabBankAccoutTypeWx = null;
                        Iterator<TabBankAccoutType> iterator = tabBankAccoutTypesFromDb.iterator();
                        while (iterator.hasNext()) {
                            TabBankAccoutType tabBankAccoutType = iterator.next();
                            if ("default2".equals(tabBankAccoutType.clientUuid)) {
                                iterator.remove();
                                tabBankAccoutTypeCash = tabBankAccoutType;
                            }
                            if ("default3".equals(tabBankAccoutType.clientUuid)) {
                                iterator.remove();
                                tabBankAccoutTypeWx = tabBankAccoutType;
                            }
                        }
                        // Inserting default3 at position 0 and then default2 at position 0 leaves
                        // default2 first and default3 second; if either is missing, the other
                        // still moves to the front.
                        if (tabBankAccoutTypeWx != null) {
                            tabBankAccoutTypesFromDb.add(0, tabBankAccoutTypeWx);
                        }
                        if (tabBankAccoutTypeCash != null) {
                            tabBankAccoutTypesFromDb.add(0, tabBankAccoutTypeCash);
                        }
                    }

                    // Each account becomes one row with its own recomputed balance, which also
                    // feeds the group total and the overall totals.
                    for (TabBankAccoutType tabBankAccoutType : tabBankAccoutTypesFromDb) {
                        AccountData accountData = new AccountData();
                        accountData.setClientUuid(tabBankAccoutType.clientUuid);
                        accountData.setAccountName(tabBankAccoutType.name);
                        accountData.setAccountIcon(BankConfigCommon.getAccountIcon(tabBankAccoutType.type, tabBankAccoutType.isCustom, tabBankAccoutType.name));
                        // Card numbers are shown only for types 2 and 3.
                        if (tabBankAccoutType.type == 3 || tabBankAccoutType.type == 2) {
                            accountData.setAccountCardNumber(tabBankAccoutType.cardNumber);
                        }
                        BigDecimal totalAmount = new BigDecimal(0);
                        BigDecimal outtoalAmount = new BigDecimal(0);
                        List<TabAccount> tabAccountList = accountDao.queryAccountByBankClientUuid(tabBankAccoutType.clientUuid);
                        if (!ListUtils.isEmpty(tabAccountList)) {
                            for (TabAccount tabAccount : tabAccountList) {
                                if (tabAccount.tradeType == 1) {//流入（增加）
                                    totalAmount = add(totalAmount, tabAccount.amount);
                                } else {//流出（减少）
                                    outtoalAmount = add(outtoalAmount, tabAccount.amount);
                                }
                            }
                        } else {
                            // An account with no entries is flagged empty; its balance is then
                            // just the opening amount.
                            accountData.setEmpty(true);
                        }

                        // Unlike getAssetAccountDetails, this keeps the balance in its stored
                        // sign, so credit and debt accounts show negative values here.
                        BigDecimal accountAmount = add(subtract(totalAmount, outtoalAmount), tabBankAccoutType.amount);
                        accountData.setAccountBalance(accountAmount);
                        if (getDoubleValue(accountAmount) > 0) {//资产
                            totalAssetsBean.setTotalAssets(add(totalAssetsBean.getTotalAssets(), accountAmount));
                        } else if (getDoubleValue(accountAmount) < 0) {//负债
                            totalAssetsBean.setTotalLiabilities(add(totalAssetsBean.getTotalLiabilities(), accountAmount.abs()));
                        }
                        // The group total is the signed sum of its rows; a group holding 500 and
                        // -200 totals 300.
                        typeTotalAmount = add(typeTotalAmount, accountData.getAccountBalance());
                        accountDataList.add(accountData);
                    }

                    detailsBean.setTypeTotalAmount(typeTotalAmount);
                    detailsBean.setAccountDatas(accountDataList);
                    detailsBeanList.add(detailsBean);
                }
            }
            //资产相减负债
            totalAssetsBean.setTotalNetAssets(subtract(totalAssetsBean.getTotalAssets(), totalAssetsBean.getTotalLiabilities()));
            // The result combines the per-type groups with the totals gathered while the rows were
            // built, so the entries are read only once per account.
            myAssetDetailsBean.setTotalAssetsBean(totalAssetsBean);
            myAssetDetailsBean.setDetailsBeans(detailsBeanList);
            BaseResultBean<MyAssetDetailsBean> baseResultBean = new BaseResultBean<>();
            baseResultBean.code = 0;
            baseResultBean.data = myAssetDetailsBean;
            return baseResultBean;
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取资产账户详情
     */
    public Flowable<BaseResultBean<AccountDetails>> getAssetAccountDetails(String clientUuid, int isSum, int accountType) {
        // Builds one account's header and its full entry list, labelling each entry by kind:
        // ordinary category entry, transfer in, transfer out, or balance change.
        return Flowable.just(clientUuid).subscribeOn(Schedulers.io()).map(new Function<String, BaseResultBean<AccountDetails>>() {
            @Override
            public BaseResultBean<AccountDetails> apply(String param) throws Exception {
                BaseResultBean<AccountDetails> baseResultBean = new BaseResultBean<>();
                AccountDetails accountDetails = new AccountDetails();
                TabBankAccoutType tabBankAccoutType = tabBankAccoutTypeDao.queryTabBankAccoutType(param);
                if (tabBankAccoutType == null) {
                    baseResultBean.code = -1;
                    baseResultBean.message = "clientUUID不存在";
                    return baseResultBean;
                }
                AccountData accountData = new AccountData();
                accountData.setClientUuid(tabBankAccoutType.clientUuid);
                accountData.setAccountName(tabBankAccoutType.name);
                accountData.setDefaultFlag(tabBankAccoutType.defaultFlag);
                // Both icon fields are resolved from the account's type, custom flag and name
                // together.
                accountData.setBankIconNameBean(BankConfigCommon.getOneCardData(tabBankAccoutType.type, tabBankAccoutType.isCustom, tabBankAccoutType.name));
                accountData.setBankIcon(BankConfigCommon.getAccountIcon(tabBankAccoutType.type, tabBankAccoutType.isCustom, tabBankAccoutType.name));
                accountData.setType(tabBankAccoutType.type);
                accountData.setIsCustom(tabBankAccoutType.isCustom);
                if (tabBankAccoutType.type == 3 || tabBankAccoutType.type == 2) {
                    accountData.setAccountCardNumber(tabBankAccoutType.cardNumber);
                }

                BigDecimal totalAmount = new BigDecimal(0);
                BigDecimal outtoalAmount = new BigDecimal(0);
                // Rows are collected in the order the DAO returns the entries.
                ArrayList<NewAccountIndexBean> newAccountIndexBeans = new ArrayList<>(1);
                List<TabAccount> tabAccountList = accountDao.queryAccountByBankClientUuid(tabBankAccoutType.clientUuid);
                if (!ListUtils.isEmpty(tabAccountList)) {
                    for (TabAccount tabAccount : tabAccountList) {
                        // The balance is accumulated before the row is built, so an entry skipped
                        // below for a missing category still counts toward the balance.
                        if (tabAccount.tradeType == 1) {
                            totalAmount = add(totalAmount, tabAccount.amount);
                        } else {
                            outtoalAmount = add(outtoalAmount, tabAccount.amount);
                        }

                        NewAccountIndexBean accountIndexBean = new NewAccountIndexBean();
                        accountIndexBean.setAmount(String.valueOf(tabAccount.amount));
                        accountIndexBean.setIntroduce(tabAccount.introduce);
                        accountIndexBean.setPlace(tabAccount.place);
                        accountIndexBean.setTradeType(tabAccount.tradeType);
                        accountIndexBean.setEventDate(tabAccount.eventDate);
                        accountIndexBean.setClientUuid(tabAccount.clientUuid);
                        accountIndexBean.setBookId(tabAccount.bookId);
                        accountIndexBean.setDateFlag(tabAccount.dateFlag);
                        accountIndexBean.setCategoryId(tabAccount.categoryId);
                        accountIndexBean.setDayTime(tabAccount.createTime);
                        accountIndexBean.setAccountChangeType(tabAccount.accountChangeType);
                        //拿一次book
                        TabBook tabBook = accountDao.queryBook(tabAccount.bookId);
                        if (tabBook != null) {
                            accountIndexBean.setBookName(tabBook.name);
                        }
                        // accountChangeType 0 marks an ordinary entry tied to a category, which
                        // supplies the row's name and image.
                        if (tabAccount.accountChangeType == 0) {//非资产变更对账
                            TabCategory tabCategory = accountDao.queryCategory(tabAccount.categoryId);
                            if (tabCategory == null) {
                                // An entry whose category cannot be found is left out of the list
                                // but remains in the balance.
                                continue;
                            }
                            accountIndexBean.setCategoryImg(tabCategory.img);
                            accountIndexBean.setCategoryName(tabCategory.name);
                            //图片自定义显示
                            TabCagegoryCover tabCagegoryCover = resouceDao.queryCategoryCoverByPath(tabCategory.img, tabCategory.tradeType);
                            // When no stored cover matches the image path, the built-in covers for
                            // the same trade type are searched for one with that image, and only
                            // its id is carried over.
                            if (tabCagegoryCover == null) {
                                List<CoverBean> covers = AcountNormalUtils.getInstance().getCategoryCovers(tabCategory.tradeType);
                                for (CoverBean coverBean : covers) {
                                    if (coverBean.getImg().equals(tabCategory.img)) {
                                        tabCagegoryCover = new TabCagegoryCover();
                                        tabCagegoryCover.id = coverBean.getId();
                                        break;
                                    }
                                }

                            }
                            if (tabCagegoryCover != null) {
                                // The drawable is found by name; for example, trade type 2 and
                                // cover id 7 give cover_cate_2_7. Android's getIdentifier returns
                                // 0 when no such drawable exists.
                                int resId = getContext().getResources().getIdentifier("cover_cate_" + tabCategory.tradeType + "_" + tabCagegoryCover.id, "drawable", getContext().getPackageName());
                                accountIndexBean.setCategoryImgResouse(resId);
                            }
                        } else if (tabAccount.accountChangeType == 2) {
                            //转入转账备注 自己，对方账户
                            accountIndexBean.setCategoryImgResouse(R.drawable.transfer_in_of_assets);
                            // For a transfer-in row, the text names the account the money came
                            // from and places that label before the fixed transfer-in word.
                            accountIndexBean.setCategoryName("资产转入");
                            StringBuffer stringBuffer = new StringBuffer("转入");
                            // The other side of the transfer is found through the shared
                            // linkClientUuid, and this entry itself is skipped by clientUuid.
                            List<TabAccount> tabAccounts = accountDao.queryAccountByLinkClientUuid(tabAccount.linkClientUuid);
                            if (!ListUtils.isEmpty(tabAccounts)) {
                                for (TabAccount account : tabAccounts) {
                                    if (!StringUtils.equals(account.clientUuid, tabAccount.clientUuid)) {
                                        // The counterpart's account is read with
                                        // queryTabBankAccoutType2; if it is not found, the row
                                        // keeps only the fixed word.
                                        TabBankAccoutType tabBankAccoutTypeOfTransfer = tabBankAccoutTypeDao.queryTabBankAccoutType2(account.bankClientUuid);
                                        if (tabBankAccoutTypeOfTransfer != null) {
                                            // The label depends on the counterpart's type: type 0
                                            // uses the fixed cash word, types 2 and 3 add the card
                                            // kind and card number in parentheses after the name,
                                            // and other types use the name alone.
                                            switch (tabBankAccoutTypeOfTransfer.type) {
                                                case 0:
                                                    //现金
                                                    stringBuffer.insert(0, "现金");
                                                    break;
                                                case 1:
                                                    stringBuffer.insert(0, tabBankAccoutTypeOfTransfer.name);
                                                    break;
                                                case 2://储蓄卡账户
                                                    stringBuffer.insert(0, tabBankAccoutTypeOfTransfer.name + "(储蓄卡" + tabBankAccoutTypeOfTransfer.cardNumber + ")");
                                                    break;
                                                case 3://信用卡账户
                                                    stringBuffer.insert(0, tabBankAccoutTypeOfTransfer.name + "(信用卡" + tabBankAccoutTypeOfTransfer.cardNumber + ")");
                                                    break;
                                                default:
                                                    stringBuffer.insert(0, tabBankAccoutTypeOfTransfer.name);
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }
                            accountIndexBean.setIntroduce(stringBuffer.toString());
                        } else if (tabAccount.accountChangeType == 4) {
                            //转出转账备注 自己，对方账户
                            accountIndexBean.setCategoryImgResouse(R.drawable.assets_transfer_out);
                            accountIndexBean.setCategoryName("资产转出");
                            // Transfer-out rows build the same counterpart label but append it
                            // after the fixed transfer-to word, so the text reads transfer word
                            // first, then the target account.
                            StringBuffer stringBuffer = new StringBuffer("转至");
                            List<TabAccount> tabAccounts = accountDao.queryAccountByLinkClientUuid(tabAccount.linkClientUuid);
                            if (!ListUtils.isEmpty(tabAccounts)) {
                                for (TabAccount account : tabAccounts) {
                                    if (!StringUtils.equals(account.clientUuid, tabAccount.clientUuid)) {
                                        TabBankAccoutType tabBankAccoutTypeOfTransfer = tabBankAccoutTypeDao.queryTabBankAccoutType2(account.bankClientUuid);
                                        if (tabBankAccoutTypeOfTransfer != null) {
                                            switch (tabBankAccoutTypeOfTransfer.type) {
                                                case 0:
                                                    //现金
                                                    stringBuffer.append("现金");
                                                    break;
                                                case 1:
                                                    stringBuffer.append(tabBankAccoutTypeOfTransfer.name);
                                                    break;
                                                case 2://储蓄卡账户
                                                    stringBuffer.append(tabBankAccoutTypeOfTransfer.name);
                                                    stringBuffer.append("(储蓄卡").append(tabBankAccoutTypeOfTransfer.cardNumber).append(")");
                                                    break;
                                                case 3://信用卡账户
                                                    stringBuffer.append(tabBankAccoutTypeOfTransfer.name);
                                                    stringBuffer.append("(信用卡").append(tabBankAccoutTypeOfTransfer.cardNumber).append(")");
                                                    break;
                                                default:
                                                    stringBuffer.append(tabBankAccoutTypeOfTransfer.name);
                                                    break;
                                            }

                                        }
                                    }
                                }
                            }
                            accountIndexBean.setIntroduce(stringBuffer.toString());
                        } else {
                            // Every other accountChangeType, including the adjustments 1 and 3
                            // written by editAssetAccount, gets the generic balance-change icon
                            // and name.
                            accountIndexBean.setCategoryImgResouse(R.drawable.change_of_assets);
                            accountIndexBean.setCategoryName("资产变更");
                        }
                        newAccountIndexBeans.add(accountIndexBean);
                    }
                }

                // The balance uses the same formula as elsewhere in this class, over all entries,
                // including those left out of the list.
                BigDecimal accountAmount = add(subtract(totalAmount, outtoalAmount), tabBankAccoutType.amount);
                //credit 信用卡   debt 贷账户(欠款)
                if (tabBankAccoutType.type == 3 ||
                        tabBankAccoutType.type == 4) {
                    // Credit and debt balances are negated for display, so an account stored at
                    // -500 shows as 500 owed.
                    accountData.setAccountBalance(accountAmount.negate());
                } else {
                    accountData.setAccountBalance(accountAmount);
                }

                // The header and the rows travel together in one AccountDetails, so one
                // subscription fills the whole detail screen.
                accountDetails.setAccountData(accountData);
                accountDetails.setNewAccountIndexBeans(newAccountIndexBeans);
                baseResultBean.code = 0;
                baseResultBean.data = accountDetails;
                return baseResultBean;
            }

        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the detail of one balance-adjustment entry: its amount, the owning account's title,
     * the before and after amounts, and its update time.
     */
    public Flowable<BaseResultBean<NewAccountIndexBean>> getAssetChangeDetails(String clientUUId) {
        return Flowable.just(clientUUId).subscribeOn(Schedulers.io()).map(new Function<String, BaseResultBean<NewAccountIndexBean>>() {
            @Override
            public BaseResultBean<NewAccountIndexBean> apply(String param) throws Exception {
                BaseResultBean<NewAccountIndexBean> baseResultBean = new BaseResultBean<>();
                TabAccount modifyAccount = accountDao.queryAccount(param);
                // The entry must exist, and so must the account it belongs to; either one missing
                // gives a -1 result with its own message.
                if (modifyAccount == null) {
                    baseResultBean.code = -1;
                    baseResultBean.message = "clientUUID不存在";
                    return baseResultBean;
                }
                NewAccountIndexBean newAccountIndexBean = new NewAccountIndexBean();
                newAccountIndexBean.setAmount(modifyAccount.amount);
                TabBankAccoutType tabBankAccoutType = tabBankAccoutTypeDao.queryTabBankAccoutType(modifyAccount.bankClientUuid);
                if (tabBankAccoutType == null) {
                    baseResultBean.code = -1;
                    baseResultBean.message = "变更账户不存在";
                    return baseResultBean;
                }

                String placeHolderType = "", placeHolder = "";
                // Only types 2 and 3 add a card kind and card number to the title; every other
                // type, including unknown values, adds nothing.
                switch (tabBankAccoutType.type) {
                    case 0:
                        //现金
                        placeHolderType = "";
                        placeHolder = "";
                        break;
                    case 1:
                        placeHolderType = "";
                        placeHolder = "";
                        break;
                    case 2:
                        placeHolderType = " 储蓄卡";
                        placeHolder = " " + tabBankAccoutType.cardNumber;
                        break;
                    case 3:
                        placeHolderType = " 信用卡";
                        placeHolder = " " + tabBankAccoutType.cardNumber;
                        break;
                    case 4:
                        placeHolderType = "";
                        placeHolder = "";
                        break;
                    default:
                        placeHolderType = "";
                        placeHolder = "";
                        break;
                }
                // The added pieces already start with a space, so a type 2 account named Main with
                // card number 1234 gets a title of Main, a space, the savings-card word, a space
                // and 1234.
                newAccountIndexBean.setTitleOfAccount(tabBankAccoutType.name + placeHolderType + placeHolder);
                // The stored before and after strings go through stringToString0 before BigDecimal
                // parsing. For adjustments written by editAssetAccount, the after value is the
                // balance as entered and the before value is the sign-adjusted prior balance.
                newAccountIndexBean.setRecordAmountChangeAfter(new BigDecimal(stringToString0(modifyAccount.changeAfterAmount)));
                newAccountIndexBean.setRecordAmountChangeBefore(new BigDecimal(stringToString0(modifyAccount.changeBeforeAmount)));
                // The shown time is the entry's updateTime, not its eventDate.
                newAccountIndexBean.setEventDate(modifyAccount.updateTime);
                baseResultBean.code = 0;
                baseResultBean.data = newAccountIndexBean;
                return baseResultBean;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }


}
