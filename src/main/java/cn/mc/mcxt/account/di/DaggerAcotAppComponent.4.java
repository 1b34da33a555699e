package cn.mc.mcxt.account.di;
import cn.mc.mcxt.account.di.module.AcotApiModule_ProvideAccountDaoFactory;
import cn.mc.mcxt.account.di.module.AcotApiModule_ProvideAccountResouceDaoFactory;
import cn.mc.mcxt.account.di.module.AcotApiModule_ProvideHomeApiFactory;
import cn.mc.mcxt.account.di.module.AcotApiModule_ProvideTabBankAccoutTypeDaoFactory;
import cn.mc.mcxt.account.di.module.AcotApiModule_ProvideTabCategoryBudgetDaoFactory;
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
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindStatisticsMainActivity;
import cn.mc.mcxt.account.repository.AccountResitory_Factory;
import cn.mc.mcxt.account.repository.AcotResitory_Factory;
import cn.mc.mcxt.account.repository.AssetsResitory_Factory;
import cn.mc.mcxt.account.repository.BookResitory_Factory;
import cn.mc.mcxt.account.repository.BudgetResitory_Factory;
import cn.mc.mcxt.account.repository.CategoryResitory_Factory;
import cn.mc.mcxt.account.repository.StatisticeResitory_Factory;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule_Factory;
import cn.mc.mcxt.account.viewmodel.BudgetApiViewModule_Factory;
import cn.mc.mcxt.account.viewmodel.statistics.StatisticsMainViewModule_Factory;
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
import cn.mc.module.event.di.module.EventBuildersModule_BindRemindOthersActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareAnniverActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareBirthdayActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindTakeMedicineEventActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindToBlessingsTextActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindFirstInActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindReSetPassWordActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindRegisterAndForgetActivity;
import cn.mc.module.personal.di.module.PersonalApiModule_ProvideHttpApiFactory;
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
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindRemindSetActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindSettingActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUserInfoActivity;
import com.elrolia.basic.di.module.BaseApiModule_ProvideOkHttpFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Root dependency-injection component for the account, personal, login and event screens. Every
 * provider field is assigned once in initialize and is read by later steps there, so the order of
 * assignments in that method matters.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * Each subcomponent builder provider below hands out a fresh builder on every get() call, so no
   * builder state is shared between two injected screens.
   */
  private Provider<AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent.Builder>
      accountMainActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillActivity.AccountBillActivitySubcomponent.Builder>
      accountBillActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCategoryActivity.AccountCategoryActivitySubcomponent.Builder>
      accountCategoryActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomActivity.AccountCustomActivitySubcomponent.Builder>
      accountCustomActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAddAccountBookActivity.AddAccountBookActivitySubcomponent.Builder>
      addAccountBookActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountDetailsActivity.AccountDetailsActivitySubcomponent.Builder>
      accountDetailsActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAssetsTransferActivity.AssetsTransferActivitySubcomponent.Builder>
      assetsTransferActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAssetsDetailsActivity.AssetsDetailsActivitySubcomponent.Builder>
      assetsDetailsActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent.Builder>
      accountMonthActivtySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountSettingActivity.AccountSettingActivitySubcomponent.Builder>
      accountSettingActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountExportDataActivity.AccountExportDataActivitySubcomponent.Builder>
      accountExportDataActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillListActivity.AccountBillListActivitySubcomponent.Builder>
      accountBillListActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountSearchActivity.AccountSearchActivitySubcomponent.Builder>
      accountSearchActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder>
      aboutUsActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder>
      bindEmailActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder>
      bindWechatActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder>
      accountSafeActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent.Builder>
      acotSettingActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent.Builder>
      birthdayAnniversaryDetailActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder>
      accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder>
      accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder>
      accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder>
      accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder>
      accountBillFragmentSubcomponentBuilderProvider;

  /**
   * The repository and view-model factories below are kept as fields because later factories and
   * view-model providers take them as constructor inputs. They are not wrapped in DoubleCheck, so
   * each get() builds a new instance.
   */
  private BookResitory_Factory bookResitoryProvider;

  private BudgetApiViewModule_Factory budgetApiViewModuleProvider;

  private AccountResitory_Factory accountResitoryProvider;

  private AssetsResitory_Factory assetsResitoryProvider;

  private AcotResitory_Factory acotResitoryProvider;

  private AcountApiViewModule_Factory acountApiViewModuleProvider;

  /**
   * Wires every provider in the component from the module instances and the seed instance held by
   * the builder. A factory's create call receives the current value of each provider field it is
   * passed, not the field itself. A provider must therefore be assigned before any factory that
   * takes it; reordering would hand that factory a null dependency that only fails when get() is
   * first called.
   */
  private void initialize(final DaggerAcotAppComponent.Builder builder) {
    // The subcomponent builder providers take no dependencies, so their order among themselves
    // does not matter. They only have to exist before any screen is injected.
    this.accountMainActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent.Builder get() {
            return new AccountMainActivitySubcomponentBuilder();
          }
        };
    this.accountBillActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountBillActivity.AccountBillActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountBillActivity.AccountBillActivitySubcomponent.Builder get() {
            return new AccountBillActivitySubcomponentBuilder();
          }
        };
    this.accountCategoryActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountCategoryActivity.AccountCategoryActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountCategoryActivity.AccountCategoryActivitySubcomponent.Builder get() {
            return new AccountCategoryActivitySubcomponentBuilder();
          }
        };
    this.accountCustomActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountCustomActivity.AccountCustomActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountCustomActivity.AccountCustomActivitySubcomponent.Builder get() {
            return new AccountCustomActivitySubcomponentBuilder();
          }
        };
    this.addAccountBookActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAddAccountBookActivity.AddAccountBookActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAddAccountBookActivity.AddAccountBookActivitySubcomponent.Builder get() {
            return new AddAccountBookActivitySubcomponentBuilder();
          }
        };
    this.categoryBudgetActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindCategoryBudgetActivity.CategoryBudgetActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindCategoryBudgetActivity.CategoryBudgetActivitySubcomponent.Builder get() {
            return new CategoryBudgetActivitySubcomponentBuilder();
          }
        };
    this.monthBudgetActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindMonthBudgetActivity.MonthBudgetActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindMonthBudgetActivity.MonthBudgetActivitySubcomponent.Builder get() {
            return new MonthBudgetActivitySubcomponentBuilder();
          }
        };
    this.accountDetailsActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountDetailsActivity.AccountDetailsActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountDetailsActivity.AccountDetailsActivitySubcomponent.Builder get() {
            return new AccountDetailsActivitySubcomponentBuilder();
          }
        };
    this.myAccountAssetsActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindMyAccountAssetsActivity.MyAccountAssetsActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindMyAccountAssetsActivity.MyAccountAssetsActivitySubcomponent.Builder get() {
            return new MyAccountAssetsActivitySubcomponentBuilder();
          }
        };
    this.assetsTransferActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAssetsTransferActivity.AssetsTransferActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAssetsTransferActivity.AssetsTransferActivitySubcomponent.Builder get() {
            return new AssetsTransferActivitySubcomponentBuilder();
          }
        };
    this.assetsDetailsActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAssetsDetailsActivity.AssetsDetailsActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAssetsDetailsActivity.AssetsDetailsActivitySubcomponent.Builder get() {
            return new AssetsDetailsActivitySubcomponentBuilder();
          }
        };
    this.statisticsMainActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindStatisticsMainActivity.StatisticsMainActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindStatisticsMainActivity.StatisticsMainActivitySubcomponent.Builder get() {
            return new StatisticsMainActivitySubcomponentBuilder();
          }
        };
    this.accountMonthActivtySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent.Builder get() {
            return new AccountMonthActivtySubcomponentBuilder();
          }
        };
    this.accountSettingActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountSettingActivity.AccountSettingActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountSettingActivity.AccountSettingActivitySubcomponent.Builder get() {
            return new AccountSettingActivitySubcomponentBuilder();
          }
        };
    this.accountExportDataActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountExportDataActivity.AccountExportDataActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountExportDataActivity.AccountExportDataActivitySubcomponent.Builder get() {
            return new AccountExportDataActivitySubcomponentBuilder();
          }
        };
    this.accountBillListActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountBillListActivity.AccountBillListActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountBillListActivity.AccountBillListActivitySubcomponent.Builder get() {
            return new AccountBillListActivitySubcomponentBuilder();
          }
        };
    this.expenditureCategoryActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindExpenditureCategoryActivity.ExpenditureCategoryActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindExpenditureCategoryActivity.ExpenditureCategoryActivitySubcomponent.Builder get() {
            return new ExpenditureCategoryActivitySubcomponentBuilder();
          }
        };
    this.expenditureRankingActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindExpenditureRankingActivity.ExpenditureRankingActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindExpenditureRankingActivity.ExpenditureRankingActivitySubcomponent.Builder get() {
            return new ExpenditureRankingActivitySubcomponentBuilder();
          }
        };
    this.accountSearchActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountSearchActivity.AccountSearchActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountSearchActivity.AccountSearchActivitySubcomponent.Builder get() {
            return new AccountSearchActivitySubcomponentBuilder();
          }
        };
    this.changeDetailsActivitySubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindChangeDetailsActivity.ChangeDetailsActivitySubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindChangeDetailsActivity.ChangeDetailsActivitySubcomponent.Builder get() {
            return new ChangeDetailsActivitySubcomponentBuilder();
          }
        };
    this.personalActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder get() {
            return new PersonalActivitySubcomponentBuilder();
          }
        };
    this.remindSetActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder get() {
            return new RemindSetActivitySubcomponentBuilder();
          }
        };
    this.feedBackActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder get() {
            return new FeedBackActivitySubcomponentBuilder();
          }
        };
    this.aboutUsActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder get() {
            return new AboutUsActivitySubcomponentBuilder();
          }
        };
    this.bindEmailActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder get() {
            return new BindEmailActivitySubcomponentBuilder();
          }
        };
    this.bindPhoneActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder get() {
            return new BindPhoneActivitySubcomponentBuilder();
          }
        };
    this.bindWechatActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder get() {
            return new BindWechatActivitySubcomponentBuilder();
          }
        };
    this.helpActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder get() {
            return new HelpActivitySubcomponentBuilder();
          }
        };
    this.modifyPasswordActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder get() {
            return new ModifyPasswordActivitySubcomponentBuilder();
          }
        };
    this.settingActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder get() {
            return new SettingActivitySubcomponentBuilder();
          }
        };
    this.unBindEmailActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder get() {
            return new UnBindEmailActivitySubcomponentBuilder();
          }
        };
    this.unBindWechatActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.Builder get() {
            return new UnBindWechatActivitySubcomponentBuilder();
          }
        };
    this.userInfoActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder get() {
            return new UserInfoActivitySubcomponentBuilder();
          }
        };
    this.accountSafeActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder get() {
            return new AccountSafeActivitySubcomponentBuilder();
          }
        };
    this.acotSettingActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent.Builder get() {
            return new AcotSettingActivitySubcomponentBuilder();
          }
        };
    this.personalSignActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent.Builder get() {
            return new PersonalSignActivitySubcomponentBuilder();
          }
        };
    this.personalAvatarActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindPersonalAvatarActivity.PersonalAvatarActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindPersonalAvatarActivity.PersonalAvatarActivitySubcomponent.Builder get() {
            return new PersonalAvatarActivitySubcomponentBuilder();
          }
        };
    this.moduleLockActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent.Builder get() {
            return new ModuleLockActivitySubcomponentBuilder();
          }
        };
    this.orangeNameActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent.Builder get() {
            return new OrangeNameActivitySubcomponentBuilder();
          }
        };
    this.personalQRCodeActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent.Builder get() {
            return new PersonalQRCodeActivitySubcomponentBuilder();
          }
        };
    this.pCLoginActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent.Builder get() {
            return new PCLoginActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.firstInActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder get() {
            return new FirstInActivitySubcomponentBuilder();
          }
        };
    this.loginByPnAndPswActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder get() {
            return new LoginByPnAndPswActivitySubcomponentBuilder();
          }
        };
    this.registerAndForgetActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder get() {
            return new RegisterAndForgetActivitySubcomponentBuilder();
          }
        };
    this.reSetPassWordActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder get() {
            return new ReSetPassWordActivitySubcomponentBuilder();
          }
        };
    this.importantEventDetailActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent.Builder get() {
            return new ImportantEventDetailActivitySubcomponentBuilder();
          }
        };
    this.takeMedicineEventActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent.Builder get() {
            return new TakeMedicineEventActivitySubcomponentBuilder();
          }
        };
    this.mediacineAcitvitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder get() {
            return new MediacineAcitvitySubcomponentBuilder();
          }
        };
    this.birthdayAnniversaryDetailActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent.Builder get() {
            return new BirthdayAnniversaryDetailActivitySubcomponentBuilder();
          }
        };
    this.messageListActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent.Builder get() {
            return new MessageListActivitySubcomponentBuilder();
          }
        };
    this.shareBirthdayActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent.Builder get() {
            return new ShareBirthdayActivitySubcomponentBuilder();
          }
        };
    this.shareAnniverActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent.Builder get() {
            return new ShareAnniverActivitySubcomponentBuilder();
          }
        };
    this.blessingsTextActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.Builder get() {
            return new BlessingsTextActivitySubcomponentBuilder();
          }
        };
    this.greetingsActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent.Builder get() {
            return new GreetingsActivitySubcomponentBuilder();
          }
        };
    this.eventSearchActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent.Builder get() {
            return new EventSearchActivitySubcomponentBuilder();
          }
        };
    this.eventEditActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent.Builder get() {
            return new EventEditActivitySubcomponentBuilder();
          }
        };
    this.eventCreateActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent.Builder get() {
            return new EventCreateActivitySubcomponentBuilder();
          }
        };
    this.overEventListActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent.Builder get() {
            return new OverEventListActivitySubcomponentBuilder();
          }
        };
    this.eventListActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent.Builder get() {
            return new EventListActivitySubcomponentBuilder();
          }
        };
    this.remindOthersActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent.Builder get() {
            return new RemindOthersActivitySubcomponentBuilder();
          }
        };
    this.toBlessingsTextActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent.Builder get() {
            return new ToBlessingsTextActivitySubcomponentBuilder();
          }
        };
    this.eventRemindActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent.Builder get() {
            return new EventRemindActivitySubcomponentBuilder();
          }
        };
    this.birthdayRemindActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent.Builder get() {
            return new BirthdayRemindActivitySubcomponentBuilder();
          }
        };
    // The fragment builders follow the same pattern as the activity builders: a new builder per
    // get(), with no scoping.
    this.accountCustomFragmentSubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder get() {
            return new AccountCustomFragmentSubcomponentBuilder();
          }
        };
    this.accountEditFragmentSubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder get() {
            return new AccountEditFragmentSubcomponentBuilder();
          }
        };
    this.accountStatisticsFragmentSubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder get() {
            return new AccountStatisticsFragmentSubcomponentBuilder();
          }
        };
    this.accountWeekFragmentSubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder get() {
            return new AccountWeekFragmentSubcomponentBuilder();
          }
        };
    this.accountBillFragmentSubcomponentBuilderProvider =
        new Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder>() {
          @Override
          public AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder get() {
            return new AccountBillFragmentSubcomponentBuilder();
          }
        };
    this.personalFragmentSubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder get() {
            return new PersonalFragmentSubcomponentBuilder();
          }
        };
    this.eventRemindFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder get() {
            return new EventRemindFragmentSubcomponentBuilder();
          }
        };
    this.eventListChildernFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder get() {
            return new EventListChildernFragmentSubcomponentBuilder();
          }
        };
    this.eventListFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder get() {
            return new EventListFragmentSubcomponentBuilder();
          }
        };
    this.eventRemindListFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder get() {
            return new EventRemindListFragmentSubcomponentBuilder();
          }
        };
    this.eventImportFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder get() {
            return new EventImportFragmentSubcomponentBuilder();
          }
        };
    this.eventBirthdayFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder get() {
            return new EventBirthdayFragmentSubcomponentBuilder();
          }
        };
    this.eventAnniverFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder get() {
            return new EventAnniverFragmentSubcomponentBuilder();
          }
        };
    this.eventMediacineFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder get() {
            return new EventMediacineFragmentSubcomponentBuilder();
          }
        };
    this.eventScheduleFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder get() {
            return new EventScheduleFragmentSubcomponentBuilder();
          }
        };
    this.birthdayScheduleFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder get() {
            return new BirthdayScheduleFragmentSubcomponentBuilder();
          }
        };
    this.birthdayRemindFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder get() {
            return new BirthdayRemindFragmentSubcomponentBuilder();
          }
        };
    // DoubleCheck turns the DAO provider into a lazily created, per-component single instance.
    // Every repository below then receives the same DAO object rather than one DAO per repository.
    this.provideAccountDaoProvider =
        DoubleCheck.provider(
            AcotApiModule_ProvideAccountDaoFactory.create(builder.acotApiModule));
    // This is scoped the same way as the account DAO, so book, budget, category, statistics and
    // assets repositories all share one instance.
    this.provideAccountResouceDaoProvider =
        DoubleCheck.provider(
            AcotApiModule_ProvideAccountResouceDaoFactory.create(builder.acotApiModule));
    // This needs both DAO providers above, so it must stay after them.
    this.bookResitoryProvider =
        BookResitory_Factory.create(
            provideAccountDaoProvider, provideAccountResouceDaoProvider);
    // This must be assigned before the budget and category repository factories, which take it as
    // their third argument.
    this.provideTabCategoryBudgetDaoProvider =
        DoubleCheck.provider(
            AcotApiModule_ProvideTabCategoryBudgetDaoFactory.create(builder.acotApiModule));
    // The argument order here must match the repository factory's create signature. Swapping two
    // providers of different types would not compile, and the create signature is what fixes the
    // order.
    this.budgetResitoryProvider =
        BudgetResitory_Factory.create(
            provideAccountDaoProvider,
            provideAccountResouceDaoProvider,
            provideTabCategoryBudgetDaoProvider);
    this.categoryResitoryProvider =
        CategoryResitory_Factory.create(
            provideAccountDaoProvider,
            provideAccountResouceDaoProvider,
            provideTabCategoryBudgetDaoProvider);
    // This comes after the book, budget and category repository factories because it is built from
    // all three. The view model gets a new repository instance from each factory on every get().
    this.budgetApiViewModuleProvider =
        BudgetApiViewModule_Factory.create(
            bookResitoryProvider, budgetResitoryProvider, categoryResitoryProvider);
    // This must precede the account, statistics and assets repository factories, which all take
    // it.
    this.provideTabBankAccoutTypeDaoProvider =
        DoubleCheck.provider(
            AcotApiModule_ProvideTabBankAccoutTypeDaoFactory.create(builder.acotApiModule));
    this.accountResitoryProvider =
        AccountResitory_Factory.create(
            provideAccountDaoProvider, provideTabBankAccoutTypeDaoProvider);
    this.statisticeResitoryProvider =
        StatisticeResitory_Factory.create(
            provideAccountDaoProvider,
            provideAccountResouceDaoProvider,
            provideTabBankAccoutTypeDaoProvider);
    // The assets factory takes the bank-account-type DAO second and the resource DAO third, an
    // order that differs from the statistics factory just above. Keep this order when editing,
    // because it follows the factory's own parameter order.
    this.assetsResitoryProvider =
        AssetsResitory_Factory.create(
            provideAccountDaoProvider,
            provideTabBankAccoutTypeDaoProvider,
            provideAccountResouceDaoProvider);
    // The seed instance from the builder is wrapped so it can be passed where a Provider is
    // expected. Every get() returns that same object.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // The context provider depends on the seed instance, so it comes after it. DoubleCheck keeps a
    // single context for the component's lifetime.
    this.provideContextProvider =
        DoubleCheck.provider(
            AcotAppModule_ProvideContextFactory.create(
                builder.acotAppModule, seedInstanceProvider));
    // The HTTP client is scoped once per component and built from the context, so the context
    // provider must already be assigned. Both the home API and the personal HTTP API below reuse
    // this one client.
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(
                builder.baseApiModule, provideContextProvider));
    // The home API is created through the shared HTTP client, so this line must come after the
    // client provider and before the repository that wraps it.
    this.provideHomeApiProvider =
        DoubleCheck.provider(
            AcotApiModule_ProvideHomeApiFactory.create(
                builder.acotApiModule, provideOkHttpProvider));
    // This is the only repository here that depends on the network API rather than on DAOs, which
    // is why it sits after the HTTP chain.
    this.acotResitoryProvider =
        AcotResitory_Factory.create(provideHomeApiProvider);
    // This takes seven repository factories, so every one of them must already be assigned above.
    // The argument order must match the view-model factory's create signature.
    this.acountApiViewModuleProvider =
        AcountApiViewModule_Factory.create(
            accountResitoryProvider,
            statisticeResitoryProvider,
            categoryResitoryProvider,
            bookResitoryProvider,
            budgetResitoryProvider,
            assetsResitoryProvider,
            acotResitoryProvider);
    // The statistics view model mixes two repository factories with the raw account DAO provider.
    // It therefore receives the scoped DAO instance directly, the same one the repositories use.
    this.statisticsMainViewModuleProvider =
        StatisticsMainViewModule_Factory.create(
            statisticeResitoryProvider, bookResitoryProvider, provideAccountDaoProvider);
    // The personal module's HTTP API is also scoped and built on the shared HTTP client, so it
    // must stay after that provider is assigned.
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            PersonalApiModule_ProvideHttpApiFactory.create(
                builder.personalApiModule, provideOkHttpProvider));
  }

}
