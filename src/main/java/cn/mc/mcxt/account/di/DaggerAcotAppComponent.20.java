package cn.mc.mcxt.account.di;

import android.arch.lifecycle.ViewModelProvider;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountEditFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountStatisticsFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountWeekFragment;
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment;
import cn.mc.mcxt.account.ui.fragment.AccountCustomFragment;
import cn.mc.mcxt.account.ui.fragment.AccountEditFragment;
import cn.mc.mcxt.account.ui.fragment.AccountStatisticsFragment;
import cn.mc.mcxt.account.ui.fragment.AccountWeekFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventAnniverFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventBirthdayFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventImportFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventMediacineFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventScheduleFragment;
import cn.mc.module.event.ui.BirthdayRemindFragment;
import cn.mc.module.event.ui.BirthdayScheduleFragment;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindFragment;
import cn.mc.module.event.ui.EventRemindListFragment;
import cn.mc.module.event.ui.EventScheduleFragment;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.ui.mediacine.EventMediacineFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAccountSafeActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUserInfoActivity;
import cn.mc.module.personal.ui.AccountSafeActivity;
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.personal.ui.UnBindWechatActivity;
import cn.mc.module.personal.ui.UserInfoActivity;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the account module. It holds one Provider per fragment subcomponent builder,
 * and the activity subcomponents below share these fields as the entries of their fragment
 * injector maps.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * Read on every activity injection, so each injected activity gets whatever this provider
   * returns at that moment. No instance is kept here.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * This field and the builder-provider fields below are read only when an activity subcomponent
   * builds its map. They must hold non-null providers before the first inject call, because
   * ImmutableMap rejects null values with a NullPointerException.
   */
  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder>
      accountEditFragmentSubcomponentBuilderProvider;

  private Provider<
          AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent
              .Builder>
      accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder>
      accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder>
      accountBillFragmentSubcomponentBuilderProvider;

  private Provider<
          AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder>
      accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>
      personalFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>
      eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent
              .Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder>
      eventListFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent
              .Builder>
      eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder>
      eventImportFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder>
      eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder>
      eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder>
      eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder>
      eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent
              .Builder>
      birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder>
      birthdayRemindFragmentSubcomponentBuilderProvider;

  /**
   * Injects AccountSafeActivity. The builder is accepted but not kept, so the seeded activity is
   * used only to satisfy the builder's null check.
   */
  private final class AccountSafeActivitySubcomponentImpl
      implements PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent {
    private AccountSafeActivitySubcomponentImpl(AccountSafeActivitySubcomponentBuilder builder) {}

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
    private UnBindEmailActivitySubcomponentImpl(UnBindEmailActivitySubcomponentBuilder builder) {}
  }
}
