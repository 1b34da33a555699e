package cn.mc.mcxt.account.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillListActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCategoryActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountDetailsActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountExportDataActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountMainActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountMonthActivty;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountSearchActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountSettingActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAddAccountBookActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAssetsDetailsActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAssetsTransferActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindCategoryBudgetActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindChangeDetailsActivity;
import cn.mc.mcxt.account.ui.AccountBillActivity;
import cn.mc.mcxt.account.ui.AccountBillListActivity;
import cn.mc.mcxt.account.ui.AccountCategoryActivity;
import cn.mc.mcxt.account.ui.AccountCustomActivity;
import cn.mc.mcxt.account.ui.AccountDetailsActivity;
import cn.mc.mcxt.account.ui.AccountExportDataActivity;
import cn.mc.mcxt.account.ui.AccountMainActivity;
import cn.mc.mcxt.account.ui.AccountMonthActivty;
import cn.mc.mcxt.account.ui.AccountSearchActivity;
import cn.mc.mcxt.account.ui.AccountSettingActivity;
import cn.mc.mcxt.account.ui.AddAccountBookActivity;
import cn.mc.mcxt.account.ui.AssetsDetailsActivity;
import cn.mc.mcxt.account.ui.AssetsTransferActivity;
import cn.mc.mcxt.account.ui.CategoryBudgetActivity;
import cn.mc.mcxt.account.ui.ChangeDetailsActivity;
import cn.mc.mcxt.account.ui.MonthBudgetActivity;
import cn.mc.mcxt.account.ui.MyAccountAssetsActivity;
import cn.mc.mcxt.account.ui.statistics.ExpenditureCategoryActivity;
import cn.mc.mcxt.account.ui.statistics.ExpenditureRankingActivity;
import cn.mc.mcxt.account.ui.statistics.StatisticsMainActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayAnniversaryDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayRemindActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBlessingsTextActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventCreateActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventEditActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListActivity;
import cn.mc.module.event.ui.BirthdayRemindActivity;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventEditActivity;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.EventSearchActivity;
import cn.mc.module.event.ui.OverEventListActivity;
import cn.mc.module.event.ui.ShareAnniverActivity;
import cn.mc.module.event.ui.ShareBirthdayActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.BlessingsTextActivity;
import cn.mc.module.event.ui.birthday.GreetingsActivity;
import cn.mc.module.event.ui.birthday.ToBlessingsTextActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.important.RemindOthersActivity;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import cn.mc.module.event.ui.message.MessageListActivity;
import cn.mc.module.login.ui.FirstInActivity;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.login.ui.ReSetPassWordActivity;
import cn.mc.module.login.ui.RegisterAndForgetActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAboutUsActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAccountSafeActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAcotSettingActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindPhoneActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindWechatActivity;
import cn.mc.module.personal.ui.AboutUsActivity;
import cn.mc.module.personal.ui.AccountSafeActivity;
import cn.mc.module.personal.ui.AcotSettingActivity;
import cn.mc.module.personal.ui.BindEmailActivity;
import cn.mc.module.personal.ui.BindPhoneActivity;
import cn.mc.module.personal.ui.BindWechatActivity;
import cn.mc.module.personal.ui.FeedBackActivity;
import cn.mc.module.personal.ui.HelpActivity;
import cn.mc.module.personal.ui.ModifyPasswordActivity;
import cn.mc.module.personal.ui.ModuleLockActivity;
import cn.mc.module.personal.ui.OrangeNameActivity;
import cn.mc.module.personal.ui.PCLoginActivity;
import cn.mc.module.personal.ui.PersonalActivity;
import cn.mc.module.personal.ui.PersonalAvatarActivity;
import cn.mc.module.personal.ui.PersonalQRCodeActivity;
import cn.mc.module.personal.ui.PersonalSignActivity;
import cn.mc.module.personal.ui.RemindSetActivity;
import cn.mc.module.personal.ui.SettingActivity;
import cn.mc.module.personal.ui.UnBindEmailActivity;
import cn.mc.module.personal.ui.UnBindWechatActivity;
import cn.mc.module.personal.ui.UserInfoActivity;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component that maps each supported Android class to the builder of its own subcomponent, so an
 * instance can be injected by looking up its runtime class. Every member-injected activity needs a
 * provider field here and an entry in the activity map, or injecting it fails at run time.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * Each provider yields a fresh subcomponent builder, so every activity instance gets its own
   * subcomponent rather than a shared one. The fields are read only when the map is built, so they
   * must be set before any injector is requested.
   */
  private Provider<PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder>
      aboutUsActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillActivity.AccountBillActivitySubcomponent.Builder>
      accountBillActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillListActivity.AccountBillListActivitySubcomponent.Builder>
      accountBillListActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCategoryActivity.AccountCategoryActivitySubcomponent.Builder>
      accountCategoryActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomActivity.AccountCustomActivitySubcomponent.Builder>
      accountCustomActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountDetailsActivity.AccountDetailsActivitySubcomponent.Builder>
      accountDetailsActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountExportDataActivity.AccountExportDataActivitySubcomponent.Builder>
      accountExportDataActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent.Builder>
      accountMainActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent.Builder>
      accountMonthActivtySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder>
      accountSafeActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountSearchActivity.AccountSearchActivitySubcomponent.Builder>
      accountSearchActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountSettingActivity.AccountSettingActivitySubcomponent.Builder>
      accountSettingActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent.Builder>
      acotSettingActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAddAccountBookActivity.AddAccountBookActivitySubcomponent.Builder>
      addAccountBookActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAssetsDetailsActivity.AssetsDetailsActivitySubcomponent.Builder>
      assetsDetailsActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAssetsTransferActivity.AssetsTransferActivitySubcomponent.Builder>
      assetsTransferActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder>
      bindEmailActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder>
      bindWechatActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent.Builder>
      birthdayAnniversaryDetailActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent.Builder>
      birthdayRemindActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.Builder>
      blessingsTextActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindCategoryBudgetActivity.CategoryBudgetActivitySubcomponent.Builder>
      categoryBudgetActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindChangeDetailsActivity.ChangeDetailsActivitySubcomponent.Builder>
      changeDetailsActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent.Builder>
      eventCreateActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent.Builder>
      eventEditActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent.Builder>
      eventListActivitySubcomponentBuilderProvider;

  /**
   * Keys are exact runtime classes, not supertypes. A subclass of a listed activity has no entry
   * of its own and is not matched through its parent. The map is rebuilt on every call, so each
   * dispatching injector sees the providers as they are at that moment.
   */
  private Map<
          Class<? extends Activity>,
          Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // ImmutableMap.build() throws IllegalArgumentException on a repeated key, so listing one
    // activity class twice fails the whole map, and with it every activity injection. The order of
    // entries does not change lookups.
    return ImmutableMap
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builder()
        .put(AccountMainActivity.class, (Provider) accountMainActivitySubcomponentBuilderProvider)
        .put(AccountBillActivity.class, (Provider) accountBillActivitySubcomponentBuilderProvider)
        .put(
            AccountCategoryActivity.class,
            (Provider) accountCategoryActivitySubcomponentBuilderProvider)
        .put(
            AccountCustomActivity.class,
            (Provider) accountCustomActivitySubcomponentBuilderProvider)
        .put(
            AddAccountBookActivity.class,
            (Provider) addAccountBookActivitySubcomponentBuilderProvider)
        .put(
            CategoryBudgetActivity.class,
            (Provider) categoryBudgetActivitySubcomponentBuilderProvider)
        .put(MonthBudgetActivity.class, (Provider) monthBudgetActivitySubcomponentBuilderProvider)
        .put(
            AccountDetailsActivity.class,
            (Provider) accountDetailsActivitySubcomponentBuilderProvider)
        .put(
            MyAccountAssetsActivity.class,
            (Provider) myAccountAssetsActivitySubcomponentBuilderProvider)
        .put(
            AssetsTransferActivity.class,
            (Provider) assetsTransferActivitySubcomponentBuilderProvider)
        .put(
            AssetsDetailsActivity.class,
            (Provider) assetsDetailsActivitySubcomponentBuilderProvider)
        .put(
            StatisticsMainActivity.class,
            (Provider) statisticsMainActivitySubcomponentBuilderProvider)
        .put(AccountMonthActivty.class, (Provider) accountMonthActivtySubcomponentBuilderProvider)
        .put(
            AccountSettingActivity.class,
            (Provider) accountSettingActivitySubcomponentBuilderProvider)
        .put(
            AccountExportDataActivity.class,
            (Provider) accountExportDataActivitySubcomponentBuilderProvider)
        .put(
            AccountBillListActivity.class,
            (Provider) accountBillListActivitySubcomponentBuilderProvider)
        .put(
            ExpenditureCategoryActivity.class,
            (Provider) expenditureCategoryActivitySubcomponentBuilderProvider)
        .put(
            ExpenditureRankingActivity.class,
            (Provider) expenditureRankingActivitySubcomponentBuilderProvider)
        .put(
            AccountSearchActivity.class,
            (Provider) accountSearchActivitySubcomponentBuilderProvider)
        .put(
            ChangeDetailsActivity.class,
            (Provider) changeDetailsActivitySubcomponentBuilderProvider)
        .put(PersonalActivity.class, (Provider) personalActivitySubcomponentBuilderProvider)
        .put(RemindSetActivity.class, (Provider) remindSetActivitySubcomponentBuilderProvider)
        .put(FeedBackActivity.class, (Provider) feedBackActivitySubcomponentBuilderProvider)
        .put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentBuilderProvider)
        .put(BindEmailActivity.class, (Provider) bindEmailActivitySubcomponentBuilderProvider)
        .put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider)
        .put(BindWechatActivity.class, (Provider) bindWechatActivitySubcomponentBuilderProvider)
        .put(HelpActivity.class, (Provider) helpActivitySubcomponentBuilderProvider)
        .put(
            ModifyPasswordActivity.class,
            (Provider) modifyPasswordActivitySubcomponentBuilderProvider)
        .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider)
        .put(
            UnBindEmailActivity.class,
            (Provider) unBindEmailActivitySubcomponentBuilderProvider)
        .put(
            UnBindWechatActivity.class,
            (Provider) unBindWechatActivitySubcomponentBuilderProvider)
        .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilderProvider)
        .put(
            AccountSafeActivity.class,
            (Provider) accountSafeActivitySubcomponentBuilderProvider)
        .put(
            AcotSettingActivity.class,
            (Provider) acotSettingActivitySubcomponentBuilderProvider)
        .put(
            PersonalSignActivity.class,
            (Provider) personalSignActivitySubcomponentBuilderProvider)
        .put(
            PersonalAvatarActivity.class,
            (Provider) personalAvatarActivitySubcomponentBuilderProvider)
        .put(
            ModuleLockActivity.class,
            (Provider) moduleLockActivitySubcomponentBuilderProvider)
        .put(
            OrangeNameActivity.class,
            (Provider) orangeNameActivitySubcomponentBuilderProvider)
        .put(
            PersonalQRCodeActivity.class,
            (Provider) personalQRCodeActivitySubcomponentBuilderProvider)
        .put(PCLoginActivity.class, (Provider) pCLoginActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(FirstInActivity.class, (Provider) firstInActivitySubcomponentBuilderProvider)
        .put(
            LoginByPnAndPswActivity.class,
            (Provider) loginByPnAndPswActivitySubcomponentBuilderProvider)
        .put(
            RegisterAndForgetActivity.class,
            (Provider) registerAndForgetActivitySubcomponentBuilderProvider)
        .put(
            ReSetPassWordActivity.class,
            (Provider) reSetPassWordActivitySubcomponentBuilderProvider)
        .put(
            ImportantEventDetailActivity.class,
            (Provider) importantEventDetailActivitySubcomponentBuilderProvider)
        .put(
            TakeMedicineEventActivity.class,
            (Provider) takeMedicineEventActivitySubcomponentBuilderProvider)
        .put(MediacineAcitvity.class, (Provider) mediacineAcitvitySubcomponentBuilderProvider)
        .put(
            BirthdayAnniversaryDetailActivity.class,
            (Provider) birthdayAnniversaryDetailActivitySubcomponentBuilderProvider)
        .put(MessageListActivity.class, (Provider) messageListActivitySubcomponentBuilderProvider)
        .put(
            ShareBirthdayActivity.class,
            (Provider) shareBirthdayActivitySubcomponentBuilderProvider)
        .put(ShareAnniverActivity.class, (Provider) shareAnniverActivitySubcomponentBuilderProvider)
        .put(
            BlessingsTextActivity.class,
            (Provider) blessingsTextActivitySubcomponentBuilderProvider)
        .put(GreetingsActivity.class, (Provider) greetingsActivitySubcomponentBuilderProvider)
        .put(EventSearchActivity.class, (Provider) eventSearchActivitySubcomponentBuilderProvider)
        .put(EventEditActivity.class, (Provider) eventEditActivitySubcomponentBuilderProvider)
        .put(EventCreateActivity.class, (Provider) eventCreateActivitySubcomponentBuilderProvider)
        .put(
            OverEventListActivity.class,
            (Provider) overEventListActivitySubcomponentBuilderProvider)
        .put(EventListActivity.class, (Provider) eventListActivitySubcomponentBuilderProvider)
        .put(
            RemindOthersActivity.class,
            (Provider) remindOthersActivitySubcomponentBuilderProvider)
        .put(
            ToBlessingsTextActivity.class,
            (Provider) toBlessingsTextActivitySubcomponentBuilderProvider)
        .put(EventRemindActivity.class, (Provider) eventRemindActivitySubcomponentBuilderProvider)
        .put(
            BirthdayRemindActivity.class,
            (Provider) birthdayRemindActivitySubcomponentBuilderProvider)
        .build();
  }
  
  /**
   * A new dispatching injector is created on each call around a new map. Injecting an activity
   * whose class has no key here makes the injector throw IllegalArgumentException instead of
   * skipping it.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The receiver map is empty, so every injection request for a BroadcastReceiver fails. A
   * receiver that needs injection needs a builder entry here first.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    // Type arguments are spelled out because ImmutableMap.of() with no entries cannot infer the
    // wildcard types the injector factory expects.
    return DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(ImmutableMap.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>of());
  }

  /**
   * This is the framework android.app.Fragment, not a support-library fragment. With an empty map,
   * any fragment injected through this injector is rejected.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // The empty map is typed to match the dispatcher's generic signature. It holds no entries, so
    // lookups always miss.
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of());
  }

  /**
   * No service is registered, so injecting a Service through this dispatcher always fails. Adding
   * one needs a map entry and a matching builder provider.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    // The explicit generic arguments keep the empty map assignable to the
    // Class-to-Provider<Factory> parameter type.
    return DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of());
  }

  /**
   * A ContentProvider can be created before the application object, so whatever asks this
   * dispatcher must not rely on it being ready earlier. In any case the map is empty, and every
   * lookup here fails.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    // The empty immutable map has types given explicitly for the ContentProvider variant of the
    // dispatcher factory.
    return DispatchingAndroidInjector_Factory.<ContentProvider>newDispatchingAndroidInjector(ImmutableMap.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>of());
  }

}
