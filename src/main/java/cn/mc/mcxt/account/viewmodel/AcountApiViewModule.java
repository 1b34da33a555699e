/*
 * Holds one RxLiveData result stream for each account-book operation and fills it by handing a
 * repository call to that stream's execute method. Seven repositories arrive through the injected
 * constructor, which also creates every stream, so all public streams are non-null once the view
 * model exists. Each public method picks one repository call, forwards its arguments and sends the
 * result to a fixed stream. Some streams are shared by several methods, so their observers get
 * results from each of them without knowing which call produced which. getBookResitory is the only
 * method that returns a value.
 */
package cn.mc.mcxt.account.viewmodel;

import cn.mc.mcxt.account.bean.BookBean;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.bean.NewAccountBean;
import cn.mc.mcxt.account.bean.assets.MyAssetDetailsBean;
import cn.mc.mcxt.account.bean.assets.TotalAssetsBean;
import cn.mc.mcxt.account.bean.banks.AccountDetails;
import cn.mc.mcxt.account.repository.AccountResitory;
import cn.mc.mcxt.account.repository.AcotResitory;
import cn.mc.mcxt.account.repository.AssetsResitory;
import cn.mc.mcxt.account.repository.BookResitory;
import cn.mc.mcxt.account.repository.BudgetResitory;
import cn.mc.mcxt.account.repository.CategoryResitory;
import cn.mc.mcxt.account.repository.StatisticeResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.utils.RxLiveData;

import java.util.List;

import javax.inject.Inject;

public class AcountApiViewModule extends AppViewModel {
    /**
     * Each stream is assigned once in the constructor and written only through execute in the
     * methods below; its generic type is the payload an observer receives inside BaseResultBean.
     */
    public RxLiveData<BaseResultBean<List<CategoryBudgetBean>>> categoryBudgetResult;
    public RxLiveData<BaseResultBean<String>> delCategoryResult;
    public RxLiveData<BaseResultBean> deleteCategoryBudget;  //删除分类预算
    public RxLiveData<BaseResultBean<List<CoverBean>>> addCategorysResult;
    public RxLiveData<BaseResultBean> saveAddCategory;   //保存分类
    public RxLiveData<BaseResultBean> editAddCategory;   //编辑分类
    public RxLiveData<BaseResultBean<List<BookBean>>> accountBookResult;
    /**
     * Shared by saveAccountBook, saveAccount and editAccount, so one observer receives the outcome
     * of all three.
     */
    public RxLiveData<BaseResultBean> saveAccountResult;   //保存账单
    /**
     * Shared by delAccount and deleteAccountBook.
     */
    public RxLiveData<BaseResultBean> delAccountResult;   //删除账单
    public RxLiveData<BaseResultBean<List<CoverBean>>> accountBookCoverResult;
    public RxLiveData<BaseResultBean<List<TabBankAccoutType>>> bankListResult;
    public RxLiveData<BaseResultBean> settingAccountBookResult;  //设置选中账本

    public RxLiveData<BaseResultBean<List<NewAccountIndexBean>>> monthAccountResult;  //获取账单数据
    /**
     * Fed by HandleAccountListData with a reprocessed list of the same type monthAccountResult
     * carries.
     */
    public RxLiveData<BaseResultBean<List<NewAccountIndexBean>>> handleAccountListData;  //集合数据处理
    public RxLiveData<BaseResultBean<NewAccountBean>> accountBillListResult;
    public RxLiveData<BaseResultBean<TabBankAccoutType>> createAccountResult;  //创建资产账户返回
    public RxLiveData<BaseResultBean<AccountDetails>> editAccountResult;  //编辑账户

    public RxLiveData<BaseResultBean<NewAccountIndexBean>> accountDetailsResult;  //账单详情

    public RxLiveData<BaseResultBean<TotalAssetsBean>> totalAssetsBeanResult;
    public RxLiveData<BaseResultBean<NewAccountIndexBean>> assetsChangeDetailsResult;
    public RxLiveData<BaseResultBean> exportExcel;       //邮件发送
    public RxLiveData<BaseResultBean<AccountDetails>> assetsDetailsResult; //获取资产账户明细
    public RxLiveData<BaseResultBean<MyAssetDetailsBean>> myAssetDetailsBeanResult;

    public RxLiveData<BaseResultBean<AccountDetails>> deleteAssetsDetailsResult; //删除资产帐户返回结果
    public RxLiveData<BaseResultBean> assetsTransferSaveResult; //资产转账保存结果

    public RxLiveData<BaseResultBean<Integer[]>> taskList;  //选择时间段内的账单情况
    public RxLiveData<BaseResultBean<List<NewAccountIndexBean>>> searchAccountResult; //搜索账单

    public RxLiveData<BaseResultBean<List<CategoryBudgetBean>>> categoryBudgetList;

    public RxLiveData<BaseResultBean> selectAssetAccountResult;//设置选择资产账户

    /**
     * Repositories kept for the life of the view model; the request methods read them and none is
     * reassigned after construction.
     */
    private  AccountResitory resitory;
    private StatisticeResitory statisticeResitory;
    private CategoryResitory categoryResitory;
    private BookResitory bookResitory;
    private BudgetResitory budgetResitory;
    private AssetsResitory assetsResitory;
    private AcotResitory acotResitory;
    @Inject
    public AcountApiViewModule(AccountResitory resitory,
                               StatisticeResitory statisticeResitory,
                               CategoryResitory categoryResitory,
                               BookResitory bookResitory,
                               BudgetResitory budgetResitory,
                               AssetsResitory assetsResitory,
                               AcotResitory acotResitory) {
        this.resitory=resitory;
        this.acotResitory = acotResitory;
        this.statisticeResitory = statisticeResitory;
        this.categoryResitory = categoryResitory;
        this.bookResitory = bookResitory;
        this.budgetResitory = budgetResitory;
        this.assetsResitory = assetsResitory;
        // Every stream must be created here; a field left out would stay null, and its execute
        // call would throw a NullPointerException.
        categoryBudgetResult=createRxLiveData();
        delCategoryResult=createRxLiveData();
        deleteCategoryBudget = createRxLiveData();
        addCategorysResult=createRxLiveData();
        saveAddCategory = createRxLiveData();
        editAddCategory = createRxLiveData();
        accountBookResult = createRxLiveData();
        saveAccountResult = createRxLiveData();
        delAccountResult = createRxLiveData();
        accountBookCoverResult = createRxLiveData();
        bankListResult = createRxLiveData();
        settingAccountBookResult = createRxLiveData();
        monthAccountResult = createRxLiveData();
        handleAccountListData = createRxLiveData();
        accountBillListResult = createRxLiveData();
        createAccountResult = createRxLiveData();
        editAccountResult = createRxLiveData();
        accountDetailsResult = createRxLiveData();
        totalAssetsBeanResult = createRxLiveData();
        assetsChangeDetailsResult = createRxLiveData();
        exportExcel = createRxLiveData();
        assetsDetailsResult = createRxLiveData();
        myAssetDetailsBeanResult = createRxLiveData();
        deleteAssetsDetailsResult = createRxLiveData();
        assetsTransferSaveResult = createRxLiveData();
        taskList=createRxLiveData();
        searchAccountResult = createRxLiveData();
        categoryBudgetList=createRxLiveData();
        selectAssetAccountResult = createRxLiveData();
    }

    /**
     * 获取资产账户
     */
    public void getTotalAssetsData() {
        // Like most methods here it passes true as the second execute argument; saveAccount,
        // editAccount and getMonthAccount are the ones that pass false.
        totalAssetsBeanResult.execute(assetsResitory.getTotalAssets(), true);
    }

    /**
     * 资产转账
     */
    public void getAssetsTransferSaveData(String outAssetId, String inAssetId, String outAssetAccountId, String inAssetAccountId, long amount, String introduce) {
        // The long amount goes through unchanged along with both asset ids and both asset-account
        // ids, in out-then-in order.
        assetsTransferSaveResult.execute(assetsResitory.transferOfAssets(outAssetId, inAssetId, outAssetAccountId, inAssetAccountId, amount, introduce),true);
    }
    /**
     * 获取资产明细
     */
    public void getAssetsDetailsData(String id) {
        // The two trailing arguments are fixed at 0 here, so callers of this method cannot vary
        // them.
        assetsDetailsResult.execute(assetsResitory.getAssetAccountDetails(id,0,0),true);
    }
    /**
     * 删除资产账户
     */
    public void getDeleteAssetsDetailsData(String id) {
        deleteAssetsDetailsResult.execute(assetsResitory.deleteAssetAccount(id),true);
    }

    /**
     * 获取我的资产账户数据
     */
    public void getMyAssetsDetailsData() {
        myAssetDetailsBeanResult.execute(assetsResitory.getMyAssetDetails(),true);
    }

    public void getBillListData(long startTime, long endTime, String typeFlag) {
        // Takes a start and end time as longs plus a type flag, and fills accountBillListResult
        // with a NewAccountBean.
        accountBillListResult.execute(bookResitory.getAccountBookSpecifiedTimeData(startTime, endTime, typeFlag),true);

    }
    public void getAccountDetails(String accountClientUuid) {
        // Looks up one bill by its client uuid; the NewAccountIndexBean arrives on
        // accountDetailsResult.
        accountDetailsResult.execute(statisticeResitory.getAccoutDetails(accountClientUuid),true);
    }
    /**
     * 获取资产详情
     */
    public void getAssetsDetails(String typeFlag) {
        assetsChangeDetailsResult.execute(assetsResitory.getAssetChangeDetails(typeFlag),true);
    }
    public void delAccount(String clientUuid) {
        delAccountResult.execute(resitory.delAccount(clientUuid),true);
    }

    /**
     * 获取分类
     */
    public void getAllCategorys(int type, int year) {
        categoryBudgetResult.execute(categoryResitory.getCategorys(type, year),true);
    }

    /**
     * 获取分类封面
     */
    public void addAllCategorys(int type) {
        // Fetches category covers for the given type into addCategorysResult; nothing is saved
        // here, saveSelectCategorys does that.
        addCategorysResult.execute(categoryResitory.getAllCategoryCover(type),true);
    }

    public void saveSelectCategorys(String imgUrl, int type, String color, String name) {
        saveAddCategory.execute(categoryResitory.saveCategorys(imgUrl, type, color, name), true);
    }

    /**
     * Argument order differs from saveSelectCategorys (type comes before imgUrl) and follows
     * categoryResitory.editCategorys, so keep the two aligned when changing either.
     */
    public void editSelectCategorys(String clientUuid, int type, String imgUrl, String color, String name) {
        editAddCategory.execute(categoryResitory.editCategorys(clientUuid, type, imgUrl, color, name), true);
    }
    public void deleteCategory(String clientUuid) {
        delCategoryResult.execute(categoryResitory.delCategory(clientUuid),true);
    }
    public void getAccountAllBook() {
        accountBookResult.execute(bookResitory.getBooks(),true);  }

    public void getAccounntBookConver() {
        accountBookCoverResult.execute(bookResitory.getAllBookCover(),true);
    }

    public void saveAccountBook(String imgUrl, String color, String name) {
        saveAccountResult.execute(bookResitory.saveBook(imgUrl,color,name),true);
    }
    public void deleteAccountBook(String clientUuid) {
        delAccountResult.execute(bookResitory.delBook(clientUuid),true);
    }
    public void saveAccount(NewAccountIndexBean newAccountIndexBean) {
        saveAccountResult.execute(resitory.saveAccount(newAccountIndexBean),false);
    }
    public void editAccount(NewAccountIndexBean newAccountIndexBean) {
        // Unpacks the bean into positional arguments in the order editAccount takes them: uuid,
        // amount, event date, date flag, introduce, place, trade type, category, book, bank uuid;
        // any reordering must match the repository signature.
        saveAccountResult.execute(resitory.editAccount(newAccountIndexBean.getClientUuid(), newAccountIndexBean.getAmount(), newAccountIndexBean.getEventDate(),newAccountIndexBean.getDateFlag(),
                newAccountIndexBean.getIntroduce(), newAccountIndexBean.getPlace(), newAccountIndexBean.getTradeType(), newAccountIndexBean.getCategoryId(), newAccountIndexBean.getBookId(),newAccountIndexBean.getBankClientUuid()),false);

    }
    public void getUserBankList() {
        bankListResult.execute(assetsResitory.getTotalAssetList(),true);
    }

    public void setChooseAccountBook(String accountBookId) {
        // Same repository call as BudgetApiViewModule.setChooseAccountBook, but the result goes to
        // this view model's own settingAccountBookResult.
        settingAccountBookResult.execute(bookResitory.setSelectedBook(accountBookId),true);
    }
    /**
     * 新建资产账户
     */
    public void createAssetAccount(TabBankAccoutType bean) {
        // The whole TabBankAccoutType bean goes to the repository, and createAccountResult
        // delivers a TabBankAccoutType back.
        createAccountResult.execute(assetsResitory.createAssetAccount(bean), true);
    }
    /**
     * 编辑资产账户
     */
    public void editAssetAccount(String bankClientUuid,String bankName,String bankUseType,String amount) {
        editAccountResult.execute(assetsResitory.editAssetAccount(bankClientUuid,bankName,bankUseType,amount),true);
    }
    public void getMonthAccount(long startTime, long endTime, int dataType, String currencyType, String bookId, String typeFlag, int timeType, boolean isMothRequest) {
        // The flag only chooses the query: true calls getTotoalMonthAccoutStatistice and false
        // calls getMonthAccout, with the same arguments and the same stream, so observers of
        // monthAccountResult get either result.
        if (isMothRequest) {
            monthAccountResult.execute(statisticeResitory.getTotoalMonthAccoutStatistice(startTime, endTime, dataType, currencyType, bookId, typeFlag,timeType),false);
        }else {
            monthAccountResult.execute(statisticeResitory.getMonthAccout(startTime, endTime, dataType, currencyType, bookId, typeFlag,timeType),false);
       }
    }

    public void HandleAccountListData(BaseResultBean<List<NewAccountIndexBean>> baseResultBean) {
        // Takes a result the caller already holds and sends the repository's processed version to
        // handleAccountListData.
        handleAccountListData.execute(statisticeResitory.handleAccountListData(baseResultBean), true);
    }
    public void sendAccount(String bookClientUuid) {
        exportExcel.execute(acotResitory.sendAccount(bookClientUuid),true);
    }

    public void getSelectTimeHaveBill(long millis, String currencyType) {
        // Delivers an Integer array for the given time in millis and currency type on taskList.
        taskList.execute(resitory.getSelectTimeHaveBill(millis,currencyType),true);
    }

    public void getSearchAccountData(String content) {
        searchAccountResult.execute(statisticeResitory.getSearchMonthAccout(content),true);
    }

    public BookResitory getBookResitory(){
        // Exposes the book repository to callers that need it outside these streams.
        return bookResitory;
    }

    /**
     * 获取当前选择提交时间可以使用的分类
     */
    public void getAllCategoryData(long starTime, long endTime, String type) {
        // The time range and type go straight to getHaveCategorys; results go to
        // categoryBudgetList, not categoryBudgetResult, so the two category queries write to
        // separate streams.
        categoryBudgetList.execute(categoryResitory.getHaveCategorys(starTime,endTime,type),true);
    }

    /**
     * 删除预算分类
     */
    public void deleteCategoryBudget(String clientUuid) {
        deleteCategoryBudget.execute(categoryResitory.deleteCategoryBudget(clientUuid),true);
    }

    /**
     * 选中资产账户
     */
    public void settingSelectedAssetAccount(String clientUuid) {
        selectAssetAccountResult.execute(assetsResitory.setSelectAssetAccount(clientUuid),true);
    }

}
