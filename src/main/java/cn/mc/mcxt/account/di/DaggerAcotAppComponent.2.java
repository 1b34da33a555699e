package cn.mc.mcxt.account.di;

import cn.mc.mcxt.account.AcotApp;
import cn.mc.mcxt.account.data.api.AccountApi;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindStatisticsMainActivity;
import cn.mc.mcxt.account.repository.StatisticeResitory_Factory;
import cn.mc.mcxt.account.viewmodel.statistics.StatisticsMainViewModule_Factory;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.di.module.EventBuildersModule_BindRemindOthersActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareAnniverActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareBirthdayActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindTakeMedicineEventActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindToBlessingsTextActivity;
import cn.mc.module.login.api.LoginApi;
import cn.mc.module.login.di.module.LoginBuildersModule_BindReSetPassWordActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindRegisterAndForgetActivity;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel_Factory;
import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindRemindSetActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindSettingActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUserInfoActivity;
import cn.mc.module.personal.viewmodel.RemindSetViewModel_Factory;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel_Factory;
import cn.mc.module.personal.viewmodel.UserInfoViewModel_Factory;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.dao.TabCategoryBudgetDao;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root component for the account app; it holds one provider field per binding and per activity
 * subcomponent builder, all assigned during construction.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  private Provider<PersonalExitApi> provideExitHttpApiProvider;
  private Provider<AccountApi> provideHomeApiProvider;
  private Provider<PersonalApi> provideHttpApiProvider;
  /**
   * The numeric suffixes on this field and the next one keep apart providers that share a method
   * name but return different API types, here LoginApi and EventApi.
   */
  private Provider<LoginApi> provideHttpApiProvider2;
  private Provider<EventApi> provideHttpApiProvider3;
  private Provider<OkHttpClient> provideOkHttpProvider;
  private Provider<TabBankAccoutTypeDao> provideTabBankAccoutTypeDaoProvider;
  private Provider<TabCategoryBudgetDao> provideTabCategoryBudgetDaoProvider;
  private Provider<LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder> reSetPassWordActivitySubcomponentBuilderProvider;
  private Provider<LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder> registerAndForgetActivitySubcomponentBuilderProvider;
  /**
   * This field is held as the concrete generated factory type rather than Provider, so that later
   * wiring can call that factory's own members directly.
   */
  private RegisterAndForgetViewModel_Factory registerAndForgetViewModelProvider;
  private Provider<EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent.Builder> remindOthersActivitySubcomponentBuilderProvider;
  private Provider<PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder> remindSetActivitySubcomponentBuilderProvider;
  private RemindSetViewModel_Factory remindSetViewModelProvider;
  /**
   * This field wraps the AcotApp instance given to the builder, so bindings that need the
   * application object can reach it through the graph.
   */
  private Provider<AcotApp> seedInstanceProvider;
  private Provider<PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder> settingActivitySubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent.Builder> shareAnniverActivitySubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent.Builder> shareBirthdayActivitySubcomponentBuilderProvider;
  private StatisticeResitory_Factory statisticeResitoryProvider;
  private Provider<AcotBuildersModule_BindStatisticsMainActivity.StatisticsMainActivitySubcomponent.Builder> statisticsMainActivitySubcomponentBuilderProvider;
  private StatisticsMainViewModule_Factory statisticsMainViewModuleProvider;
  private Provider<EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent.Builder> takeMedicineEventActivitySubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent.Builder> toBlessingsTextActivitySubcomponentBuilderProvider;
  private Provider<PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder> unBindEmailActivitySubcomponentBuilderProvider;
  private UnBindEmailViewModel_Factory unBindEmailViewModelProvider;
  private UnBindWeChatViewModel_Factory unBindWeChatViewModelProvider;
  private Provider<PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.Builder> unBindWechatActivitySubcomponentBuilderProvider;
  private Provider<UpdateCheckApi> updateCheckHttpApiProvider;
  private Provider<PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder> userInfoActivitySubcomponentBuilderProvider;
  private UserInfoViewModel_Factory userInfoViewModelProvider;

  /**
   * Private so that instances come only from builder(); every provider field is assigned before
   * the constructor returns.
   */
  private DaggerAcotAppComponent(Builder builder) {
    // The field setup is split across initialize and initialize2, and the order of these two calls
    // matters. A provider created in the second call may read fields set by the first, so swapping
    // them can pass null providers into factories.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Each call returns a fresh Builder, and a fresh Builder yields a separate graph, so its
   * providers are not shared with any other component instance.
   */
  public static AcotAppComponent.Builder builder() {
    return new Builder();
  }
}
