package cn.mc.mcxt.account.di;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillListActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCategoryActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountDetailsActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountEditFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountExportDataActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountMainActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountMonthActivty;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountSearchActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountSettingActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountStatisticsFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountWeekFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAddAccountBookActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAssetsDetailsActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAssetsTransferActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindCategoryBudgetActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindChangeDetailsActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindExpenditureCategoryActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindExpenditureRankingActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindMonthBudgetActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindMyAccountAssetsActivity;
import cn.mc.mcxt.account.repository.AccountResitory_Factory;
import cn.mc.mcxt.account.repository.AcotResitory_Factory;
import cn.mc.mcxt.account.repository.AssetsResitory_Factory;
import cn.mc.mcxt.account.repository.BookResitory_Factory;
import cn.mc.mcxt.account.repository.BudgetResitory_Factory;
import cn.mc.mcxt.account.repository.CategoryResitory_Factory;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule_Factory;
import cn.mc.mcxt.account.viewmodel.BudgetApiViewModule_Factory;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayAnniversaryDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayRemindActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBlessingsTextActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventAnniverFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventBirthdayFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventCreateActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventEditActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventImportFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventMediacineFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventSearchActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindGreetingsActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindMediacineAcitvity;
import cn.mc.module.event.di.module.EventBuildersModule_BindMessageListActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindOverEventListActivity;
import cn.mc.module.event.repositroy.EventResitory_Factory;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel_Factory;
import cn.mc.module.event.viewmodel.EventListViewModel_Factory;
import cn.mc.module.login.di.module.LoginBuildersModule_BindFirstInActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity;
import cn.mc.module.login.repository.LoginResitory_Factory;
import cn.mc.module.login.viewmodel.FirstInViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginViewModel_Factory;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAboutUsActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAccountSafeActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAcotSettingActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindPhoneActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindFeedBackActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindHelpActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindModifyPasswordActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindModuleLockActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindOrangeNameActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPCLoginActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalAvatarActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalQRCodeActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalSignActivity;
import cn.mc.module.personal.repository.PersonalResitory_Factory;
import cn.mc.module.personal.viewmodel.AboutUsViewModel_Factory;
import cn.mc.module.personal.viewmodel.BindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel_Factory;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel_Factory;
import cn.mc.module.personal.viewmodel.FeedBackViewModel_Factory;
import cn.mc.module.personal.viewmodel.LockModuleViewModel_Factory;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel_Factory;
import cn.mc.module.personal.viewmodel.PCLoginViewModel_Factory;
import cn.mc.module.personal.viewmodel.PersonalViewModel_Factory;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.viewmodel.McViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root implementation of AcotAppComponent. It holds one provider per binding across the account,
 * event, login and personal screens, so a screen added to any of those builder modules needs a
 * matching subcomponent builder provider here.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * Context is reached through a Provider rather than held directly. Bindings that need it can
   * then ask for it on demand without this class fixing when it is obtained.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Each screen gets its own subcomponent builder provider. Asking it for a builder per injection
   * lets each activity or fragment instance get its own subcomponent instead of sharing one.
   */
  private Provider<AcotBuildersModule_BindAccountBillListActivity.AccountBillListActivitySubcomponent
          .Builder>
      accountBillListActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillActivity.AccountBillActivitySubcomponent
          .Builder>
      accountBillActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAddAccountBookActivity.AddAccountBookActivitySubcomponent
          .Builder>
      addAccountBookActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent
          .Builder>
      accountBillFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindMyAccountAssetsActivity
          .MyAccountAssetsActivitySubcomponent.Builder>
      myAccountAssetsActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountDetailsActivity.AccountDetailsActivitySubcomponent
          .Builder>
      accountDetailsActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountExportDataActivity
          .AccountExportDataActivitySubcomponent.Builder>
      accountExportDataActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAssetsDetailsActivity.AssetsDetailsActivitySubcomponent
          .Builder>
      assetsDetailsActivitySubcomponentBuilderProvider;

  /**
   * This and the other EventBuildersModule providers share the component with the account
   * bindings. An event screen therefore resolves against the same repositories and view model map
   * as the account screens.
   */
  private Provider<EventBuildersModule_BindEventMediacineFragment
          .EventMediacineFragmentSubcomponent.Builder>
      eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent
          .Builder>
      accountMainActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindChangeDetailsActivity.ChangeDetailsActivitySubcomponent
          .Builder>
      changeDetailsActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent
          .Builder>
      accountMonthActivtySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent
          .Builder>
      accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCategoryActivity
          .AccountCategoryActivitySubcomponent.Builder>
      accountCategoryActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindExpenditureCategoryActivity
          .ExpenditureCategoryActivitySubcomponent.Builder>
      expenditureCategoryActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomActivity.AccountCustomActivitySubcomponent
          .Builder>
      accountCustomActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent
          .Builder>
      eventSearchActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent
          .Builder>
      accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindCategoryBudgetActivity.CategoryBudgetActivitySubcomponent
          .Builder>
      categoryBudgetActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountSearchActivity.AccountSearchActivitySubcomponent
          .Builder>
      accountSearchActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindExpenditureRankingActivity
          .ExpenditureRankingActivitySubcomponent.Builder>
      expenditureRankingActivitySubcomponentBuilderProvider;

  /**
   * The personal and login screens also sit in this component. Whatever they inject comes from the
   * same graph as the account and event screens.
   */
  private Provider<PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent.Builder>
      pCLoginActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent
          .Builder>
      accountSafeActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent
          .Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindModifyPasswordActivity
          .ModifyPasswordActivitySubcomponent.Builder>
      modifyPasswordActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent
          .Builder>
      bindWechatActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent
          .Builder>
      bindEmailActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent
          .Builder>
      feedBackActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder>
      helpActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent
          .Builder>
      moduleLockActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent
          .Builder>
      acotSettingActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder>
      aboutUsActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent
          .Builder>
      personalSignActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent
          .Builder>
      personalActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalQRCodeActivity
          .PersonalQRCodeActivitySubcomponent.Builder>
      personalQRCodeActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalAvatarActivity
          .PersonalAvatarActivitySubcomponent.Builder>
      personalAvatarActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>
      firstInActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindLoginByPnAndPswActivity
          .LoginByPnAndPswActivitySubcomponent.Builder>
      loginByPnAndPswActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent
          .Builder>
      orangeNameActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent
          .Builder>
      personalFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment
          .AccountStatisticsFragmentSubcomponent.Builder>
      accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent
          .Builder>
      accountWeekFragmentSubcomponentBuilderProvider;

  /**
   * The repository and view model bindings are typed as their concrete _Factory classes, not as
   * Provider. Code that reads these fields depends on those exact factory types, so changing the
   * binding changes the field type too.
   */
  private BudgetResitory_Factory budgetResitoryProvider;

  private Provider<AcotBuildersModule_BindMonthBudgetActivity.MonthBudgetActivitySubcomponent
          .Builder>
      monthBudgetActivitySubcomponentBuilderProvider;

  /**
   * This view model factory and budgetApiViewModuleProvider are kept as fields. Per their types
   * they are meant to be the entries behind the view model map's Provider<ViewModel> values.
   */
  private AcountApiViewModule_Factory acountApiViewModuleProvider;

  private BudgetApiViewModule_Factory budgetApiViewModuleProvider;

  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent
          .Builder>
      eventImportFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent
          .Builder>
      eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent
          .Builder>
      eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent
          .Builder>
      eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAssetsTransferActivity.AssetsTransferActivitySubcomponent
          .Builder>
      assetsTransferActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent
          .Builder>
      eventCreateActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent
          .Builder>
      eventRemindActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent
          .Builder>
      eventEditActivitySubcomponentBuilderProvider;

  /**
   * This is a view model factory, not a screen builder. It belongs with the other
   * *_ViewModel_Factory fields that feed the view model map.
   */
  private PCLoginViewModel_Factory pCLoginViewModelProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment
          .EventListChildernFragmentSubcomponent.Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;

  private EventListViewModel_Factory eventListViewModelProvider;

  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent
          .Builder>
      eventListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>
      eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder>
      eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent.Builder>
      eventListActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder>
      birthdayRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent.Builder>
      birthdayRemindActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder>
      mediacineAcitvitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent.Builder>
      overEventListActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.Builder>
      blessingsTextActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder>
      birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent.Builder>
      birthdayAnniversaryDetailActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent.Builder>
      messageListActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent.Builder>
      greetingsActivitySubcomponentBuilderProvider;

  /**
   * These repository factories sit between the DAOs and the view model factories. A view model
   * factory can only be built once the repository it depends on exists.
   */
  private PersonalResitory_Factory personalResitoryProvider;

  private AccountResitory_Factory accountResitoryProvider;

  private BirthdayAniversaryMedicineEventViewModel_Factory
      birthdayAniversaryMedicineEventViewModelProvider;

  private CategoryResitory_Factory categoryResitoryProvider;

  private BookResitory_Factory bookResitoryProvider;

  private AcotResitory_Factory acotResitoryProvider;

  private Provider<AcotBuildersModule_BindAccountSettingActivity.AccountSettingActivitySubcomponent
          .Builder>
      accountSettingActivitySubcomponentBuilderProvider;

  private FirstInViewModel_Factory firstInViewModelProvider;

  private LoginByPhoneViewModel_Factory loginByPhoneViewModelProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  /**
   * The account DAO is exposed through a Provider. Repositories that take it can then resolve it
   * lazily, in the same way as the other providers here.
   */
  private Provider<AccountDao> provideAccountDaoProvider;

  private LoginResitory_Factory loginResitoryProvider;

  /**
   * Maps each ViewModel subclass to a Provider of an instance. A class with no entry in this map
   * has no way to be created through it, so each new view model needs a key here.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * McViewModelFactory is the single entry point screens use to get view models. Its provider is
   * the usual consumer of the view model map above.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private Provider<EventBuildersModule_BindImportantEventDetailActivity
          .ImportantEventDetailActivitySubcomponent.Builder>
      importantEventDetailActivitySubcomponentBuilderProvider;

  private PersonalViewModel_Factory personalViewModelProvider;

  /**
   * The resource DAO is held in a separate field from provideAccountDaoProvider. The two are
   * distinct bindings, and changing one does not affect the other.
   */
  private Provider<AccountResouceDao> provideAccountResouceDaoProvider;

  private ModifyPasswordViewModel_Factory modifyPasswordViewModelProvider;

  private BindEmailViewModel_Factory bindEmailViewModelProvider;

  private BindPhoneViewModel_Factory bindPhoneViewModelProvider;

  private AboutUsViewModel_Factory aboutUsViewModelProvider;

  private FeedBackViewModel_Factory feedBackViewModelProvider;

  private LockModuleViewModel_Factory lockModuleViewModelProvider;

  private CheckWechatViewModel_Factory checkWechatViewModelProvider;

  /**
   * The assets and event repository factories are held here like the others. Any view model
   * depending on them must be given them before that view model can be built.
   */
  private AssetsResitory_Factory assetsResitoryProvider;

  private EventResitory_Factory eventResitoryProvider;

}
