package cn.mc.mcxt.account.di;

import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.support.v4.app.Fragment;
import cn.mc.mcxt.account.AcotApp;
import cn.mc.mcxt.account.data.api.AccountApi;
import cn.mc.mcxt.account.di.module.AcotApiModule;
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
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment;
import cn.mc.mcxt.account.ui.fragment.AccountCustomFragment;
import cn.mc.mcxt.account.ui.fragment.AccountEditFragment;
import cn.mc.mcxt.account.ui.fragment.AccountStatisticsFragment;
import cn.mc.mcxt.account.ui.fragment.AccountWeekFragment;
import cn.mc.mcxt.account.ui.statistics.ExpenditureCategoryActivity;
import cn.mc.mcxt.account.ui.statistics.ExpenditureRankingActivity;
import cn.mc.mcxt.account.ui.statistics.StatisticsMainActivity;
import cn.mc.mcxt.account.viewmodel.AcotApiViewModule;
import cn.mc.mcxt.account.viewmodel.AcotApiViewModule_Factory;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule_Factory;
import cn.mc.mcxt.account.viewmodel.BudgetApiViewModule;
import cn.mc.mcxt.account.viewmodel.BudgetApiViewModule_Factory;
import cn.mc.mcxt.account.viewmodel.statistics.StatisticsMainViewModule;
import cn.mc.mcxt.account.viewmodel.statistics.StatisticsMainViewModule_Factory;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.di.module.EventApiModule;
import cn.mc.module.event.di.module.EventApiModule_ProvideHttpApiFactory;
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
import cn.mc.module.event.repositroy.EventResitory_Factory;
import cn.mc.module.event.ui.BirthdayRemindActivity;
import cn.mc.module.event.ui.BirthdayRemindFragment;
import cn.mc.module.event.ui.BirthdayScheduleFragment;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventEditActivity;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.EventRemindFragment;
import cn.mc.module.event.ui.EventRemindListFragment;
import cn.mc.module.event.ui.EventScheduleFragment;
import cn.mc.module.event.ui.EventSearchActivity;
import cn.mc.module.event.ui.OverEventListActivity;
import cn.mc.module.event.ui.ShareAnniverActivity;
import cn.mc.module.event.ui.ShareBirthdayActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.BlessingsTextActivity;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.birthday.GreetingsActivity;
import cn.mc.module.event.ui.birthday.ToBlessingsTextActivity;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.important.RemindOthersActivity;
import cn.mc.module.event.ui.mediacine.EventMediacineFragment;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import cn.mc.module.event.ui.message.MessageListActivity;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel_Factory;
import cn.mc.module.event.viewmodel.EventListViewModel;
import cn.mc.module.event.viewmodel.EventListViewModel_Factory;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel_Factory;
import cn.mc.module.login.api.LoginApi;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.di.module.LoginApiModule_ProvideHttpApiFactory;
import cn.mc.module.login.di.module.LoginBuildersModule_BindFirstInActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindReSetPassWordActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindRegisterAndForgetActivity;
import cn.mc.module.login.repository.LoginResitory_Factory;
import cn.mc.module.login.ui.FirstInActivity;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.login.ui.ReSetPassWordActivity;
import cn.mc.module.login.ui.RegisterAndForgetActivity;
import cn.mc.module.login.viewmodel.FirstInViewModel;
import cn.mc.module.login.viewmodel.FirstInViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginViewModel;
import cn.mc.module.login.viewmodel.LoginViewModel_Factory;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel_Factory;
import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;
import cn.mc.module.personal.di.module.PersonalApiModule;
import cn.mc.module.personal.di.module.PersonalApiModule_ProvideExitHttpApiFactory;
import cn.mc.module.personal.di.module.PersonalApiModule_ProvideHttpApiFactory;
import cn.mc.module.personal.di.module.PersonalApiModule_UpdateCheckHttpApiFactory;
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
import cn.mc.module.personal.repository.PersonalResitory_Factory;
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
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.personal.ui.PersonalQRCodeActivity;
import cn.mc.module.personal.ui.PersonalSignActivity;
import cn.mc.module.personal.ui.RemindSetActivity;
import cn.mc.module.personal.ui.SettingActivity;
import cn.mc.module.personal.ui.UnBindEmailActivity;
import cn.mc.module.personal.ui.UnBindWechatActivity;
import cn.mc.module.personal.ui.UserInfoActivity;
import cn.mc.module.personal.viewmodel.AboutUsViewModel;
import cn.mc.module.personal.viewmodel.AboutUsViewModel_Factory;
import cn.mc.module.personal.viewmodel.BindEmailViewModel;
import cn.mc.module.personal.viewmodel.BindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel_Factory;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel_Factory;
import cn.mc.module.personal.viewmodel.FeedBackViewModel;
import cn.mc.module.personal.viewmodel.FeedBackViewModel_Factory;
import cn.mc.module.personal.viewmodel.LockModuleViewModel;
import cn.mc.module.personal.viewmodel.LockModuleViewModel_Factory;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel_Factory;
import cn.mc.module.personal.viewmodel.PCLoginViewModel;
import cn.mc.module.personal.viewmodel.PCLoginViewModel_Factory;
import cn.mc.module.personal.viewmodel.PersonalViewModel;
import cn.mc.module.personal.viewmodel.PersonalViewModel_Factory;
import cn.mc.module.personal.viewmodel.RemindSetViewModel;
import cn.mc.module.personal.viewmodel.RemindSetViewModel_Factory;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel_Factory;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;
import cn.mc.module.personal.viewmodel.UserInfoViewModel_Factory;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.base.BaseAacFragment_MembersInjector;
import com.elrolia.basic.base.SmartNavigationActivity_MembersInjector;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.dao.TabCategoryBudgetDao;
import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseApiModule_ProvideOkHttpFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory_Factory;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Root implementation of AcotAppComponent. It holds one provider per binding across the account,
 * event, login and personal screens, so a screen added to any of those builder modules needs a
 * matching subcomponent builder provider here.
 *
 * Root component for the account app; it holds one provider field per binding and per activity
 * subcomponent builder, all assigned during construction.
 *
 * Component that maps each supported Android class to the builder of its own subcomponent, so an
 * instance can be injected by looking up its runtime class. Every member-injected activity needs a
 * provider field here and an entry in the activity map, or injecting it fails at run time.
 *
 * Root dependency-injection component for the account, personal, login and event screens. Every
 * provider field is assigned once in initialize and is read by later steps there, so the order of
 * assignments in that method matters.
 *
 * This component holds a single set of providers for the whole application. The API clients and
 * the view model factory are memoized through DoubleCheck, while repositories and view models are
 * created anew on each request.
 *
 * Unchecked casts are needed because each typed subcomponent Builder provider is stored in a map
 * whose value type is a Provider of the generic AndroidInjector.Factory; the raw (Provider) casts
 * in every map below rely on this suppression.
 *
 * Component that injects the account, personal and event fragments. Each fragment class has a
 * subcomponent builder provider, and each subcomponent injects a view model factory and a child
 * fragment injector into the fragment it is given.
 *
 * Implements AcotAppComponent by wiring the account, personal and event fragments. Every injection
 * below reads the provider fields at call time, so they must all be set before any fragment is
 * injected.
 *
 * Component wiring injection for account, event and personal fragments. Each fragment type gets a
 * builder class that holds the seed instance and a subcomponent class that injects it. The
 * provider fields below are shared by every subcomponent, which reads them through the outer
 * instance, so they must be assigned before any subcomponent injects.
 *
 * Wires fragment and activity injection for the account, event and personal screens. Each screen
 * type gets a private Builder/Impl pair, and every Impl reads the shared providers held in the
 * fields of this outer instance.
 *
 * The raw casts below rely on each subcomponent Builder also being an AndroidInjector.Factory for
 * its fragment or activity. The warnings they raise are silenced here rather than at each cast.
 *
 * Dagger component for the account module that also builds the event activities shown here. Each
 * activity gets a subcomponent pair: a Builder that holds the activity instance and an Impl that
 * writes its injected fields.
 *
 * Root component for the account, event and personal screens. Each activity subcomponent below
 * hands its activity the same fragment injector map, so a fragment bound here can be injected
 * under any of these activities.
 *
 * Holds the per-Fragment subcomponent builder providers and the view model factory provider that
 * every activity subcomponent below reads through the outer instance; each field must be assigned
 * before any subcomponent injects, or the map entries and the factory lookup fail.
 *
 * Dagger component for the account app. Each activity subcomponent below injects the same three
 * members, a support-fragment injector, a framework-fragment injector and the view-model factory,
 * through BaseAacActivity_MembersInjector.
 *
 * Dagger component for the account, event and personal screens. Each Provider field below hands
 * out a builder for one screen's subcomponent. The inner classes read these fields directly, so
 * they must be assigned before any activity is injected through this component.
 *
 * Root component for the account module. It holds one Provider per fragment subcomponent builder,
 * and the activity subcomponents below share these fields as the entries of their fragment
 * injector maps.
 *
 * Root component for the account, event and personal screens. Each activity subcomponent below
 * gets its fragment injector from a map of fragment class to subcomponent builder provider held in
 * these fields.
 *
 * The raw Provider casts in the fragment maps below are unchecked, so the warning is silenced for
 * the whole component.
 *
 * Root component for the account, event and personal screens. Each activity subcomponent below
 * reads the builder-provider fields of this instance, so the fields must be assigned before any
 * activity is injected.
 *
 * Root component for the account screens. It holds one provider per fragment subcomponent builder,
 * and every activity subcomponent below reads these shared fields.
 *
 * Component for the account module that hands out per-activity subcomponents, each of which fills
 * the injectors and view-model factory of an activity based on BaseAacActivity.
 *
 * This is the top-level component. It holds one provider per fragment subcomponent builder, and
 * every activity subcomponent below shares those providers. All provider fields are mutable and
 * non-final, so they must be assigned before any activity subcomponent's inject runs. Otherwise
 * the map entries or the view-model factory lookup read null.
 *
 * Application-wide injector. Its provider fields are shared by every activity subcomponent below,
 * and each subcomponent reads them through the enclosing instance. Any new fragment binding needs
 * a provider field here plus an entry in each activity's fragment map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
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

  /**
   * One builder provider per fragment type. Each provider is placed in the child injector map
   * under the matching fragment class, so a field left unassigned puts a null provider in the map
   * instead of failing at construction.
   */
  
  /**
   * Every builder provider below becomes a value in the child-fragment dispatch maps. A fragment
   * class left out of those maps cannot be injected through a dispatching injector.
   */
  
  // These builder providers are only read, never assigned, in this class body. Every per-activity
  // fragment map reads them, so each one must be non-null before any activity is injected.
  
  /**
   * Each field below supplies the subcomponent builder for one fragment class. The activity
   * subcomponents read these fields each time they build their fragment maps, so every field must
   * be set before the first activity injection.
   */
  
  /**
   * Each builder provider is read lazily by the subcomponent maps, so it stays null until the
   * component is initialised; an injection before that point puts null values into the map, which
   * ImmutableMap rejects with a NullPointerException.
   */
  
  /**
   * The builder providers below are the values in each activity's fragment-injector map. The map
   * casts them to the raw Provider type, so whatever is assigned here has to yield a builder that
   * also works as an AndroidInjector.Factory for its fragment.
   */
  
  /**
   * Each provider yields a builder for one fragment's subcomponent. All of them must be assigned
   * before any activity subcomponent builds its fragment map, since the map captures these fields
   * by reference.
   */
  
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
  
  private Provider<
          EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent
              .Builder>
      eventMediacineFragmentSubcomponentBuilderProvider;

  /**
   * Each subcomponent builder provider below hands out a fresh builder on every get() call, so no
   * builder state is shared between two injected screens.
   */
  
  private Provider<AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent
          .Builder>
      accountMainActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindChangeDetailsActivity.ChangeDetailsActivitySubcomponent
          .Builder>
      changeDetailsActivitySubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent
          .Builder>
      accountMonthActivtySubcomponentBuilderProvider;

  /**
   * The seventeen builder provider fields below feed the child-fragment maps. A fragment type
   * without a field and a map entry cannot be dispatched through a child injector.
   *
   * Each builder provider below is also a value in the child-fragment map, keyed by its fragment
   * class. Adding a fragment type means adding a field here and a put() in every map method.
   *
   * Each builder provider is keyed by its fragment class in every activity's fragment map. None of
   * these fields is final, and the Guava immutable map rejects null values, so each must be set
   * before the first activity is injected.
   *
   * These provider fields are not final and are assigned after construction. Every injection reads
   * them, so they must all be set before the first inject call. ImmutableMap rejects null values,
   * so building a fragment map with any of them still unset throws.
   */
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

  /**
   * This field and the builder-provider fields below are read only when an activity subcomponent
   * builds its map. They must hold non-null providers before the first inject call, because
   * ImmutableMap rejects null values with a NullPointerException.
   */
  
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

  /**
   * Each provider yields a fresh subcomponent builder, so every activity instance gets its own
   * subcomponent rather than a shared one. The fields are read only when the map is built, so they
   * must be set before any injector is requested.
   */
  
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

  /**
   * These provider fields are read whenever a fragment map is built, not when the map is declared.
   * They must be assigned before any activity is injected, because ImmutableMap rejects null
   * values with a NullPointerException.
   */
  
  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent
          .Builder>
      personalFragmentSubcomponentBuilderProvider;

  private Provider<
          AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent
              .Builder>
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

  private Provider<
          EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent
              .Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;

  private EventListViewModel_Factory eventListViewModelProvider;

  // The fields from here on are declared after the nested classes, but as instance fields they are
  // still visible to those classes. Like the ones above, they must hold non-null providers before
  // any fragment map is built.
  
  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent
          .Builder>
      eventListFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>
      eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent
              .Builder>
      eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent.Builder>
      eventListActivitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent
              .Builder>
      birthdayRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent.Builder>
      birthdayRemindActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder>
      mediacineAcitvitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent.Builder>
      overEventListActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.Builder>
      blessingsTextActivitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent
              .Builder>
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

  /**
   * The repository and view-model factories below are kept as fields because later factories and
   * view-model providers take them as constructor inputs. They are not wrapped in DoubleCheck, so
   * each get() builds a new instance.
   */
  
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
  
  /**
   * Read by every subcomponent's inject method through get() on each injection. Whether a single
   * factory instance is shared therefore depends on how this provider is bound.
   */
  
  /**
   * Handed to every fragment as its view model factory. get() is called once per injection.
   */
  
  /**
   * Supplies the view model factory that each subcomponent hands to the fragment it injects; get()
   * is called once per inject call.
   */
  
  /**
   * One factory provider serves every screen. Each injection calls get() on it again rather than
   * keeping the value inside the subcomponent.
   */
  
  // This provider is queried once per activity injection, in the injectViewModelFactory calls
  // below.
  
  /**
   * Every activity subcomponent here reads this provider for the view model factory, so it has to
   * be initialized before any inject call runs.
   */
  
  /**
   * Read once per activity injection, and each read yields the view model factory set on that
   * activity. This field is not final, so it must be assigned before any subcomponent injects, or
   * the get() call fails on null.
   */
  
  /**
   * Provider of the view-model factory handed to every injected activity as its
   * ViewModelProvider.Factory.
   */
  
  /**
   * Provider for the factory cast to ViewModelProvider.Factory when an activity is injected.
   */
  
  /**
   * Shared by every activity subcomponent's injectViewModelFactory call.
   */
  
  /**
   * The shared view-model factory. Every activity injection calls get() on this provider, so
   * whether activities share one factory instance depends on how the provider is scoped where it
   * is assigned.
   */
  
  /**
   * Read on every activity injection, so each injected activity gets whatever this provider
   * returns at that moment. No instance is kept here.
   */
  
  /**
   * Each injection calls get() on this provider rather than caching the result. Whether activities
   * share one factory therefore depends on how the provider is bound.
   */
  
  /**
   * Read once per activity injection. Whether each get() returns the same factory depends on how
   * this provider is bound.
   */
  
  /**
   * The activity subcomponents call get() once per injection, so each activity receives whatever
   * instance this provider hands out at that moment.
   */
  
  /**
   * Shared by every activity subcomponent below; each injection reads it through get().
   */
  
  /**
   * Every activity subcomponent calls get() on this provider during injection, so it must be
   * non-null by then.
   */
  
  /**
   * Shared by all three activity injectors; each injection calls get() on it.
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
  
  private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
    // The empty map is typed to match the dispatcher's generic signature. It holds no entries, so
    // lookups always miss.
    return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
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

  /**
   * Later assignments read fields assigned earlier, because each create(...) call keeps the
   * provider reference it is given at that moment. A field still null when passed would stay null
   * inside that factory. So provideOkHttpProvider, provideHttpApiProvider,
   * budgetApiViewModuleProvider, acountApiViewModuleProvider and statisticsMainViewModuleProvider
   * must already be assigned when this runs, and the steps below must keep their order.
   */
  
  private void initialize2(final Builder builder) {
    // DoubleCheck memoizes the first value, so each API object is created at most once per
    // component and shared by every repository that asks for it.
    this.provideExitHttpApiProvider =
        DoubleCheck.provider(
            PersonalApiModule_ProvideExitHttpApiFactory.create(
                builder.personalApiModule, provideOkHttpProvider));
    this.updateCheckHttpApiProvider =
        DoubleCheck.provider(
            PersonalApiModule_UpdateCheckHttpApiFactory.create(
                builder.personalApiModule, provideOkHttpProvider));
    // All three API providers must be set first. Only the API objects are memoized through
    // DoubleCheck. The repository factory is not wrapped, so each get() on it, and on the view
    // model factories built from it, produces a new repository.
    this.personalResitoryProvider =
        PersonalResitory_Factory.create(
            provideHttpApiProvider, provideExitHttpApiProvider, updateCheckHttpApiProvider);
    // The personal view models below all use the same repository factory. None of them is memoized
    // here, so each view model request builds a fresh one.
    this.personalViewModelProvider = PersonalViewModel_Factory.create(personalResitoryProvider);
    this.remindSetViewModelProvider = RemindSetViewModel_Factory.create(personalResitoryProvider);
    this.unBindEmailViewModelProvider = UnBindEmailViewModel_Factory.create(personalResitoryProvider);
    this.unBindWeChatViewModelProvider = UnBindWeChatViewModel_Factory.create(personalResitoryProvider);
    this.userInfoViewModelProvider = UserInfoViewModel_Factory.create(personalResitoryProvider);
    this.bindEmailViewModelProvider = BindEmailViewModel_Factory.create(personalResitoryProvider);
    this.bindPhoneViewModelProvider = BindPhoneViewModel_Factory.create(personalResitoryProvider);
    this.checkWechatViewModelProvider = CheckWechatViewModel_Factory.create(personalResitoryProvider);
    this.feedBackViewModelProvider = FeedBackViewModel_Factory.create(personalResitoryProvider);
    this.modifyPasswordViewModelProvider =
        ModifyPasswordViewModel_Factory.create(personalResitoryProvider);
    this.aboutUsViewModelProvider = AboutUsViewModel_Factory.create(personalResitoryProvider);
    this.lockModuleViewModelProvider = LockModuleViewModel_Factory.create(personalResitoryProvider);
    this.pCLoginViewModelProvider = PCLoginViewModel_Factory.create(personalResitoryProvider);
    // The login API shares the same OkHttpClient provider as the personal APIs, but it is a
    // separate memoized instance.
    this.provideHttpApiProvider2 =
        DoubleCheck.provider(
            LoginApiModule_ProvideHttpApiFactory.create(
                builder.loginApiModule, provideOkHttpProvider));
    // Every login view model below draws from this one repository factory. Each view model request
    // creates its own repository around the single shared LoginApi.
    this.loginResitoryProvider = LoginResitory_Factory.create(provideHttpApiProvider2);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginResitoryProvider);
    this.firstInViewModelProvider = FirstInViewModel_Factory.create(loginResitoryProvider);
    this.loginByPhoneViewModelProvider = LoginByPhoneViewModel_Factory.create(loginResitoryProvider);
    this.registerAndForgetViewModelProvider =
        RegisterAndForgetViewModel_Factory.create(loginResitoryProvider);
    // The event API is memoized the same way as the login and personal APIs, and it uses the same
    // client provider.
    this.provideHttpApiProvider3 =
        DoubleCheck.provider(
            EventApiModule_ProvideHttpApiFactory.create(
                builder.eventApiModule, provideOkHttpProvider));
    // The event view models depend on this factory, so it has to be assigned before them.
    this.eventResitoryProvider = EventResitory_Factory.create(provideHttpApiProvider3);
    this.eventListViewModelProvider = EventListViewModel_Factory.create(eventResitoryProvider);
    this.birthdayAniversaryMedicineEventViewModelProvider =
        BirthdayAniversaryMedicineEventViewModel_Factory.create(eventResitoryProvider);
    // The 24 passed to builder matches the number of put calls below, counting AcotApiViewModule
    // through BirthdayAniversaryMedicineEventViewModel. Keep the two in step when adding or
    // removing a view model. The raw (Provider) casts let each typed factory go in as a
    // Provider<ViewModel> value; that cast is unchecked.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(24)
            .put(AcotApiViewModule.class, (Provider) AcotApiViewModule_Factory.create())
            .put(BudgetApiViewModule.class, (Provider) budgetApiViewModuleProvider)
            .put(AcountApiViewModule.class, (Provider) acountApiViewModuleProvider)
            .put(StatisticsMainViewModule.class, (Provider) statisticsMainViewModuleProvider)
            .put(PersonalViewModel.class, (Provider) personalViewModelProvider)
            .put(RemindSetViewModel.class, (Provider) remindSetViewModelProvider)
            .put(UnBindEmailViewModel.class, (Provider) unBindEmailViewModelProvider)
            .put(UnBindWeChatViewModel.class, (Provider) unBindWeChatViewModelProvider)
            .put(UserInfoViewModel.class, (Provider) userInfoViewModelProvider)
            .put(BindEmailViewModel.class, (Provider) bindEmailViewModelProvider)
            .put(BindPhoneViewModel.class, (Provider) bindPhoneViewModelProvider)
            .put(CheckWechatViewModel.class, (Provider) checkWechatViewModelProvider)
            .put(FeedBackViewModel.class, (Provider) feedBackViewModelProvider)
            .put(ModifyPasswordViewModel.class, (Provider) modifyPasswordViewModelProvider)
            .put(AboutUsViewModel.class, (Provider) aboutUsViewModelProvider)
            .put(LockModuleViewModel.class, (Provider) lockModuleViewModelProvider)
            .put(PCLoginViewModel.class, (Provider) pCLoginViewModelProvider)
            .put(LoginViewModel.class, (Provider) loginViewModelProvider)
            .put(FirstInViewModel.class, (Provider) firstInViewModelProvider)
            .put(LoginByPhoneViewModel.class, (Provider) loginByPhoneViewModelProvider)
            .put(RegisterAndForgetViewModel.class, (Provider) registerAndForgetViewModelProvider)
            .put(EventListViewModel.class, (Provider) eventListViewModelProvider)
            .put(MoreNotitfyViewModel.class, (Provider) MoreNotitfyViewModel_Factory.create())
            .put(
                BirthdayAniversaryMedicineEventViewModel.class,
                (Provider) birthdayAniversaryMedicineEventViewModelProvider)
            .build();
    // This must come after the map provider is assigned, since the factory keeps the reference it
    // is handed. DoubleCheck gives one shared McViewModelFactory per component, so every fragment
    // that injects it gets the same instance.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(AcotApp acotApp) {
    injectAcotApp(acotApp);
  }

  /**
   * This fills the injector fields of the application and returns the same instance for chaining.
   * The return value may be ignored.
   */
  
  @CanIgnoreReturnValue
  private AcotApp injectAcotApp(AcotApp instance) {
    // Each dispatching injector is built fresh from its own class-to-factory map at this point.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // This marks the application as injected. It stays after the five injector assignments so the
    // flag is only set once every injector field is filled.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * This is the per-fragment injector for BirthdayRemindFragment. It reads the enclosing
   * component's fields, so it must only be created after initialization has finished.
   */
  
  private final class BirthdayRemindFragmentSubcomponentImpl
      implements EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent {
    private BirthdayRemindFragmentSubcomponentImpl(BirthdayRemindFragmentSubcomponentBuilder builder) {
    }

    /**
     * This builds a new immutable map on every call. It maps each support Fragment class to the
     * provider of its subcomponent builder, and child fragments of that class are resolved through
     * it. Guava's ImmutableMap builder throws at build() if a key is put twice, so a fragment
     * class may appear only once.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Each call creates a new dispatching injector over a freshly built map. No instance is cached
     * between fragments.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BirthdayRemindFragment fragment) {
      injectBirthdayRemindFragment(fragment);
    }

    /**
     * The view model factory comes from the shared memoized provider, while the child fragment
     * injector is new for this fragment. Both must be set before the fragment looks up view models
     * or child fragments.
     */
    
    @CanIgnoreReturnValue
    private BirthdayRemindFragment injectBirthdayRemindFragment(BirthdayRemindFragment instance) {
      // The value from get() is the single component-wide McViewModelFactory.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * A builder holds one fragment. seedInstance must be called with a non-null fragment before
   * build().
   */
  
  private final class BirthdayRemindFragmentSubcomponentBuilder
      extends EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder {
    private BirthdayRemindFragment seedInstance;

    /**
     * build() fails with IllegalStateException when seedInstance was never called, so a
     * subcomponent never exists without its fragment.
     */
    
    @Override
    public EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BirthdayRemindFragment.class.getCanonicalName() + " must be set");
      }
      return new BirthdayRemindFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayRemindFragment instance) {
      // A null fragment is rejected here with a NullPointerException, instead of surfacing later
      // in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for a single BirthdayScheduleFragment. It is created per fragment through
   * BirthdayScheduleFragmentSubcomponentBuilder and reaches the outer component's providers
   * through DaggerAcotAppComponent.this.
   */
  
  private final class BirthdayScheduleFragmentSubcomponentImpl
      implements EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent {
    /**
     * The builder is accepted but never read, since nothing in this subcomponent depends on the
     * seeded fragment beyond the build() check.
     */
    
    private BirthdayScheduleFragmentSubcomponentImpl(
        BirthdayScheduleFragmentSubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Every fragment subcomponent carries the same seventeen entries, so a child fragment of any
      // of these types can be injected from inside this one. A fragment type added to the
      // component must be added to every copy of this map, or injecting it as a child of this
      // fragment will fail at runtime.
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new dispatcher and a new map are built on each call, so each injected fragment gets its
      // own child injector. Nothing is cached here, and no state is shared between two fragments
      // of the same type.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BirthdayScheduleFragment fragment) {
      injectBirthdayScheduleFragment(fragment);
    }

    /**
     * Injection goes into the two members declared by the base fragment class: the view model
     * factory first, then the child fragment injector. The instance comes back only so that
     * callers can chain; inject() ignores it.
     */
    
    @CanIgnoreReturnValue
    private BirthdayScheduleFragment injectBirthdayScheduleFragment(
        BirthdayScheduleFragment instance) {
      // The view model factory must be set before the child injector and before the fragment uses
      // it. Each call to get() on the app-level provider may hand back either a shared instance or
      // a fresh one, depending on how that provider was bound.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      // The fragment's child fragment injector is this subcomponent's dispatcher, so its children
      // resolve against the full map above and not against an empty one.
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Subcomponent for a single EventScheduleFragment. Its map and injection steps are the same as
   * in the other fragment subcomponents, so a change to one copy must be made in all of them.
   */
  
  private final class EventScheduleFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent {
    private EventScheduleFragmentSubcomponentImpl(
        EventScheduleFragmentSubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // This map has the same seventeen entries as every other subcomponent's map. Keys must stay
      // unique, since ImmutableMap.Builder rejects duplicate keys when build() runs.
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatcher is created per call, as in the other subcomponents.
     */
    
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventScheduleFragment fragment) {
      injectEventScheduleFragment(fragment);
    }

    @CanIgnoreReturnValue
    private EventScheduleFragment injectEventScheduleFragment(EventScheduleFragment instance) {
      // The factory is set first, then the child injector, in the same order used by every
      // subcomponent here.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder that the dispatching injector obtains from
   * eventScheduleFragmentSubcomponentBuilderProvider. The fragment must be seeded before build()
   * is called.
   */
  
  private final class EventScheduleFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent
          .Builder {
    private EventScheduleFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent build() {
      // Calling build() without a seed fails fast with the fragment's class name in the message.
      // The impl itself would not notice, because it never reads the seed.
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventScheduleFragment.class.getCanonicalName() + " must be set");
      }
      return new EventScheduleFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventScheduleFragment instance) {
      // Null is rejected at seeding time, so the null check in build() can only fail if
      // seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for BirthdayScheduleFragment. It follows the same rule: seed a non-null fragment, then
   * build.
   */
  
  private final class BirthdayScheduleFragmentSubcomponentBuilder
      extends EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent
          .Builder {
    private BirthdayScheduleFragment seedInstance;

    @Override
    public EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent
        build() {
      // An unseeded builder throws IllegalStateException and never builds a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(
            BirthdayScheduleFragment.class.getCanonicalName() + " must be set");
      }
      return new BirthdayScheduleFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayScheduleFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for a single EventMediacineFragment. Its map and injection order are the same as
   * in the sibling subcomponents.
   */
  
  private final class EventMediacineFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent {
    private EventMediacineFragmentSubcomponentImpl(
        EventMediacineFragmentSubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // This is the full set of fragment types. Any entry missing from this map would leave that
      // type impossible to inject as a child of EventMediacineFragment.
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatcher is created per call, as in the other subcomponents.
     */
    
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventMediacineFragment fragment) {
      injectEventMediacineFragment(fragment);
    }

    @CanIgnoreReturnValue
    private EventMediacineFragment injectEventMediacineFragment(EventMediacineFragment instance) {
      // The view model factory is injected first, then the child fragment injector.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for EventMediacineFragment. The seed must be non-null and must be set before build().
   */
  
  private final class EventMediacineFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent
          .Builder {
    private EventMediacineFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent
        build() {
      // An unseeded builder throws here rather than yielding a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventMediacineFragment.class.getCanonicalName() + " must be set");
      }
      return new EventMediacineFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventMediacineFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for a single EventAnniverFragment. It follows the same pattern as the other
   * fragment subcomponents.
   *
   * Subcomponent for EventAnniverFragment. It has no fields; each inject call reads the enclosing
   * component's providers at that moment.
   */
  private final class EventAnniverFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent {
    private EventAnniverFragmentSubcomponentImpl(
        EventAnniverFragmentSubcomponentBuilder builder) {}

    // Maps each child fragment class to the builder provider of its subcomponent.
    
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // These are the same seventeen keys as in the other maps. Keep this copy in step with them.
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatcher is created per call, as in the other subcomponents.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventAnniverFragment fragment) {
      injectEventAnniverFragment(fragment);
    }

    /**
     * Returns the same instance it received, so callers may ignore the result.
     */
    
    @CanIgnoreReturnValue
    private EventAnniverFragment injectEventAnniverFragment(EventAnniverFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      // A new child injector and map are built on each call, so injecting the same fragment twice
      // replaces its child injector with a new one.
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Injects EventRemindListFragment with the view model factory and a child fragment injector.
   */
  
  private final class EventRemindListFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent {
    /**
     * The builder argument is not read. Only its successful build() call matters, because that is
     * where the seed null check runs.
     */
    
    private EventRemindListFragmentSubcomponentImpl(
        EventRemindListFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EventRemindListFragment eventRemindListFragment) {
      injectEventRemindListFragment(eventRemindListFragment);
    }

    /**
     * Returns the same instance it received, so callers may ignore the result.
     *
     * Returns the instance for chaining. The value is ignored by inject().
     */
    @CanIgnoreReturnValue
    private EventRemindListFragment injectEventRemindListFragment(
        EventRemindListFragment instance) {
      // The view model factory is injected before the child injector. Neither call reads the
      // other's field, so the order only matters if the members injector itself depends on it.
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      // A new dispatching injector and a new map are built on every inject call, so fragments
      // injected separately never share one child injector.
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    // Maps each child fragment class to the builder provider of its subcomponent.
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The same seventeen entries appear in every subcomponent in this file. A new fragment type
      // has to be added to each copy, or child injection will behave differently depending on
      // which parent fragment hosts it. ImmutableMap.Builder.build() throws on a duplicate key, so
      // listing one class twice fails at injection time rather than silently keeping one entry.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The map is wrapped as given. A child fragment whose class has no key here cannot be injected
     * by the returned injector.
     *
     * Returns a new dispatching injector on each call. It is created once per inject().
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder for the EventImportFragment subcomponent. seedInstance must be called with a non-null
   * fragment before build().
   */
  
  private final class EventImportFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder {
    private EventImportFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent build() {
      // Building without a seed fails fast with the fragment's canonical class name in the
      // message, instead of creating a subcomponent with nothing seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(EventImportFragment.class.getCanonicalName() + " must be set");
      }
      return new EventImportFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventImportFragment instance) {
      // A null argument is rejected here, so seedInstance stays null only when it was never
      // called. That is exactly the case build() checks for.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for EventImportFragment. The seed taken by the builder is not stored; only the
   * fragment passed to inject is populated.
   */
  
  private final class EventImportFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent {
    private EventImportFragmentSubcomponentImpl(EventImportFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EventImportFragment fragment) {
      injectEventImportFragment(fragment);
    }

    /**
     * Returns the same instance it received, so callers may ignore the result.
     */
    
    @CanIgnoreReturnValue
    private EventImportFragment injectEventImportFragment(EventImportFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      // A fresh dispatching injector is created per injection, built over the shared
      // seventeen-entry map.
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    // Maps each child fragment class to the builder provider of its subcomponent.
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder for the EventBirthdayFragment subcomponent. It follows the same seed-then-build rule
   * as the other builders: build() throws IllegalStateException if no fragment was seeded.
   */
  
  private final class EventBirthdayFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder {
    private EventBirthdayFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventBirthdayFragment.class.getCanonicalName() + " must be set");
      }
      return new EventBirthdayFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventBirthdayFragment instance) {
      // A null argument is rejected here, so a later build() can rely on a non-null seed once this
      // call has returned.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for EventBirthdayFragment. The builder is passed in but not read, so nothing from
   * the seed carries over into injection.
   */
  
  private final class EventBirthdayFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent {
    private EventBirthdayFragmentSubcomponentImpl(EventBirthdayFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EventBirthdayFragment fragment) {
      injectEventBirthdayFragment(fragment);
    }

    /**
     * Returns the same instance it received, so callers may ignore the result.
     */
    
    @CanIgnoreReturnValue
    private EventBirthdayFragment injectEventBirthdayFragment(EventBirthdayFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      // Children of this fragment are resolved through the same class-to-builder map as children
      // of every other fragment here.
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    // Maps each child fragment class to the builder provider of its subcomponent.
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder for the EventAnniverFragment subcomponent. build() requires a prior seedInstance call
   * with a non-null fragment.
   */
  
  private final class EventAnniverFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder {
    private EventAnniverFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent build() {
      // Throws IllegalStateException naming EventAnniverFragment when seedInstance was never
      // called.
      if (seedInstance == null) {
        throw new IllegalStateException(EventAnniverFragment.class.getCanonicalName() + " must be set");
      }
      return new EventAnniverFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventAnniverFragment instance) {
      // A null argument is rejected immediately, before it can reach the null check in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds nothing and takes nothing from its builder, so a subcomponent for PersonalFragment
   * injects no members.
   *
   * Subcomponent for PersonalFragment. It keeps no state of its own and reads every provider from
   * the outer component, so two instances behave the same.
   */
  private final class PersonalFragmentSubcomponentImpl
      implements PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent {
    private PersonalFragmentSubcomponentImpl(PersonalFragmentSubcomponentBuilder builder) {

    }

    /**
     * Builds a new map on every call, holding all seventeen fragment classes across the account,
     * personal and event screens, the same set in every subcomponent. ImmutableMap.Builder.build()
     * throws on a duplicate key, so adding the same fragment class twice fails at injection time
     * rather than at startup. The raw Provider casts are needed because each field's Builder type
     * is not statically a Provider of AndroidInjector.Factory; a provider of the wrong type would
     * fail only when that child fragment is injected.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider))
          .put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider))
          .put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider))
          .put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider))
          .put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider))
          .put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider))
          .put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider))
          .put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider))
          .put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider))
          .put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider))
          .put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider))
          .put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider))
          .put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider))
          .put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider))
          .put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Creates a new dispatching injector, with a new map, each time it is called, so every
     * injected fragment gets its own child injector. A child fragment whose class is not a key in
     * the map cannot be injected through it.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Entry point for injecting one PersonalFragment; the helper's return value is dropped.
     */
    
    @Override
    public void inject(PersonalFragment fragment) {
      injectPersonalFragment(fragment);
    }

    /**
     * The view model factory is injected first, then the child fragment injector. Each call
     * fetches a factory from the provider and builds a new dispatching injector, so nothing is
     * cached between fragments here.
     */
    
    @CanIgnoreReturnValue
    private PersonalFragment injectPersonalFragment(PersonalFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Collects the EventRemindFragment to inject before build(). It is single-use in practice, since
   * build() only checks that seedInstance was set.
   */
  
  private final class EventRemindFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder {
    private EventRemindFragment seedInstance;

    /**
     * Fails fast when seedInstance was never called. The message is the fragment's canonical class
     * name followed by "must be set".
     */
    
    @Override
    public EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventRemindFragment.class.getCanonicalName() + " must be set");
      }
      return new EventRemindFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment is rejected here by checkNotNull, so build() can only see null if this was
     * never called.
     */
    
    @Override
    public void seedInstance(EventRemindFragment eventRemindFragment) {
      this.seedInstance = Preconditions.checkNotNull(eventRemindFragment);
    }
  }

  /**
   * Injects an EventRemindFragment with the view model factory and an injector for its own child
   * fragments.
   */
  
  private final class EventRemindFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent {
    /**
     * The builder is accepted but not read, so the seeded fragment is not kept. inject() receives
     * the instance again.
     */
    
    private EventRemindFragmentSubcomponentImpl(EventRemindFragmentSubcomponentBuilder builder) {
    }

    /**
     * Builds a new immutable map on every call, keyed by fragment class. With 17 entries, a child
     * fragment of any of these types can be injected from inside this fragment.
     * ImmutableMap.Builder rejects duplicate keys at build(), so listing a class twice throws at
     * injection time rather than at startup.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw Provider casts widen each typed builder provider to the map's value type without a
      // compile-time check. The key class and the builder type on each line must therefore match
      // by hand.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    @Override
    public void inject(EventRemindFragment eventRemindFragment) {
      injectEventRemindFragment(eventRemindFragment);
    }

    /**
     * Returns the same instance only so calls can chain. inject() ignores the result, which the
     * annotation allows.
     */
    
    @CanIgnoreReturnValue
    private EventRemindFragment injectEventRemindFragment(EventRemindFragment instance) {
      // A ViewModel factory and child injector that are set on the shared base type cover every
      // fragment extending BaseAacFragment. Subclass-specific members get nothing here.
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Creates a fresh DispatchingAndroidInjector, and a fresh map, for each injected fragment.
     * Nothing is cached between fragments.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment () {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Same contract as the EventRemindFragment builder. build() throws IllegalStateException until a
   * non-null EventListChildernFragment is seeded.
   */
  
  private final class EventListChildernFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder {
    private EventListChildernFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventListChildernFragment.class.getCanonicalName() + " must be set");
      }
      return new EventListChildernFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventListChildernFragment eventListChildernFragment) {
      this.seedInstance = Preconditions.checkNotNull(eventListChildernFragment);
    }
  }

  /**
   * Injects EventListChildernFragment the same way as the EventRemindFragment subcomponent. It has
   * its own copy of the child-fragment map.
   */
  
  private final class EventListChildernFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent {
    /**
     * The builder and its seeded fragment are not retained.
     */
    
    private EventListChildernFragmentSubcomponentImpl(EventListChildernFragmentSubcomponentBuilder builder) {
    }

    /**
     * This map must list the same 17 classes as the other map methods. A fragment type missing
     * here cannot be injected when it is nested under this fragment. Duplicate keys throw at
     * build().
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    @Override
    public void inject(EventListChildernFragment eventListChildernFragment) {
      injectEventListChildernFragment(eventListChildernFragment);
    }

    @CanIgnoreReturnValue
    private EventListChildernFragment injectEventListChildernFragment(EventListChildernFragment instance) {
      // The factory is fetched per injection and the child injector is rebuilt per injection.
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment () {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Same contract as the other builders. A null seed throws from checkNotNull, and building
   * without a seed throws IllegalStateException.
   */
  
  private final class EventListFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder {
    private EventListFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventListFragment.class.getCanonicalName() + " must be set");
      }
      return new EventListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventListFragment eventListFragment) {
      this.seedInstance = Preconditions.checkNotNull(eventListFragment);
    }
  }

  /**
   * Injects EventListFragment with the shared base members and a child injector over the full
   * fragment map.
   */
  
  private final class EventListFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent {
    private EventListFragmentSubcomponentImpl(EventListFragmentSubcomponentBuilder builder) {
    }

    /**
     * A duplicate of the other map methods. Keep all copies in sync when adding or removing a
     * fragment type.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    @Override
    public void inject(EventListFragment eventListFragment) {
      injectEventListFragment(eventListFragment);
    }

    @CanIgnoreReturnValue
    private EventListFragment injectEventListFragment(EventListFragment instance) {
      // The factory is injected before the child injector, in the same order as the other
      // subcomponents.
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment () {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Requires a non-null EventRemindListFragment before build(). Otherwise build() throws
   * IllegalStateException naming the class.
   */
  
  private final class EventRemindListFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder {
    private EventRemindListFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventRemindListFragment.class.getCanonicalName() + " must be set");
      }
      return new EventRemindListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventRemindListFragment eventRemindListFragment) {
      this.seedInstance = Preconditions.checkNotNull(eventRemindListFragment);
    }
  }

  /**
   * Builder for the PersonalFragment subcomponent. seedInstance must be called with a non-null
   * fragment before build().
   */
  
  private final class PersonalFragmentSubcomponentBuilder extends PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder {
    private PersonalFragment seedInstance;

    /**
     * Fails with IllegalStateException when no seed was given. The seed is checked but not passed
     * on, since the subcomponent constructor ignores the builder.
     */
    
    @Override
    public PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalFragment.class.getCanonicalName() + " must be set");
      }
      return new PersonalFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment is rejected here by Preconditions.checkNotNull rather than later in build().
     * Calling this again replaces the earlier seed.
     */
    
    @Override
    public void seedInstance(PersonalFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for AccountBillFragment. It has the same layout as the personal one and draws on
   * the same shared providers.
   */
  
  private final class AccountBillFragmentSubcomponentImpl implements AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent {
    private AccountBillFragmentSubcomponentImpl(AccountBillFragmentSubcomponentBuilder builder) {

    }

    /**
     * Same seventeen-entry map as the other subcomponents. Adding a fragment type means adding its
     * put line to every copy, or that type cannot be injected as a child under this parent.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider))
          .put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider))
          .put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider))
          .put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider))
          .put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider))
          .put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider))
          .put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider))
          .put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider))
          .put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider))
          .put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider))
          .put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider))
          .put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider))
          .put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider))
          .put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider))
          .put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Each call produces a new injector backed by a new map.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountBillFragment fragment) {
      injectAccountBillFragment(fragment);
    }

    /**
     * Injects the view model factory first, then the child fragment injector, just as in the other
     * subcomponents.
     */
    
    @CanIgnoreReturnValue
    private AccountBillFragment injectAccountBillFragment(AccountBillFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for AccountBillFragment. build() requires a non-null seed set first.
   */
  
  private final class AccountBillFragmentSubcomponentBuilder extends AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder {
    private AccountBillFragment seedInstance;

    /**
     * Throws IllegalStateException naming the fragment class when no seed was set.
     */
    
    @Override
    public AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountBillFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountBillFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null at once; calling again overwrites the earlier seed.
     */
    
    @Override
    public void seedInstance(AccountBillFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for AccountWeekFragment, built the same way as the subcomponents above.
   */
  
  private final class AccountWeekFragmentSubcomponentImpl implements AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent {
    private AccountWeekFragmentSubcomponentImpl(AccountWeekFragmentSubcomponentBuilder builder) {

    }

    /**
     * Rebuilt on every call with all seventeen fragment types; keys must stay unique or build()
     * throws.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider))
          .put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider))
          .put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider))
          .put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider))
          .put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider))
          .put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider))
          .put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider))
          .put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider))
          .put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider))
          .put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider))
          .put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider))
          .put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider))
          .put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider))
          .put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider))
          .put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider))
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountWeekFragment fragment) {
      injectAccountWeekFragment(fragment);
    }

    /**
     * Injection order matches the other fragments: the view model factory, then the child
     * injector.
     */
    
    @CanIgnoreReturnValue
    private AccountWeekFragment injectAccountWeekFragment(AccountWeekFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for AccountWeekFragment. It needs a non-null seed before build().
   */
  
  private final class AccountWeekFragmentSubcomponentBuilder extends AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder {
    private AccountWeekFragment seedInstance;

    /**
     * Refuses to build without a seed and throws IllegalStateException with the class name.
     */
    
    @Override
    public AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountWeekFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountWeekFragmentSubcomponentImpl(this);
    }

    /**
     * A null argument fails here, before build() is ever reached.
     */
    
    @Override
    public void seedInstance(AccountWeekFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for AccountStatisticsFragment. Only its child fragment map is defined in this
   * class.
   *
   * Subcomponent for one AccountStatisticsFragment. The builder it receives is ignored, so the
   * seeded fragment is not kept. Injection acts only on the instance passed to inject.
   */
  private final class AccountStatisticsFragmentSubcomponentImpl implements AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent {
    private AccountStatisticsFragmentSubcomponentImpl(AccountStatisticsFragmentSubcomponentBuilder builder) {

    }

    /**
     * Same map contents and duplicate-key rule as every other subcomponent.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider))
          .put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider))
          .put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider))
          .put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider))
          .put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider))
          .put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider))
          .put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider))
          .put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider))
          .put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider))
          .put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider))
          .put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider))
          .put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider))
          .put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider))
          .put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider))
          .put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Builds a new dispatcher on every call, so each injected fragment gets its own child
     * injector. The map it reads is not declared in this class, so the name resolves to an
     * enclosing-scope method.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountStatisticsFragment fragment) {
      injectAccountStatisticsFragment(fragment);
    }

    /**
     * Order matters only if the fragment's setters depend on each other. The view-model factory is
     * set first, then the child-fragment injector.
     */
    
    @CanIgnoreReturnValue
    private AccountStatisticsFragment injectAccountStatisticsFragment(AccountStatisticsFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Collects the fragment that build() requires. A builder can be reused, and a later seedInstance
   * call replaces the earlier one.
   */
  
  private final class AccountStatisticsFragmentSubcomponentBuilder extends AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder {
    private AccountStatisticsFragment seedInstance;

    @Override
    public AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent build(
        ) {
      // build() without a prior seedInstance fails fast. The message names the class, for example
      // "...AccountStatisticsFragment must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(AccountStatisticsFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountStatisticsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountStatisticsFragment instance) {
      // A null is rejected here with a NullPointerException, so build() only ever sees the unset
      // case.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same structure as the statistics subcomponent, but this one declares its own child-fragment
   * map.
   */
  
  private final class AccountEditFragmentSubcomponentImpl implements AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent {
    private AccountEditFragmentSubcomponentImpl(AccountEditFragmentSubcomponentBuilder builder) {
    }

    /**
     * Maps every fragment class that can be injected as a child to its subcomponent builder
     * provider. That covers 17 entries across the account, personal and event screens.
     * ImmutableMap.Builder.build() throws on a duplicate key, so each class may appear only once.
     * The raw (Provider) casts are needed because a Builder provider is not statically a Provider
     * of AndroidInjector.Factory.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The map is rebuilt on every call, so a new entry added to this list takes effect for every
      // later injection. This list has to stay identical to the copies in the other subcomponents,
      // or child fragments will be injectable under one parent and not another.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A fresh dispatcher comes from a fresh map. Nothing is cached between injections.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountEditFragment fragment) {
      injectAccountEditFragment(fragment);
    }

    /**
     * Sets the view-model factory, then a child injector that can inject any of the 17 mapped
     * fragment classes.
     */
    
    @CanIgnoreReturnValue
    private AccountEditFragment injectAccountEditFragment(AccountEditFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for AccountEditFragment. It must be seeded with a non-null fragment before build().
   */
  
  private final class AccountEditFragmentSubcomponentBuilder extends AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder {
    private AccountEditFragment seedInstance;

    @Override
    public AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent build(
        ) {
      // Guards against building without a seed. This throws IllegalStateException, not
      // NullPointerException.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountEditFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountEditFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountEditFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AccountCustomFragment. Its child-fragment map matches the edit fragment's
   * copy entry for entry.
   */
  
  private final class AccountCustomFragmentSubcomponentImpl implements AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent {
    private AccountCustomFragmentSubcomponentImpl(AccountCustomFragmentSubcomponentBuilder builder) {
    }

    /**
     * Holds the same 17 classes as the other copies. Keep the key set in sync when adding a
     * fragment screen.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountCustomFragment fragment) {
      injectAccountCustomFragment(fragment);
    }

    /**
     * The view-model factory comes from the outer component, and the child injector is built from
     * this subcomponent's own map.
     */
    
    @CanIgnoreReturnValue
    private AccountCustomFragment injectAccountCustomFragment(AccountCustomFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for AccountCustomFragment. It stores the seed only to satisfy the non-null check in
   * build().
   */
  
  private final class AccountCustomFragmentSubcomponentBuilder extends AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder {
    private AccountCustomFragment seedInstance;

    @Override
    public AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountCustomFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountCustomFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountCustomFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Activity-level subcomponent. It supplies support-library and framework fragment injectors plus
   * the view-model factory.
   */
  
  private final class BirthdayRemindActivitySubcomponentImpl implements EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent {
    private BirthdayRemindActivitySubcomponentImpl(BirthdayRemindActivitySubcomponentBuilder builder) {
    }

    /**
     * Support-fragment map for this activity. It is keyed by android.support.v4.app.Fragment
     * subclasses, so only those 17 classes dispatch.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BirthdayRemindActivity activity) {
      injectBirthdayRemindActivity(activity);
    }

    /**
     * Three injections happen here. The support-fragment injector comes from this subcomponent's
     * map. The framework-fragment injector is taken from the outer component via
     * DaggerAcotAppComponent.this. The view-model factory is taken last.
     */
    
    @CanIgnoreReturnValue
    private BirthdayRemindActivity injectBirthdayRemindActivity(BirthdayRemindActivity instance) {
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Qualified with DaggerAcotAppComponent.this to pick the outer component's method over this
      // subcomponent's support-fragment method of the same name.
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for BirthdayRemindActivity. A null seed is refused in seedInstance, and a missing seed
   * is refused in build().
   */
  
  private final class BirthdayRemindActivitySubcomponentBuilder extends EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent.Builder {
    private BirthdayRemindActivity seedInstance;

    @Override
    public EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent build(
        ) {
      // Fails with "...BirthdayRemindActivity must be set" when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(BirthdayRemindActivity.class.getCanonicalName() + " must be set");
      }
      return new BirthdayRemindActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayRemindActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Declares no inject method of its own, so it relies on whatever the implemented interface
   * provides.
   */
  
  // Subcomponent for one EventRemindActivity. It is created only through
  // EventRemindActivitySubcomponentBuilder, which refuses to build without a seed instance.
  
  private final class EventRemindActivitySubcomponentImpl implements EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent {
    /**
     * The builder is accepted but not kept, because nothing here reads the seed instance after
     * build().
     */
    
    private EventRemindActivitySubcomponentImpl(EventRemindActivitySubcomponentBuilder builder) {
    }

    /**
     * A new map is built on every call, so a fragment class added to the app must be added here
     * too. A class missing from the map cannot be injected through this activity's
     * support-fragment injector. ImmutableMap rejects duplicate keys and null values when build()
     * runs. A repeated fragment class, or any provider field still null, therefore throws here
     * rather than at fragment injection time.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw Provider casts bridge Provider<Builder> to Provider<AndroidInjector.Factory<?
      // extends Fragment>>. This is sound only while each Builder type is a Factory for the
      // fragment class it is keyed by.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The injector is rebuilt from a fresh map on each call, so every injected activity gets its
     * own dispatching injector.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * This is the entry point used by the Android injection machinery. It returns nothing, so the
     * value from injectEventRemindActivity is dropped on purpose.
     */
    
    @Override
    public void inject(EventRemindActivity activity) {
      injectEventRemindActivity(activity);
    }

    /**
     * The instance is returned only so calls can be chained. Callers may ignore it.
     */
    
    @CanIgnoreReturnValue
    private EventRemindActivity injectEventRemindActivity(EventRemindActivity instance) {
      // The support-fragment injector comes from this subcomponent's own map, so it covers exactly
      // the fragment classes listed above.
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment injector comes from the enclosing component, not from this
      // subcomponent, so its set of fragment classes is decided there.
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The view model factory is fetched at injection time. The activity holds whatever instance
      // the provider hands out at that moment.
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder used once per EventRemindActivity. seedInstance must be called with a non-null
  // activity before build().
  
  private final class EventRemindActivitySubcomponentBuilder extends EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent.Builder {
    private EventRemindActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent build() {
      // This guards against build() being called without seedInstance. It fails fast with the
      // activity's class name instead of producing a subcomponent for no activity.
      if (seedInstance == null) {
        throw new IllegalStateException(EventRemindActivity.class.getCanonicalName() + " must be set");
      }
      return new EventRemindActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventRemindActivity instance) {
      // A null activity is rejected here, with an exception from Preconditions, so build() only
      // ever sees a null field if seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for one ToBlessingsTextActivity. It mirrors the EventRemindActivity one, but
  // injects through BaseAacActivity's members injector.
  
  private final class ToBlessingsTextActivitySubcomponentImpl implements EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent {
    /**
     * The builder is accepted but not kept, because nothing here reads the seed instance after
     * build().
     */
    
    private ToBlessingsTextActivitySubcomponentImpl(ToBlessingsTextActivitySubcomponentBuilder builder) {}

    /**
     * This is the same fragment map as in EventRemindActivitySubcomponentImpl. Keep the two lists
     * in step, or a fragment hosted in one activity will inject while the same fragment in the
     * other fails. Duplicate keys or null providers throw at build().
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A fresh dispatching injector is created for each injected ToBlessingsTextActivity.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(ToBlessingsTextActivity activity) {
      injectToBlessingsTextActivity(activity);
    }

    /**
     * The instance is returned only for chaining. Callers may ignore it.
     */
    
    @CanIgnoreReturnValue
    private ToBlessingsTextActivity injectToBlessingsTextActivity(ToBlessingsTextActivity instance) {
      // The order matches the other activities: support-fragment injector, then framework-fragment
      // injector, then view model factory. Only the members-injector class differs,
      // BaseAacActivity instead of SmartNavigationActivity.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment injector is taken from the enclosing component, not from this
      // subcomponent's map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ToBlessingsTextActivity. It follows the same seed-then-build rule as the other
  // builders.
  
  private final class ToBlessingsTextActivitySubcomponentBuilder extends EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent.Builder {
    private ToBlessingsTextActivity seedInstance;

    @Override
    public EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent build() {
      // build() without a prior seedInstance throws IllegalStateException naming the activity
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(ToBlessingsTextActivity.class.getCanonicalName() + " must be set");
      }
      return new ToBlessingsTextActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ToBlessingsTextActivity instance) {
      // A null argument is rejected at once, so the null check in build() only catches a missing
      // call.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for RemindOthersActivity. Unlike the others, it builds no fragment map and
  // requests no view model factory.
  
  private final class RemindOthersActivitySubcomponentImpl implements EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent {
    private RemindOthersActivitySubcomponentImpl(RemindOthersActivitySubcomponentBuilder builder) {}

    // RemindOthersActivity has no injected members.
    
    @Override
    public void inject(RemindOthersActivity activity) {}
  }

  // Builder for RemindOthersActivity. A seed is still required even though inject() uses nothing.
  
  private final class RemindOthersActivitySubcomponentBuilder extends EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent.Builder {
    private RemindOthersActivity seedInstance;

    @Override
    public EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent build() {
      // build() without a prior seedInstance throws IllegalStateException naming the activity
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(RemindOthersActivity.class.getCanonicalName() + " must be set");
      }
      return new RemindOthersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RemindOthersActivity instance) {
      // A null activity is rejected here rather than in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for EventListActivity. It is injected through SmartNavigationActivity's members
  // injector, like EventRemindActivity.
  
  private final class EventListActivitySubcomponentImpl implements EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent {
    private EventListActivitySubcomponentImpl(EventListActivitySubcomponentBuilder builder) {}

    /**
     * This is a third copy of the fragment map. Every fragment class must appear in each copy for
     * which the fragment can be hosted by that activity. Duplicate keys or null providers throw at
     * build().
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A fresh dispatching injector is created for each injected EventListActivity.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventListActivity activity) {
      injectEventListActivity(activity);
    }

    /**
     * The instance is returned only for chaining. Callers may ignore it.
     */
    
    @CanIgnoreReturnValue
    private EventListActivity injectEventListActivity(EventListActivity instance) {
      // The support-fragment injector is built from this subcomponent's map. The framework one on
      // the next line comes from the enclosing component.
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for EventListActivity. seedInstance must be called with a non-null activity before
  // build().
  
  private final class EventListActivitySubcomponentBuilder extends EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent.Builder {
    private EventListActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent build() {
      // build() without a prior seedInstance throws IllegalStateException naming the activity
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(EventListActivity.class.getCanonicalName() + " must be set");
      }
      return new EventListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventListActivity instance) {
      // A null activity is rejected here, so build() only fails when seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one OverEventListActivity. It keeps no state of its own; every binding it
   * hands out comes from the enclosing component's provider fields, so those fields must be
   * assigned before any inject call reaches here.
   */
  
  private final class OverEventListActivitySubcomponentImpl implements EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent {
    private OverEventListActivitySubcomponentImpl(
        OverEventListActivitySubcomponentBuilder builder) {}

    /**
     * Maps each supported fragment class to the provider of its subcomponent builder. Lookup is by
     * exact class, so a fragment subclass or a fragment missing from this list cannot be injected
     * through this map, and the dispatching injector rejects it. ImmutableMap.Builder throws at
     * build() if the same class is put twice, so a duplicated entry fails on the first injection
     * rather than silently overriding.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a new map and a new dispatching injector on every call, so each activity instance
     * gets its own injector and nothing is shared between activities.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(OverEventListActivity activity) {
      injectOverEventListActivity(activity);
    }

    /**
     * Returns the instance only so calls can be chained; inject() ignores it.
     */
    
    @CanIgnoreReturnValue
    private OverEventListActivity injectOverEventListActivity(OverEventListActivity instance) {
      // The support fragment injector comes from this subcomponent's own map, while the framework
      // fragment injector below is taken from the enclosing component through
      // DaggerAcotAppComponent.this. The two calls are not interchangeable.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // get() is called on each injection, so whether activities share one McViewModelFactory
      // depends on how mcViewModelFactoryProvider is bound, not on this code.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the OverEventListActivity subcomponent. seedInstance must be called with a
   * non-null activity before build().
   */
  
  private final class OverEventListActivitySubcomponentBuilder
      extends EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent.Builder {
    private OverEventListActivity seedInstance;

    @Override
    public EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent build() {
      // Guards against build() being called without a seed: this throws IllegalStateException
      // naming the activity class instead of producing a subcomponent with nothing to inject.
      if (seedInstance == null) {
        throw new IllegalStateException(OverEventListActivity.class.getCanonicalName() + " must be set");
      }
      return new OverEventListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OverEventListActivity activity) {
      // Rejects null right away with a NullPointerException, so a later build() can only fail for
      // a seed that was never set, not for one set to null.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same shape as the OverEventListActivity subcomponent, for EventCreateActivity. The fragment
   * map must be kept in step with the other activity subcomponents, or a fragment hosted here will
   * fail to inject.
   */
  
  private final class EventCreateActivitySubcomponentImpl
      implements EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent {
    private EventCreateActivitySubcomponentImpl(
        EventCreateActivitySubcomponentBuilder builder) {}

    /**
     * Exact-class keys; a duplicate key makes build() throw when this is first called.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A fresh map and injector are created per call, one per injected activity.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventCreateActivity activity) {
      injectEventCreateActivity(activity);
    }

    @CanIgnoreReturnValue
    private EventCreateActivity injectEventCreateActivity(EventCreateActivity instance) {
      // The support injector is local to this subcomponent; the framework injector on the next
      // call comes from the enclosing component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the EventCreateActivity subcomponent; build() requires a prior non-null
   * seedInstance call.
   */
  
  private final class EventCreateActivitySubcomponentBuilder
      extends EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent.Builder {
    private EventCreateActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent build() {
      // Fails fast with IllegalStateException when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(EventCreateActivity.class.getCanonicalName() + " must be set");
      }
      return new EventCreateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventCreateActivity activity) {
      // A null activity is rejected here with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for EventEditActivity, with the same fragment map and injection order as the
   * create and over-list activities.
   */
  
  private final class EventEditActivitySubcomponentImpl
      implements EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent {
    private EventEditActivitySubcomponentImpl(EventEditActivitySubcomponentBuilder builder) {}

    /**
     * Exact-class keys; a duplicate key makes build() throw when this is first called.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A fresh map and injector are created per call, one per injected activity.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventEditActivity activity) {
      injectEventEditActivity(activity);
    }

    @CanIgnoreReturnValue
    private EventEditActivity injectEventEditActivity(EventEditActivity instance) {
      // The support injector is local to this subcomponent; the framework injector on the next
      // call comes from the enclosing component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the EventEditActivity subcomponent; build() requires a prior non-null seedInstance
   * call.
   */
  
  private final class EventEditActivitySubcomponentBuilder
      extends EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent.Builder {
    private EventEditActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent build() {
      // Fails fast with IllegalStateException when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(EventEditActivity.class.getCanonicalName() + " must be set");
      }
      return new EventEditActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventEditActivity activity) {
      // A null activity is rejected here with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The builder is accepted but ignored, so this subcomponent keeps no per-activity state. All
   * bindings come from the enclosing component's providers.
   */
  
  private final class EventSearchActivitySubcomponentImpl
      implements EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent {
    private EventSearchActivitySubcomponentImpl(
        EventSearchActivitySubcomponentBuilder builder) {}

    /**
     * The map holds seventeen entries, and each one pairs a fragment class with the provider of
     * its subcomponent builder. Each Builder is passed as a raw Provider. A fragment class missing
     * from this map cannot be injected through the dispatcher built from it.
     * ImmutableMap.Builder.build throws on a duplicate key, so each fragment class may appear only
     * once.
     */
    
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // A new ImmutableMap is built on every call, so each dispatcher made from it gets its own
      // map.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The result goes to the support-fragment slot of the activity. It serves only
     * android.support.v4.app.Fragment subclasses.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventSearchActivity activity) {
      // The public inject entry delegates to the private injector. The private injector returns
      // the instance so a chained caller can use it. Here the return is ignored, which
      // @CanIgnoreReturnValue allows.
      injectEventSearchActivity(activity);
    }

    @CanIgnoreReturnValue
    private EventSearchActivity injectEventSearchActivity(EventSearchActivity instance) {
      // The three fields are written in a fixed order: support-fragment injector,
      // framework-fragment injector, then view model factory.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // This qualified call uses the enclosing component's dispatcher, not the local one. So the
      // framework-fragment slot is filled from the outer component's map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The factory is fetched through the provider on each injection. The cast matches the
      // parameter type expected by the members injector.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The builder for EventSearchActivity. seedInstance must be called with a non-null activity
   * before build, or build throws.
   */
  
  private final class EventSearchActivitySubcomponentBuilder extends
      EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent.Builder {
    private EventSearchActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent build() {
      // The seed is checked here, at build time, and not when the builder is made, so a builder
      // that never gets seedInstance fails only when build is called.
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new EventSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventSearchActivity instance) {
      // checkNotNull rejects a null activity at once, so seedInstance can never be reset to null.
      // That makes the null check in build fire only when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This subcomponent holds no inject body and no fragment map. It only accepts its builder.
   *
   * Same body as the message-list subcomponent. Keep the fragment map in step with the other two
   * copies when a fragment binding is added or removed.
   */
  private final class ShareAnniverActivitySubcomponentImpl
      implements EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent {
    private ShareAnniverActivitySubcomponentImpl(ShareAnniverActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(ShareAnniverActivity activity) {
      injectShareAnniverActivity(activity);
    }

    @CanIgnoreReturnValue
    private ShareAnniverActivity injectShareAnniverActivity(ShareAnniverActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This works the same as the EventSearchActivity builder. A GreetingsActivity must be seeded
   * before build.
   */
  
  private final class GreetingsActivitySubcomponentBuilder extends
      EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent.Builder {
    private GreetingsActivity seedInstance;

    @Override
    public EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent build() {
      // Building without calling seedInstance ends here, with the canonical class name in the
      // message.
      if (seedInstance == null) {
        throw new IllegalStateException(
            GreetingsActivity.class.getCanonicalName() + " must be set");
      }
      return new GreetingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GreetingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This body matches EventSearchActivitySubcomponentImpl. Both get the same fragment map and the
   * same three injected fields, so a change to one should be made to each.
   */
  
  private final class GreetingsActivitySubcomponentImpl
      implements EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent {
    private GreetingsActivitySubcomponentImpl(GreetingsActivitySubcomponentBuilder builder) {}

    /**
     * This holds the same seventeen fragment entries as the other activity subcomponents. A
     * fragment added to one map but not the others becomes injectable only under that activity.
     */
    
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatcher is created on each call. It wraps this subcomponent's freshly built map.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(GreetingsActivity activity) {
      injectGreetingsActivity(activity);
    }

    @CanIgnoreReturnValue
    private GreetingsActivity injectGreetingsActivity(GreetingsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Like the other activities, the framework-fragment injector is taken from the enclosing
      // component, not from this subcomponent.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This is the builder for BlessingsTextActivity. It follows the same rule: seed with a non-null
   * activity before build.
   */
  
  private final class BlessingsTextActivitySubcomponentBuilder extends
      EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.Builder {
    private BlessingsTextActivity seedInstance;

    @Override
    public EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent build() {
      // An unseeded builder fails here rather than producing a subcomponent with no target.
      if (seedInstance == null) {
        throw new IllegalStateException(
            BlessingsTextActivity.class.getCanonicalName() + " must be set");
      }
      return new BlessingsTextActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlessingsTextActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This is the third copy of the same injection pattern. The builder argument is unused because
   * nothing is carried over from the seed.
   */
  
  private final class BlessingsTextActivitySubcomponentImpl
      implements EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent {
    private BlessingsTextActivitySubcomponentImpl(
        BlessingsTextActivitySubcomponentBuilder builder) {}

    /**
     * It holds the same fragment set as the other two maps. The class keys must stay unique or
     * ImmutableMap.Builder.build throws at injection time.
     */
    
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BlessingsTextActivity activity) {
      injectBlessingsTextActivity(activity);
    }

    /**
     * It writes the same three BaseAacActivity fields as the other activities and returns the same
     * instance it received.
     */
    
    @CanIgnoreReturnValue
    private BlessingsTextActivity injectBlessingsTextActivity(BlessingsTextActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Each injection asks the provider again. Whether the same factory object comes back depends
      // on how that provider was set up.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Takes the activity to be injected and checks it before the subcomponent is built. The same
   * pattern repeats for the share-birthday and share-anniversary activities below.
   */
  
  private final class MessageListActivitySubcomponentBuilder
      extends EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent.Builder {
    private MessageListActivity seedInstance;

    @Override
    public EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent build() {
      // build() without a prior seedInstance() call fails here, naming the activity class in the
      // message.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MessageListActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageListActivity activity) {
      // A null activity is rejected at once, not later in build(), so the failure points at the
      // caller that passed it.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Holds no state of its own. Every dependency comes from the enclosing component's fields, so
   * injecting two activities through two instances gives them the same builder providers.
   */
  
  private final class MessageListActivitySubcomponentImpl
      implements EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent {
    /**
     * The builder, and with it the seeded activity, is not kept. The instance to inject arrives
     * again through inject().
     */
    
    private MessageListActivitySubcomponentImpl(MessageListActivitySubcomponentBuilder builder) {
    }

    /**
     * Rebuilt on every call, so each injection gets a fresh map; nothing is cached between
     * activities. Adding a fragment means adding its entry in all three activity copies of this
     * method, or it cannot be injected under the activities left out.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw Provider casts let a provider of a subcomponent builder stand in for a provider of
      // an injector factory. This holds because each subcomponent builder is a dagger.android
      // injector factory, but the compiler no longer checks it. Guava's builder throws on build()
      // if the same fragment class is put twice, so a duplicate key fails at injection time rather
      // than being silently overwritten.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The result dispatches by the fragment's exact class. A fragment type absent from the map
     * cannot be injected through it, and its parent types are not tried as a fallback.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Entry point from the activity. The return value of the helper is dropped on purpose.
     */
    
    @Override
    public void inject(MessageListActivity activity) {
      injectMessageListActivity(activity);
    }

    /**
     * Order matters only in that all three members are set before this returns. None of them
     * depends on another.
     */
    
    @CanIgnoreReturnValue
    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
      // The support-library fragment injector uses this subcomponent's own map, built just above.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // This call is qualified with the enclosing class, so it goes to the root component's method
      // of the same name, not to the one in this subcomponent. Dropping the qualifier would switch
      // the framework fragment injector to the support-fragment map and change what it can
      // dispatch.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // A new get() for each activity, so whether activities share one factory is decided by how
      // the provider field was built, not here.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the message-list builder. The activity must be seeded with a non-null value
   * before build().
   */
  
  private final class ShareBirthdayActivitySubcomponentBuilder
      extends EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent
          .Builder {
    private ShareBirthdayActivity seedInstance;

    @Override
    public EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShareBirthdayActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareBirthdayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareBirthdayActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same body as the message-list subcomponent. Keep the fragment map in step with the other two
   * copies when a fragment binding is added or removed.
   */
  
  private final class ShareBirthdayActivitySubcomponentImpl
      implements EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent {
    private ShareBirthdayActivitySubcomponentImpl(ShareBirthdayActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(ShareBirthdayActivity activity) {
      injectShareBirthdayActivity(activity);
    }

    @CanIgnoreReturnValue
    private ShareBirthdayActivity injectShareBirthdayActivity(ShareBirthdayActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the message-list builder. The activity must be seeded with a non-null value
   * before build().
   */
  
  private final class ShareAnniverActivitySubcomponentBuilder
      extends EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent
          .Builder {
    private ShareAnniverActivity seedInstance;

    @Override
    public EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShareAnniverActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareAnniverActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareAnniverActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Declares no inject method of its own. The builder passed in is not kept.
   *
   * Subcomponent for one BirthdayAnniversaryDetailActivity instance. The builder argument is
   * ignored; the seed instance is checked only so that build() fails early, and all bindings come
   * from the enclosing component.
   */
  private final class BirthdayAnniversaryDetailActivitySubcomponentImpl
      implements EventBuildersModule_BindBirthdayAnniversaryDetailActivity
          .BirthdayAnniversaryDetailActivitySubcomponent {
    private BirthdayAnniversaryDetailActivitySubcomponentImpl(
        BirthdayAnniversaryDetailActivitySubcomponentBuilder builder) {}

    /**
     * A new immutable map is built on every call, so each activity injection gets its own map
     * built from the outer component's current provider fields. If one of those fields is still
     * null when this runs, the null goes into the map and ImmutableMap rejects it, so the outer
     * component must have set every provider before any activity is injected.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Each key maps a fragment class to the outer component's provider of that fragment's
      // subcomponent builder. The raw (Provider) cast is needed because a Provider of a specific
      // Builder type is not assignable to a Provider of AndroidInjector.Factory<? extends
      // Fragment> under Java generics. A class listed twice would make
      // ImmutableMap.Builder.build() throw, so each fragment class may appear only once. Adding a
      // fragment means adding a matching put here and in the other activity subcomponents.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Wraps the map above so that a fragment of any listed class can be injected through this
     * activity. A fragment class not in the map has no factory here.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BirthdayAnniversaryDetailActivity instance) {
      injectBirthdayAnniversaryDetailActivity(instance);
    }

    /**
     * Order matters only in that all three fields are set before the instance is returned; each
     * call writes one field of the base activity class. The return value exists for chaining and
     * may be ignored.
     */
    
    @CanIgnoreReturnValue
    private BirthdayAnniversaryDetailActivity injectBirthdayAnniversaryDetailActivity(BirthdayAnniversaryDetailActivity instance) {
      // Uses this subcomponent's own fragment injector, so fragments hosted by this activity
      // resolve through the map built in this class.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment injector comes from the outer component, not from this
      // subcomponent, so fragments resolved through it use the outer component's map rather than
      // the one built above.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The view-model factory is read from the outer component's provider on each injection. The
      // cast is there because the field is typed McViewModelFactory while the setter takes
      // ViewModelProvider.Factory.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder that must receive the activity through seedInstance before build() is called.
   */
  
  private final class BirthdayAnniversaryDetailActivitySubcomponentBuilder extends EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent.Builder {
    private BirthdayAnniversaryDetailActivity seedInstance;

    @Override
    public EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent build() {
      // build() called without a seeded instance throws IllegalStateException rather than
      // producing a subcomponent for no activity.
      if (seedInstance == null) {
        throw new IllegalStateException(BirthdayAnniversaryDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new BirthdayAnniversaryDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayAnniversaryDetailActivity instance) {
      // A null activity is rejected here with a NullPointerException, so a non-null seedInstance
      // in build() means a real activity was passed in.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the birthday-anniversary subcomponent, but for MediacineAcitvity; the fragment
   * map below must stay in step with the other copies.
   */
  
  private final class MediacineAcitvitySubcomponentImpl implements EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent {
    private MediacineAcitvitySubcomponentImpl(MediacineAcitvitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Same fragment-class keys as the other activity subcomponents; a duplicate key would make
      // build() throw.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(MediacineAcitvity instance) {
      injectMediacineAcitvity(instance);
    }

    @CanIgnoreReturnValue
    private MediacineAcitvity injectMediacineAcitvity(MediacineAcitvity instance) {
      // The support-fragment injector comes from this subcomponent, while the framework-fragment
      // injector on the next line comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MediacineAcitvitySubcomponentBuilder extends EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder {
    private MediacineAcitvity seedInstance;

    @Override
    public EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent build() {
      // Fails fast when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(MediacineAcitvity.class.getCanonicalName() + " must be set");
      }
      return new MediacineAcitvitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MediacineAcitvity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for TakeMedicineEventActivity, with the same injection steps and fragment map as
   * the other activity subcomponents.
   */
  
  private final class TakeMedicineEventActivitySubcomponentImpl implements EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent {
    private TakeMedicineEventActivitySubcomponentImpl(TakeMedicineEventActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Same fragment-class keys as the other activity subcomponents; a duplicate key would make
      // build() throw.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(TakeMedicineEventActivity instance) {
      injectTakeMedicineEventActivity(instance);
    }

    @CanIgnoreReturnValue
    private TakeMedicineEventActivity injectTakeMedicineEventActivity(TakeMedicineEventActivity instance) {
      // The support-fragment injector comes from this subcomponent, while the framework-fragment
      // injector on the next line comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TakeMedicineEventActivitySubcomponentBuilder extends EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent.Builder {
    private TakeMedicineEventActivity seedInstance;

    @Override
    public EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent build() {
      // Fails fast when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(TakeMedicineEventActivity.class.getCanonicalName() + " must be set");
      }
      return new TakeMedicineEventActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TakeMedicineEventActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ImportantEventDetailActivity. As shown, it declares no injection methods or
   * fragment map.
   *
   * Subcomponent for ImportantEventDetailActivity, injected with the same three members as the
   * login activities.
   */
  private final class ImportantEventDetailActivitySubcomponentImpl implements EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent {
    private ImportantEventDetailActivitySubcomponentImpl(
        ImportantEventDetailActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The same seventeen Fragment entries as the other activity maps; keep all copies in step.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(ImportantEventDetailActivity activity) {
      injectImportantEventDetailActivity(activity);
    }

    @CanIgnoreReturnValue
    private ImportantEventDetailActivity injectImportantEventDetailActivity(
        ImportantEventDetailActivity instance) {
      // The support fragment injector comes from this subcomponent's map, and the framework
      // fragment injector on the next step comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ReSetPassWordActivity: sets its two fragment injectors and its view model
   * factory.
   */
  
  private final class ReSetPassWordActivitySubcomponentImpl
      implements LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent {
    private ReSetPassWordActivitySubcomponentImpl(
        ReSetPassWordActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // One entry per Fragment class that this activity's fragments can be injected through; a
      // Fragment whose class is not a key here gets no subcomponent from this map. The same
      // seventeen keys appear in every activity subcomponent below, so a new injectable Fragment
      // has to be added to each copy or it resolves only under some activities.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A fresh map and dispatcher are built on every call, so each injection gets its own
      // DispatchingAndroidInjector instead of a shared one.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Entry point from the subcomponent interface; the returned instance is dropped.
     */
    
    @Override
    public void inject(ReSetPassWordActivity activity) {
      injectReSetPassWordActivity(activity);
    }

    /**
     * Fills the three members in a fixed order; each step writes a separate field, so the order
     * does not change the result.
     */
    
    @CanIgnoreReturnValue
    private ReSetPassWordActivity injectReSetPassWordActivity(ReSetPassWordActivity instance) {
      // The support fragment injector comes from this subcomponent's own map, while the framework
      // fragment injector on the next step comes from the outer component, so the two kinds of
      // fragment are resolved through different maps.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The factory is fetched from the outer provider on each injection; whether every activity
      // shares one McViewModelFactory depends on how that provider was built.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the activity to inject before the subcomponent is created.
   */
  
  private final class ReSetPassWordActivitySubcomponentBuilder
      extends LoginBuildersModule_BindReSetPassWordActivity
          .ReSetPassWordActivitySubcomponent.Builder {
    private ReSetPassWordActivity seedInstance;

    @Override
    public LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent build() {
      // build() refuses to run until seedInstance has been called, so an activity can only be
      // injected through a subcomponent that was seeded with it first.
      if (seedInstance == null) {
        throw new IllegalStateException(ReSetPassWordActivity.class.getCanonicalName()
            + " must be set");
      }
      // The builder is passed in but the constructor keeps nothing from it, so the seeded activity
      // is not stored in the subcomponent; inject receives the instance again.
      return new ReSetPassWordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReSetPassWordActivity instance) {
      // Rejects a null activity at seeding time rather than letting build() report it as unset
      // later.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for RegisterAndForgetActivity, built the same way as the ReSetPassWordActivity
   * one.
   */
  
  private final class RegisterAndForgetActivitySubcomponentImpl
      implements LoginBuildersModule_BindRegisterAndForgetActivity
          .RegisterAndForgetActivitySubcomponent {
    private RegisterAndForgetActivitySubcomponentImpl(
        RegisterAndForgetActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The same seventeen Fragment entries as the other activity maps; keep all copies in step.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(RegisterAndForgetActivity activity) {
      injectRegisterAndForgetActivity(activity);
    }

    @CanIgnoreReturnValue
    private RegisterAndForgetActivity injectRegisterAndForgetActivity(
        RegisterAndForgetActivity instance) {
      // The support fragment injector comes from this subcomponent's map, and the framework
      // fragment injector on the next step comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the RegisterAndForgetActivity before building; build() throws IllegalStateException
   * until seedInstance has been called.
   */
  
  private final class RegisterAndForgetActivitySubcomponentBuilder
      extends LoginBuildersModule_BindRegisterAndForgetActivity
          .RegisterAndForgetActivitySubcomponent.Builder {
    private RegisterAndForgetActivity seedInstance;

    @Override
    public LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterAndForgetActivity.class.getCanonicalName()
            + " must be set");
      }
      return new RegisterAndForgetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterAndForgetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no injection methods, so nothing is set on LoginByPnAndPswActivity through this class.
   *
   * Per-activity graph for LoginByPnAndPswActivity; it reads the fragment builder providers and
   * the view model factory provider from the enclosing component, so those fields must be set
   * before inject is called.
   */
  private final class LoginByPnAndPswActivitySubcomponentImpl
      implements LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent {
    private LoginByPnAndPswActivitySubcomponentImpl(
        LoginByPnAndPswActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Each call builds a new immutable map, so the injector from
      // getDispatchingAndroidInjectorOfFragment never shares state between activities. Keys are
      // fragment classes and must be unique: ImmutableMap.Builder.build throws
      // IllegalArgumentException on a duplicate key, so a fragment bound in two modules fails here
      // at injection time.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
              .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
              .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
              .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
              .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
              .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
              .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
              .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
              .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
              .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
              .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
              .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
              .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
              .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
              .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
              .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
              .build();
    }

    /**
     * Rebuilt on every call, so each injected activity gets its own dispatcher over the same
     * provider set.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(LoginByPnAndPswActivity activity) {
      injectLoginByPnAndPswActivity(activity);
    }

    /**
     * Returns the instance only for chaining; inject ignores it.
     */
    
    @CanIgnoreReturnValue
    private LoginByPnAndPswActivity injectLoginByPnAndPswActivity(LoginByPnAndPswActivity instance) {
      // Support-fragment injector first, then framework-fragment injector, then view model
      // factory; the three calls are independent setters, so their order only matters if the
      // setters themselves read other fields.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment injector comes from the outer component, not this subcomponent, so
      // only support-library fragments get the map built here.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // A fresh get() on each injection; whether the activity shares a factory with others depends
      // on how mcViewModelFactoryProvider is scoped.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the ImportantEventDetailActivity; build() throws IllegalStateException until
   * seedInstance is given a non-null instance.
   */
  
  private final class ImportantEventDetailActivitySubcomponentBuilder
      extends EventBuildersModule_BindImportantEventDetailActivity
          .ImportantEventDetailActivitySubcomponent.Builder {
    private ImportantEventDetailActivity seedInstance;

    @Override
    public EventBuildersModule_BindImportantEventDetailActivity
        .ImportantEventDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImportantEventDetailActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ImportantEventDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImportantEventDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the activity bound by PersonalBuildersModule_BindPCLoginActivity; it adds no
   * bindings and has no inject body, so nothing is injected through it.
   *
   * Injects PCLoginActivity. The component holds no state, so every inject call builds a new
   * fragment map and a new dispatcher.
   */
  private final class PCLoginActivitySubcomponentImpl
      implements PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent {
    private PCLoginActivitySubcomponentImpl(PCLoginActivitySubcomponentBuilder builder) {
    }

    /**
     * Maps each fragment class to the provider of its subcomponent builder. The dispatcher uses
     * the exact runtime class as the key, so a fragment type missing from this map has no injector
     * here. ImmutableMap.Builder throws on a duplicate key at build(), so each fragment class may
     * be put only once. The raw (Provider) casts are needed because each provider's declared type
     * is a builder type, not AndroidInjector.Factory.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      // Calls this method again on every injection, so each activity gets its own dispatcher built
      // from a new map.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(PCLoginActivity activity) {
      injectPCLoginActivity(activity);
    }

    /**
     * Returns the activity so calls can be chained; inject() ignores the result.
     */
    
    @CanIgnoreReturnValue
    private PCLoginActivity injectPCLoginActivity(PCLoginActivity instance) {
      // This support-fragment injector comes from this subcomponent's own map, not from the outer
      // component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment injector is taken from the outer component's
      // getDispatchingAndroidInjectorOfFragment, not from this subcomponent's method of the same
      // name. The explicit DaggerAcotAppComponent.this qualifier selects that outer method;
      // without it the call would resolve to the inner method.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The cast turns McViewModelFactory into the ViewModelProvider.Factory type that the base
      // activity expects.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginByPnAndPswActivitySubcomponentBuilder
      extends LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent
          .Builder {
    private LoginByPnAndPswActivity seedInstance;

    @Override
    public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent
        build() {
      // build refuses to run until seedInstance has been called, so every subcomponent is tied to
      // exactly one activity instance.
      if (seedInstance == null) {
        throw new IllegalStateException(
            LoginByPnAndPswActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginByPnAndPswActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginByPnAndPswActivity instance) {
      // A null activity is rejected here, so the null check in build only catches a missing call,
      // never a null argument.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FirstInActivitySubcomponentBuilder
      extends LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder {
    private FirstInActivity seedInstance;

    @Override
    public LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FirstInActivity.class.getCanonicalName() + " must be set");
      }
      return new FirstInActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FirstInActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity graph for FirstInActivity; it uses the same fragment map and injection steps as
   * the other login activities, so adding a fragment binding means updating all three maps.
   */
  
  private final class FirstInActivitySubcomponentImpl
      implements LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent {
    private FirstInActivitySubcomponentImpl(FirstInActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
              .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
              .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
              .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
              .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
              .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
              .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
              .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
              .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
              .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
              .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
              .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
              .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
              .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
              .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
              .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
              .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(FirstInActivity activity) {
      injectFirstInActivity(activity);
    }

    @CanIgnoreReturnValue
    private FirstInActivity injectFirstInActivity(FirstInActivity instance) {
      // Same injection order as in LoginByPnAndPswActivity: the support injector comes from this
      // subcomponent and the framework injector from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentBuilder
      extends LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity graph for LoginActivity; it depends on the enclosing component's provider fields
   * in the same way as the other two.
   */
  
  private final class LoginActivitySubcomponentImpl
      implements LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
              .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
              .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
              .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
              .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
              .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
              .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
              .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
              .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
              .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
              .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
              .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
              .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
              .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
              .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
              .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
              .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the PCLoginActivity to inject. seedInstance must be called before build(), or build()
   * fails.
   */
  
  private final class PCLoginActivitySubcomponentBuilder extends PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent.Builder {
    private PCLoginActivity seedInstance;

    @Override
    public void seedInstance(PCLoginActivity instance) {
      // A null activity is rejected here with a NullPointerException, so build() only has to check
      // whether the seed was never set.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent build() {
      // If build() runs without a prior seedInstance call, it throws an IllegalStateException
      // naming the activity class instead of producing a subcomponent with nothing seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(PCLoginActivity.class.getCanonicalName() + " must be set");
      }
      // The builder is handed to the subcomponent, but the constructor ignores it. The seeded
      // activity is not kept; inject() gets the activity again as its argument.
      return new PCLoginActivitySubcomponentImpl(this);
    }
  }

  /**
   * Same contract as the PCLoginActivity builder: seed first, then build. A null seed is rejected
   * at once, and a missing seed is rejected in build().
   */
  
  private final class PersonalQRCodeActivitySubcomponentBuilder extends PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent.Builder {
    private PersonalQRCodeActivity seedInstance;

    @Override
    public void seedInstance(PersonalQRCodeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalQRCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalQRCodeActivitySubcomponentImpl(this);
    }
  }

  /**
   * Same contract as the PCLoginActivity builder: seed first, then build. A null seed is rejected
   * at once, and a missing seed is rejected in build().
   */
  
  private final class OrangeNameActivitySubcomponentBuilder extends PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent.Builder {
    private OrangeNameActivity seedInstance;

    @Override
    public void seedInstance(OrangeNameActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrangeNameActivity.class.getCanonicalName() + " must be set");
      }
      return new OrangeNameActivitySubcomponentImpl(this);
    }
  }

  /**
   * This subcomponent has no state and declares no inject method of its own.
   *
   * Subcomponent for the lock screen. Like the avatar and settings subcomponents, it reads every
   * provider from the enclosing component each time it injects.
   */
  private final class ModuleLockActivitySubcomponentImpl implements PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent {
    private ModuleLockActivitySubcomponentImpl(ModuleLockActivitySubcomponentBuilder
        builder) {}

    @Override
    public void inject(ModuleLockActivity activity) {
      injectModuleLockActivity(activity);
    }

    /**
     * Same order as the other screens: support fragment injector, framework fragment injector,
     * view-model factory.
     */
    
    @CanIgnoreReturnValue
    private ModuleLockActivity injectModuleLockActivity(ModuleLockActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Fresh map per call. Keys are exact fragment classes, and a duplicate key makes build()
     * throw.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Injects PersonalQRCodeActivity. It has the same fragment map and the same three injection
   * steps as PCLoginActivity.
   */
  
  private final class PersonalQRCodeActivitySubcomponentImpl implements PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent {
    private PersonalQRCodeActivitySubcomponentImpl(PersonalQRCodeActivitySubcomponentBuilder builder) {
    }

    /**
     * Same fragment set as the PCLoginActivity map. A fragment type added to one map must be added
     * to the other activity maps, or it cannot be injected under that activity.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(PersonalQRCodeActivity activity) {
      injectPersonalQRCodeActivity(activity);
    }

    @CanIgnoreReturnValue
    private PersonalQRCodeActivity injectPersonalQRCodeActivity(PersonalQRCodeActivity instance) {
      // The support injector comes from the local map, while the framework injector on the next
      // line comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects OrangeNameActivity. It has the same fragment map and the same three injection steps as
   * PCLoginActivity.
   */
  
  private final class OrangeNameActivitySubcomponentImpl implements PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent {
    private OrangeNameActivitySubcomponentImpl(OrangeNameActivitySubcomponentBuilder builder) {
    }

    /**
     * Same fragment set as the other activity maps. Keep the three maps in step.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(OrangeNameActivity activity) {
      injectOrangeNameActivity(activity);
    }

    @CanIgnoreReturnValue
    private OrangeNameActivity injectOrangeNameActivity(OrangeNameActivity instance) {
      // The support injector comes from the local map, while the framework injector on the next
      // line comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the avatar screen's subcomponent. seedInstance() must be called with a non-null
   * activity before build(), or build() throws.
   */
  
  private final class PersonalAvatarActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindPersonalAvatarActivity.PersonalAvatarActivitySubcomponent
          .Builder {
    private PersonalAvatarActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindPersonalAvatarActivity.PersonalAvatarActivitySubcomponent
        build() {
      // Guards against build() being called before seedInstance(). The message names the activity
      // class through its canonical name.
      if (seedInstance == null) {
        throw new IllegalStateException(
            PersonalAvatarActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalAvatarActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalAvatarActivity instance) {
      // Rejects null at the point it is passed in, so build() never sees a seed that was
      // explicitly set to null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state of its own and does not keep the builder. All providers are read from the
   * enclosing component at injection time.
   */
  
  private final class PersonalAvatarActivitySubcomponentImpl
      implements PersonalBuildersModule_BindPersonalAvatarActivity.PersonalAvatarActivitySubcomponent {
    private PersonalAvatarActivitySubcomponentImpl(PersonalAvatarActivitySubcomponentBuilder
        builder) {}

    @Override
    public void inject(PersonalAvatarActivity activity) {
      injectPersonalAvatarActivity(activity);
    }

    /**
     * Fills the activity's injected members in a fixed order: support-library fragment injector,
     * framework fragment injector, then the view-model factory. The annotation allows callers such
     * as inject() to ignore the returned instance, which is the same object that was passed in.
     */
    
    @CanIgnoreReturnValue
    private PersonalAvatarActivity injectPersonalAvatarActivity(PersonalAvatarActivity instance) {
      // Uses this subcomponent's own fragment injector, built from the map below.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Calls through DaggerAcotAppComponent.this, so this member comes from the enclosing
      // component's method rather than this inner class's method of the same name.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Calls get() on each injection. Whether this returns a shared or a new factory depends on
      // how the provider was bound, not on this call.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Builds a new map on every call, so each injected activity gets its own map instance. This
     * activity's map and the ones in the other activity subcomponents list the same 17 fragment
     * classes in the same order. A fragment added to one but not the others can be injected under
     * some activities only.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The map key must be the exact runtime class of the fragment. DispatchingAndroidInjector
      // looks classes up by equality, not by subtype, so a subclass of a listed fragment is not
      // covered by its parent's entry. ImmutableMap.Builder.build() throws
      // IllegalArgumentException if the same class is put twice. Adding a fragment here therefore
      // needs a new, distinct key and its own provider field. With the 17 entries shown, an 18th
      // that repeats one of them would fail every injection of this activity, not just that
      // fragment's.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Wraps the map so that a fragment attached to this activity can find its subcomponent builder
     * by class. For a class not in the map, dagger-android's inject throws
     * IllegalArgumentException and maybeInject returns false.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder for the sign screen's subcomponent. It follows the same seed-then-build rule as the
   * other builders: build() throws IllegalStateException if no activity was seeded.
   */
  
  private final class PersonalSignActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent
          .Builder {
    private PersonalSignActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PersonalSignActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalSignActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalSignActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the sign screen. It keeps no reference to the builder or the seeded activity.
   */
  
  private final class PersonalSignActivitySubcomponentImpl
      implements PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent {
    private PersonalSignActivitySubcomponentImpl(PersonalSignActivitySubcomponentBuilder
        builder) {}

    /**
     * The body is empty, so calling this sets none of the activity's injected members.
     */
    
    @Override
    public void inject(PersonalSignActivity activity) {
    }
  }

  /**
   * Builder for the settings screen's subcomponent. seedInstance() must be called with a non-null
   * activity before build().
   */
  
  private final class AcotSettingActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindAcotSettingActivity
          .AcotSettingActivitySubcomponent.Builder {
    private AcotSettingActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AcotSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new AcotSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AcotSettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the settings screen. It injects the same three members as the avatar screen,
   * in the same order.
   */
  
  private final class AcotSettingActivitySubcomponentImpl
      implements PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent {
    private AcotSettingActivitySubcomponentImpl(AcotSettingActivitySubcomponentBuilder
        builder) {}

    @Override
    public void inject(AcotSettingActivity activity) {
      injectAcotSettingActivity(activity);
    }

    @CanIgnoreReturnValue
    private AcotSettingActivity injectAcotSettingActivity(AcotSettingActivity instance) {
      // Uses the fragment injector built from this class's own map.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Goes to the enclosing component for the framework fragment injector, not this class's
      // method of the same name.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Must list the same fragment classes as the other activity subcomponents. A missing entry
     * makes that fragment fail injection only when hosted in this activity.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder for the lock screen's subcomponent. A null argument to seedInstance() is rejected at
   * once, and calling build() with no seed throws IllegalStateException.
   */
  
  private final class ModuleLockActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent
          .Builder {
    private ModuleLockActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ModuleLockActivity.class.getCanonicalName() + " must be set");
      }
      return new ModuleLockActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModuleLockActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the account-safety screen. Its constructor takes the builder but keeps no
   * state from it.
   *
   * Injects AccountSafeActivity. The builder is accepted but not kept, so the seeded activity is
   * used only to satisfy the builder's null check.
   */
  private final class AccountSafeActivitySubcomponentImpl
      implements PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent {
    private AccountSafeActivitySubcomponentImpl(AccountSafeActivitySubcomponentBuilder
        builder) {}

    /**
     * Builds a new map of 17 fragment classes to their subcomponent builders on every call.
     * ImmutableMap.Builder.build throws IllegalArgumentException if the same fragment class is put
     * twice, so each class may appear only once. A fragment class left out cannot be injected
     * through this activity's support fragment injector.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw Provider casts are needed because the fields are typed to each concrete Builder,
      // while the map value type is Provider<AndroidInjector.Factory<? extends Fragment>>. Each
      // Builder extends AndroidInjector.Builder, which implements that Factory. A new entry must
      // use a provider whose Builder does the same, or the injector fails with a
      // ClassCastException when it dispatches that fragment.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Returns a new DispatchingAndroidInjector on each call, backed by a freshly built map. Two
     * calls never share an injector instance.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountSafeActivity activity) {
      injectAccountSafeActivity(activity);
    }

    /**
     * The two fragment injectors come from different places. The support one comes from this
     * subcomponent's own map. The framework one comes from the enclosing component's
     * getDispatchingAndroidInjectorOfFragment, not from this class. Swapping the qualifiers
     * changes which map each injector dispatches on.
     */
    
    @CanIgnoreReturnValue
    private AccountSafeActivity injectAccountSafeActivity(AccountSafeActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The cast is needed because the injected field is typed as ViewModelProvider.Factory, while
      // the provider yields McViewModelFactory.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the activity before build(). Calling build() before seedInstance fails with
   * IllegalStateException, which names the activity class.
   */
  
  private final class AccountSafeActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent
          .Builder {
    private AccountSafeActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountSafeActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSafeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSafeActivity activity) {
      // A null activity fails here with a NullPointerException, so build() only ever sees a
      // non-null seed or an unset field.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects UserInfoActivity. It follows the same rules as the AccountSafeActivity subcomponent:
   * the builder is ignored, the fragment map is rebuilt per call, and the same 17 entries appear
   * with no duplicates allowed.
   */
  
  private final class UserInfoActivitySubcomponentImpl
      implements PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent {
    private UserInfoActivitySubcomponentImpl(UserInfoActivitySubcomponentBuilder builder) {}

    /**
     * This map must list the same fragment classes as the other activity subcomponents if those
     * fragments are to be injectable from this activity as well. Each list is maintained
     * separately.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(UserInfoActivity activity) {
      injectUserInfoActivity(activity);
    }

    /**
     * The support fragment injector uses this class's map. The framework fragment injector and the
     * view model factory come from the enclosing component.
     */
    
    @CanIgnoreReturnValue
    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The builder requires a non-null UserInfoActivity before build(). It throws
   * IllegalStateException if seedInstance was never called, and NullPointerException if it was
   * called with null.
   */
  
  private final class UserInfoActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder {
    private UserInfoActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new UserInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserInfoActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects UnBindWechatActivity, with the same map and injection rules as the two activity
   * subcomponents above.
   */
  
  private final class UnBindWechatActivitySubcomponentImpl
      implements PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent {
    private UnBindWechatActivitySubcomponentImpl(UnBindWechatActivitySubcomponentBuilder builder) {}

    /**
     * The map is rebuilt on every call and must not contain a fragment class twice, or build()
     * throws IllegalArgumentException.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(UnBindWechatActivity activity) {
      injectUnBindWechatActivity(activity);
    }

    /**
     * The support fragment injector comes from the local map, and the framework one comes from the
     * enclosing component. The view model factory provider is queried once per injection.
     */
    
    @CanIgnoreReturnValue
    private UnBindWechatActivity injectUnBindWechatActivity(UnBindWechatActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * build() refuses to run until a non-null UnBindWechatActivity has been seeded.
   */
  
  private final class UnBindWechatActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent
          .Builder {
    private UnBindWechatActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UnBindWechatActivity.class.getCanonicalName() + " must be set");
      }
      return new UnBindWechatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UnBindWechatActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Declares no inject method and keeps nothing from its builder, so it contributes no bindings to
   * the activity it is named for.
   */
  
  private final class UnBindEmailActivitySubcomponentImpl
      implements PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent {
    private UnBindEmailActivitySubcomponentImpl(UnBindEmailActivitySubcomponentBuilder builder) {
        }

    @Override
        public void inject(UnBindEmailActivity activity) {
            injectUnBindEmailActivity(activity);
        }

    @CanIgnoreReturnValue
        private UnBindEmailActivity injectUnBindEmailActivity(UnBindEmailActivity instance) {
            // The support fragment injector comes from this subcomponent's own map, and the
            // framework one from the enclosing component's method. Both are rebuilt on every
            // injection, so fragments attached later see only the entries present at that moment.
            BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());
            // This uses the qualified outer call on purpose. An unqualified call would resolve to
            // the subcomponent's own method of the same name.
            BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance,
                    DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            // A fresh get() runs on every injection, so whether activities share one factory
            // depends only on how mcViewModelFactoryProvider is scoped.
            BaseAacActivity_MembersInjector.injectViewModelFactory(instance,
                    mcViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Returns a new map on each call, with the same 17 fragment classes in every activity
         * subcomponent. ImmutableMap.Builder.build() throws IllegalArgumentException on a
         * duplicate key, so a fragment class must appear only once. A fragment missing from this
         * list cannot be injected through the resulting dispatcher.
         */
        
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // The raw (Provider) casts are needed because Java generics are invariant. A Provider
            // of a specific subcomponent Builder is not a Provider<AndroidInjector.Factory<?
            // extends Fragment>>, even when that Builder is such a factory.
            return ImmutableMap
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
                    .put(AccountCustomFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
                    .put(AccountEditFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
                    .put(AccountStatisticsFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
                    .put(AccountWeekFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
                    .put(AccountBillFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
                    .put(PersonalFragment.class,
                            (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
                    .put(EventRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
                    .put(EventListChildernFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
                    .put(EventListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
                    .put(EventRemindListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
                    .put(EventImportFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
                    .put(EventBirthdayFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
                    .put(EventAnniverFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
                    .put(EventMediacineFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
                    .put(EventScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Wraps the map in a new DispatchingAndroidInjector on each call. Nothing is cached, so
         * each injected activity pays for building both the map and the injector.
         */
        
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }
  }

    /**
     * Builder for the UnBindEmailActivity subcomponent. seedInstance must be called with a
     * non-null activity before build().
     */
    
  private final class UnBindEmailActivitySubcomponentBuilder
            extends PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder {
    private UnBindEmailActivity seedInstance;

    @Override
        public PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent build() {
            // Building without a seed fails fast with IllegalStateException. The seed is not
            // otherwise passed on, since the subcomponent constructor ignores the builder.
            if (seedInstance == null) {
                throw new IllegalStateException(UnBindEmailActivity.class.getCanonicalName() + " must be set");
            }
            return new UnBindEmailActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(UnBindEmailActivity seedInstance) {
            // A null argument throws NullPointerException here, so a null seed is rejected at the
            // call rather than later at build().
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
  }

    /**
     * Subcomponent for SettingActivity. It injects the same three members as the other base
     * activity screens: two fragment injectors and the view model factory.
     */
    
  private final class SettingActivitySubcomponentImpl
            implements PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent {
    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {
        }

    @Override
        public void inject(SettingActivity activity) {
            injectSettingActivity(activity);
        }

    @CanIgnoreReturnValue
        private SettingActivity injectSettingActivity(SettingActivity instance) {
            // The support fragment injector is built from this subcomponent's map, while the
            // framework one below comes from the enclosing component.
            BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());
            // Qualified with DaggerAcotAppComponent.this so it reaches the outer method, not the
            // local one with the same name.
            BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance,
                    DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseAacActivity_MembersInjector.injectViewModelFactory(instance,
                    mcViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * A new 17-entry map on every call. Keys must be unique or build() throws
         * IllegalArgumentException, and fragments left out cannot be dispatched.
         */
        
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            // Raw Provider casts bridge the invariant generic types of the builder provider
            // fields.
            return ImmutableMap
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
                    .put(AccountCustomFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
                    .put(AccountEditFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
                    .put(AccountStatisticsFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
                    .put(AccountWeekFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
                    .put(AccountBillFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
                    .put(PersonalFragment.class,
                            (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
                    .put(EventRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
                    .put(EventListChildernFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
                    .put(EventListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
                    .put(EventRemindListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
                    .put(EventImportFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
                    .put(EventBirthdayFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
                    .put(EventAnniverFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
                    .put(EventMediacineFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
                    .put(EventScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
                    .build();
        }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }
  }

    /**
     * Builder for the SettingActivity subcomponent. build() requires a prior non-null seedInstance
     * call.
     */
    
  private final class SettingActivitySubcomponentBuilder
            extends PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
    private SettingActivity seedInstance;

    @Override
        public PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent build() {
            // Throws IllegalStateException when seedInstance was never called. The stored seed is
            // not read by the subcomponent.
            if (seedInstance == null) {
                throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(SettingActivity seedInstance) {
            // Rejects null immediately with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
  }

    /**
     * Subcomponent for ModifyPasswordActivity, following the same injection order as the other
     * activity subcomponents.
     */
    
  private final class ModifyPasswordActivitySubcomponentImpl
            implements PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent {
    private ModifyPasswordActivitySubcomponentImpl(ModifyPasswordActivitySubcomponentBuilder builder) {
        }

    @Override
        public void inject(ModifyPasswordActivity activity) {
            injectModifyPasswordActivity(activity);
        }

    @CanIgnoreReturnValue
        private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
            // The support fragment injector is local to this subcomponent, and the framework one
            // below is taken from the enclosing component.
            BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());
            BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance,
                    DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            // The factory provider is queried on each injection.
            BaseAacActivity_MembersInjector.injectViewModelFactory(instance,
                    mcViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Rebuilt on each call with the same 17 keys. Duplicate keys make build() throw
         * IllegalArgumentException.
         */
        
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return ImmutableMap
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
                    .put(AccountCustomFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
                    .put(AccountEditFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
                    .put(AccountStatisticsFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
                    .put(AccountWeekFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
                    .put(AccountBillFragment.class,
                            (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
                    .put(PersonalFragment.class,
                            (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
                    .put(EventRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
                    .put(EventListChildernFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
                    .put(EventListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
                    .put(EventRemindListFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
                    .put(EventImportFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
                    .put(EventBirthdayFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
                    .put(EventAnniverFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
                    .put(EventMediacineFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
                    .put(EventScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayScheduleFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
                    .put(BirthdayRemindFragment.class,
                            (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
                    .build();
        }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }
  }

    /**
     * Builder for the ModifyPasswordActivity subcomponent. A non-null seed must be set before
     * build().
     */
    
  private final class ModifyPasswordActivitySubcomponentBuilder
            extends PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder {
    private ModifyPasswordActivity seedInstance;

    @Override
        public PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent build() {
            // Fails with IllegalStateException if build() runs before seedInstance.
            if (seedInstance == null) {
                throw new IllegalStateException(ModifyPasswordActivity.class.getCanonicalName() + " must be " +
                        "set");
            }
            return new ModifyPasswordActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(ModifyPasswordActivity seedInstance) {
            // A null seed throws NullPointerException here.
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
  }

    /**
     * Subcomponent for HelpActivity. Unlike the other activities, it injects no members.
     */
    
  private final class HelpActivitySubcomponentImpl
            implements PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivitySubcomponentBuilder builder) {
        }

        /**
         * Intentionally empty: the activity receives no fragment injectors or view model factory
         * from this component.
         */
        
    @Override
        public void inject(HelpActivity activity) {
        }
  }

    /**
     * Builder for the HelpActivity subcomponent. It still demands a non-null seed even though the
     * subcomponent never uses it.
     */
    
  private final class HelpActivitySubcomponentBuilder
            extends PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder {
    private HelpActivity seedInstance;

    @Override
        public PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent build() {
            // build() without a seed throws IllegalStateException.
            if (seedInstance == null) {
                throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
            }
            return new HelpActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(HelpActivity seedInstance) {
            // Null is rejected with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
  }

  /**
   * Subcomponent for BindWechatActivity. Its constructor takes the builder but keeps nothing
   * from it.
   *
   * Holds no state; all dependencies are read from the enclosing component at injection time.
   */
  private final class BindWechatActivitySubcomponentImpl
            implements PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent {
    private BindWechatActivitySubcomponentImpl(BindWechatActivitySubcomponentBuilder builder) {
        }

    /**
     * This is kept identical to the maps in the email and phone subcomponents. A new fragment
     * binding has to be added to all three, or it will only inject under some activities.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BindWechatActivity activity) {
      injectBindWechatActivity(activity);
    }

    @CanIgnoreReturnValue
    private BindWechatActivity injectBindWechatActivity(BindWechatActivity instance) {
      // Both fragment injectors are set before the view-model factory, matching the order used by
      // the other activity subcomponents.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualified call reaches the enclosing component's injector, not this class's method of
      // the same name.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AboutUsActivitySubcomponentImpl implements PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent {
    private AboutUsActivitySubcomponentImpl(AboutUsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AboutUsActivity activity) {
      injectAboutUsActivity(activity);
    }

    @CanIgnoreReturnValue
    private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Same fragment map as the other activity subcomponents. Add or remove an entry in all
      // three, or fragments will inject under one activity and not another.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder() .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider) .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider) .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider) .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider) .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider) .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider) .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider) .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider) .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider) .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider) .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider) .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider) .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider) .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider) .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider) .build();
    }
  }

  /**
   * This builder collects the activity being injected. It must receive seedInstance before build()
   * is called.
   */
  
  private final class BindEmailActivitySubcomponentBuilder extends PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder {
    private BindEmailActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent build() {
      // seedInstance() already rejects null, so this check only fires when seedInstance() was
      // never called. It fails fast instead of producing a subcomponent with nothing to inject.
      if (seedInstance == null) {
        throw new IllegalStateException(BindEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new BindEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindEmailActivity activity) {
      // Null is rejected here, at the call site, so the failure points at the caller rather than
      // at a later build().
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This subcomponent holds no state of its own and ignores the builder. Everything it injects
   * comes from the enclosing component's fields.
   */
  
  private final class BindEmailActivitySubcomponentImpl implements PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent {
    private BindEmailActivitySubcomponentImpl(BindEmailActivitySubcomponentBuilder builder) {
    }

    /**
     * This map is rebuilt on every call, so each injected activity gets its own map. The values
     * are providers of subcomponent builders, not builders, and a fragment's subcomponent is only
     * created when that fragment is injected. The casts to raw Provider are needed because each
     * Provider of a specific Builder is not a Provider of AndroidInjector.Factory under Java's
     * invariant generics. ImmutableMap.Builder.build() throws on duplicate keys, so a fragment
     * class may appear only once. This key set must stay the same as in the other two activity
     * subcomponents, or a fragment will inject under one activity and fail under another.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The dispatcher looks up an injected fragment's exact class in the map above. A fragment
     * whose class is not a key cannot be injected through this activity.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Single entry point. It delegates so that the members-injection order stays in one place.
     */
    
    @Override
    public void inject(BindEmailActivity activity) {
      injectBindEmailActivity(activity);
    }

    /**
     * The instance is returned only for chaining and callers may ignore it.
     */
    
    @CanIgnoreReturnValue
    private BindEmailActivity injectBindEmailActivity(BindEmailActivity instance) {
      // Support-library fragments hosted by this activity are dispatched through this
      // subcomponent's own map.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualified this selects the enclosing component's method, because this inner class has
      // a method with the same name. Framework fragments are therefore resolved by the outer
      // component's injector, while support fragments use the local map built on the line above.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The view-model factory is injected last, after both fragment injectors are in place.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the email builder: build() throws IllegalStateException unless a non-null
   * activity was seeded first.
   */
  
  private final class BindPhoneActivitySubcomponentBuilder extends PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder {
    private BindPhoneActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent build() {
      // Reached only when seedInstance() was never called, because null was already rejected on
      // entry.
      if (seedInstance == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Stateless apart from the enclosing component; the builder is accepted but not kept.
   */
  
  private final class BindPhoneActivitySubcomponentImpl implements PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent {
    private BindPhoneActivitySubcomponentImpl(BindPhoneActivitySubcomponentBuilder builder) {
    }

    /**
     * This must list the same fragment classes as the other activity subcomponents. Duplicate keys
     * make build() throw, and any unset provider field in the enclosing component makes it throw a
     * NullPointerException.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      injectBindPhoneActivity(activity);
    }

    @CanIgnoreReturnValue
    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      // Support fragments resolve through this subcomponent's map; framework fragments on the next
      // line use the enclosing component's injector.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: seed a non-null activity, then build.
   */
  
  private final class BindWechatActivitySubcomponentBuilder extends PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder {
    private BindWechatActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent build() {
      // Reached only when seedInstance() was never called; a null argument fails earlier.
      if (seedInstance == null) {
        throw new IllegalStateException(BindWechatActivity.class.getCanonicalName() + " must be set");
      }
      return new BindWechatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindWechatActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Collects the FeedBackActivity that the subcomponent is created for. Each builder builds one
   * subcomponent for one seeded activity.
   */
  
  private final class FeedBackActivitySubcomponentBuilder extends PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder {
    private FeedBackActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent build() {
      // build() refuses to run until seedInstance() has been called. This fails fast with the
      // activity's class name instead of producing a subcomponent bound to null.
      if (seedInstance == null) {
        throw new IllegalStateException(FeedBackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedBackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedBackActivity instance) {
      // checkNotNull rejects a null activity at the point it is seeded, so the null check in
      // build() only catches the case where seedInstance() was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class RemindSetActivitySubcomponentBuilder extends PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder {
    private RemindSetActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent build() {
      // Without a seeded RemindSetActivity there is nothing to bind, so build() throws
      // IllegalStateException instead of returning a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(RemindSetActivity.class.getCanonicalName() + " must be set");
      }
      return new RemindSetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RemindSetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AboutUsActivitySubcomponentBuilder extends PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder {
    private AboutUsActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent build() {
      // A missing AboutUsActivity seed is reported here, naming the class, before any subcomponent
      // exists.
      if (seedInstance == null) {
        throw new IllegalStateException(AboutUsActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutUsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutUsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PersonalActivity. The builder passed to the constructor is not kept, so the seeded
   * activity plays no part in injection.
   */
  
  private final class PersonalActivitySubcomponentImpl implements PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent {
    /**
     * The builder is accepted but nothing is read from it, so this subcomponent holds no state of
     * its own.
     */
    
    private PersonalActivitySubcomponentImpl(PersonalActivitySubcomponentBuilder builder) {
    }

    /**
     * Lists the 17 support-library fragment types that activities injected through this
     * subcomponent can inject, each keyed to its subcomponent builder. A fragment class missing
     * from this map cannot be injected through this injector. Adding the same class twice makes
     * ImmutableMap's build() throw IllegalArgumentException on the duplicate key.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw (Provider) casts are needed because each field is typed to its own Builder, while
      // the map wants Provider<AndroidInjector.Factory<...>>. The casts are unchecked, so a
      // provider whose builder does not create an injector for its key class will only fail when
      // that fragment is injected.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a new map and a new dispatching injector on every call; nothing here is cached.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(PersonalActivity activity) {
      injectPersonalActivity(activity);
    }

    /**
     * Order of steps: the support-fragment injector comes from this subcomponent's map, the
     * framework-fragment injector from the outer component, and then the view model factory.
     * Returns the same instance it was given.
     */
    
    @CanIgnoreReturnValue
    private PersonalActivity injectPersonalActivity(PersonalActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Qualified with DaggerAcotAppComponent.this because this subcomponent has a method of the
      // same name, which would otherwise shadow the outer component's method.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The cast to ViewModelProvider.Factory lets the value go to the base activity's setter,
      // which takes that type.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class FeedBackActivitySubcomponentImpl implements PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent {
    /**
     * The builder's seed is checked in build() but not kept; everything injected comes from the
     * enclosing component.
     */
    
    private FeedBackActivitySubcomponentImpl(FeedBackActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(FeedBackActivity activity) {
      injectFeedBackActivity(activity);
    }

    @CanIgnoreReturnValue
    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
      // The support-fragment injector comes from this subcomponent's own map. The
      // framework-fragment injector on the next line is taken from the enclosing component through
      // DaggerAcotAppComponent.this. The two fields must stay on their respective sources.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // mcViewModelFactoryProvider.get() is evaluated once per injection. Whether the activity
      // gets a shared or a new factory depends on how that provider was bound in the enclosing
      // component. The field must already be set before any activity is injected, or this line
      // throws a NullPointerException.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      // A fresh map and a fresh DispatchingAndroidInjector are built on every call, with nothing
      // cached. Each injected activity therefore gets its own injector instance, while the
      // subcomponent builder providers inside are shared from the enclosing component.
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // The raw (Provider) casts are needed because Java generics are invariant. A Provider of a
      // specific subcomponent Builder is not a Provider<AndroidInjector.Factory<? extends
      // Fragment>>, even though each Builder acts as such a factory. The unchecked cast lets all
      // of them share one map type. Each key must be paired with the provider for that same
      // fragment class. Otherwise the dispatching injector would hand a fragment to a factory
      // built for another type, and the mistake would only show up as a ClassCastException at
      // injection time.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder() .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider) .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider) .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider) .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider) .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider) .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider) .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider) .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider) .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider) .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider) .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider) .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider) .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider) .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider) .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider) .build();
    }
  }

  private final class RemindSetActivitySubcomponentImpl implements PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent {
    private RemindSetActivitySubcomponentImpl(RemindSetActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(RemindSetActivity activity) {
      injectRemindSetActivity(activity);
    }

    @CanIgnoreReturnValue
    private RemindSetActivity injectRemindSetActivity(RemindSetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // This map must stay in step with the copies in the other activity subcomponents. Every
      // fragment that can be shown inside this activity needs an entry here; otherwise the
      // support-fragment injector has no factory for it.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder() .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider) .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider) .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider) .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider) .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider) .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider) .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider) .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider) .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider) .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider) .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider) .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider) .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider) .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider) .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider) .build();
    }
  }

  /**
   * Collects the activity before build(). build() may only be called once seedInstance has been
   * set.
   */
  
  private final class PersonalActivitySubcomponentBuilder extends PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder {
    private PersonalActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent build() {
      // Fails fast with IllegalStateException, naming the activity class, when seedInstance was
      // never called.
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalActivity instance) {
      // A null activity is rejected here by checkNotNull, before build() is reached.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ChangeDetailsActivity in the same way as the PersonalActivity subcomponent. The
   * builder is not kept.
   */
  
  private final class ChangeDetailsActivitySubcomponentImpl
      implements AcotBuildersModule_BindChangeDetailsActivity.ChangeDetailsActivitySubcomponent {
    private ChangeDetailsActivitySubcomponentImpl(ChangeDetailsActivitySubcomponentBuilder builder) {
    }

    /**
     * Same 17 fragment bindings as in the other activity subcomponents. An entry added to or
     * removed from one of these maps must be changed in all of them, or fragments will inject in
     * some activities and not in others.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A fresh injector and a fresh map are built on every call.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(ChangeDetailsActivity activity) {
      injectChangeDetailsActivity(activity);
    }

    /**
     * The support-fragment injector comes from this subcomponent, and the framework-fragment
     * injector from the enclosing component.
     */
    
    @CanIgnoreReturnValue
    private ChangeDetailsActivity injectChangeDetailsActivity(ChangeDetailsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The outer qualifier is needed because of the same-named method in this class.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * build() requires seedInstance to have been called first.
   */
  
  private final class ChangeDetailsActivitySubcomponentBuilder extends AcotBuildersModule_BindChangeDetailsActivity.ChangeDetailsActivitySubcomponent.Builder {
    private ChangeDetailsActivity seedInstance;

    @Override
    public AcotBuildersModule_BindChangeDetailsActivity.ChangeDetailsActivitySubcomponent build() {
      // Throws IllegalStateException when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(ChangeDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangeDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeDetailsActivity instance) {
      // A null argument is rejected here by checkNotNull.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects AccountSearchActivity with the same three members as the other activity subcomponents.
   * The builder is not kept.
   */
  
  private final class AccountSearchActivitySubcomponentImpl
      implements AcotBuildersModule_BindAccountSearchActivity.AccountSearchActivitySubcomponent {
    private AccountSearchActivitySubcomponentImpl(AccountSearchActivitySubcomponentBuilder builder) {
    }

    /**
     * Same fragment bindings as the other activity subcomponents. Each key must stay unique, or
     * ImmutableMap's build() throws.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a new map and a new injector on each call.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountSearchActivity activity) {
      injectAccountSearchActivity(activity);
    }

    /**
     * Injection order: support-fragment injector, framework-fragment injector from the outer
     * component, then the view model factory.
     */
    
    @CanIgnoreReturnValue
    private AccountSearchActivity injectAccountSearchActivity(AccountSearchActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Refers to the enclosing component's method, because this class declares one with the same
      // name.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * build() requires seedInstance to have been called first.
   */
  
  private final class AccountSearchActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountSearchActivity.AccountSearchActivitySubcomponent.Builder {
    private AccountSearchActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountSearchActivity.AccountSearchActivitySubcomponent build() {
      // Throws IllegalStateException when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSearchActivity instance) {
      // Null is rejected here by checkNotNull rather than later in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent that injects ExpenditureRankingActivity, wired the same way as the other two
   * activity subcomponents.
   */
  
  private final class ExpenditureRankingActivitySubcomponentImpl
      implements AcotBuildersModule_BindExpenditureRankingActivity.ExpenditureRankingActivitySubcomponent {
    private ExpenditureRankingActivitySubcomponentImpl(ExpenditureRankingActivitySubcomponentBuilder builder) {
    }

    /**
     * Same seventeen fragment keys as the other activity subcomponents, and any duplicate key
     * fails at build().
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Delegates to the helper that sets all members.
     */
    
    @Override
    public void inject(ExpenditureRankingActivity activity) {
      injectExpenditureRankingActivity(activity);
    }

    /**
     * Returns the same instance it was given, after setting its three members.
     */
    
    @CanIgnoreReturnValue
    private ExpenditureRankingActivity injectExpenditureRankingActivity(
        ExpenditureRankingActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Framework fragments resolve through the enclosing component's injector, not this map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Takes a view model factory from the shared provider on every injection.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The map is rebuilt on each call, so changes to the provider fields are seen on the next
     * injection.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder for the bill list activity subcomponent. The activity instance must be seeded before
   * build() is called.
   */
  
  private final class AccountBillListActivitySubcomponentBuilder
      extends AcotBuildersModule_BindAccountBillListActivity.AccountBillListActivitySubcomponent.Builder {
    /**
     * Stays null until seedInstance runs, and build() checks it to detect a missing seed.
     */
    
    private AccountBillListActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountBillListActivity.AccountBillListActivitySubcomponent build() {
      // Building without a seed fails here with IllegalStateException, not later during injection.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountBillListActivity.class.getCanonicalName() + " must be set");
      }
      // The builder is passed in, but the subcomponent keeps nothing from it.
      return new AccountBillListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountBillListActivity instance) {
      // A null activity is rejected at once by checkNotNull, so the null check in build() only
      // fires when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Export data subcomponent. It defines no inject method here and stores nothing, so it injects
   * no members of its own.
   *
   * Subcomponent that injects one AccountExportDataActivity; it keeps no state from its builder
   * and reads everything from the outer component.
   */
  private final class AccountExportDataActivitySubcomponentImpl
      implements AcotBuildersModule_BindAccountExportDataActivity.AccountExportDataActivitySubcomponent {
    /**
     * The builder argument is accepted to match the builder-to-impl pattern but is not read.
     *
     * The builder is taken only to tie construction to a checked seed; nothing from it is stored.
     */
    private AccountExportDataActivitySubcomponentImpl(AccountExportDataActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw (Provider) casts are needed because each field is typed to its own subcomponent
      // Builder, while the map value is a Provider of the shared AndroidInjector.Factory type;
      // Java generics will not widen one to the other without them.
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builder()
            .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
            .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
            .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
            .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
            .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
            .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
            .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
            .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
            .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
            .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
            .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
            .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
            .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
            .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
            .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
            .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
            .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
            .build();
    }

    /**
     * A new dispatching injector is created on every call, from a freshly built map.
     */
    
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Entry point used for an activity; it delegates so the helper can return the instance for
     * chaining.
     */
    
    @Override
    public void inject(AccountExportDataActivity activity) {
      injectAccountExportDataActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountExportDataActivity injectAccountExportDataActivity(AccountExportDataActivity instance) {
      // All three injections assume the outer providers are already assigned; a null field here
      // means the outer component was used before its initialisation ran.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // This uses the outer component's injector, not this subcomponent's own method, so the two
      // fragment injectors are built from different maps; changing which one is called changes
      // which fragments resolve.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // get() is called once per injection, so each activity instance receives whatever the
      // provider returns at that moment, shared or new depending on how the provider was set up.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent that injects AccountBillListActivity. It wires the activity's fragment injectors
   * and view model factory.
   */
  
  private final class AccountBillListActivitySubcomponentImpl
      implements AcotBuildersModule_BindAccountBillListActivity.AccountBillListActivitySubcomponent {
    private AccountBillListActivitySubcomponentImpl(AccountBillListActivitySubcomponentBuilder builder) {}

    /**
     * Maps each fragment class to the provider of its subcomponent builder. A fragment can only be
     * injected through this map if its exact class is a key here.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // ImmutableMap.Builder throws IllegalArgumentException at build() if the same class is put
      // twice, so each fragment must appear once. The raw Provider casts are needed because
      // Provider<X.Builder> is not assignable to Provider<AndroidInjector.Factory<? extends
      // Fragment>> under Java generics. Iteration follows insertion order.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Entry point called with the live activity. It only delegates, so every injected member is
     * set in the helper below.
     */
    
    @Override
    public void inject(AccountBillListActivity activity) {
      injectAccountBillListActivity(activity);
    }

    /**
     * The instance is returned so the call can be chained, and callers may ignore it.
     */
    
    @CanIgnoreReturnValue
    private AccountBillListActivity injectAccountBillListActivity(AccountBillListActivity instance) {
      // The support fragment injector comes from this subcomponent's own map, so it covers exactly
      // the fragment classes listed above.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The framework fragment injector is taken from the enclosing component instead of this
      // subcomponent's map, so the two injectors can resolve different sets of fragments.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Reads the shared view model factory provider of the enclosing component at injection time.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call; nothing is cached
     * between injections. Injecting a fragment whose class is not a key makes the dispatcher throw
     * IllegalArgumentException.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder for the expenditure category activity subcomponent, with the same seed rule as the
   * bill list builder.
   */
  
  private final class ExpenditureCategoryActivitySubcomponentBuilder
      extends AcotBuildersModule_BindExpenditureCategoryActivity.ExpenditureCategoryActivitySubcomponent.Builder {
    private ExpenditureCategoryActivity seedInstance;

    @Override
    public AcotBuildersModule_BindExpenditureCategoryActivity.ExpenditureCategoryActivitySubcomponent build() {
      // Calling build() before seedInstance fails with IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExpenditureCategoryActivity.class.getCanonicalName() + " must be set");
      }
      return new ExpenditureCategoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExpenditureCategoryActivity instance) {
      // A null activity fails fast here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent that injects ExpenditureCategoryActivity. Its fragment map and injection order
   * match the bill list subcomponent.
   */
  
  private final class ExpenditureCategoryActivitySubcomponentImpl
      implements AcotBuildersModule_BindExpenditureCategoryActivity.ExpenditureCategoryActivitySubcomponent {
    private ExpenditureCategoryActivitySubcomponentImpl(ExpenditureCategoryActivitySubcomponentBuilder builder) {}

    /**
     * The fragment keys must stay in step with the other activity subcomponents if all three
     * activities are to host the same fragments.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Delegates to the helper that sets all members.
     */
    
    @Override
    public void inject(ExpenditureCategoryActivity activity) {
      injectExpenditureCategoryActivity(activity);
    }

    /**
     * Sets the support fragment injector, then the framework fragment injector, then the view
     * model factory. None of these steps reads another's result.
     */
    
    @CanIgnoreReturnValue
    private ExpenditureCategoryActivity injectExpenditureCategoryActivity(
        ExpenditureCategoryActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Taken from the enclosing component, not from this subcomponent's map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Creates a fresh injector on each call, and unknown fragment classes are rejected at
     * injection time.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder for the expenditure ranking activity subcomponent. It needs a non-null seed before
   * build().
   */
  
  private final class ExpenditureRankingActivitySubcomponentBuilder
      extends AcotBuildersModule_BindExpenditureRankingActivity.ExpenditureRankingActivitySubcomponent.Builder {
    private ExpenditureRankingActivity seedInstance;

    @Override
    public AcotBuildersModule_BindExpenditureRankingActivity.ExpenditureRankingActivitySubcomponent build() {
      // Guards against build() without a seed.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExpenditureRankingActivity.class.getCanonicalName() + " must be set");
      }
      return new ExpenditureRankingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExpenditureRankingActivity instance) {
      // Null is rejected immediately with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder that must receive a non-null activity through seedInstance before build.
   */
  
  private final class AccountExportDataActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountExportDataActivity.AccountExportDataActivitySubcomponent.Builder {
    private AccountExportDataActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountExportDataActivity.AccountExportDataActivitySubcomponent build() {
      // Building without a seed fails here, instead of later when injection would need the
      // instance.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountExportDataActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountExportDataActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountExportDataActivity instance) {
      // checkNotNull rejects null at seeding time, so build's null check only catches a seed that
      // was never set.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the export-data subcomponent, for AccountSettingActivity.
   */
  
  private final class AccountSettingActivitySubcomponentImpl
      implements AcotBuildersModule_BindAccountSettingActivity.AccountSettingActivitySubcomponent {
    private AccountSettingActivitySubcomponentImpl(AccountSettingActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The fragment list must stay identical to the other activity subcomponents if every account
      // activity is to host the same fragments.
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builder()
            .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
            .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
            .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
            .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
            .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
            .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
            .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
            .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
            .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
            .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
            .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
            .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
            .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
            .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
            .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
            .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
            .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
            .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountSettingActivity activity) {
      injectAccountSettingActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountSettingActivity injectAccountSettingActivity(AccountSettingActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // As with the other activities, the framework fragment injector comes from the outer
      // component, not from this subcomponent's map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Requires a non-null AccountSettingActivity seed before build.
   */
  
  private final class AccountSettingActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountSettingActivity.AccountSettingActivitySubcomponent.Builder {
    private AccountSettingActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountSettingActivity.AccountSettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the export-data subcomponent, for AccountMonthActivty.
   */
  
  private final class AccountMonthActivtySubcomponentImpl
      implements AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent {
    private AccountMonthActivtySubcomponentImpl(AccountMonthActivtySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builder()
            .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
            .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
            .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
            .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
            .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
            .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
            .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
            .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
            .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
            .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
            .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
            .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
            .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
            .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
            .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
            .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
            .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
            .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountMonthActivty activty) {
      injectAccountMonthActivty(activty);
    }

    @CanIgnoreReturnValue
    private AccountMonthActivty injectAccountMonthActivty(AccountMonthActivty instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework fragment injector again comes from the outer component.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Requires a non-null AccountMonthActivty seed before build.
   */
  
  private final class AccountMonthActivtySubcomponentBuilder extends AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent.Builder {
    private AccountMonthActivty seedInstance;

    @Override
    public AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountMonthActivty.class.getCanonicalName() + " must be set");
      }
      return new AccountMonthActivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountMonthActivty instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for StatisticsMainActivity; it declares no injection members of its own here.
   */
  
  private final class StatisticsMainActivitySubcomponentImpl
      implements AcotBuildersModule_BindStatisticsMainActivity.StatisticsMainActivitySubcomponent {
    private StatisticsMainActivitySubcomponentImpl(
        StatisticsMainActivitySubcomponentBuilder builder) {}
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(StatisticsMainActivity activity) {
      injectStatisticsMainActivity(activity);
    }

    @CanIgnoreReturnValue
    private StatisticsMainActivity injectStatisticsMainActivity(StatisticsMainActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /** Subcomponent for {@link MyAccountAssetsActivity}. */
  
  private final class MyAccountAssetsActivitySubcomponentImpl
      implements AcotBuildersModule_BindMyAccountAssetsActivity.MyAccountAssetsActivitySubcomponent {
    /**
     * The builder is accepted but not read. This subcomponent takes all its bindings from the
     * outer component's fields.
     */
    
    private MyAccountAssetsActivitySubcomponentImpl(
        MyAccountAssetsActivitySubcomponentBuilder builder) {}

    /**
     * This maps each fragment class to the provider of its subcomponent builder. The raw
     * (Provider) casts stand because a builder provider is not typed as a Provider of
     * AndroidInjector.Factory, even though each builder serves as that factory. ImmutableMap's
     * builder throws on a duplicate key, so listing one fragment class twice fails when the map is
     * built. A fragment class left out of the map has no entry for the dispatching injector to
     * find.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The map is rebuilt on every call, so each injection gets a fresh map and a fresh
      // dispatching injector. All entries still share the same providers from the outer component.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * This wraps the per-activity fragment map so that fragments hosted by this activity resolve
     * their injector through it.
     */
    
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(MyAccountAssetsActivity activity) {
      injectMyAccountAssetsActivity(activity);
    }

    @CanIgnoreReturnValue
    private MyAccountAssetsActivity injectMyAccountAssetsActivity(
        MyAccountAssetsActivity instance) {
      // The support-fragment injector is injected first and the view-model factory last. None of
      // the three calls reads another's result, so their order carries no dependency.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Support-library fragments get this subcomponent's own injector, but the framework-fragment
      // slot gets the outer component's, so the two slots can hold different maps. Changing which
      // map each slot reads changes which fragment classes can be injected inside this activity.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // A new factory is fetched from the provider on each injection. Whether two activities share
      // one instance depends on how the provider was set up in the outer component.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This builder collects the activity that the subcomponent is created for. It is meant to be
   * used once per injection.
   */
  
  private final class MyAccountAssetsActivitySubcomponentBuilder
      extends AcotBuildersModule_BindMyAccountAssetsActivity.MyAccountAssetsActivitySubcomponent.Builder {
    private MyAccountAssetsActivity seedInstance;

    @Override
    public AcotBuildersModule_BindMyAccountAssetsActivity.MyAccountAssetsActivitySubcomponent build() {
      // build() refuses to run until seedInstance has been called, so every subcomponent is
      // created for a specific activity. The seed itself is never passed to the impl.
      if (seedInstance == null) {
        throw new IllegalStateException(MyAccountAssetsActivity.class.getCanonicalName() + " must be set");
      }
      return new MyAccountAssetsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyAccountAssetsActivity instance) {
      // A null activity is rejected here, at seeding time, so the failure shows up at the caller
      // and not later during build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** Subcomponent for {@link AccountDetailsActivity}. */
  
  private final class AccountDetailsActivitySubcomponentImpl
      implements AcotBuildersModule_BindAccountDetailsActivity.AccountDetailsActivitySubcomponent {
    private AccountDetailsActivitySubcomponentImpl(
        AccountDetailsActivitySubcomponentBuilder builder) {}

    /**
     * This holds the same seventeen entries as the map in the MyAccountAssetsActivity
     * subcomponent. A fragment added to only one of these maps becomes injectable in some
     * activities and not in others.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountDetailsActivity activity) {
      injectAccountDetailsActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountDetailsActivity injectAccountDetailsActivity(AccountDetailsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // As in the other activity subcomponents, the framework-fragment slot reads the outer
      // component's injector, not the local map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AccountDetailsActivitySubcomponentBuilder
      extends AcotBuildersModule_BindAccountDetailsActivity.AccountDetailsActivitySubcomponent.Builder {
    private AccountDetailsActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountDetailsActivity.AccountDetailsActivitySubcomponent build() {
      // Calling build() before seedInstance throws IllegalStateException, with the activity's
      // canonical name in the message.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** Subcomponent for {@link MonthBudgetActivity}. */
  
  private final class MonthBudgetActivitySubcomponentImpl
      implements AcotBuildersModule_BindMonthBudgetActivity.MonthBudgetActivitySubcomponent {
    private MonthBudgetActivitySubcomponentImpl(MonthBudgetActivitySubcomponentBuilder builder) {}

    /**
     * The entries match the other activity subcomponents' maps. Keep all of them in step when
     * fragments are added or removed.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(MonthBudgetActivity activity) {
      injectMonthBudgetActivity(activity);
    }

    @CanIgnoreReturnValue
    private MonthBudgetActivity injectMonthBudgetActivity(MonthBudgetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment slot is filled from the outer component here too, so it may hold a
      // different map than the support slot above it.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MonthBudgetActivitySubcomponentBuilder
      extends AcotBuildersModule_BindMonthBudgetActivity.MonthBudgetActivitySubcomponent.Builder {
    private MonthBudgetActivity seedInstance;

    @Override
    public AcotBuildersModule_BindMonthBudgetActivity.MonthBudgetActivitySubcomponent build() {
      // The same seed-before-build rule applies here. A missing seed throws IllegalStateException,
      // not NullPointerException.
      if (seedInstance == null) {
        throw new IllegalStateException(MonthBudgetActivity.class.getCanonicalName() + " must be set");
      }
      return new MonthBudgetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MonthBudgetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** Subcomponent for CategoryBudgetActivity. */
  
  // Subcomponent for CategoryBudgetActivity. It injects the activity's fragment injectors and
  // view-model factory from state held by the enclosing component.
  
  private final class CategoryBudgetActivitySubcomponentImpl
      implements AcotBuildersModule_BindCategoryBudgetActivity.CategoryBudgetActivitySubcomponent {
    /**
     * The builder argument is ignored. This subcomponent defines no members, so injecting through
     * it sets nothing on the activity.
     *
     * The builder argument is not read; its seed instance serves only as the non-null check
     * enforced in build().
     */
    private CategoryBudgetActivitySubcomponentImpl(
        CategoryBudgetActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CategoryBudgetActivity activity) {
      injectCategoryBudgetActivity(activity);
    }

    /**
     * Sets the three injected members in order: the support-fragment injector, the
     * framework-fragment injector, then the view-model factory. The instance is returned only for
     * chaining, and callers may drop it.
     */
    
    @CanIgnoreReturnValue
    private CategoryBudgetActivity injectCategoryBudgetActivity(CategoryBudgetActivity instance) {
      // The support-fragment injector comes from this subcomponent's own map below; the
      // framework-fragment injector on the next line comes from the enclosing component's method
      // of the same name. The explicit DaggerAcotAppComponent.this qualifier decides which one is
      // called, so removing it would quietly switch to the local method.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The view-model factory is fetched from the component's provider on every injection, so its
      // lifetime is whatever that provider gives. The cast is needed because the members injector
      // expects the ViewModelProvider.Factory type.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Each call builds a fresh map and a fresh DispatchingAndroidInjector. Nothing is cached
      // across injections, so every activity gets its own injector instance.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // ImmutableMap.Builder.build() throws IllegalArgumentException if the same fragment class is
      // put twice. Any new entry must use a class key not already listed here.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }
  }

  // One-shot builder: seed it with the activity, then call build(). It holds the seed only to
  // enforce that it was set.
  
  private final class CategoryBudgetActivitySubcomponentBuilder extends AcotBuildersModule_BindCategoryBudgetActivity.CategoryBudgetActivitySubcomponent.Builder {
    private CategoryBudgetActivity seedInstance;

    @Override
    public AcotBuildersModule_BindCategoryBudgetActivity.CategoryBudgetActivitySubcomponent build() {
      // build() refuses to run until seedInstance has been called, so an unseeded builder fails
      // here with the activity's class name rather than later during injection.
      if (seedInstance == null) {
        throw new IllegalStateException(CategoryBudgetActivity.class.getCanonicalName() + " must be set");
      }
      return new CategoryBudgetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CategoryBudgetActivity activity) {
      // A null activity is rejected at once by checkNotNull, so seedInstance never leaves the
      // field null after a successful call.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  // Subcomponent for AddAccountBookActivity, with the same injection shape as the other activity
  // subcomponents.
  
  private final class AddAccountBookActivitySubcomponentImpl implements AcotBuildersModule_BindAddAccountBookActivity.AddAccountBookActivitySubcomponent {
    private AddAccountBookActivitySubcomponentImpl(AddAccountBookActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(AddAccountBookActivity activity) {
      injectAddAccountBookActivity(activity);
    }

    /**
     * Sets the support-fragment injector, the framework-fragment injector and the view-model
     * factory, in that order.
     */
    
    @CanIgnoreReturnValue
    private AddAccountBookActivity injectAddAccountBookActivity(AddAccountBookActivity instance) {
      // As for CategoryBudgetActivity, the first injector comes from this subcomponent's map and
      // the second from the enclosing component's method.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Holds the same seventeen fragment keys as the other activity subcomponents. A duplicate key
     * makes build() throw.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }
  }

  // Builder requiring a non-null AddAccountBookActivity before build() succeeds.
  
  private final class AddAccountBookActivitySubcomponentBuilder extends AcotBuildersModule_BindAddAccountBookActivity.AddAccountBookActivitySubcomponent.Builder {
    private AddAccountBookActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAddAccountBookActivity.AddAccountBookActivitySubcomponent build() {
      // Calling build() without a prior seedInstance throws IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(AddAccountBookActivity.class.getCanonicalName() + " must be set");
      }
      return new AddAccountBookActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddAccountBookActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  // Subcomponent for AccountCustomActivity, built only through its builder.
  
  private final class AccountCustomActivitySubcomponentImpl implements AcotBuildersModule_BindAccountCustomActivity.AccountCustomActivitySubcomponent {
    private AccountCustomActivitySubcomponentImpl(AccountCustomActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(AccountCustomActivity activity) {
      injectAccountCustomActivity(activity);
    }

    /**
     * Injection order for AccountCustomActivity: the support-fragment injector, the
     * framework-fragment injector, then the view-model factory.
     */
    
    @CanIgnoreReturnValue
    private AccountCustomActivity injectAccountCustomActivity(AccountCustomActivity instance) {
      // The local map supplies this injector, while the next line deliberately reaches the
      // enclosing component's method.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * A fresh immutable map is built on each call, with one entry per injectable fragment class.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }
  }

  // Builder requiring a non-null AccountCustomActivity before build() succeeds.
  
  private final class AccountCustomActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountCustomActivity.AccountCustomActivitySubcomponent.Builder {
    private AccountCustomActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountCustomActivity.AccountCustomActivitySubcomponent build() {
      // An unseeded builder fails here rather than producing a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountCustomActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountCustomActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountCustomActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  // Subcomponent for AccountCategoryActivity. Like the others, its constructor ignores the builder
  // it is given.
  
  /**
   * Activity-scoped injector for AccountCategoryActivity. It holds no state of its own: the
   * builder argument is ignored, and every binding is read from the enclosing component's provider
   * fields. Those fields must therefore be initialised before any activity is injected.
   */
  
  private final class AccountCategoryActivitySubcomponentImpl implements AcotBuildersModule_BindAccountCategoryActivity.AccountCategoryActivitySubcomponent {
    private AccountCategoryActivitySubcomponentImpl(AccountCategoryActivitySubcomponentBuilder builder) {

    }

    /**
     * Maps every injectable support fragment to a provider of its subcomponent builder. The raw
     * Provider casts are needed because each field is typed to a specific Builder, while the map's
     * value type is the wildcard AndroidInjector.Factory. The builders are only fetched when a
     * fragment is actually injected.
     */
    
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Each call builds a new immutable map, so every activity injection gets its own snapshot of
      // fragment bindings. The keys must be distinct, because ImmutableMap's builder throws when
      // build() meets a duplicate key. Adding a fragment class here without a matching provider
      // field leaves that fragment with no injector.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider)).put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider)).put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider)).put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider)).put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider)).put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider)).put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider)).put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider)).put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider)).put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider)).put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider)).put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider)).put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider)).put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider)).put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider)).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The dispatcher looks up a fragment's exact class in the map. A fragment class missing from
      // the map has no factory, so injecting it through this dispatcher fails instead of silently
      // doing nothing.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountCategoryActivity activity) {
      injectAccountCategoryActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountCategoryActivity injectAccountCategoryActivity(AccountCategoryActivity instance) {
      // The support fragment injector uses this subcomponent's own map, so a support fragment
      // hosted by this activity resolves through the entries built above.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework fragment injector comes from the enclosing component, not from this
      // subcomponent's own map, so fragments it dispatches resolve against the application-level
      // bindings rather than the seventeen entries listed above.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The factory is fetched from the enclosing component's provider at injection time, so the
      // activity gets whatever instance that provider yields at that moment.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the activity being injected before the subcomponent is built. The seed is stored only
   * so that build() can check it was set; the subcomponent never reads it.
   */
  
  private final class AccountCategoryActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountCategoryActivity.AccountCategoryActivitySubcomponent.Builder {
    private AccountCategoryActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountCategoryActivity.AccountCategoryActivitySubcomponent build() {
      // Building without calling seedInstance first fails fast with the activity's canonical class
      // name in the message. A null activity is rejected earlier, in seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountCategoryActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountCategoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountCategoryActivity activity) {
      // A null activity throws at this point, so seedInstance is non-null whenever it has been
      // set.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same shape as the category activity's injector, but for AccountBillActivity. It exposes the
   * same seventeen fragment bindings and injects the same three members through the
   * BaseAacActivity injector.
   */
  
  private final class AccountBillActivitySubcomponentImpl implements AcotBuildersModule_BindAccountBillActivity.AccountBillActivitySubcomponent {
    private AccountBillActivitySubcomponentImpl(AccountBillActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider)).put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider)).put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider)).put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider)).put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider)).put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider)).put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider)).put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider)).put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider)).put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider)).put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider)).put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider)).put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider)).put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider)).put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider)).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountBillActivity activity) {
      injectAccountBillActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountBillActivity injectAccountBillActivity(AccountBillActivity instance) {
      // The order of these three injections has no dependency between steps; each one writes a
      // separate member of the activity.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds the bill activity until build(). Reusing a builder after build() keeps the previous
   * seed, because nothing clears it.
   */
  
  private final class AccountBillActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountBillActivity.AccountBillActivitySubcomponent.Builder {
    private AccountBillActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountBillActivity.AccountBillActivitySubcomponent build() {
      // Guards against building before a seed is supplied; the seed itself is not passed on to the
      // subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountBillActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountBillActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountBillActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injector for AccountMainActivity. It differs from the other two only in going through
   * SmartNavigationActivity's members injector, so AccountMainActivity's members are set through
   * that base type rather than BaseAacActivity.
   */
  
  private final class AccountMainActivitySubcomponentImpl implements AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent {
    private AccountMainActivitySubcomponentImpl(AccountMainActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider)).put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider)).put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider)).put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider)).put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider)).put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider)).put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider)).put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider)).put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider)).put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider)).put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider)).put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider)).put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider)).put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider)).put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider)).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountMainActivity activity) {
      injectAccountMainActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountMainActivity injectAccountMainActivity(AccountMainActivity instance) {
      // Uses the SmartNavigationActivity injector methods. Switching this to the BaseAacActivity
      // injector would only be valid if AccountMainActivity is assignable to that type.
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds the main activity until build(); the same null rules apply as for the other activity
   * builders.
   */
  
  private final class AccountMainActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent.Builder {
    private AccountMainActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountMainActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountMainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Root builder for the application component. Every module is optional and falls back to a
   * default-constructed instance, but the AcotApp seed is mandatory.
   */
  
  private static final class Builder extends AcotAppComponent.Builder {
    private AcotApp seedInstance;

    private AcotApiModule acotApiModule;

    private AcotAppModule acotAppModule;

    private BaseApiModule baseApiModule;

    private PersonalApiModule personalApiModule;

    private LoginApiModule loginApiModule;

    private EventApiModule eventApiModule;

    @Override
    public void seedInstance(AcotApp app) {
      // A null application throws at this point, so a non-null seed always means a real AcotApp
      // was supplied.
      this.seedInstance = Preconditions.checkNotNull(app);
    }

    @Override
    public AcotAppComponent build() {
      // The missing modules are filled in before the seed is checked. As a result, a build()
      // without a seed still allocates all six modules before it throws.
      if (acotApiModule == null) {
        this.acotApiModule = new AcotApiModule();
      }
      if (acotAppModule == null) {
        this.acotAppModule = new AcotAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (personalApiModule == null) {
        this.personalApiModule = new PersonalApiModule();
      }
      if (loginApiModule == null) {
        this.loginApiModule = new LoginApiModule();
      }
      if (eventApiModule == null) {
        this.eventApiModule = new EventApiModule();
      }
      // Only the application instance has no default. Forgetting seedInstance makes build() throw
      // IllegalStateException naming AcotApp, instead of producing a component with a null
      // application.
      if (seedInstance == null) {
        throw new IllegalStateException(AcotApp.class.getCanonicalName() + " must be set");
      }
      // The constructed component reads the modules and seed from this builder. Every module field
      // is therefore non-null by the time the builder is handed over.
      return new DaggerAcotAppComponent(this);
    }
  }

  private final class AssetsDetailsActivitySubcomponentImpl
      implements AcotBuildersModule_BindAssetsDetailsActivity.AssetsDetailsActivitySubcomponent {
    private AssetsDetailsActivitySubcomponentImpl(
        AssetsDetailsActivitySubcomponentBuilder builder) {}
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AssetsDetailsActivity activity) {
      injectAssetsDetailsActivity(activity);
    }

    @CanIgnoreReturnValue
    private AssetsDetailsActivity injectAssetsDetailsActivity(AssetsDetailsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AssetsDetailsActivitySubcomponentBuilder
      extends AcotBuildersModule_BindAssetsDetailsActivity.AssetsDetailsActivitySubcomponent.Builder {
    private AssetsDetailsActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAssetsDetailsActivity.AssetsDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AssetsDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new AssetsDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AssetsDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AssetsTransferActivitySubcomponentImpl
      implements AcotBuildersModule_BindAssetsTransferActivity.AssetsTransferActivitySubcomponent {
    private AssetsTransferActivitySubcomponentImpl(
        AssetsTransferActivitySubcomponentBuilder builder) {}
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AssetsTransferActivity activity) {
      injectAssetsTransferActivity(activity);
    }

    @CanIgnoreReturnValue
    private AssetsTransferActivity injectAssetsTransferActivity(AssetsTransferActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AssetsTransferActivitySubcomponentBuilder
      extends AcotBuildersModule_BindAssetsTransferActivity.AssetsTransferActivitySubcomponent.Builder {
    private AssetsTransferActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAssetsTransferActivity.AssetsTransferActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AssetsTransferActivity.class.getCanonicalName() + " must be set");
      }
      return new AssetsTransferActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AssetsTransferActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class StatisticsMainActivitySubcomponentBuilder
      extends AcotBuildersModule_BindStatisticsMainActivity.StatisticsMainActivitySubcomponent.Builder {
    private StatisticsMainActivity seedInstance;

    @Override
    public AcotBuildersModule_BindStatisticsMainActivity.StatisticsMainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StatisticsMainActivity.class.getCanonicalName() + " must be set");
      }
      return new StatisticsMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StatisticsMainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
