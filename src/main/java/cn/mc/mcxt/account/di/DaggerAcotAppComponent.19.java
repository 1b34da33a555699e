package cn.mc.mcxt.account.di;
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
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAcotSettingActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindModuleLockActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalAvatarActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalSignActivity;
import cn.mc.module.personal.ui.AcotSettingActivity;
import cn.mc.module.personal.ui.ModuleLockActivity;
import cn.mc.module.personal.ui.PersonalAvatarActivity;
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.personal.ui.PersonalSignActivity;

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
 * Dagger component for the account, event and personal screens. Each Provider field below hands
 * out a builder for one screen's subcomponent. The inner classes read these fields directly, so
 * they must be assigned before any activity is injected through this component.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder> eventListFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder> eventScheduleFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder> birthdayScheduleFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder> birthdayRemindFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder> accountWeekFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder> accountBillFragmentSubcomponentBuilderProvider;
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>
      personalFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder>
      eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>
      eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder>
      accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder>
      accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder>
      accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder>
      eventImportFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder>
      eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder>
      eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder>
      eventBirthdayFragmentSubcomponentBuilderProvider;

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
   * Subcomponent for the lock screen. Like the avatar and settings subcomponents, it reads every
   * provider from the enclosing component each time it injects.
   */
  private final class ModuleLockActivitySubcomponentImpl
      implements PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent {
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
   * Subcomponent for the account-safety screen. Its constructor takes the builder but keeps no
   * state from it.
   */
  private final class AccountSafeActivitySubcomponentImpl
      implements PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent {
    private AccountSafeActivitySubcomponentImpl(AccountSafeActivitySubcomponentBuilder
        builder) {}
  }
}
